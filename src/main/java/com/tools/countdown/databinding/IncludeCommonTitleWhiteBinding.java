/*
 * Declares the same five final view fields, with the same types and constructor order, as
 * IncludeCommonTitleBinding, yet the two classes share no type beyond ViewDataBinding, so code
 * cannot treat one as the other.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of include_common_title_white.
 */
public abstract class IncludeCommonTitleWhiteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  protected IncludeCommonTitleWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAction, ImageView ivAction, ImageView ivBack, TextView tvTitle, View vStatusBar) {
    // Views are stored only after the base class receives component, root and watched-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAction = flAction;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }
}
