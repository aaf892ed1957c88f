/*
 * Binds the take-out evaluation layout to Activity_BillEvaluate_TakeOut, storing an image, rating
 * bars, the memo EditText, a list and report rows in the target's fields. Clicks go to two
 * separate handlers. Back, clear-memo, submit and go-to-shop call target.onClick, while the six
 * report images and the fourth report row call target.onclick. The memo field also forwards text
 * edits and focus changes. unbind clears every target field first and then detaches each listener
 * through the views saved in the private fields, so each view given a listener needs a matching
 * field here.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Activity_BillEvaluate_TakeOut_ViewBinding implements Unbinder {
  private Activity_BillEvaluate_TakeOut target;

  /**
   * There is one saved view for each view that gets a listener. Views bound only as fields, such
   * as imgPic or reportrelat1, need none, because unbind just nulls the target field.
   */
  private View view_btn_bar_left;
  private View view_txt_memo1;
  /**
   * Held so unbind can pass removeTextChangedListener the very instance that was added.
   */
  private TextWatcher view_txt_memo1TextWatcher_ontxtMemo1TextChanged;
  private View view_btn_clear_memo1;
  private View view_report_relat1_image1;
  private View view_report_relat1_image2;
  private View view_report_relat2_image1;
  private View view_report_relat2_image2;
  private View view_report_relat3_image1;
  private View view_report_relat3_image2;
  private View view_report_relat4;
  /**
   * Submit and go-to-shop have no target field, so these saved views are the only references the
   * binding keeps to them.
   */
  private View view_btn_submit;
  private View view_go_to_shop;

  @UiThread
  public Activity_BillEvaluate_TakeOut_ViewBinding(final Activity_BillEvaluate_TakeOut target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are looked up and type-checked with no listener attached. A layout that places
    // another widget type at one of these ids makes the check throw IllegalStateException here.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblTradername = Utils.findRequiredViewAsType(source, R.id.lbl_tradername, "field 'lblTradername'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.txt_memo1, "field 'txtMemo1' and method 'ontxtMemo1TextChanged'");
    target.txtMemo1 = Utils.castView(view, R.id.txt_memo1, "field 'txtMemo1'", EditText.class);
    view_txt_memo1 = view;
    // Only onTextChanged forwards to target.ontxtMemo1TextChanged. For example, pasting over a
    // three-character memo with one character gives start 0, before 3, count 1. The other two
    // callbacks do nothing.
    view_txt_memo1TextWatcher_ontxtMemo1TextChanged = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtMemo1TextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_memo1TextWatcher_ontxtMemo1TextChanged);
    // The focus listener is not debounced and passes the view together with whether it gained or
    // lost focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_memo1, "field 'btnClearMemo1' and method 'onClick'");
    target.btnClearMemo1 = Utils.castView(view, R.id.btn_clear_memo1, "field 'btnClearMemo1'", ImageButton.class);
    view_btn_clear_memo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // list is typed as ListViewForScrollView, so the layout must hold that class or a subclass at
    // R.id.list, or the cast check throws.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListViewForScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The six report images form three pairs, each stored in a field and wired to target.onclick
    // in lower case. That is a different method from the target.onClick used by the buttons.
    view = Utils.findRequiredView(source, R.id.report_relat1_image1, "field 'report_relat1image1' and method 'onclick'");
    target.report_relat1image1 = Utils.castView(view, R.id.report_relat1_image1, "field 'report_relat1image1'", ImageView.class);
    view_report_relat1_image1 = view;
    // Like every DebouncingOnClickListener here, this one shares a single enabled flag with the
    // rest. A tap is dropped when another debounced view was tapped and its posted re-enable has
    // not yet run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_relat1_image2, "field 'report_relat1image2' and method 'onclick'");
    target.report_relat1image2 = Utils.castView(view, R.id.report_relat1_image2, "field 'report_relat1image2'", ImageView.class);
    view_report_relat1_image2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_relat2_image1, "field 'report_relat2image1' and method 'onclick'");
    target.report_relat2image1 = Utils.castView(view, R.id.report_relat2_image1, "field 'report_relat2image1'", ImageView.class);
    view_report_relat2_image1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_relat2_image2, "field 'report_relat2image2' and method 'onclick'");
    target.report_relat2image2 = Utils.castView(view, R.id.report_relat2_image2, "field 'report_relat2image2'", ImageView.class);
    view_report_relat2_image2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_relat3_image1, "field 'report_relat3image1' and method 'onclick'");
    target.report_relat3image1 = Utils.castView(view, R.id.report_relat3_image1, "field 'report_relat3image1'", ImageView.class);
    view_report_relat3_image1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_relat3_image2, "field 'report_relat3image2' and method 'onclick'");
    target.report_relat3image2 = Utils.castView(view, R.id.report_relat3_image2, "field 'report_relat3image2'", ImageView.class);
    view_report_relat3_image2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Rows one to three are stored without listeners, while row four below is also clickable and
    // reports to target.onclick.
    target.reportrelat1 = Utils.findRequiredViewAsType(source, R.id.report_relat1, "field 'reportrelat1'", RelativeLayout.class);
    target.reportrelat2 = Utils.findRequiredViewAsType(source, R.id.report_relat2, "field 'reportrelat2'", RelativeLayout.class);
    target.reportrelat3 = Utils.findRequiredViewAsType(source, R.id.report_relat3, "field 'reportrelat3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.report_relat4, "field 'reportrelat4' and method 'onclick'");
    target.reportrelat4 = Utils.castView(view, R.id.report_relat4, "field 'reportrelat4'", RelativeLayout.class);
    view_report_relat4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Submit and go-to-shop are bound only for clicks. Both reach target.onClick, which gets the
    // clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_shop, "method 'onClick'");
    view_go_to_shop = view;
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
    // Copying into a local and nulling this.target before any clearing makes a second unbind throw
    // at the check. Otherwise it would run on and hit a NullPointerException on the already-nulled
    // saved views.
    Activity_BillEvaluate_TakeOut target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each line touches a separate field, so the order of these assignments carries no dependency.
    target.btnBarLeft = null;
    target.imgPic = null;
    target.lblTradername = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.txtMemo1 = null;
    target.btnClearMemo1 = null;
    target.list = null;
    target.title = null;
    target.report_relat1image1 = null;
    target.report_relat1image2 = null;
    target.report_relat2image1 = null;
    target.report_relat2image2 = null;
    target.report_relat3image1 = null;
    target.report_relat3image2 = null;
    target.reportrelat1 = null;
    target.reportrelat2 = null;
    target.reportrelat3 = null;
    target.reportrelat4 = null;
    // Each saved view loses its listener before its reference is dropped; nulling the reference
    // first would leave nothing to call setOnClickListener(null) on.
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    ((TextView) view_txt_memo1).removeTextChangedListener(view_txt_memo1TextWatcher_ontxtMemo1TextChanged);
    view_txt_memo1TextWatcher_ontxtMemo1TextChanged = null;
    view_txt_memo1.setOnFocusChangeListener(null);
    view_txt_memo1 = null;
    view_btn_clear_memo1.setOnClickListener(null);
    view_btn_clear_memo1 = null;
    view_report_relat1_image1.setOnClickListener(null);
    view_report_relat1_image1 = null;
    view_report_relat1_image2.setOnClickListener(null);
    view_report_relat1_image2 = null;
    view_report_relat2_image1.setOnClickListener(null);
    view_report_relat2_image1 = null;
    view_report_relat2_image2.setOnClickListener(null);
    view_report_relat2_image2 = null;
    view_report_relat3_image1.setOnClickListener(null);
    view_report_relat3_image1 = null;
    view_report_relat3_image2.setOnClickListener(null);
    view_report_relat3_image2 = null;
    view_report_relat4.setOnClickListener(null);
    view_report_relat4 = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
    view_go_to_shop.setOnClickListener(null);
    view_go_to_shop = null;
  }
}
