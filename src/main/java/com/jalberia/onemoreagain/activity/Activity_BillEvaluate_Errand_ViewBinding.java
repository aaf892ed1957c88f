/*
 * Binds the errand evaluation layout to Activity_BillEvaluate_Errand. The back, clear-memo and
 * submit buttons all feed target.onClick, the memo EditText reports edits and focus changes, and
 * the rating bar and sender label are stored for the activity to read. Every listener captures the
 * target passed to the constructor, so unbind removes each of them, including the stored
 * TextWatcher instance. The private view fields exist so unbind can find those views again after
 * the target's fields are nulled.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.onemoreagain.R;

public class Activity_BillEvaluate_Errand_ViewBinding implements Unbinder {
  private Activity_BillEvaluate_Errand target;

  private View view_btn_bar_left;
  private View view_btn_clear_memo;
  private View view_txt_memo;
  /**
   * Kept because removeTextChangedListener needs the same instance that was added; a new
   * TextWatcher would not match, and the old one would stay attached.
   */
  private TextWatcher view_txt_memoTextWatcher_ontxtMemoTextChanged;
  private View view_btn_submit;

  @UiThread
  public Activity_BillEvaluate_Errand_ViewBinding(final Activity_BillEvaluate_Errand target, View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_clear_memo, "field 'btnClearMemo' and method 'onClick'");
    target.btnClearMemo = Utils.castView(view, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    view_btn_clear_memo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This one view gets both a text watcher and a focus listener, and unbind has to clear both
    // through view_txt_memo.
    view = Utils.findRequiredView(source, R.id.txt_memo, "field 'txtMemo' and method 'ontxtMemoTextChanged'");
    target.txtMemo = Utils.castView(view, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    view_txt_memo = view;
    // Only onTextChanged forwards, passing the text, the start index, the count of replaced
    // characters and the count of new ones. For example, typing one character at the end of a
    // two-character memo gives start 2, before 0, count 1. beforeTextChanged and afterTextChanged
    // stay empty.
    view_txt_memoTextWatcher_ontxtMemoTextChanged = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtMemoTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_memoTextWatcher_ontxtMemoTextChanged);
    // Focus changes are not debounced; they arrive with the view and whether it now has focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.lblSendername = Utils.findRequiredViewAsType(source, R.id.lbl_sendername, "field 'lblSendername'", TextView.class);
    // Submit shares target.onClick with back and clear-memo, so that method has to branch on the
    // view it receives if the three are to act differently.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view_btn_submit = view;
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
    Activity_BillEvaluate_Errand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.btnClearMemo = null;
    target.txtMemo = null;
    target.ratingbar = null;
    target.lblSendername = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    view_btn_clear_memo.setOnClickListener(null);
    view_btn_clear_memo = null;
    ((TextView) view_txt_memo).removeTextChangedListener(view_txt_memoTextWatcher_ontxtMemoTextChanged);
    view_txt_memoTextWatcher_ontxtMemoTextChanged = null;
    view_txt_memo.setOnFocusChangeListener(null);
    view_txt_memo = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
