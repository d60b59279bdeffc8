/*
 * Robolectric tests that start PageReloader through launch and start, drive its views, and check
 * the web view shadow, the PageReloader shared preferences, the clipboard, toasts and started
 * intents. Several helpers find views by their position in the layout, so reordering the layout
 * breaks them. Row reloads run on real time, so waitFor and the tests sleep and then drain the
 * main looper before they read a counter. Robolectric resets the application and its preferences
 * between tests, but within one test a second start reads what the first activity saved.
 */
package com.prirotix.autowebreloder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import ads.LinkLongClickListener;

@RunWith(RobolectricTestRunner.class)
public class PageReloaderTest {
    ActivityController<PageReloader> controller;
    PageReloader activity;

    /**
     * setup brings the activity to resumed and visible. idle then runs whatever that posted, so
     * each test starts from a settled screen.
     */
    static ActivityController<PageReloader> launch() {
        ActivityController<PageReloader> launched = Robolectric.buildActivity(PageReloader.class).setup();
        idle();
        return launched;
    }

    /**
     * Replaces both fields, so a second call starts a fresh activity that reads the same
     * preferences as the first.
     */
    PageReloader start() {
        controller = launch();
        activity = controller.get();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms and drains the main looper each round so posted reload work can run. It
     * fails with "timed out" once 5000 ms have passed. A condition that is already true returns
     * without sleeping.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PageReloader", Context.MODE_PRIVATE);
    }

    View loadButton() {
        // Assumes the load button is the second child of the address field's parent.
        return ((ViewGroup) activity.urlEditText.getParent()).getChildAt(1);
    }

