/*
 * Builds each ViewPager page from item_home_slider when the pager asks for it, and removes it
 * again in destroyItem. The page's root view is the key object the pager keeps, which is why
 * isViewFromObject compares by identity.
 */
package com.calvilio.stories.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.calvilio.stories.R;
import com.calvilio.stories.binding.ItemHomeSliderBinding;
import com.calvilio.stories.model.StoryOfTheDayPojoItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Slider pages of the home screen, one story of the day each. A tap hands the page's position to
 * the listener.
 */
public class StoryPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<StoryOfTheDayPojoItem> stories;
    private StoryClickListener listener;

    public StoryPagerAdapter(Context context, ArrayList<StoryOfTheDayPojoItem> stories, StoryClickListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached, then added once by addView below, since the pager expects
        // instantiateItem to add the page itself.
        ItemHomeSliderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_slider, container, false);
        StoryOfTheDayPojoItem story = stories.get(position);
        binding.storyTitle.setText(story.getStoryTitle());
        Picasso.with(context).load(story.getStoryImage()).into(binding.storyImage);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured when the page was built. getItemPosition is not
                // overridden, so notifyDataSetChanged keeps existing pages and their captured
                // positions.
                listener.onStoryClick(position);
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page's root view itself.
        return view == object;
    }

    public interface StoryClickListener {
        void onStoryClick(int position);
    }
}
