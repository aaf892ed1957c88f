/*
 * Adapts a list of takeout order bills into list rows. Each row shows the shop image and name, up
 * to three ordered items, an item total, the paid amount, a status and up to two action buttons.
 * getView reuses recycled rows through a ViewHolder stored in the view tag, and
 * ViewHolder.fillView repaints every view from the model at that position. Button taps do not act
 * directly: they turn the button's current label into a Message code, attach the row position and
 * send it to the Handler passed in, so the screen owning that Handler performs the action.
 */
package com.jalberia.onemoreagain.feature.orderlist.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.roundimageview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 外卖Adapter
 */
public class Adapter_TakeOutFood extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * The caller's list is stored by reference, and getCount and fillView read it live, so the
     * caller must call notifyDataSetChanged after changing it.
     */
    private ArrayList<BillDetailTakeOutModel> mModels;

    private Context context;
    /**
     * Receives every button-tap Message; both click listeners call sendMessage on it, so it must
     * be non-null before any row is tapped.
     */
    private Handler mHandler;

    public Adapter_TakeOutFood(Context context, ArrayList<BillDetailTakeOutModel> mModels, Handler mHandler) {
        inflater = LayoutInflater.from(context);
        this.mHandler = mHandler;
        this.context = context;
        this.mModels = mModels;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public Object getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null view means there is no row to recycle: inflate one, bind a holder to it and keep
        // the holder in the tag. Otherwise reuse the tagged holder and skip the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_fragment_tab2_style1, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder) view.getTag();
        }
        // fillView must reset every view it touches, because a recycled row still shows the
        // previous position's data.
        mViewHolder.fillView(position);
        return view;
    }

    public class ViewHolder {

        @BindView(R.id.img_pic)
        RoundImageView imgPic;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_state)
        TextView lblState;
        @BindView(R.id.btn_right)
        Button btnRight;
        @BindView(R.id.btn_left)
        Button btnLeft;
        @BindView(R.id.lin_1)
        LinearLayout lin1;
        @BindView(R.id.lin_2)
        LinearLayout lin2;
        @BindView(R.id.lin_3)
        LinearLayout lin3;
        @BindView(R.id.lin1_item1)
        TextView lin1_item1;
        @BindView(R.id.lin1_item2)
        TextView lin1_item2;
        @BindView(R.id.lin2_item1)
        TextView lin2_item1;
        @BindView(R.id.lin2_item2)
        TextView lin2_item2;
        @BindView(R.id.lin3_item1)
        TextView lin3_item1;
        @BindView(R.id.lin3_item2)
        TextView lin3_item2;
        @BindView(R.id.text_4)
        TextView text_4;
        @BindView(R.id.text_qur)
        TextView text_qur;
        @BindView(R.id.text_price)
        TextView text_price;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Both tags start at -1 and are replaced by the row position in fillView; the
            // listeners read them at click time, so a tap refers to the position filled last.
            btnRight.setTag(-1);
            btnLeft.setTag(-1);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tags hold Integers, so toString followed by parseInt recovers the
                    // position; after fillView both tags carry the same value.
                    int groupPosition = Integer.parseInt(btnRight.getTag().toString());
                    int childPosition = Integer.parseInt(btnLeft.getTag().toString());

                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    // Only the position travels in the data bundle, under the key childPosition;
                    // the handler learns which action from what.
                    bundle.putInt("childPosition", childPosition);
                    message.setData(bundle);

                    // The action is chosen by the button's visible label, which fillView sets from
                    // the model. Each of the five left-button labels maps to its own what code,
                    // and a label shared with the right button maps to the same code there.
                    if (btnLeft.getText().toString().equals("取消订单")) {
                        message.what = 4370;
                    } else if (btnLeft.getText().toString().equals("申请售后")) {
                        message.what = 4371;
                    } else if (btnLeft.getText().toString().equals("再来一单")) {
                        message.what = 4372;
                    } else if (btnLeft.getText().toString().equals("联系骑士")) {
                        message.what = 4373;
                    } else if(btnLeft.getText().toString().equals("催单")){
                        message.what = 4377;
                    }

                    mHandler.sendMessage(message);

                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = Integer.parseInt(btnRight.getTag().toString());
                    int childPosition = Integer.parseInt(btnLeft.getTag().toString());

                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("childPosition", childPosition);
                    message.setData(bundle);

                    // The right button recognises seven labels: the four it shares with the left
                    // button plus three of its own.
                    if (btnRight.getText().toString().equals("取消订单")) {
                        message.what = 4370;
                    } else if (btnRight.getText().toString().equals("申请售后")) {
                        message.what = 4371;
                    } else if (btnRight.getText().toString().equals("再来一单")) {
                        message.what = 4372;
                    } else if (btnRight.getText().toString().equals("联系骑士")) {
                        message.what = 4373;
                    } else if (btnRight.getText().toString().equals("确认送达")) {
                        message.what = 4374;
                    } else if (btnRight.getText().toString().equals("立即支付")) {
                        message.what = 4375;
                    } else if (btnRight.getText().toString().equals("立即评价")) {
                        message.what = 4376;
                    }

                    mHandler.sendMessage(message);
                }
            });
        }

        public void fillView(final int groupPosition) {
            // Store the position on both buttons for the listeners set up in the constructor.
            btnRight.setTag(groupPosition);
            btnLeft.setTag(groupPosition);

            BillDetailTakeOutModel m = mModels.get(groupPosition);

            // The image URL is cached in the view's tag, so the image reloads only when a recycled
            // row shows a different URL; showing the same row again does not restart the load.
            if (imgPic.getTag() == null || !imgPic.getTag().equals(m.getHeadImageUrl())) {

                ImageLoader.getInstance().displayImage(m.getHeadImageUrl(), imgPic, MyApplication.getInstance().getOptionsPic());

                imgPic.setTag(m.getHeadImageUrl());
            }

            lblName.setText(m.getShopName());

            // Hide all item rows and the overflow view first, so the loop below shows only those
            // this order needs.
            lin1.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
            lin3.setVisibility(View.GONE);
            text_4.setVisibility(View.GONE);
            // quntity sums quantities over every commodity, not only the ones shown: items with
            // quantities 2, 1, 3 and 4 fill three rows, reveal text_4 for the fourth and give a
            // total of 10.
            int quntity = 0;
            if (m.getCommodityList()!= null &&  m.getCommodityList().size() > 0) {
                for (int i = 0; i < m.getCommodityList().size(); i++) {
                    GoodsOrderModel m1 = m.getCommodityList().get(i);
                    quntity = quntity + m1.getQuantity();
                    // Indexes 0 to 2 fill the three rows and index 3 only reveals text_4; later
                    // items add to the total without changing any view.
                    if (i == 0) {
                        lin1.setVisibility(View.VISIBLE);
                        lin1_item1.setText(m1.getCommodityName());
                        lin1_item2.setText("×"+m1.getQuantity());
                    } else if (i == 1) {
                        lin2.setVisibility(View.VISIBLE);
                        lin2_item1.setText(m1.getCommodityName());
                        lin2_item2.setText("×"+m1.getQuantity());
                    } else if (i == 2) {
                        lin3.setVisibility(View.VISIBLE);
                        lin3_item1.setText(m1.getCommodityName());
                        lin3_item2.setText("×"+m1.getQuantity());

                    } else if(i ==3){
                        text_4.setVisibility(View.VISIBLE);
                    }
                }
            }
            text_qur.setText("共"+quntity+"件商品，实付");
            text_price.setText("¥"+MyApplication.numberFormattter(m.getPayMoney()));
            lblState.setText(m.getStatusLabel());



            // Status 1 is drawn in the red colour and every other status in the normal text
            // colour; both branches set a colour, so a recycled row never keeps the wrong one.
            if (m.getStatus() == 1) {
                lblState.setTextColor(context.getResources().getColor(R.color.redColor));
            } else {
                lblState.setTextColor( context.getResources().getColor(R.color.textColor));
            }
            btnLeft.setText(m.getBtnLeftTitle());
            btnRight.setText(m.getBtnRightTitle());


            // A button with an empty title is hidden, so an order may show zero, one or two
            // buttons; visibility is set in both branches for the sake of recycled rows.
            if (btnRight.getText().toString().isEmpty()) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }

            if (btnLeft.getText().toString().isEmpty()) {
                btnLeft.setVisibility(View.GONE);
            } else {
                btnLeft.setVisibility(View.VISIBLE);
            }
        }
    }
}
