/*
 * Exposes two EditTexts and two TextViews of one inflated layout as public final fields. The
 * subclass finds them and passes them through the protected constructor, which stores each one
 * once, so callers always read the same views.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvLogin;

  protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPhone, EditText etCode, TextView tvSendCode, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.tvLogin = tvLogin;
  }
}
