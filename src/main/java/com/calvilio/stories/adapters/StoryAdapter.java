/*
 * Binds StoryOfTheDayPojoItem entries into item_story_today through generated data binding,
 * keeping each binding in its holder so views are not looked up again. Taps report the position
 * with a null story id. A listener that needs the story has to find it by position.
 */
package com.calvilio.stories.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;
import com.calvilio.stories.binding.ItemStoryTodayBinding;
import com.calvilio.stories.model.StoryOfTheDayPojoItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Story-of-the-day rows on item_story_today. Those stories carry no story_id, so a tap hands the
 * position and a null id to the listener.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<StoryOfTheDayPojoItem> stories;
    private StoryItemListener listener;

    public StoryAdapter(Context context, ArrayList<StoryOfTheDayPojoItem> stories, StoryItemListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself, and a view that
        // already has a parent would make that add throw.
        ItemStoryTodayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_story_today, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoryOfTheDayPojoItem story = stories.get(position);
        holder.binding.storyTitle.setText(story.getStoryTitle());
        // Picasso cancels any earlier load into this ImageView, so a recycled row shows its own
        // story's image.
        Picasso.with(context).load(story.getStoryImage()).into(holder.binding.storyImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always null here.
                listener.onStoryClick(holder.getAdapterPosition(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public interface StoryItemListener {
        void onStoryClick(int position, String storyId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder reaches storyTitle and storyImage through this binding.
         */
        final ItemStoryTodayBinding binding;

        ViewHolder(ItemStoryTodayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
