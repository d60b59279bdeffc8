/*
 * Sets up every ad on the reloader screen and tracks which Unity placements are ready. The
 * constructor loads two banners, requests a Google interstitial and a Google rewarded ad, then
 * starts Unity Ads. Unity loads begin only when AdInitListener reports success. The shared
 * loadListener sets interstitialLoaded or rewardLoaded for its placement. After a show,
 * showListener loads the placement again and gives the reloader a page row when the ad finishes.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.prirotix.autowebreloder.PageReloader;
import com.prirotix.autowebreloder.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdManager {

    public AdView bannerOne;
    public AdView bannerTwo;
    public AdView bannerThree;
    public AdView bannerFour;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    /**
     * Readiness flags for the Unity placements: loadListener sets them true on load, and they go
     * back to false whenever a new load starts.
     */
    public boolean interstitialLoaded = false;
    public boolean rewardLoaded = false;
    public PageReloader reloader;

    /**
     * The reloader's layout must already be set, because the banners are looked up by id and
     * loadAd is called on them at once.
     */
    public AdManager(PageReloader reloader){
        this.reloader = reloader;
        bannerThree = reloader.findViewById(R.id.adBanner3);
        bannerThree.loadAd(new AdRequest.Builder().build());
        bannerOne = reloader.findViewById(R.id.adBanner1);
        bannerOne.loadAd(new AdRequest.Builder().build());
        InterstitialAd.load(reloader,"YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),new InterstitialLoadCallback(this));
        RewardedAd.load(reloader,"YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(),new RewardedLoadCallback(this));
        // The false argument is the test-mode flag. Unity placement loads wait for
        // AdInitListener's success callback.
        UnityAds.initialize(reloader,"YOUR_UNITY_GAME_ID",false,new AdInitListener(this));
    }

    public static void loadRewardedAd(AdManager manager){
        RewardedAd.load(manager.reloader,"YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(),new RewardedLoadCallback(manager));
    }

    public final IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            System.out.println(placementId);
            // Any other placement id is ignored, so its loaded state is not tracked.
            switch (placementId){
                case "InterstitialAndroid":
                    interstitialLoaded = true;
                    break;
                case "Reward":
                    rewardLoaded = true;
                    break;
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Each failed load starts another load for the same placement straight away, with no
            // delay or count.
            switch (placementId){
                case "InterstitialAndroid":
                    loadUnityInterstitial();
                    break;
                case "Reward":
                    loadUnityReward();
                    break;
            }
        }
    };

    public final IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            switch (placementId){
                case "InterstitialAndroid":
                    loadUnityInterstitial();
                    break;
                case "Reward":
                    loadUnityReward();
                    break;
            }
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Both placements are loaded again after every completed show. The interstitial always
            // adds a page row, but the reward adds one only when the state is COMPLETED, so a
            // skipped rewarded video gives nothing.
            switch (placementId){
                case "InterstitialAndroid":
                    loadUnityInterstitial();
                    reloader.addPageRow();
                    break;
                case "Reward":
                    loadUnityReward();
                    if(state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) reloader.addPageRow();
                    break;
            }
        }
    };

    /**
     * Clearing the flag first keeps the interstitial marked not ready until loadListener confirms
     * the new load.
     */
    public void loadUnityInterstitial(){
        interstitialLoaded = false;
        UnityAds.load("InterstitialAndroid",loadListener);
    }

    public void loadUnityReward(){
        rewardLoaded = false;
        UnityAds.load("Reward",loadListener);
    }
}
