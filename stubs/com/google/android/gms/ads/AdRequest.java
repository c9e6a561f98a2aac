/*
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here). There is no ad server,
 * so every load that AdView and InterstitialAd start fails, reported to the listener later on the
 * main thread as the real SDK reports its results.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    /** The code the real SDK gives when no ad is available. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** The listener is asked for when the failure is reported, so one set after loadAd is told. */
    static void failLater(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
