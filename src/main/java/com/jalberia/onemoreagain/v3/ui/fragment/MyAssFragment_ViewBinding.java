/*
 * Binds MyAssFragment's three view fields. The constructor looks up each required view in the
 * inflated layout by id and checks its type, and unbind sets those fields and the stored target
 * back to null.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAssFragment_ViewBinding<T extends MyAssFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyAssFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.assRv = Utils.findRequiredViewAsType(source, R.id.assRv, "field 'assRv'", EmptyRecyclerView.class);
    target.assSrl = Utils.findRequiredViewAsType(source, R.id.assSrl, "field 'assSrl'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assRv = null;
    target.assSrl = null;
    target.emptyView = null;
  }
}
