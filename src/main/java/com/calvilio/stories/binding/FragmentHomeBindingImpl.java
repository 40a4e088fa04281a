/*
 * Finds fragment_home's views once: mapBindings fills six slots, slot 0 the NestedScrollView root
 * and 1 to 5 from viewIdMap. The constructor passes slots 1 to 5 to the base class in field order.
 * With no variables, the dirty flag only marks the first rebind, which executeBindings clears.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvilio.stories.R;

/**
 * Binds fragment_home, whose root is a NestedScrollView.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // The root NestedScrollView is slot 0 and ids fill slots 1 to 5.
    viewIdMap = new SparseIntArray();
    // Each slot number must match the index cast in the private constructor. A mismatch throws
    // ClassCastException or mixes up the two progress bars.
    viewIdMap.put(R.id.vpStorySlider, 1);
    viewIdMap.put(R.id.progressStory, 2);
    viewIdMap.put(R.id.tvEmpty, 3);
    viewIdMap.put(R.id.progressCategory, 4);
    viewIdMap.put(R.id.rvCategory, 5);
  }

  // views
  private final NestedScrollView rootLayout;

  /**
   * All bits stay set until invalidateAll sets it to 1, and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // 6 slots: the root plus the five ids.
    this(component, root, mapBindings(component, root, 6, includes, viewIdMap));
  }

  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ViewPager) bindings[1]
      , (ProgressBar) bindings[2]
      , (TextView) bindings[3]
      , (ProgressBar) bindings[4]
      , (RecyclerView) bindings[5]
      );
    this.rootLayout = (NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the rebind that clears it.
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
    return false;
  }
}
