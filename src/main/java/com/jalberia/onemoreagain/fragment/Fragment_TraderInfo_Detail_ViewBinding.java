/*
 * Connects the views of a trader-detail layout to fields of a Fragment_TraderInfo_Detail. The
 * constructor looks up each view by id under the given root and stores it on the target. unbind
 * later nulls those same fields and drops the target. The constructor runs first, and unbind can
 * succeed only once, because a second call throws.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * The generic bound lets the same binding serve any subclass of the fragment.
 */
public class Fragment_TraderInfo_Detail_ViewBinding<T extends Fragment_TraderInfo_Detail> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public Fragment_TraderInfo_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // absent, Butter Knife throws with the quoted field name in the message, so the layout must
    // contain all thirteen ids.
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    target.shopclassfy = Utils.findRequiredViewAsType(source, R.id.shop_classfy, "field 'shopclassfy'", TextView.class);
    target.shopadress = Utils.findRequiredViewAsType(source, R.id.shop_adress, "field 'shopadress'", TextView.class);
    target.shopphone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopphone'", TextView.class);
    // These three entries are LinearLayout containers rather than text views, so the fragment's
    // fields must be assignable from that type.
    target.shop_callphone = Utils.findRequiredViewAsType(source, R.id.shop_call_phone, "field 'shop_callphone'", LinearLayout.class);
    target.shop_activityLinera = Utils.findRequiredViewAsType(source, R.id.shop_activity_Linera, "field 'shop_activityLinera'", LinearLayout.class);
    target.shoppicture = Utils.findRequiredViewAsType(source, R.id.shop_picture, "field 'shoppicture'", LinearLayout.class);
    target.shoptime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shoptime'", TextView.class);
    target.shopactivity_listview = Utils.findRequiredViewAsType(source, R.id.shop_activity_listview, "field 'shopactivity_listview'", ListView.class);
    target.shopLicence = Utils.findRequiredViewAsType(source, R.id.shop_Licence, "field 'shopLicence'", ImageView.class);
    target.shopBusiness = Utils.findRequiredViewAsType(source, R.id.shop_Business, "field 'shopBusiness'", ImageView.class);
    target.shopreport = Utils.findRequiredViewAsType(source, R.id.shop_report, "field 'shopreport'", TextView.class);
    // The field name differs from its id, scrollview_detail_top, so renaming either side means
    // editing this line.
    target.scrollviewdetail = Utils.findRequiredViewAsType(source, R.id.scrollview_detail_top, "field 'scrollviewdetail'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may have been rebound
    // since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields cleared here must match the ones set in the constructor, or the fragment keeps
    // references to stale views.
    target.shopname = null;
    target.shopclassfy = null;
    target.shopadress = null;
    target.shopphone = null;
    target.shop_callphone = null;
    target.shop_activityLinera = null;
    target.shoppicture = null;
    target.shoptime = null;
    target.shopactivity_listview = null;
    target.shopLicence = null;
    target.shopBusiness = null;
    target.shopreport = null;
    target.scrollviewdetail = null;

    // Cleared last so that any later unbind call hits the guard above.
    this.target = null;
  }
}
