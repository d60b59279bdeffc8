/*
 * Contract for loading interstitial and rewarded ads for a placement request, with results sent to
 * the given listener.
 */
package ads.core;

import android.content.Context;

import ads.core.loading.PlacementRequest;

public interface AdProvider {
    void loadInterstitial(Context context, PlacementRequest request, InterstitialAdListener listener);
    void loadRewarded(Context context, PlacementRequest request,RewardedAdListener listener);
}
