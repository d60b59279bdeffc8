/*
 * Immutable triple naming what to load; the placement id is the key for the cache and for loaded
 * ads, and the ad unit id goes to the ad SDK.
 */
package ads.core.loading;

/**
 * What to load: the placement, the ad unit that serves it and the format of its query.
 */
public class PlacementRequest {

    public final String placementId;
    public final String adUnitId;
    public final String format;

    public PlacementRequest(String placementId,String adUnitId,String format){
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.format = format;
    }
}
