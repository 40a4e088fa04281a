/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be had here: only the members
 * the app calls. Initialisation completes and every load answers no fill, so screens go on without
 * an ad.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
