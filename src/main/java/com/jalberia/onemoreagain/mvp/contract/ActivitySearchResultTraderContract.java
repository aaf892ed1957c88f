/*
 * Lists traders for a category. The presenter takes a string-map query, and the view has two
 * success callbacks, by type and by active. Both deliver a GroupModel of TraderModel, so one list
 * can show either result.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

/**
 * 商家分类列表
 */
public class ActivitySearchResultTraderContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getTraderByTypeSuccess(GroupModel<TraderModel> model);

        void getTraderByTypeFail(int code, String msg);

        void getTraderByActiveSuccess(GroupModel<TraderModel> model);

        void getTraderByActiveFail(int code, String msg);
    }

    public interface Presenter {

        void getTraderByType(Map<String, String> map);
    }
}
