/*
 * Tests HomeFragment inside NavigationActivity against the local StoriesServer. The fragment loads
 * a story slider and a category list, and loaded counts the home screen as ready only at exactly
 * three slides and four categories. setUp switches off storyDetailEnabled and storyListEnabled
 * before each test, and open builds the activity and finds both views. The tests cover slider
 * auto-advance and wrap, taps on a slide and on a category, and a category filter through
 * onQueryTextChange. They also cover rebuilding the fragment view without duplicates and retrying
 * both loads after they fail.
 */
package com.calvilio.stories.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StoryDetailsActivity;
import com.calvilio.stories.Activity.StoryListActivity;
import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.RemoteConfigKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * These views are set by open and must be looked up again after the fragment view is
     * recreated, because the old ones belong to the destroyed view.
     */
    private NavigationActivity activity;
    private ViewPager slider;
    private RecyclerView categories;

    @Before
    public void setUp() {
        RemoteConfigKeys.storyDetailEnabled = false;
        RemoteConfigKeys.storyListEnabled = false;
    }

    private void open() {
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        slider = activity.findViewById(R.id.vpStorySlider);
        categories = activity.findViewById(R.id.rvCategory);
    }

    /**
     * Exact sizes are required, so a repeated load that appended items would keep this false and
     * make waitFor time out.
     */
    private boolean loaded() {
        return slider.getAdapter().getCount() == 3 && categories.getAdapter().getItemCount() == 4;
    }

    @Test
    public void showsTheSliderAndCategoriesAndOpensThem() throws Exception {
        TestSupport.useServer();
        open();
        TestSupport.waitFor(this::loaded);
        // tvEmpty stays gone when categories were found.
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());

        // The slider moves on every 3 s and wraps after the last page.
        TestSupport.waitFor(() -> slider.getCurrentItem() == 1);
        // Jumping to the last page without animation means the next automatic step must wrap back
        // to page 0.
        slider.setCurrentItem(2, false);
        TestSupport.waitFor(() -> slider.getCurrentItem() == 0);

        // Only pages currently attached as children are searched. The one titled "The Lost Coin"
        // is clicked to start the details screen.
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tvSliderTitle)).getText().toString().equals("The Lost Coin")) {
                page.performClick();
            }
        }
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("The Lost Coin", details.getStringExtra("story_title"));
        assertEquals(true, details.getStringExtra("story_desc").startsWith("Mira found"));
        assertEquals(true, details.getStringExtra("story_img").endsWith("/images/story2.png"));

        // Position 1 is "Animal Stories", category id "2".
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("category_id"));
        assertEquals("Animal Stories", list.getStringExtra("title"));

        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contain);
        // The mixed-case query "fRIEND" must still match "Friendship Stories", leaving a single
        // row.
        home.onQueryTextChange("fRIEND");
        TestSupport.waitFor(() -> categories.getAdapter().getItemCount() == 1);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Friendship Stories", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void aRecreatedViewShowsEachStoryAndCategoryOnce() throws Exception {
        TestSupport.useServer();
        open();
        TestSupport.waitFor(this::loaded);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentById(R.id.contain);
        // Detaching and attaching with commitNow destroys and recreates the fragment view at once,
        // so the view lookups are repeated. The wait then needs both progress views gone and the
        // counts still at exactly 3 and 4.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        slider = activity.findViewById(R.id.vpStorySlider);
        categories = activity.findViewById(R.id.rvCategory);
        TestSupport.waitFor(() -> activity.findViewById(R.id.progressStory).getVisibility() == View.GONE
                && activity.findViewById(R.id.progressCategory).getVisibility() == View.GONE && loaded());
    }

    @Test
    public void failedLoadsOfferTryAgain() throws Exception {
        TestSupport.useDeadServer();
        open();
        // With nothing listening, the slider load and the category load each show a timeout
        // dialog, two in all. The server is switched back on before each positive button is
        // pressed, so both retries succeed.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        TestSupport.useServer();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals("Timeout please try again", shadowOf((AlertDialog) dialog).getMessage().toString());
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        TestSupport.waitFor(this::loaded);
    }
}
