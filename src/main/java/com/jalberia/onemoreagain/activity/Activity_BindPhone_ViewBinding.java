/*
 * Connects the views of an Activity_BindPhone to its fields and handler methods. The constructor
 * looks up each required view in the source layout, assigns it to the target's field, and attaches
 * listeners that forward clicks, focus changes, text changes and editor actions to the target's
 * onClick, onFocusChange, text-changed and onEditorAction methods. Each view given a listener, and
 * each text watcher, is also kept in a private field so unbind can detach exactly those listeners.
 * unbind nulls the target's view fields, removes every listener and clears target, so a second
 * call throws.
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

public class Activity_BindPhone_ViewBinding<T extends Activity_BindPhone> implements Unbinder {
  /**
   * The activity being filled; becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view field keeps the view a listener was put on, so unbind can remove it without another
   * lookup.
   */
  private View view2131230820;

  private View view2131231746;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view2131231746TextWatcher;

  private View view2131230834;

  private View view2131230848;

  private View view2131231749;

  private TextWatcher view2131231749TextWatcher;

  private View view2131230836;

  private View view2131230859;

  @UiThread
  public Activity_BindPhone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field and methods tied to this id and is used in the error
    // raised when the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131230820 = view;
    // Every clickable view here forwards to the single target.onClick, which tells them apart by
    // view id; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title gets no listener, so no view is kept for it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    view2131231746 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only the on-change callback forwards to the target; the before and after callbacks stay
    // empty.
    view2131231746TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231746TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is the only view with three listeners: editor action, focus change and text
    // change.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onEditorAction', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    view2131231749 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value is passed through; a true result would consume the action, and
        // the target returns false.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131231749TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtVarcodeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231749TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok has no field on the target, so only the kept view is stored, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131230859 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target fields are cleared first so the activity stops holding its views.
    target.btnBarLeft = null;
    target.title = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.btnGetvarcode = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;

    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    // Each text watcher is removed with the same instance that was added, then both references are
    // dropped.
    view2131231746.setOnFocusChangeListener(null);
    ((TextView) view2131231746).removeTextChangedListener(view2131231746TextWatcher);
    view2131231746TextWatcher = null;
    view2131231746 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    ((TextView) view2131231749).setOnEditorActionListener(null);
    view2131231749.setOnFocusChangeListener(null);
    ((TextView) view2131231749).removeTextChangedListener(view2131231749TextWatcher);
    view2131231749TextWatcher = null;
    view2131231749 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    // Clearing target last arms the check at the top for any later call.
    this.target = null;
  }
}
