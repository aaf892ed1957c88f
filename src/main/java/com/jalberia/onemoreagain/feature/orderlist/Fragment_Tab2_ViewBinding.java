/*
 * Binds the order list fragment's views from a layout root: the constructor finds each required
 * id, fills the fragment's fields and hooks the empty-state button to onclick, and unbind nulls
 * those fields and the listener. The binding keeps the fragment until unbind, which may run once.
 */
package com.jalberia.onemoreagain.feature.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment_Tab2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private Fragment_Tab2 target;

  /**
   * Retained only so unbind can clear its click listener.
   */
  private View view_empty_text_bottom;

  @UiThread
  public Fragment_Tab2_ViewBinding(final Fragment_Tab2 target, View source) {
    this.target = target;

    View view;
    // Typed as EmptyRecyclerView, so the layout's m_recycler must be that class or the cast fails
    // at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", LinearLayout.class);
    target.emptytext_top = Utils.findRequiredViewAsType(source, R.id.empty_text_top, "field 'emptytext_top'", TextView.class);
    // One view serves both as the emptytext_bottom field and as the onclick trigger;
    // findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.empty_text_bottom, "field 'emptytext_bottom' and method 'onclick'");
    target.emptytext_bottom = Utils.castView(view, R.id.empty_text_bottom, "field 'emptytext_bottom'", Button.class);
    view_empty_text_bottom = view;
    // Debounced: taps after the first are dropped until the main thread re-enables clicks, so
    // onclick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    // statusBar is bound as a plain View, so any view type with that id is accepted.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab2 target = this.target;
    // A second unbind throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.btnEmpty = null;
    target.emptytext_top = null;
    target.emptytext_bottom = null;
    target.frame = null;
    target.statusBar = null;
    // Clearing the listener releases the anonymous class's reference to the fragment.
    view_empty_text_bottom.setOnClickListener(null);
    view_empty_text_bottom = null;
  }
}
