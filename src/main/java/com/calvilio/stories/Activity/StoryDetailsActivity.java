/*
 * Fills the story screen from the extras story_title, story_desc, story_img and an optional
 * story_id, and wires each button to one private helper. Text size lives only in the textSize
 * field and is clamped on each change. Night mode is read from and written to AppPreferences under
 * night_mode, so it carries over to the next story. A font picked in FontPickerBottomSheet comes
 * back through onFontSelected. The TextToSpeech engine is created on the first speak tap and shut
 * down in onDestroy, and the view count result is only logged.
 */
package com.calvilio.stories.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvilio.stories.Interfaces.ServiceApi;
import com.calvilio.stories.R;
import com.calvilio.stories.Utils.AppPreferences;
import com.calvilio.stories.Utils.FontPickerBottomSheet;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.binding.StoryDetailBinding;
import com.calvilio.stories.model.StoryCountPojo;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One story: title, image and text from the intent extras, with font, text size, night mode, read
 * aloud and share. With a story_id, story.php counts the view.
 */
public class StoryDetailsActivity extends BaseActivity implements FontPickerBottomSheet.OnFontSelectedListener {
    /**
     * One key serves both the read in onCreate and the write in the mode toggle, so the saved mode
     * applies only while they match.
     */
    private static final String KEY_NIGHT_MODE = "night_mode";
    /**
     * Each press moves the size by 2sp within 12 to 30sp. From 16 it takes seven increases to
     * reach 30 and two decreases to reach 12.
     */
    private static final float TEXT_SIZE_STEP = 2f;
    private static final float MIN_TEXT_SIZE = 12f;
    private static final float MAX_TEXT_SIZE = 30f;

    private StoryDetailBinding binding;
    private AppPreferences preferences;
    private TextToSpeech textToSpeech;
    /**
     * Held in sp. The text view is not set from it until a size button is pressed, so the first
     * press gives 18 or 14.
     */
    private float textSize = 16f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_details);
        preferences = AppPreferences.getInstance(this);

        binding.storyTitle.setText(getIntent().getStringExtra("story_title"));
        binding.storyText.setText(getIntent().getStringExtra("story_desc"));
        String image = getIntent().getStringExtra("story_img");
        // Picasso rejects an empty path, so a missing or blank story_img leaves the image view
        // unchanged.
        if (image != null && !image.isEmpty()) {
            Picasso.with(this).load(image).into(binding.storyImage);
        }
        applyNightMode(preferences.getBoolean(KEY_NIGHT_MODE));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareStory();
            }
        });
        binding.fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is the listener, so the chosen path arrives in onFontSelected.
                new FontPickerBottomSheet(StoryDetailsActivity.this, StoryDetailsActivity.this).show(getSupportFragmentManager(), "font_picker");
            }
        });
        binding.fontIncreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextSize(textSize + TEXT_SIZE_STEP);
            }
        });
        binding.fontDecreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextSize(textSize - TEXT_SIZE_STEP);
            }
        });
        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mode is derived from the stored value rather than from the views, so
                // storage and screen change together.
                boolean nightMode = !preferences.getBoolean(KEY_NIGHT_MODE);
                preferences.putBoolean(KEY_NIGHT_MODE, nightMode);
                applyNightMode(nightMode);
            }
        });
        binding.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak();
            }
        });

        // hasExtra is also true when story_id was put as null, and then getUpdateCount is called
        // with null.
        if (getIntent().hasExtra("story_id")) {
            updateViewCount(getIntent().getStringExtra("story_id"));
        }
    }

    @Override
    public void onFontSelected(String path) {
        // path is an asset path; createFromAsset throws if no such font asset exists.
        binding.storyText.setTypeface(Typeface.createFromAsset(getAssets(), path));
    }

    private void setTextSize(float size) {
        // Example: at 30, 30 + 2 clamps to 30, and at 12, 12 - 2 clamps to 12. The clamped value
        // is kept, so the next step starts from it.
        textSize = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, size));
        binding.storyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void applyNightMode(boolean nightMode) {
        binding.storyLayout.setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
        binding.storyTitle.setTextColor(nightMode ? Color.WHITE : Color.BLACK);
        binding.storyText.setTextColor(nightMode ? Color.WHITE : Color.BLACK);
    }

    /**
     * The first tap reads the story text aloud; a tap while it is speaking stops it.
     */
    private void speak() {
        String text = binding.storyText.getText().toString();
        if (textToSpeech == null) {
            // The first tap only creates the engine, and speech starts in onInit on SUCCESS. If
            // init fails nothing is spoken, and later taps call speak on that same engine.
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // QUEUE_FLUSH drops anything queued, so reading starts from the top with
                        // the text captured when the tap happened.
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "story");
                    }
                }
            });
        } else if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "story");
        }
    }

    private void shareStory() {
        String title = binding.storyTitle.getText().toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + binding.storyText.getText());
        startActivity(Intent.createChooser(sharingIntent, "Share Story"));
    }

    private void updateViewCount(String storyId) {
        // A non-2xx reply also reaches onResponse with a null body, which is logged as the text
        // null.
        RetrofitClient.getRetrofit().create(ServiceApi.class).getUpdateCount(storyId).enqueue(new Callback<StoryCountPojo>() {
            @Override
            public void onResponse(Call<StoryCountPojo> call, Response<StoryCountPojo> response) {
                Log.e("STORY COUNT", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<StoryCountPojo> call, Throwable t) {
                Log.e("STORY COUNT", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The engine is null if speak was never tapped; shutdown frees the engine's connection.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
