/*
 * Pages through goods with one inflated card per item, each holding a quantity picker and a submit
 * button. Submit reports the picked quantity and that item. More data is requested from the owner
 * once the page a set distance from the end is built, and the owner appends the results through
 * addData. Replacing the whole list through setNewData forces every live page to be rebuilt, while
 * appends keep existing pages in place.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.TransferEntity;
import com.jalberia.onemoreagain.v3.ui.widget.SelNumView;

import java.util.ArrayList;
import java.util.List;

public class MadeGoodsPagerAdapter extends PagerAdapter {
    private Context context;
    private List<TransferEntity> transferEntities=new ArrayList<>();
    private SelSubmitListener selSubmitListener;
    public interface SelSubmitListener {
        void submitClick(int selNum, TransferEntity transferEntity);
    }
    /**
     * This is the number of pages before the last one at which more data is requested. Zero means
     * the last page itself.
     */
    private int preLoadSize=0;
    private LoadMoreListener loadMoreListener;
    /**
     * It is true only during setNewData's notifyDataSetChanged call, which asks getItemPosition
     * about every live page synchronously.
     */
    private boolean dataReplaced;

    public void setSelSubmitListener(SelSubmitListener selSubmitListener) {
        this.selSubmitListener = selSubmitListener;
    }

    public void setPreLoadSize(int preLoadSize) {
        this.preLoadSize = preLoadSize;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public MadeGoodsPagerAdapter(Context context) {
        this.context=context;
    }

    public MadeGoodsPagerAdapter(Context context, List<TransferEntity> transferEntities) {
        this.context = context;
        this.transferEntities = transferEntities;
    }

    /**
     * Clears the current list unless it is data itself, then adopts data itself as the backing list.
     */
    public void setNewData(@NonNull List<TransferEntity> data) {
        // Clearing the old list also empties it for any other holder of that same reference, such
        // as a list passed to the constructor.
        if (this.transferEntities != data) {
            this.transferEntities.clear();
        }
        this.transferEntities = data;
        dataReplaced = true;
        notifyDataSetChanged();
        // The flag is reset right away, so later appends leave existing pages alone.
        dataReplaced = false;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate each live page, while
        // POSITION_UNCHANGED keeps it as is.
        return dataReplaced ? POSITION_NONE : POSITION_UNCHANGED;
    }
    public void addData(@NonNull List<TransferEntity> newData) {
            // An empty batch changes nothing and skips the refresh.
            if(!newData.isEmpty()){
                this.transferEntities.addAll(newData);
                notifyDataSetChanged();
            }
    }

    public void addData(@NonNull TransferEntity data) {
        this.transferEntities.add(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return transferEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }



    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // This counts pages from the end. With 10 items and a preload size of 2, position 7 gives
        // 10-1-7 = 2 and triggers a request. Only exact equality fires, and the request repeats
        // whenever that page is built again.
        int reverselocation = transferEntities.size() - 1 - position;
        if (reverselocation == preLoadSize) {
            if (loadMoreListener != null) {
                loadMoreListener.requestLoadMore();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.made_goods_item,container,false);
        ImageView goodsImg=view.findViewById(R.id.goods_img);
        TextView goodsName = view.findViewById(R.id.goods_name);
        TextView goodsPrice = view.findViewById(R.id.goods_price);
        final SelNumView selNumV = view.findViewById(R.id.selNum_v);
        TextView goodsMonthSail = view.findViewById(R.id.goods_month_sail);
        TextView goodsZan = view.findViewById(R.id.goods_zan);
        TextView goodsDistributionFee = view.findViewById(R.id.goods_distribution_fee);
        Button goodsSubmit=view.findViewById(R.id.goods_submit);
        goodsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selSubmitListener!=null){
                    // The entity is looked up by the captured position at tap time, so it is
                    // whatever the list holds at that index then.
                    selSubmitListener.submitClick(selNumV.getTotal(),transferEntities.get(position));
                }
            }
        });
        Glide.with(context).load(transferEntities.get(position).getCoverUrl()).into(goodsImg);
        goodsName.setText(transferEntities.get(position).getName());
        goodsPrice.setText(String.valueOf(transferEntities.get(position).getPrice()));
        // The sales volume and like count are turned into strings and placed into format string
        // resources.
        goodsMonthSail.setText(String.format(context.getResources().getString(R.string.goods_month_sail),String.valueOf(transferEntities.get(position).getSalesVolume())));
        goodsZan.setText(String.format(context.getResources().getString(R.string.goods_zan),String.valueOf(transferEntities.get(position).getGoodQuantity())));

        // The view itself is the page key returned to the ViewPager. That is why isViewFromObject
        // compares by identity and destroyItem casts the key back to a View.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface LoadMoreListener {
        void requestLoadMore();
    }
}
