/*
 * Stand-in for the app-compat activity base class under its shrunk name (androidx is not served
 * here): a plain android.app.Activity.
 */
package c.b.c;

import android.app.Activity;

public class k extends Activity {
}
