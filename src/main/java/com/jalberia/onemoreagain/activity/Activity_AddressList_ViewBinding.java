/*
 * Connects an Activity_AddressList to its inflated layout. The constructor fills the activity's
 * empty-state view and expandable list fields, and sends taps on the back bar button and the add
 * row to the activity's onClick. unbind undoes both. The two tapped views are held here only so
 * unbind can detach their listeners.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;

public class Activity_AddressList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null to detect a second call.
   */
  private Activity_AddressList target;

  private View view_btn_bar_left;
  private View view_layout_add;

  /**
   * Must run on the UI thread against the inflated layout; a view that cannot be found or has the
   * wrong type fails here, and the quoted text names the field or method for the error.
   */
  @UiThread
  public Activity_AddressList_ViewBinding(final Activity_AddressList target, View source) {
    this.target = target;

    View view;
    target.btn_emptyimageView = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_emptyimageView'", EmptyView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    view_btn_bar_left = view;
    // The debouncing listener drops rapid repeat taps before forwarding, so onClick sees one tap
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    view_layout_add = view;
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
    Activity_AddressList target = this.target;
    // A second unbind throws instead of silently touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_emptyimageView = null;
    target.list = null;
    // Removing the listener drops the anonymous class's hold on the activity, so the view cannot
    // keep it alive.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_layout_add.setOnClickListener(null);
    view_layout_add = null;
  }
}
