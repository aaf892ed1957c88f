/*
 * Lists the goods of an order for evaluation. Each row shows a commodity name, a good/bad pair of
 * images and a message field. Rows are recycled, so the title view's tag holds the position the
 * row currently shows, and the click and text listeners read that tag to tell the Handler passed
 * in which item changed. Typed text is kept per position in mMessages and restored when a row is
 * refilled. The good/bad images are redrawn from model.isGood(), which nothing here sets.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;

import java.util.ArrayList;

public class Adapter_BillEvaluate extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<GoodsOrderModel> mModels;
    /**
     * Receives all user input as messages. what 0x1111 carries "position" and "isgood", and 0x1112
     * carries "position" and "message".
     */
    private Handler mHandler;
    private int id ;
    private Context context;
    /**
     * Holds typed messages keyed by row position, so text survives row recycling but belongs to a
     * position, not to a particular model object.
     */
    private final SparseArray<String> mMessages = new SparseArray<>();
    public Adapter_BillEvaluate(Context context,ArrayList<GoodsOrderModel> models,Handler handler){
        mModels = models;
        inflater = LayoutInflater.from(context);
        this.context = context;
        mHandler = handler;
    }
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;

    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public GoodsOrderModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        id = position;
        ViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_bill_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on new and recycled rows alike, so listeners always see the tag for the current
        // position.
        holder.fillView(position);
        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.lbl_title)
        TextView lblTitle;

        @BindView(R.id.img_goods)
        ImageView imgGoods;

        @BindView(R.id.img_bad)
        ImageView imgBad;

        @BindView(R.id.txt_getmessage)
        EditText txtgetmessage;

        /**
         * True only while fillView sets the message text itself, so the watcher can tell that
         * change from typing.
         */
        private boolean mBinding;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
            // Placeholder tag until the first fillView; getView calls fillView right after
            // building the holder.
            lblTitle.setTag(-1);
            imgGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The images switch at once, but the model is not changed here, so a later
                    // fillView shows model.isGood() again.
                    imgGoods.setImageResource(R.drawable.icongoodforcommentpressed);
                    imgBad.setImageResource(R.drawable.iconbadforcomment);

                    // fillView stores an Integer position in the tag. toString plus parseInt
                    // recovers it, e.g. tag 3 gives i = 3.
                    int i = Integer.parseInt(lblTitle.getTag().toString());

                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position",i);
                    data.putBoolean("isgood",true);
                    message.setData(data);
                    message.what= 0x1111;
                    mHandler.sendMessage(message);

                }
            });

            imgBad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgGoods.setImageResource(R.drawable.icongoodforcomment);
                    imgBad.setImageResource(R.drawable.iconbadforcommentpressed);


                    int i = Integer.parseInt(lblTitle.getTag().toString());

                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position",i);
                    data.putBoolean("isgood",false);
                    message.setData(data);
                    message.what= 0x1111;
                    mHandler.sendMessage(message);

                }
            });
            txtgetmessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Ignores text set by fillView; otherwise every redrawn row would re-store its
                    // text and send a 0x1112 message.
                    if (mBinding) {
                        return;
                    }
                    // Stored before notifying the handler, so a row later reused for this position
                    // restores what was typed.
                    mMessages.put(Integer.parseInt(lblTitle.getTag().toString()), txtgetmessage.getText().toString());
                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position",Integer.parseInt(lblTitle.getTag().toString()));
                    data.putString("message",txtgetmessage.getText().toString());
                    message.setData(data);
                    message.what= 0x1112;
                    mHandler.sendMessage(message);
                }
            });
        }

        public void fillView(int position)
        {
            GoodsOrderModel model = mModels.get(position);
            lblTitle.setText(model.getCommodityName());
            // Set before the message text is restored, so any listener that fires reads the new
            // position and not the previous one.
            lblTitle.setTag(position);
            mBinding = true;
            // Positions never typed in get "", which clears text left over from the row's previous
            // item.
            txtgetmessage.setText(mMessages.get(position, ""));
            mBinding = false;
            if(model.isGood()){
                imgGoods.setImageResource(R.drawable.icongoodforcommentpressed);
                imgBad.setImageResource(R.drawable.iconbadforcomment);
            }else{
                imgGoods.setImageResource(R.drawable.icongoodforcomment);
                imgBad.setImageResource(R.drawable.iconbadforcommentpressed);
            }
        }

    }


}
