/*
 * Sets the fragment's two list fields from the views with ids d_list_left and d_list_right,
 * failing at bind time if either is absent or of another type, and nulls them again on unbind.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Fragment_Food_List_ViewBinding<T extends Fragment_Food_List> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_Food_List_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.d_list_left, "field 'listView'", ListView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.d_list_right, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.expandableListView = null;

    this.target = null;
  }
}
