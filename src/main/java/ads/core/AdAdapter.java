/*
 * Base for ad providers, holding state the subclasses share: a concurrent map from placement id to
 * loaded ad, a signals collector, the ad to show next and the error handler.
 */
package ads.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.core.loading.LoadableAd;
import ads.core.signals.SignalsCollector;

public abstract class AdAdapter implements AdProvider {

    public Map<String,LoadableAd> loadedAds;
    public SignalsCollector signalsCollector;
    public LoadableAd currentAd;
    public AdErrorHandler errorHandler;

    public AdAdapter(AdErrorHandler errorHandler){
        loadedAds = new ConcurrentHashMap<>();
        this.errorHandler = errorHandler;
    }
}
