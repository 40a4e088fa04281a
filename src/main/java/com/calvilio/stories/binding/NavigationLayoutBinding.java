/*
 * Gives typed access to the navigation layout's drawer list and its two bottom tabs, each tab a
 * container that holds a text view. The constructor resolves all six slots once with mapBindings.
 * Callers attach the adapter, click listeners and tab colours through the public fields. There are
 * no binding variables, so the dirty flag only records a pending rebind, which executeBindings
 * clears.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.stories.R;

/**
 * Binds navigation_layout: the drawer list and the two bottom tabs.
 */
public class NavigationLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // The root LinearLayoutCompat is slot 0 and ids fill slots 1 to 5.
    viewIdMap = new SparseIntArray();
    // The slot numbers decide which bindings entry each field reads in the constructor: navList 1,
    // homeTab 2, homeTabText 3, categoriesTab 4, categoriesTabText 5.
    viewIdMap.put(R.id.navList, 1);
    viewIdMap.put(R.id.homeTab, 2);
    viewIdMap.put(R.id.homeTabText, 3);
    viewIdMap.put(R.id.categoriesTab, 4);
    viewIdMap.put(R.id.categoriesTabText, 5);
  }

  public final RecyclerView navList;

  public final LinearLayoutCompat homeTab;

  public final AppCompatTextView homeTabText;

  public final LinearLayoutCompat categoriesTab;

  public final AppCompatTextView categoriesTabText;

  // views
  private final LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;

  public NavigationLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
    // 6 is the root slot plus the five ids. It must grow with viewIdMap, or mapBindings has no
    // room for a new slot.
    this(component, root, mapBindings(component, root, 6, includes, viewIdMap));
  }

  private NavigationLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.navList = (RecyclerView) bindings[1];
    this.homeTab = (LinearLayoutCompat) bindings[2];
    this.homeTabText = (AppCompatTextView) bindings[3];
    this.categoriesTab = (LinearLayoutCompat) bindings[4];
    this.categoriesTabText = (AppCompatTextView) bindings[5];
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until the
    // first executeBindings.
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
