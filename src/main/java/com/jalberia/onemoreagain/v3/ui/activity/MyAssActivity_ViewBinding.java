/*
 * Fills MyAssActivity's back button, title, tab layout and pager fields from a layout, checking
 * that each id exists with the expected type, and wires the back button's click to onViewClicked.
 * unbind nulls those fields, detaches the listener and throws if the binding was already cleared.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class MyAssActivity_ViewBinding<T extends MyAssActivity> implements Unbinder {
  protected T target;

  /**
   * The back button view, kept so that unbind can remove its click listener after target.leftBtn
   * is nulled.
   */
  private View view2131231271;

  @UiThread
  public MyAssActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    view2131231271 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps do
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.myAssVp = Utils.findRequiredViewAsType(source, R.id.myAssVp, "field 'myAssVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBtn = null;
    target.title = null;
    target.tabLayout = null;
    target.myAssVp = null;

    // The listener is removed through the kept view, because target.leftBtn is already null at
    // this point.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;

    this.target = null;
  }
}
