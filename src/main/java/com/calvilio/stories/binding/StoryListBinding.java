/*
 * Declares the public handles of a story list layout: an ad placeholder, back button, error panel,
 * progress animation, list, swipe-refresh container, toolbar and title text. StoryListBindingImpl
 * casts each slot to the matching parameter. This class copies the exposed views into final
 * fields, which stay fixed for the binding's life.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class StoryListBinding extends ViewDataBinding {
  public final FrameLayout adPlaceholder;

  public final ImageView backButton;

  public final LinearLayoutCompat errorLayout;

  public final LottieAnimationView progressView;

  public final RecyclerView storyList;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  /**
   * Parameter order must match the slot casts in StoryListBindingImpl. animationView and
   * progress are both LottieAnimationView, so swapping them compiles and binds the wrong
   * view.
   */
  protected StoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPlaceholder, LottieAnimationView animationView,
      AppCompatImageView icFilterStory, ImageView icToolbarBack, LinearLayoutCompat llError,
      LottieAnimationView progress, RecyclerView rvStoryList, SwipeRefreshLayout swiperefresh,
      Toolbar toolbar, AppCompatTextView tvError, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlaceholder = adPlaceholder;
    // backButton comes from the icToolbarBack parameter, which the Impl fills from slot 2, the
    // view with ID ic_toolbar_back.
    this.backButton = icToolbarBack;
    this.errorLayout = llError;
    this.progressView = progress;
    this.storyList = rvStoryList;
    // swipeRefresh is the SwipeRefreshLayout from slot 5; the list it wraps, storyList, comes from
    // slot 6.
    this.swipeRefresh = swiperefresh;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
