/*
 * MVP contract for the limited-goods screen. The presenter takes a map of request parameters, and
 * the view toggles progress and then receives either a goods group or an error code and message.
 */
package com.jalberia.onemoreagain.feature.limited.contract;

import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public class LimitedContract {

    public interface Model {
    }

    public interface View {
        void showProgress();

        void hideProgress();

        void getLimitedSuccess(GroupModel<GoodsModel> models);

        void getLimitedFail(int code, String msg);
    }

    public interface Presenter {
        void getLimited(Map<String, String> map);
    }
}
