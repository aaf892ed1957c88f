/*
 * Delegate adapter for one vlayout section listing hot merchants. Each row shows the shop image,
 * name, score as stars and as text, monthly sales, start price and delivery cost, distance, an
 * optional banner from getActivity_manjian, and a list of activity rows. fillView does all the
 * binding: it sets the tap handlers, fills the views and builds the activity rows, showing at most
 * two at first. Tapping the activity area switches between the first two and all of them, using
 * the row's current child count as its state. Tapping the card passes the merchant to an optional
 * listener.
 */
package com.jalberia.onemoreagain.feature.main.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.main.listener.MainListItemClickListener;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.view.CanSetRoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门商家适配
 */

public class MainMerAdapter extends DelegateAdapter.Adapter<MainMerAdapter.MainListViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ArrayList<TraderModel> listItem;
    private MainListItemClickListener mItemClickListener;

    /**
     * The view type that every position reports, and the only one onCreateViewHolder inflates a
     * holder for; other types get null.
     */
    private int mViewTypeItem = -1;

    public MainMerAdapter(Context context, LayoutHelper layoutHelper, ArrayList<TraderModel> listItem, int mViewTypeItem) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.listItem = listItem;
        this.mViewTypeItem = mViewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mViewTypeItem) {
            return new MainListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_hotmer, parent, false));
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(final MainListViewHolder holder, final int position) {
        // Binding is handed to fillView, which is public and can also fill a holder directly.
        final TraderModel model = listItem.get(position);
        fillView(model, holder);

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * The listener can be set at any time, because the click handlers read this field when tapped.
     */
    public void setOnItemClickListener(MainListItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class MainListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rect_image)
        ImageView imgPic;
        @BindView(R.id.hot_goods_img)
        CanSetRoundImageView topImg;
        @BindView(R.id.root_view)
        CardView rootCard;
        @BindView(R.id.hotmer_name)
        TextView lblName;
        @BindView(R.id.store_text)
        TextView lblPraise;
        @BindView(R.id.sales_tv)
        TextView lblSalenum;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.hotmer_info)
        TextView lblTips1;
        @BindView(R.id.lbl_distance)
        TextView lblDistance;
        //下面其他参数Linearlayout等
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
         * Holds the activity rows shown at the last bind; each bind rebuilds it as a new list.
         */
        public ArrayList<ActiveModel> listModels;

        public MainListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    public void fillView(final TraderModel model, final MainListViewHolder holder) {
        // A null model skips binding and leaves the holder's views as they were.
        if (model != null) {
            // The listener is read at tap time, so it may be set after binding; the merchant
            // passed on is the one bound here.
            holder.rootCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemListClick(model);
                    }
                }
            });
            holder.layoutList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展开或收起活动列表
                    List<ActiveModel> activeList = model.getActivityListNoManjian();
                    // The row's child count serves as the expanded state. With five activities,
                    // binding shows two rows and a down arrow. The first tap sees more than two
                    // items and at most two children, so it shows all five and an up arrow. The
                    // next tap sees five children and goes back to the first two with a down
                    // arrow.
                    if (activeList.size() > 2 && holder.layoutActive.getChildCount() <= 2) {
                        holder.imgListcount.setBackgroundResource(R.drawable.svg_up3);
                        holder.layoutActive.removeAllViews();
                        for (int i = 0; i < activeList.size(); i++) {
                            holder.layoutActive.addView(getSubView(activeList.get(i)));
                        }
                    } else if (holder.layoutActive.getChildCount() > 2) {
                        holder.imgListcount.setBackgroundResource(R.drawable.svg_down3);
                        holder.layoutActive.removeAllViews();
                        for (int i = 0; i < 2; i++) {
                            holder.layoutActive.addView(getSubView(activeList.get(i)));
                        }
                    } else {
                        holder.layoutActive.removeAllViews();
                        for (int i = 0; i < activeList.size(); i++) {
                            holder.layoutActive.addView(getSubView(activeList.get(i)));
                        }
                    }

                }
            });

            GlideUtils.loadImgFromUrl(context, model.getHeadImageUrl(), holder.imgPic);
            holder.lblName.setText(model.getShopName());
            holder.ratingbar.setRating(model.getOverallScore());
            // The same score feeds both the stars and this label, which is formatted with the
            // pattern #0.0 to one decimal place.
            holder.lblPraise.setText(MyApplication.numberFormattter(model.getOverallScore(), "#0.0"));
            holder.lblSalenum.setText("月售" + model.getSalesVolume() + "单");
            // intValue drops the fraction from both amounts, so a start price of 15.9 shows as 15.
            int startPrice = Double.valueOf(model.getStartPrice()).intValue();
            int deliveryCost = Double.valueOf(model.getDeliveryCost()).intValue();
            holder.lblTips1.setText("¥ " + startPrice + "起送" + " | " + "¥ " + deliveryCost + "配送费");

            holder.lblDistance.setText(model.getDistString());

            // The banner shows only when the getActivity_manjian string is non-empty; otherwise
            // the whole banner layout is hidden.
            if (model.getActivity_manjian().length() > 0) {
                holder.layoutshowActive.setText(model.getActivity_manjian());
                holder.layout_showActivelinearLayout.setVisibility(View.VISIBLE);

            } else {
                holder.layout_showActivelinearLayout.setVisibility(View.GONE);
            }

            // The activity section appears only when getActivityListNoManjian has entries. The
            // count label uses getActivityList, while the rows below come from
            // getActivityListNoManjian.
            if (model.getActivityListNoManjian().size() > 0) {
                holder.layoutList.setVisibility(View.VISIBLE);
                //活动
                holder.lblListcount.setText(model.getActivityList().size() + "个活动");
                holder.listModels = new ArrayList<ActiveModel>();
                // Each bind resets the arrow to down, matching the collapsed state built below.
                holder.imgListcount.setBackgroundResource(R.drawable.svg_down3);
                //具体显示几个活动
                if (model.getActivityListNoManjian().size() > 2) {
                    holder.imgListcount.setVisibility(View.VISIBLE);
                    holder.listModels.add(model.getActivityListNoManjian().get(0));
                    holder.listModels.add(model.getActivityListNoManjian().get(1));
                } else {
                    holder.imgListcount.setVisibility(View.GONE);
                    if (model.getActivityListNoManjian().size() == 1) {
                        holder.listModels.add(model.getActivityListNoManjian().get(0));
                    }
                    if (model.getActivityListNoManjian().size() == 2) {
                        holder.listModels.add(model.getActivityListNoManjian().get(0));
                        holder.listModels.add(model.getActivityListNoManjian().get(1));
                    }
                }
                // addSubView clears the reused row before adding, so rows from a previously bound
                // merchant do not remain.
                addSubView(holder.listModels, holder);
            } else {
                holder.layoutList.setVisibility(View.GONE);
            }

        }
    }


    //动态创建子View
    private View getSubView(ActiveModel activeModel) {
        // The view is inflated with no parent; the caller adds the returned view to layoutActive.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trader_active, null);
        TextView lbl_tips = (TextView) view.findViewById(R.id.lbl_tips);
        TextView lbl_title = (TextView) view.findViewById(R.id.lbl_title);
        //设置当前要显示的标签
        lbl_tips.setText("");
        lbl_title.setText(activeModel.getTitle());
        // The kind, from 1 to 7, picks the icon. Kind 2 also replaces the title with a
        // buy-and-gift text built from arg3 and arg4, giving 买2赠1 for 2 and 1. Any other kind
        // keeps the title and sets no icon.
        if (activeModel.getKind() == 1) {
            lbl_tips.setBackgroundResource(R.drawable.icondiscount);
        } else if (activeModel.getKind() == 2) {
            lbl_title.setText("买" + activeModel.getArg3() + "赠" + activeModel.getArg4());
            lbl_tips.setBackgroundResource(R.drawable.iconactivityfree);
        } else if (activeModel.getKind() == 5) {
            lbl_tips.setBackgroundResource(R.drawable.iconnew);
        } else if (activeModel.getKind() == 3) {
            lbl_tips.setBackgroundResource(R.drawable.iconactivityspecial);
        } else if (activeModel.getKind() == 4) {
            lbl_tips.setBackgroundResource(R.drawable.iconactivityfirst);
        } else if (activeModel.getKind() == 6) {
            lbl_tips.setBackgroundResource(R.drawable.iconactivitydiscounts);
        } else if (activeModel.getKind() == 7) {
            lbl_tips.setBackgroundResource(R.drawable.iconspell);
        }

        return view;
    }

    private void addSubView(ArrayList<ActiveModel> models, MainListViewHolder holder) {
        // Removing the old rows first keeps a reused holder from stacking rows across binds.
        holder.layoutActive.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            holder.layoutActive.addView(getSubView(models.get(i)));
        }
    }
}
