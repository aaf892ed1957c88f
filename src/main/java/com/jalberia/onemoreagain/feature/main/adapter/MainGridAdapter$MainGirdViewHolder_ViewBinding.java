/*
 * Binding for the category grid holder. The constructor looks up the image and title views by id
 * and assigns them to the holder, and unbind clears them again; a binding can be unbound only
 * once.
 */
package com.jalberia.onemoreagain.feature.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class MainGridAdapter$MainGirdViewHolder_ViewBinding<T extends MainGridAdapter.MainGirdViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainGridAdapter$MainGirdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_tools, "field 'imgPic'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.lblName = null;

    this.target = null;
  }
}
