/*
 * Binds the take-out bill-detail layout to Activity_BillDetail_TakeOut. The constructor fills the
 * list, empty-state button, swipe-refresh and title fields from source and hooks two click
 * handlers, and unbind reverses all of it. The empty button calls target.onclick and the back
 * button calls target.onClick, which are two different methods that differ only in case.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_BillDetail_TakeOut_ViewBinding implements Unbinder {
  private Activity_BillDetail_TakeOut target;

  private View view_btn_empty;
  private View view_btn_bar_left;

  @UiThread
  public Activity_BillDetail_TakeOut_ViewBinding(final Activity_BillDetail_TakeOut target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    // Clicks go through DebouncingOnClickListener, whose enabled flag is shared by every such
    // listener. A click here is dropped if any debounced view was clicked before the re-enable
    // that listener posts to the main thread has run.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btn_empty' and method 'onclick'");
    target.btn_empty = Utils.castView(view, R.id.btn_empty, "field 'btn_empty'", Button.class);
    view_btn_empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only the listener is bound here, because the activity has no field for this back button.
    // unbind therefore touches just view_btn_bar_left.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    view_btn_bar_left = view;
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
    Activity_BillDetail_TakeOut target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.btn_empty = null;
    target.swipe_refresh_layout = null;
    target.title = null;
    // The anonymous listeners hold the constructor's target parameter, not this.target. They would
    // keep calling into the activity if they were left attached after the fields above are
    // cleared.
    view_btn_empty.setOnClickListener(null);
    view_btn_empty = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
  }
}
