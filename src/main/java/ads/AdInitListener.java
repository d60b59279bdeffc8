/*
 * Reacts to the result of Unity Ads initialization. On success it has the manager start loading
 * both Unity placements, and it ignores a failure.
 */
package ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class AdInitListener implements IUnityAdsInitializationListener {

    public final AdManager manager;

    public AdInitListener(AdManager manager){
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete() {
        // Each load first resets the manager's matching loaded flag to false.
        manager.loadUnityInterstitial();
        manager.loadUnityReward();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }
}
