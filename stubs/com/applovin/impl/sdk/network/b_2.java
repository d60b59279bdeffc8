/*
 * Stand-in for the AppLovin SDK's connection manager (the SDK is not served here): only its
 * callback, which hears the failure code, message and response, or the response and its code.
 */
package com.applovin.impl.sdk.network;

public class b_2 {
    public interface c_2<T> {
        void a(int code, String message, T response);

        void a(T response, int code);
    }
}
