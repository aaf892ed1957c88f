/*
 * Declares the three roles for the collections screen. The View shows merchant lists, goods lists
 * and cancel results, the Presenter takes a string parameter map for each request, and the Model
 * is empty.
 */
package com.jalberia.onemoreagain.feature.collection.contract;

import java.util.Map;

public interface ActivityCollectContract {
    interface Model {
    }

    interface View {
        void showProgress();

        void hideProgress();

        void getCollectMerchantListSuccess(CollectMerModel data);

        void getCollectMerchantListFail(int code, String msg);

        void getCollectGoodsListSuccess(CollectGoodsModel data);

        void getCollectGoodsListFail(int code, String msg);

        void cancelCollectSuccess();

        void cancelCollectFail();

    }

    interface Presenter {
        void getMerchantList(Map<String, String> params);

        void getGoodsList(Map<String, String> params);

        void cancelCollect(Map<String, String> params);

    }
}
