/*
 * Connects FeedbackActivity's view fields to the views in a layout, and sends clicks on the back
 * and submit buttons to one shared handler. The constructor fills each field from source, checking
 * that every id exists and has the expected type. It also keeps the two clickable views so that
 * unbind can later detach their listeners. unbind then nulls every field and listener, and it may
 * run only once per binding.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the left_btn view after the field
   * itself is nulled.
   */
  private View view2131231271;

  private View view2131231651;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so the text names both
    // the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
    view2131231271 = view;
    // Both clickable views pass the clicked View to the same onViewClicked, which has to tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.feedbackRv = Utils.findRequiredViewAsType(source, R.id.feedbackRv, "field 'feedbackRv'", RecyclerView.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedbackText, "field 'feedbackText'", EditText.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second call stops at this check instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBtn = null;
    target.title = null;
    target.feedbackRv = null;
    target.feedbackText = null;
    target.textSize = null;
    target.phone = null;
    target.submitBtn = null;

    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;

    this.target = null;
  }
}
