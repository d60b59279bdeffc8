package ads.impl.loaders;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.core.RewardedAdListener;

/**
 * Holds the two callbacks used with RewardedAd: one for loading and one for the show that grants
 * the reward.
 */
public class RewardedLoaderHolder {

    public RewardedAdLoadCallback loadCallback;
    public RewardedAdCallback rewardCallback;


    public RewardedLoaderHolder(RewardedAd ad, RewardedAdListener delegate){
        loadCallback = new RewardedAdLoadCallback() {
        };
        rewardCallback = new RewardedAdCallback() {

            @Override
            public void onUserEarnedReward(RewardItem item) {
            }
        };
    }
}
