/*
 * Waits on its own thread, then posts two banner loads to the reloader's UI thread:
 * Banner2LoadTask first, then BannerLoadTask. Each load runs on the UI thread, and the long waits
 * never block it.
 */
package ads;

import com.prirotix.autowebreloder.PageReloader;

public final class LateBannersTask implements Runnable {

    public final PageReloader reloader;

    public LateBannersTask(PageReloader pageReloader) {
        reloader = pageReloader;
    }

    /**
     * Must run off the UI thread, since it sleeps six minutes in total.
     */
    @Override
    public final void run() {
        // loads the second banner after five minutes and the first one a minute later
        try {
            Thread.sleep(300000L);
        } catch (InterruptedException e) {
            // An interrupt only shortens the wait, and the banners still load.
            e.printStackTrace();
        }
        // The load is posted rather than called, because this method runs on a background thread.
        reloader.runOnUiThread(new Banner2LoadTask(reloader));
        try {
            Thread.sleep(60000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        reloader.runOnUiThread(new BannerLoadTask(reloader));
    }

}
