/*
 * Declares seven final view fields: a RecyclerView, two ShapeLinearLayout and ImageView pairs, a
 * ShapeTextView and a TextView. Each is assigned once by the protected constructor in parameter
 * order and read directly by callers, so which field a view lands in depends on that order.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Holds the views of fragment_duration.
 */
public abstract class FragmentDurationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ShapeLinearLayout llWechat;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ShapeLinearLayout llAlipay;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final TextView tvAgreement;

  protected FragmentDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, ShapeLinearLayout llWechat, ImageView ivWechat,
      ShapeLinearLayout llAlipay, ImageView ivAlipay, ShapeTextView tvPay, TextView tvAgreement) {
    // The base class takes the component, root and watched-field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.llWechat = llWechat;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.ivAlipay = ivAlipay;
    this.tvPay = tvPay;
    this.tvAgreement = tvAgreement;
  }
}
