/*
 * Checks RemoteConfigFetcher.fetchRemoteConfig with parameter values from a temporary properties
 * file named in the firebase.remoteconfig.file system property. The keys are reset to their
 * defaults before the fetch. Afterwards adFrequency must become "3" and getStartedEnabled false,
 * as the file says. storyDetailEnabled is absent from the file, so it must stay true.
 */
package com.calvilio.stories.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvilio.stories.Activity.BaseActivity;
import com.calvilio.stories.TestSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetcherTest {
    @Test
    public void fetchedValuesLandInTheKeysAndMissingKeysKeepTheirDefaults() throws Exception {
        File parameters = File.createTempFile("remote_config", ".properties");
        Files.writeString(parameters.toPath(), "com_calvilio_stories_ad_freq=3\ncom_calvilio_stories_get_started=false\n");
        System.setProperty("firebase.remoteconfig.file", parameters.getPath());
        RemoteConfigKeys.adFrequency = "1";
        RemoteConfigKeys.getStartedEnabled = true;
        RemoteConfigKeys.storyDetailEnabled = true;
        // The finally block clears the property, deletes the file and restores the two changed
        // statics. Later tests in the same JVM then see the defaults even when an assertion fails.
        try {
            Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
            RemoteConfigFetcher.fetchRemoteConfig(activity);
            // The looper is idled until adFrequency turns "3". Only then are the other keys read,
            // since they are expected to change in the same fetch.
            TestSupport.waitFor(() -> RemoteConfigKeys.adFrequency.equals("3"));
            assertFalse(RemoteConfigKeys.getStartedEnabled);
            assertTrue(RemoteConfigKeys.storyDetailEnabled);
        } finally {
            System.clearProperty("firebase.remoteconfig.file");
            parameters.delete();
            RemoteConfigKeys.adFrequency = "1";
            RemoteConfigKeys.getStartedEnabled = true;
        }
    }
}
