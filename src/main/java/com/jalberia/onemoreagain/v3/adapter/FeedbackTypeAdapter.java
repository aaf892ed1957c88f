/*
 * Shows selectable feedback categories, where each row's look follows the selected flag on its
 * entity. The owner changes the selection by updating the entities and rebinding.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.FeedbackEntity;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackEntity,BaseViewHolder> {
    public FeedbackTypeAdapter() {
        super(R.layout.feedback_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackEntity item) {
        helper.setText(R.id.title,item.getTitle());
        RelativeLayout parentView = helper.getView(R.id.parent_v);
        // Selected rows get the highlighted background and title color and show the right-side
        // marker. Other rows use the plain style and hide the marker with INVISIBLE, so the row
        // layout keeps the same width.
        if(item.isSelected()){
            parentView.setBackground(mContext.getResources().getDrawable(R.drawable.feedback_select_bg));
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.feedback_select_color));
            helper.setVisible(R.id.right_fra,true);
        }else{
            parentView.setBackground(mContext.getResources().getDrawable(R.drawable.feedback_not_select_bg));
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.feedback_not_select_color));
            helper.setVisible(R.id.right_fra,false);
        }
        // Taps on the whole row are reported through the child click listener. This adapter never
        // changes the selected flag itself.
        helper.addOnClickListener(R.id.parent_v);
    }
}
