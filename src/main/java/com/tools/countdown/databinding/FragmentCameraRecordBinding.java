/*
 * Declares one final RecyclerView field, assigned once by the protected constructor after the base
 * class receives the component, root and watched-field count.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_camera_record.
 */
public abstract class FragmentCameraRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  protected FragmentCameraRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
  }
}
