/*
 * Backs a list of evaluation records. Each row shows a shop image, name, two scores, a date, an
 * optional reply and comment, two tag rows split by isIsGood, and a horizontal strip of photos.
 * getView inflates item_evaluatelist only when no recycled row is given and keeps a ViewHolder1 in
 * the row's tag. fillView then rewrites the row from the EvaluateModel at that position. The
 * holder reads mModels and context from the enclosing adapter, so the list given to the
 * constructor is the data read on each getView. Taps open the order detail screen with the order
 * id, or a picture screen with one photo URL.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_PicList;
import com.jalberia.onemoreagain.autoupdate.Dip2Px;
import com.jalberia.onemoreagain.mvp.model.EvaluateGoodsModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 评价列表
 */
public class Adapter_EvaluateList extends BaseAdapter {
    /**
     * This is the caller's list itself, and getCount, getItem and fillView all index it by
     * position.
     */
    private ArrayList<EvaluateModel> mModels;
    private LayoutInflater inflater;
    /**
     * Used both to build tag and photo views and to start the detail screens from click listeners.
     */
    private Context context;

    public Adapter_EvaluateList(Context context, ArrayList<EvaluateModel> mModels) {
        this.mModels = mModels;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        // A null list given to the constructor fails here. An empty one gives an empty list.
        return mModels.size();
    }

