/*
 * Binds the step indicator of MerchantEntryStepThreeFragment from its layout and clears it again.
 * The constructor stores the view in the fragment's field, and unbind nulls that field and the
 * target.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryStepView;

public class MerchantEntryStepThreeFragment_ViewBinding<T extends MerchantEntryStepThreeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MerchantEntryStepThreeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws when the layout lacks a stepView of the right type, naming the field in the
        // message.
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", MerchantEntryStepView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stepView = null;

        this.target = null;
    }
}
