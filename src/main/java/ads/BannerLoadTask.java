/*
 * Runs as a Runnable that looks up the adBanner view on the manager's page, stores it in the
 * manager's bannerFour field and loads a freshly built ad request into it.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prirotix.autowebreloder.PageReloader;
import com.prirotix.autowebreloder.R;

public final class BannerLoadTask implements Runnable {

    public final PageReloader reloader;

    public BannerLoadTask (PageReloader pageReloader) {
        reloader = pageReloader;
    }

    @Override
    public final void run() {
        AdManager adManager = reloader.adManager;
        AdView adView = adManager.reloader.findViewById(R.id.adBanner);
        adManager.bannerFour = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }

}
