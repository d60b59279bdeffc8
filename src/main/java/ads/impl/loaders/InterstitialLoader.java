/*
 * Loads and shows one Google interstitial for a cached placement. The constructor creates the ad
 * with the request's ad unit id and a listener holder. doLoad, reached through BaseLoader.load,
 * attaches the listener and load callback before starting the load. show plays the ad only once it
 * reports loaded.
 */
package ads.impl.loaders;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ads.core.AdErrorHandler;
import ads.core.AdErrors;
import ads.core.InterstitialAdListener;
import ads.core.loading.AdLoadCallback;
import ads.core.loading.PlacementRequest;
import ads.impl.cache.CacheEntry;

public class InterstitialLoader extends BaseLoader {

    public InterstitialAd interstitialAd;
    public InterstitialListenerHolder listenerHolder;

    public InterstitialLoader(Context context, CacheEntry entry, PlacementRequest request, AdErrorHandler errorHandler,InterstitialAdListener delegate) {
        super(context, request, entry,errorHandler);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(this.request.adUnitId);
        listenerHolder = new InterstitialListenerHolder(interstitialAd,delegate);
    }


    @Override
    public void doLoad(AdLoadCallback loadCallback,AdRequest request) {
        // The listener and callback are set before loadAd, so the load result is not missed.
        interstitialAd.setAdListener(listenerHolder.listener);
        listenerHolder.loadCallback = loadCallback;
        interstitialAd.loadAd(request);
    }

    @Override
    public void show(Activity activity) {
        // A show before the load finishes reports a not-ready error instead.
        if(interstitialAd.isLoaded()) interstitialAd.show();
        else errorHandler.handleError(AdErrors.notReady(request));
    }
}
