/*
 * Declares thirteen final view fields of the camera fragment, each assigned once by the protected
 * constructor and read directly by callers. A subclass finds the views and passes them in that
 * constructor's parameter order, so the order of parameters, not of declarations, decides which
 * view lands in which field. The types range from plain View and FrameLayout to TXCloudVideoView
 * and ShapeLinearLayout.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of fragment_camera.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivOffScreen;

  @NonNull
  public final TextView tvCameraFlashLightOpen;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final ShapeLinearLayout llCameraOpen;

  @NonNull
  public final TextView tvCameraOpenStatus;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final FrameLayout flMask;

  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vStatusBar, TXCloudVideoView videoView, ImageView ivPreview, ImageView ivFocus,
      ImageView ivOrientation, ImageView ivFront, ImageView ivOffScreen,
      TextView tvCameraFlashLightOpen, TextView tvBarcode, ShapeLinearLayout llCameraOpen,
      TextView tvCameraOpenStatus, FrameLayout viewAd, FrameLayout flMask) {
    // The base class takes the component, root and watched-field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.videoView = videoView;
    this.ivPreview = ivPreview;
    this.ivFocus = ivFocus;
    this.ivOrientation = ivOrientation;
    this.ivFront = ivFront;
    this.ivOffScreen = ivOffScreen;
    this.tvCameraFlashLightOpen = tvCameraFlashLightOpen;
    this.tvBarcode = tvBarcode;
    this.llCameraOpen = llCameraOpen;
    this.tvCameraOpenStatus = tvCameraOpenStatus;
    this.viewAd = viewAd;
    this.flMask = flMask;
  }
}
