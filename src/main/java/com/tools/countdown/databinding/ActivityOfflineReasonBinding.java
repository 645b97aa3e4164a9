/*
 * Exposes the included toolbar binding, two TextViews and a FrameLayout of one inflated layout as
 * public final fields. ActivityOfflineReasonBindingImpl locates each one and hands it to the
 * protected constructor, which only stores it, so the references are fixed once construction ends.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_offline_reason.
 */
public abstract class ActivityOfflineReasonBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonTitleBinding toolbar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final FrameLayout adContainer;

  protected ActivityOfflineReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonTitleBinding toolbar, TextView titleLabel, TextView contentLabel,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.contentLabel = contentLabel;
    this.adContainer = adContainer;
  }
}
