/*
 * Declares the map tab's view callbacks for a GroupModel of EmployModel or a failure code. The
 * presenter interface declares no methods.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

/**
 * 地图页
 */
public class FragmentTab1Contract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getEmploySuccess(GroupModel<EmployModel> model);

        void getEmployFail(int code, String msg);
    }

    public interface Presenter {
    }
}
