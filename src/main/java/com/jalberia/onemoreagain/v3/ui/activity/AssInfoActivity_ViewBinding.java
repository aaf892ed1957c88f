/*
 * Binds the views of an AssInfoActivity layout to fields on the target and forwards clicks from
 * left_btn, assRuleBtn, rightTitle and backBtn to the target's onViewClicked(View). The
 * constructor looks up all nineteen views by id in the source hierarchy; findRequiredView and
 * castView throw if a view is absent or has another type, so the layout must hold every id. The
 * four clickable views are also kept in private fields so unbind can detach their listeners. After
 * unbind clears the fields and listeners, a second call throws IllegalStateException.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class AssInfoActivity_ViewBinding<T extends AssInfoActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * view2131231271 keeps the left_btn view so unbind can remove its listener; the next three View
   * fields do the same for assRuleBtn, rightTitle and backBtn.
   */
  private View view2131231271;

  private View view2131230796;

  private View view2131231511;

  private View view2131230802;

  @UiThread
  public AssInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    view2131231271 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posted to the view has
    // run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the target's single handler can tell the four buttons
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views from here on that get no listener are bound as fields only and are not kept in a
    // private field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.AssTitle = Utils.findRequiredViewAsType(source, R.id.AssTitle, "field 'AssTitle'", TextView.class);
    target.assPeopleNum = Utils.findRequiredViewAsType(source, R.id.assPeopleNum, "field 'assPeopleNum'", TextView.class);
    target.assDiscount = Utils.findRequiredViewAsType(source, R.id.assDiscount, "field 'assDiscount'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.minTv, "field 'minTv'", TextView.class);
    target.secTv = Utils.findRequiredViewAsType(source, R.id.secTv, "field 'secTv'", TextView.class);
    target.lackNum = Utils.findRequiredViewAsType(source, R.id.lackNum, "field 'lackNum'", TextView.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.memberRv, "field 'memberRv'", RecyclerView.class);
    // Same pattern as left_btn: field, kept view, debounced click forwarding.
    view = Utils.findRequiredView(source, R.id.assRuleBtn, "field 'assRuleBtn' and method 'onViewClicked'");
    target.assRuleBtn = Utils.castView(view, R.id.assRuleBtn, "field 'assRuleBtn'", RelativeLayout.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goodsRv, "field 'goodsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backBtn is cast to Button, while the other click targets are a RelativeLayout or a TextView;
    // a type mismatch in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", Button.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assStatus = Utils.findRequiredViewAsType(source, R.id.assStatus, "field 'assStatus'", TextView.class);
    target.lastTimeTip = Utils.findRequiredViewAsType(source, R.id.lastTimeTip, "field 'lastTimeTip'", LinearLayout.class);
    target.memberTip = Utils.findRequiredViewAsType(source, R.id.memberTip, "field 'memberTip'", LinearLayout.class);
    target.finishTip = Utils.findRequiredViewAsType(source, R.id.finishTip, "field 'finishTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Dropping the field references lets the activity outlive its views without holding them.
    target.leftBtn = null;
    target.title = null;
    target.image = null;
    target.AssTitle = null;
    target.assPeopleNum = null;
    target.assDiscount = null;
    target.hourTv = null;
    target.minTv = null;
    target.secTv = null;
    target.lackNum = null;
    target.memberRv = null;
    target.assRuleBtn = null;
    target.goodsRv = null;
    target.rightTitle = null;
    target.backBtn = null;
    target.assStatus = null;
    target.lastTimeTip = null;
    target.memberTip = null;
    target.finishTip = null;

    // Listeners are removed before the kept views are nulled, so the views stop calling into the
    // target afterwards.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;

    // Clearing target last marks the binding as used up for the check at the top.
    this.target = null;
  }
}
