/*
 * Binds the map fragment's MapView and title, and routes two buttons, btn_distribution and
 * btn_location, to one onBtnClick handler. unbind nulls the fields and detaches both listeners,
 * once per binding.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.jalberia.onemoreagain.R;

public class Fragment_Tab1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state blocks a second call.
   */
  private Fragment_Tab1 target;

  /**
   * The two buttons have no fragment fields, so only these references allow unbind to reach them.
   */
  private View view_btn_distribution;
  private View view_btn_location;

  @UiThread
  public Fragment_Tab1_ViewBinding(final Fragment_Tab1 target, View source) {
    this.target = target;

    View view;
    // Lookup throws if bmapView is missing from the layout.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up for the click only; nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_distribution, "method 'onBtnClick'");
    view_btn_distribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call onBtnClick with themselves, so the handler must branch on the view id.
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onBtnClick'");
    view_btn_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab1 target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.title = null;
    // Without removing these listeners the buttons would keep the fragment reachable.
    view_btn_distribution.setOnClickListener(null);
    view_btn_distribution = null;
    view_btn_location.setOnClickListener(null);
    view_btn_location = null;
  }
}
