/*
 * Binds the search screen's back button, title, empty layout, search box and result list from a
 * layout root. The constructor fills the activity's fields and routes back-button taps to OnClick;
 * unbind clears them once and drops the target.
 */
package com.jalberia.onemoreagain.feature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, whose null check relies on it.
   */
  private SearchActivity target;

  /**
   * Held only to remove the back button's listener later.
   */
  private View view_btn_bar_left;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted text if btn_bar_left is missing, so a layout edit fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'OnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    // Quick repeat taps are dropped until clicking is re-enabled on the main thread, so OnClick
    // runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The remaining views get fields only; no click handlers are attached to them here.
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.emptyLayout = null;
    target.etSearch = null;
    target.searchRecycler = null;
    // Removing the listener ends its hold on the activity.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
  }
}
