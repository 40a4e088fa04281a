/*
 * Holds fragment_categories' views, found once at construction. mapBindings walks the root into a
 * three-slot array and the private constructor casts each slot into its field. The layout has no
 * variables or expressions, so the dirty flag only records that a first rebind is pending, and
 * executeBindings just clears it.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;

/**
 * Binds fragment_categories: the category list and its progress bar.
 */
public class FragmentCategoriesBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // The root RelativeLayout is slot 0 and ids fill slots 1 to 2.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rvCategory, 1);
    viewIdMap.put(R.id.progressCategory, 2);
  }

  public final RecyclerView categoryList;

  public final ProgressBar categoryProgress;

  // views
  private final RelativeLayout rootLayout;

  /**
   * All bits stay set until the constructor's invalidateAll sets it to 1. executeBindings sets it
   * to 0, and pending bindings are reported while it is non-zero.
   */
  private long dirtyFlags = -1L;

  public FragmentCategoriesBinding(androidx.databinding.DataBindingComponent component, View root) {
    // 3 slots: the root plus the two ids in viewIdMap, so this count has to grow with the map.
    this(component, root, mapBindings(component, root, 3, includes, viewIdMap));
  }

  private FragmentCategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.categoryList = (RecyclerView) bindings[1];
    this.categoryProgress = (ProgressBar) bindings[2];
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
