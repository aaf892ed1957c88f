/*
 * Declares the goods search results screen's roles. It has one presenter call, getTradeGoodsByKey
 * with a string parameter map, answered by a Success callback with a SearchNewModel or a Fail
 * callback with code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.feature.search.model.SearchNewModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

public class ActivitySearchResultGoodsContract {
    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        /**
         * SearchNewModel is typed on both TraderModel and GoodsModel, so a single response carries
         * both kinds of result.
         */
        void getTradeGoodsByKeySuccess(SearchNewModel<TraderModel, GoodsModel> traderModelGoodsModelSearchNewModel);

        void getTradeGoodsByKeyFail(int code, String msg);
    }

    public interface Presenter {

        void getTradeGoodsByKey(Map<String, String> map);

    }
}
