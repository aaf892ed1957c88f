/*
 * Renders an order's detail as an expandable list whose groups are blank separators and whose
 * children are KeyValueModel rows, each drawn with the layout its type selects. getChildView picks
 * the layout through getLayout only when there is no recycled row, then fills the row according to
 * its type. The status row builds a throwaway BillDetailTakeOutModel just to reuse that model's
 * button-title rules. Every button ends in a Handler message. Status buttons map their own text to
 * a code through parseCode, so a title that parseCode does not list sends 0.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 订单详情（外卖、跑腿共用）。组没有标题，每行的样式由KeyValueModel.getType()决定：
 * 0 订单状态和操作按钮，3 商家行，4 商品/费用行，5 分割线，6 小标题，7 键值行，8 优惠活动行，9 实付。
 * 状态行按钮与订单列表相同，点击后向Handler发送：4370取消订单 4371申请售后 4372再来一单
 * 4373联系骑士 4374确认送达 4375立即支付 4376立即评价 4377催单；商家行的电话按钮发送4384。
 */
public class Adapter_BillDetail_TakeOut extends BaseExpandableListAdapter {
    private Activity context;
    private LayoutInflater inflater;
    private ArrayList<GroupModel<KeyValueModel>> mModels;
    private Handler mHandler;

    public Adapter_BillDetail_TakeOut(Activity context, ArrayList<GroupModel<KeyValueModel>> models, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
        this.mHandler = handler;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<KeyValueModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public KeyValueModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // type取值0到9
        return 10;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Using the row's own type as the view type means a recycled convertView always comes from
        // the same layout, which is why getChildView inflates only when the row is null.
        return getChild(groupPosition, childPosition).getType();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Groups add only a blank separator row; nothing in it is bound.
            convertView = inflater.inflate(R.layout.item_group_notitle, null);
        }
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        KeyValueModel model = getChild(groupPosition, childPosition);
        int type = model.getType();
        if (convertView == null) {
            convertView = inflater.inflate(getLayout(type), null);
        }
        // Type 5, the divider, needs no data; types 1, 2, 7, 9 and any other number fall to the
        // last branch and are filled as key/value.
        if (type == 0) {
            fillStatus(convertView, model);
        } else if (type == 3) {
            TextView lblName = (TextView) convertView.findViewById(R.id.lbl_name);
            ImageView imgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            lblName.setText(model.getKey());
            GlideUtils.loadCircleImgFromUrl(context, model.getImgUrl(), imgPic);
            // Reset on every bind; message 4384 carries no data about the row.
            convertView.findViewById(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandler.sendEmptyMessage(4384);
                }
            });
        } else if (type == 4) {
            ((TextView) convertView.findViewById(R.id.lbl_name)).setText(model.getKey());
            ((TextView) convertView.findViewById(R.id.lbl_num)).setText(model.getValue());
            ((TextView) convertView.findViewById(R.id.lbl_price)).setText(model.getTag());
            TextView lblSpec = (TextView) convertView.findViewById(R.id.lbl_spec);
            // 配送费等费用行没有规格
            if (model.getTag2() == null || model.getTag2().length() == 0) {
                lblSpec.setVisibility(View.GONE);
            } else {
                lblSpec.setVisibility(View.VISIBLE);
                lblSpec.setText(model.getTag2());
            }
        } else if (type == 6) {
            ((TextView) convertView.findViewById(R.id.lbl_title)).setText(model.getKey());
        } else if (type == 8) {
            ((TextView) convertView.findViewById(R.id.lbl_key)).setText(model.getKey());
            ((TextView) convertView.findViewById(R.id.lbl_value)).setText(model.getValue());
            ((TextView) convertView.findViewById(R.id.lbl_tips)).setBackgroundResource(getActiveIcon(model.getTag2()));
        } else if (type != 5) {
            ((TextView) convertView.findViewById(R.id.lbl_key)).setText(model.getKey());
            ((TextView) convertView.findViewById(R.id.lbl_value)).setText(model.getValue());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Types without their own layout, such as 1, 2 and 7, use the key/value layout.
     */
    private int getLayout(int type) {
        if (type == 0) {
            return R.layout.item_billdetail_status;
        } else if (type == 3) {
            return R.layout.item_billdetail_shop;
        } else if (type == 4) {
            return R.layout.item_billdetail_goods;
        } else if (type == 5) {
            return R.layout.item_billdetail_divider;
        } else if (type == 6) {
            return R.layout.item_billdetail_title;
        } else if (type == 8) {
            return R.layout.item_billdetail_active;
        } else if (type == 9) {
            return R.layout.item_billdetail_paymoney;
        }
        return R.layout.item_billdetail_keyvalue;
    }

    /**
     * tag2是优惠种类："1"满减 "2"满赠 "3"特价 "4"首单 "5"新客 "6"折扣 "7"拼团，角标与商家活动一致。
     */
    private int getActiveIcon(String kind) {
        if ("1".equals(kind)) {
            return R.drawable.icondiscount;
        } else if ("2".equals(kind)) {
            return R.drawable.iconactivityfree;
        } else if ("3".equals(kind)) {
            return R.drawable.iconactivityspecial;
        } else if ("4".equals(kind)) {
            return R.drawable.iconactivityfirst;
        } else if ("5".equals(kind)) {
            return R.drawable.iconnew;
        } else if ("6".equals(kind)) {
            return R.drawable.iconactivitydiscounts;
        } else if ("7".equals(kind)) {
            return R.drawable.iconspell;
        }
        return 0;
    }

    /**
     * 状态行：key是订单状态，value是配送状态，tag是订单状态码，tag2是完成时间，showRight是否已评价。
     * 按钮文字沿用BillDetailTakeOutModel的规则（售后期限从完成时间算起）。
     */
    private void fillStatus(View view, KeyValueModel model) {
        ((TextView) view.findViewById(R.id.lbl_status)).setText(model.getKey());
        ((TextView) view.findViewById(R.id.lbl_dispatch)).setText(model.getValue());

        BillDetailTakeOutModel bill = new BillDetailTakeOutModel();
        // tag must be a numeric string, or Integer.parseInt throws NumberFormatException.
        bill.setStatus(Integer.parseInt(model.getTag()));
        bill.setDispatchStatus(model.getDispatchStatus());
        bill.setAssembleId(model.getAssembleId());
        bill.setComment(model.getShowRight());
        // tag2 feeds both dates, so whichever date the model's button rules read, they see the
        // same value.
        bill.setOrderFinishDate(model.getTag2());
        bill.setOrderDate(model.getTag2());

        // Each of the three buttons is shown or hidden according to whether its title is empty.
        setButton((TextView) view.findViewById(R.id.btn_left), bill.getBtnLeftTitle());
        setButton((TextView) view.findViewById(R.id.btn_right), bill.getBtnRightTitle());
        setButton((TextView) view.findViewById(R.id.btn_3), bill.getBtn3Title());
    }

    private void setButton(TextView btn, final String title) {
        // An empty title hides the button; title must not be null, since length() is called on it.
        if (title.length() == 0) {
            btn.setVisibility(View.GONE);
            return;
        }
        btn.setVisibility(View.VISIBLE);
        btn.setText(title);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title is final, so the listener sends the code for the text that was shown when
                // the row was bound.
                mHandler.sendEmptyMessage(parseCode(title));
            }
        });
    }

    /**
     * 与OrderListAdapter.parseCode相同的按钮文字到消息码的对应。
     */
    private int parseCode(String btnTitle) {
        // Text that matches none of the branches leaves code at 0.
        int code = 0;
        if (btnTitle.equals("取消订单")) {
            code = 4370;
        } else if (btnTitle.equals("申请售后")) {
            code = 4371;
        } else if (btnTitle.equals("再来一单")) {
            code = 4372;
        } else if (btnTitle.equals("联系骑士")) {
            code = 4373;
        } else if (btnTitle.equals("确认送达")) {
            code = 4374;
        } else if (btnTitle.equals("立即支付")) {
            code = 4375;
        } else if (btnTitle.equals("立即评价")) {
            code = 4376;
        } else if (btnTitle.equals("催单")) {
            code = 4377;
        }
        return code;
    }
}
