/*
 * Each call builds a fresh Facebook native banner for the given placement and registers its
 * listener before starting the load, so both outcomes arrive through that listener. The Google
 * AdView passed in is only touched when Facebook reports an error.
 */
package com.vallenia.collection.zone.birthday_cake.Ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vallenia.collection.zone.birthday_cake.R;

/**
 * Loads a Facebook native banner into its layout; when Facebook has none, that layout is hidden
 * and the Google banner is loaded instead.
 */
public class Common_Bannerad {

    public void loadbannerad(Context context, NativeAdLayout nativeAdLayout, String placementId, AdView adView) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        nativeBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // GONE takes the Facebook slot out of the layout, so only the Google banner
                // occupies space.
                nativeAdLayout.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                adView.setAdUnitId(context.getString(R.string.G_BANNER));
                adView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shares the native-ad helper, which replaces the slot's contents with one text
                // view of the advertiser name.
                Common_nativeads.show(nativeAdLayout, nativeBannerAd.getAdvertiserName());
            }
        });
        nativeBannerAd.loadAd();
    }
}
