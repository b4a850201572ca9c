// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls; every load answers "no fill" and no ad is shown.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {
    /** The only answer the stand-in gives. */
    public static final AdError NO_FILL = new AdError();
}
