/*
 * Stand-in for the AppLovin SDK's setting keys (the SDK is not served here): each key has a name and
 * a default value, and m reads and sets it.
 */
package com.applovin.impl.sdk.c;

public class b_2<T> {
    public static final b_2<String> API_ENDPOINT = new b_2<>("api_endpoint", "http://localhost/");
    public static final b_2<String> BACKUP_API_ENDPOINT = new b_2<>("backup_api_endpoint", "");
    public static final b_2<Boolean> eA = new b_2<>("follow_redirects", true);
    public static final b_2<Boolean> ds = new b_2<>("send_cuid", true);
    public static final b_2<Boolean> du = new b_2<>("send_compass_random_token", true);
    public static final b_2<Boolean> dw = new b_2<>("send_random_token", true);
    public static final b_2<Integer> aT = new b_2<>("connect_timeout_ms", 10000);
    public static final b_2<Integer> aU = new b_2<>("read_timeout_ms", 10000);

    public final String name;
    public final T defaultValue;

    public b_2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
