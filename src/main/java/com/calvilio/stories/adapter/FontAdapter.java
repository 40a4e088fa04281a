/*
 * Binds FontListPojo entries into item_font rows, drawing each name in its own asset font.
 * Selection lives in each item's isSelected flag, which this adapter only reads. For the highlight
 * to move, the listener has to change the flags and notify the adapter.
 */
package com.calvilio.stories.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;
import com.calvilio.stories.model.FontListPojo;

import java.util.ArrayList;

/**
 * Each font's name drawn in that font; the selected one is highlighted. A tap hands the position
 * to the listener.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the owner's edits show after a notify call.
     */
    private ArrayList<FontListPojo> fonts;
    private FontSelectionListener listener;

    public FontAdapter(Context context, ArrayList<FontListPojo> fonts, FontSelectionListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FontListPojo font = fonts.get(position);
        holder.name.setText(font.getName());
        // getTypeface is used as an asset path, and a new Typeface is created on every bind.
        holder.name.setTypeface(Typeface.createFromAsset(context.getAssets(), font.getTypeface()));
        // The selected font gets the accent background and all others get white.
        holder.name.setBackgroundColor(context.getResources().getColor(font.isSelected() ? R.color.colorAccent : R.color.colorWhite));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, so it stays right after moves; it is NO_POSITION
                // (-1) while the row is being removed.
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public interface FontSelectionListener {
        void onItemSelected(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvFontName);
        }
    }
}
