/*
 * Runs as a Runnable that scrolls the held ScrollView to the end of its content, and can be queued
 * to run later.
 */
package ads;

import android.widget.ScrollView;

public final class ScrollToBottomTask implements Runnable {

    public final ScrollView scrollView;

    public ScrollToBottomTask(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

}
