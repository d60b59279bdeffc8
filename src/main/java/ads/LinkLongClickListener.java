/*
 * Handles long presses on a WebView according to what was pressed. A plain link's address is
 * copied to the clipboard and a short toast confirms it. For an image link, the page's web view is
 * asked to send the focused node's href to the given Handler in a message. Any other target is
 * left to the default long-press handling.
 */
package ads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.prirotix.autowebreloder.PageReloader;
import com.prirotix.autowebreloder.R;

public final class LinkLongClickListener implements View.OnLongClickListener {

    public final PageReloader reloader;
    public final Handler handler;

    public LinkLongClickListener (PageReloader pageReloader, Handler messageHandler) {
        reloader = pageReloader;
        handler = messageHandler;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The cast requires this listener to be attached to a WebView; any other view throws
        // ClassCastException.
        WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
        int type = hitTestResult.getType();
        boolean handled = true;
        if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            String extra = hitTestResult.getExtra();
            ((ClipboardManager) reloader.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", extra));
            Toast.makeText(reloader.getApplicationContext(), reloader.getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
        } else if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            Message message = handler.obtainMessage();
            reloader.webView.requestFocusNodeHref(message);
        } else {
            handled = false;
        }
        return handled;
    }
}
