/*
 * Declares the view handles a layout binding exposes to callers: an ad slot, the coordinator root,
 * error and regular panels, a Lottie progress view, a list and a swipe-refresh container.
 * BestStoriesBindingImpl supplies each view from its mapped slot. This constructor copies them
 * once into public final fields, so they stay fixed for the binding's life.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BestStoriesBinding extends ViewDataBinding {
  public final FrameLayout adPlaceholder;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayoutCompat errorLayout;

  public final LinearLayoutCompat regularLayout;

  public final LottieAnimationView progressView;

  public final RecyclerView bestStoriesList;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments arrive in the order BestStoriesBindingImpl casts its slots. llError and llRegular
   * share one type, so swapping them would still compile but expose the wrong panel as
   * errorLayout.
   */
  protected BestStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPlaceholder, CoordinatorLayout coordinatorLayout, LinearLayoutCompat llError,
      LinearLayoutCompat llRegular, LottieAnimationView progress, RecyclerView rvBestStories,
      SwipeRefreshLayout swiperefresh, AppCompatAutoCompleteTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlaceholder = adPlaceholder;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = llError;
    this.regularLayout = llRegular;
    this.progressView = progress;
    this.bestStoriesList = rvBestStories;
    this.swipeRefresh = swiperefresh;
  }
}
