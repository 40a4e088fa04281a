/*
 * Binds a layout made of a single LinearLayoutCompat root and exposes nothing beyond the
 * BaseSingleViewBinding type. With no includes and no viewIdMap, mapBindings fills a one-slot
 * array with the root only.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBindingImpl extends BaseSingleViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  // views
  private final LinearLayoutCompat linearLayout;

  private long dirtyFlags = -1L;

  public LinearLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // A null viewIdMap is enough here, because slot 0, the root, is found without any ID lookup.
    this(component, root, mapBindings(component, root, 1, includes, viewIdMap));
  }

  private LinearLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.linearLayout = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag so that only the binding set by setRootTag remains on it.
    this.linearLayout.setTag(null);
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
      // 0x1 marks pending work; executeBindings resets it to zero without touching the view.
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
