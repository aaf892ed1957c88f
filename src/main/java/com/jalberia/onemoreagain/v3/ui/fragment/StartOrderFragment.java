/*
 * Builds an order-start screen from four pick lists (category, price range, delivery address,
 * payment way) shown in a RecyclerView, and posts a StartOrder event on the EventBus once the
 * required picks are made. onCreateView binds the views, then initView installs the adapter before
 * initData hands it the lists, so the adapter exists when the data arrives. The adapter reports
 * each pick back through onSelect, which stores it in one of four index fields that onViewClicked
 * later reads. Index 0 of every list is a heading and counts as no choice.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.adapter.HelpOrderWheelAdapter;
import com.jalberia.onemoreagain.v3.entity.AddressEntity;
import com.jalberia.onemoreagain.v3.eventbus.StartOrder;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartOrderFragment extends Fragment implements HelpOrderWheelAdapter.WheelSelectListener {
    Unbinder unbinder;
    @BindView(R.id.wheelSel_rv)
    RecyclerView wheelSelRv;
    @BindView(R.id.startOrder)
    Button startOrder;
    private HelpOrderWheelAdapter helpOrderWheelAdapter;
    /**
     * Display strings for the address row: a heading at index 0, then one entry per AddressEntity
     * in the same order, so row index i maps to addressEntities.get(i - 1).
     */
    private List<String> addressList;
    private ArrayList<AddressEntity> addressEntities;
    private String[] goodsClassification = {"餐品分类", "美食"};
    private String[] priceSection = {"价格区间", "0~20", "21~35", "36~50", "51~100"};
    private String[] payWay = {"支付方式", "微信", "支付宝"};

    /**
     * Each field holds the chosen index within its row's list, with 0 meaning only the heading is
     * selected.
     */
    private int selectedClassification = 0;
    private int selectedprice = 0;
    private int selectedAddress = 0;
    private int selectedPayWay = 0;

    public StartOrderFragment() {
        addressList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        helpOrderWheelAdapter = new HelpOrderWheelAdapter();
        helpOrderWheelAdapter.setWheelSelectListener(this);
        // This manager reports that it cannot scroll vertically, so the RecyclerView itself does
        // not scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        wheelSelRv.setLayoutManager(layoutManager);
        wheelSelRv.setAdapter(helpOrderWheelAdapter);
    }

    private void initData() {
        //get addrslist
        addressEntities = getArguments().getParcelableArrayList("addressList");
        addressList = new ArrayList<>();
        if(addressEntities!=null){
            addressList.add("收货地址");
            for (AddressEntity addressEntity : addressEntities) {
                addressList.add(addressEntity.getAddress());
            }
        }else{
            ToastUtil.toast(getContext(),"获取地址信息失败，请确认已添加地址");
            getActivity().finish();
        }
        // The order of these four adds fixes the row positions 0 to 3 that onSelect switches on.
        List<List<String>> data = new ArrayList<>();
        data.add(Arrays.asList(goodsClassification));
        data.add(Arrays.asList(priceSection));
        data.add(addressList);
        data.add(Arrays.asList(payWay));
        helpOrderWheelAdapter.setNewData(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSelect(int position, int pos, List<String> data) {
        // position is the row (0 category, 1 price, 2 address, 3 payment) and pos is the index
        // inside that row's list; any other position is ignored.
        switch (position) {
            case 0:
                selectedClassification = pos;
                break;
            case 1:
                selectedprice = pos;
                break;
            case 2:
                selectedAddress = pos;
                break;
            case 3:
                selectedPayWay = pos;
                break;
        }
    }

    @OnClick(R.id.startOrder)
    public void onViewClicked() {
        // Price is not checked here: an unpicked price (0) falls back to the full range further
        // down.
        if (selectedClassification == 0) {
            ToastUtil.toast(getContext(), "请选择餐品分类");
        } else if (selectedAddress == 0) {
            ToastUtil.toast(getContext(), "请选择收货地址");
        } else if (selectedPayWay == 0) {
            ToastUtil.toast(getContext(), "请选择支付方式");
        } else {
            StartOrder startOrder = new StartOrder();
            // The address heading shifts indices by one, so row index 1 reads
            // addressEntities.get(0).
            startOrder.setLatitude(addressEntities.get(selectedAddress-1).getLatitude());
            startOrder.setLongitude(addressEntities.get(selectedAddress-1).getLongitude());
            startOrder.setUserRecvAddressId(addressEntities.get(selectedAddress-1).getUserRecvAddressId());
            if(selectedprice==0){
                startOrder.setMinPrice("0");
                startOrder.setMaxPrice("100");
            }else{
                // For example, selectedprice 2 gives "21~35", which splits into min "21" and max
                // "35".
                String[] split = priceSection[selectedprice].split("~");
                startOrder.setMinPrice(split[0]);
                startOrder.setMaxPrice(split[1]);
            }
            // The payment heading is dropped the same way: row index 1 sends 0 and index 2 sends
            // 1.
            startOrder.setPayWay(selectedPayWay-1);
            EventBus.getDefault().post(startOrder);
        }
    }
}
