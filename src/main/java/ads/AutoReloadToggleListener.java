/*
 * Starts the auto-reload loop when a switch is turned on. Each change to checked hands the page,
 * the switch, the interval, address and unit inputs, the count label and the shared counter to a
 * new ReloadTask on its own thread. Turning the switch off starts nothing here; the running
 * ReloadTask sees the switch unchecked and leaves its loop.
 */
package ads;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.prirotix.autowebreloder.PageReloader;

public final class AutoReloadToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PageReloader reloader;
    public final Switch toggle;
    public final EditText intervalInput;
    public final EditText urlInput;
    public final Spinner unitSpinner;
    public final TextView countView;
    /**
     * Passed to every ReloadTask this listener starts, so the count keeps rising across runs.
     */
    public final ReloadConfig counter;

    public AutoReloadToggleListener (PageReloader pageReloader, Switch toggle, EditText intervalInput,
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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            new Thread(new ReloadTask(reloader, toggle, intervalInput, urlInput, unitSpinner, countView, counter)).start();
        }
    }
}
