/*
 * Holds the remote config parameter names and the mutable static values that RemoteConfigFetcher
 * overwrites after a successful fetch. The initial values below are what the app uses before that
 * fetch and whenever it fails.
 */
package com.calvilio.stories.Utils;

public class RemoteConfigKeys {

    /**
     * Each name must match the parameter key defined in the Firebase remote config template
     * exactly.
     */
    public static String KEY_GET_STARTED = "com_calvilio_stories_get_started";
    public static String KEY_DRAWER_TODAY_STORY = "com_calvilio_stories_drawer_today_story";
    public static String KEY_DRAWER_CATEGORIES = "com_calvilio_stories_drawer_categories";
    public static String KEY_POPULAR_STORIES = "com_calvilio_stories_popular_stories";
    public static String KEY_DRAWER_HOME = "com_calvilio_stories_drawer_home";
    public static String KEY_STORY_LIST = "com_calvilio_stories_story_list";
    public static String KEY_STORY_DETAIL = "com_calvilio_stories_story_detail";
    public static String KEY_AD_FREQ = "com_calvilio_stories_ad_freq";
    public static String KEY_AD_NETWORK = "com_calvilio_stories_ad_network";

    /**
     * Default "1" makes shouldShowAd pass on every draw, since any number mod 1 is 0.
     */
    public static String adFrequency = "1";
    public static String adNetwork = "1";
    /**
     * Every feature flag starts true, so all these features are on until a fetch says otherwise.
     */
    public static boolean getStartedEnabled = true;
    public static boolean drawerTodayStoryEnabled = true;
    public static boolean drawerCategoriesEnabled = true;
    public static boolean popularStoriesEnabled = true;
    public static boolean drawerHomeEnabled = true;
    public static boolean storyListEnabled = true;
    public static boolean storyDetailEnabled = true;


}
