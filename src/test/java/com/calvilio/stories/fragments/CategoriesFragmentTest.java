/*
 * Reaches CategoriesFragment through the drawer row at position 3 of NavigationActivity, with
 * drawerCategoriesEnabled and storyListEnabled switched on beforehand. Once the server's
 * categories arrive, all four names must appear in order. Tapping "Friendship Stories" must then
 * start StoryListActivity with category id "3" and that name as the title.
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
import com.calvilio.stories.Activity.StoryListActivity;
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
public class CategoriesFragmentTest {
    @Test
    public void listsEveryCategoryAndOpensTheTappedOne() throws Exception {
        RemoteConfigKeys.adFrequency = "1";
        RemoteConfigKeys.drawerCategoriesEnabled = true;
        RemoteConfigKeys.storyListEnabled = true;
        TestSupport.useServer();
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        RecyclerView drawer = activity.findViewById(R.id.navList);
        // Idling lets the drawer bind its rows before the view holder at position 3 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView entry = (TextView) drawer.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Categories", entry.getText().toString());
        entry.performClick();
        // A second idle lets the fragment change started by the click take effect before the
        // contain container is read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.contain);
        assertTrue(shown instanceof CategoriesFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.rvCategory);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // Each category row's item view is itself the TextView that holds the name.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        assertEquals(Arrays.asList("Moral Stories", "Animal Stories", "Friendship Stories", "Kings and Queens"), names);

        // Position 2 is the third category, which carries id "3".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("category_id"));
        assertEquals("Friendship Stories", intent.getStringExtra("title"));
    }
}
