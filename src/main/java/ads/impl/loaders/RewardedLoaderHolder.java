/*
 * Builds the two Google SDK callbacks a rewarded ad needs and forwards their events to a
 * RewardedAdListener. loadCallback handles the load result and, on success, also notifies
 * adLoadCallback. rewardCallback handles opening, closing, show failures and the earned reward.
 * Errors are passed on as the SDK's code and message.
 */
package ads.impl.loaders;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.core.RewardedAdListener;
import ads.core.loading.AdLoadCallback;

public class RewardedLoaderHolder {

    public RewardedAdLoadCallback loadCallback;
    public RewardedAdCallback rewardCallback;
    public AdLoadCallback adLoadCallback;


    public RewardedLoaderHolder(RewardedAd ad, RewardedAdListener delegate){
        loadCallback = new RewardedAdLoadCallback() {

            // The delegate hears of the load first. adLoadCallback is set by the loader's doLoad.
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                delegate.onRewardedAdLoaded();
                if(adLoadCallback != null) adLoadCallback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load reaches only the delegate; adLoadCallback is not called, so
                // CachedAdProvider does not store the loader.
                delegate.onRewardedAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
            }
        };
        rewardCallback = new RewardedAdCallback() {

            @Override
            public void onRewardedAdOpened() {
                delegate.onRewardedAdOpened();
            }

            @Override
            public void onRewardedAdClosed() {
                delegate.onRewardedAdClosed();
            }

            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
                delegate.onRewardedAdFailedToShow(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onUserEarnedReward(RewardItem item) {
                // The RewardItem's type and amount are dropped, so the delegate learns only that a
                // reward was earned.
                delegate.onUserEarnedReward();
            }
        };
    }
}
