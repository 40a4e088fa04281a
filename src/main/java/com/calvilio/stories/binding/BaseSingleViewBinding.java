/*
 * Adds no fields to ViewDataBinding. It gives single-root bindings a shared type, which
 * DrawerActivityBindingImpl uses for its drawer header slot.
 */
package com.calvilio.stories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleViewBinding extends ViewDataBinding {
  protected BaseSingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
