/*
 * Exposes the included toolbar binding and a FrameLayout of one inflated layout as public final
 * fields, which ActivityTutorialBindingImpl finds and passes once through the protected
 * constructor.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_tutorial.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonTitleBinding toolbar;

  @NonNull
  public final FrameLayout adContainer;

  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonTitleBinding toolbar, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.adContainer = adContainer;
  }
}
