/*
 * Reloads the page on a background thread for as long as the switch stays on. Each pass rereads
 * the interval and address, converts the interval to milliseconds by the unit spinner, posts a
 * UrlLoadTask and then a CountUpdateTask to the UI thread, and sleeps. Edits to the inputs
 * therefore take effect on the next pass.
 */
package ads;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.prirotix.autowebreloder.PageReloader;

public final class ReloadTask implements Runnable {

    public final PageReloader reloader;
    public final Switch toggle;
    public final EditText intervalInput;
    public final EditText urlInput;
    public final Spinner unitSpinner;
    public final TextView countView;
    public final ReloadConfig counter;

    public ReloadTask (PageReloader pageReloader, Switch toggle, EditText intervalInput,
                       EditText urlInput, Spinner unitSpinner, TextView countView, ReloadConfig counter) {
        reloader = pageReloader;
        this.toggle = toggle;
        this.intervalInput = intervalInput;
        this.urlInput = urlInput;
        this.unitSpinner = unitSpinner;
        this.countView = countView;
        this.counter = counter;
    }

    @Override
    public final void run() {
        while (toggle.isChecked()) {
            long interval;
            String url;
            try {
                // Text that is not a whole int, such as an empty field, ends this thread. The
                // switch is not changed here, so it can stay on while nothing reloads.
                interval = Integer.parseInt(intervalInput.getText().toString());
                url = urlInput.getText().toString();
            } catch (Exception e) {
                return;
            }
            // unit position 1 means seconds, 2 means minutes, anything else milliseconds
            int unit = unitSpinner.getSelectedItemPosition();
            if (unit == 1) {
                // Example: 5 with unit 1 waits 5000 ms.
                interval *= 1000;
            } else if (unit == 2) {
                // Computed in long, so large values such as 35792 minutes do not overflow.
                interval *= 60000;
            }
            reloader.runOnUiThread(new UrlLoadTask(reloader, url));
            reloader.runOnUiThread(new CountUpdateTask(reloader, countView, counter));
            // never reload more often than every 100 ms
            if (interval < 100) {
                // Also catches 0 and negative entries, which would otherwise reload without
                // pausing.
                interval = 100;
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
