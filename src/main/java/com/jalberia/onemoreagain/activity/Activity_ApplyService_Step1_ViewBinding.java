/*
 * Connects the first apply-service screen, Activity_ApplyService_Step1, to its layout. It fills
 * only the back button and title fields. Four views send taps to the activity's single onClick:
 * the back button and the money, trader and "qishi" rows. The activity must therefore switch on
 * the tapped view's id. unbind clears both fields, detaches all four listeners, and throws if run
 * twice.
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

public class Activity_ApplyService_Step1_ViewBinding implements Unbinder {
  private Activity_ApplyService_Step1 target;

  /**
   * The four views that carry click listeners, held only so unbind can remove them.
   */
  private View view_btn_bar_left;
  private View view_layout_money;
  private View view_layout_trader;
  private View view_layout_qishi;

  /**
   * Runs on the UI thread; every lookup is required, so a layout without any of these ids fails
   * when the binding is built, not later on tap.
   */
  @UiThread
  public Activity_ApplyService_Step1_ViewBinding(final Activity_ApplyService_Step1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound only as a field and takes no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The three rows have no activity field; they exist here only as tap targets. The debounced
    // listener forwards each to onClick with the row itself as the argument.
    view = Utils.findRequiredView(source, R.id.layout_money, "method 'onClick'");
    view_layout_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_trader, "method 'onClick'");
    view_layout_trader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qishi, "method 'onClick'");
    view_layout_qishi = view;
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
    Activity_ApplyService_Step1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are nulled; the three rows were never stored on the activity.
    target.btnBarLeft = null;
    target.title = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_layout_money.setOnClickListener(null);
    view_layout_money = null;
    view_layout_trader.setOnClickListener(null);
    view_layout_trader = null;
    view_layout_qishi.setOnClickListener(null);
    view_layout_qishi = null;
  }
}
