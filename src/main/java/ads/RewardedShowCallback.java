/*
 * After a rewarded ad is dismissed, the used ad is cleared from the manager and the next one is
 * requested through AdManager.loadRewardedAd. Showing and show-failure events do nothing.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedShowCallback extends FullScreenContentCallback {

    public final AdManager manager;

    public RewardedShowCallback (AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.rewardedAd = null;
        AdManager.loadRewardedAd(manager);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

}
