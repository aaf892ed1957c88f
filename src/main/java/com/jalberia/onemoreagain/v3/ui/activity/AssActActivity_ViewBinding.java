/*
 * Connects AssActActivity's three view fields to views found by id in the source view and routes
 * clicks on left_btn to onViewClicked. Each lookup throws when the id is absent or the view has
 * the wrong type. unbind clears the fields and the click listener and may run only once.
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

import com.jalberia.onemoreagain.R;

public class AssActActivity_ViewBinding<T extends AssActActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the left_btn view so unbind can remove its click listener.
   */
  private View view2131231271;

  @UiThread
  public AssActActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    view2131231271 = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.leftBtn = null;
    target.title = null;
    target.frame = null;

    view2131231271.setOnClickListener(null);
    view2131231271 = null;

    this.target = null;
  }
}
