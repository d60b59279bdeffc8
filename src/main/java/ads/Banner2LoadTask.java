/*
 * Binds the second banner view from the page's layout into the ad manager and requests an ad for
 * it. It runs as a Runnable and finds the view through the manager's own page reference.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prirotix.autowebreloder.PageReloader;
import com.prirotix.autowebreloder.R;

public final class Banner2LoadTask implements Runnable {

    public final PageReloader reloader;

    public Banner2LoadTask (PageReloader pageReloader) {
        reloader = pageReloader;
    }

    @Override
    public final void run() {
        AdManager adManager = reloader.adManager;
        AdView adView = adManager.reloader.findViewById(R.id.adBanner2);
        adManager.bannerTwo = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }
}
