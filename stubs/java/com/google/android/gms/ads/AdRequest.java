/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be had here: only the members
 * the app calls. Initialisation completes and every load answers no fill, so screens go on without
 * an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
