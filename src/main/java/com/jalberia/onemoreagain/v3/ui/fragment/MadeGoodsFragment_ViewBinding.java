/*
 * ButterKnife binding that assigns the fragment's galleryPager field from the inflated view and
 * clears it again on unbind.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class MadeGoodsFragment_ViewBinding implements Unbinder {
  private MadeGoodsFragment target;


  @UiThread
  public MadeGoodsFragment_ViewBinding(final MadeGoodsFragment target, View source) {
    this.target = target;

    // Fails at bind time if the galleryPager id is missing or if its view is not a ViewPager.
    target.galleryPager = Utils.findRequiredViewAsType(source, R.id.galleryPager, "field 'galleryPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MadeGoodsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryPager = null;
  }
}
