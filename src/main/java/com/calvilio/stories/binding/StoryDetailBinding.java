/*
 * Declares the public handles for a story detail layout. These include the back, font, font-size,
 * mode and speak image buttons, the story title, image, text and container, an ad placeholder and
 * a share button. StoryDetailBindingImpl casts each slot to the matching constructor parameter,
 * and the constructor copies the exposed views into final fields that stay fixed for the binding's
 * life.
 */
package com.calvilio.stories.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class StoryDetailBinding extends ViewDataBinding {
  public final FrameLayout adPlaceholder;

  public final FloatingActionButton shareButton;

  public final AppCompatImageView backButton;

  public final AppCompatImageView fontButton;

  public final AppCompatImageView fontDecreaseButton;

  public final AppCompatImageView fontIncreaseButton;

  public final AppCompatImageView modeButton;

  public final AppCompatImageView speakButton;

  public final AppCompatImageView storyImage;

  public final LinearLayoutCompat storyLayout;

  public final AppCompatTextView storyText;

  public final AppCompatTextView storyTitle;

  /**
   * Seven of these parameters are AppCompatImageView and three are AppCompatTextView, so order
   * alone decides which view each field gets. For example, the Impl passes slot 6, the view with
   * ID imgFontNegative, as fontDecreaseButton, and slot 5 as fontIncreaseButton.
   */
  protected StoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPlaceholder, CardView cardImgStory, FloatingActionButton shareButton,
      AppCompatImageView backButton, AppCompatImageView fontButton,
      AppCompatImageView fontDecreaseButton, AppCompatImageView fontIncreaseButton,
      AppCompatImageView modeButton, AppCompatImageView speakButton, AppCompatImageView storyImage,
      RelativeLayout layoutBanner, LinearLayoutCompat storyLayout, Toolbar toolbar,
      AppCompatTextView storyText, AppCompatTextView storyTitle, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlaceholder = adPlaceholder;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.fontButton = fontButton;
    this.fontDecreaseButton = fontDecreaseButton;
    this.fontIncreaseButton = fontIncreaseButton;
    this.modeButton = modeButton;
    this.speakButton = speakButton;
    this.storyImage = storyImage;
    this.storyLayout = storyLayout;
    this.storyText = storyText;
    this.storyTitle = storyTitle;
  }
}
