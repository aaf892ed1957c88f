/*
 * Binds the order-detail activity's views and click handlers from a source view hierarchy, and
 * undoes that binding on request. The constructor looks up four required views into fields of the
 * target. It also wires two debounced click listeners: the empty-state button calls target.onclick
 * and the bar-left button calls target.onClick. The two clicked views are kept in private fields
 * so unbind can detach their listeners after clearing the target's fields. unbind may run only
 * once per binding.
 */
package com.jalberia.onemoreagain.feature.orderdetail;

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

public class Activity_OrderDetail_ViewBinding<T extends Activity_OrderDetail> implements Unbinder {
  protected T target;

  private View btnEmptyView;

  private View btnBarLeftView;

  @UiThread
  public Activity_OrderDetail_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btn_empty' and method 'onclick'");
    target.btn_empty = Utils.castView(view, R.id.btn_empty, "field 'btn_empty'", Button.class);
    btnEmptyView = view;
    // Repeat clicks that arrive before the main thread re-enables the debouncing listener are
    // ignored, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // This button has no field on the target and only its click is bound, so btnBarLeftView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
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
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.list = null;
    target.btn_empty = null;
    target.swipe_refresh_layout = null;

    // Removing the listeners stops the views from keeping the target alive through the anonymous
    // classes that capture it.
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;

    this.target = null;
  }
}
