/*
 * Connects the fragment's view fields to the inflated layout and routes clicks on the empty button
 * and the four tabs to its onClick. The constructor looks up each view by id, failing if it is
 * absent or of the wrong type, and keeps the five clickable views. unbind clears every field set
 * on the fragment, removes the five click listeners and can run only once.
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

public class Fragment_Evaluate_V3_ViewBinding<T extends Fragment_Evaluate_V3> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnEmptyClickView;

  private View tab01ClickView;

  private View tab02ClickView;

  private View tab03ClickView;

  private View tab04ClickView;

  @UiThread
  public Fragment_Evaluate_V3_ViewBinding(final T target, View source) {
    this.target = target;

    target.lblScore = Utils.findRequiredViewAsType(source, R.id.lbl_score, "field 'lblScore'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.lblStarts1 = Utils.findRequiredViewAsType(source, R.id.lbl_starts1, "field 'lblStarts1'", TextView.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.lblStarts2 = Utils.findRequiredViewAsType(source, R.id.lbl_starts2, "field 'lblStarts2'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    View view;
    // Clickable views are looked up untyped first so that the same View can be cast into the field
    // and also stored for its listener.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tab01, "field 'texttab01' and method 'onClick'");
    target.texttab01 = Utils.castView(view, R.id.text_tab01, "field 'texttab01'", TextView.class);
    tab01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tab02, "field 'texttab02' and method 'onClick'");
    target.texttab02 = Utils.castView(view, R.id.text_tab02, "field 'texttab02'", TextView.class);
    tab02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tab03, "field 'texttab03' and method 'onClick'");
    target.texttab03 = Utils.castView(view, R.id.text_tab03, "field 'texttab03'", TextView.class);
    tab03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tab04, "field 'texttab04' and method 'onClick'");
    target.texttab04 = Utils.castView(view, R.id.text_tab04, "field 'texttab04'", TextView.class);
    tab04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if the bindings are already cleared. After this, the fragment's onFlingOver and
   * canScrollVertically see a null list and take their fallback paths.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblScore = null;
    target.ratingbar1 = null;
    target.lblStarts1 = null;
    target.ratingbar2 = null;
    target.lblStarts2 = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.btnEmpty = null;
    target.texttab01 = null;
    target.texttab02 = null;
    target.texttab03 = null;
    target.texttab04 = null;

    // Removing the listener stops a later click from calling onClick on a fragment whose fields
    // are now null.
    btnEmptyClickView.setOnClickListener(null);
    btnEmptyClickView = null;
    tab01ClickView.setOnClickListener(null);
    tab01ClickView = null;
    tab02ClickView.setOnClickListener(null);
    tab02ClickView = null;
    tab03ClickView.setOnClickListener(null);
    tab03ClickView = null;
    tab04ClickView.setOnClickListener(null);
    tab04ClickView = null;

    this.target = null;
  }
}
