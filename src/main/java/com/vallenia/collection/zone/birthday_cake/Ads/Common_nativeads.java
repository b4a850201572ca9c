/*
 * loadnative runs a two-stage flow: a Facebook native ad is requested with its listener set first,
 * and that listener's error handler builds a Google AdLoader whose callback fills the Google
 * layout. Both success paths end in the static show, which Common_Bannerad also calls, so every
 * slot ends up holding a single text view with the ad's title.
 */
package com.vallenia.collection.zone.birthday_cake.Ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.vallenia.collection.zone.birthday_cake.R;

/**
 * Loads a Facebook native ad into its layout; when Facebook has none, that layout is hidden and a
 * Google native ad is loaded into the Google one.
 */
public class Common_nativeads {

    public void loadnative(Activity activity, NativeAdLayout fb_native_lay, LinearLayout gMob_native, String placementId) {
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                fb_native_lay.setVisibility(View.GONE);
                gMob_native.setVisibility(View.VISIBLE);
                // A loader is built and used once for each Facebook failure, and only the Google
                // ad's headline reaches the slot.
                new AdLoader.Builder(activity, activity.getString(R.string.G_NATIVE))
                        .forNativeAd(googleAd -> show(gMob_native, googleAd.getHeadline()))
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                show(fb_native_lay, nativeAd.getAdvertiserName());
            }
        });
        nativeAd.loadAd();
    }

    /** Shows a loaded ad's title in its slot. */
    static void show(ViewGroup slot, String title) {
        TextView textView = new TextView(slot.getContext());
        textView.setText(title);
        // Clearing first means a second show on the same slot replaces the text instead of
        // stacking another line.
        slot.removeAllViews();
        slot.addView(textView);
    }
}
