/*
 * Connects Activity_EvaluateList's views and clicks to the activity. The constructor looks up each
 * view under source by id, stores it in the target's field, and gives the back button and the
 * empty-state button click listeners that call target.onClick. unbind undoes both steps. Construct
 * it on the UI thread, and call unbind at most once.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_EvaluateList_ViewBinding implements Unbinder {
  private Activity_EvaluateList target;

  /**
   * Kept here as well as on the target so that unbind can still reach the view after it has nulled
   * the target's fields.
   */
  private View view_btn_bar_left;
  private View view_btn_empty;

  @UiThread
  public Activity_EvaluateList_ViewBinding(final Activity_EvaluateList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    // This listener is debounced, so a second click that arrives before the first has been
    // dispatched is dropped, on this view or any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    view_btn_empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_EvaluateList target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;
    target.btnEmpty = null;
    target.mainPullRefreshView = null;
    // The anonymous listeners capture target directly, so removing them is what stops these views
    // from keeping the activity reachable.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_btn_empty.setOnClickListener(null);
    view_btn_empty = null;
  }
}
