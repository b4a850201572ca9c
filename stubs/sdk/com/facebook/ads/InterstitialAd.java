// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls; every load answers "no fill" and no ad is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /** No fill: the ad never becomes loaded. */
    public void loadAd() {
    }

    /**
     * Always false, while the SDK's turns true after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
