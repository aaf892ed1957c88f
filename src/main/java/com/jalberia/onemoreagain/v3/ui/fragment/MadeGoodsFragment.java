/*
 * Shows TransferEntity items as a zooming ViewPager gallery, loaded a page at a time through
 * TransferOrderViewModel for the order given in the "startOrder" argument. The first load asks for
 * offset 0. After that, the adapter's load-more callback raises pageNum and the offset unless the
 * ViewModel has reported the end. Results arrive through LiveData: offset 0 replaces the adapter
 * data and any other offset appends. When the adapter reports a submit, a zero count shows a
 * toast, and any other count posts a CheckOrder event with the item.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.adapter.MadeGoodsPagerAdapter;
import com.jalberia.onemoreagain.v3.entity.TransferEntity;
import com.jalberia.onemoreagain.v3.eventbus.CheckOrder;
import com.jalberia.onemoreagain.v3.eventbus.StartOrder;
import com.jalberia.onemoreagain.v3.ui.widget.ZoomOutPageTransformer;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;
import com.jalberia.onemoreagain.v3.viewmodel.TransferOrderViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MadeGoodsFragment extends Fragment implements MadeGoodsPagerAdapter.SelSubmitListener {
    @BindView(R.id.galleryPager)
    ViewPager galleryPager;
    Unbinder unbinder;
    private MadeGoodsPagerAdapter madeGoodsPagerAdapter;
    private StartOrder startOrder;
    private TransferOrderViewModel transferOrderViewModel;
    /**
     * Offsets follow pageSize * (pageNum - 1), so page 3 starts at 12.
     */
    private int pageSize = 6, offset = 0, pageNum = 1;
    /**
     * This is driven only by the ViewModel's load-end LiveData; once it is true, load-more
     * requests are skipped.
     */
    private boolean isLoadEnd = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.made_goods_fragment, container, false);
        unbinder = ButterKnife.bind(this, myView);
        startOrder = getArguments().getParcelable("startOrder");
        initView();
        initData();
        return myView;
    }

    private void initView() {
        madeGoodsPagerAdapter = new MadeGoodsPagerAdapter(getContext());
        madeGoodsPagerAdapter.setSelSubmitListener(this);
        madeGoodsPagerAdapter.setPreLoadSize(3);
        madeGoodsPagerAdapter.setLoadMoreListener(new MadeGoodsPagerAdapter.LoadMoreListener() {
            @Override
            public void requestLoadMore() {
                if (!isLoadEnd) {
                    // The page number goes up before the request, so the first load-more asks for
                    // page 2 at offset 6.
                    pageNum++;
                    // page 1 starts at offset 0
                    offset = pageSize * (pageNum - 1);
                    transferOrderViewModel.loadTransfer(startOrder, pageSize, offset);
                }
            }
        });
        // Keeps three pages on each side alive, with a 10-pixel gap between pages. Passing true
        // draws pages in reverse order for the transformer.
        galleryPager.setOffscreenPageLimit(3);
        galleryPager.setPageMargin(10);
        galleryPager.setPageTransformer(true, new ZoomOutPageTransformer());
        galleryPager.setAdapter(madeGoodsPagerAdapter);
    }

    private void initData() {
        // The ViewModel is scoped to the fragment, so it is the same instance when the view is
        // rebuilt. That is why the paging state is reset and old observers are removed before
        // observing again; otherwise each rebuild would add a duplicate observer.
        transferOrderViewModel = ViewModelProviders.of(this).get(TransferOrderViewModel.class);
        offset = 0;
        pageNum = 1;
        transferOrderViewModel.getTransfer().removeObservers(this);
        transferOrderViewModel.getLoadIsEnd().removeObservers(this);
        transferOrderViewModel.getTransfer().observe(this, new Observer<List<TransferEntity>>() {
            @Override
            public void onChanged(@Nullable List<TransferEntity> transferEntities) {
                if (transferEntities != null) {
                    // offset holds the most recent request's value, so a first page replaces the
                    // data and later pages are appended.
                    if (offset == 0) {
                        madeGoodsPagerAdapter.setNewData(transferEntities);
                    } else {
                        madeGoodsPagerAdapter.addData(transferEntities);
                    }
                }
            }
        });

        transferOrderViewModel.getLoadIsEnd().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean bEnd) {
                if (bEnd != null) {
                    // A null value leaves the flag at its last value.
                    isLoadEnd = bEnd;
                }
            }
        });
        // The initial request is page 1 at offset 0.
        transferOrderViewModel.loadTransfer(startOrder, pageSize, offset);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void submitClick(int count, TransferEntity transferEntity) {
        // A zero count shows a toast prompt and posts nothing.
        if (count == 0) {
            ToastUtil.toast(getContext(), "请选择商品数量");
        } else {
            // Subscribers receive the chosen item together with its count.
            EventBus.getDefault().post(new CheckOrder(transferEntity, count));
        }
    }
}
