/*
 * Fills every view field of Fragment_Tab0 from its layout and wires its handlers: six views send
 * taps to onBtnClick through debouncing listeners, and the listaddress list sends item taps to
 * onListItemClick with only the position. Each view that gets a listener is also kept in a private
 * field so unbind can detach it after nulling the fragment's fields.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jalberia.gridviewforscrollview.GridViewForScrollView;
import com.jalberia.onemoreagain.R;

import ru.noties.scrollable.ScrollableLayout;

public class Fragment_Tab0_ViewBinding<T extends Fragment_Tab0> implements Unbinder {
  protected T target;

  /**
   * Each of these holds one view that received a listener; unbind uses it to remove that listener
   * and then sets it to null.
   */
  private View view2131230842;

  private View view2131231313;

  private View view2131231120;

  private View view2131231121;

  private View view2131231168;

  private View view2131231169;

  private View view2131230857;

  private View view2131230858;

  @UiThread
  public Fragment_Tab0_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, whether or not it also fills a field.
    View view;
    // Each required lookup fails with an exception if the id is absent from source or the view is
    // not of the given class, so the layout must contain all these ids.
    target.lblAddStr = Utils.findRequiredViewAsType(source, R.id.lbl_addStr, "field 'lblAddStr'", TextView.class);
    target.lblAddStr_copy = Utils.findRequiredViewAsType(source, R.id.lbl_addStr_copy, "field 'lblAddStr_copy'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", LinearLayout.class);
    target.btn_empty_image = Utils.findRequiredViewAsType(source, R.id.btn_empty_image, "field 'btn_empty_image'", ImageView.class);
    target.btn_empty_top = Utils.findRequiredViewAsType(source, R.id.btn_empty_top, "field 'btn_empty_top'", TextView.class);
    // Looked up as a plain View first so one reference serves the cast field, the stored listener
    // view and the listener itself.
    view = Utils.findRequiredView(source, R.id.btn_empty_bottom, "field 'btn_empty_bottom' and method 'onBtnClick'");
    target.btn_empty_bottom = Utils.castView(view, R.id.btn_empty_bottom, "field 'btn_empty_bottom'", TextView.class);
    view2131230842 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick, which passes the clicked view to onBtnClick, the handler shared by all six
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.btn_noopen = Utils.findRequiredViewAsType(source, R.id.btn_noopen, "field 'btn_noopen'", LinearLayout.class);
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.id_autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", RelativeLayout.class);
    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", LinearLayout.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.id_grid, "field 'grid'", GridViewForScrollView.class);
    target.swipe_refreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refreshlayout'", SwipeRefreshLayout.class);
    target.scrollablelayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'scrollablelayout'", ScrollableLayout.class);
    target.relativemessage = Utils.findRequiredViewAsType(source, R.id.relative_message, "field 'relativemessage'", LinearLayout.class);
    // The view is cast to AdapterView to set an item listener; only the position p2 reaches
    // onListItemClick, while the row view and id are dropped.
    view = Utils.findRequiredView(source, R.id.listaddress, "field 'listaddress' and method 'onListItemClick'");
    target.listaddress = Utils.castView(view, R.id.listaddress, "field 'listaddress'", ListView.class);
    view2131231313 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.mainRe = Utils.findRequiredViewAsType(source, R.id.main_re, "field 'mainRe'", RelativeLayout.class);
    // These views have no field on the fragment; they are looked up only to attach the shared
    // onBtnClick handler.
    view = Utils.findRequiredView(source, R.id.layout_addStr, "method 'onBtnClick'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_addStr_copy, "method 'onBtnClick'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onBtnClick'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_copy, "method 'onBtnClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // btn_noopen_text3 and btn_noopen_text4 share the same onBtnClick handler as the address and
    // search layouts.
    view = Utils.findRequiredView(source, R.id.btn_noopen_text3, "method 'onBtnClick'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noopen_text4, "method 'onBtnClick'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblAddStr = null;
    target.lblAddStr_copy = null;
    target.list = null;
    target.btnEmpty = null;
    target.btn_empty_image = null;
    target.btn_empty_top = null;
    target.btn_empty_bottom = null;
    target.btn_noopen = null;
    target.autoScrollViewPager = null;
    target.layoutPic = null;
    target.layoutIndex = null;
    target.grid = null;
    target.swipe_refreshlayout = null;
    target.scrollablelayout = null;
    target.relativemessage = null;
    target.listaddress = null;
    target.layoutAddress = null;
    target.mainRe = null;

    // Removing the listeners ends the views' hold on target through the anonymous listener
    // classes.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    ((AdapterView<?>) view2131231313).setOnItemClickListener(null);
    view2131231313 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;

    this.target = null;
  }
}
