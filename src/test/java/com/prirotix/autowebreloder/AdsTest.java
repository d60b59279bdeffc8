/*
 * Robolectric tests of the ads in the PageReloader screen. They cover the banners and full-screen
 * ads present at launch, and how adding rows uses up the interstitial from row seven and the
 * rewarded ad from row seventeen. They also cover the late banners and reloading after failures.
 * Launching, idling and finding the add button come from PageReloaderTest, and each test reads
 * AdManager's fields directly.
 */
package com.prirotix.autowebreloder;

import static com.prirotix.autowebreloder.PageReloaderTest.idle;
import static com.prirotix.autowebreloder.PageReloaderTest.launch;
import static com.prirotix.autowebreloder.PageReloaderTest.rowsButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import ads.InterstitialLoadCallback;
import ads.LateBannersTask;
import ads.RewardedLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    PageReloader activity;

    void start() {
        activity = launch().get();
    }

    void add() {
        // Clicks without idling, so any reload the click posts stays queued and the test can see
        // the state before it runs.
        rowsButton(activity, 0).performClick();
    }

    int rows() {
        // Rows are counted as the children of reloadLayout.
        return activity.reloadLayout.getChildCount();
    }

    void pressAdd(int times) {
        for (int press = 0; press < times; press++) {
            add();
            // Idling after each click lets any reload posted by that click finish before the next
            // click.
            idle();
        }
    }

    @Test
    public void adsStartWithTheScreen() {
        start();
        AdManager ads = activity.adManager;
        // At launch banners 3 and 1 have a background, but banner 2 has none until LateBannersTask
        // loads it.
        assertNotNull(activity.findViewById(R.id.adBanner3).getBackground());
        assertNotNull(activity.findViewById(R.id.adBanner1).getBackground());
        assertNull(activity.findViewById(R.id.adBanner2).getBackground());
        assertNotNull(ads.interstitialAd);
        assertNotNull(ads.rewardedAd);
        assertTrue(ads.interstitialLoaded);
        assertTrue(ads.rewardLoaded);
    }

    @Test
    public void rowsSevenToSixteenFollowAnInterstitial() {
        start();
        AdManager ads = activity.adManager;
        // Six adds need no ad; idling between them keeps both full-screen ads ready.
        pressAdd(6);
        assertEquals(6, rows());
        add();
        assertEquals(7, rows());
        // The seventh add makes row 7 and uses up the interstitial, which leaves the field null.
        assertNull(ads.interstitialAd);
        add();
        assertEquals(8, rows());
        // The eighth add still makes a row but clears interstitialLoaded.
        assertFalse(ads.interstitialLoaded);
        add();
        // With no ad ready, the ninth add makes no row and shows the load-failed toast.
        assertEquals(8, rows());
        assertEquals(activity.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast());
        // Idling lets the queued reload fill both interstitial fields again, and adding then works
        // once more.
        idle();
        assertNotNull(ads.interstitialAd);
        assertTrue(ads.interstitialLoaded);
        pressAdd(1);
        assertEquals(9, rows());
    }

    @Test
    public void rowsFromSeventeenFollowARewardedAd() {
        start();
        AdManager ads = activity.adManager;
        pressAdd(16);
        assertEquals(16, rows());
        add();
        assertEquals(17, rows());
        // The seventeenth add uses up the rewarded ad the same way the seventh used the
        // interstitial.
        assertNull(ads.rewardedAd);
        add();
        assertEquals(18, rows());
        assertFalse(ads.rewardLoaded);
        add();
        assertEquals(18, rows());
        assertEquals(activity.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast());
        idle();
        assertNotNull(ads.rewardedAd);
        assertTrue(ads.rewardLoaded);

        // A skipped Unity show for Reward adds no row and leaves rewardLoaded false.
        ads.showListener.onUnityAdsShowComplete("Reward", UnityAds.UnityAdsShowCompletionState.SKIPPED);
        assertEquals(18, rows());
        assertFalse(ads.rewardLoaded);
    }

    @Test
    public void lateBannersLoadAfterTheirWait() throws InterruptedException {
        start();
        // The task runs on its own thread because it sleeps.
        Thread wait = new Thread(new LateBannersTask(activity));
        wait.start();
        // Interrupting again every 20 milliseconds until the thread ends cuts both sleeps short,
        // so both banner loads are posted at once.
        while (wait.isAlive()) {
            wait.interrupt();
            wait.join(20);
        }
        // The posted banner loads run on the main looper here.
        idle();
        // The banner loads store the matching views in bannerTwo and bannerFour.
        assertSame(activity.findViewById(R.id.adBanner2), activity.adManager.bannerTwo);
        assertSame(activity.findViewById(R.id.adBanner), activity.adManager.bannerFour);
        assertNotNull(activity.findViewById(R.id.adBanner2).getBackground());
        assertNotNull(activity.findViewById(R.id.adBanner).getBackground());
    }

    @Test
    public void failedLoadsAndShowsAreRequestedAgain() {
        start();
        AdManager ads = activity.adManager;
        // Google load failures for the interstitial and rewarded ads, plus a Unity load failure
        // and a Unity show failure, each clear their ad state at once.
        new InterstitialLoadCallback(ads).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        new RewardedLoadCallback(ads).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        ads.loadListener.onUnityAdsFailedToLoad("Reward", null, "no fill");
        ads.showListener.onUnityAdsShowFailure("InterstitialAndroid", null, "not shown");
        assertNull(ads.interstitialAd);
        assertNull(ads.rewardedAd);
        assertFalse(ads.rewardLoaded);
        assertFalse(ads.interstitialLoaded);
        // After idling all four are loaded again, which shows that each failure queued a new
        // request.
        idle();
        assertNotNull(ads.interstitialAd);
        assertNotNull(ads.rewardedAd);
        assertTrue(ads.rewardLoaded);
        assertTrue(ads.interstitialLoaded);
    }
}
