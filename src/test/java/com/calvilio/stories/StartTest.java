/*
 * Walks the launch path. The launcher activity named in the manifest is started, and the main
 * looper runs three seconds forward. The activity it then started must be StartActivity, and the
 * launcher itself must be finishing. Tapping tvStartApp has to start NavigationActivity, whose
 * contain container must hold HomeFragment.
 */
package com.calvilio.stories;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StartActivity;
import com.calvilio.stories.fragments.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherLeadsThroughTheStartScreenToHome() throws Exception {
        TestSupport.useServer();
        Activity splash = TestSupport.launch();
        // Advancing the looper clock by three seconds lets delayed work posted on the main thread
        // run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StartActivity start = TestSupport.next(splash, StartActivity.class);
        assertTrue(splash.isFinishing());

        start.findViewById(R.id.tvStartApp).performClick();
        NavigationActivity navigation = TestSupport.next(start, NavigationActivity.class);
        assertTrue(navigation.getSupportFragmentManager().findFragmentById(R.id.contain) instanceof HomeFragment);
    }
}
