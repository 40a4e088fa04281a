/*
 * Builds FontSettingsBinding from an inflated tree by mapping four view IDs into slots 1 to 4 of a
 * five-slot array, with the CoordinatorLayout root in slot 0. It binds no data, so its cycle only
 * sets and clears dirtyFlags.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;

public class FontSettingsBindingImpl extends FontSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // For example, R.id.btnSave maps to 4, so that view becomes bindings[4] and, through the base
    // constructor, saveButton. R.id.rvFontList maps to 2 and becomes fontList.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.llSelectFont, 1);
    viewIdMap.put(R.id.rvFontList, 2);
    viewIdMap.put(R.id.btnNormalStyle, 3);
    viewIdMap.put(R.id.btnSave, 4);
  }

  private long dirtyFlags = -1L;

  public FontSettingsBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // Five slots cover index 0 for the root plus the four mapped IDs.
    this(component, root, mapBindings(component, root, 5, includes, viewIdMap));
  }

  private FontSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[4]
      , (CoordinatorLayout) bindings[0]
      , (LinearLayoutCompat) bindings[1]
      , (RecyclerView) bindings[2]
      );
    // Clears the root's layout tag before setRootTag attaches this binding to it.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x1 and schedules the first executeBindings.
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
    // Every variable id is reported as accepted, yet none is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
