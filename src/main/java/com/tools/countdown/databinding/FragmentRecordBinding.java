/*
 * Abstract base that keeps four non-null views as final public fields, set once by the
 * constructor: two ShapeTextView tabs, a status-bar View and a ViewPager2.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvTabOne;

  @NonNull
  public final ShapeTextView stvTabTwo;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses must pass each view to its matching parameter, because the argument order need not
   * follow their own slot numbering.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvTabOne, ShapeTextView stvTabTwo, View statusBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvTabOne = stvTabOne;
    this.stvTabTwo = stvTabTwo;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }
}
