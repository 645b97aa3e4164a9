/*
 * Exposes three views of one inflated layout as public final fields that callers use directly;
 * ActivityNewVipBindingImpl finds them and passes them up through the protected constructor, so
 * each is set once and never changes.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

/**
 * Holds the views of activity_new_vip.
 */
public abstract class ActivityNewVipBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonTitleWhiteBinding titleBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ViewPager2 vipPager;

  protected ActivityNewVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonTitleWhiteBinding titleBar, Banner banner, ViewPager2 vipPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.banner = banner;
    this.vipPager = vipPager;
  }
}
