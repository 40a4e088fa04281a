/*
 * Builds StoryListBinding from a twelve-slot array. viewIdMap places eleven views by ID in slots 1
 * to 11, and the RelativeLayout root occupies slot 0, held privately as rootLayout. After
 * construction nothing is bound, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear dirtyFlags under the binding's lock.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calvilio.stories.R;

public class StoryListBindingImpl extends StoryListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // R.id.ic_toolbar_back at 2 reaches the base as icToolbarBack and becomes backButton;
    // R.id.rvStoryList at 6 becomes storyList.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.ic_toolbar_back, 2);
    viewIdMap.put(R.id.txt_toolbar_title, 3);
    viewIdMap.put(R.id.ic_filter_story, 4);
    viewIdMap.put(R.id.swiperefresh, 5);
    viewIdMap.put(R.id.rvStoryList, 6);
    viewIdMap.put(R.id.progress, 7);
    viewIdMap.put(R.id.llError, 8);
    viewIdMap.put(R.id.animation_view, 9);
    viewIdMap.put(R.id.tvError, 10);
    viewIdMap.put(R.id.adplaceholderr, 11);
  }

  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public StoryListBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // Twelve slots: the root at 0 plus mapped indexes up to 11.
    this(component, root, mapBindings(component, root, 12, includes, viewIdMap));
  }

  private StoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // animationView takes slot 9 (animation_view) and progress takes slot 7. tvError is slot 10
    // and titleText is slot 3.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[11]
      , (LottieAnimationView) bindings[9]
      , (AppCompatImageView) bindings[4]
      , (ImageView) bindings[2]
      , (LinearLayoutCompat) bindings[8]
      , (LottieAnimationView) bindings[7]
      , (RecyclerView) bindings[6]
      , (SwipeRefreshLayout) bindings[5]
      , (Toolbar) bindings[1]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[3]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's layout tag before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x1 and requests a rebind, so a new binding reports pending work until
    // its first executeBindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag only; no view property is set.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings hold while writing
      // dirtyFlags.
      if (dirtyFlags != 0) {
        return true;
      }
      
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id; the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
