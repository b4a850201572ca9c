// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls; every load answers "no fill" and no ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private AdListener listener;

    /**
     * Context and placement id are ignored, so no ad request is ever made.
     */
    protected NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, as the SDK does, always with no fill. */
    public void loadAd() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
        }
    }

    /** Never reached: no ad ever loads. */
    public String getAdvertiserName() {
        return "";
    }
}
