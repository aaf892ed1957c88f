/*
 * Wires AssInvitedFragment's layout to its fields and routes clicks on both buttons to its
 * onViewClicked. The constructor looks up each required view in the inflated layout, and unbind()
 * reverses every step. The button views are also kept in this object's own fields so that unbind
 * can remove their listeners after the fragment's fields are nulled.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class AssInvitedFragment_ViewBinding<T extends AssInvitedFragment> implements Unbinder {
  protected T target;

  private View view2131230909;

  private View view2131231398;

  @UiThread
  public AssInvitedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.memberRv, "field 'memberRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    view2131230909 = view;
    // Both buttons pass the clicked view to the same onViewClicked, which switches on its id; the
    // debouncing listener filters rapid repeat clicks.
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
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.memberRv = null;
    target.continueBtn = null;
    target.orderDetailBtn = null;

    // Removing the listeners drops their reference to the fragment held by the button views.
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;

    this.target = null;
  }
}
