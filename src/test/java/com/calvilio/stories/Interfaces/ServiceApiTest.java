/*
 * Calls ServiceApi directly through the Retrofit instance from RetrofitClient, after
 * TestSupport.useServer points the base URL at the local StoriesServer. It registers a device and
 * checks that the reply echoes the token, then reads the app details and checks their version
 * string.
 */
package com.calvilio.stories.Interfaces;

import static org.junit.Assert.assertEquals;

import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.model.GetAppDetailsPojo;
import com.calvilio.stories.model.RegistrationPojo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceApiTest {
    @Test
    public void registersTheDeviceAndReadsTheAppDetails() throws Exception {
        TestSupport.useServer();
        ServiceApi api = RetrofitClient.getRetrofit().create(ServiceApi.class);

        RegistrationPojo registration = api.registerDevice("device-7", "token-7", "android").execute().body();
        assertEquals("1", registration.getStatus());
        // posts comes back as a raw list whose first entry is a map, hence the cast before reading
        // device_token.
        assertEquals("token-7", ((Map<?, ?>) registration.getPosts().get(0)).get("device_token"));

        GetAppDetailsPojo details = api.getAppDetails().execute().body();
        assertEquals("1", details.getStatus());
        assertEquals("1.0", details.getPosts().getAppVersion());
    }
}
