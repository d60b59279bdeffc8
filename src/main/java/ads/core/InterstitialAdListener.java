/*
 * The four callbacks an interstitial reports through: loaded, opened, clicked and closed.
 */
package ads.core;

/**
 * Lifecycle callbacks for an interstitial ad.
 */
public interface InterstitialAdListener {
    public void onAdClicked();
    public void onAdClosed();
    public void onAdLoaded();
    public void onAdOpened();
}
