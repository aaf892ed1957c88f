/*
 * Connects StartOrderFragment's annotated fields to views found in its layout and routes clicks on
 * the start button to onViewClicked through ButterKnife's debouncing listener. The fragment gets
 * this object from ButterKnife.bind and calls unbind in onDestroyView, which nulls the fields and
 * detaches the listener.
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

public class StartOrderFragment_ViewBinding<T extends StartOrderFragment> implements Unbinder {
  protected T target;

  private View startOrderView;

  @UiThread
  public StartOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.wheelSelRv = Utils.findRequiredViewAsType(source, R.id.wheelSel_rv, "field 'wheelSelRv'", RecyclerView.class);
    View view;
    // A required lookup, so a layout without this id fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.startOrder, "field 'startOrder' and method 'onViewClicked'");
    target.startOrder = Utils.castView(view, R.id.startOrder, "field 'startOrder'", Button.class);
    startOrderView = view;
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
    // A second call to unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wheelSelRv = null;
    target.startOrder = null;

    startOrderView.setOnClickListener(null);
    startOrderView = null;

    this.target = null;
  }
}
