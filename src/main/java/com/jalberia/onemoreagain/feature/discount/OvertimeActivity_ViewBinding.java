/*
 * Finds OvertimeActivity's views in source, stores them in its bound fields and routes taps on the
 * back button to OnClick. unbind reverses all of this and may run only once. The fields stay null
 * until the constructor has run.
 */
package com.jalberia.onemoreagain.feature.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OvertimeActivity_ViewBinding<T extends OvertimeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View btnBarLeftView;

    @UiThread
    public OvertimeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // source or has another view type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'OnClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled, so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.overtime_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.nothingLl = Utils.findRequiredViewAsType(source, R.id.nothingLl, "field 'nothingLl'", LinearLayout.class);
        target.nothingTip = Utils.findRequiredViewAsType(source, R.id.nothingTip, "field 'nothingTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.btnBarLeft = null;
        target.mRecyclerView = null;
        target.smartLayout = null;
        target.nothingLl = null;
        target.nothingTip = null;

        // Removes the listener, which holds the target, so the button no longer keeps the activity
        // reachable.
        btnBarLeftView.setOnClickListener(null);
        btnBarLeftView = null;

        this.target = null;
    }
}
