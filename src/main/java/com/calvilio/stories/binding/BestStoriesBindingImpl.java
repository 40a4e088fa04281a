/*
 * Builds BestStoriesBinding from an inflated view tree. mapBindings fills an eight-slot array,
 * using viewIdMap to place each view found by ID, and the private constructor casts the slots into
 * the base fields. No variable or observed field changes any view, so the binding cycle only moves
 * dirtyFlags between nonzero and zero.
 */
package com.calvilio.stories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calvilio.stories.R;

public class BestStoriesBindingImpl extends BestStoriesBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Maps each view ID to its slot in the bindings array; slot 0 is left for the root. For
    // example, R.id.llRegular lands at bindings[2], which is later passed as llRegular.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.swiperefresh, 1);
    viewIdMap.put(R.id.llRegular, 2);
    viewIdMap.put(R.id.rvBestStories, 3);
    viewIdMap.put(R.id.progress, 4);
    viewIdMap.put(R.id.llError, 5);
    viewIdMap.put(R.id.tvError, 6);
    viewIdMap.put(R.id.adplaceholderr, 7);
  }

  /**
   * Starts at -1 so every bit reads dirty; the constructor's invalidateAll replaces it with 0x1
   * before any rebind runs.
   */
  private long dirtyFlags = -1L;

  public BestStoriesBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // The count 8 sizes the array to slots 0 through 7, one more than the highest index in
    // viewIdMap.
    this(component, root, mapBindings(component, root, 8, includes, viewIdMap));
  }

  private BestStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[7]
      , (CoordinatorLayout) bindings[0]
      , (LinearLayoutCompat) bindings[5]
      , (LinearLayoutCompat) bindings[2]
      , (LottieAnimationView) bindings[4]
      , (RecyclerView) bindings[3]
      , (SwipeRefreshLayout) bindings[1]
      , (AppCompatAutoCompleteTextView) bindings[6]
      );
    // Clears the tag that marked the root for mapBindings, before setRootTag stores this binding
    // on the root view.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until the
    // scheduled executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag under the lock; no view is written, because nothing here binds data.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // Accepts every variable id by returning true but stores nothing, so setting a variable never
    // schedules a rebind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the framework that no observed field change needs a rebind.
    return false;
  }
}
