// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls; every load answers "no fill" and no ad is shown.
package com.google.android.gms.ads;

/** The stand-in's only failure: no fill. */
public class LoadAdError {
}
