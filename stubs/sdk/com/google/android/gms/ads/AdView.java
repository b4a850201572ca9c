// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls; every load answers "no fill" and no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The id is ignored; the SDK's AdView keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** No fill: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
