/*
 * Pairs a reason string with the placement request it concerns. The two factories fix the reasons
 * notCached and notReady, which handlers and tests compare as plain text.
 */
package ads.core;

import ads.core.loading.PlacementRequest;

/**
 * An error about one placement request, made by the factories below.
 */
public class AdErrors {

    public final String reason;
    public final PlacementRequest request;

    public AdErrors(String reason,PlacementRequest request){
        this.reason = reason;
        this.request = request;
    }

    public static AdErrors notCached(PlacementRequest request){
        return new AdErrors("notCached",request);
    }

    public static AdErrors notReady(PlacementRequest request){
        return new AdErrors("notReady",request);
    }
}
