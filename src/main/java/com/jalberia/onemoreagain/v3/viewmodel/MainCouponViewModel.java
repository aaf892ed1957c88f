/*
 * ViewModel for the main screen. It loads popup coupons and nearby vegetable goods by location,
 * and sends an activity statistic. Results go to LiveData fields exposed through getters.
 * loadPopupCoupons turns each server coupon into a CouponEntity, picking the most specific
 * non-empty address level. The vegetable load always posts a list, empty on failure, while the
 * coupon load posts only non-empty results.
 */
package com.jalberia.onemoreagain.v3.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.jalberia.onemoreagain.v3.dao.Coupon;
import com.jalberia.onemoreagain.v3.dao.Goods;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.entity.CouponEntity;
import com.jalberia.onemoreagain.v3.net.HttpContract;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MainCouponViewModel extends ViewModel {
    public static final int NO_MAIN_COUPONS = 1;
    private MutableLiveData<List<CouponEntity>> popCoupons = new MutableLiveData<>();
    private MutableLiveData<List<CouponEntity>> mainCoupons = new MutableLiveData<>();
    private MutableLiveData<List<Goods.DataBeanX.DataBean>> vegetables = new MutableLiveData<>();
    private MutableLiveData<Integer> status = new MutableLiveData<>();

    public MutableLiveData<List<CouponEntity>> getCoupons() {
        return popCoupons;
    }

    public MutableLiveData<List<CouponEntity>> getMainCoupons() {
        return mainCoupons;
    }

    public MutableLiveData<List<Goods.DataBeanX.DataBean>> getVegetables() {
        return vegetables;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    /**
     * A null response, null data or a failure all post an empty list, so observers always get
     * exactly one update for each call.
     */
    public void loadVegetables(String latitude , String longitude) {
        HttpRequestHelper.getInstance().getVegetables(latitude, longitude, new HttpContract.CallBack<Goods.DataBeanX>() {
            @Override
            public void success(Goods.DataBeanX data) {
                if (data != null && data.getData() != null){
                    vegetables.setValue(data.getData());
                }else{
                    vegetables.setValue(new ArrayList<>());
                }
            }

            @Override
            public void fail(String msg) {
                vegetables.setValue(new ArrayList<>());
            }

            @Override
            public void complete() {

            }
        });

    }

    public void loadPopupCoupons(String latitude , String longitude){
        HttpRequestHelper.getInstance().getCoupons(latitude, longitude, new HttpContract.CallBack<Coupon.DataBeanX>() {
            @Override
            public void success(Coupon.DataBeanX data) {
                // Nothing is posted when there are no coupons or the request fails, so observers
                // keep their previous value.
                if (data != null && data.getData() != null && !data.getData().isEmpty()){
                    popCoupons.setValue(getCouponEntityList(data.getData()));
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    /**
     * Results are not used, so success and failure both leave every LiveData here unchanged.
     */
    public void activeAmountStat(String userId,String deviceData, String versionCod){
        HttpRequestHelper.getInstance().activeAmountStat(userId, deviceData, versionCod, new HttpContract.CallBack<Object>() {
            @Override
            public void success(Object data) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Copies the coupon fields across and turns the integer received flag into a boolean. The
     * output has the same size and order as the input.
     */
    private List<CouponEntity> getCouponEntityList(List<Coupon.DataBeanX.DataBean> coupons) {
        List<CouponEntity> couponEntities = new ArrayList<>();
        for (Coupon.DataBeanX.DataBean coupon : coupons) {
            CouponEntity entity = new CouponEntity();
            entity.setCouponId(coupon.getCouponId());
            entity.setPicUrl(coupon.getPicUrl());
            entity.setLeastCost(coupon.getLeastCost());
            entity.setReduceCost(coupon.getReduceCost());
            entity.setEndDateStr(coupon.getEndDateStr());
            // The most specific non-empty level wins: town, then area, then city, then province.
            // For example, an empty town and area "X" give "X", and all levels empty give "".
            String address = "";
            if (!StringUtil.isEmpty(coupon.getTown())) {
                address = coupon.getTown();
            } else if (!StringUtil.isEmpty(coupon.getArea())) {
                address = coupon.getArea();
            } else if (!StringUtil.isEmpty(coupon.getCity())) {
                address = coupon.getCity();
            } else if (!StringUtil.isEmpty(coupon.getProvince())) {
                address = coupon.getProvince();
            }
            entity.setAddress(address);
            // Any non-zero value counts as received. For example, both 1 and 2 give true.
            entity.setReceived(coupon.getIsReceived() == 0 ? false : true);
            entity.setType(coupon.getCouponType());
            couponEntities.add(entity);
        }
        return couponEntities;
    }
}
