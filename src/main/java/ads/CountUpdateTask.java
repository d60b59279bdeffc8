/*
 * Bumps the shared reload count and shows it in the count label using the reloaded_n_times format
 * string. ReloadTask posts it to the UI thread after each load.
 */
package ads;

import android.widget.TextView;

import com.prirotix.autowebreloder.PageReloader;
import com.prirotix.autowebreloder.R;

public final class CountUpdateTask implements Runnable {

    public final PageReloader reloader;
    public final TextView countView;
    public final ReloadConfig counter;


    public CountUpdateTask(PageReloader pageReloader, TextView countView, ReloadConfig counter) {
        reloader = pageReloader;
        this.countView = countView;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // Pre-increment: the counter rises before formatting, so the first run shows 1, not 0.
        countView.setText(String.format(reloader.getResources().getString(R.string.reloaded_n_times), ++counter.reloadCount));
    }

}
