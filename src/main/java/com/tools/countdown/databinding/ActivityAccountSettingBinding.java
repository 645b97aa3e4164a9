/*
 * Abstract holder for three TextViews of a layout: tvNickname, tvMobile and tvLogout. The subclass
 * passes them in constructor order, so that order and the subclass's slot numbers must change
 * together.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvLogout;

  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNickname, TextView tvMobile, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickname = tvNickname;
    this.tvMobile = tvMobile;
    this.tvLogout = tvLogout;
  }
}
