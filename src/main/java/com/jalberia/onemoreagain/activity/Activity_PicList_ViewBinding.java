/*
 * Finds the index strip and pager of Activity_PicList in source and assigns them to its fields.
 * unbind nulls both, and a second call throws because target is already cleared.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_PicList_ViewBinding<T extends Activity_PicList> implements Unbinder {
    protected T target;

    @UiThread
    public Activity_PicList_ViewBinding(T target, View source) {
        this.target = target;

        // No listeners are attached, so unbind only has to clear these two fields.
        target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", LinearLayout.class);
        target.picPager = Utils.findRequiredViewAsType(source, R.id.pic_pager, "field 'picPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutIndex = null;
        target.picPager = null;

        this.target = null;
    }
}
