/*
 * A loaded ad that shows itself over the activity it is given.
 */
package ads.core.loading;

import android.app.Activity;

/**
 * An ad loaded for a placement, ready to be shown.
 */
public interface LoadableAd {
    void show(Activity activity);
}
