/*
 * Abstract holder for the views of a layout that includes a shared title layout. toolbar is that
 * include's own binding; the other fields are views. The subclass supplies them in constructor
 * order, which must match the slot each one is read from.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Holds the views of activity_add_camera.
 */
public abstract class ActivityAddCameraBinding extends ViewDataBinding {
  /**
   * This field is a binding rather than a view: its views are reached through its fields, and its
   * root through getRoot().
   */
  @NonNull
  public final IncludeCommonTitleBinding toolbar;

  @NonNull
  public final TextView cameraIdText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ShapeTextView doneButton;

  @NonNull
  public final FrameLayout adContainer;

  protected ActivityAddCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonTitleBinding toolbar, TextView cameraIdText, ShapeTextView actionButton,
      ImageView ivAd, ShapeTextView doneButton, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.cameraIdText = cameraIdText;
    this.actionButton = actionButton;
    this.ivAd = ivAd;
    this.doneButton = doneButton;
    this.adContainer = adContainer;
  }
}
