package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_request_denied, a layout with no bound views.
 */
public abstract class DialogRequestDeniedBinding extends ViewDataBinding {
  protected DialogRequestDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
