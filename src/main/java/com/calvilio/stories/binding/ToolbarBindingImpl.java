/*
 * Builds ToolbarBinding from a two-slot array: the Toolbar root in slot 0 and the title view found
 * by R.id.txt_toolbar_title in slot 1. It binds no data. When used as an included child, a
 * containing binding drives its cycle through invalidateAll and hasPendingBindings.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.calvilio.stories.R;

public class ToolbarBindingImpl extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.txt_toolbar_title, 1);
  }

  private long dirtyFlags = -1L;

  public ToolbarBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 2, includes, viewIdMap));
  }

  private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Toolbar) bindings[0]
      , (AppCompatTextView) bindings[1]
      );
    // toolbar is already assigned by the superclass, so its tag can be cleared here before
    // setRootTag.
    this.toolbar.setTag(null);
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
      // A nonzero flag makes hasPendingBindings true, which a containing binding also consults.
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
