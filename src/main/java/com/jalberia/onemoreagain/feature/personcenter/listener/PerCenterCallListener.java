package com.jalberia.onemoreagain.feature.personcenter.listener;

/**
 * 个人中心点击事件的接口
 */
public interface PerCenterCallListener {

    /**
     * 修改跳转
     *
     * @param position 标识
     */
    void onItemListClick(int position);

    /**
     * Unlike onItemListClick, this callback carries no position argument.
     */
    void onDiscountClick();
}
