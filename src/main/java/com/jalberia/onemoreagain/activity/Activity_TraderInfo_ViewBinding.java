/*
 * Binds the trader info screen's views to fields on an Activity_TraderInfo and sends their clicks
 * back to it, using the Butter Knife binding pattern. The constructor looks up each required view
 * in the source view, casts it, and stores it on the target. For clickable views it also installs
 * a debouncing listener and keeps the view in a private field. unbind later nulls every target
 * field and detaches those listeners, so the constructor must run first and unbind can succeed
 * only once per instance.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.TabsLayout;

import ru.noties.scrollable.ScrollableLayout;

/**
 * The type parameter lets subclasses of Activity_TraderInfo reuse this binding. target stays set
 * until unbind clears it, and a null target marks the binding as already released.
 */
public class Activity_TraderInfo_ViewBinding<T extends Activity_TraderInfo> implements Unbinder {
  protected T target;

  /**
   * Each bound* field holds a view whose click listener was set here, so unbind can remove that
   * listener after the matching target field is nulled. boundLayoutHeadGodetail has no target
   * field at all.
   */
  private View boundBtnBarLeft;

  private View boundViewBack;

  private View boundLayoutClear;

  private View boundBtnSettlement;

  private View boundCollectionBtn;

  private View boundBottomGoJiesuan;

  private View boundLayoutHeadGodetail;

  /**
   * Must run on the UI thread with a source tree that contains every id below. findRequiredView
   * throws IllegalStateException when an id is missing, using the description string to name the
   * field and method. The cast helpers throw when a view has a different type.
   */
  @UiThread
  public Activity_TraderInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves two roles: the found view is cast into the typed field and also wired for
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks on to doClick, so a
    // double tap does not run onClick twice. The clicked view is forwarded so the target can tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblNotice = Utils.findRequiredViewAsType(source, R.id.lbl_notice, "field 'lblNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onClick'");
    // viewBack is stored as a plain View, so it needs no cast.
    target.viewBack = view;
    boundViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onClick'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", LinearLayout.class);
    boundLayoutClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listSel = Utils.findRequiredViewAsType(source, R.id.list_sel, "field 'listSel'", ListView.class);
    target.layoutSel = Utils.findRequiredViewAsType(source, R.id.layout_sel, "field 'layoutSel'", LinearLayout.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblCutlerycost = Utils.findRequiredViewAsType(source, R.id.lbl_cutlerycost, "field 'lblCutlerycost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onClick'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    boundBtnSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblBadgeView = Utils.findRequiredViewAsType(source, R.id.lbl_badgeView, "field 'lblBadgeView'", TextView.class);
    target.lblDeliverycost = Utils.findRequiredViewAsType(source, R.id.lbl_deliverycost, "field 'lblDeliverycost'", TextView.class);
    // The field relativelayout is filled from the id relativaLayout; field names and ids differ
    // here and for slidingTabLayout, so a rename on either side must keep these mappings.
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativaLayout, "field 'relativelayout'", RelativeLayout.class);
    target.traderScrollableLayout = Utils.findRequiredViewAsType(source, R.id.trader_ScrollableLayout, "field 'traderScrollableLayout'", ScrollableLayout.class);
    // This view calls the no-argument OnClick on the target, which is a separate method from
    // onClick(View) and does not receive the clicked view.
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'OnClick'");
    target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", ImageView.class);
    boundCollectionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.activitylin1 = Utils.findRequiredViewAsType(source, R.id.activity_lin1, "field 'activitylin1'", LinearLayout.class);
    target.activitylin2 = Utils.findRequiredViewAsType(source, R.id.activity_lin2, "field 'activitylin2'", LinearLayout.class);
    target.actitylin1textview1 = Utils.findRequiredViewAsType(source, R.id.actitylin1_textview1, "field 'actitylin1textview1'", TextView.class);
    target.actitylin1textview2 = Utils.findRequiredViewAsType(source, R.id.actitylin1_textview2, "field 'actitylin1textview2'", TextView.class);
    target.actitylin2textview1 = Utils.findRequiredViewAsType(source, R.id.actitylin2_textview1, "field 'actitylin2textview1'", TextView.class);
    target.actitylin2textview2 = Utils.findRequiredViewAsType(source, R.id.actitylin2_textview2, "field 'actitylin2textview2'", TextView.class);
    target.activitynumber = Utils.findRequiredViewAsType(source, R.id.activity_number, "field 'activitynumber'", TextView.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layout_cart'", RelativeLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout_ordermanager, "field 'slidingTabLayout'", TabsLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_go_jiesuan, "field 'bottom_gojiesuan' and method 'onClick'");
    target.bottom_gojiesuan = Utils.castView(view, R.id.bottom_go_jiesuan, "field 'bottom_gojiesuan'", LinearLayout.class);
    boundBottomGoJiesuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click handler and no target field; boundLayoutHeadGodetail holds its
    // only reference.
    view = Utils.findRequiredView(source, R.id.layout_head_godetail, "method 'onClick'");
    boundLayoutHeadGodetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super so these fields and listeners are released. A
   * second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields lets the activity drop its view references. Any activity code that
    // reads these fields after unbind sees null.
    target.btnBarLeft = null;
    target.title = null;
    target.imgHead = null;
    target.lblName = null;
    target.lblNotice = null;
    target.viewBack = null;
    target.layoutClear = null;
    target.listSel = null;
    target.layoutSel = null;
    target.lblAmount = null;
    target.lblCutlerycost = null;
    target.btnSettlement = null;
    target.lblBadgeView = null;
    target.lblDeliverycost = null;
    target.relativelayout = null;
    target.traderScrollableLayout = null;
    target.collectionBtn = null;
    target.activitylin1 = null;
    target.activitylin2 = null;
    target.actitylin1textview1 = null;
    target.actitylin1textview2 = null;
    target.actitylin2textview1 = null;
    target.actitylin2textview2 = null;
    target.activitynumber = null;
    target.layout_cart = null;
    target.layoutBg = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.bottom_gojiesuan = null;

    // Listeners are removed through the bound* references because the target fields were nulled
    // above, and layout_head_godetail never had one. Removing them also drops each anonymous
    // listener's hold on target.
    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
    boundViewBack.setOnClickListener(null);
    boundViewBack = null;
    boundLayoutClear.setOnClickListener(null);
    boundLayoutClear = null;
    boundBtnSettlement.setOnClickListener(null);
    boundBtnSettlement = null;
    boundCollectionBtn.setOnClickListener(null);
    boundCollectionBtn = null;
    boundBottomGoJiesuan.setOnClickListener(null);
    boundBottomGoJiesuan = null;
    boundLayoutHeadGodetail.setOnClickListener(null);
    boundLayoutHeadGodetail = null;

    // Clearing target last makes the null check at the top reject any repeated unbind.
    this.target = null;
  }
}
