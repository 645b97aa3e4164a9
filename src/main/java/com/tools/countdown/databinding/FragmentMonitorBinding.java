/*
 * Declares three final view fields set once by the protected constructor; its parameter order is
 * rvMonitor, vStatusBar, viewAd, which a subclass must follow when passing views.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the monitor tab: status bar, camera list and ad container.
 */
public abstract class FragmentMonitorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMonitor;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final FrameLayout viewAd;

  protected FragmentMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMonitor, View vStatusBar, FrameLayout viewAd) {
    // The base class receives component, root and watched-field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMonitor = rvMonitor;
    this.vStatusBar = vStatusBar;
    this.viewAd = viewAd;
  }
}
