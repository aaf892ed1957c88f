/*
 * Butter Knife view binding for Activity_BillConfirm. The constructor finds each required view by
 * id under source, casts it, and stores it in a field of target. It also attaches listeners that
 * forward taps to target.onClick and list-item taps to target.onListItemClick. Views that carry a
 * listener are also kept in private fields so that unbind can detach them later. unbind clears
 * every target field and listener, and it may run only once per binding.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_BillConfirm_ViewBinding<T extends Activity_BillConfirm> implements Unbinder {
  /**
   * Held until unbind; null here means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Only views that were given a listener are kept, so that unbind can remove the listener later.
   * Views that are only assigned to fields are not stored here.
   */
  private View btnBarLeftView;
  private View listRightView;
  private View newSwitchAddressView;
  private View newSwitchTimeView;
  private View layoutAddressView;
  private View btnPayView;
  private View viewBackView;

  @UiThread
  public Activity_BillConfirm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an error that quotes this description, naming both
    // the field and the handler method.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // The debouncing listener ignores further clicks until the main thread runs its pending
    // re-enable step, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblDiscount = Utils.findRequiredViewAsType(source, R.id.lbl_discount, "field 'lblDiscount'", TextView.class);
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", ListView.class);
    // Only the item position p2 is passed to target.onListItemClick; the parent, row view and row
    // id are dropped.
    view = Utils.findRequiredView(source, R.id.list_right, "field 'listRight' and method 'onListItemClick'");
    target.listRight = Utils.castView(view, R.id.list_right, "field 'listRight'", ListView.class);
    listRightView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    target.layoutSendtime = Utils.findRequiredViewAsType(source, R.id.layout_sendtime, "field 'layoutSendtime'", LinearLayout.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    target.layoutMemo = Utils.findRequiredViewAsType(source, R.id.layout_memo, "field 'layoutMemo'", LinearLayout.class);
    target.lbl_groupe_address = Utils.findRequiredViewAsType(source, R.id.lbl_groupe_address, "field 'lbl_groupe_address'", LinearLayout.class);
    target.shopWay = Utils.findRequiredViewAsType(source, R.id.shopWay, "field 'shopWay'", TextView.class);
    // new_switch_address is both stored in a field and wired to onClick, so it also has a kept
    // View for unbind.
    view = Utils.findRequiredView(source, R.id.new_switch_address, "field 'new_switchaddress' and method 'onClick'");
    target.new_switchaddress = Utils.castView(view, R.id.new_switch_address, "field 'new_switchaddress'", LinearLayout.class);
    newSwitchAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lbl_address, "field 'lblAddress'", TextView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lbl_phone, "field 'lblPhone'", TextView.class);
    // new_switch_time follows the same pattern: it is a field plus a click forward to onClick.
    view = Utils.findRequiredView(source, R.id.new_switch_time, "field 'new_switch_time' and method 'onClick'");
    target.new_switch_time = Utils.castView(view, R.id.new_switch_time, "field 'new_switch_time'", LinearLayout.class);
    newSwitchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lbl_title = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lbl_title'", TextView.class);
    target.lbl_subtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lbl_subtitle'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.new_shop_name = Utils.findRequiredViewAsType(source, R.id.new_shop_name, "field 'new_shop_name'", TextView.class);
    target.new_lin_bao_group = Utils.findRequiredViewAsType(source, R.id.new_lin_bao_group, "field 'new_lin_bao_group'", LinearLayout.class);
    target.new_text_baozhuan = Utils.findRequiredViewAsType(source, R.id.new_text_baozhuan, "field 'new_text_baozhuan'", TextView.class);
    target.new_lin_peison = Utils.findRequiredViewAsType(source, R.id.new_lin_peison, "field 'new_lin_peison'", LinearLayout.class);
    target.new_text_peison = Utils.findRequiredViewAsType(source, R.id.new_text_peison, "field 'new_text_peison'", TextView.class);
    target.new_text_yiyouhui = Utils.findRequiredViewAsType(source, R.id.new_text_yi_youhui, "field 'new_text_yiyouhui'", TextView.class);
    target.new_textprice = Utils.findRequiredViewAsType(source, R.id.new_text_price, "field 'new_textprice'", TextView.class);
    target.new_list_youhui = Utils.findRequiredViewAsType(source, R.id.new_list_youhui, "field 'new_list_youhui'", ListView.class);
    target.new_list_food = Utils.findRequiredViewAsType(source, R.id.new_list_food, "field 'new_list_food'", ListView.class);
    target.ll_ScrollView = Utils.findRequiredViewAsType(source, R.id.ll_ScrollView, "field 'll_ScrollView'", ScrollView.class);
    target.redPackLiner = Utils.findRequiredViewAsType(source, R.id.red_pack_liner, "field 'redPackLiner'", LinearLayout.class);
    target.redPackMoney = Utils.findRequiredViewAsType(source, R.id.red_pack_money, "field 'redPackMoney'", TextView.class);
    target.discountLiner = Utils.findRequiredViewAsType(source, R.id.discount_liner, "field 'discountLiner'", LinearLayout.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
    // layout_address, btn_pay and view_back get no field in target. Only their listener is bound,
    // and the View is kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so that its fields and listeners are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views that are no longer in use.
    target.btnBarLeft = null;
    target.title = null;
    target.lblAmount = null;
    target.lblDiscount = null;
    target.listLeft = null;
    target.listRight = null;
    target.layoutSendtime = null;
    target.txtMemo = null;
    target.layoutMemo = null;
    target.lbl_groupe_address = null;
    target.shopWay = null;
    target.new_switchaddress = null;
    target.lblAddress = null;
    target.lblName = null;
    target.lblPhone = null;
    target.new_switch_time = null;
    target.lbl_title = null;
    target.lbl_subtitle = null;
    target.img_right = null;
    target.new_shop_name = null;
    target.new_lin_bao_group = null;
    target.new_text_baozhuan = null;
    target.new_lin_peison = null;
    target.new_text_peison = null;
    target.new_text_yiyouhui = null;
    target.new_textprice = null;
    target.new_list_youhui = null;
    target.new_list_food = null;
    target.ll_ScrollView = null;
    target.redPackLiner = null;
    target.redPackMoney = null;
    target.discountLiner = null;
    target.discountMoney = null;

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the activity.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((AdapterView<?>) listRightView).setOnItemClickListener(null);
    listRightView = null;
    newSwitchAddressView.setOnClickListener(null);
    newSwitchAddressView = null;
    newSwitchTimeView.setOnClickListener(null);
    newSwitchTimeView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;

    // Clearing target comes last, which arms the "already cleared" guard for any later call.
    this.target = null;
  }
}
