/*
 * Binds twelve annotated fields of MainFragmentV3 to views in its inflated layout and wires four
 * clickable views to the fragment's handlers. The location text calls the no-argument onClick()
 * and the search row calls onSearchClick(). The two not-open texts both call onClick(View), which
 * receives the tapped view. unbind nulls every field, detaches all four listeners and clears the
 * target, and it fails if called twice.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragmentV3_ViewBinding<T extends MainFragmentV3> implements Unbinder {
  protected T target;

  /**
   * These four references outlive the nulled fields so unbind can remove each view's listener.
   */
  private View lblAddStrView;

  private View searchLinerView;

  private View btn_noopen_text3View;

  private View btn_noopen_text4View;

  @UiThread
  public MainFragmentV3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id click_enter_location_tv binds to the field lblAddStr, so field names do not match the
    // layout ids.
    view = Utils.findRequiredView(source, R.id.click_enter_location_tv, "field 'lblAddStr' and method 'onClick'");
    target.lblAddStr = Utils.castView(view, R.id.click_enter_location_tv, "field 'lblAddStr'", TextView.class);
    lblAddStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument onClick, a different method from the onClick(View) used by
        // the two text buttons below.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_enter_search_liner, "field 'searchLiner' and method 'onSearchClick'");
    target.searchLiner = Utils.castView(view, R.id.click_enter_search_liner, "field 'searchLiner'", LinearLayout.class);
    searchLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // The layout's recycler_view binds to mainList.
    target.mainList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mainList'", RecyclerView.class);
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", RelativeLayout.class);
    target.bottomBgLinear = Utils.findRequiredViewAsType(source, R.id.bottom_bg, "field 'bottomBgLinear'", LinearLayout.class);
    target.btnNoOpen = Utils.findRequiredViewAsType(source, R.id.btn_noopen, "field 'btnNoOpen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_noopen_text3, "field 'btn_noopen_text3' and method 'onClick'");
    target.btn_noopen_text3 = Utils.castView(view, R.id.btn_noopen_text3, "field 'btn_noopen_text3'", TextView.class);
    btn_noopen_text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the one shared handler tell btn_noopen_text3 from
        // btn_noopen_text4.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noopen_text4, "field 'btn_noopen_text4' and method 'onClick'");
    target.btn_noopen_text4 = Utils.castView(view, R.id.btn_noopen_text4, "field 'btn_noopen_text4'", TextView.class);
    btn_noopen_text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // smart_id must be a SmartRefreshLayout in the layout, or the cast fails with an exception
    // naming smartLayout.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_id, "field 'smartLayout'", SmartRefreshLayout.class);
    target.floatingBtn = Utils.findRequiredViewAsType(source, R.id.floatingBtn, "field 'floatingBtn'", FloatingActionButton.class);
    target.parentFra = Utils.findRequiredViewAsType(source, R.id.parentFra, "field 'parentFra'", FrameLayout.class);
    // statusBar is bound as a plain View, so no cast is made.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lblAddStr = null;
    target.searchLiner = null;
    target.mainList = null;
    target.arcLayout = null;
    target.bottomBgLinear = null;
    target.btnNoOpen = null;
    target.btn_noopen_text3 = null;
    target.btn_noopen_text4 = null;
    target.smartLayout = null;
    target.floatingBtn = null;
    target.parentFra = null;
    target.statusBar = null;

    // Removing each listener keeps taps from calling into a fragment whose view has been
    // destroyed.
    lblAddStrView.setOnClickListener(null);
    lblAddStrView = null;
    searchLinerView.setOnClickListener(null);
    searchLinerView = null;
    btn_noopen_text3View.setOnClickListener(null);
    btn_noopen_text3View = null;
    btn_noopen_text4View.setOnClickListener(null);
    btn_noopen_text4View = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
