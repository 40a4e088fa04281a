/*
 * Finds fragment_story_of_day's views once: mapBindings fills six slots, slot 0 the RelativeLayout
 * root and 1 to 5 from viewIdMap. The private constructor casts slots 1 to 5 and passes them to
 * the base class. No variables exist, so the dirty flag only marks the first rebind, which
 * executeBindings clears.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvilio.stories.R;

/**
 * Binds fragment_story_of_day, whose root is a RelativeLayout.
 */
public class FragmentStoryOfDayBindingImpl extends FragmentStoryOfDayBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // The root RelativeLayout is slot 0 and ids fill slots 1 to 5.
    viewIdMap = new SparseIntArray();
    // Each slot number must match the cast in the private constructor, or building the binding
    // throws ClassCastException.
    viewIdMap.put(R.id.swipeRefreshLayout, 1);
    viewIdMap.put(R.id.llContent, 2);
    viewIdMap.put(R.id.rvStories, 3);
    viewIdMap.put(R.id.imgLoader, 4);
    viewIdMap.put(R.id.tvNoData, 5);
  }

  // views
  private final RelativeLayout rootLayout;

  /**
   * All bits stay set until invalidateAll sets it to 1, and it is 0 after executeBindings.
   */
  private long dirtyFlags = -1L;

  public FragmentStoryOfDayBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // 6 slots: the root plus the five ids.
    this(component, root, mapBindings(component, root, 6, includes, viewIdMap));
  }

  private FragmentStoryOfDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (SwipeRefreshLayout) bindings[1]
      , (LinearLayoutCompat) bindings[2]
      , (RecyclerView) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[5]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag then ties this binding to
    // root.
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
    // Nothing is observed, so no field change asks for a rebind.
    return false;
  }
}
