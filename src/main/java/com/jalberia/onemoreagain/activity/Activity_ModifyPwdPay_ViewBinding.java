/*
 * Connects Activity_ModifyPwdPay to its layout. The constructor finds each required view in source
 * and stores it in the activity's fields. It also attaches listeners that forward clicks, focus
 * changes and text changes to the activity's handler methods. It keeps its own reference to each
 * view that got a listener, so unbind can later detach those listeners and clear every field.
 * unbind may run only once, because a second call throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jalberia.onemoreagain.R;

public class Activity_ModifyPwdPay_ViewBinding<T extends Activity_ModifyPwdPay> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as the sign that the bindings
     * are already cleared.
     */
    protected T target;

    /**
     * These view references exist only so unbind can remove their listeners. btnOkView has no
     * matching activity field, because the activity only handles its clicks.
     */
    private View btnBarLeftView;
    private View txtVarcodeView;
    private TextWatcher txtVarcodeTextWatcher;
    private View btnClearVarcodeView;
    private View btnGetvarcodeView;
    private View btnOkView;

    @UiThread
    public Activity_ModifyPwdPay_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is absent from source or
        // the view has the wrong class.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        // Every click id forwards to the same target.onClick, which tells the views apart by id.
        // The debouncing listener filters rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
        target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
        txtVarcodeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // Only onTextChanged forwards; the other two callbacks stay empty. The watcher is kept in
        // a field because removing it later needs the same instance.
        txtVarcodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.ontxtVarcodeTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(txtVarcodeTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
        target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
        btnClearVarcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gridpasswordview = Utils.findRequiredViewAsType(source, R.id.gridpasswordview, "field 'gridpasswordview'", GridPasswordView.class);
        view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
        target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
        btnGetvarcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_ok is looked up only to attach its click listener, and no activity field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard makes a double unbind fail at once instead of running into null view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBarLeft = null;
        target.title = null;
        target.txtVarcode = null;
        target.btnClearVarcode = null;
        target.gridpasswordview = null;
        target.btnGetvarcode = null;

        // The anonymous listeners capture target. Detaching them removes the views' references
        // back to the activity.
        btnBarLeftView.setOnClickListener(null);
        btnBarLeftView = null;
        // The code field carries two listeners, focus and text, and both must be removed. The
        // watcher needs the stored instance.
        txtVarcodeView.setOnFocusChangeListener(null);
        ((TextView) txtVarcodeView).removeTextChangedListener(txtVarcodeTextWatcher);
        txtVarcodeTextWatcher = null;
        txtVarcodeView = null;
        btnClearVarcodeView.setOnClickListener(null);
        btnClearVarcodeView = null;
        btnGetvarcodeView.setOnClickListener(null);
        btnGetvarcodeView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;

        // Clearing target last makes any later unbind hit the guard above.
        this.target = null;
    }
}
