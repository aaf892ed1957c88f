/*
 * Binds the trader search-result screen for Activity_SearchResult_Trader. The title, tab layout,
 * frame, list and pull-to-refresh view are stored on the target. List item clicks go to
 * onListItemClick with the position, and the back button's debounced clicks go to onClick. The
 * back button gets no field. unbind nulls the five fields, removes both listeners and throws if it
 * is called again.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_SearchResult_Trader_ViewBinding implements Unbinder {
  private Activity_SearchResult_Trader target;

  private View view_list;
  private View view_btn_bar_left;

  @UiThread
  public Activity_SearchResult_Trader_ViewBinding(final Activity_SearchResult_Trader target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // The frame is stored as a plain field with no listener attached.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    view_list = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed, so the activity must map it to its own data, with any
        // ListView header rows counted in that index.
        target.onListItemClick(p2);
      }
    });
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    // The back button only needs a click handler here, so it is kept in view_btn_bar_left and not
    // on the target.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    view_btn_bar_left = view;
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
    Activity_SearchResult_Trader target = this.target;
    // target is nulled before cleanup, so a repeated unbind throws instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.frame = null;
    target.list = null;
    target.mainPullRefreshView = null;
    ((AdapterView<?>) view_list).setOnItemClickListener(null);
    view_list = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
  }
}
