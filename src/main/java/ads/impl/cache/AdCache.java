/*
 * A concurrent map from each placement id to the query info collected for it.
 */
package ads.impl.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cached query info by placement id.
 */
public class AdCache {

    public Map<String,CacheEntry> entries = new ConcurrentHashMap<>();
}
