/*
 * Wires MerchantEntryStepOneFragment to its layout: the constructor looks up each required view,
 * stores it in the fragment's field, and attaches click listeners from the next and check buttons
 * to onViewClicked. The two button views are also kept here so that unbind can detach their
 * listeners. unbind clears the fragment's fields and this object's references and can run only
 * once; a second call throws.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryStepView;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryUploadPicView;

public class MerchantEntryStepOneFragment_ViewBinding<T extends MerchantEntryStepOneFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the next button so unbind can remove its click listener.
     */
    private View view2131231379;

    /**
     * Keeps the check button so unbind can remove its click listener.
     */
    private View view2131230887;

    @UiThread
    public MerchantEntryStepOneFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type, naming the field in the message.
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", MerchantEntryStepView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.idCardNum = Utils.findRequiredViewAsType(source, R.id.idCardNum, "field 'idCardNum'", EditText.class);
        target.idCardFront = Utils.findRequiredViewAsType(source, R.id.idCardFront, "field 'idCardFront'", MerchantEntryUploadPicView.class);
        target.idCardBack = Utils.findRequiredViewAsType(source, R.id.idCardBack, "field 'idCardBack'", MerchantEntryUploadPicView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", MerchantEntryUploadPicView.class);
        target.licence = Utils.findRequiredViewAsType(source, R.id.licence, "field 'licence'", MerchantEntryUploadPicView.class);
        // The next button is looked up as a plain view first because it serves both as a field and
        // as the source of click events.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        view2131231379 = view;
        // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userCount = Utils.findRequiredViewAsType(source, R.id.userCount, "field 'userCount'", EditText.class);
        // Same pattern as the next button: the field is set and clicks are routed to the shared
        // onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
        target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.passImage = Utils.findRequiredViewAsType(source, R.id.passImage, "field 'passImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stepView = null;
        target.userName = null;
        target.idCardNum = null;
        target.idCardFront = null;
        target.idCardBack = null;
        target.business = null;
        target.licence = null;
        target.nextBtn = null;
        target.userCount = null;
        target.checkBtn = null;
        target.passImage = null;

        // Removing the listeners stops the button views from holding the fragment after the
        // bindings are cleared.
        view2131231379.setOnClickListener(null);
        view2131231379 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        this.target = null;
    }
}
