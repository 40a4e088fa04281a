/*
 * Opens the popular stories screen the way a user would. It builds NavigationActivity, clicks the
 * drawer row reading "Popular stories" and expects BestStoriesFragment in the contain container.
 * Its list, filled from the local StoriesServer, must show three favourite titles in order.
 * Tapping the second title must start StoryDetailsActivity with that story's id, title, image path
 * and description. The RemoteConfigKeys flags are set before the activity is built.
 */
package com.calvilio.stories.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StoryDetailsActivity;
import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.RemoteConfigKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BestStoriesFragmentTest {
    /**
     * These are the expected titles in list order, and order matters because assertEquals compares
     * the lists element by element.
     */
    private static final List<String> FAVOURITES =
            Arrays.asList("The Honest Woodcutter", "The Owl Who Lost Her Hoot", "Two Paper Boats");

    @Test
    public void listsTheFavouritesAndOpensTheTappedStory() throws Exception {
        RemoteConfigKeys.adFrequency = "1";
        RemoteConfigKeys.popularStoriesEnabled = true;
        RemoteConfigKeys.storyDetailEnabled = true;
        TestSupport.useServer();
        NavigationActivity activity = openPopularStories();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.contain);
        assertTrue(shown instanceof BestStoriesFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.rvBestStories);
        // The list has no items until the server's answer arrives, so the test waits for the first
        // item.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(FAVOURITES, titles(list));

        // Position 1 is the second favourite, story id "13".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("The Owl Who Lost Her Hoot", intent.getStringExtra("story_title"));
        assertEquals("13", intent.getStringExtra("story_id"));
        assertTrue(intent.getStringExtra("story_img").endsWith("/images/story13.png"));
        assertTrue(intent.getStringExtra("story_desc").startsWith("A young owl woke one night"));
    }

    /**
     * The drawer row at adapter position 2 must read "Popular stories". The first idle lets the
     * drawer lay out rows so the view holder exists. The second lets the fragment change started
     * by the click go through.
     */
    private static NavigationActivity openPopularStories() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        RecyclerView drawer = activity.findViewById(R.id.navList);
        shadowOf(Looper.getMainLooper()).idle();
        TextView entry = (TextView) drawer.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Popular stories", entry.getText().toString());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so rows are bound. The loop expects every item to have a laid-out view holder,
     * because otherwise the lookup gives null.
     */
    private static List<String> titles(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvStoryTitle);
            titles.add(title.getText().toString());
        }
        return titles;
    }
}
