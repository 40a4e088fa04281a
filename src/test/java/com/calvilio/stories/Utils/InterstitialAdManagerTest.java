/*
 * Checks that InterstitialAdManager.shouldShowAd follows RemoteConfigKeys.adFrequency, and that
 * showAd calls its close listener on each call. The manager is a singleton initialised with a
 * BaseActivity. adFrequency is a static string, so tearDown sets it back to "1" for other tests.
 */
package com.calvilio.stories.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvilio.stories.Activity.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    @After
    public void tearDown() {
        RemoteConfigKeys.adFrequency = "1";
    }

    @Test
    public void adsFollowTheFrequencyAndShowAdAlwaysEndsInTheListener() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        InterstitialAdManager.getInstance().init(activity);
        int[] closed = {0};
        int due = 0;

        RemoteConfigKeys.adFrequency = "1";
        for (int i = 0; i < 20; i++) {
            due += InterstitialAdManager.shouldShowAd() ? 1 : 0;
            InterstitialAdManager.getInstance().showAd(activity, () -> closed[0]++);
        }
        // With frequency "1", all 20 calls are due.
        assertEquals(20, due);

        RemoteConfigKeys.adFrequency = "21";
        due = 0;
        for (int i = 0; i < 100; i++) {
            due += InterstitialAdManager.shouldShowAd() ? 1 : 0;
            InterstitialAdManager.getInstance().showAd(activity, () -> closed[0]++);
        }
        // With "21", fewer than half of 100 calls are due. closed reaches 120, one for each showAd
        // call across both loops, whether an ad was due or not.
        assertTrue(due < 50);
        assertEquals(120, closed[0]);
    }
}
