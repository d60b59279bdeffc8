/*
 * Stand-in for Google Mobile Ads' QueryInfo (the SDK is not served here): generation answers on
 * the main thread with a new random query for the format.
 */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, String format, AdRequest request, QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new QueryInfo(format + ":" + UUID.randomUUID())));
    }

    public String getQuery() {
        return query;
    }
}
