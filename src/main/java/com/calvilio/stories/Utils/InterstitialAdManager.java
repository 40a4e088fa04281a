/*
 * Loads and shows one AdMob interstitial at a time through a single shared instance. init must run
 * first: it stores the Activity that loadAd uses, starts the Mobile Ads SDK and loads the first ad
 * when the SDK reports ready. showAd draws a random number against the remote ad frequency and
 * shows the cached ad only when the draw passes and an ad is loaded. In every other case the
 * caller's listener is called straight away. After a shown ad is dismissed or fails to show, the
 * next ad is preloaded and the listener is called, so the caller always gets onAdClosed exactly
 * once per showAd.
 */
package com.calvilio.stories.Utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    /**
     * Holds the loaded ad and goes back to null after a failed load, a dismissal or a failed show,
     * until the next load succeeds.
     */
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private Activity activity;
    private OnAdClosedListener listener;

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * Gates showAd; it is set only in onAdLoaded and cleared when the ad is used up.
     */
    private boolean isAdLoaded = false;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * nextInt(21) gives 0 to 20; with adFrequency "3" the values 0, 3, 6, 9, 12, 15 and 18 pass,
     * so 7 of 21 draws show an ad, and with "1" every draw passes. Text that is not an integer
     * throws NumberFormatException, and "0" throws ArithmeticException.
     */
    public static boolean shouldShowAd() {
        // Assign a random number to a variable.
        int randomNumber = new Random().nextInt(21);
        return randomNumber % Integer.parseInt(RemoteConfigKeys.adFrequency) == 0;
    }

    public void init(Activity activity) {
        this.activity = activity;
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAd();
            }
        });
    }

    public void loadAd() {
        // The request is built once and reused for every later load.
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
        }

        Log.e("ADMOB INTERSTITIAL", "loadInterstitialAd Called");
        // Uses the Activity stored by init, not the one later passed to showAd.
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.e("MinActivity", loadAdError.getMessage());
                Log.e("MinActivity Ad Failed", loadAdError.getCode() + "");
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd newinterstitialAd) {
                interstitialAd = newinterstitialAd;
                Log.e("MainActivity", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The used ad is dropped and the flag cleared before the reload, so the
                        // same ad object is never shown twice.
                        interstitialAd = null;
                        isAdLoaded = false;
                        loadAd(); // Preload the next ad

                        // Callback after the ad is closed and dismissed the screen
                        if (instance.listener != null) {
                            instance.listener.onAdClosed();
                        }
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                        isAdLoaded = false;
                        loadAd();
                        // The caller goes on as if the ad had been closed.
                        if (instance.listener != null) {
                            instance.listener.onAdClosed();
                        }
                        Log.e("MainActivity", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.e("MainActivity", "The ad was shown.");
                    }
                });

                if (interstitialAd != null) {
                    isAdLoaded = true; // Set ad loaded status
                }
            }
        });
    }

    public void showAd(Activity activity, OnAdClosedListener listener) {
        // Stored on the shared instance so the full-screen callbacks, which run later, can reach
        // it.
        instance.listener = listener;
        if (shouldShowAd()) {
            if (isAdLoaded) {
                interstitialAd.show(activity);
            } else {
                Log.e("SHOW INTERSTTIAL", "NOT LOADED");
                // A draw that passes with no ad ready starts a load for next time and lets the
                // caller continue at once instead of waiting.
                loadAd();
                if (this.listener != null) {
                    this.listener.onAdClosed();
                }
            }
        } else {
            // A draw that does not pass still calls the listener, so the caller's flow continues
            // the same way as after a closed ad.
            if (this.listener != null) {
                this.listener.onAdClosed();
            }
        }
    }
}
