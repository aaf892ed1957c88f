/*
 * Shows trader search results as list rows: shop image, name, rating, monthly sales, minimum
 * order, delivery fee, distance, business status and a collapsible list of promotions. getView
 * inflates a row only when none is recycled and keeps a ViewHolder1 in its tag. fillView then
 * rewrites every view from the TraderModel at that position. Each holder stores its current
 * position in lblName's tag. The "more" listener, attached once in the constructor, reads that
 * position back to find the trader and switch between two and all promotions, rebuilding the
 * promotion views through addSubView and getSubView.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.autoupdate.CheckIsOnTime;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

public class Adapter_SearchResult_Trader extends BaseAdapter {

    //上下文对象
    private Context context;
    //Layout管理器
    private LayoutInflater inflater;
    //数据
    private ArrayList<TraderModel> mModels;

    public Adapter_SearchResult_Trader(Context context, ArrayList<TraderModel> list) {
        this.mModels = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public TraderModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different trader after the list is
        // reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_tab0_style5, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }

        holder.fillView(position);
        return convertView;
    }


    public class ViewHolder1 {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.lbl_praise)
        TextView lblPraise;
        @BindView(R.id.lbl_salenum)
        TextView lblSalenum;
        @BindView(R.id.lbl_tips1)
        TextView lblTips1;
        @BindView(R.id.lbl_tips2)
        TextView lblTips2;
        @BindView(R.id.lbl_distance)
        TextView lblDistance;
        @BindView(R.id.lbl_shopsStatus)
        TextView shop_Status;
        @BindView(R.id.lbl_tips5)
        TextView lblTips5;
        @BindView(R.id.layout_active)
        LinearLayout layoutActive;
        @BindView(R.id.lbl_listcount)
        TextView lblListcount;
        @BindView(R.id.img_listcount)
        ImageView imgListcount;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;
        @BindView(R.id.layout_list)
        LinearLayout layoutList;
        @BindView(R.id.layout_showActive)
        TextView layoutshowActive;
        @BindView(R.id.layout_showActive_linearLayout)
        LinearLayout layout_showActivelinearLayout;


        /**
         * listModels holds the promotions currently shown in this row. fillView replaces it and
         * the click listener edits it in place, so the state belongs to the holder, not to the
         * trader.
         */
        ArrayList<ActiveModel> listModels;
        Adapter_Active listAdapter;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);


            // This seeds the position tag so the click listener can parse it even before the first
            // fillView; fillView overwrites it with the real position.
            lblName.setTag(0);
            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag rather than a captured variable because the
                    // listener is created once and the holder is recycled across rows.
                    int index = Integer.parseInt(lblName.getTag().toString());
                    TraderModel item = getItem(index);
                    // Only traders with more than two non-manjian promotions can toggle. With two
                    // or fewer, every entry is already shown and clicks do nothing.
                    if (item.getActivityListNoManjian().size() > 2) {
                        // Exactly two shown means the row is collapsed, so it expands. For
                        // example, with five promotions the list is refilled with all five and the
                        // arrow switches to the up icon.
                        if (listModels.size() == 2) {
                            listModels.clear();
                            for (int i = 0; i < item.getActivityListNoManjian().size(); i++) {
                                listModels.add(item.getActivityListNoManjian().get(i));
                            }

                            if (listModels.size() == 2) {
                                return;
                            }
                            imgListcount.setBackgroundResource(R.drawable.svg_up3);
                        } else {
                            // Otherwise the row is expanded, so it collapses back to the first two
                            // entries and restores the down arrow.
                            listModels.clear();
                            listModels.add(item.getActivityListNoManjian().get(0));
                            listModels.add(item.getActivityListNoManjian().get(1));

                            imgListcount.setBackgroundResource(R.drawable.svg_down3);
                        }

                        // The shown list is also stored in lblSalenum's tag, then the promotion
                        // views are rebuilt from it.
                        lblSalenum.setTag(listModels);
                        addSubView(listModels);
                    }
                }
            });
        }

        public void fillView(int position) {
            lblName.setTag(position);
            TraderModel item = getItem(position);
            GlideUtils.loadImgFromUrl(context, item.getHeadImageUrl(), imgPic);
            lblName.setText(item.getShopName());
            ratingbar.setRating(item.getOverallScore());
            lblPraise.setText(MyApplication.numberFormattter(item.getOverallScore(), "#0.0"));
            lblSalenum.setText("月售" + item.getSalesVolume() + "单");
            // The integer part decides the format. A price of 20.0 gives cost 20 with nothing left
            // over, so the label uses 20. A price of 15.5 leaves 0.5, so numberFormattter formats
            // the full value instead.
            int cost = new Double(item.getStartPrice()).intValue();
            if (item.getStartPrice() - cost > 0) {
                lblTips1.setText("¥" + MyApplication.numberFormattter(item.getStartPrice()) + "起送");
            } else {
                lblTips1.setText("¥" + cost + "起送");
            }
            // The delivery fee gets the same whole-number check: 3.0 shows as 3, while 2.5 goes
            // through numberFormattter.
            int cost2 = new Double(item.getDeliveryCost()).intValue();
            if (item.getDeliveryCost() - cost2 > 0) {
                lblTips2.setText("配送费¥" + MyApplication.numberFormattter(item.getDeliveryCost()));
            } else {
                lblTips2.setText("配送费¥" + cost2);
            }
            lblDistance.setText(item.getDistString());

            // A non-empty manjian text is shown and its container made visible; an empty one hides
            // the whole container.
            if (item.getActivity_manjian().length()>0){
                layoutshowActive.setText(item.getActivity_manjian());
                layout_showActivelinearLayout.setVisibility(View.VISIBLE);
            }else {
                layout_showActivelinearLayout.setVisibility(View.GONE);
            }

            // Status 1 hides the label unless CheckIsOnTime.checkIsOnTime returns false, in which
            // case the resting label shows. Status 2 shows the closed label, status 3 the resting
            // label, and any other value hides it.
            if (item.getBusStatus() == 1) {
                if (!CheckIsOnTime.checkIsOnTime(item)) {
                    shop_Status.setText("休息中");
                    shop_Status.setVisibility(View.VISIBLE);
                } else {
                    shop_Status.setVisibility(View.GONE);
                }
            } else if (item.getBusStatus() == 2) {
                shop_Status.setText("已打烊");
                shop_Status.setVisibility(View.VISIBLE);
            } else if (item.getBusStatus() == 3) {
                shop_Status.setText("休息中");
                shop_Status.setVisibility(View.VISIBLE);
            } else {
                shop_Status.setVisibility(View.GONE);
            }

            // Both branches set visibility explicitly, since a recycled row otherwise keeps
            // whatever the previous trader left.
            if (item.isSysDelivery()) {
                lblTips5.setVisibility(View.VISIBLE);
            } else {
                lblTips5.setVisibility(View.GONE);
            }

            // The shown list draws on getActivityListNoManjian, while the count label is computed
            // from getActivityList.
            if (item.getActivityListNoManjian().size() > 0) {
                layoutList.setVisibility(View.VISIBLE);
                lblListcount.setText(item.getActivityList().size() + "个活动");
                // A fresh list on each fill resets the row to collapsed with the down arrow,
                // whatever state the recycled holder was in.
                listModels = new ArrayList<>();
                imgListcount.setBackgroundResource(R.drawable.svg_down3);

                // With more than two entries, the first two are shown along with the arrow. With
                // one or two, all are shown and the arrow is hidden. Three entries, for example,
                // start as two plus the arrow.
                if (item.getActivityListNoManjian().size() > 2) {
                    imgListcount.setVisibility(View.VISIBLE);
                    listModels.add(item.getActivityListNoManjian().get(0));
                    listModels.add(item.getActivityListNoManjian().get(1));
                } else {
                    imgListcount.setVisibility(View.GONE);
                    if (item.getActivityListNoManjian().size() == 1){
                        listModels.add(item.getActivityListNoManjian().get(0));
                    }
                    if (item.getActivityListNoManjian().size() == 2){
                        listModels.add(item.getActivityListNoManjian().get(0));
                        listModels.add(item.getActivityListNoManjian().get(1));
                    }
                }
                lblSalenum.setTag(listModels);
                addSubView(listModels);
            } else {
                layoutList.setVisibility(View.GONE);
            }
        }


        private void addSubView(ArrayList<ActiveModel> listModels) {
            // Old promotion views are cleared first, so rebuilding after a toggle or recycle does
            // not append duplicates.
            layoutActive.removeAllViews();
            for (int i = 0; i < listModels.size(); i++) {
                layoutActive.addView(getSubView(listModels.get(i)));
            }
        }

        private View getSubView(ActiveModel item) {

            View view = inflater.inflate(R.layout.item_trader_active, null);
            TextView lblTips = (TextView) view.findViewById(R.id.lbl_tips);
            TextView lblTitle = (TextView) view.findViewById(R.id.lbl_title);
            // The tip label is emptied so it shows only the background icon chosen below.
            lblTips.setText("");
            lblTitle.setText(item.getTitle());
            // Kinds 1 to 6 each pick one icon drawable, and kind 2 also rewrites the title as buy
            // arg3, get arg4. Any other kind keeps the plain title with no icon.
            if (item.getKind() == 1) {
                lblTips.setBackgroundResource(R.drawable.icondiscount);
            } else if (item.getKind() == 2) {
                lblTitle.setText("买" + item.getArg3() + "赠" + item.getArg4());
                lblTips.setBackgroundResource(R.drawable.iconactivityfree);
            } else if (item.getKind() == 5) {
                lblTips.setBackgroundResource(R.drawable.iconnew);
            } else if (item.getKind() == 3) {
                lblTips.setBackgroundResource(R.drawable.iconactivityspecial);
            } else if (item.getKind() == 4) {
                lblTips.setBackgroundResource(R.drawable.iconactivityfirst);
            } else if (item.getKind() == 6) {
                lblTips.setBackgroundResource(R.drawable.iconactivitydiscounts);
            }

            return view;
        }
    }
}
