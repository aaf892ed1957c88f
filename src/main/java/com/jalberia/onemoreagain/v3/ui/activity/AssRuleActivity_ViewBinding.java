/*
 * Binds leftBtn and title of an AssRuleActivity and forwards left_btn clicks to its no-argument
 * onViewClicked. unbind clears both fields, detaches the listener and nulls the target, so it
 * works once per instance and throws on a second call.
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

public class AssRuleActivity_ViewBinding<T extends AssRuleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from left_btn.
   */
  private View view2131231271;

  @UiThread
  public AssRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.leftBtn = null;
    target.title = null;

    view2131231271.setOnClickListener(null);
    view2131231271 = null;

    this.target = null;
  }
}
