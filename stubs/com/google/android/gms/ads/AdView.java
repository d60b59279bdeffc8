/*
 * Stand-in for Google Mobile Ads' banner view (the SDK is not served here): a plain View that a
 * layout can hold. A load serves a blank ad on the main thread: the banner turns light grey.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No ad is fetched here, unlike the real banner.
        new Handler(Looper.getMainLooper()).post(() -> setBackgroundColor(Color.LTGRAY));
    }
}
