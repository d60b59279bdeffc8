/*
 * One callback that receives every load or show error as an AdErrors value.
 */
package ads.core;

/**
 * Hears the errors of loads and shows.
 */
public interface AdErrorHandler {
    void handleError(AdErrors error);
}
