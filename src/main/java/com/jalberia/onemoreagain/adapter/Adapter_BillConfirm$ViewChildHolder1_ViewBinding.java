/*
 * Lets ButterKnife.bind, called in the ViewChildHolder1 constructor, fill that holder's title,
 * right-hand image and subtitle fields from a row view. The constructor resolves each id under
 * source and assigns the typed view. unbind nulls the three fields and then the target.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder1_ViewBinding<T extends Adapter_BillConfirm.ViewChildHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder1_ViewBinding(T target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lblSubtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lblSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled last, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTitle = null;
    target.imgRight = null;
    target.lblSubtitle = null;

    this.target = null;
  }
}
