/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be had here: only the members
 * the app calls. Initialisation completes and every load answers no fill, so screens go on without
 * an ad.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
