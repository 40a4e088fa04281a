/*
 * Inflates item_nav rows, one NavigationItem title each, and reports taps by adapter position; it
 * keeps no selection state.
 */
package com.calvilio.stories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;
import com.calvilio.stories.model.NavigationItem;

import java.util.ArrayList;

/**
 * Drawer entries, one title a row. A tap hands the row's position to the listener.
 */
public class NavItemAdapter extends RecyclerView.Adapter<NavItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller, who must call a notify method after changing it for rows to update.
     */
    private ArrayList<NavigationItem> navItems;
    private NavItemClickListener listener;

    public NavItemAdapter(Context context, ArrayList<NavigationItem> navItems, NavItemClickListener listener) {
        this.context = context;
        this.navItems = navItems;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(navItems.get(position).getNav_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at bind, so it stays right after items
                // move. During removal it is NO_POSITION (-1) and is passed on as is.
                listener.onNavItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    public interface NavItemClickListener {
        /**
         * index is an adapter position into the list given to the constructor.
         */
        void onNavItemClicked(int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtNavTitle);
        }
    }
}
