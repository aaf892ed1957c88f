/*
 * Shows selected goods as cart rows, each with a name, a spec, property and attachment names, an
 * original and a current price, and a quantity that has minus and plus buttons. A button press
 * changes the quantity on the shared mModels entry, then sends the Handler a message carrying
 * "position" and "num". A tap on the row calls GoodsCarItemClickListener only for goods that have
 * properties. Each ViewHolder installs its listeners once, and they read the row's position from
 * the button tags that fillView sets, so a recycled row acts on the item it is currently showing.
 * Prices are computed again from the model every time a row is filled.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;

public class Adapter_TraderInfo_Card extends BaseAdapter {
    //item分类
    private static final int TYPE_0 = 0;
    /**
     * The caller's list; the button handlers write quantities straight into these entries.
     */
    private ArrayList<GoodsSelEntity> mModels;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives message 0x1114 for every quantity change; it must be non-null before any button is
     * pressed.
     */
    private Handler mHandler;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private GoodsCarItemClickListener goodsCarItemClickListener;

    public void setGoodsCarItemClickListener(GoodsCarItemClickListener goodsCarItemClickListener) {
        this.goodsCarItemClickListener = goodsCarItemClickListener;
    }

    public Adapter_TraderInfo_Card(Context context, ArrayList<GoodsSelEntity> mModels, Handler mHandler) {
        this.mModels = mModels;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public GoodsSelEntity getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0 and uses one layout.
        return TYPE_0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view gets a new holder, which binds the views and installs the listeners; a
        // recycled row reuses its holder, and only fillView runs again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_trader_info_sel, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_specname)
        TextView lblSpecname;
        @BindView(R.id.lbl_proname)
        TextView lblProname;
        @BindView(R.id.lbl_attname)
        TextView lblAttname;
        @BindView(R.id.lbl_price)
        TextView lblPrice;
        @BindView(R.id.btn_dec)
        ImageView btnDec;
        @BindView(R.id.lbl_num)
        TextView lblNum;
        @BindView(R.id.btn_add)
        ImageView btnAdd;
        @BindView(R.id.itemParent)
        LinearLayout itemParent;
        @BindView(R.id.lbl_price_old)
        TextView lbl_price_old;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tags start at 0 and hold the real position only after fillView has run.
            btnDec.setTag(0);
            btnAdd.setTag(0);
            itemParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsCarItemClickListener != null) {
                        // The position is read from btnDec's tag, which fillView keeps equal to
                        // btnAdd's tag.
                        int position = Integer.parseInt(btnDec.getTag().toString());
                        if (mModels != null && mModels.get(position).isHaveProp()) {
                            goodsCarItemClickListener.onClick(position);
                        }
                    }
                }
            });
            btnDec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num;
                    // An empty label counts as 0, and the decrement stops at 0: "2" becomes 1,
                    // while "0" would give -1 and is clamped to 0.
                    if (lblNum.getText().toString().isEmpty()) {
                        lblNum.setText("0");
                        num = 0;
                    } else {
                        num = Integer.parseInt(lblNum.getText().toString()) - 1;
                        if (num < 0) {
                            lblNum.setText("0");
                            num = 0;
                        } else {
                            lblNum.setText(num + "");
                        }
                    }
                    int position = Integer.parseInt(btnDec.getTag().toString());
                    // The model is updated before the message is sent, so the handler sees the new
                    // quantity in mModels.
                    mModels.get(position).setQuantity(num);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("num", num);
                    msg.setData(bundle);
                    msg.what = 0x1114;
                    mHandler.sendMessage(msg);
                }
            });
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num;
                    // An empty label becomes 1; otherwise the label goes up by one with no upper
                    // limit, so "2" becomes 3.
                    if (lblNum.getText().toString().isEmpty()) {
                        lblNum.setText("1");
                        num = 1;
                    } else {
                        num = Integer.parseInt(lblNum.getText().toString()) + 1;
                        lblNum.setText(num + "");
                    }
                    int position = Integer.parseInt(btnAdd.getTag().toString());
                    mModels.get(position).setQuantity(num);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("num", num);
                    msg.setData(bundle);
                    msg.what = 0x1114;
                    mHandler.sendMessage(msg);
                }
            });
        }


        public void fillView(int position) {
            GoodsSelEntity model = mModels.get(position);
            // Setting the tags first makes later button presses and row taps act on this position.
            btnDec.setTag(position);
            btnAdd.setTag(position);
            lblName.setText(model.getName());
            // The strike-through is OR-ed into the existing paint flags, so other flags are kept
            // and repeated fills change nothing.
            lbl_price_old.getPaint().setFlags(lbl_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            double propertiesTotal = 0.0;//原价
            double attachTotal = 0.0;//附加值总价
            double priceTotal = 0.0;//活动价
            // When isIs_one() is true, the original price is the unit price times the quantity,
            // and the current price charges one unit at the getZheKouRate() factor: unit price ×
            // (quantity − 1 + factor). For example, 10 × 3 units with a factor of 0.5 gives an
            // original price of 30 and a current price of 25.
            if (model.isIs_one()) {
                lbl_price_old.setVisibility(View.VISIBLE);
                // A non-null spec id selects getPriceSpec() and shows the spec name; otherwise
                // getPrice() is used and the spec label is hidden.
                if (model.getCommoditySpecId() != null) {
                    lblSpecname.setVisibility(View.VISIBLE);
                    lblSpecname.setText(model.getSpecName());
                    propertiesTotal += model.getPriceSpec() * model.getQuantity();
                    priceTotal += model.getPriceSpec() * (model.getQuantity() - 1 + model.getZheKouRate());
                } else {
                    lblSpecname.setVisibility(View.GONE);
                    lblSpecname.setText("");
                    propertiesTotal += model.getPrice() * model.getQuantity();
                    priceTotal += model.getPrice() * (model.getQuantity() - 1 + model.getZheKouRate());
                }

            } else {
                // Without isIs_one() the original price stays hidden, and the current total is the
                // unit price times the quantity.
                lbl_price_old.setVisibility(View.GONE);
                if (model.getCommoditySpecId() != null) {
                    lblSpecname.setVisibility(View.VISIBLE);
                    lblSpecname.setText(model.getSpecName());
                    priceTotal += model.getPriceSpec() * model.getQuantity();
                } else {
                    lblSpecname.setVisibility(View.GONE);
                    lblSpecname.setText("");
                    priceTotal += model.getPrice() * model.getQuantity();
                }
            }



            // Only properties with a non-null id are joined with commas, and the trailing comma is
            // then removed; if none has an id, the label stays visible but empty.
            if (model.getGoodsSelProperties() != null && !model.getGoodsSelProperties().isEmpty()) {
                lblProname.setVisibility(View.VISIBLE);
                StringBuilder sbName = new StringBuilder();
                for (GoodsSelEntity.GoodsSelProperty propertiesEntity : model.getGoodsSelProperties()) {
                    if (propertiesEntity.getCommodityPropertyId() != null) {
                        sbName.append(propertiesEntity.getPropertyName()).append(",");
                    }
                }
                if (sbName.length() > 0) {
                    sbName.deleteCharAt(sbName.length() - 1);
                }

                lblProname.setText(sbName.toString());
            } else {
                lblProname.setVisibility(View.GONE);
                lblProname.setText("");
            }
            // Attachments with a non-null id add their names and their add-money; attachTotal is a
            // per-unit sum. For example, attachments of 2 and 3 with a quantity of 2 add 10.
            if (model.getGoodsSelAttaches() != null && !model.getGoodsSelAttaches().isEmpty()) {
                lblAttname.setVisibility(View.VISIBLE);
                StringBuilder sbName = new StringBuilder();
                for (GoodsSelEntity.GoodsSelAttach attachsEntity : model.getGoodsSelAttaches()) {
                    if (attachsEntity.getCommodityProId() != null) {
                        sbName.append(attachsEntity.getPropertyName()).append(",");
                        attachTotal += attachsEntity.getAddMoney();
                    }
                }
                if (sbName.length() > 0) {
                    sbName.deleteCharAt(sbName.length() - 1);
                }
                // With isIs_one(), the attachment amount goes into both totals, so it is never
                // discounted; otherwise it goes only into the current price.
                if(model.isIs_one()){
                    propertiesTotal += attachTotal *model.getQuantity();
                    priceTotal += attachTotal *model.getQuantity();
                }else{
                    priceTotal += attachTotal *model.getQuantity();
                }
                lblAttname.setText(sbName.toString());
            } else {
                lblAttname.setVisibility(View.GONE);
                lblAttname.setText("");
            }
            // The original price text is set even while its view is hidden; both prices are
            // formatted by StringUtil.formatPrice with a ¥ prefix.
            lbl_price_old.setText(String.format("¥%s", StringUtil.formatPrice(propertiesTotal)));
            lblPrice.setText(String.format("¥%s", StringUtil.formatPrice(priceTotal)));
            // The quantity label is refreshed from the model, and the next button press parses
            // this text.
            lblNum.setText(String.valueOf(model.getQuantity()));
        }
    }

    public interface GoodsCarItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onClick(int position);
    }
}
