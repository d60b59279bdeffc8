/*
 * Robolectric tests of CachedAdProvider that collect signals into its cache, load interstitial and
 * rewarded placements, show them, and check what reaches the listeners and the error handler. Each
 * listener callback appends one word to events, and each error is added to errors, so the tests
 * assert on those two lists. Loads run on TaskRunner's thread and answer through the main looper,
 * so tests call drain after each load and idle after collecting signals.
 */
package ads.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.core.AdErrors;
import ads.core.InterstitialAdListener;
import ads.core.RewardedAdListener;
import ads.core.ShowAdTask;
import ads.core.loading.PlacementRequest;
import ads.impl.loaders.InterstitialLoader;
import ads.impl.loaders.RewardedLoader;
import util.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedAdProviderTest {
    final Activity activity = Robolectric.setupActivity(Activity.class);
    final List<String> events = new ArrayList<>();
    final List<AdErrors> errors = new ArrayList<>();
    /**
     * errors::add acts as the provider's AdErrorHandler, so errors.get(0) is the first error it
     * reported.
     */
    final CachedAdProvider provider = new CachedAdProvider(errors::add);

    final InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        public void onAdClicked() {
            events.add("clicked");
        }

        public void onAdClosed() {
            events.add("closed");
        }

        public void onAdLoaded() {
            events.add("loaded");
        }

        public void onAdOpened() {
            events.add("opened");
        }
    };

    final RewardedAdListener rewardedListener = new RewardedAdListener() {
        public void onRewardedAdLoaded() {
            events.add("loaded");
        }

        public void onUserEarnedReward() {
            events.add("earned");
        }

        public void onAdImpression() {
            events.add("impression");
        }

        public void onRewardedAdClosed() {
            events.add("closed");
        }

        public void onRewardedAdFailedToLoad(int code, String message) {
            events.add("failed to load");
        }

        public void onRewardedAdFailedToShow(int code, String message) {
            events.add("failed to show");
        }

        public void onRewardedAdOpened() {
            events.add("opened");
        }
    };

    /**
     * Runs every task posted to the main looper so far.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background loads run, then the answers that they post to the main thread. */
    static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // TaskRunner runs tasks in order on one thread, so once this marker runs, every load
        // queued before it has already run.
        TaskRunner.execute(done::countDown);
        // Fails the test, instead of hanging, if the background thread does not reach the marker
        // within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Then the answers that the loads posted to the main looper are delivered.
        idle();
    }

    List<String> collect(String... placementIds) {
        List<String> heard = new ArrayList<>();
        String[] adTypes = new String[placementIds.length];
        // Every placement gets the INTERSTITIAL ad type, one entry per id, because collectSignals
        // reads adTypes at each placement's index.
        Arrays.fill(adTypes, "INTERSTITIAL");
        // heard::add acts as the SignalsHandler, so heard collects each JSON string the handler
        // receives.
        provider.signalsCollector.collectSignals(activity, placementIds, adTypes, heard::add);
        // Idling the main looper delivers the generation callbacks before heard is returned.
        idle();
        return heard;
    }

    @Test
    public void collectingSignalsFillsTheCacheAndTellsTheHandlerOnce() throws Exception {
        List<String> heard = collect("first", "second");
        // A single call for two placements shows that the handler fires only after both have
        // succeeded.
        assertEquals(1, heard.size());
        JSONObject signals = new JSONObject(heard.get(0));
        assertEquals(2, signals.length());
        assertEquals(2, provider.cache.entries.size());
        // Each JSON value is the same query string that the cache holds for that id.
        assertEquals(provider.cache.entries.get("first").query.getQuery(), signals.getString("first"));
        assertEquals(provider.cache.entries.get("second").query.getQuery(), signals.getString("second"));
    }

    @Test
    public void loadInterstitialLoadsACollectedPlacementOnly() throws Exception {
        // Collecting first puts cached into the cache, which loadInterstitial needs.
        collect("cached");
        provider.loadInterstitial(activity, new PlacementRequest("cached", "unit", "INTERSTITIAL"), interstitialListener);
        drain();
        assertEquals(List.of("loaded"), events);
        // The provider keeps the loaded ad under its placement id.
        assertTrue(provider.loadedAds.get("cached") instanceof InterstitialLoader);

        // never was never collected, so the load must fail with notCached and store nothing.
        provider.loadInterstitial(activity, new PlacementRequest("never", "unit", "INTERSTITIAL"), interstitialListener);
        drain();
        assertEquals("notCached", errors.get(0).reason);
        assertEquals("never", errors.get(0).request.placementId);
        assertFalse(provider.loadedAds.containsKey("never"));
        // events is unchanged: a cache miss reaches only the error handler.
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void loadRewardedLoadsAndItsShowRewards() throws Exception {
        collect("reward");
        // collect gave this rewarded placement the INTERSTITIAL ad type, and the load still
        // succeeds.
        provider.loadRewarded(activity, new PlacementRequest("reward", "unit", "REWARDED"), rewardedListener);
        drain();
        assertEquals(List.of("loaded"), events);
        assertTrue(provider.loadedAds.get("reward") instanceof RewardedLoader);
        // show runs synchronously here, so opened, earned and closed are already in events right
        // after it.
        provider.loadedAds.get("reward").show(activity);
        assertEquals(List.of("loaded", "opened", "earned", "closed"), events);
        ((RewardedLoader) provider.loadedAds.get("reward")).loaderHolder.loadCallback.onAdFailedToLoad(new LoadAdError(3, "no fill"));
        // The holder's load callback, invoked directly above with a LoadAdError, reports failed to
        // load as the fifth event.
        assertEquals("failed to load", events.get(4));
    }

    @Test
    public void showAdTaskShowsTheCurrentAdOnceLoaded() throws Exception {
        collect("cached");
        PlacementRequest request = new PlacementRequest("cached", "unit", "INTERSTITIAL");
        // A loader built by hand and never loaded, so showing it must report notReady.
        provider.currentAd = new InterstitialLoader(activity, provider.cache.entries.get("cached"), request, provider.errorHandler, interstitialListener);
        new ShowAdTask(provider, activity).run();
        // Running the task against the unloaded loader gives notReady and no listener events.
        assertEquals("notReady", errors.get(0).reason);
        assertEquals(List.of(), events);

        provider.loadInterstitial(activity, request, interstitialListener);
        drain();
        // currentAd now points at the loader that finished loading.
        provider.currentAd = provider.loadedAds.get("cached");
        new ShowAdTask(provider, activity).run();
        assertEquals(List.of("loaded", "opened", "closed"), events);
        // There is still only one error, because the second show succeeded without reporting
        // anything.
        assertEquals(1, errors.size());
    }
}
