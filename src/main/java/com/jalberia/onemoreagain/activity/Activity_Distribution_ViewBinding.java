/*
 * Connects Activity_Distribution's view fields and click handling to an inflated view tree, and
 * later disconnects them. The constructor looks up each required view under source and stores it
 * into the matching field on target. For twelve clickable views it also installs a listener that
 * forwards to target.onClick, so a single switch in the activity handles every click. Each
 * clickable view is kept in a private field here because unbind needs it to detach the listener.
 * unbind may run at most once after construction; it clears the activity's fields, detaches every
 * listener and drops target.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * T accepts Activity_Distribution or a subclass, and target is typed as T so the field assignments
 * and onClick calls reach that instance directly.
 */
public class Activity_Distribution_ViewBinding<T extends Activity_Distribution> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Holds the btn_bar_left view only so unbind can remove its click listener; each view field
   * below does the same for its own view.
   */
  private View view2131230820;

  private View view2131231144;

  private View view2131231173;

  private View view2131231135;

  private View view2131231136;

  private View view2131231137;

  private View view2131230828;

  private View view2131230860;

  /**
   * This and the next three fields hold views that get a click listener but no field on the
   * activity, so this binding is the only place that keeps them for unbind.
   */
  private View view2131231171;

  private View view2131231123;

  private View view2131231183;

  private View view2131231126;

  /**
   * Must run on the UI thread after source holds every listed id. Utils.findRequiredView throws
   * IllegalStateException quoting the description string when an id is missing, and the cast
   * helpers throw likewise when a view has a different type.
   */
  @UiThread
  public Activity_Distribution_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the same found view is cast into the activity field,
    // remembered here and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131230820 = view;
    // Each listener passes the clicked view to target.onClick, which tells the sources apart by
    // id. The debouncing base class drops a click that arrives before the main thread has come
    // back around after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so nothing about
    // them is kept in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblGetname = Utils.findRequiredViewAsType(source, R.id.lbl_getname, "field 'lblGetname'", TextView.class);
    target.lblGetphone = Utils.findRequiredViewAsType(source, R.id.lbl_getphone, "field 'lblGetphone'", TextView.class);
    target.lblGetaddress = Utils.findRequiredViewAsType(source, R.id.lbl_getaddress, "field 'lblGetaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_get, "field 'layoutGet' and method 'onClick'");
    target.layoutGet = Utils.castView(view, R.id.layout_get, "field 'layoutGet'", LinearLayout.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblSendname = Utils.findRequiredViewAsType(source, R.id.lbl_sendname, "field 'lblSendname'", TextView.class);
    target.lblSendphone = Utils.findRequiredViewAsType(source, R.id.lbl_sendphone, "field 'lblSendphone'", TextView.class);
    target.lblSendaddress = Utils.findRequiredViewAsType(source, R.id.lbl_sendaddress, "field 'lblSendaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_send, "field 'layoutSend' and method 'onClick'");
    target.layoutSend = Utils.castView(view, R.id.layout_send, "field 'layoutSend'", LinearLayout.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDistribut1 = Utils.findRequiredViewAsType(source, R.id.img_distribut1, "field 'imgDistribut1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distribut1, "field 'layoutDistribut1' and method 'onClick'");
    target.layoutDistribut1 = Utils.castView(view, R.id.layout_distribut1, "field 'layoutDistribut1'", LinearLayout.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDistribut2 = Utils.findRequiredViewAsType(source, R.id.img_distribut2, "field 'imgDistribut2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distribut2, "field 'layoutDistribut2' and method 'onClick'");
    target.layoutDistribut2 = Utils.castView(view, R.id.layout_distribut2, "field 'layoutDistribut2'", LinearLayout.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDistribut3 = Utils.findRequiredViewAsType(source, R.id.img_distribut3, "field 'imgDistribut3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distribut3, "field 'layoutDistribut3' and method 'onClick'");
    target.layoutDistribut3 = Utils.castView(view, R.id.layout_distribut3, "field 'layoutDistribut3'", LinearLayout.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDatetime = Utils.findRequiredViewAsType(source, R.id.lbl_datetime, "field 'lblDatetime'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_memo, "field 'btnClearMemo' and method 'onClick'");
    target.btnClearMemo = Utils.castView(view, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_chargedescription is bound as a field but, unlike btn_pay below, gets no click listener
    // here.
    target.btnChargedescription = Utils.findRequiredViewAsType(source, R.id.btn_chargedescription, "field 'btnChargedescription'", Button.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.img_wxpay, "field 'imgWxpay'", ImageView.class);
    target.imgBalancepay = Utils.findRequiredViewAsType(source, R.id.img_balancepay, "field 'imgBalancepay'", ImageView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the description names only the method: these views get click handling but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.layout_seldatetime, "method 'onClick'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wxpay, "method 'onClick'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balancepay, "method 'onClick'");
    view2131231126 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields means the activity no longer holds these views after unbind.
    target.btnBarLeft = null;
    target.title = null;
    target.lblGetname = null;
    target.lblGetphone = null;
    target.lblGetaddress = null;
    target.layoutGet = null;
    target.lblSendname = null;
    target.lblSendphone = null;
    target.lblSendaddress = null;
    target.layoutSend = null;
    target.imgDistribut1 = null;
    target.layoutDistribut1 = null;
    target.imgDistribut2 = null;
    target.layoutDistribut2 = null;
    target.imgDistribut3 = null;
    target.layoutDistribut3 = null;
    target.lblDatetime = null;
    target.txtMemo = null;
    target.btnClearMemo = null;
    target.btnChargedescription = null;
    target.imgAlipay = null;
    target.imgWxpay = null;
    target.imgBalancepay = null;
    target.lblDistance = null;
    target.lblAmount = null;
    target.btnPay = null;

    // Each view is given a null listener before being dropped, because the anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;

    this.target = null;
  }
}
