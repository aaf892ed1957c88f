/*
 * Wires AssInvitingFragment's layout to its fields: the count, the three countdown fields, the
 * member grid and two buttons. It routes clicks on both buttons to onViewClicked. The constructor
 * fails fast on any missing or mistyped view, and unbind() nulls all seven fields and removes both
 * listeners. The button views are also held here so that their listeners can still be removed
 * after the fragment's fields are cleared.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class AssInvitingFragment_ViewBinding<T extends AssInvitingFragment> implements Unbinder {
  protected T target;

  private View view2131231085;

  private View view2131231398;

  @UiThread
  public AssInvitingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.peopleNum, "field 'peopleNum'", TextView.class);
    // hourTv, minTv and secTv are the fields setCountTime rewrites every second, so they must
    // exist whenever the timer is running.
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.minTv, "field 'minTv'", TextView.class);
    target.secTv = Utils.findRequiredViewAsType(source, R.id.secTv, "field 'secTv'", TextView.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.memberRv, "field 'memberRv'", RecyclerView.class);
    // inviteBtn and orderDetailBtn share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn' and method 'onViewClicked'");
    target.inviteBtn = Utils.castView(view, R.id.inviteBtn, "field 'inviteBtn'", Button.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetailBtn, "field 'orderDetailBtn' and method 'onViewClicked'");
    target.orderDetailBtn = Utils.castView(view, R.id.orderDetailBtn, "field 'orderDetailBtn'", Button.class);
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.peopleNum = null;
    target.hourTv = null;
    target.minTv = null;
    target.secTv = null;
    target.memberRv = null;
    target.inviteBtn = null;
    target.orderDetailBtn = null;

    // Removing the listeners drops the buttons' reference to the fragment.
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;

    this.target = null;
  }
}
