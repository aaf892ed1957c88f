/*
 * Connects the address-edit activity to its layout. The constructor looks up each required view in
 * the source hierarchy, stores typed references in the activity's fields, and installs click,
 * focus, text-change and editor-action listeners that forward straight to the activity's handler
 * methods. Each view that gets a listener is also kept in a field of this class, so unbind can
 * detach those exact listeners and null every reference. unbind works only once, because it clears
 * target, and a second call throws IllegalStateException.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_AddressEdit_ViewBinding<T extends com.jalberia.onemoreagain.activity.Activity_AddressEdit> implements Unbinder {
  /**
   * The activity being bound, set to null at the end of unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove their listeners, one field for each view that received a
   * listener.
   */
  private View view2131689776;

  private View view2131689902;

  /**
   * The watcher object is kept because removeTextChangedListener must receive the same instance
   * that was added.
   */
  private TextWatcher view2131689902TextWatcher;

  private View view2131689903;

  private View view2131689904;

  private TextWatcher view2131689904TextWatcher;

  private View view2131689905;

  private View view2131689906;

  private View view2131689908;

  private TextWatcher view2131689908TextWatcher;

  private View view2131689909;

  private View view2131689911;

  private View view2131689912;

  @UiThread
  public Activity_AddressEdit_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and methods for that error message.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131689776 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One view serves a field and two handlers, and because a view holds only one focus listener,
    // all focus handling for this field goes through onFocusChange.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName', method 'onFocusChange', and method 'ontxtNameTextChanged'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", EditText.class);
    view2131689902 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the activity, while beforeTextChanged and afterTextChanged
    // stay empty because just the on-change callback is bound.
    view2131689902TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtNameTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689902TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_name, "field 'btnClearName' and method 'onClick'");
    target.btnClearName = Utils.castView(view, R.id.btn_clear_name, "field 'btnClearName'", ImageButton.class);
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    view2131689904 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131689904TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689904TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblArea = Utils.findRequiredViewAsType(source, R.id.lbl_area, "field 'lblArea'", TextView.class);
    // The address field gets an editor-action listener as well as focus and text listeners, so it
    // appears in four roles.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress', method 'onEditorAction', method 'onFocusChange', and method 'ontxtAddressTextChanged'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", EditText.class);
    view2131689908 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back, so its false leaves the editor action
        // unconsumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131689908TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtAddressTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689908TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_address, "field 'btnClearAddress' and method 'onClick'");
    target.btnClearAddress = Utils.castView(view, R.id.btn_clear_address, "field 'btnClearAddress'", ImageButton.class);
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are only looked up and assigned, so no tracking field is needed for
    // them.
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    target.sexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sexMan'", RadioButton.class);
    target.sexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sexWoman'", RadioButton.class);
    target.sexSelector = Utils.findRequiredViewAsType(source, R.id.sex_selector, "field 'sexSelector'", RadioGroup.class);
    // The save button has no activity field and is found only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131689911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_default, "method 'onClick'");
    view2131689906 = view;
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
    // Local copy of target used for the null check and for clearing the fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references to the layout's views.
    target.btnBarLeft = null;
    target.title = null;
    target.txtName = null;
    target.btnClearName = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.lblArea = null;
    target.txtAddress = null;
    target.btnClearAddress = null;
    target.imgDefault = null;
    target.sexMan = null;
    target.sexWoman = null;
    target.sexSelector = null;

    // Each listener is removed before its tracking field is cleared, since afterwards the view
    // could no longer be reached.
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689902.setOnFocusChangeListener(null);
    ((TextView)view2131689902).removeTextChangedListener(view2131689902TextWatcher);
    view2131689902TextWatcher = null;
    view2131689902 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689904.setOnFocusChangeListener(null);
    ((TextView)view2131689904).removeTextChangedListener(view2131689904TextWatcher);
    view2131689904TextWatcher = null;
    view2131689904 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    ((TextView)view2131689908).setOnEditorActionListener(null);
    view2131689908.setOnFocusChangeListener(null);
    ((TextView)view2131689908).removeTextChangedListener(view2131689908TextWatcher);
    view2131689908TextWatcher = null;
    view2131689908 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689911.setOnClickListener(null);
    view2131689911 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;

    // Cleared last, and this marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
