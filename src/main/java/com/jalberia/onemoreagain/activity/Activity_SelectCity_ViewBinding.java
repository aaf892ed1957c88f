/*
 * Binds the title, back button and list of an Activity_SelectCity, or of a subclass through T.
 * Back-button clicks go to onClick and list taps go to onListItemClick with the row position.
 * unbind nulls the activity's fields and removes both listeners before letting go of the target.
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

public class Activity_SelectCity_ViewBinding<T extends Activity_SelectCity> implements Unbinder {
  /**
   * Protected so that a binding for a subclass of T can reach the same target.
   */
  protected T target;

  private View viewBtnBarLeft;

  private View viewList;

  @UiThread
  public Activity_SelectCity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'title' if the layout has no such id or the view is not
    // a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    viewBtnBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the row view and id are ignored.
        target.onListItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the previous call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.btnBarLeft = null;
    target.list = null;

    viewBtnBarLeft.setOnClickListener(null);
    viewBtnBarLeft = null;
    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    viewList = null;

    // Here the target is cleared last, after every field and listener has been reset, so if a step
    // above throws, target is still set.
    this.target = null;
  }
}
