/*
 * Renders BestStriesPojoItem entries into item_story_list rows with Picasso images. A tap returns
 * the live adapter position together with the title captured when the row was bound.
 */
package com.calvilio.stories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;
import com.calvilio.stories.model.BestStriesPojoItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Story rows with title, short description and image. A tap hands the position and the title to
 * the listener.
 */
public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the owner must notify the adapter after changing it.
     */
    private ArrayList<BestStriesPojoItem> stories;
    private OnStoryClickListener listener;

    public StoryListAdapter(Context context, ArrayList<BestStriesPojoItem> stories, OnStoryClickListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BestStriesPojoItem story = stories.get(position);
        holder.title.setText(story.getStoryTitle());
        holder.description.setText(story.getShortDescription());
        // Picasso cancels the earlier request on a recycled ImageView, so a reused row does not
        // end up with the previous story's image.
        Picasso.with(context).load(story.getStoryImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the one bound to this row and the position is read now. They refer
                // to the same item unless the list changed without a rebind.
                listener.onItemClick(holder.getAdapterPosition(), story.getStoryTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public interface OnStoryClickListener {
        /**
         * position can be NO_POSITION (-1) if the row is being removed.
         */
        void onItemClick(int position, String title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvStoryTitle);
            description = itemView.findViewById(R.id.tvStoryDesc);
            image = itemView.findViewById(R.id.imgStory);
        }
    }
}
