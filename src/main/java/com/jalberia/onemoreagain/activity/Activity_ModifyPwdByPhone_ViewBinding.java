/*
 * Wires Activity_ModifyPwdByPhone to its layout. The constructor looks up each view by id in the
 * source view, casts it and stores it in the activity's fields, then attaches click, focus,
 * text-change and editor-action listeners that forward to the activity's annotated handlers. It
 * keeps its own references to every listened-to view and to each TextWatcher, so unbind can detach
 * the same listener objects after clearing the activity's fields. unbind may run only once; a
 * second call throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_ModifyPwdByPhone_ViewBinding<T extends Activity_ModifyPwdByPhone> implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These view references outlive the activity's fields being nulled, so unbind can still remove
   * listeners. viewBtnOk has no matching field on the activity.
   */
  private View viewBtnBarLeft;

  private View viewTxtPhone;

  private View viewBtnClearPhone;

  /**
   * Stored because removeTextChangedListener needs the exact instance that was added.
   */
  private TextWatcher viewTxtPhoneTextWatcher;

  private View viewBtnClearVarcode;

  private View viewTxtVarcode;

  private TextWatcher viewTxtVarcodeTextWatcher;

  private View viewBtnClearPwd;

  private View viewTxtPwd;

  private TextWatcher viewTxtPwdTextWatcher;

  private View viewBtnShowhide;

  private View viewBtnGetvarcode;

  private View viewBtnOk;

  @UiThread
  public Activity_ModifyPwdByPhone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods that depend on this id. It appears in the
    // error raised when a required view is absent.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    viewBtnBarLeft = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled. A quick double tap on get-code or OK therefore sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only binding: there are no listeners, so no view reference is kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    viewTxtPhone = view;
    // Forwards both arguments, though the activity's handler queries focus from the view itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks are intentionally empty.
    viewTxtPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.ontxtPhoneTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    viewBtnClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    viewTxtVarcode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    viewTxtVarcodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.ontxtVarcodeTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtVarcodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    viewBtnClearVarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The password field is the only one with three listeners: editor action, focus and text
    // change.
    view = Utils.findRequiredView(source, R.id.txt_pwd, "field 'txtPwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtPwdTextChanged'");
    target.txtPwd = Utils.castView(view, R.id.txt_pwd, "field 'txtPwd'", EditText.class);
    viewTxtPwd = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Passes the activity's return value straight through, so the activity decides whether
        // default IME handling still runs.
        return target.onEditorAction(v, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    viewTxtPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.ontxtPwdTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_pwd, "field 'btnClearPwd' and method 'onClick'");
    target.btnClearPwd = Utils.castView(view, R.id.btn_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
    viewBtnClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showhide, "field 'btnShowhide' and method 'onClick'");
    target.btnShowhide = Utils.castView(view, R.id.btn_showhide, "field 'btnShowhide'", ImageButton.class);
    viewBtnShowhide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    viewBtnGetvarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_ok is looked up only to attach its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the views.
    target.btnBarLeft = null;
    target.title = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;
    target.txtPwd = null;
    target.btnClearPwd = null;
    target.btnShowhide = null;
    target.btnGetvarcode = null;

    // Each listener is detached on the same view it was set on during construction, then that
    // reference is dropped.
    viewBtnBarLeft.setOnClickListener(null);
    viewBtnBarLeft = null;
    viewTxtPhone.setOnFocusChangeListener(null);
    ((TextView) viewTxtPhone).removeTextChangedListener(viewTxtPhoneTextWatcher);
    viewTxtPhoneTextWatcher = null;
    viewTxtPhone = null;
    viewBtnClearPhone.setOnClickListener(null);
    viewBtnClearPhone = null;
    viewTxtVarcode.setOnFocusChangeListener(null);
    ((TextView) viewTxtVarcode).removeTextChangedListener(viewTxtVarcodeTextWatcher);
    viewTxtVarcodeTextWatcher = null;
    viewTxtVarcode = null;
    viewBtnClearVarcode.setOnClickListener(null);
    viewBtnClearVarcode = null;
    ((TextView) viewTxtPwd).setOnEditorActionListener(null);
    viewTxtPwd.setOnFocusChangeListener(null);
    ((TextView) viewTxtPwd).removeTextChangedListener(viewTxtPwdTextWatcher);
    viewTxtPwdTextWatcher = null;
    viewTxtPwd = null;
    viewBtnClearPwd.setOnClickListener(null);
    viewBtnClearPwd = null;
    viewBtnShowhide.setOnClickListener(null);
    viewBtnShowhide = null;
    viewBtnGetvarcode.setOnClickListener(null);
    viewBtnGetvarcode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    // Marks the binding as cleared, so a further unbind fails the check above.
    this.target = null;
  }
}
