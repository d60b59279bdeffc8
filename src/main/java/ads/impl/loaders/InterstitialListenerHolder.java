/*
 * Wraps an interstitial's SDK AdListener so each event goes on to the app's
 * InterstitialAdListener. A successful load also notifies the loader's load callback.
 */
package ads.impl.loaders;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import ads.core.InterstitialAdListener;
import ads.core.loading.AdLoadCallback;

public class InterstitialListenerHolder {

    public AdListener listener;
    public InterstitialAdListener delegate;
    public AdLoadCallback loadCallback;

    public InterstitialListenerHolder(InterstitialAd interstitialAd, InterstitialAdListener listenerDelegate) {
        this.listener = new AdListener() {

            @Override
            public void onAdClicked() {
                delegate.onAdClicked();
            }

            public void onAdClosed() {
                delegate.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                // The delegate hears first; loadCallback stays null until doLoad sets it.
                delegate.onAdLoaded();
                if(loadCallback != null) loadCallback.onAdLoaded();
            }

            public void onAdOpened() {
                delegate.onAdOpened();
            }
        };
        // The listener reads delegate only when an event fires, so setting delegate after the
        // listener is created is enough.
        this.delegate = listenerDelegate;
    }
}
