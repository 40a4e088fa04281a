/*
 * Opens StoryDetailsActivity under Robolectric with intents built by story() and checks what a
 * reader can do there. The tests cover the shown title, text and image, the view count rising on
 * the test server, font choice, text size limits, night mode, sharing and speech.
 * viewCountOfStory3 queries the same server synchronously through ServiceApi, so the first test
 * can compare the count before and after the screen opens.
 */
package com.calvilio.stories.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.Interfaces.ServiceApi;
import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;
import com.calvilio.stories.Utils.AppPreferences;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.model.BestStriesPojoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryDetailsActivityTest {
    private String imageUrl;

    @Before
    public void setUp() throws Exception {
        // Example: a base URL of <host>/storyapp/webservices/ becomes <host>/images/story3.png, an
        // image on the same test server.
        imageUrl = TestSupport.useServer().baseUrl().replace("/storyapp/webservices/", "/images/story3.png");
        // Resets the stored mode to day, so a night mode saved by an earlier test cannot change
        // the colours checked here.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("night_mode", false);
    }

    private Intent story() {
        // Carries no story_id. The first test adds one and the second leaves it out.
        return new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("story_title", "The Lost Coin").putExtra("story_desc", "Mira found a coin.")
                .putExtra("story_img", imageUrl);
    }

    private StoryDetailsActivity open(Intent intent) {
        return Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
    }

    private int viewCountOfStory3() throws Exception {
        // storyList("1", "1") runs on the calling thread through execute(), so the count is
        // current when returned.
        for (BestStriesPojoItem story : RetrofitClient.getRetrofit().create(ServiceApi.class).storyList("1", "1").execute().body().getPosts()) {
            if (story.getStoryId().equals("3")) {
                return Integer.parseInt(story.getViewCount());
            }
        }
        // Fails the test if the server list no longer contains story 3.
        throw new AssertionError("story 3 missing");
    }

    @Test
    public void showsTheStoryCountsTheViewAndAppliesAPickedFont() throws Exception {
        int views = viewCountOfStory3();
        StoryDetailsActivity activity = open(story().putExtra("story_id", "3"));
        TextView text = activity.findViewById(R.id.tvStory);
        assertEquals("The Lost Coin", ((TextView) activity.findViewById(R.id.tvStoryTitle)).getText().toString());
        assertEquals("Mira found a coin.", text.getText().toString());
        // The image arrives asynchronously, so the test polls until the view holds a drawable.
        TestSupport.waitFor(() -> ((android.widget.ImageView) activity.findViewById(R.id.imgStory)).getDrawable() != null);
        // Opening the screen must raise story 3's count by exactly one; polling allows for the
        // request finishing later.
        TestSupport.waitFor(() -> {
            try {
                return viewCountOfStory3() == views + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        Typeface before = text.getTypeface();
        activity.findViewById(R.id.imgFont).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Saving with no font picked shows a toast and keeps the sheet open.
        sheet.findViewById(R.id.btnSave).performClick();
        assertEquals("Select Font Please...", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        RecyclerView fonts = sheet.findViewById(R.id.rvFontList);
        // Six fonts are offered and position 2 is picked. The final check is only that the text's
        // typeface object changed.
        assertEquals(6, fonts.getAdapter().getItemCount());
        fonts.findViewHolderForAdapterPosition(2).itemView.performClick();
        sheet.findViewById(R.id.btnSave).performClick();
        TestSupport.waitFor(() -> !sheet.isShowing());
        assertNotSame(before, text.getTypeface());
    }

    @Test
    public void changesSizeModeAndSharesAndSpeaks() throws Exception {
        StoryDetailsActivity activity = open(story());
        TextView text = activity.findViewById(R.id.tvStory);
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.imgFontpositive).performClick();
        }
        // getTextSize is in pixels; dividing by scaledDensity gives sp, compared within 0.01. Ten
        // increases end at 30 sp and twenty decreases at 12 sp.
        assertEquals(30f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.imgFontNegative).performClick();
        }
        assertEquals(12f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        activity.findViewById(R.id.imgMode).performClick();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // A fresh activity keeps night mode, with a black background and white text.
        StoryDetailsActivity reopened = open(story());
        assertEquals(Color.BLACK, ((ColorDrawable) reopened.findViewById(R.id.layoutStory).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) reopened.findViewById(R.id.tvStory)).getCurrentTextColor());

        activity.findViewById(R.id.fabShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text inside the chooser begins with the story title.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("The Lost Coin"));

        activity.findViewById(R.id.imgSpeak).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test calls the shadow's init listener with SUCCESS by hand, after which the story
        // text is expected as the last spoken text.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Mira found a coin.", shadowOf(speech).getLastSpokenText());
    }
}
