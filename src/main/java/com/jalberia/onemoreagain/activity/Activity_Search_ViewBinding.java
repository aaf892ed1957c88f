/*
 * Connects the search screen's layout to its activity: the keyword box, back button and clear
 * button are stored on `target` with their handlers, and the two tag flow layouts and a text view
 * are only stored. The delete and right bar buttons only forward clicks to `target.onClick`, and
 * the keyword box's editor action, focus and text change events go to the activity's own handlers.
 * `unbind` clears those fields, detaches every listener through references kept here, and throws
 * if called a second time.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class Activity_Search_ViewBinding<T extends Activity_Search> implements Unbinder {
  protected T target;

  /**
   * Each view with a listener is kept so `unbind` can detach it after the target's fields are
   * nulled.
   */
  private View btnBarLeftView;

  private View txtKeyView;
  /**
   * The same watcher instance is needed to remove it again in `unbind`.
   */
  private TextWatcher txtKeyTextWatcher;

  private View btnClearKeyView;

  private View btnDelView;

  private View btnBarRightView;

  @UiThread
  public Activity_Search_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws with this description if the id is missing from `source`.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // The debouncing listener drops clicks that arrive while another is pending, so rapid taps
    // call `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This one lookup serves the field and three handlers; the string names all four in the error
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.txt_key, "field 'txtKey', method 'onEditorAction', method 'onFocusChange', and method 'ontxtKeyTextChanged'");
    target.txtKey = Utils.castView(view, R.id.txt_key, "field 'txtKey'", EditText.class);
    txtKeyView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's result is returned as is; true marks the editor action as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtKeyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only `onTextChanged` reaches the target; the other two watcher hooks do nothing.
        target.ontxtKeyTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtKeyTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_key, "field 'btnClearKey' and method 'onClick'");
    target.btnClearKey = Utils.castView(view, R.id.btn_clear_key, "field 'btnClearKey'", ImageButton.class);
    btnClearKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no listeners, so they are found and cast in one step and kept only on
    // the target.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowLayout'", TagFlowLayout.class);
    target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'hotFlowLayout'", TagFlowLayout.class);
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.none_layout, "field 'noneLayout'", TextView.class);
    // `btn_del` and `btn_bar_right` have click handlers but no target fields, so only these
    // private references hold them.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onClick'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "method 'onClick'");
    btnBarRightView = view;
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
    // `target` is null after a completed `unbind`, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields first releases its references to the views.
    target.btnBarLeft = null;
    target.txtKey = null;
    target.btnClearKey = null;
    target.flowLayout = null;
    target.hotFlowLayout = null;
    target.noneLayout = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((TextView) txtKeyView).setOnEditorActionListener(null);
    txtKeyView.setOnFocusChangeListener(null);
    ((TextView) txtKeyView).removeTextChangedListener(txtKeyTextWatcher);
    txtKeyTextWatcher = null;
    txtKeyView = null;
    btnClearKeyView.setOnClickListener(null);
    btnClearKeyView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnBarRightView.setOnClickListener(null);
    btnBarRightView = null;

    // Setting `target` to null marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
