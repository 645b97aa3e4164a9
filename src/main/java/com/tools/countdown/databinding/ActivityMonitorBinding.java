/*
 * Abstract holder for the views of a larger layout: an included title layout's binding plus
 * twenty-three views, among them two TXCloudVideoView instances, several labels and icon
 * ImageViews. The subclass finds every view and passes it to the constructor in parameter order.
 * All fields are final, so they are set once and never change.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of activity_monitor.
 */
public abstract class ActivityMonitorBinding extends ViewDataBinding {
  /**
   * The included title is held as its own binding, not a View. Reach its views through its fields
   * and its root through getRoot().
   */
  @NonNull
  public final IncludeCommonTitleBinding commonTitle;

  @NonNull
  public final ScrollView mainScrollView;

  /**
   * videoView and fullScreenVideo are two distinct TXCloudVideoView objects, so anything attached
   * to one is not shown in the other.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final LinearLayout cameraClosedLayout;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final ImageView fullScreenIcon;

  @NonNull
  public final ShapeLinearLayout cameraStatusLayout;

  @NonNull
  public final ImageView cameraStatusIcon;

  @NonNull
  public final TextView cameraStatusLabel;

  @NonNull
  public final TextView cameraQuantityLabel;

  @NonNull
  public final TextView frontLabel;

  @NonNull
  public final TextView orientationLabel;

  @NonNull
  public final TextView focusLabel;

  @NonNull
  public final TextView voiceLabel;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * fullScreenLayout through fullScreenFullIcon form a second group: one FrameLayout, the second
   * video view and five ImageViews, separate from the fields above.
   */
  @NonNull
  public final FrameLayout fullScreenLayout;

  @NonNull
  public final TXCloudVideoView fullScreenVideo;

  @NonNull
  public final ImageView fullScreenOneIcon;

  @NonNull
  public final ImageView fullScreenVoiceIcon;

  @NonNull
  public final ImageView fullScreenEditIcon;

  @NonNull
  public final ImageView fullScreenDeleteIcon;

  @NonNull
  public final ImageView fullScreenFullIcon;

  /**
   * The parameter order is a contract with the subclass, which passes bindings[1] to bindings[24]
   * in exactly this order. Moving one parameter shifts views into the wrong fields or makes a cast
   * fail.
   */
  protected ActivityMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonTitleBinding commonTitle, ScrollView mainScrollView, TXCloudVideoView videoView,
      LinearLayout cameraClosedLayout, TextView reasonLabel, ImageView fullScreenIcon,
      ShapeLinearLayout cameraStatusLayout, ImageView cameraStatusIcon, TextView cameraStatusLabel,
      TextView cameraQuantityLabel, TextView frontLabel, TextView orientationLabel,
      TextView focusLabel, TextView voiceLabel, ImageView editIcon, ImageView deleteIcon,
      FrameLayout adContainer, FrameLayout fullScreenLayout, TXCloudVideoView fullScreenVideo,
      ImageView fullScreenOneIcon, ImageView fullScreenVoiceIcon, ImageView fullScreenEditIcon,
      ImageView fullScreenDeleteIcon, ImageView fullScreenFullIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.mainScrollView = mainScrollView;
    this.videoView = videoView;
    this.cameraClosedLayout = cameraClosedLayout;
    this.reasonLabel = reasonLabel;
    this.fullScreenIcon = fullScreenIcon;
    this.cameraStatusLayout = cameraStatusLayout;
    this.cameraStatusIcon = cameraStatusIcon;
    this.cameraStatusLabel = cameraStatusLabel;
    this.cameraQuantityLabel = cameraQuantityLabel;
    this.frontLabel = frontLabel;
    this.orientationLabel = orientationLabel;
    this.focusLabel = focusLabel;
    this.voiceLabel = voiceLabel;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.adContainer = adContainer;
    this.fullScreenLayout = fullScreenLayout;
    this.fullScreenVideo = fullScreenVideo;
    this.fullScreenOneIcon = fullScreenOneIcon;
    this.fullScreenVoiceIcon = fullScreenVoiceIcon;
    this.fullScreenEditIcon = fullScreenEditIcon;
    this.fullScreenDeleteIcon = fullScreenDeleteIcon;
    this.fullScreenFullIcon = fullScreenFullIcon;
  }
}
