// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls; every load answers "no fill" and no ad is shown.
package com.google.android.gms.ads.nativead;

/**
 * A plain class here; the SDK's NativeAd is abstract.
 */
public class NativeAd {
    /** Never reached: no ad ever loads. */
    public String getHeadline() {
        return "";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
