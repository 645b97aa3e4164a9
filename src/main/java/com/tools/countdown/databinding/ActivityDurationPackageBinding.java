package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_duration_package, a layout with no bound views.
 */
public abstract class ActivityDurationPackageBinding extends ViewDataBinding {
  protected ActivityDurationPackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
