/*
 * Links LimitedActivity's annotated view fields to views found by id in a source view, and wires
 * the back button to the activity's OnClick method. unbind reverses each of these assignments. The
 * constructor must run before any bound field is used, and unbind can succeed only once.
 */
package com.jalberia.onemoreagain.feature.limited;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitedActivity_ViewBinding<T extends LimitedActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener after the target's field is
   * cleared.
   */
  private View view2131230820;

  @UiThread
  public LimitedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.limited_recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView fails at once if the id is missing. The cast is a separate step because the
    // same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'OnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131230820 = view;
    // Debouncing drops taps that arrive together, so a burst of quick taps calls OnClick, and so
    // finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.title = null;
    target.btnBarLeft = null;
    target.frame = null;

    view2131230820.setOnClickListener(null);
    view2131230820 = null;

    this.target = null;
  }
}