    public EvaluateModel getItem(int i) {
        return mModels.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the record, when the list
        // changes.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, every convertView handed back was inflated from
        // item_evaluatelist and carries a ViewHolder1 tag, which the cast in getView relies on.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder;
        if (convertView == null) {
            // Inflated without a parent, so the item root's own layout_ attributes are not
            // applied.
            convertView = inflater.inflate(R.layout.item_evaluatelist, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row finds its holder through the tag, with no new view lookups.
            holder = (ViewHolder1) convertView.getTag();
        }
        holder.fillView(position);
        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.lbl_title)
        TextView lblTitle;
        @BindView(R.id.ratingbar1)
        RatingBar ratingbar1;
        @BindView(R.id.ratingbar2)
        RatingBar ratingbar2;
        @BindView(R.id.lbl_starts1)
        TextView lblStarts1;
        @BindView(R.id.lbl_starts2)
        TextView lblStarts2;
        @BindView(R.id.lbl_time)
        TextView lblTime;
        @BindView(R.id.lbl_comment)
        TextView lblComment;
        @BindView(R.id.lbl_traderreback)
        TextView lblTraderreback;
        @BindView(R.id.layout_photolist)
        LinearLayout layoutPhotolist;
        @BindView(R.id.layout_photo)
        HorizontalScrollView layoutPhoto;
        @BindView(R.id.lbl_goshop_detail)
        LinearLayout lbl_goshopdetail;

        /**
         * 显示标签
         */
        @BindView(R.id.list_good_viewgroup)
        LinearLayout list_goodviewgroup;
        @BindView(R.id.list_goodsaaaa)
        TagFlowLayout listgoods;

        //bed
        @BindView(R.id.list_bed_viewgroup)
        LinearLayout list_bedviewgroup;
        @BindView(R.id.list_goodsbbbb)
        TagFlowLayout listgoodsbbbb;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {
            // Final because the click listener below captures it to read the order id later.
            final EvaluateModel model = mModels.get(position);
            // The image tag remembers the URL last requested, so a recycled row already showing
            // that URL skips a reload. A null URL leaves the tag null, so it loads again on every
            // bind.
            if (imgPic.getTag() == null || !imgPic.getTag().equals(model.getShopHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(model.getShopHeadImageUrl(), imgPic,
                        MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(model.getShopHeadImageUrl());
            }
            lblTitle.setText(model.getShopName());
            ratingbar1.setRating(model.getShopTasteScore());
            ratingbar2.setRating(model.getShopPackScore());
            // The same two scores are shown as text next to the bars, formatted with the "#0.0"
            // pattern.
            lblStarts1.setText(MyApplication.numberFormattter(model.getShopTasteScore(), "#0.0"));
            lblStarts2.setText(MyApplication.numberFormattter(model.getShopPackScore(), "#0.0"));
            lblTime.setText(model.getAppraiseDate());

            // A new listener is set on every bind, so the captured model follows the row's current
            // position rather than the one it was first built for.
            lbl_goshopdetail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, Activity_BillDetail_TakeOut.class);
                    Bundle bundle = new Bundle();
                    // The order id is passed as a long under the key "orderId".
                    bundle.putLong("orderId", model.getOrderId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            // 商家回复
            if (model.isHaveReply()) {
                // The reply is shown with a fixed label before it. Without a reply the line takes
                // no space.
                lblTraderreback.setVisibility(View.VISIBLE);
                lblTraderreback.setText("商家回复：" + model.getReplyContent());
            } else {
                lblTraderreback.setVisibility(View.GONE);
            }

            // 评论内容
            if (model.getContent() != null && model.getContent().length() > 0) {
                // Null content and empty content both hide the comment line.
                lblComment.setVisibility(View.VISIBLE);
                lblComment.setText(model.getContent());
            } else {
                lblComment.setVisibility(View.GONE);
            }

            // Entries are split by isIsGood. For example, three entries flagged true, true, false
            // give two tags in the first row and one in the second, and both groups show. A group
            // with no entries is hidden.
            if (model.getComList() != null && model.getComList().size() > 0) {
                // Final so both anonymous tag adapters below can inflate with it.
                final LayoutInflater mInflater = LayoutInflater.from(context);
                final ArrayList<EvaluateGoodsModel> arrayList = new ArrayList<>();
                final ArrayList<EvaluateGoodsModel> arrayList_bad = new ArrayList<>();
                //分离 竖大拇指
                for (int i = 0; i < model.getComList().size(); i++) {
                    if (model.getComList().get(i).isIsGood())
                        arrayList.add(model.getComList().get(i));
                    else
                        arrayList_bad.add(model.getComList().get(i));
                }

                //显示大拇指
                if (arrayList.size() > 0) {
                    list_goodviewgroup.setVisibility(View.VISIBLE);
                    // Tag text is read from arrayList by position. It is the same list passed to
                    // this TagAdapter, so position and item agree.
                    TagAdapter<EvaluateGoodsModel> tagAdapter = new TagAdapter<EvaluateGoodsModel>(arrayList) {
                        @Override
                        public View getView(FlowLayout parent, int position, EvaluateGoodsModel evaluateGoodstModel) {

                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);

                            // Horizontal margins are 1dp converted to pixels, while the vertical 2
                            // is raw pixels.
                            lp.setMargins(Dip2Px.dip2px(context, 1), 2, Dip2Px.dip2px(context, 1), 2);

                            // The cast requires the root of view_tab_item2 to be a TextView.
                            // Inflating with no parent lets setLayoutParams below decide the size.
                            TextView tv = (TextView) mInflater.inflate(R.layout.view_tab_item2,
                                    null);
                            tv.setText(arrayList.get(position).getComName());
                            tv.setLayoutParams(lp);
                            return tv;
                        }
                    };
                    listgoods.setAdapter(tagAdapter);
                } else {
                    list_goodviewgroup.setVisibility(View.GONE);
                }

                //显示小拇指
                if (arrayList_bad.size() > 0) {
                    list_bedviewgroup.setVisibility(View.VISIBLE);
                    // Mirrors the positive row, filling listgoodsbbbb from the entries whose flag
                    // is false.
                    TagAdapter<EvaluateGoodsModel> tagAdapter = new TagAdapter<EvaluateGoodsModel>(arrayList_bad) {
                        @Override
                        public View getView(FlowLayout parent, int position, EvaluateGoodsModel evaluateGoodstModel) {

                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                            lp.setMargins(Dip2Px.dip2px(context, 1), 2, Dip2Px.dip2px(context, 1), 2);
                            TextView tv = (TextView) mInflater.inflate(R.layout.view_tab_item2, null);
                            tv.setText(arrayList_bad.get(position).getComName());

                            tv.setLayoutParams(lp);
                            return tv;
                        }
                    };
                    listgoodsbbbb.setAdapter(tagAdapter);
                } else {
                    list_bedviewgroup.setVisibility(View.GONE);
                }
            } else {
                //没有评论整个隐藏
                list_goodviewgroup.setVisibility(View.GONE);  //大拇指
                // When the list is null or empty, both tag groups are hidden.
                list_bedviewgroup.setVisibility(View.GONE); //小拇指
            }


            // 评论图片
            if (model.getPhotoUrlList() != null && model.getPhotoUrlList().size() > 0) {
                layoutPhoto.setVisibility(View.VISIBLE);
                // Thumbnails left over from a recycled row are removed first, so the strip holds
                // only this model's photos.
                layoutPhotolist.removeAllViews();
                for (int i = 0; i < model.getPhotoUrlList().size(); i++) {
                    // One thumbnail per URL, added in list order.
                    layoutPhotolist.addView(getImageView(model.getPhotoUrlList().get(i)));
                }
            } else {
                // With no photos, the whole scroll strip is hidden.
                layoutPhoto.setVisibility(View.GONE);
            }
        }

        private ImageView getImageView(final String imgUrl) {
            ImageView imageView = new ImageView(context);
            // 86dp converted to pixels and used for both sides, so every thumbnail is square.
            // CENTER_CROP fills it without distortion.
            int widthHeight = DeviceUtil.dp2px(86);
            // 设置图片宽、高
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthHeight,
                    widthHeight);
            // These 3-pixel side margins are raw pixels, not dp.
            layoutParams.setMargins(3, 0, 3, 0);
            imageView.setLayoutParams(layoutParams);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(imgUrl, imageView, MyApplication.getInstance().getOptionsPic());
            // A tap opens the picture screen with a one-element list holding only this thumbnail's
            // URL, under the key "picList".
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ArrayList<String> picList = new ArrayList<String>();
                    picList.add(imgUrl);
                    Intent intent = new Intent(context, Activity_PicList.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("picList", picList);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            return imageView;
        }
    }

}
