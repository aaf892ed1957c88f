/*
 * Binds DisCountActivity's title bar, tab layout, coupon list and refresh layout from a layout
 * root. The constructor fills the activity's fields and hooks the back button to OnClick; unbind
 * reverses this once and nulls the target it kept.
 */
package com.jalberia.onemoreagain.feature.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DisCountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private DisCountActivity target;

  private View view_btn_bar_left;

  @UiThread
  public DisCountActivity_ViewBinding(final DisCountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_bar_left is absent from source, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'OnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    // Repeat taps arriving before clicking is re-enabled are dropped, so OnClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // The field name mRecyclerView maps to the id discount_recycler; renaming either side must
    // keep this pairing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discount_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCountActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.tabLayout = null;
    target.mRecyclerView = null;
    target.smartLayout = null;
    // Detaching the listener lets the activity be collected even if the view lives on.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
  }
}
