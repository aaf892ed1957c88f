/*
 * Supplies list rows that show shop evaluations, one per EvaluateTraderModel in a list the caller
 * passes in. getView inflates item_evaluatelist only when no recycled row is offered and keeps a
 * ViewHolder1 in the row's tag. On every call the holder rebinds all views for the position.
 * fillView shows the avatar, shop name, two ratings with text scores, date, optional reply and
 * comment, a flow of com-name tags and a strip of photo thumbnails. Tapping the shop area opens
 * order detail, and tapping a thumbnail opens a picture viewer for that photo.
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
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class Adapter_EvaluateTraderList extends BaseAdapter {
    /**
     * The caller's list is stored by reference. getCount, getItem and fillView all read it
     * directly, so it must not be null.
     */
    private ArrayList<EvaluateTraderModel> mModels;
    private LayoutInflater inflater;
    private Context context;

    public Adapter_EvaluateTraderList(Context mcontext, ArrayList<EvaluateTraderModel> maMemberModels) {
        this.mModels = maMemberModels;
        this.inflater = LayoutInflater.from(mcontext);
        this.context = mcontext;
    }

    @Override
    public int getCount() {
        // A null list throws here.
        return mModels.size();
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so any recycled convertView carries a ViewHolder1 tag.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public EvaluateTraderModel getItem(int position) {
        return mModels.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder = null;
        // A non-null convertView is a recycled row, so only the holder is fetched and the inflate
        // and bind steps are skipped.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_evaluatelist,
                    null);
            holder = new ViewHolder1(convertView);
            // The holder stored in the tag is what the else branch reads back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        // fillView runs for both new and recycled rows, so it must reset every view. This is why
        // each optional part sets VISIBLE and GONE in its two branches.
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
        @BindView(R.id.list_good_viewgroup)
        LinearLayout list_goodviewgroup;
        @BindView(R.id.list_goodsaaaa)
        TagFlowLayout listgoods;

        ViewHolder1(View view) {
            // The bind step fills every @BindView field through the generated binding class, and
            // it throws if a required view is missing.
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {
            // The model is looked up by the adapter position, which must be inside the list's
            // bounds.
            final EvaluateTraderModel model = mModels.get(position);
            // the tag holds the URL last loaded into the avatar, so reloading is skipped when unchanged
            if (imgPic.getTag() == null || !imgPic.getTag().equals(model.getUserHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(model.getUserHeadImageUrl(), imgPic,
                        MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(model.getUserHeadImageUrl());
            }
            lblTitle.setText(model.getShopName());
            ratingbar1.setRating(model.getShopTasteScore());
            ratingbar2.setRating(model.getShopPackScore());
            // The rating bars and the text labels use the same two scores, formatted with the
            // "#0.0" pattern.
            lblStarts1.setText(MyApplication.numberFormattter(model.getShopTasteScore(), "#0.0"));
            lblStarts2.setText(MyApplication.numberFormattter(model.getShopPackScore(),"#0.0"));
            lblTime.setText(model.getAppraiseDate());

            // A new listener is set on each bind so that it captures this row's model. This
            // replaces the listener left by the row's previous use.
            lbl_goshopdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Activity_BillDetail_TakeOut.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the order id under the key "orderId".
                    bundle.putLong("orderId",model.getOrderId());

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            if (model.isHaveReply()) {
                lblTraderreback.setVisibility(View.VISIBLE);
                // The reply is shown after a fixed prefix label. Without a reply, the view is
                // hidden.
                lblTraderreback.setText("商家回复：" + model.getReplyContent());
            } else {
                lblTraderreback.setVisibility(View.GONE);
            }
            // A null or empty comment hides the view instead of showing a blank line.
            if (model.getContent() != null && model.getContent().length() > 0) {
                lblComment.setVisibility(View.VISIBLE);
                lblComment.setText(model.getContent());
            } else {
                lblComment.setVisibility(View.GONE);
            }

//            初始化标签
            if (model.getComList()!=null&&model.getComList().size()>0) {
                list_goodviewgroup.setVisibility(View.VISIBLE);
                final LayoutInflater mInflater = LayoutInflater.from(context);
                // A fresh TagAdapter is built on every bind. Its getView parameter position
                // shadows the row position and indexes into getComList().
                listgoods.setAdapter(new TagAdapter(model.getComList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        // The horizontal margins are 1dp converted to pixels, while the vertical
                        // margins are 2 raw pixels.
                        layoutParams.setMargins(Dip2Px.dip2px(context, 1), 2, Dip2Px.dip2px(context, 1), 2);
                        // The cast assumes the root of view_tab_item2 is a TextView.
                        TextView tv = (TextView) mInflater.inflate(R.layout.view_tab_item2, null);
                        tv.setText(model.getComList().get(position).getComName());
                        tv.setLayoutParams(layoutParams);
                        return tv;
                    }
                });
            } else {
                list_goodviewgroup.setVisibility(View.GONE);
            }

            if (model.getPhotoUrlList() != null && model.getPhotoUrlList().size() > 0) {
                layoutPhoto.setVisibility(View.VISIBLE);
                // Old thumbnails are removed first, or a recycled row would keep the previous
                // row's photos and add new ones after them.
                layoutPhotolist.removeAllViews();
                for (int i = 0; i < model.getPhotoUrlList().size(); i++) {
                    layoutPhotolist.addView(getImageView(model.getPhotoUrlList().get(i)));
                }
            } else {
                layoutPhoto.setVisibility(View.GONE);
            }
        }

        private ImageView getImageView(final String imgUrl) {
            ImageView iv_photo = new ImageView(context);
            // Each thumbnail is a square 86dp wide, converted to pixels, with 3-pixel horizontal
            // margins.
            int photo_wid = DeviceUtil.dp2px(86);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    photo_wid, photo_wid);
            layoutParams.setMargins(3, 0, 3, 0);
            iv_photo.setLayoutParams(layoutParams);
            iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each thumbnail is loaded with the same image options as the avatar.
            ImageLoader.getInstance().displayImage(imgUrl, iv_photo,
                    MyApplication.getInstance().getOptionsPic());

            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a list holding only the tapped photo's URL, not the whole
                    // set.
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(imgUrl);

                    Intent intent = new Intent(context, Activity_PicList.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("picList", imgList);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            return iv_photo;
        }
    }

}
