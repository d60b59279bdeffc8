/*
 * Stand-in for Unity Ads' signals handler (the SDK is not served here): hears the collected
 * signals, a JSON object of query by placement id.
 */
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
    void onSignalsCollected(String signals);
}
