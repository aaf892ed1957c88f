/*
 * Binds the older order list fragment's title, expandable list, refresh view and empty button from
 * a layout root; the empty button's taps go to onBtnClick. unbind nulls the four fields and the
 * listener once.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Fragment_Tab2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private Fragment_Tab2 target;

  /**
   * Kept only to clear the empty button's listener.
   */
  private View view_btn_empty;

  @UiThread
  public Fragment_Tab2_ViewBinding(final Fragment_Tab2 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // list must be an ExpandableListView in the layout, or the cast fails at bind time.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    // One view serves as both the btnEmpty field and the click source; a missing id throws.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onBtnClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    view_btn_empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so onBtnClick can check its id.
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab2 target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.btnEmpty = null;
    // Detaching the listener releases its reference to the fragment.
    view_btn_empty.setOnClickListener(null);
    view_btn_empty = null;
  }
}
