/*
 * Exposes the ad container and text view of a layout as final fields; StartAppBindingImpl supplies
 * them from slots 1 and 2.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StartAppBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final AppCompatTextView startAppText;

  protected StartAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppCompatTextView startAppText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.startAppText = startAppText;
  }
}
