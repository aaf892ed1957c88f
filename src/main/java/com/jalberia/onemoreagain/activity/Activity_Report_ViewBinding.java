/*
 * Assigns the views of the Activity_Report layout to the activity's fields. The constructor looks
 * up each id in source together with the class it must have, and unbind nulls every one of those
 * fields again. Each lookup fails if its id is missing or the view has another type, so the layout
 * must hold all 34 ids. No listener is attached in either method. unbind can run only once,
 * because it clears target and a second call throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_Report_ViewBinding<T extends Activity_Report> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind. Null means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public Activity_Report_ViewBinding(T target, View source) {
    this.target = target;

    // Field names such as reprotshopImage and report_linkphone differ from their ids in spelling
    // and underscores. The quoted string names the field and appears only in a lookup failure.
    target.wordLimit = Utils.findRequiredViewAsType(source, R.id.wordLimit, "field 'wordLimit'", TextView.class);
    target.btnBarLeft = Utils.findRequiredViewAsType(source, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.reprotshopImage = Utils.findRequiredViewAsType(source, R.id.reprot_shopImage, "field 'reprotshopImage'", ImageView.class);
    target.reprot_shopImagetext = Utils.findRequiredViewAsType(source, R.id.reprot_shopImage_text, "field 'reprot_shopImagetext'", TextView.class);
    target.reportclassfy = Utils.findRequiredViewAsType(source, R.id.report_classfy, "field 'reportclassfy'", TextView.class);
    target.reportclassfyshow = Utils.findRequiredViewAsType(source, R.id.report_classfyshow, "field 'reportclassfyshow'", TextView.class);
    target.reportswitch = Utils.findRequiredViewAsType(source, R.id.report_switch, "field 'reportswitch'", LinearLayout.class);
    target.reportsupplement = Utils.findRequiredViewAsType(source, R.id.report_supplement, "field 'reportsupplement'", EditText.class);
    target.report_linkphone = Utils.findRequiredViewAsType(source, R.id.report_link_phone, "field 'report_linkphone'", EditText.class);
    target.reprotsubmit = Utils.findRequiredViewAsType(source, R.id.reprot_submit, "field 'reprotsubmit'", TextView.class);
    // Each of the first three relat groups binds a RelativeLayout plus two ImageViews, image1 and
    // image2. relat4 binds only its container.
    target.reportrelat1 = Utils.findRequiredViewAsType(source, R.id.report_relat1, "field 'reportrelat1'", RelativeLayout.class);
    target.report_relat1image1 = Utils.findRequiredViewAsType(source, R.id.report_relat1_image1, "field 'report_relat1image1'", ImageView.class);
    target.report_relat1image2 = Utils.findRequiredViewAsType(source, R.id.report_relat1_image2, "field 'report_relat1image2'", ImageView.class);
    target.reportrelat2 = Utils.findRequiredViewAsType(source, R.id.report_relat2, "field 'reportrelat2'", RelativeLayout.class);
    target.report_relat2image1 = Utils.findRequiredViewAsType(source, R.id.report_relat2_image1, "field 'report_relat2image1'", ImageView.class);
    target.report_relat2image2 = Utils.findRequiredViewAsType(source, R.id.report_relat2_image2, "field 'report_relat2image2'", ImageView.class);
    target.reportrelat3 = Utils.findRequiredViewAsType(source, R.id.report_relat3, "field 'reportrelat3'", RelativeLayout.class);
    target.report_relat3image1 = Utils.findRequiredViewAsType(source, R.id.report_relat3_image1, "field 'report_relat3image1'", ImageView.class);
    target.report_relat3image2 = Utils.findRequiredViewAsType(source, R.id.report_relat3_image2, "field 'report_relat3image2'", ImageView.class);
    target.reportrelat4 = Utils.findRequiredViewAsType(source, R.id.report_relat4, "field 'reportrelat4'", RelativeLayout.class);
    // The tousu views pair up: each ImageView reporttousuN has a RelativeLayout
    // report_relattousuN, for N of 1, 2, 3, 5 and 6, bound in the lines that follow.
    target.reporttousu1 = Utils.findRequiredViewAsType(source, R.id.report_tousu1, "field 'reporttousu1'", ImageView.class);
    target.reporttousu2 = Utils.findRequiredViewAsType(source, R.id.report_tousu2, "field 'reporttousu2'", ImageView.class);
    target.reporttousu3 = Utils.findRequiredViewAsType(source, R.id.report_tousu3, "field 'reporttousu3'", ImageView.class);
    target.reporttousu5 = Utils.findRequiredViewAsType(source, R.id.report_tousu5, "field 'reporttousu5'", ImageView.class);
    target.reporttousu6 = Utils.findRequiredViewAsType(source, R.id.report_tousu6, "field 'reporttousu6'", ImageView.class);
    target.report_relattousu1 = Utils.findRequiredViewAsType(source, R.id.report_relat_tousu1, "field 'report_relattousu1'", RelativeLayout.class);
    target.report_relattousu2 = Utils.findRequiredViewAsType(source, R.id.report_relat_tousu2, "field 'report_relattousu2'", RelativeLayout.class);
    target.report_relattousu3 = Utils.findRequiredViewAsType(source, R.id.report_relat_tousu3, "field 'report_relattousu3'", RelativeLayout.class);
    target.report_relattousu5 = Utils.findRequiredViewAsType(source, R.id.report_relat_tousu5, "field 'report_relattousu5'", RelativeLayout.class);
    target.report_relattousu6 = Utils.findRequiredViewAsType(source, R.id.report_relat_tousu6, "field 'report_relattousu6'", RelativeLayout.class);
    // reprotsure is a TextView, while reprottop and reprotbottom are LinearLayouts. Each is
    // checked against that type like the views above.
    target.reprotsure = Utils.findRequiredViewAsType(source, R.id.reprot_sure, "field 'reprotsure'", TextView.class);
    target.reprottop = Utils.findRequiredViewAsType(source, R.id.reprot_top, "field 'reprottop'", LinearLayout.class);
    target.reprotbottom = Utils.findRequiredViewAsType(source, R.id.reprot_bottom, "field 'reprotbottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The order of nulling does not matter, since no listener here holds target. Each field the
    // constructor set is reset in the same order it was assigned.
    target.wordLimit = null;
    target.btnBarLeft = null;
    target.title = null;
    target.reprotshopImage = null;
    target.reprot_shopImagetext = null;
    target.reportclassfy = null;
    target.reportclassfyshow = null;
    target.reportswitch = null;
    target.reportsupplement = null;
    target.report_linkphone = null;
    target.reprotsubmit = null;
    target.reportrelat1 = null;
    target.report_relat1image1 = null;
    target.report_relat1image2 = null;
    target.reportrelat2 = null;
    target.report_relat2image1 = null;
    target.report_relat2image2 = null;
    target.reportrelat3 = null;
    target.report_relat3image1 = null;
    target.report_relat3image2 = null;
    target.reportrelat4 = null;
    target.reporttousu1 = null;
    target.reporttousu2 = null;
    target.reporttousu3 = null;
    target.reporttousu5 = null;
    target.reporttousu6 = null;
    target.report_relattousu1 = null;
    target.report_relattousu2 = null;
    target.report_relattousu3 = null;
    target.report_relattousu5 = null;
    target.report_relattousu6 = null;
    target.reprotsure = null;
    target.reprottop = null;
    target.reprotbottom = null;

    // Clearing target last makes any further unbind reach the guard above and throw.
    this.target = null;
  }
}
