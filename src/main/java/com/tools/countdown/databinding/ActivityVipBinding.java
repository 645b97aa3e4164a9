package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_vip, a layout with no bound views.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
