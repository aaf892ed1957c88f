/*
 * Loads the user's own evaluations as a GroupModel of EvaluateModel from a string-map query. A
 * failure arrives as a code and message, with progress hooks around the request.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

/**
 * 我的评价
 */
public class ActivityEvaluateListContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getEvaluateListSuccess(GroupModel<EvaluateModel> model);

        void getEvaluateListFail(int code, String msg);
    }

    public interface Presenter {

        void getEvaluateList(Map<String, String> map);
    }
}
