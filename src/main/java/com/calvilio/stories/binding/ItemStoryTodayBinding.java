/*
 * Gives typed access to one story-of-the-day row. The constructor resolves the root, image and
 * title once through mapBindings, and callers set the picture and text through the public fields.
 * With no binding variables, the dirty flag only tracks whether a rebind was requested, and
 * executeBindings just resets it to 0.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvilio.stories.R;

/**
 * Binds item_story_today, one row of the story-of-the-day list.
 */
public class ItemStoryTodayBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // The root LinearLayoutCompat is slot 0 and ids fill slots 1 to 2.
    viewIdMap = new SparseIntArray();
    // imgStory fills slot 1 and so the storyImage field; tvStoryTitle fills slot 2 and the
    // storyTitle field.
    viewIdMap.put(R.id.imgStory, 1);
    viewIdMap.put(R.id.tvStoryTitle, 2);
  }

  public final ImageView storyImage;

  public final TextView storyTitle;

  // views
  private final LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;

  public ItemStoryTodayBinding(androidx.databinding.DataBindingComponent component, View root) {
    // Three slots: index 0 for the root and 1 to 2 for the mapped ids. A higher slot in viewIdMap
    // would need a larger count here.
    this(component, root, mapBindings(component, root, 3, includes, viewIdMap));
  }

  private ItemStoryTodayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument, 0, is the number of observable fields this binding listens to, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.storyImage = (ImageView) bindings[1];
    this.storyTitle = (TextView) bindings[2];
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // True from invalidateAll until executeBindings runs and zeroes the flag.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
