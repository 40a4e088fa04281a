/*
 * Builds StoryDetailBinding from a seventeen-slot array. viewIdMap places sixteen views with IDs
 * in slots 1 to 16, and the RelativeLayout root sits in slot 0, kept privately as rootLayout. The
 * private constructor casts each slot to the type the base constructor expects. No data is bound
 * afterward, so the only runtime state is dirtyFlags.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvilio.stories.R;

public class StoryDetailBindingImpl extends StoryDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Each ID gets its own slot. For example, R.id.tvStoryTitle at 9 becomes storyTitle, and
    // R.id.tvStory at 14 becomes storyText.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.ic_toolbar_back, 2);
    viewIdMap.put(R.id.txt_toolbar_title, 3);
    viewIdMap.put(R.id.imgFont, 4);
    viewIdMap.put(R.id.imgFontpositive, 5);
    viewIdMap.put(R.id.imgFontNegative, 6);
    viewIdMap.put(R.id.imgMode, 7);
    viewIdMap.put(R.id.imgSpeak, 8);
    viewIdMap.put(R.id.tvStoryTitle, 9);
    viewIdMap.put(R.id.layout_banner, 10);
    viewIdMap.put(R.id.cardImgStory, 11);
    viewIdMap.put(R.id.imgStory, 12);
    viewIdMap.put(R.id.layoutStory, 13);
    viewIdMap.put(R.id.tvStory, 14);
    viewIdMap.put(R.id.adplaceholderr, 15);
    viewIdMap.put(R.id.fabShare, 16);
  }

  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public StoryDetailBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // 17 covers the root at 0 plus the highest mapped slot, 16.
    this(component, root, mapBindings(component, root, 17, includes, viewIdMap));
  }

  private StoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base parameter order, not slot order. Slots 4, 6 and 5 feed fontButton,
    // fontDecreaseButton and fontIncreaseButton, so reordering either list without the other binds
    // the wrong image view.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[15]
      , (CardView) bindings[11]
      , (FloatingActionButton) bindings[16]
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[4]
      , (AppCompatImageView) bindings[6]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[7]
      , (AppCompatImageView) bindings[8]
      , (AppCompatImageView) bindings[12]
      , (RelativeLayout) bindings[10]
      , (LinearLayoutCompat) bindings[13]
      , (Toolbar) bindings[1]
      , (AppCompatTextView) bindings[14]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[3]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's layout tag before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 0x1 and schedules the first executeBindings, which only clears the
    // flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and discarded.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field ever asks for a rebind.
    return false;
  }
}
