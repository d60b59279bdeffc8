/*
 * A no-argument callback that a loader is given for when its ad has loaded.
 */
package ads.core.loading;

/**
 * Told once an ad has loaded.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
