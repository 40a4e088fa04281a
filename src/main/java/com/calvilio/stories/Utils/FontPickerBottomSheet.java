/*
 * Shows a bottom sheet with a three-column grid of bundled fonts and reports the chosen font's
 * typeface string to a caller-supplied listener. setupDialog inflates the layout and wires the
 * sheet's behavior, then onStart builds the adapter and fills the list. Taps come back through
 * onItemSelected, which keeps at most one entry marked as selected in the list shared with the
 * adapter. The Save button looks for that marked entry and either dismisses the sheet and calls
 * the listener, or shows a toast when nothing is chosen.
 */
package com.calvilio.stories.Utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvilio.stories.R;
import com.calvilio.stories.adapter.FontAdapter;
import com.calvilio.stories.binding.FontSettingsBinding;
import com.calvilio.stories.model.FontListPojo;

import java.util.ArrayList;

public class FontPickerBottomSheet extends BottomSheetDialogFragment implements FontAdapter.FontSelectionListener {

    /**
     * Receives the chosen typeface string once Save finds a selection.
     */
    private OnFontSelectedListener listener;
    /**
     * This same list object is handed to the adapter, and selection flags are set on its entries
     * here before notifyDataSetChanged redraws the grid.
     */
    private ArrayList<FontListPojo> fontList = new ArrayList<>();
    private Context context;
    private FontAdapter adapter;
    private FontSettingsBinding binding;
    /**
     * Starts empty so that pressing Save with no font marked takes the toast branch.
     */
    private String selectedTypeface = "";

    public FontPickerBottomSheet(Context context, OnFontSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Clears first because onStart can run again when the sheet becomes visible again, and
     * refilling without the clear would list each font twice; the adapter must already exist,
     * which is why setupRecyclerView runs first.
     */
    private void loadFontList() {
        fontList.clear();
        fontList.add(new FontListPojo("Lato Medium", "fonts/lato_medium.ttf"));
        fontList.add(new FontListPojo("Lato SemiBold", "fonts/lato_semibold.ttf"));
        fontList.add(new FontListPojo("Raleway", "fonts/raleway_regular.ttf"));
        fontList.add(new FontListPojo("Raleway SemiBold", "fonts/raleway_semibold.ttf"));
        fontList.add(new FontListPojo("Avenir", "fonts/avenir_regular.ttf"));
        fontList.add(new FontListPojo("Avenir Medium", "fonts/avenir_medium.ttf"));


        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        binding.fontList.setHasFixedSize(false);
        // Three columns, so the six fonts fill two rows.
        binding.fontList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new FontAdapter(context, fontList, this);
        binding.fontList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This order matters: loadFontList calls notifyDataSetChanged on the adapter that
        // setupRecyclerView creates.
        setupRecyclerView();
        loadFontList();
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first marked entry wins; onItemSelected ensures no more than one is marked.
                for (int i = 0; i < fontList.size(); i++) {
                    if (fontList.get(i).isSelected()) {
                        selectedTypeface = fontList.get(i).getTypeface();
                        break;
                    }
                }
                // The sheet is dismissed before the listener runs, so the caller acts after the
                // sheet has started closing.
                if (selectedTypeface != null && !selectedTypeface.equalsIgnoreCase("")) {
                    dismiss();
                    Log.e("PATH ", selectedTypeface);
                    listener.onFontSelected(selectedTypeface);
                } else {
                    Toast.makeText(context, "Select Font Please...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // setupDialog runs before onStart, so binding is set by the time onStart uses it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.story_details_bottom_sheet, null, false);

        dialog.setContentView(binding.getRoot());

        // The parent of the inflated root is the sheet container, whose CoordinatorLayout params
        // carry the BottomSheetBehavior.
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
        }
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // When the user swipes the sheet fully away, dismiss removes the fragment too,
                    // not just the hidden view.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }
            };


    @Override
    public void onItemSelected(int position) {
        // For example, tapping position 2 marks entry 2 and the loop clears every other entry, so
        // a single font stays selected.
        fontList.get(position).setSelected(true);
        for (int i = 0; i < fontList.size(); i++) {
            if (i != position) {
                fontList.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String path);
    }
}
