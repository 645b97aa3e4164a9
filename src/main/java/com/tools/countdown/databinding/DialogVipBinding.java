package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the VIP dialog shown when the monitor time runs out.
 */
public abstract class DialogVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVip;

  protected DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAd, TextView tvCancel, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAd = tvAd;
    this.tvCancel = tvCancel;
    this.tvVip = tvVip;
  }
}
