/*
 * Binds the evaluation fragment's list, pull-to-refresh view, score and rating widgets, and five
 * clickable views, all sharing one onClick handler. The constructor fills the fragment's fields
 * and attaches debounced listeners; unbind nulls every field and listener, once per binding.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Fragment_Evaluate_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there relies on it.
   */
  private Fragment_Evaluate target;

  /**
   * These five references exist so unbind can detach each listener it added.
   */
  private View view_btn_empty;
  private View view_text_tab01;
  private View view_text_tab02;
  private View view_text_tab03;
  private View view_text_tab04;

  @UiThread
  public Fragment_Evaluate_ViewBinding(final Fragment_Evaluate target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: any missing id throws here, naming the field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    // btn_empty is both a field and a click source, so it is cast to Button from the view just
    // found.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    view_btn_empty = view;
    // Debounced, so a second tap before clicking is re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, letting onClick tell the empty button from the four tabs
        // by id.
        target.onClick(p0);
      }
    });
    // The score label and both rating bars with their labels are display-only; no handlers are
    // attached.
    target.lblScore = Utils.findRequiredViewAsType(source, R.id.lbl_score, "field 'lblScore'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.lblStarts1 = Utils.findRequiredViewAsType(source, R.id.lbl_starts1, "field 'lblStarts1'", TextView.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.lblStarts2 = Utils.findRequiredViewAsType(source, R.id.lbl_starts2, "field 'lblStarts2'", TextView.class);
    // Each of the four tabs follows the same pattern: find, cast to TextView, keep the view,
    // attach a debounced call to onClick.
    view = Utils.findRequiredView(source, R.id.text_tab01, "field 'texttab01' and method 'onClick'");
    target.texttab01 = Utils.castView(view, R.id.text_tab01, "field 'texttab01'", TextView.class);
    view_text_tab01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab 2 feeds the same onClick as the other tabs.
    view = Utils.findRequiredView(source, R.id.text_tab02, "field 'texttab02' and method 'onClick'");
    target.texttab02 = Utils.castView(view, R.id.text_tab02, "field 'texttab02'", TextView.class);
    view_text_tab02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab 3 also routes to onClick with itself as argument.
    view = Utils.findRequiredView(source, R.id.text_tab03, "field 'texttab03' and method 'onClick'");
    target.texttab03 = Utils.castView(view, R.id.text_tab03, "field 'texttab03'", TextView.class);
    view_text_tab03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab 4 is the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.text_tab04, "field 'texttab04' and method 'onClick'");
    target.texttab04 = Utils.castView(view, R.id.text_tab04, "field 'texttab04'", TextView.class);
    view_text_tab04 = view;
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
    Fragment_Evaluate target = this.target;
    // Throws on a second unbind rather than clearing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the views are still reachable through the
    // view_ references.
    target.list = null;
    target.mainPullRefreshView = null;
    target.btnEmpty = null;
    target.lblScore = null;
    target.ratingbar1 = null;
    target.lblStarts1 = null;
    target.ratingbar2 = null;
    target.lblStarts2 = null;
    target.texttab01 = null;
    target.texttab02 = null;
    target.texttab03 = null;
    target.texttab04 = null;
    // Each listener holds the fragment, so all five must be cleared to release it.
    view_btn_empty.setOnClickListener(null);
    view_btn_empty = null;
    view_text_tab01.setOnClickListener(null);
    view_text_tab01 = null;
    view_text_tab02.setOnClickListener(null);
    view_text_tab02 = null;
    view_text_tab03.setOnClickListener(null);
    view_text_tab03 = null;
    view_text_tab04.setOnClickListener(null);
    view_text_tab04 = null;
  }
}
