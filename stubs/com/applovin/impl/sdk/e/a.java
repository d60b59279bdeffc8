/*
 * Stand-in for the AppLovin SDK's base task (the SDK is not served here): a named piece of work for
 * the task manager, with the SDK it works for.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.m;

public abstract class a implements Runnable {
    public final String tag;
    protected final m b;

    public a(String tag, m sdk) {
        this.tag = tag;
        this.b = sdk;
    }
}
