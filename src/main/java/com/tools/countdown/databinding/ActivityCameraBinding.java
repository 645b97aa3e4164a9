package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_camera, a layout with no bound views.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
