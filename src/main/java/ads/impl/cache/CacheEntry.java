/*
 * Wraps one generated QueryInfo, which the cache keeps under its placement id.
 */
package ads.impl.cache;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * The query info generated for one placement.
 */
public class CacheEntry {

    public QueryInfo query;

    public CacheEntry(QueryInfo query){
        this.query = query;
    }
}
