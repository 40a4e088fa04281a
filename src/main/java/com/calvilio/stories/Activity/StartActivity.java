/*
 * Inflates activity_start through data binding and leaves the screen by one route, openNavigation.
 * That route is called either at once or from the interstitial's close callback.
 */
package com.calvilio.stories.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvilio.stories.R;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.RemoteConfigKeys;
import com.calvilio.stories.binding.StartAppBinding;

/**
 * Start screen: its text opens the main screen, through an interstitial when getStartedEnabled.
 */
public class StartActivity extends BaseActivity {
    private StartAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        binding.startAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is read at tap time, not in onCreate, so a value it gets after
                // onCreate still applies.
                if (RemoteConfigKeys.getStartedEnabled) {
                    InterstitialAdManager.getInstance().showAd(StartActivity.this, new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            // Navigation happens only in this callback, so after the tap the
                            // screen stays until the ad manager reports the ad closed.
                            openNavigation();
                        }
                    });
                } else {
                    openNavigation();
                }
            }
        });
    }

    /**
     * Finishing keeps StartActivity off the back stack, so Back from NavigationActivity does not
     * come back here.
     */
    private void openNavigation() {
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }
}
