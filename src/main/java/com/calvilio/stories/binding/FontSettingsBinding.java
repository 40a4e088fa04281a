/*
 * Exposes the save button, coordinator root and font list of a font settings layout as final
 * fields. They are filled once from the slots FontSettingsBindingImpl maps.
 */
package com.calvilio.stories.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FontSettingsBinding extends ViewDataBinding {
  public final AppCompatTextView saveButton;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView fontList;

  /**
   * btnNormalStyle and saveButton are both AppCompatTextView. The Impl passes slot 3 and then slot
   * 4, so reordering them would compile but expose the wrong button.
   */
  protected FontSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNormalStyle, AppCompatTextView saveButton,
      CoordinatorLayout coordinatorLayout, LinearLayoutCompat llSelectFont, RecyclerView fontList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.coordinatorLayout = coordinatorLayout;
    this.fontList = fontList;
  }
}
