/*
 * Connects NearAssActivity's layout views to its fields and routes clicks on left_btn to
 * onViewClicked. The constructor looks up each required view by id in source and casts it to the
 * field's type. The left_btn view is also kept in leftBtnView so that unbind can remove its
 * listener. unbind nulls every field and the target, so a second call throws
 * IllegalStateException.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearAssActivity_ViewBinding<T extends NearAssActivity> implements Unbinder {
  protected T target;

  private View leftBtnView;

  @UiThread
  public NearAssActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if left_btn is missing from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    leftBtnView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nearRv = Utils.findRequiredViewAsType(source, R.id.nearRv, "field 'nearRv'", EmptyRecyclerView.class);
    target.smartRl = Utils.findRequiredViewAsType(source, R.id.smartRl, "field 'smartRl'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBtn = null;
    target.title = null;
    target.nearRv = null;
    target.smartRl = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous listener's reference to target, so the activity is
    // not kept alive through the view.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
