/*
 * Stand-in for Google Mobile Ads' AdInfo (the SDK is not served here): a generated query and the
 * ad string it is used for.
 */
package com.google.android.gms.ads.query;

public class AdInfo {
    private final QueryInfo queryInfo;
    private final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
