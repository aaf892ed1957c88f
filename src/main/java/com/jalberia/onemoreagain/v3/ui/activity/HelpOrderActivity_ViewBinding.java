/*
 * Fills HelpOrderActivity's frame and insertView fields from a layout and makes a tap on
 * insertView call onViewClicked. unbind clears both fields and the listener, and it throws if
 * called a second time.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class HelpOrderActivity_ViewBinding<T extends HelpOrderActivity> implements Unbinder {
  protected T target;

  private View view2131231083;

  @UiThread
  public HelpOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // frame is checked to be a FrameLayout, while insertView needs no cast because its field is a
    // plain View.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.insertView, "field 'insertView' and method 'onViewClicked'");
    target.insertView = view;
    // Kept so that unbind can detach the listener after target.insertView is nulled.
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frame = null;
    target.insertView = null;

    view2131231083.setOnClickListener(null);
    view2131231083 = null;

    this.target = null;
  }
}
