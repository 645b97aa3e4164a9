/*
 * Exposes the included toolbar binding and a DecoratedBarcodeView of one inflated layout as public
 * final fields. ActivityVideoCaptureBindingImpl locates them and hands them once to the protected
 * constructor, which only stores them.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Holds the views of activity_video_capture.
 */
public abstract class ActivityVideoCaptureBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonTitleBinding toolbar;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  protected ActivityVideoCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonTitleBinding toolbar, DecoratedBarcodeView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.barcodeView = barcodeView;
  }
}
