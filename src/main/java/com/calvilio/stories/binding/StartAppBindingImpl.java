/*
 * Builds StartAppBinding from a three-slot array: the LinearLayoutCompat root in slot 0, kept
 * privately as contentLayout, and two views found by ID. It binds no data, so its only state is
 * dirtyFlags moving between nonzero and zero.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvilio.stories.R;

public class StartAppBindingImpl extends StartAppBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // R.id.f2_adplaceholderr maps to 1 and becomes adContainer; R.id.tvStartApp maps to 2 and
    // becomes startAppText.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.f2_adplaceholderr, 1);
    viewIdMap.put(R.id.tvStartApp, 2);
  }

  // views
  private final LinearLayoutCompat contentLayout;

  private long dirtyFlags = -1L;

  public StartAppBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 3, includes, viewIdMap));
  }

  private StartAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (AppCompatTextView) bindings[2]
      );
    this.contentLayout = (LinearLayoutCompat) bindings[0];
    // The root's tag is cleared before setRootTag, so the root carries this binding instead of its
    // layout tag.
    this.contentLayout.setTag(null);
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
      // Any nonzero flag makes hasPendingBindings true until the scheduled executeBindings sets it
      // back to zero.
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
