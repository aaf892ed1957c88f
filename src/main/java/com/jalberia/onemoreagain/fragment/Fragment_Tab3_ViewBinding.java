/*
 * Binds the older personal tab's header, balance and coupon labels and bar button, and routes nine
 * views to handlers: eight to onclickTab and btn_person to onBtnClick. The constructor fills seven
 * fields and attaches debounced listeners; unbind nulls the fields and all nine listeners, once
 * per binding.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;
import com.jalberia.roundimageview.RoundImageView;

public class Fragment_Tab3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how repeat calls are caught.
   */
  private Fragment_Tab3 target;

  /**
   * None of these nine views has a fragment field; they are kept only so unbind can detach their
   * listeners.
   */
  private View view_go_youhuiquan;
  private View view_go_yue;
  private View view_item_address;
  private View view_item_business;
  private View view_item_service;
  private View view_item_collection;
  private View view_item_city;
  private View view_show_hongbao;
  private View view_btn_person;

  @UiThread
  public Fragment_Tab3_ViewBinding(final Fragment_Tab3 target, View source) {
    this.target = target;

    View view;
    // Any missing id throws here, naming the field, so layout and fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.lblNickname = Utils.findRequiredViewAsType(source, R.id.lbl_nickname, "field 'lblNickname'", TextView.class);
    target.pulltorefreshview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshview, "field 'pulltorefreshview'", PullToRefreshView.class);
    target.lblyue = Utils.findRequiredViewAsType(source, R.id.lbl_yue, "field 'lblyue'", TextView.class);
    target.lblyouhuiquan = Utils.findRequiredViewAsType(source, R.id.lbl_youhuiquan, "field 'lblyouhuiquan'", TextView.class);
    // The field btn_barright maps to id btn_bar_right and gets no click handler here.
    target.btn_barright = Utils.findRequiredViewAsType(source, R.id.btn_bar_right, "field 'btn_barright'", ImageButton.class);
    // First of eight entries that all go to onclickTab; each is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.go_youhuiquan, "method 'onclickTab'");
    view_go_youhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onclickTab must switch on its id to pick the entry.
        target.onclickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_yue, "method 'onclickTab'");
    view_go_yue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // Address entry, also routed to onclickTab.
    view = Utils.findRequiredView(source, R.id.item_address, "method 'onclickTab'");
    view_item_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // Business entry follows the same debounced pattern.
    view = Utils.findRequiredView(source, R.id.item_business, "method 'onclickTab'");
    view_item_business = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // Service entry follows the same pattern.
    view = Utils.findRequiredView(source, R.id.item_service, "method 'onclickTab'");
    view_item_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // Collection entry also calls onclickTab.
    view = Utils.findRequiredView(source, R.id.item_collection, "method 'onclickTab'");
    view_item_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // City entry also calls onclickTab.
    view = Utils.findRequiredView(source, R.id.item_city, "method 'onclickTab'");
    view_item_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // show_hongbao is the eighth and last view sent to onclickTab.
    view = Utils.findRequiredView(source, R.id.show_hongbao, "method 'onclickTab'");
    view_show_hongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTab(p0);
      }
    });
    // The only view routed to onBtnClick instead of onclickTab.
    view = Utils.findRequiredView(source, R.id.btn_person, "method 'onBtnClick'");
    view_btn_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed so onBtnClick can identify it.
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab3 target = this.target;
    // A second unbind throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seven fields are cleared here; the nine click-only views are handled below.
    target.title = null;
    target.imgHead = null;
    target.lblNickname = null;
    target.pulltorefreshview = null;
    target.lblyue = null;
    target.lblyouhuiquan = null;
    target.btn_barright = null;
    // Each listener holds the fragment, so every one must be removed for it to be released.
    view_go_youhuiquan.setOnClickListener(null);
    view_go_youhuiquan = null;
    view_go_yue.setOnClickListener(null);
    view_go_yue = null;
    view_item_address.setOnClickListener(null);
    view_item_address = null;
    view_item_business.setOnClickListener(null);
    view_item_business = null;
    view_item_service.setOnClickListener(null);
    view_item_service = null;
    view_item_collection.setOnClickListener(null);
    view_item_collection = null;
    view_item_city.setOnClickListener(null);
    view_item_city = null;
    view_show_hongbao.setOnClickListener(null);
    view_show_hongbao = null;
    // btn_person is cleared last, matching its late position in the constructor.
    view_btn_person.setOnClickListener(null);
    view_btn_person = null;
  }
}
