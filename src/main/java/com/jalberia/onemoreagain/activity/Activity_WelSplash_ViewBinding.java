/*
 * Binds the start button of an Activity_WelSplash, or of a subclass through T. It stores the
 * button in btnStart and routes debounced taps to onStartClick. unbind clears that field and the
 * listener first, and releases the target last.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_WelSplash_ViewBinding<T extends Activity_WelSplash> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener, which holds a reference to the activity.
   */
  private View viewBtnStart;

  @UiThread
  public Activity_WelSplash_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming btnStart if the layout lacks btn_start, and castView
    // throws if the view is not a Button.
    View view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStart = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;

    // The target is released only after the field and listener have been reset.
    this.target = null;
  }
}
