/*
 * Shared load step for cached-placement ads: it turns a placement's cached query, with the
 * request's format, into a Google AdRequest and hands that request to the subclass's doLoad.
 */
package ads.impl.loaders;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import ads.core.AdErrorHandler;
import ads.core.AdErrors;
import ads.core.loading.AdLoadCallback;
import ads.core.loading.LoadableAd;
import ads.core.loading.PlacementRequest;
import ads.impl.cache.CacheEntry;

public abstract class BaseLoader implements LoadableAd {

    public Context context;
    public PlacementRequest request;
    public CacheEntry entry;
    public AdErrorHandler errorHandler;

    public BaseLoader(Context context,PlacementRequest request,CacheEntry entry,AdErrorHandler errorHandler){
        this.context = context;
        this.request = request;
        this.entry = entry;
        this.errorHandler = errorHandler;
    }

    public abstract void doLoad(AdLoadCallback loadCallback,AdRequest request);

    public void load(AdLoadCallback loadCallback){
        // With no cache entry no request is made: the error handler gets a not-cached error, and
        // loadCallback is never called.
        if(entry != null){
            AdInfo info = new AdInfo(entry.query,request.format);
            // This local request hides the PlacementRequest field of the same name; only the
            // AdRequest goes to doLoad.
            AdRequest request = new AdRequest.Builder().setAdInfo(info).build();
            doLoad(loadCallback,request);
        } else {
            errorHandler.handleError(AdErrors.notCached(request));
        }
    }
}
