/*
 * Wires the fragment's @BindView fields and @OnClick handler to views in the inflated layout and
 * clears them again on unbind. The constructor looks up each required view by id, and both
 * addToCar and space route clicks to onViewClicked; unbind nulls the fields, detaches the
 * listeners and marks the binding cleared.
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
import com.jalberia.onemoreagain.v3.ui.widget.SelNumView;

public class SelGoodsPropDialogFragment_ViewBinding<T extends SelGoodsPropDialogFragment> implements Unbinder {
  protected T target;

  private View addToCarClickView;

  private View spaceClickView;

  @UiThread
  public SelGoodsPropDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.selRv = Utils.findRequiredViewAsType(source, R.id.selRv, "field 'selRv'", RecyclerView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsSelNum = Utils.findRequiredViewAsType(source, R.id.goodsSelNum, "field 'goodsSelNum'", SelNumView.class);
    view = Utils.findRequiredView(source, R.id.addToCar, "field 'addToCar' and method 'onViewClicked'");
    target.addToCar = Utils.castView(view, R.id.addToCar, "field 'addToCar'", Button.class);
    addToCarClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
    target.space = view;
    spaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsName = null;
    target.selRv = null;
    target.goodsPrice = null;
    target.goodsSelNum = null;
    target.addToCar = null;
    target.space = null;

    // Removing the listeners stops the views from keeping references back to the fragment.
    addToCarClickView.setOnClickListener(null);
    addToCarClickView = null;
    spaceClickView.setOnClickListener(null);
    spaceClickView = null;

    this.target = null;
  }
}
