/*
 * Binds the activity's views into its fields and routes clicks on four views (back, start time,
 * end time and release) to onViewClicked, each through a debouncing listener. The constructor
 * looks up every view from the source root and fails if a required view is missing or has the
 * wrong type. unbind reverses this: it nulls the fields, detaches the click listeners and clears
 * target, so a second call throws.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it.
 */
public class StartAgingActivity_ViewBinding<T extends StartAgingActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received click listeners are kept so unbind can detach those listeners.
     */
    private View view2131231271;

    private View view2131231622;

    private View view2131230964;

    private View view2131231474;

    @UiThread
    public StartAgingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView followed by castView, because the untyped view also
        // needs a listener; the description strings name the field and method for the failure
        // message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", RelativeLayout.class);
        view2131231271 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
        view2131231622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.discountSp = Utils.findRequiredViewAsType(source, R.id.discountSp, "field 'discountSp'", Spinner.class);
        target.shareYes = Utils.findRequiredViewAsType(source, R.id.shareYes, "field 'shareYes'", RadioButton.class);
        target.shareNo = Utils.findRequiredViewAsType(source, R.id.shareNo, "field 'shareNo'", RadioButton.class);
        target.shareRg = Utils.findRequiredViewAsType(source, R.id.shareRg, "field 'shareRg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn' and method 'onViewClicked'");
        target.releaseBtn = Utils.castView(view, R.id.releaseBtn, "field 'releaseBtn'", Button.class);
        view2131231474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actTime = Utils.findRequiredViewAsType(source, R.id.actTime, "field 'actTime'", TextView.class);
        target.warnTv = Utils.findRequiredViewAsType(source, R.id.warnTv, "field 'warnTv'", TextView.class);
        target.warnLabel = Utils.findRequiredViewAsType(source, R.id.warnLabel, "field 'warnLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it twice throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftBtn = null;
        target.title = null;
        target.startTime = null;
        target.endTime = null;
        target.discountSp = null;
        target.shareYes = null;
        target.shareNo = null;
        target.shareRg = null;
        target.releaseBtn = null;
        target.actTime = null;
        target.warnTv = null;
        target.warnLabel = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the anonymous classes.
        view2131231271.setOnClickListener(null);
        view2131231271 = null;
        view2131231622.setOnClickListener(null);
        view2131231622 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131231474.setOnClickListener(null);
        view2131231474 = null;

        // The target is cleared last, which marks this binding as unbound.
        this.target = null;
    }
}
