/*
 * Gathers signals for the given placement ids and ad types and passes them to the handler.
 */
package ads.core.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface SignalsCollector {
    void collectSignals(Context context, String[] placementIds, String[] adTypes, SignalsHandler handler);
}
