/*
 * Stand-in for the AppLovin SDK's string helpers (the SDK is not served here).
 */
package com.applovin.impl.sdk.utils;

public class StringUtils {
    public static boolean isValidString(String value) {
        return value != null && !value.isEmpty();
    }
}
