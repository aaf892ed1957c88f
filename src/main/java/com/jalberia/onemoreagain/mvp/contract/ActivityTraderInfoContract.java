/*
 * Declares a trader info screen's roles. Presenter has nine requests, each taking a string
 * parameter map, covering collecting and cancelling, several goods lists, activities, categories,
 * hot goods and trader info. View has a Success and Fail callback for each, with list results
 * typed as GroupModel of the item type. The collect callbacks differ in shape from the rest.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityTraderInfoContract {
    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        /**
         * Collect success gets a raw JSONObject, while cancel success gets nothing.
         */
        void doCollectSuccess(JSONObject victory);

        /**
         * Both collect-related failure callbacks take no code or message, so the view has no
         * server reason to show.
         */
        void doCollectFail();

        void cancelCollectSuccess();

        void cancelCollectFail();

        /**
         * Result of getAssembleComList; the names differ, so search for this callback when
         * changing that request.
         */
        void getAssembleSuccess(GroupModel<GoodsModel> assembleModelGoodsListModel);

        void getAssembleFail(int code, String msg);

        void getGoodsListSuccess(GroupModel<GoodsModel> goodsModelModelList);

        void getGoodsListFail(int code, String msg);

        /**
         * Goods-list, must-select and hot-goods results share GroupModel<GoodsModel>, so only the
         * callback tells them apart.
         */
        void getMustSelectSuccess(GroupModel<GoodsModel> goodsModelModelList);

        void getMustSelectFail(int code, String msg);

        void getTraderActiveSuccess(GroupModel<ActiveModel> activeModelGroupModel);

        void getTraderActiveFail(int code, String msg);

        void getCategoryListSuccess(GroupModel<CategoryModel> categoryModelGroupModel);

        void getCategoryListFail(int code, String msg);

        void getHotGoodsSuccess(GroupModel<GoodsModel> goodsModelGroupModel);

        void getHotGoodsFail(int code, String msg);

        /**
         * Trader info comes back as a single TraderModel, not a group.
         */
        void getTraderInfoSuccess(TraderModel traderModel);

        void getTraderInfoFail(int code, String msg);
    }

    public interface Presenter {

        void doCollect(Map<String, String> map);

        void cancelCollect(Map<String, String> map);

        void getAssembleComList(Map<String, String> map);

        void getGoodsList(Map<String, String> map);

        void getMustSelect(Map<String, String> map);

        void getTraderActive(Map<String, String> map);

        void getCategoryList(Map<String, String> map);

        void getHotGoods(Map<String, String> map);

        void getTraderInfo(Map<String, String> map);
    }
}
