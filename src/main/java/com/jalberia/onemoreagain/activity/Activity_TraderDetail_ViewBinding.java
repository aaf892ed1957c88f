/*
 * Binds the many views of Activity_TraderDetail's layout in one pass with Butter Knife.
 * Display-only views are looked up and cast straight into the activity's fields. Clickable views
 * are looked up once, cast into a field when the activity has one, kept in a private field here,
 * and given a debouncing listener. Every listener except the collection button's calls
 * onclick(View), so that method must dispatch on view id; the collection button calls the
 * no-argument OnClick(). unbind clears the target, nulls every activity field and then detaches
 * each stored listener.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.autoupdate.ListviewItemHeight;

public class Activity_TraderDetail_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null first in unbind, so a repeated unbind is detected
   * by the guard.
   */
  private Activity_TraderDetail target;

  /**
   * These eleven fields hold each view that received a click listener, including four that have no
   * field on the activity, so unbind can remove exactly those listeners.
   */
  private View view_text_valuep;
  private View view_text_caipu;
  private View view_layout_go_allvalue;
  private View view_btn_settlement;
  private View view_collection_btn;
  private View view_text_gus_like;
  private View view_bottom_go_jiesuan;
  private View view_view_back;
  private View view_add_food;
  private View view_detail_back_image;
  private View view_layout_clear;

  @UiThread
  public Activity_TraderDetail_ViewBinding(final Activity_TraderDetail target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching view_ field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the requested class, so a layout change that drops
    // or retypes any of these views fails here and not at first use.
    target.selProperty = Utils.findRequiredViewAsType(source, R.id.selProperty, "field 'selProperty'", TextView.class);
    target.detail_head_image = Utils.findRequiredViewAsType(source, R.id.detail_head_image, "field 'detail_head_image'", ImageView.class);
    // Field names and ids differ here, as with text_mothzan and text_moth_zan; only the id decides
    // which view is found, and the quoted name appears only in error messages.
    target.text_mothzan = Utils.findRequiredViewAsType(source, R.id.text_moth_zan, "field 'text_mothzan'", TextView.class);
    target.text_monthsall = Utils.findRequiredViewAsType(source, R.id.text_month_sall, "field 'text_monthsall'", TextView.class);
    target.goodsprice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsprice'", TextView.class);
    target.account_jisuanall = Utils.findRequiredViewAsType(source, R.id.account_jisuan_all, "field 'account_jisuanall'", TextView.class);
    // These three lists are typed as the project's ListviewItemHeight; the layout must declare
    // that class, or a subclass, under these ids or the cast check throws.
    target.list_lefttop = Utils.findRequiredViewAsType(source, R.id.list_left_top, "field 'list_lefttop'", ListviewItemHeight.class);
    target.list_leftbottom = Utils.findRequiredViewAsType(source, R.id.list_left_bottom, "field 'list_leftbottom'", ListviewItemHeight.class);
    target.listrightListview = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'listrightListview'", ListviewItemHeight.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, castView types it
    // for the activity field, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_valuep, "field 'textvaluep' and method 'onclick'");
    target.textvaluep = Utils.castView(view, R.id.text_valuep, "field 'textvaluep'", TextView.class);
    view_text_valuep = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // the re-enable posted by the previous click, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Shares onclick with text_valuep and the other clickables; the activity has to branch on
    // getId to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.text_caipu, "field 'textcaipu' and method 'onclick'");
    target.textcaipu = Utils.castView(view, R.id.text_caipu, "field 'textcaipu'", TextView.class);
    view_text_caipu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layoutleft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutleft'", LinearLayout.class);
    target.layoutright = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutright'", LinearLayout.class);
    target.finishImagell = Utils.findRequiredViewAsType(source, R.id.finishImagell, "field 'finishImagell'", LinearLayout.class);
    // The clickable area is a LinearLayout, so the field is typed as one and the whole row
    // receives the click.
    view = Utils.findRequiredView(source, R.id.layout_go_allvalue, "field 'layout_goallvalue' and method 'onclick'");
    target.layout_goallvalue = Utils.castView(view, R.id.layout_go_allvalue, "field 'layout_goallvalue'", LinearLayout.class);
    view_layout_go_allvalue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.text_novalue = Utils.findRequiredViewAsType(source, R.id.text_novalue, "field 'text_novalue'", TextView.class);
    target.text_kucun = Utils.findRequiredViewAsType(source, R.id.text_kucun, "field 'text_kucun'", TextView.class);
    target.lbl_priceold = Utils.findRequiredViewAsType(source, R.id.lbl_price_old, "field 'lbl_priceold'", TextView.class);
    target.detail_zhekou_showtextview = Utils.findRequiredViewAsType(source, R.id.detail_zhekou_show_textview, "field 'detail_zhekou_showtextview'", TextView.class);
    target.detail_zhekou_showtype = Utils.findRequiredViewAsType(source, R.id.detail_zhekou_show_type, "field 'detail_zhekou_showtype'", TextView.class);
    // The settlement button is typed as Button; a layout that changes it to another widget class
    // fails the cast here.
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onclick'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    view_btn_settlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layoutSel = Utils.findRequiredViewAsType(source, R.id.layout_sel, "field 'layoutSel'", LinearLayout.class);
    target.listSel = Utils.findRequiredViewAsType(source, R.id.list_sel, "field 'listSel'", ListView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblDeliverycost = Utils.findRequiredViewAsType(source, R.id.lbl_deliverycost, "field 'lblDeliverycost'", TextView.class);
    target.lblBadgeView = Utils.findRequiredViewAsType(source, R.id.lbl_badgeView, "field 'lblBadgeView'", TextView.class);
    target.lblDescribe = Utils.findRequiredViewAsType(source, R.id.lbl_describe, "field 'lblDescribe'", TextView.class);
    target.lblCutlerycost = Utils.findRequiredViewAsType(source, R.id.lbl_cutlerycost, "field 'lblCutlerycost'", TextView.class);
    target.detaile_foodname = Utils.findRequiredViewAsType(source, R.id.detaile_food_name, "field 'detaile_foodname'", TextView.class);
    // The collection button calls OnClick() with no argument, so its handler gets no view; it is
    // the only listener in this binding not routed to onclick(View).
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'OnClick'");
    target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", ImageView.class);
    view_collection_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    // The id is text_gus_like but the field is mGusLikeTv; only the quoted description carries the
    // field name.
    view = Utils.findRequiredView(source, R.id.text_gus_like, "field 'mGusLikeTv' and method 'onclick'");
    target.mGusLikeTv = Utils.castView(view, R.id.text_gus_like, "field 'mGusLikeTv'", TextView.class);
    view_text_gus_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // mGesGrid must be the support RecyclerView class for the cast to succeed.
    target.mGesGrid = Utils.findRequiredViewAsType(source, R.id.ges_grid, "field 'mGesGrid'", RecyclerView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ImageView.class);
    target.layoutGes = Utils.findRequiredViewAsType(source, R.id.layout_ges, "field 'layoutGes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_go_jiesuan, "field 'bottom_gojiesuan' and method 'onclick'");
    target.bottom_gojiesuan = Utils.castView(view, R.id.bottom_go_jiesuan, "field 'bottom_gojiesuan'", LinearLayout.class);
    view_bottom_go_jiesuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // view_back, add_food, detail_back_image and layout_clear have no activity field; they are
    // wired only to onclick, and their view_ fields here are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onclick'");
    view_view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_food, "method 'onclick'");
    view_add_food = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_back_image, "method 'onclick'");
    view_detail_back_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "method 'onclick'");
    view_layout_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_TraderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later line throws, another unbind fails the guard
    // instead of repeating the work.
    this.target = null;

    // After this block, any code in the activity that touches these fields gets a
    // NullPointerException, so views must not be used after unbind.
    target.selProperty = null;
    target.detail_head_image = null;
    target.text_mothzan = null;
    target.text_monthsall = null;
    target.goodsprice = null;
    target.account_jisuanall = null;
    target.list_lefttop = null;
    target.list_leftbottom = null;
    target.listrightListview = null;
    target.itemImage = null;
    target.textvaluep = null;
    target.textcaipu = null;
    target.layoutleft = null;
    target.layoutright = null;
    target.finishImagell = null;
    target.layout_goallvalue = null;
    target.text_novalue = null;
    target.text_kucun = null;
    target.lbl_priceold = null;
    target.detail_zhekou_showtextview = null;
    target.detail_zhekou_showtype = null;
    target.btnSettlement = null;
    target.layoutSel = null;
    target.listSel = null;
    target.lblAmount = null;
    target.lblDeliverycost = null;
    target.lblBadgeView = null;
    target.lblDescribe = null;
    target.lblCutlerycost = null;
    target.detaile_foodname = null;
    target.collectionBtn = null;
    target.mGusLikeTv = null;
    target.mGesGrid = null;
    target.addBtn = null;
    target.layoutGes = null;
    target.bottom_gojiesuan = null;
    // Each listener is also removed, because every anonymous listener holds the activity as target
    // and a view that outlives the activity would keep it reachable.
    view_text_valuep.setOnClickListener(null);
    view_text_valuep = null;
    view_text_caipu.setOnClickListener(null);
    view_text_caipu = null;
    view_layout_go_allvalue.setOnClickListener(null);
    view_layout_go_allvalue = null;
    view_btn_settlement.setOnClickListener(null);
    view_btn_settlement = null;
    view_collection_btn.setOnClickListener(null);
    view_collection_btn = null;
    view_text_gus_like.setOnClickListener(null);
    view_text_gus_like = null;
    view_bottom_go_jiesuan.setOnClickListener(null);
    view_bottom_go_jiesuan = null;
    view_view_back.setOnClickListener(null);
    view_view_back = null;
    view_add_food.setOnClickListener(null);
    view_add_food = null;
    view_detail_back_image.setOnClickListener(null);
    view_detail_back_image = null;
    view_layout_clear.setOnClickListener(null);
    view_layout_clear = null;
  }
}