    /** The add button (0) or the pro version button (1), in the row below the list. */
    static View rowsButton(PageReloader activity, int index) {
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.scrollView2).getParent();
        // The button row is taken as the child of the scroll view's parent that comes right after
        // the scroll view.
        return ((ViewGroup) root.getChildAt(root.indexOfChild(activity.findViewById(R.id.scrollView2)) + 1)).getChildAt(index);
    }

    View addButton() {
        return rowsButton(activity, 0);
    }

    View row(int index) {
        return activity.reloadLayout.getChildAt(index);
    }

    /** Adds a row, fills in its address, interval and unit, and switches it on. */
    View startRow(String interval, int unit) {
        addButton().performClick();
        idle();
        // A new row is appended as the last child of reloadLayout.
        View row = row(activity.reloadLayout.getChildCount() - 1);
        ((EditText) row.findViewById(R.id.urlET)).setText("https://reload.example/");
        ((EditText) row.findViewById(R.id.timeET)).setText(interval);
        ((Spinner) row.findViewById(R.id.spinner)).setSelection(unit);
        ((Switch) row.findViewById(R.id.startButton)).setChecked(true);
        return row;
    }

    static int count(View row) {
        // Strips every non-digit, so "reloaded 12 times" gives 12. A text with no digits would
        // throw NumberFormatException.
        return Integer.parseInt(text(row, R.id.counterTV).replaceAll("\\D", ""));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    String lastUrl() {
        // The last address passed to loadUrl, as Robolectric's web view shadow recorded it.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void opensOnGoogleWhenNoAddressIsSaved() {
        start();
        assertEquals("https://google.com", lastUrl());
    }

    @Test
    public void loadsTypedAddressSavesItAndShowsFinishedPage() {
        start();
        activity.urlEditText.setText("example.org");
        loadButton().performClick();
        idle();
        assertEquals("https://example.org", lastUrl());
        assertEquals("example.org", preferences().getString("url", null));

        // An address that already has a scheme is loaded unchanged.
        activity.urlEditText.setText("http://example.org/a");
        loadButton().performClick();
        idle();
        assertEquals("http://example.org/a", lastUrl());

        // Simulates the page finishing at a different address, as after a redirect. The field
        // follows the finished address, and the restart shows that this address is the one stored.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://example.org/b");
        assertEquals("https://example.org/b", activity.urlEditText.getText().toString());
        start();
        assertEquals("https://example.org/b", lastUrl());
    }

    @Test
    public void rowsRestoreAndSaveTheirOwnKeysAndScrollToTheEnd() {
        // Presets only the keys with suffix 1, so the second row added restores them and the first
        // row, index 0, starts empty.
        preferences().edit().putString("url1", "https://one.example/").putString("time1", "5").putInt("period1", 2).commit();
        start();
        // No rows exist at launch: these two presses make rows 0 and 1.
        addButton().performClick();
        addButton().performClick();
        idle();
        View row1 = row(1);
        assertEquals("https://one.example/", text(row1, R.id.urlET));
        assertEquals("5", text(row1, R.id.timeET));
        assertEquals(2, ((Spinner) row1.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("reloaded 0 times", text(row1, R.id.counterTV));

        View row0 = row(0);
        ((EditText) row0.findViewById(R.id.urlET)).setText("https://zero.example/");
        ((EditText) row0.findViewById(R.id.timeET)).setText("7");
        ((Spinner) row0.findViewById(R.id.spinner)).setSelection(1);
        // Edits are stored under keys suffixed with their row's index; idle lets any posted save
        // run before the reads.
        idle();
        assertEquals("https://zero.example/", preferences().getString("url0", null));
        assertEquals("7", preferences().getString("time0", null));
        assertEquals(1, preferences().getInt("period0", -1));
        // Editing row 0 leaves row 1's keys as they were.
        assertEquals("https://one.example/", preferences().getString("url1", null));
        assertEquals(2, preferences().getInt("period1", -1));

        // Four more presses take the list from two rows to six.
        for (int press = 0; press < 4; press++) {
            addButton().performClick();
        }
        idle();
        assertEquals(6, activity.reloadLayout.getChildCount());
        ScrollView list = activity.findViewById(R.id.scrollView2);
        // After an add, the list is scrolled to its bottom: scrollY equals the content height
        // minus the viewport height.
        assertEquals(activity.reloadLayout.getHeight() - list.getHeight(), list.getScrollY());
    }

    @Test
    public void switchedOnRowReloadsEveryIntervalUntilSwitchedOff() throws Exception {
        start();
        // Interval 100 with unit 0. waitFor lets real time pass until at least two reloads are
        // counted.
        View row = startRow("100", 0);
        waitFor(() -> count(row) >= 2);
        assertEquals("https://reload.example/", lastUrl());
        // The counter text tracks the count.
        assertEquals("reloaded " + count(row) + " times", text(row, R.id.counterTV));

        ((Switch) row.findViewById(R.id.startButton)).setChecked(false);
        // The first sleep lets a reload already under way land before the reference count is
        // taken. At 100 ms intervals a loop still running would add about three reloads in the
        // second 300 ms window, so equal counts show it stopped.
        Thread.sleep(300);
        idle();
        int stopped = count(row);
        Thread.sleep(300);
        idle();
        assertEquals(stopped, count(row));
    }

    @Test
    public void intervalsFollowTheirUnitNeverBelow100MsAndABadOneEndsTheLoop() throws Exception {
        start();
        // A first reload happens as soon as a row is switched on. The counts of 1 after 600 ms
        // show that 5 seconds and 35792 minutes have not yet elapsed. 35792 × 60000 =
        // 2,147,520,000 ms, just above Integer.MAX_VALUE (2,147,483,647), so this also checks the
        // delay does not wrap into a short or negative one.
        View seconds = startRow("5", 1);
        View minutes = startRow("35792", 2);
        long started = System.currentTimeMillis();
        // Zero is raised to the 100 ms floor, so the count is at most the first reload plus one
        // per 100 ms elapsed. For example, 650 ms allows up to 7.
        View zero = startRow("0", 0);
        // A non-numeric interval stops the loop before any reload, so the count stays at 0.
        View bad = startRow("soon", 0);
        Thread.sleep(600);
        idle();
        assertEquals(1, count(seconds));
        assertEquals(1, count(minutes));
        assertTrue(count(zero) >= 1 && count(zero) <= 1 + (System.currentTimeMillis() - started) / 100);
        assertEquals(0, count(bad));
        // Switching every row off stops the loops this test started.
        for (View row : new View[] {seconds, minutes, zero, bad}) {
            ((Switch) row.findViewById(R.id.startButton)).setChecked(false);
        }
    }

    @Test
    public void longPressCopiesLinks() {
        start();
        WebView webView = activity.webView;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shadow returns the long-click listener the activity set. It is cast to
        // LinkLongClickListener so its handler can be reached.
        LinkLongClickListener listener = (LinkLongClickListener) shadowOf(webView).getOnLongClickListener();
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://link.example/"));
        // A plain link is copied at once and confirmed with a toast; returning true consumes the
        // press.
        assertTrue(listener.onLongClick(webView));
        assertEquals("https://link.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());

        // The web view answers an image link's href request through the handler's message.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "https://img.example/a.png"));
        assertTrue(listener.onLongClick(webView));
        // The url key carries the link target. idle delivers the message on the main looper, and
        // that is when the copy happens.
        Message answer = listener.handler.obtainMessage();
        answer.getData().putString("url", "https://image-link.example/");
        answer.sendToTarget();
        idle();
        assertEquals("https://image-link.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.EDIT_TEXT_TYPE, null));
        // Other hit types, such as a text field, are not consumed.
        assertFalse(listener.onLongClick(webView));
    }

    @Test
    public void backGoesThroughWebHistoryThenLeaves() {
        start();
        // While the page has history, back steps the web view back and the activity stays open.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        // The count stays at 1: with no history, back finishes the activity instead.
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proVersionOpensTheMarketElseTheWebStore() {
        start();
        // checkActivities is off by default, so Robolectric records the market intent even though
        // nothing resolves it.
        rowsButton(activity, 1).performClick();
        assertEquals("market://details?id=com.example.autowebpagereloaderpro",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent no activity resolves throws
        // ActivityNotFoundException. Registering a browser for https VIEW leaves only the
        // web-store fallback resolvable.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.autowebpagereloaderpro"));
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        rowsButton(activity, 1).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void webViewPausesAndResumesWithTheScreen() {
        start();
        // The activity's resume must reach the web view's onResume, and pausing the controller
        // must reach its onPause.
        assertTrue(shadowOf(activity.webView).wasOnResumeCalled());
        assertFalse(shadowOf(activity.webView).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(activity.webView).wasOnPauseCalled());
    }
}
