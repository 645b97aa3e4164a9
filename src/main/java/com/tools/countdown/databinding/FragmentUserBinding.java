/*
 * Abstract base that exposes 24 non-null views of a layout as final public fields. These are a
 * Group, a CircleImageView, five ShapeLinearLayout views, many TextViews, a status-bar View and a
 * FrameLayout named adContainer. The constructor only stores what a subclass passes in, so every
 * lookup and cast happens in the subclass before super is called.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  /**
   * As a ConstraintLayout Group, this view's visibility is applied to every view it references, so
   * hiding it hides them together.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final ShapeLinearLayout llAddTime;

  @NonNull
  public final ShapeLinearLayout llCommonSetting;

  @NonNull
  public final ShapeLinearLayout llService;

  @NonNull
  public final ShapeLinearLayout llSystemSetting;

  @NonNull
  public final ShapeLinearLayout llTutorial;

  @NonNull
  public final ConstraintLayout llVip;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final ShapeTextView tvAccountManager;

  @NonNull
  public final TextView tvAgreementPrivacy;

  @NonNull
  public final TextView tvAgreementUser;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFillingNumber;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSharingSdk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final View statusBar;

  /**
   * The subclass fills this from the view with id viewAd, not an id matching the field name.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The 24 view arguments must arrive in exactly this order. Most of them share types, so a
   * swapped pair, such as two TextViews, still compiles but binds the wrong view.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupLogin, CircleImageView ivHead, LinearLayout layoutVip,
      ShapeLinearLayout llAddTime, ShapeLinearLayout llCommonSetting, ShapeLinearLayout llService,
      ShapeLinearLayout llSystemSetting, ShapeLinearLayout llTutorial, ConstraintLayout llVip,
      TextView tvAboutUs, ShapeTextView tvAccountManager, TextView tvAgreementPrivacy,
      TextView tvAgreementUser, TextView tvFeedback, TextView tvFillingNumber, TextView tvNickname,
      TextView tvPersonalInfo, TextView tvRemainingTime, TextView tvService, TextView tvSharingSdk,
      TextView tvTitle, TextView tvVipExpireTime, View statusBar, FrameLayout adContainer) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLogin = groupLogin;
    this.ivHead = ivHead;
    this.layoutVip = layoutVip;
    this.llAddTime = llAddTime;
    this.llCommonSetting = llCommonSetting;
    this.llService = llService;
    this.llSystemSetting = llSystemSetting;
    this.llTutorial = llTutorial;
    this.llVip = llVip;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountManager = tvAccountManager;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementUser = tvAgreementUser;
    this.tvFeedback = tvFeedback;
    this.tvFillingNumber = tvFillingNumber;
    this.tvNickname = tvNickname;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvRemainingTime = tvRemainingTime;
    this.tvService = tvService;
    this.tvSharingSdk = tvSharingSdk;
    this.tvTitle = tvTitle;
    this.tvVipExpireTime = tvVipExpireTime;
    this.statusBar = statusBar;
    this.adContainer = adContainer;
  }
}
