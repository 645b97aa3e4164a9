/*
 * Exposes the single TextView of one inflated item layout as a public final field, set once
 * through the protected constructor by AdapterRecordChildItemBindingImpl.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of adapter_record_child_item.
 */
public abstract class AdapterRecordChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTimeB;

  protected AdapterRecordChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTimeB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimeB = tvTimeB;
  }
}
