/*
 * Binds CityAgentFragment's callTv and routes its clicks to the fragment's no-argument
 * onViewClicked. unbind() nulls the field and removes the listener, and it may be called only
 * once.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class CityAgentFragment_ViewBinding<T extends CityAgentFragment> implements Unbinder {
  protected T target;

  private View view2131230876;

  @UiThread
  public CityAgentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both as the bound field and as the click source; a
    // missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.callTv, "field 'callTv' and method 'onViewClicked'");
    target.callTv = Utils.castView(view, R.id.callTv, "field 'callTv'", TextView.class);
    view2131230876 = view;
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
    // Because target is cleared at the end of unbind, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callTv = null;

    // Removing the listener releases the view's reference to the fragment.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;

    this.target = null;
  }
}
