/*
 * Answers a signals request by generating query info for each placement with the Google Mobile Ads
 * query API. Each result is stored in the shared AdCache and also put into one JSON object keyed
 * by placement id. A RefCounter calls the handler with that JSON text once every placement has
 * released its count.
 */
package ads.impl.cache;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ads.core.RefCounter;
import ads.core.signals.SignalsCollector;

/**
 * Collects signals into the cache: query info for each placement id, with the ad type at the same
 * index. The handler hears once, when every placement has answered, with each query by placement id.
 */
public class CacheLoader implements SignalsCollector {

    public AdCache cache;

    public CacheLoader(AdCache cache){
        this.cache = cache;
    }

    @Override
    public void collectSignals(Context context, String[] placementIds, String[] adTypes, SignalsHandler handler) {
        // Every success callback writes into this JSON object, and the counter's callback reads it
        // once at the end.
        JSONObject signals = new JSONObject();
        RefCounter counter = new RefCounter();
        counter.callback = () -> handler.onSignalsCollected(signals.toString());
        // Every placement is counted before any is asked, so the count reaches zero only at the end.
        for (String placementId : placementIds) {
            counter.acquire();
        }
        for (int index = 0; index < placementIds.length; index++) {
            String placementId = placementIds[index];
            // adTypes is read at each placement's own index, so placementIds[1] uses adTypes[1],
            // and a shorter adTypes array throws ArrayIndexOutOfBoundsException.
            QueryInfo.generate(context, adTypes[index], new AdRequest.Builder().build(), new QueryInfoGenerationCallback() {
                @Override
                public void onSuccess(QueryInfo queryInfo) {
                    // If a placement id appears twice, the later success overwrites both the cache
                    // entry and the JSON value, yet both successes still release a count.
                    cache.entries.put(placementId, new CacheEntry(queryInfo));
                    try {
                        // getQuery gives the string that the handler later receives for this
                        // placement.
                        signals.put(placementId, queryInfo.getQuery());
                    } catch (JSONException e) {
                        // JSONObject.put declares JSONException and onSuccess cannot throw it, so
                        // it is rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                    // Only onSuccess is overridden here, so only a successful generation gives
                    // back its count.
                    counter.release();
                }
            });
        }
    }
}
