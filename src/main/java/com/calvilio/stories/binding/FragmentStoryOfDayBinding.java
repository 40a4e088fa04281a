/*
 * Abstract base exposing fragment_story_of_day's five views as public final fields. They are set
 * once by the constructor that FragmentStoryOfDayBindingImpl calls.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View holder for the story-of-the-day list.
 */
public abstract class FragmentStoryOfDayBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LinearLayoutCompat contentLayout;

  public final RecyclerView recyclerView;

  public final ImageView loaderImage;

  public final TextView noDataView;

  /**
   * Arguments follow the field order. All five types differ and none extends another, so a
   * misordered call does not compile.
   */
  protected FragmentStoryOfDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefreshLayout, LinearLayoutCompat contentLayout, RecyclerView recyclerView, ImageView loaderImage, TextView noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.loaderImage = loaderImage;
    this.noDataView = noDataView;
  }
}
