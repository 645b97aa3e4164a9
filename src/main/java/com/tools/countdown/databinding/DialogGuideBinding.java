package com.tools.countdown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_guide, a layout with no bound views.
 */
public abstract class DialogGuideBinding extends ViewDataBinding {
  protected DialogGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
