/*
 * Binds the single lblBeta text view of Activity_Welcome; no listeners are installed, so unbind
 * only clears that field after guarding against a second call.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_Welcome_ViewBinding implements Unbinder {
  private Activity_Welcome target;


  @UiThread
  public Activity_Welcome_ViewBinding(final Activity_Welcome target, View source) {
    this.target = target;

    // Throws IllegalStateException naming lblBeta if the layout lacks that id or the view is not a
    // TextView.
    target.lblBeta = Utils.findRequiredViewAsType(source, R.id.lblBeta, "field 'lblBeta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblBeta = null;
  }
}
