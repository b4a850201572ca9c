// Stand-in for the StartApp SDK, which no registry here serves: only the member this app calls;
// it starts nothing and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
