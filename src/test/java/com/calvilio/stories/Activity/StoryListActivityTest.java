/*
 * Drives StoryListActivity under Robolectric against the StoriesServer that TestSupport starts.
 * The tests check paging, pull-to-refresh, opening a story, the back button, an empty category and
 * a failed load retried from its dialog. Each test opens the activity through open, which passes a
 * category id and title, builds the activity and then waits in loaded. The tests call
 * TestSupport.useServer or useDeadServer before open, so the list request made during setup goes
 * to the chosen address.
 */
package com.calvilio.stories.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.RemoteConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StoryListActivityTest {
    /**
     * The title extra is built from the id, so category "1" shows "Category 1" in the toolbar, as
     * the first test asserts.
     */
    private StoryListActivity open(String categoryId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryListActivity.class)
                .putExtra("category_id", categoryId).putExtra("title", "Category " + categoryId);
        StoryListActivity activity = Robolectric.buildActivity(StoryListActivity.class, intent).setup().get();
        loaded(activity);
        return activity;
    }

    /** Waits until the pending story_list request has been answered and the list laid out. */
    private static void loaded(StoryListActivity activity) throws Exception {
        // The progress view going GONE marks an answered request. The layout check makes sure view
        // holders exist before findViewHolderForAdapterPosition is used, because that call gives
        // null for rows not yet laid out.
        TestSupport.waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        TestSupport.waitFor(() -> !activity.findViewById(R.id.rvStoryList).isLayoutRequested());
    }

    /**
     * Reads the title from the row bound at the given adapter position. That row must be laid out,
     * or the view holder lookup returns null.
     */
    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvStoryTitle)).getText().toString();
    }

    @Test
    public void pagesRefreshesAndOpensStories() throws Exception {
        TestSupport.useServer();
        // Story details are switched on before opening, because the later row click is expected to
        // start StoryDetailsActivity.
        RemoteConfigKeys.storyDetailEnabled = true;
        StoryListActivity activity = open("1");
        RecyclerView list = activity.findViewById(R.id.rvStoryList);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        View progress = activity.findViewById(R.id.progress);
        assertEquals("Category 1", ((TextView) activity.findViewById(R.id.txt_toolbar_title)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("The Honest Woodcutter", title(list, 0));

        // Scrolling far past the end asks for the next page. The progress view shows while that
        // page loads, and afterwards the list grows from 10 to 12 items.
        list.scrollBy(0, 100_000);
        assertEquals(View.VISIBLE, progress.getVisibility());
        loaded(activity);
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling to the end again leaves the progress view gone, so no further page is
        // requested after the 12th item.
        list.scrollBy(0, 100_000);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("The Quiet Bell", title(list, 10));
        // Swipe-to-refresh stays disabled while the list is scrolled away from the top.
        assertFalse(swipe.isEnabled());

        // Position 10 is the first item of the second page. Its click must carry title, id "11",
        // image path and description into the details intent.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("The Quiet Bell", details.getStringExtra("story_title"));
        assertEquals("11", details.getStringExtra("story_id"));
        assertTrue(details.getStringExtra("story_img").endsWith("/images/story11.png"));
        assertTrue(details.getStringExtra("story_desc").startsWith("The smallest bell in the tower"));

        // Once the list is back at the top, swipe is enabled again. The refresh listener is read
        // from the private mListener field and called directly, which starts a refresh without a
        // touch gesture. Afterwards only the first page of 10 remains.
        list.scrollBy(0, -100_000);
        assertTrue(swipe.isEnabled());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        loaded(activity);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("The Honest Woodcutter", title(list, 0));

        // The toolbar back button finishes the activity.
        activity.findViewById(R.id.ic_toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCategoryShowsErrorAndFailureOffersTryAgain() throws Exception {
        TestSupport.useServer();
        // Category "4" has no stories, so the error layout shows and the list is hidden.
        StoryListActivity empty = open("4");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llError).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvStoryList).getVisibility());

        // With nothing listening, the load fails and an AlertDialog shows the timeout message. The
        // server is switched back on before the positive button is pressed, so the retry loads the
        // first 10 stories and the list becomes visible.
        TestSupport.useDeadServer();
        StoryListActivity failing = open("1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Timeout please try again", shadowOf(dialog).getMessage().toString());
        TestSupport.useServer();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        loaded(failing);
        assertFalse(dialog.isShowing());
        RecyclerView list = failing.findViewById(R.id.rvStoryList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("The Honest Woodcutter", title(list, 0));
    }
}
