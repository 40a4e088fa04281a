/*
 * Exposes a single RelativeLayout root as rootLayout, set once in the constructor from the value
 * SimpleRelativeBindingImpl casts from slot 0.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRelativeBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  protected SimpleRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
