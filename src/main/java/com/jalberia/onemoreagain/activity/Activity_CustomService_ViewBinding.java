/*
 * Binds Activity_CustomService's views and clicks. The constructor looks up each required view in
 * source, stores the ones the activity keeps as fields, and sets a DebouncingOnClickListener that
 * forwards to the activity's handler. Views with listeners are also kept in this object's own
 * fields so that unbind can remove every listener and clear the activity's fields. The constructor
 * must run once before unbind, and a second unbind throws IllegalStateException.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

@SuppressWarnings("ConstantConditions")
public class Activity_CustomService_ViewBinding<T extends Activity_CustomService> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is also how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one view whose click listener this object set, so unbind can take
   * it off again.
   */
  private View view2131230820;

  private View view2131230918;

  private View view2131231100;

  private View view2131231102;

  private View view2131231101;

  private View view2131231093;

  @UiThread
  public Activity_CustomService_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'clickOutCurrent'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131230820 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutCurrent();
      }
    });
    // title gets no listener, so it is only assigned and has no field here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customPhone, "field 'customPhone' and method 'onViewClicked'");
    target.customPhone = Utils.castView(view, R.id.customPhone, "field 'customPhone'", RelativeLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The four topic rows share onclickTab and pass the clicked view p0, so the activity can
    // switch on its id. These rows are not stored as activity fields.
    view = Utils.findRequiredView(source, R.id.item_problem, "method 'onclickTab'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_refund, "method 'onclickTab'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_quality, "method 'onclickTab'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_discount, "method 'onclickTab'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be collected with the layout once the activity
    // is gone.
    target.btnBarLeft = null;
    target.title = null;
    target.customPhone = null;

    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;

    // Cleared last; from here on any further unbind call fails the guard.
    this.target = null;
  }
}
