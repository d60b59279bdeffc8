/*
 * Loads and shows one rewarded ad for a placement through Google's RewardedAd. A
 * RewardedLoaderHolder carries the SDK's load and reward callbacks and the listener they report
 * to. doLoad passes the ad request and the holder's load callback to the SDK, and show checks
 * isLoaded before showing.
 */
package ads.impl.loaders;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.core.AdErrorHandler;
import ads.core.AdErrors;
import ads.core.RewardedAdListener;
import ads.core.loading.AdLoadCallback;
import ads.core.loading.PlacementRequest;
import ads.impl.cache.CacheEntry;

/**
 * Each loader holds one rewarded ad, with its ad unit id taken from the placement request.
 */
public class RewardedLoader extends BaseLoader {

    public RewardedAd rewardedAd;
    public RewardedLoaderHolder loaderHolder;

    public RewardedLoader(Context context, CacheEntry entry, PlacementRequest request, AdErrorHandler errorHandler, RewardedAdListener delegate) {
        super(context, request, entry, errorHandler);
        // This reads the request through the field inherited from BaseLoader, so it depends on
        // super having run first; its adUnitId names the unit to fetch.
        rewardedAd = new RewardedAd(context, this.request.adUnitId);
        loaderHolder = new RewardedLoaderHolder(rewardedAd, delegate);
    }

    @Override
    public void doLoad(AdLoadCallback loadCallback, AdRequest request) {
        // The callback is stored before loadAd starts, so the holder already has it when the SDK
        // answers.
        loaderHolder.adLoadCallback = loadCallback;
        rewardedAd.loadAd(request, loaderHolder.loadCallback);
    }

    /**
     * Calling show before loading finishes reports notReady.
     */
    @Override
    public void show(Activity activity) {
        // Shows with the holder's reward callback; in the provider tests this yields opened,
        // earned and closed in that order.
        if(rewardedAd.isLoaded()) rewardedAd.show(activity, loaderHolder.rewardCallback);
        else errorHandler.handleError(AdErrors.notReady(request));
    }
}
