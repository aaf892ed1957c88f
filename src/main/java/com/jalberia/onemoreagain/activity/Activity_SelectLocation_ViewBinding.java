/*
 * Connects the views of Activity_SelectLocation's layout to its fields and routes their events to
 * its handler methods through Butter Knife's Utils lookups. The constructor finds each view by id
 * in source, stores it on the target activity, and attaches listeners that forward clicks, editor
 * actions, focus changes and text changes to the target. unbind reverses this by clearing the
 * activity's fields, detaching every listener it added and dropping the target. The private View
 * fields keep the views that got listeners so unbind can still detach them after the activity's
 * fields are cleared. unbind works once, and a second call throws.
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
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_SelectLocation_ViewBinding<T extends Activity_SelectLocation> implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  private View btnBarLeftView;
  private View txtKeyView;
  /**
   * Kept so that unbind can remove this exact watcher instance, because removeTextChangedListener
   * needs the same object that was added.
   */
  private TextWatcher txtKeyTextWatcher;
  private View btnClearKeyView;
  private View btnBarRightView;
  private View btnEmptyView;
  private View layoutCityView;

  @UiThread
  public Activity_SelectLocation_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source. The description string names the field and
    // methods that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // A debouncing listener drops rapid repeated taps. The four buttons and layout_city all call
    // the same target.onClick, which receives the clicked view and so can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblCity = Utils.findRequiredViewAsType(source, R.id.lbl_city, "field 'lblCity'", TextView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.txt_key, "field 'txtKey', method 'onEditorAction', method 'onFocusChange', and method 'ontxtKeyTextChanged'");
    target.txtKey = Utils.castView(view, R.id.txt_key, "field 'txtKey'", EditText.class);
    txtKeyView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's boolean is returned to the framework, so the activity decides whether the
        // editor action is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded. The before and after callbacks are left empty.
    txtKeyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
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
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "field 'btnBarRight' and method 'onClick'");
    target.btnBarRight = Utils.castView(view, R.id.btn_bar_right, "field 'btnBarRight'", Button.class);
    btnBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", ImageButton.class);
    btnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_city has no field on the activity, only a click handler, so it is looked up but never
    // cast or assigned.
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    layoutCityView = view;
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
    // The first unbind nulls target at its end, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared first, then the listeners, so that neither side keeps
    // referring to the other.
    target.btnBarLeft = null;
    target.title = null;
    target.lblCity = null;
    target.mainPullRefreshView = null;
    target.txtKey = null;
    target.btnClearKey = null;
    target.list = null;
    target.btnBarRight = null;
    target.btnEmpty = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((TextView) txtKeyView).setOnEditorActionListener(null);
    txtKeyView.setOnFocusChangeListener(null);
    ((TextView) txtKeyView).removeTextChangedListener(txtKeyTextWatcher);
    txtKeyTextWatcher = null;
    txtKeyView = null;
    btnClearKeyView.setOnClickListener(null);
    btnClearKeyView = null;
    btnBarRightView.setOnClickListener(null);
    btnBarRightView = null;
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;

    // Cleared last. It marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
