/*
 * Abstract base that exposes nine non-null views of a layout as final public fields. These are two
 * ShapeLinearLayout rows with two ImageViews, a RecyclerView, a LinearLayout, two TextViews and a
 * ShapeTextView. The subclass finds and casts each view, and this constructor only stores them.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ShapeLinearLayout llAlipay;

  @NonNull
  public final ShapeLinearLayout llWechat;

  @NonNull
  public final RecyclerView recyclerPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvPay;

  /**
   * Both ImageViews and both ShapeLinearLayouts share types, so swapped arguments would still
   * compile and bind the wrong view.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clBottom, ImageView ivAlipay, ImageView ivWechat, ShapeLinearLayout llAlipay,
      ShapeLinearLayout llWechat, RecyclerView recyclerPrice, TextView tvAgreement, TextView tvDesc,
      ShapeTextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.recyclerPrice = recyclerPrice;
    this.tvAgreement = tvAgreement;
    this.tvDesc = tvDesc;
    this.tvPay = tvPay;
  }
}
