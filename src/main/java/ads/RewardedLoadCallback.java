/*
 * Stores a loaded rewarded ad in the manager. On a load failure it clears the slot and calls
 * AdManager.loadRewardedAd straight away, so failed loads are retried immediately.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdManager manager;

    public RewardedLoadCallback (AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.rewardedAd = null;
        AdManager.loadRewardedAd(manager);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
    }

}
