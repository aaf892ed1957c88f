/*
 * Looks up the main screen's pager, tab layout and parent frame under source and stores them on
 * Activity_Main. The views are only assigned, with no listeners.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.NoScrollViewPager;

public class Activity_Main_ViewBinding implements Unbinder {
  private Activity_Main target;


  @UiThread
  public Activity_Main_ViewBinding(final Activity_Main target, View source) {
    this.target = target;

    // The pager is cast to NoScrollViewPager, so the layout must declare that type under this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.mainParent = Utils.findRequiredViewAsType(source, R.id.mainParent, "field 'mainParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Main target = this.target;
    // Because no listeners were set, unbind only guards against a second call and nulls the three
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mainParent = null;
  }
}
