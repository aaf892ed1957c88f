/*
 * Loads evaluations for a trader as a GroupModel of EvaluateTraderModel, taking query fields as a
 * string map. The view gets either the list or a failure code with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

/**
 * 商家评价列表
 */
public class ActivityEvaluateTraderContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getEvaluateTraderListSuccess(GroupModel<EvaluateTraderModel> model);

        void getEvaluateTraderListFail(int code, String msg);
    }

    public interface Presenter {

        void getEvaluateTraderList(Map<String, String> map);
    }
}
