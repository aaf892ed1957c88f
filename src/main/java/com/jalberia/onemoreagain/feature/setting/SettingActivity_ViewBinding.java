/*
 * Connects a SettingActivity's views and click handlers to the inflated layout when constructed,
 * and undoes that in unbind. Each required view is looked up in the source view. Views backed by a
 * field are cast and stored on the target, and each clickable view gets a listener that forwards
 * to the target's handler. Clickable views are also kept in this object's fields so unbind can
 * detach their listeners and drop the references; unbind may be called only once.
 */
package com.jalberia.onemoreagain.feature.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Views that carry listeners, kept so unbind can remove those listeners. system_item and
     * version_item are held only here, since the activity has no fields for them.
     */
    private View view2131230820;
    private View view2131231449;
    private View view2131231323;
    private View view2131230972;
    private View view2131231654;
    private View view2131231764;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Looked up as a plain View first, so the same instance can be cast into the field and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'OnClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        view2131230820 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, rather than running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        // put_good, login_pwd and exit_btn all forward to onViewClicked, which tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.put_good, "field 'putGood' and method 'onViewClicked'");
        target.putGood = Utils.castView(view, R.id.put_good, "field 'putGood'", RelativeLayout.class);
        view2131231449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_pwd, "field 'loginPwd' and method 'onViewClicked'");
        target.loginPwd = Utils.castView(view, R.id.login_pwd, "field 'loginPwd'", RelativeLayout.class);
        view2131231323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
        target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", Button.class);
        view2131230972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_item, "method 'onSystemClick'");
        view2131231654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSystemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.version_item, "method 'onVersionClick'");
        view2131231764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVersionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here instead of touching listeners on views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.btnBarLeft = null;
        target.versionName = null;
        target.putGood = null;
        target.loginPwd = null;
        target.exitBtn = null;

        // Listeners are removed so that views outliving this binding no longer call back into the
        // activity.
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
        view2131231449.setOnClickListener(null);
        view2131231449 = null;
        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131230972.setOnClickListener(null);
        view2131230972 = null;
        view2131231654.setOnClickListener(null);
        view2131231654 = null;
        view2131231764.setOnClickListener(null);
        view2131231764 = null;

        this.target = null;
    }
}
