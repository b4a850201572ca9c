// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls; every load answers "no fill" and no ad is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Concrete here, while the SDK's InterstitialAd is abstract and is only obtained through load's
 * callback.
 */
public class InterstitialAd {
    /** Answers on the main thread, as the SDK does, always with no fill. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    /** Never reached: no ad ever loads. */
    public void show(Activity activity) {
    }
}
