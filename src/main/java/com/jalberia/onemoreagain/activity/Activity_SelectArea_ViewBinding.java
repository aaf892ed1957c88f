/*
 * Binds Activity_SelectArea's title, back button and list the same way the sub-area screen does,
 * and adds an OK button that has no field on the activity. The back and OK buttons both forward
 * debounced clicks to the same onClick, and list taps forward their position to onListItemClick.
 * The three clickable views are kept privately so unbind can strip their listeners after clearing
 * the activity's fields.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_SelectArea_ViewBinding implements Unbinder {
  private Activity_SelectArea target;

  private View view_btn_bar_left;
  private View view_list;
  /**
   * Held only here; the activity itself has no reference to the OK button.
   */
  private View view_btn_ok;

  @UiThread
  public Activity_SelectArea_ViewBinding(final Activity_SelectArea target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // the re-enable posted by the previous click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    view_list = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    // btn_ok is bound for its click only; because it shares onClick with btn_bar_left, the
    // activity has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view_btn_ok = view;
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
    Activity_SelectArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails the guard instead of
    // running the steps twice.
    this.target = null;

    target.title = null;
    target.btnBarLeft = null;
    target.list = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    ((AdapterView<?>) view_list).setOnItemClickListener(null);
    view_list = null;
    // The OK button must be detached here too, since no activity field was ever set for it.
    view_btn_ok.setOnClickListener(null);
    view_btn_ok = null;
  }
}
