/*
 * Binds leftBtn, title, tabLayout and frame of a CooperationActivity; only left_btn gets a
 * debounced listener that calls the target's no-argument onViewClicked. unbind clears the four
 * fields, detaches that listener and nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;

public class CooperationActivity_ViewBinding<T extends CooperationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from left_btn.
   */
  private View view2131231271;

  @UiThread
  public CooperationActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout view must be a CommonTabLayout, or the lookup throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.leftBtn = null;
    target.title = null;
    target.tabLayout = null;
    target.frame = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the target.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;

    this.target = null;
  }
}
