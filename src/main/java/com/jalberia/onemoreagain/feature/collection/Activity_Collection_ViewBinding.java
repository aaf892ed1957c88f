/*
 * Wires Activity_Collection's views from a layout root: the constructor looks up each required id,
 * writes it into the activity's fields and attaches debounced click handlers, and unbind nulls
 * those fields and detaches the handlers. The binding holds the target between the two calls, so
 * each instance can unbind once.
 */
package com.jalberia.onemoreagain.feature.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;

public class Activity_Collection_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as already cleared.
   */
  private Activity_Collection target;

  /**
   * Kept only so unbind can remove the click listeners; btn_refresh has no activity field of its
   * own.
   */
  private View view_btn_bar_left;
  private View view_btn_refresh;

  @UiThread
  public Activity_Collection_ViewBinding(final Activity_Collection target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, if source lacks the id, so a layout change
    // fails here at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'OnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a rapid double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewpager_mer = Utils.findRequiredViewAsType(source, R.id.viewpager_mer, "field 'viewpager_mer'", ViewPager.class);
    target.viewpager_goods = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewpager_goods'", ViewPager.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", EmptyView.class);
    // Looked up only to attach onViewClicked; nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    view_btn_refresh = view;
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
    Activity_Collection target = this.target;
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.tabLayout = null;
    target.viewpager_mer = null;
    target.viewpager_goods = null;
    target.btnEmpty = null;
    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_btn_refresh.setOnClickListener(null);
    view_btn_refresh = null;
  }
}
