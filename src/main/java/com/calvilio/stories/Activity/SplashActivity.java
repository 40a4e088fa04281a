/*
 * Shows activity_splash, starts the Remote Config fetch and the interstitial setup, then after a
 * fixed delay opens StartActivity and finishes.
 */
package com.calvilio.stories.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.calvilio.stories.R;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.RemoteConfigFetcher;

/**
 * Launcher: fetches Remote Config and prepares the interstitials, then opens the start screen.
 */
public class SplashActivity extends BaseActivity {
    private static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        RemoteConfigFetcher.fetchRemoteConfig(this);
        InterstitialAdManager.getInstance().init(this);
        // A no-argument Handler uses the current thread's looper, here the main thread, so the
        // runnable runs on the UI thread after SPLASH_MILLIS.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                // Finishing removes the splash from the back stack, so Back from StartActivity
                // does not return here.
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
