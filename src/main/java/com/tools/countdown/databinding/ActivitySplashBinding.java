/*
 * Exposes a FrameLayout, a ProgressBar and a TextView of one inflated layout as public final
 * fields. ActivitySplashBindingImpl locates them by id and passes them to the protected
 * constructor, which only stores them.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashAdContainer, ProgressBar progressBar, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAdContainer = splashAdContainer;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
  }
}
