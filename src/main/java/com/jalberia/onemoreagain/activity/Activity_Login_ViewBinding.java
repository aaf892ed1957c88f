/*
 * Binds the login screen's views to fields on Activity_Login and forwards their events to it.
 * Back, the right bar button, the four clear buttons and "get code" send clicks to onClick. The
 * account, phone, password and code fields send text changes to their own handlers and focus
 * changes to one shared onFocusChange. Only the password and code fields also forward editor
 * actions. The login button, the two third-party login layouts and the forgot-password button get
 * click handlers but no field. unbind reverses all of this once.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_Login_ViewBinding implements Unbinder {
  private Activity_Login target;

  private View view_btn_bar_left;
  private View view_btn_bar_right;
  private View view_txt_account;
  /**
   * Stored so that unbind can remove this exact watcher. The listener list matches instances, so
   * passing a new watcher there would leave this one attached.
   */
  private TextWatcher view_txt_accountTextWatcher_ontxtAccountTextChanged;
  private View view_btn_clear_account;
  private View view_txt_phone;
  private TextWatcher view_txt_phoneTextWatcher_ontxtPhoneTextChanged;
  private View view_btn_clear_phone;
  private View view_txt_pwd;
  private TextWatcher view_txt_pwdTextWatcher_ontxtPwdTextChanged;
  private View view_btn_clear_pwd;
  private View view_txt_varcode;
  private TextWatcher view_txt_varcodeTextWatcher_ontxtVarcodeTextChanged;
  private View view_btn_clear_varcode;
  private View view_btn_getvarcode;
  private View view_btn_login;
  private View view_layout_wxlogin;
  private View view_layout_qqlogin;
  private View view_btn_forgetpwd;

  @UiThread
  public Activity_Login_ViewBinding(final Activity_Login target, View source) {
    this.target = target;

    View view;
    // If any required id is missing, construction stops with an exception, and the bindings made
    // so far stay in place.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view_btn_bar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The right bar button is cast to Button, while the left one is an ImageButton. The cast fails
    // if the layout's widget types do not match.
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "field 'btnBarRight' and method 'onClick'");
    target.btnBarRight = Utils.castView(view, R.id.btn_bar_right, "field 'btnBarRight'", Button.class);
    view_btn_bar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account, "field 'txtAccount' and method 'ontxtAccountTextChanged'");
    target.txtAccount = Utils.castView(view, R.id.txt_account, "field 'txtAccount'", EditText.class);
    view_txt_account = view;
    // Only onTextChanged forwards, with the new text, start, replaced length and inserted length.
    // For example, typing one character at the end of "ab" passes ("abc", 2, 0, 1).
    view_txt_accountTextWatcher_ontxtAccountTextChanged = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtAccountTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_accountTextWatcher_ontxtAccountTextChanged);
    // All four edit fields share target.onFocusChange, so the activity has to tell them apart by
    // the view it receives.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Every clear button calls the same onClick, so the activity decides what to clear from the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_clear_account, "field 'btnClearAccount' and method 'onClick'");
    target.btnClearAccount = Utils.castView(view, R.id.btn_clear_account, "field 'btnClearAccount'", ImageButton.class);
    view_btn_clear_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    view_txt_phone = view;
    view_txt_phoneTextWatcher_ontxtPhoneTextChanged = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_phoneTextWatcher_ontxtPhoneTextChanged);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    view_btn_clear_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field also gets an editor action listener, unlike the account and phone fields.
    view = Utils.findRequiredView(source, R.id.txt_pwd, "field 'txtPwd' and method 'ontxtPwdTextChanged'");
    target.txtPwd = Utils.castView(view, R.id.txt_pwd, "field 'txtPwd'", EditText.class);
    view_txt_pwd = view;
    view_txt_pwdTextWatcher_ontxtPwdTextChanged = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_pwdTextWatcher_ontxtPwdTextChanged);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean goes straight back to the TextView: true consumes the IME action,
        // and false lets the default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_pwd, "field 'btnClearPwd' and method 'onClick'");
    target.btnClearPwd = Utils.castView(view, R.id.btn_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
    view_btn_clear_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is stored as a plain field with no listener.
    target.layoutAccountpwd = Utils.findRequiredViewAsType(source, R.id.layout_accountpwd, "field 'layoutAccountpwd'", LinearLayout.class);
    // The code field is wired like the password field: a watcher, focus forwarding and editor
    // actions.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode' and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    view_txt_varcode = view;
    view_txt_varcodeTextWatcher_ontxtVarcodeTextChanged = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtVarcodeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_varcodeTextWatcher_ontxtVarcodeTextChanged);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    view_btn_clear_varcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "get code" button shares onClick with the other buttons.
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    view_btn_getvarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only looked up and stored, so unbind just nulls them.
    target.layoutPhonecode = Utils.findRequiredViewAsType(source, R.id.layout_phonecode, "field 'layoutPhonecode'", LinearLayout.class);
    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
    target.layoutForgetpwd = Utils.findRequiredViewAsType(source, R.id.layout_forgetpwd, "field 'layoutForgetpwd'", LinearLayout.class);
    // No field receives this view, so the activity cannot reach it through the binding. Only this
    // class's own reference lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wxlogin, "method 'onClick'");
    view_layout_wxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qqlogin, "method 'onClick'");
    view_layout_qqlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgetpwd, "method 'onClick'");
    view_btn_forgetpwd = view;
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
    Activity_Login target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity stop holding the views once the binding is released.
    target.btnBarLeft = null;
    target.title = null;
    target.btnBarRight = null;
    target.txtAccount = null;
    target.btnClearAccount = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.txtPwd = null;
    target.btnClearPwd = null;
    target.layoutAccountpwd = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;
    target.btnGetvarcode = null;
    target.layoutPhonecode = null;
    target.lblTips = null;
    target.layoutForgetpwd = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_btn_bar_right.setOnClickListener(null);
    view_btn_bar_right = null;
    ((TextView) view_txt_account).removeTextChangedListener(view_txt_accountTextWatcher_ontxtAccountTextChanged);
    // The watcher reference is dropped only after removeTextChangedListener has used it, because
    // that call needs the same instance.
    view_txt_accountTextWatcher_ontxtAccountTextChanged = null;
    view_txt_account.setOnFocusChangeListener(null);
    view_txt_account = null;
    view_btn_clear_account.setOnClickListener(null);
    view_btn_clear_account = null;
    ((TextView) view_txt_phone).removeTextChangedListener(view_txt_phoneTextWatcher_ontxtPhoneTextChanged);
    view_txt_phoneTextWatcher_ontxtPhoneTextChanged = null;
    view_txt_phone.setOnFocusChangeListener(null);
    view_txt_phone = null;
    view_btn_clear_phone.setOnClickListener(null);
    view_btn_clear_phone = null;
    ((TextView) view_txt_pwd).removeTextChangedListener(view_txt_pwdTextWatcher_ontxtPwdTextChanged);
    view_txt_pwdTextWatcher_ontxtPwdTextChanged = null;
    // The password field is the only one besides the code field that also had an editor action
    // listener, so both are cleared here.
    view_txt_pwd.setOnFocusChangeListener(null);
    ((TextView) view_txt_pwd).setOnEditorActionListener(null);
    view_txt_pwd = null;
    view_btn_clear_pwd.setOnClickListener(null);
    view_btn_clear_pwd = null;
    ((TextView) view_txt_varcode).removeTextChangedListener(view_txt_varcodeTextWatcher_ontxtVarcodeTextChanged);
    view_txt_varcodeTextWatcher_ontxtVarcodeTextChanged = null;
    view_txt_varcode.setOnFocusChangeListener(null);
    ((TextView) view_txt_varcode).setOnEditorActionListener(null);
    view_txt_varcode = null;
    view_btn_clear_varcode.setOnClickListener(null);
    view_btn_clear_varcode = null;
    view_btn_getvarcode.setOnClickListener(null);
    view_btn_getvarcode = null;
    // The click-only views are cleared last. Their anonymous listeners would otherwise still
    // reference the activity.
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_layout_wxlogin.setOnClickListener(null);
    view_layout_wxlogin = null;
    view_layout_qqlogin.setOnClickListener(null);
    view_layout_qqlogin = null;
    view_btn_forgetpwd.setOnClickListener(null);
    view_btn_forgetpwd = null;
  }
}
