/*
 * Base type for a layout binding with no exposed views. Its constructor only forwards to
 * ViewDataBinding.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWxBinding extends ViewDataBinding {
  protected ActivityWxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
