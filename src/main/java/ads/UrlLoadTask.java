/*
 * Loads an address into the page's web view when run.
 */
package ads;

import com.prirotix.autowebreloder.PageReloader;

public final class UrlLoadTask implements Runnable {

    public final PageReloader reloader;
    public final String url;

    public UrlLoadTask(PageReloader pageReloader, String target) {
        reloader = pageReloader;
        url = target;
    }

    @Override
    public final void run() {
        if (url.contains("http")) {
            reloader.webView.loadUrl(url);
        } else {
            reloader.webView.loadUrl("https://" + url);
        }
    }

}
