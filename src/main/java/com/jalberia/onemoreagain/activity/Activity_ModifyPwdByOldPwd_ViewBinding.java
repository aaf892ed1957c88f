/*
 * Connects an Activity_ModifyPwdByOldPwd to views found under a source view. Each id is looked up
 * with Utils.findRequiredView, assigned to the target's field where it has one, and given
 * listeners. Those listeners forward to the target's onClick, onFocusChange, onEditorAction and
 * text-changed methods. Every view that gets a listener, and each text watcher, is kept in a field
 * so that unbind can detach exactly those objects. unbind nulls the target's fields and may run
 * only once; a second call throws IllegalStateException.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_ModifyPwdByOldPwd_ViewBinding<T extends Activity_ModifyPwdByOldPwd> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Views are stored only when a listener was set on them, so unbind can remove it. The title view
   * has no listener and is not kept.
   */
  private View view2131230820;

  private View view2131231745;

  /**
   * The same watcher instance is needed later, because removeTextChangedListener removes by
   * reference.
   */
  private TextWatcher view2131231745TextWatcher;

  private View view2131230833;

  private View view2131231743;

  private TextWatcher view2131231743TextWatcher;

  private View view2131230831;

  private View view2131230865;

  private View view2131230859;

  @UiThread
  public Activity_ModifyPwdByOldPwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131230820 = view;
    // A debounced listener drops a second tap that comes in quick succession, so onClick is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_oldpwd, "field 'txtOldpwd', method 'onFocusChange', and method 'ontxtOldpwdTextChanged'");
    target.txtOldpwd = Utils.castView(view, R.id.txt_oldpwd, "field 'txtOldpwd'", EditText.class);
    view2131231745 = view;
    // Both password fields forward to the same target method, which tells them apart by view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131231745TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtOldpwdTextChanged(p0, p1, p2, p3);
      }

      // Left empty because only onTextChanged is bound.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231745TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_oldpwd, "field 'btnClearOldpwd' and method 'onClick'");
    target.btnClearOldpwd = Utils.castView(view, R.id.btn_clear_oldpwd, "field 'btnClearOldpwd'", ImageButton.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_newpwd, "field 'txtNewpwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtNewpwdTextChanged'");
    target.txtNewpwd = Utils.castView(view, R.id.txt_newpwd, "field 'txtNewpwd'", EditText.class);
    view2131231743 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131231743TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtNewpwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231743TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_newpwd, "field 'btnClearNewpwd' and method 'onClick'");
    target.btnClearNewpwd = Utils.castView(view, R.id.btn_clear_newpwd, "field 'btnClearNewpwd'", ImageButton.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showhide, "field 'btnShowhide' and method 'onClick'");
    target.btnShowhide = Utils.castView(view, R.id.btn_showhide, "field 'btnShowhide'", ImageButton.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok has no field in the activity; only its click listener is bound.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are nulled first, so the activity stops holding these views.
    target.btnBarLeft = null;
    target.title = null;
    target.txtOldpwd = null;
    target.btnClearOldpwd = null;
    target.txtNewpwd = null;
    target.btnClearNewpwd = null;
    target.btnShowhide = null;

    // Each listener is removed from the same view it was set on, and then the reference is
    // dropped. Without this, a view would keep listeners that still point at the target.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231745.setOnFocusChangeListener(null);
    ((TextView) view2131231745).removeTextChangedListener(view2131231745TextWatcher);
    view2131231745TextWatcher = null;
    view2131231745 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    ((TextView) view2131231743).setOnEditorActionListener(null);
    view2131231743.setOnFocusChangeListener(null);
    ((TextView) view2131231743).removeTextChangedListener(view2131231743TextWatcher);
    view2131231743TextWatcher = null;
    view2131231743 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    // Clearing the target is what makes a second unbind throw at the guard above.
    this.target = null;
  }
}
