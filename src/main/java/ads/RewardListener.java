/*
 * Grants the reward for a watched rewarded ad by having the page add a row through addPageRow. The
 * reward item's type and amount are not read.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {

    public final AdManager manager;

    public RewardListener (AdManager adManager) {
        manager = adManager;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        manager.reloader.addPageRow();
    }
}
