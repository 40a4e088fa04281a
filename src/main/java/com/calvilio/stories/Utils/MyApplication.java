/*
 * Sets up Firebase analytics, messaging and remote config once when the app process starts. It
 * subscribes the device to a topic named by a string resource. The static handles it creates are
 * read later by RemoteConfigFetcher.
 */
package com.calvilio.stories.Utils;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.calvilio.stories.R;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null only before the Application object is created.
     */
    public static FirebaseRemoteConfig remoteConfig;
    public static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseApp.initializeApp(this.getApplicationContext());
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // The topic name comes from the subscribe_name string resource, so every install with the
        // same resources joins the same topic.
        FirebaseMessaging.getInstance().subscribeToTopic(this.getString(R.string.subscribe_name));
        analytics.setAnalyticsCollectionEnabled(true);

        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 1000 seconds is about 16.7 minutes; within that window fetches reuse cached values
        // instead of calling the server.
        configBuilder.setMinimumFetchIntervalInSeconds(1000);
        FirebaseRemoteConfigSettings configSettings = configBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }
}
