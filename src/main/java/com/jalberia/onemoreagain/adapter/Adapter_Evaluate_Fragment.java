/*
 * Shows a list of EvaluateTraderModel evaluations as rows of a BaseAdapter, with one row layout
 * for every position. getView inflates item_traderinfo_evaluat_list only when no recycled view is
 * offered, creates a ViewHolder1 whose fields ButterKnife binds, and keeps it as the view's tag.
 * It then calls fillView for the position. fillView reads mModels through the enclosing adapter
 * and sets the avatar, name, score, date, reply, comment text, two tag groups and up to three
 * photos. A tap on the photo strip opens Activity_PicList with that row's photo URLs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_PicList;
import com.jalberia.onemoreagain.autoupdate.Dip2Px;
import com.jalberia.onemoreagain.mvp.model.EvaluateGoodsModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class Adapter_Evaluate_Fragment extends BaseAdapter {
    /**
     * The caller's list is stored by reference and not copied, so getCount and fillView always
     * read its current contents.
     */
    private ArrayList<EvaluateTraderModel> mModels;
    private LayoutInflater inflater;
    private Context context;
    private boolean scrollState = false;

    public Adapter_Evaluate_Fragment(Context context, ArrayList<EvaluateTraderModel> scores) {
        mModels = scores;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public int getViewTypeCount() {
        // There is a single row layout, so this returns 1 and getItemViewType returns 0 for every
        // position, which lets any recycled row be reused at any position.
        return 1;
    }

    @Override
    public EvaluateTraderModel getItem(int arg0) {
        return mModels.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position itself serves as the row id.
        return arg0;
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
            // The row is inflated without a parent, which is why the lint warning is suppressed,
            // so layout_ attributes on the layout's root are not applied.
            convertView = inflater.inflate(R.layout.item_traderinfo_evaluat_list, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder created for it when it was first inflated.
            holder = (ViewHolder1) convertView.getTag();
        }

        // Every field is rewritten for this position because a recycled holder still shows the
        // values of whichever row used it before.
        holder.fillView(position);
        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_pic)
        ImageView imgPic;            //头像
        @BindView(R.id.lbl_title)
        TextView lblTitle;           //标题
        @BindView(R.id.ratingbar1)
        RatingBar ratingbar1;        //总评
        @BindView(R.id.lbl_starts1)
        TextView lblStarts1;         //总评：几颗星
        @BindView(R.id.lbl_time)
        TextView lblTime;            //评价时间
        @BindView(R.id.lbl_comment)
        TextView lblComment;         //评价内容
        @BindView(R.id.lbl_traderreback)
        TextView lblTraderreback;    //商家回复
        @BindView(R.id.layout_photolist)
        LinearLayout layoutPhotolist;//图片表
        @BindView(R.id.lbl_goshop_detail)
        LinearLayout lbl_goshopdetail;
        @BindView(R.id.list_good_viewgroup)
        LinearLayout list_goodviewgroup;
        @BindView(R.id.list_goodsaaaa)
        TagFlowLayout listgoods;
        @BindView(R.id.img_goshop_detail)
        ImageView img_goshopdetail;
        @BindView(R.id.text_evaluste_detail)
        TextView text_evalustedetail;
        @BindView(R.id.item_imageview_1)
        ImageView item_imageview1;
        @BindView(R.id.item_imageview_2)
        ImageView item_imageview2;
        @BindView(R.id.item_imageview_3)
        ImageView item_imageview3;
        @BindView(R.id.list_bed_viewgroup)
        LinearLayout list_bedviewgroup;
        @BindView(R.id.list_goodsbbbb)
        TagFlowLayout listgoodsbbbb;

        ViewHolder1(View v) {
            // ButterKnife fills the @BindView fields above from v, so they are usable as soon as
            // the constructor returns.
            ButterKnife.bind(this, v);
        }

        public void fillView(int position) {
            final EvaluateTraderModel model = mModels.get(position);
            // The avatar URL is kept as the image view's tag, so a recycled row already showing
            // this URL skips the reload. A missing tag or a different URL starts a new load and
            // then replaces the tag.
            if (imgPic.getTag() == null || !imgPic.getTag().equals(model.getUserHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(model.getUserHeadImageUrl(), imgPic, MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(model.getUserHeadImageUrl());
            }
            lblTitle.setText(model.getUserName());
            ratingbar1.setRating(model.getScore());
            // The score is also shown as text, built by concatenating it with an empty string.
            lblStarts1.setText(model.getScore() + "");
            lblTime.setText(model.getAppraiseDate());
            // These two are reset on every fill: the detail arrow is always hidden and the label
            // always reads "评分".
            img_goshopdetail.setVisibility(View.GONE);
            text_evalustedetail.setText("评分");

            // The reply line is shown only when isHaveReply is true, with the reply text placed
            // after a fixed prefix. Otherwise it is hidden, so a recycled row cannot keep an old
            // reply.
            if (model.isHaveReply()) {
                lblTraderreback.setVisibility(View.VISIBLE);
                lblTraderreback.setText("商家回复：" + model.getReplyContent());
            } else {
                lblTraderreback.setVisibility(View.GONE);
            }

            // Null or empty content sets the comment line to GONE, so the row collapses instead of
            // leaving a blank gap.
            if (model.getContent() != null && model.getContent().length() > 0) {
                lblComment.setVisibility(View.VISIBLE);
                lblComment.setText(model.getContent());
            } else {
                lblComment.setVisibility(View.GONE);
            }


            // Entries of comList are split in order by isIsGood: true entries go to arrayList for
            // listgoods, and false entries go to arrayList_bad for listgoodsbbbb. For example,
            // flags true, false, true give two tags in the first group and one in the second. A
            // group with no entries hides its container.
            if (model.getComList() != null && model.getComList().size() > 0) {
                final LayoutInflater mInflater = LayoutInflater.from(context);
                // Fresh lists are built on each call, so each TagAdapter holds only the entries of
                // this row's model.
                final ArrayList<EvaluateGoodsModel> arrayList = new ArrayList<EvaluateGoodsModel>();
                final ArrayList<EvaluateGoodsModel> arrayList_bad = new ArrayList<EvaluateGoodsModel>();
                for (int i = 0; i < model.getComList().size(); i++) {
                    if (model.getComList().get(i).isIsGood()) {
                        arrayList.add(model.getComList().get(i));
                    } else {
                        arrayList_bad.add(model.getComList().get(i));
                    }
                }
                if (arrayList.size() > 0) {
                    list_goodviewgroup.setVisibility(View.VISIBLE);
                    // A new TagAdapter is installed on each fill. Its getView inflates one
                    // view_tab_item2 TextView per entry and shows that entry's getComName.
                    listgoods.setAdapter(new TagAdapter<EvaluateGoodsModel>(arrayList) {

                        @Override
                        public View getView(FlowLayout parent, int position, EvaluateGoodsModel model) {
                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                            // The horizontal margins are 1 dp converted to pixels by Dip2Px, while
                            // the vertical margins are a plain 2 pixels.
                            lp.setMargins(Dip2Px.dip2px(context, 1), 2, Dip2Px.dip2px(context, 1), 2);
                            TextView tv = (TextView) mInflater.inflate(R.layout.view_tab_item2, null);
                            tv.setText(arrayList.get(position).getComName());
                            tv.setLayoutParams(lp);
                            return tv;
                        }
                    });
                } else {
                    list_goodviewgroup.setVisibility(View.GONE);
                }

                if (arrayList_bad.size() > 0) {
                    list_bedviewgroup.setVisibility(View.VISIBLE);
                    listgoodsbbbb.setAdapter(new TagAdapter<EvaluateGoodsModel>(arrayList_bad) {

                        @Override
                        public View getView(FlowLayout parent, int position, EvaluateGoodsModel model) {
                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                            lp.setMargins(Dip2Px.dip2px(context, 1), 2, Dip2Px.dip2px(context, 1), 2);
                            TextView tv = (TextView) mInflater.inflate(R.layout.view_tab_item2, null);
                            tv.setText(arrayList_bad.get(position).getComName());
                            tv.setLayoutParams(lp);
                            return tv;
                        }
                    });
                } else {
                    list_bedviewgroup.setVisibility(View.GONE);
                }

            } else {
                // Without comList both groups are hidden, which also clears any group left visible
                // by the recycled row's previous item.
                list_goodviewgroup.setVisibility(View.GONE);
                list_bedviewgroup.setVisibility(View.GONE);
            }

            if (model.getPhotoUrlList() != null && model.getPhotoUrlList().size() > 0) {
                layoutPhotolist.setVisibility(View.VISIBLE);

                // The image views are chosen by the list size. One photo shows only
                // item_imageview1, two show the first two, and three show all three. Each
                // displayed photo is loaded with the getOptionsSave display options.
                for (int i = 0; i < model.getPhotoUrlList().size(); i++) {
                    if (model.getPhotoUrlList().size() == 1) {
                        ImageLoader.getInstance().displayImage(model.getPhotoUrlList().get(0), item_imageview1, MyApplication.getInstance().getOptionsSave());
                        item_imageview1.setVisibility(View.VISIBLE);
                        item_imageview2.setVisibility(View.GONE);
                        item_imageview3.setVisibility(View.GONE);
                    } else if (model.getPhotoUrlList().size() == 2) {
                        ImageLoader.getInstance().displayImage(model.getPhotoUrlList().get(0), item_imageview1, MyApplication.getInstance().getOptionsSave());
                        ImageLoader.getInstance().displayImage(model.getPhotoUrlList().get(1), item_imageview2, MyApplication.getInstance().getOptionsSave());
                        item_imageview1.setVisibility(View.VISIBLE);
                        item_imageview2.setVisibility(View.VISIBLE);
                        item_imageview3.setVisibility(View.GONE);
                    }
                    if (model.getPhotoUrlList().size() == 3) {
                        ImageLoader.getInstance().displayImage(model.getPhotoUrlList().get(0), item_imageview1, MyApplication.getInstance().getOptionsSave());
                        ImageLoader.getInstance().displayImage(model.getPhotoUrlList().get(1), item_imageview2, MyApplication.getInstance().getOptionsSave());
                        ImageLoader.getInstance().displayImage(model.getPhotoUrlList().get(2), item_imageview3, MyApplication.getInstance().getOptionsSave());
                        item_imageview1.setVisibility(View.VISIBLE);
                        item_imageview2.setVisibility(View.VISIBLE);
                        item_imageview3.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // With a null or empty photo list the whole strip is hidden.
                layoutPhotolist.setVisibility(View.GONE);
            }

            // The listener is replaced on every fill. It captures this call's final model, so a
            // tap sends that model's photo URLs under the "picList" key in the intent's extras.
            layoutPhotolist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Activity_PicList.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("picList", model.getPhotoUrlList());
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });

        }
    }

}
