/*
 * Runnable that shows the adapter's currentAd in the activity; currentAd is read only when run
 * executes, so it must be set by then.
 */
package ads.core;

import android.app.Activity;

public class ShowAdTask implements Runnable {

    public final AdAdapter adapter;
    public final Activity activity;

    public ShowAdTask(AdAdapter adapter,Activity activity){
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void run() {
        adapter.currentAd.show(activity);
    }
}
