/*
 * Declares three final view fields that a subclass fills once through the protected constructor;
 * they are never reassigned afterwards, so callers read them directly.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the camera rename dialog.
 */
public abstract class DialogMonitorRenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogMonitorRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvConfirm) {
    // The base class receives the binding component, the root and the count of watched fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
