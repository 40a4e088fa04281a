/*
 * Drives NavigationActivity under Robolectric against the server that TestSupport sets up. It
 * clicks drawer rows and bottom tabs, then checks which fragment fills R.id.contain, what the
 * toolbar says and which intent was started. Each click is followed by idling the main looper, so
 * fragment transactions and row layouts run before the checks. setUp switches on the drawer flags
 * and sets the ad frequency in RemoteConfigKeys before building the activity.
 */
package com.calvilio.stories.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.RemoteConfigKeys;
import com.calvilio.stories.fragments.BestStoriesFragment;
import com.calvilio.stories.fragments.CategoriesFragment;
import com.calvilio.stories.fragments.HomeFragment;
import com.calvilio.stories.fragments.StoryOfTheDayFragment;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    /**
     * The store path expected at the end of the rate intents and inside the share text.
     */
    private static final String STORE_PAGE = "details?id=com.calvilio.stories";
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        RemoteConfigKeys.adFrequency = "1";
        RemoteConfigKeys.drawerHomeEnabled = true;
        RemoteConfigKeys.drawerTodayStoryEnabled = true;
        RemoteConfigKeys.popularStoriesEnabled = true;
        RemoteConfigKeys.drawerCategoriesEnabled = true;
        TestSupport.useServer();
        // setup() runs create, start and resume, so the activity is on screen when each test
        // begins.
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndPages() {
        // Eight rows: four screens at positions 0 to 3 and four links at 4 to 7.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.navList)).getAdapter().getItemCount());

        // The order visits Popular, Today, Categories and then Home, so each click changes the
        // shown fragment and the test ends on Home.
        assertFragment(2, "Popular stories", BestStoriesFragment.class);
        assertFragment(1, "Story of the day", StoryOfTheDayFragment.class);
        assertFragment(3, "Categories", CategoriesFragment.class);
        assertFragment(0, "Home", HomeFragment.class);

        // From position 4 on, rows start an activity instead of swapping fragments.
        Intent privacy = clickEntry(4, "Privacy Policy");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy), privacy.getDataString());

        Intent rate = clickEntry(5, "Rate Us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith(STORE_PAGE));

        // The share row wraps a send intent in a chooser, so the text is read from the inner
        // EXTRA_INTENT.
        Intent share = clickEntry(6, "Share App");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Share App", share.getStringExtra(Intent.EXTRA_TITLE));
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/" + STORE_PAGE));

        Intent more = clickEntry(7, "More Apps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString(), more.getDataString().contains("search?q=pub:"));
    }

    @Test
    public void bottomTabsShowTheirScreens() {
        activity.findViewById(R.id.categoriesTab).performClick();
        // Idling lets the tab's fragment transaction commit before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CategoriesFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.contain).getClass());

        activity.findViewById(R.id.homeTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.contain).getClass());
        // The selected tab's label takes colorPrimary.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), ((TextView) activity.findViewById(R.id.homeTabText)).getCurrentTextColor());
    }

    @Test
    public void screensLeftBeforeTheirRequestsFailShowNoDialog() throws Exception {
        // Each of the four screens starts its load against this socket before it is closed. The
        // test then expects dialogs only for the screen still shown.
        ServerSocket silent = TestSupport.useSilentServer();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertFragment(1, "Story of the day", StoryOfTheDayFragment.class);
        assertFragment(2, "Popular stories", BestStoriesFragment.class);
        assertFragment(3, "Categories", CategoriesFragment.class);
        assertFragment(0, "Home", HomeFragment.class);
        silent.close();
        // Only the Home screen on view reports its two failed loads.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        // The pause and second idle give any late failure from the screens already left time to
        // show a dialog, so a count still at 2 shows that none did.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back does not finish the activity at once; it shows a confirm dialog first.
        activity.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.btnNo).performClick();
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog rather than showing the first one again.
        assertNotSame(first, dialog);
        dialog.findViewById(R.id.btnRateUs).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith(STORE_PAGE));
        // Rate Us starts the store page but leaves the dialog open; only Yes finishes the
        // activity.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** Clicks the drawer row at position, which must read title, and returns what it started. */
    private Intent clickEntry(int position, String title) {
        RecyclerView list = activity.findViewById(R.id.navList);
        // Scrolling first lays out the row; findViewHolderForAdapterPosition returns null for a
        // row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertEquals(title, ((TextView) row.itemView).getText().toString());
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, which is how assertFragment tells a screen swap
        // from a link.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertFragment(int position, String title, Class<? extends Fragment> expected) {
        assertNull(clickEntry(position, title));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.contain);
        // The fragment now in R.id.contain must be the expected class, and the toolbar title must
        // match the row's text.
        assertEquals(expected, shown.getClass());
        assertEquals(title, ((TextView) activity.findViewById(R.id.txt_toolbar_title)).getText().toString());
    }
}
