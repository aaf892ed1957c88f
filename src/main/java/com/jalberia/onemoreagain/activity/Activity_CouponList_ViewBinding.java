/*
 * Binds the coupon list layout to Activity_CouponList. It stores the back button, title, tab
 * layout and expandable list in the target and routes back-button clicks through a debounced
 * listener to target.onClick. No tab or list events are hooked here, and unbind nulls the four
 * fields and removes the single click listener.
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
import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;

public class Activity_CouponList_ViewBinding implements Unbinder {
  private Activity_CouponList target;

  private View view_btn_bar_left;

  @UiThread
  public Activity_CouponList_ViewBinding(final Activity_CouponList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout must hold a CommonTabLayout at R.id.tabLayout; any other widget type makes the
    // cast check throw IllegalStateException during construction.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_CouponList target = this.target;
    // Nulling this.target before the clearing means a repeated unbind fails at the check above
    // instead of touching the already-nulled view_btn_bar_left.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.tabLayout = null;
    target.list = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
  }
}
