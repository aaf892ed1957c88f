/*
 * Connects Activity_Balance to its layout. It fills the back button, title and balance label
 * fields. Taps on the back button and the top-up button are sent, debounced, to the activity's
 * onClick. unbind nulls those fields, detaches both listeners, and rejects a second call.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_Balance_ViewBinding implements Unbinder {
  private Activity_Balance target;

  /**
   * The two tap sources, kept only for unbind.
   */
  private View view_btn_bar_left;
  private View view_btn_top_up;

  @UiThread
  public Activity_Balance_ViewBinding(final Activity_Balance target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View, then cast for the field, so the field and the listener refer to
    // one object.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance label has no listener; the activity writes into it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lbl_balance, "field 'lblBalance'", TextView.class);
    // Top-up exists here only as a tap target, with no activity field.
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'onClick'");
    view_btn_top_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Balance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblBalance = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_btn_top_up.setOnClickListener(null);
    view_btn_top_up = null;
  }
}
