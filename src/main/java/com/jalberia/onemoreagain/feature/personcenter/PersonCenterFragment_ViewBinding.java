/*
 * Binds the person center fragment's avatar, nickname and list, and routes taps on the header area
 * to onBtnClick. unbind nulls the three fields and detaches that listener, once per binding.
 */
package com.jalberia.onemoreagain.feature.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;
import com.jalberia.roundimageview.RoundImageView;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  private PersonCenterFragment target;

  /**
   * The header has no fragment field; this reference exists only for unbind.
   */
  private View viewContentHead;

  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.lblNickname = Utils.findRequiredViewAsType(source, R.id.lbl_nickname, "field 'lblNickname'", TextView.class);
    target.centerRecycler = Utils.findRequiredViewAsType(source, R.id.center_recycler, "field 'centerRecycler'", RecyclerView.class);
    // Missing content_head makes this throw at bind time.
    View view = Utils.findRequiredView(source, R.id.content_head, "method 'onBtnClick'");
    viewContentHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onBtnClick can tell what was clicked by its id.
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterFragment target = this.target;
    // Repeat calls fail here once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.lblNickname = null;
    target.centerRecycler = null;

    // Without this the header's listener would keep the fragment reachable after unbind.
    viewContentHead.setOnClickListener(null);
    viewContentHead = null;
  }
}
