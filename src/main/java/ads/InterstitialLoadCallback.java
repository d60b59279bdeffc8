/*
 * Receives the result of loading an interstitial ad and keeps it in the manager. On success the ad
 * is stored for later showing. On failure the slot is cleared and a new load with a fresh callback
 * of this class starts at once, so failures keep retrying with no delay or limit.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager manager;

    public InterstitialLoadCallback (AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.interstitialAd = null;
        InterstitialAd.load(manager.reloader, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new InterstitialLoadCallback(manager));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.interstitialAd = interstitialAd;
    }

}
