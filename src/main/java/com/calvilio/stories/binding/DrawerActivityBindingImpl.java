/*
 * Binds a drawer layout whose tree holds three included layouts, and keeps those child bindings in
 * step with its own. mapBindings uses includes to bind the toolbar, drawer header and navigation
 * layouts into slots 3 to 5, and uses viewIdMap for slots 6 and 7. The constructor then registers
 * each child with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own dirtyFlags first, then pass through to all three children.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.calvilio.stories.R;

public class DrawerActivityBindingImpl extends DrawerActivityBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  static {
    // Sized for 8 slots. Each setIncludes names a parent slot: the toolbar layout included under
    // slot 1 is bound into slot 3, and the header and navigation layouts under slot 2 go into
    // slots 4 and 5.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(1, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
    includes.setIncludes(2, new String[] {"drawer_header","navigation_layout"}, new int[] {4,5}, new int[] {R.layout.drawer_header,R.layout.navigation_layout});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.contain, 6);
    viewIdMap.put(R.id.navView, 7);
  }

  // views
  private final LinearLayoutCompat topBar;

  private final LinearLayoutCompat bottomBar;

  private final BaseSingleViewBinding drawerHeaderBinding;

  private long dirtyFlags = -1L;

  public DrawerActivityBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 8, includes, viewIdMap));
  }

  private DrawerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (FrameLayout) bindings[6]
      , (DrawerLayout) bindings[0]
      , (ToolbarBinding) bindings[3]
      , (NavigationLayoutBinding) bindings[5]
      , (NavigationView) bindings[7]
      );
    this.drawerLayout.setTag(null);
    // Registering each included binding as contained ties it to this binding, so a rebind the
    // child requests is routed through this parent.
    setContainedBinding(this.toolbarBinding);
    this.topBar = (LinearLayoutCompat) bindings[1];
    this.topBar.setTag(null);
    this.bottomBar = (LinearLayoutCompat) bindings[2];
    this.bottomBar.setTag(null);
    // Slot 4 holds the drawer header's binding. It is kept only privately, as
    // BaseSingleViewBinding, because the base class exposes no header field.
    this.drawerHeaderBinding = (BaseSingleViewBinding) bindings[4];
    setContainedBinding(this.drawerHeaderBinding);
    setContainedBinding(this.navigationLayoutBinding);
    setRootTag(root);
    // Must run after all three children are assigned, since invalidateAll calls into each of them
    // and would hit a null child if called earlier.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears its own flag under the lock, then runs the pending bindings of each child in
      // toolbar, header, navigation order.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(drawerHeaderBinding);
    executeBindingsOn(navigationLayoutBinding);

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      
    }
    // Checked outside the lock: any child with pending work makes the whole drawer report pending,
    // even when its own flag is zero.
    if (toolbarBinding.hasPendingBindings()) {
          return true;
      }
      if (drawerHeaderBinding.hasPendingBindings()) {
          return true;
      }
      if (navigationLayoutBinding.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks pending work. The children are invalidated too, and the single
      // requestRebind covers them, because executeBindings runs each child.
      this.dirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    drawerHeaderBinding.invalidateAll();
    navigationLayoutBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id and stores nothing; the children receive no variables
    // from here.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field triggers a rebind.
    return false;
  }
}
