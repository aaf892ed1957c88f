/*
 * Finds the title, the two choice images and the message field of an Adapter_BillEvaluate row, and
 * assigns them to the ViewHolder fields. unbind nulls them again.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillEvaluate$ViewHolder_ViewBinding<T extends Adapter_BillEvaluate.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_BillEvaluate$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.imgBad = Utils.findRequiredViewAsType(source, R.id.img_bad, "field 'imgBad'", ImageView.class);
    // The view with id txt_getmessage must be an EditText or a subclass of it, or the lookup
    // throws.
    target.txtgetmessage = Utils.findRequiredViewAsType(source, R.id.txt_getmessage, "field 'txtgetmessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since target is nulled below, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTitle = null;
    target.imgGoods = null;
    target.imgBad = null;
    target.txtgetmessage = null;

    this.target = null;
  }
}
