/*
 * Holds one Facebook and one Google interstitial in fields that its methods share. Fbintertitial
 * creates the Facebook ad and starts its load, GIntertitial stores the context, and
 * loadGIntettitial's callback fills or clears the Google field that showFIntettitial later reads.
 * GIntertitial must run before loadGIntettitial, whose first line reads that stored context.
 */
package com.vallenia.collection.zone.birthday_cake.Ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vallenia.collection.zone.birthday_cake.R;

/**
 * Loads a Facebook and a Google interstitial; showFIntettitial shows the Facebook one when it has
 * loaded, else the Google one when it has, else nothing.
 */
public class Common_Intettitiad {
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private Context context;
    private InterstitialAd gInterstitial;

    public void Fbintertitial(Context context, String placementId) {
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
        fbInterstitial.loadAd();
    }

    public void GIntertitial(Context context) {
        this.context = context;
    }

    public void loadGIntettitial() {
        InterstitialAd.load(context, context.getString(R.string.G_INTERSTITIAL), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        gInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears the field, so a later show finds nothing rather
                        // than an earlier ad.
                        gInterstitial = null;
                    }
                });
    }

    public void showFIntettitial(Context context) {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (gInterstitial != null && context instanceof Activity) {
            // Google's show needs an Activity; with any other context the branch is skipped and
            // nothing is shown.
            gInterstitial.show((Activity) context);
            // A Google interstitial shows once.
            gInterstitial = null;
        }
    }
}
