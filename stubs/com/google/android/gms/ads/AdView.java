/*
 * Stand-in for Google Mobile Ads' banner view (the SDK is not served here). It is inflated from the
 * layouts; with no ad server its loads always fail, so it never has an ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(() -> adListener);
    }
}
