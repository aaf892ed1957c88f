/*
 * Connects MerchantEntryStepTwoFragment's bound fields to views in the inflated layout and routes
 * clicks on the logo, address and next button to its onViewClicked. The constructor looks up each
 * view, failing with the quoted field description if one is missing or of the wrong type. It keeps
 * the three clickable views so that unbind can detach their listeners later. unbind nulls every
 * bound field and listener, and a second call throws.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryStepView;

/**
 * The type parameter lets the same binding serve subclasses of the fragment.
 */
public class MerchantEntryStepTwoFragment_ViewBinding<T extends MerchantEntryStepTwoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove listeners: view2131231081 holds the logo view, view2131230784
   * the address view and view2131231379 the next button.
   */
  private View view2131231081;

  private View view2131230784;

  private View view2131231379;

  @UiThread
  public MerchantEntryStepTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", MerchantEntryStepView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    // Reused for each clickable lookup: the view is found, cast into the target field, saved in
    // its own field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.initLogo, "field 'initLogo' and method 'onViewClicked'");
    target.initLogo = Utils.castView(view, R.id.initLogo, "field 'initLogo'", ImageView.class);
    view2131231081 = view;
    // DebouncingOnClickListener drops a rapid second tap on any of the three views until the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noPicImg = Utils.findRequiredViewAsType(source, R.id.noPicImg, "field 'noPicImg'", ImageView.class);
    target.kindSpinner = Utils.findRequiredViewAsType(source, R.id.kindSpinner, "field 'kindSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.areaDetail = Utils.findRequiredViewAsType(source, R.id.areaDetail, "field 'areaDetail'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.startTimeSpinner = Utils.findRequiredViewAsType(source, R.id.startTimeSpinner, "field 'startTimeSpinner'", Spinner.class);
    target.endTimeSpinner = Utils.findRequiredViewAsType(source, R.id.endTimeSpinner, "field 'endTimeSpinner'", Spinner.class);
    target.agreementBox = Utils.findRequiredViewAsType(source, R.id.agreementBox, "field 'agreementBox'", CheckBox.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreementTv, "field 'agreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsStartPrice = Utils.findRequiredViewAsType(source, R.id.goodsStartPrice, "field 'goodsStartPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is cleared last, so a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepView = null;
    target.userName = null;
    target.initLogo = null;
    target.noPicImg = null;
    target.kindSpinner = null;
    target.address = null;
    target.areaDetail = null;
    target.tel = null;
    target.startTimeSpinner = null;
    target.endTimeSpinner = null;
    target.agreementBox = null;
    target.agreementTv = null;
    target.nextBtn = null;
    target.goodsStartPrice = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click classes.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;

    this.target = null;
  }
}
