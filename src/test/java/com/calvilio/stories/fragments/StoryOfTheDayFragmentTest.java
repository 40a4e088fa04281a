/*
 * Tests StoryOfTheDayFragment placed directly into NavigationActivity's contain container and
 * loaded from the local StoriesServer. show builds the activity, commits the fragment and waits
 * for three rows. assertShows then waits until the visible titles match and the adapter holds no
 * extra items. The tests cover refreshing through the SwipeRefreshLayout listener and opening a
 * tapped story. They also cover rebuilding the view without duplicates and a search whose results
 * replace the list.
 */
package com.calvilio.stories.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StoryDetailsActivity;
import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.RemoteConfigKeys;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StoryOfTheDayFragmentTest {
    /**
     * Both fields are set by show and read by titles and assertShows. list is looked up again
     * after the view is recreated.
     */
    private NavigationActivity activity;
    private RecyclerView list;

    /** Shows the fragment in the main screen and waits for the stand-in's three stories of the day. */
    private StoryOfTheDayFragment show() throws Exception {
        TestSupport.useServer();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        StoryOfTheDayFragment fragment = new StoryOfTheDayFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.contain, fragment).commitNow();
        list = activity.findViewById(R.id.rvStories);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        return fragment;
    }

    /**
     * Reads titles from laid-out child rows, not from adapter items, so only rows on screen are
     * seen.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvStoryTitle)).getText().toString());
        }
        return titles;
    }

    /** Waits for the rows to show exactly the expected titles, one row per adapter item. */
    private void assertShows(List<String> expected) throws Exception {
        // Checking the adapter count as well catches extra items that have no row on screen, which
        // the titles alone would miss.
        TestSupport.waitFor(() -> expected.equals(titles()) && list.getAdapter().getItemCount() == expected.size());
    }

    @Test
    public void showsTheStoriesOfTheDayAndOpensTheTappedOne() throws Exception {
        RemoteConfigKeys.storyDetailEnabled = true;
        show();
        assertShows(List.of("The Lost Coin", "The Tortoise's Shortcut", "The Bench by the River"));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        assertTrue(swipe.isEnabled());
        // The refresh listener is read from the private mListener field and called directly, and
        // the test waits until refreshing stops. Afterwards the same three stories must be shown,
        // not six.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        TestSupport.waitFor(() -> !swipe.isRefreshing());
        assertShows(List.of("The Lost Coin", "The Tortoise's Shortcut", "The Bench by the River"));

        // The second child is "The Tortoise's Shortcut", whose image is story14.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("The Tortoise's Shortcut", intent.getStringExtra("story_title"));
        assertTrue(intent.getStringExtra("story_img").endsWith("/images/story14.png"));
        assertTrue(intent.getStringExtra("story_desc").startsWith("A tortoise found a shortcut through the marsh"));
    }

    @Test
    public void aRecreatedViewShowsEachStoryOnce() throws Exception {
        StoryOfTheDayFragment fragment = show();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and attaching with commitNow recreates the view at once. list is then looked
        // up again, and imgLoader must be gone before the titles are compared.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        list = activity.findViewById(R.id.rvStories);
        TestSupport.waitFor(() -> activity.findViewById(R.id.imgLoader).getVisibility() == View.GONE);
        assertShows(List.of("The Lost Coin", "The Tortoise's Shortcut", "The Bench by the River"));
    }

    @Test
    public void searchKeepsOnlyTheMatchingStories() throws Exception {
        StoryOfTheDayFragment fragment = show();
        // While the search is pending, the emptied list leaves no row to tap.
        try (ServerSocket silent = TestSupport.useSilentServer()) {
            fragment.onQueryTextChange("COIN");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, list.getChildCount());
        }
        TestSupport.useServer();
        // Repeating the query against the live server must leave only "The Lost Coin".
        fragment.onQueryTextChange("COIN");
        assertShows(List.of("The Lost Coin"));
    }
}
