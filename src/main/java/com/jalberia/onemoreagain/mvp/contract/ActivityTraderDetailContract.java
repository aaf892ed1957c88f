/*
 * Feeds the trader detail page from three independent requests: trader info, its activities and
 * its resources. Each has its own callbacks, so one failing does not block the others.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

/**
 * 商家详情（商家信息页）
 */
public class ActivityTraderDetailContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getTraderInfoSuccess(TraderModel model);

        void getTraderInfoFail(int code, String msg);

        void getTraderActiveSuccess(GroupModel<ActiveModel> model);

        void getTraderActiveFail(int code, String msg);

        /**
         * Resources come back as a GroupModel of plain strings rather than a model type.
         */
        void getMerchantResSuccess(GroupModel<String> model);

        void getMerchantResFail(int code, String msg);
    }

    public interface Presenter {

        void getTraderInfo(Map<String, String> map);

        void getTraderActive(Map<String, String> map);

        void getMerchantRes(Map<String, String> map);
    }
}
