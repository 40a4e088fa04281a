/*
 * Shows StoeyCategoryPojoItem names in item_category rows and reports which category was tapped,
 * by adapter position and by id.
 */
package com.calvilio.stories.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;
import com.calvilio.stories.model.StoeyCategoryPojoItem;

import java.util.ArrayList;

/**
 * Category rows, one name each. A tap hands the position and the category's id to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the owner must notify the adapter after changing it.
     */
    private ArrayList<StoeyCategoryPojoItem> categories;
    private CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<StoeyCategoryPojoItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoeyCategoryPojoItem category = categories.get(position);
        holder.name.setText(category.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the item bound to this row, so it stays usable even when the
                // position read here is NO_POSITION (-1) during removal.
                listener.onCategoryClick(holder.getAdapterPosition(), category.getCategoryId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface CategoryClickListener {
        /**
         * id is the string from getCategoryId, passed unchanged.
         */
        void onCategoryClick(int position, String id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvCategoryName);
        }
    }
}
