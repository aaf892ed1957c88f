/*
 * Binds the views of Activity_TraderInfo_Detail2's layout to its twelve @BindView fields and sends
 * clicks on its two back controls to its backbottom method. The constructor looks up and
 * type-checks each view under source. unbind clears those fields, detaches both click listeners
 * and drops the target. The two private View fields hold the clickable views, because neither has
 * a field on the activity. unbind works once, and calling it again throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_TraderInfo_Detail2_ViewBinding<T extends Activity_TraderInfo_Detail2> implements Unbinder {
  protected T target;

  private View backbottomView;
  private View gobackView;

  @UiThread
  public Activity_TraderInfo_Detail2_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in the message.
    target.background = Utils.findRequiredViewAsType(source, R.id.detail_backgroud, "field 'background'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.trader_detail_HomeName, "field 'homeName'", TextView.class);
    target.scoce = Utils.findRequiredViewAsType(source, R.id.trader_detail_Score, "field 'scoce'", TextView.class);
    target.monsales = Utils.findRequiredViewAsType(source, R.id.trader_detail_Monsales, "field 'monsales'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.trader_detail_Hour, "field 'hour'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.trader_detail_Mode, "field 'mode'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.trader_detail_Distance, "field 'distance'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.trader_detail_list, "field 'listView'", ListView.class);
    target.distribution = Utils.findRequiredViewAsType(source, R.id.trader_detail_Distribution, "field 'distribution'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.trader_detail_Send, "field 'send'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.trader_detail_Notice, "field 'notice'", TextView.class);
    View view;
    // Both ids route to the same backbottom method, each through its own debouncing listener that
    // drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.trader_detail_backbottom, "method 'backbottom'");
    backbottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trader_detail_Goback, "method 'backbottom'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbottom(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.background = null;
    target.imageView = null;
    target.homeName = null;
    target.scoce = null;
    target.monsales = null;
    target.hour = null;
    target.mode = null;
    target.distance = null;
    target.listView = null;
    target.distribution = null;
    target.send = null;
    target.notice = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    backbottomView.setOnClickListener(null);
    backbottomView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;

    // Cleared last so that the check at the top catches any later call.
    this.target = null;
  }
}
