package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_insufficient_time, a layout with no bound views.
 */
public abstract class DialogInsufficientTimeBinding extends ViewDataBinding {
  protected DialogInsufficientTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
