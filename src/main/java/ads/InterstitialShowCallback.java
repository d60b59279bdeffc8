/*
 * Reacts to an interstitial ad being displayed. The manager's slot is cleared so the same ad is
 * not offered again, the page adds a row through addPageRow, and the next interstitial starts
 * loading with an InterstitialLoadCallback. Failed-to-show and dismissed events are ignored.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialShowCallback extends FullScreenContentCallback {

    public final AdManager manager;

    public InterstitialShowCallback (AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.interstitialAd = null;
        manager.reloader.addPageRow();
        InterstitialAd.load(manager.reloader, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialLoadCallback(manager));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

}
