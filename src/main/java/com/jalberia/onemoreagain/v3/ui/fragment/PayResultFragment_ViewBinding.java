/*
 * ButterKnife binding for PayResultFragment, generic over the fragment type so that one binder
 * serves the fragment and its subclasses. The constructor runs on the UI thread with the inflated
 * view. unbind may run only once; a second call throws.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Binds PayResultFragment's finish button and its click handler; unbind reverses both.
 */
public class PayResultFragment_ViewBinding<T extends PayResultFragment> implements Unbinder {
  protected T target;

  private View finishBtnView;

  @UiThread
  public PayResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing finishBtn id reports
    // both in the failure message.
    view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finishBtn = null;

    // Removing the listener keeps the button from calling back into a fragment whose bindings were
    // released.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;

    this.target = null;
  }
}
