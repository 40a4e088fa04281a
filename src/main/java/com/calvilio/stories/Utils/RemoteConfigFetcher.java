/*
 * Fetches Firebase remote config and copies each known parameter into the static fields of
 * RemoteConfigKeys, where the rest of the app reads them, for example InterstitialAdManager
 * reading adFrequency. MyApplication must have created remoteConfig before this runs. Until a
 * fetch succeeds, or when one fails, the fields keep their earlier values, which start as the
 * defaults in RemoteConfigKeys.
 */
package com.calvilio.stories.Utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RemoteConfigFetcher {

    /**
     * fetch(1000) accepts cached values up to 1000 seconds old, so calling this often does not hit
     * the server each time.
     */
    public static void fetchRemoteConfig(Activity activity) {
        // Fetch remote config values from Firebase
        MyApplication.remoteConfig.fetch(1000)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // An unsuccessful fetch changes no field.
                        if (task.isSuccessful()) {
                            MyApplication.remoteConfig.activate();
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_AD_FREQ) != null) {
                                String data = MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_AD_FREQ);
                                // Stored as text and parsed by InterstitialAdManager.shouldShowAd,
                                // so the remote value must be a positive integer written as text.
                                RemoteConfigKeys.adFrequency = data;
                                Log.e("Ad Freq ", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_AD_NETWORK) != null) {
                                String data = MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_AD_NETWORK);
                                // Stored as text exactly as received; nothing in these files reads
                                // it.
                                RemoteConfigKeys.adNetwork = data;
                                Log.e("Ad Netword ", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_GET_STARTED) != null) {
                                // getBoolean yields false for a key missing from the remote
                                // template, so a missing key turns a flag off even though its
                                // local default is true.
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_GET_STARTED);
                                RemoteConfigKeys.getStartedEnabled = data;
                                Log.e("Get Started ", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_DRAWER_TODAY_STORY) != null) {
                                // The same pattern applies to each remaining flag: read as a
                                // boolean and written to its matching field in RemoteConfigKeys.
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_DRAWER_TODAY_STORY);
                                RemoteConfigKeys.drawerTodayStoryEnabled = data;
                                Log.e("Drawer - Today Story", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_DRAWER_CATEGORIES) != null) {
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_DRAWER_CATEGORIES);
                                RemoteConfigKeys.drawerCategoriesEnabled = data;
                                Log.e("Drawer - Categories", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_POPULAR_STORIES) != null) {
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_POPULAR_STORIES);
                                RemoteConfigKeys.popularStoriesEnabled = data;
                                Log.e("Start Workout", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_DRAWER_HOME) != null) {
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_DRAWER_HOME);
                                RemoteConfigKeys.drawerHomeEnabled = data;
                                Log.e("Drawer - Home", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_STORY_LIST) != null) {
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_STORY_LIST);
                                RemoteConfigKeys.storyListEnabled = data;
                                Log.e("Workout Done", String.valueOf(data));
                            }
                            if (MyApplication.remoteConfig.getString(RemoteConfigKeys.KEY_STORY_DETAIL) != null) {
                                boolean data = MyApplication.remoteConfig.getBoolean(RemoteConfigKeys.KEY_STORY_DETAIL);
                                RemoteConfigKeys.storyDetailEnabled = data;
                                Log.e("Workout Done", String.valueOf(data));
                            }

                        }
                    }
                });
    }
}
