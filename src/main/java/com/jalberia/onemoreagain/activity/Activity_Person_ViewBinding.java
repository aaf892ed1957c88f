/*
 * Binds Activity_Person's title, back button and expandable list. It also sends clicks from the
 * back button and the logout button to the activity's onClick. The logout button gets no field.
 * unbind nulls the three fields, detaches both click listeners and throws on a second call.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_Person_ViewBinding implements Unbinder {
  private Activity_Person target;

  private View view_btn_bar_left;
  private View view_btn_loginout;

  @UiThread
  public Activity_Person_ViewBinding(final Activity_Person target, View source) {
    this.target = target;

    View view;
    // The title needs no listener, so it is assigned directly without going through the view
    // variable.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    // Only the description "method 'onClick'" is given because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onClick'");
    view_btn_loginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Person target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnBarLeft = null;
    target.list = null;
    // Clearing the listeners drops the last references from the views to the activity captured by
    // the anonymous classes.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_btn_loginout.setOnClickListener(null);
    view_btn_loginout = null;
  }
}
