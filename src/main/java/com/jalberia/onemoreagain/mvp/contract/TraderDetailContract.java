/*
 * Declares a trader detail screen's roles. Presenter makes six requests from string parameter
 * maps: commodity detail, must-select goods, collect, cancel collect, guess-like goods and
 * evaluation info. View has a Success and Fail callback for each, plus progress show/hide.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EvaluateFoodModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

import org.json.JSONObject;

public interface TraderDetailContract {
    interface View {

        void showProgress();

        void hideProgress();

        /**
         * Commodity detail arrives as a single GoodsModel, while must-select and guess-like
         * results are GroupModel lists.
         */
        void getCommodityDetailSuccess(GoodsModel goodsModel);

        /**
         * Only getMustSelectFail and getValueInfoFail carry a code and message; the other four
         * failure callbacks take no arguments.
         */
        void getCommodityDetailFail();

        void getMustSelectSuccess(GroupModel<GoodsModel> goodsModelGroupModel);

        void getMustSelectFail(int code, String msg);

        /**
         * Collect success gets a raw JSONObject, while cancel success gets nothing.
         */
        void doCollectSuccess(JSONObject temp);

        void doCollectFail();

        void cancelCollectSuccess();

        void cancelCollectFail();


        void getGuessLikeSuccess(GroupModel<GoodsModel> goodsModelGroupModel);

        void getGuessLikeFail();

        /**
         * Evaluation data comes back as one EvaluateFoodModel, not a group.
         */
        void getValueInfoSuccess(EvaluateFoodModel evaluateFoodModel);

        void getValueInfoFail(int code, String msg);
    }

    /**
     * Each method takes its request parameters as string key/value pairs.
     */
    interface Presenter {

        void getCommodityDetail(Map<String, String> map);

        void getMustSelect(Map<String, String> map);

        void doCollect(Map<String, String> map);

        void cancelCollect(Map<String, String> map);
        void getGuessLike(Map<String, String> map);

        void getValueInfo(Map<String, String> map);
    }
}
