/*
 * Stand-in for the AppLovin SDK's network helpers (the SDK is not served here): request addresses
 * built from the endpoint settings, the request headers, and the report of a failure code.
 */
package com.applovin.impl.sdk.utils;

import android.util.Log;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.m;

import java.util.HashMap;
import java.util.Map;

public class h {
    public static String a(String endpoint, m sdk) {
        return sdk.a(b_2.API_ENDPOINT) + endpoint;
    }

    /** The backup address, or an empty string when no backup endpoint is set. */
    public static String b(String endpoint, m sdk) {
        String base = sdk.a(b_2.BACKUP_API_ENDPOINT);
        return StringUtils.isValidString(base) ? base + endpoint : "";
    }

    public static Map<String, String> e(m sdk) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    public static void a(int code, m sdk) {
        Log.w("AppLovinSdk", "request failed with code " + code);
    }
}
