/*
 * Loads Google interstitial and rewarded ads from query data cached per placement. Each call looks
 * up the placement's CacheEntry in the AdCache, which is shared with the CacheLoader set as
 * signals collector. It then wraps that entry in a loader and runs the load through TaskRunner. On
 * a successful load the loader is stored in loadedAds under the placement id, replacing any
 * earlier loader for that placement.
 */
package ads.impl;

import android.content.Context;

import ads.core.AdAdapter;
import ads.core.AdErrorHandler;
import ads.core.AdProvider;
import ads.core.InterstitialAdListener;
import ads.core.RewardedAdListener;
import ads.core.loading.AdLoadCallback;
import ads.core.loading.PlacementRequest;
import ads.impl.cache.AdCache;
import ads.impl.cache.CacheEntry;
import ads.impl.cache.CacheLoader;
import ads.impl.loaders.InterstitialLoader;
import ads.impl.loaders.RewardedLoader;
import util.TaskRunner;

public class CachedAdProvider extends AdAdapter implements AdProvider {

    public AdCache cache;

    public CachedAdProvider(AdErrorHandler errorHandler){
        super(errorHandler);
        cache = new AdCache();
        signalsCollector = new CacheLoader(cache);
    }


    @Override
    public void loadInterstitial(Context context, PlacementRequest request, InterstitialAdListener listener) {
        // The entry is null when nothing is cached for the placement; BaseLoader.load then reports
        // a not-cached error instead of loading.
        CacheEntry entry = cache.entries.get(request.placementId);
        // The loader is built on the calling thread, and only the load itself runs in the task.
        InterstitialLoader loader = new InterstitialLoader(context,entry,request,errorHandler,listener);
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        loadedAds.put(request.placementId,loader);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewarded(Context context, PlacementRequest request, RewardedAdListener listener) {
        CacheEntry entry = cache.entries.get(request.placementId);
        RewardedLoader loader = new RewardedLoader(context,entry,request,errorHandler,listener);
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        loadedAds.put(request.placementId,loader);
                    }
                });
            }
        });
    }
}
