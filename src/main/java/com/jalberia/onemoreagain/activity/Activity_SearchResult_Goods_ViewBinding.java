/*
 * Connects the goods search result screen's layout to its activity: the constructor finds each
 * view by id in `source`, casts it onto a field of `target`, and attaches listeners that forward
 * clicks, keyword editor actions, focus changes, text changes and list item taps to the activity's
 * handler methods. Each view that gets a listener is also kept in a private field of this class,
 * so `unbind` can detach the listeners after it clears the activity's fields. `unbind` may run
 * only once for each binding; a second call throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_SearchResult_Goods_ViewBinding<T extends Activity_SearchResult_Goods> implements Unbinder {
  protected T target;

  /**
   * These private references outlive the target's fields, so `unbind` can still reach the views to
   * remove their listeners after `target` has been cleared.
   */
  private View btnBarLeftView;

  private View txtKeyView;
  /**
   * Kept as a field because `removeTextChangedListener` needs the same watcher instance that was
   * added.
   */
  private TextWatcher txtKeyTextWatcher;

  private View btnClearKeyView;

  private View listView;

  private View btnEmptyView;

  private View btnBarRightView;

  @UiThread
  public Activity_SearchResult_Goods_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is not in `source`, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive while one is still
    // pending, so a double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One view feeds four bindings: the `txtKey` field plus editor action, focus change and text
    // change handlers.
    view = Utils.findRequiredView(source, R.id.txt_key, "field 'txtKey', method 'onEditorAction', method 'onFocusChange', and method 'ontxtKeyTextChanged'");
    target.txtKey = Utils.castView(view, R.id.txt_key, "field 'txtKey'", EditText.class);
    txtKeyView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's boolean goes back to the framework; true tells it the editor action was
        // consumed.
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
        // Only `onTextChanged` is forwarded; the before and after hooks are left empty.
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
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the target; the clicked row view and the row id are
        // dropped.
        target.onListItemClick(p2);
      }
    });
    // These two views get no listeners, so they are looked up and cast in one call and need no
    // private reference.
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `btn_bar_right` has a click handler but no field on the target, so only this class holds it.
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
    // A null `target` means `unbind` already ran; calling it again throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared first, so the activity stops holding references to
    // the views.
    target.btnBarLeft = null;
    target.txtKey = null;
    target.btnClearKey = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.tabLayout = null;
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
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    btnBarRightView.setOnClickListener(null);
    btnBarRightView = null;

    // Clearing `target` last arms the guard at the top of this method.
    this.target = null;
  }
}
