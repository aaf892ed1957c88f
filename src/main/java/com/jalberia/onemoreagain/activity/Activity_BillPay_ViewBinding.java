/*
 * Looks up the Activity_BillPay views by id, assigns them to its fields and routes their events.
 * The back and pay buttons call onClick, and list taps call onListItemClick with the row position.
 * unbind reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_BillPay_ViewBinding<T extends Activity_BillPay> implements Unbinder {
  /**
   * Kept so that unbind can clear the target's fields; it is null after unbind.
   */
  protected T target;

  /**
   * These stored views let unbind detach the listeners it attached.
   */
  private View btnBarLeftView;

  private View listView;

  private View btnPayView;

  @UiThread
  public Activity_BillPay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description naming the field and method, if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on pay does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
    target.lblTradername = Utils.findRequiredViewAsType(source, R.id.lbl_tradername, "field 'lblTradername'", TextView.class);
    target.lblBilltype = Utils.findRequiredViewAsType(source, R.id.lbl_billtype, "field 'lblBilltype'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onListItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBarLeft = null;
    target.title = null;
    target.lblTime = null;
    target.lblTradername = null;
    target.lblBilltype = null;
    target.lblAmount = null;
    target.lblTitle = null;
    target.list = null;
    target.btnPay = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    this.target = null;
  }
}
