/*
 * Declares the handles of a drawer screen: the content frame, the DrawerLayout root, the
 * navigation view, and two child bindings for included layouts. Holding ToolbarBinding and
 * NavigationLayoutBinding as fields lets callers reach views inside those includes without a fresh
 * lookup.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerActivityBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final ToolbarBinding toolbarBinding;

  public final NavigationLayoutBinding navigationLayoutBinding;

  public final NavigationView navigationView;

  /**
   * DrawerActivityBindingImpl passes in the included bindings it takes from slots 3 and 5.
   */
  protected DrawerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, DrawerLayout drawerLayout, ToolbarBinding toolbarBinding,
      NavigationLayoutBinding navigationLayoutBinding, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.toolbarBinding = toolbarBinding;
    this.navigationLayoutBinding = navigationLayoutBinding;
    this.navigationView = navigationView;
  }
}
