/*
 * Connects the second apply-service screen to its layout. It fills seven activity fields and
 * attaches five kinds of callback. There are debounced taps for the back and submit buttons and
 * item clicks on the list. The memo field forwards text changes, focus changes and editor actions.
 * Every listener object is either stored or reached through a stored view, so unbind can detach
 * exactly what was attached. The TextWatcher is the case that needs its own field.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Activity_ApplyService_Step2_ViewBinding implements Unbinder {
  private Activity_ApplyService_Step2 target;

  /**
   * Views holding listeners, kept so unbind can reach them after the activity's fields are nulled.
   */
  private View view_btn_bar_left;
  private View view_list;
  private View view_txt_memo;
  /**
   * removeTextChangedListener only removes the watcher instance that was added, so that instance
   * has to be kept.
   */
  private TextWatcher view_txt_memoTextWatcher_ontxtMemoTextChanged;
  private View view_btn_submit;

  @UiThread
  public Activity_ApplyService_Step2_ViewBinding(final Activity_ApplyService_Step2 target, View source) {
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
    // The list is both a field and an item-click source. The activity field takes the
    // ListViewForScrollView type, and the listener is set through the AdapterView type.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemCLick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListViewForScrollView.class);
    view_list = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded; the parent, the row view and the row id are
        // dropped.
        target.onItemCLick(p2);
      }
    });
    // Fields without listeners; the activity reads or changes them directly.
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.layoutOtherreason = Utils.findRequiredViewAsType(source, R.id.layout_otherreason, "field 'layoutOtherreason'", RelativeLayout.class);
    // The memo box carries three listeners at once: text watcher, focus change and editor action.
    view = Utils.findRequiredView(source, R.id.txt_memo, "field 'txtMemo' and method 'ontxtMemoTextChanged'");
    target.txtMemo = Utils.castView(view, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    view_txt_memo = view;
    view_txt_memoTextWatcher_ontxtMemoTextChanged = new TextWatcher() {
      // Only onTextChanged is forwarded; the before and after hooks are empty, so the activity
      // never sees the Editable.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Arguments pass through in Android's order: text, start, count before, count after.
        target.ontxtMemoTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_txt_memoTextWatcher_ontxtMemoTextChanged);
    // Focus changes are not debounced and are forwarded with the view and its new focus state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back unchanged; true tells the platform the IME
        // action was handled and stops its default handling.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // The clear-memo button is only a field here; any tap handling for it is set up by the
    // activity itself.
    target.btnClearMemo = Utils.findRequiredViewAsType(source, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    // Submit has no field, only the debounced tap, which reaches the same onClick as the back
    // button.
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
    // Runs once; a second call throws before any view is touched.
    Activity_ApplyService_Step2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;
    target.lblAmount = null;
    target.layoutOtherreason = null;
    target.txtMemo = null;
    target.btnClearMemo = null;
    view_btn_bar_left.setOnClickListener(null);
    view_btn_bar_left = null;
    ((AdapterView<?>) view_list).setOnItemClickListener(null);
    view_list = null;
    ((TextView) view_txt_memo).removeTextChangedListener(view_txt_memoTextWatcher_ontxtMemoTextChanged);
    view_txt_memoTextWatcher_ontxtMemoTextChanged = null;
    // The focus and editor listeners were anonymous and not stored, so they are cleared by setting
    // null on the view.
    view_txt_memo.setOnFocusChangeListener(null);
    ((TextView) view_txt_memo).setOnEditorActionListener(null);
    view_txt_memo = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
