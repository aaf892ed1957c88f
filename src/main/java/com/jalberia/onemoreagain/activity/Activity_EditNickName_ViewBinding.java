/*
 * Binds the nickname editing layout to Activity_EditNickName. The nickname EditText forwards text
 * edits to target.ontxtAccountTextChanged and also reports focus changes and editor actions. The
 * back, clear-nickname and OK buttons all call target.onClick. The private fields keep every view
 * that has a listener, plus the TextWatcher instance, so unbind can detach what the constructor
 * attached after it has nulled the target's fields.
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

public class Activity_EditNickName_ViewBinding implements Unbinder {
  private Activity_EditNickName target;

  private View view_btn_bar_left;
  private View view_txt_nickname;
  /**
   * Kept so unbind can hand removeTextChangedListener the same watcher instance that was added to
   * the nickname field.
   */
  private TextWatcher view_txt_nicknameTextWatcher_ontxtAccountTextChanged;
  private View view_btn_clear_nickname;
  private View view_btn_ok;

  @UiThread
  public Activity_EditNickName_ViewBinding(final Activity_EditNickName target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname' and method 'ontxtAccountTextChanged'");
    target.txtNickname = Utils.castView(view, R.id.txt_nickname, "field 'txtNickname'", EditText.class);
    view_txt_nickname = view;
    // Only onTextChanged forwards. For example, replacing a three-character nickname with a single
    // pasted character gives start 0, before 3, count 1. beforeTextChanged and afterTextChanged
    // are left empty.
    view_txt_nicknameTextWatcher_ontxtAccountTextChanged = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view_txt_nicknameTextWatcher_ontxtAccountTextChanged);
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
    view = Utils.findRequiredView(source, R.id.btn_clear_nickname, "field 'btnClearNickname' and method 'onClick'");
    target.btnClearNickname = Utils.castView(view, R.id.btn_clear_nickname, "field 'btnClearNickname'", ImageButton.class);
    view_btn_clear_nickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // OK has no target field and shares target.onClick with back and clear-nickname. Because the
    // debounce flag is shared, a tap on OK before the re-enable posted by an earlier
    // clear-nickname tap has run is dropped.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view_btn_ok = view;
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
    Activity_EditNickName target = this.target;
    // A second unbind throws here, since the field was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.txtNickname = null;
    target.btnClearNickname = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    ((TextView) view_txt_nickname).removeTextChangedListener(view_txt_nicknameTextWatcher_ontxtAccountTextChanged);
    view_txt_nicknameTextWatcher_ontxtAccountTextChanged = null;
    view_txt_nickname.setOnFocusChangeListener(null);
    ((TextView) view_txt_nickname).setOnEditorActionListener(null);
    view_txt_nickname = null;
    view_btn_clear_nickname.setOnClickListener(null);
    view_btn_clear_nickname = null;
    view_btn_ok.setOnClickListener(null);
    view_btn_ok = null;
  }
}
