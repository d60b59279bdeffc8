/*
 * Callbacks a rewarded ad reports for loading, opening, impressions, the reward and closing; each
 * failure carries a numeric code and a message.
 */
package ads.core;

public interface RewardedAdListener {
    public void onRewardedAdLoaded();
    public void onUserEarnedReward();
    public void onAdImpression();
    public void onRewardedAdClosed();
    public void onRewardedAdFailedToLoad(int code, String message);
    public void onRewardedAdFailedToShow(int code,String message);
    public void onRewardedAdOpened();
}
