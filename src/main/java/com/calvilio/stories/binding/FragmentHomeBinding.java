/*
 * Abstract base exposing fragment_home's five views as public final fields. They are set once by
 * the constructor that FragmentHomeBindingImpl calls with the views it found.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * View holder for the home page: the story-of-the-day slider and the category list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final ViewPager storySlider;

  public final ProgressBar storyProgress;

  public final TextView emptyView;

  public final ProgressBar categoryProgress;

  public final RecyclerView categoryList;

  /**
   * storyProgress and categoryProgress share a type, so swapping their arguments compiles but puts
   * each bar in the other's field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager storySlider, ProgressBar storyProgress, TextView emptyView, ProgressBar categoryProgress, RecyclerView categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storySlider = storySlider;
    this.storyProgress = storyProgress;
    this.emptyView = emptyView;
    this.categoryProgress = categoryProgress;
    this.categoryList = categoryList;
  }
}
