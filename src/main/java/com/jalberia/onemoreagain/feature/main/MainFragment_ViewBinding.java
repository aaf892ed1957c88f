/*
 * Wires a MainFragment's views to its fields and click handlers, then releases them. The
 * constructor finds each view in the source view by id, casts it to the field's type and stores it
 * on the target. Two of those views also get click listeners that call target.onClick() and
 * target.onSearchClick(). unbind() undoes all of this once: it nulls the six fields, detaches both
 * listeners and drops the target, so a second call throws.
 */
package com.jalberia.onemoreagain.feature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    /**
     * Held until unbind() sets it to null, and that null is how a repeated unbind() is detected.
     */
    protected T target;

    /**
     * The two clickable views are kept here because unbind() clears the target's fields before it
     * removes the listeners, so it cannot reach the views through those fields.
     */
    private View view2131230868;
    private View view2131230869;

    @UiThread
    public MainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the source view, so a layout without
        // these ids fails here instead of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.click_enter_location_tv, "field 'lblAddStr' and method 'onClick'");
        target.lblAddStr = Utils.castView(view, R.id.click_enter_location_tv, "field 'lblAddStr'", TextView.class);
        view2131230868 = view;
        // The debouncing listener ignores taps that arrive while an earlier click is still being
        // handled, so rapid taps do not stack up onClick() calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.click_enter_search_liner, "field 'searchLiner' and method 'onSearchClick'");
        target.searchLiner = Utils.castView(view, R.id.click_enter_search_liner, "field 'searchLiner'", LinearLayout.class);
        view2131230869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        target.mainList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mainList'", RecyclerView.class);
        target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", RelativeLayout.class);
        target.bottomBgLinear = Utils.findRequiredViewAsType(source, R.id.bottom_bg, "field 'bottomBgLinear'", LinearLayout.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_id, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lblAddStr = null;
        target.searchLiner = null;
        target.mainList = null;
        target.arcLayout = null;
        target.bottomBgLinear = null;
        target.smartLayout = null;


        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the fragment reachable.
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;

        this.target = null;
    }
}
