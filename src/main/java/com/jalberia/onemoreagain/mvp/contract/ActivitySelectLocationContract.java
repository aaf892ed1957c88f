/*
 * Loads saved addresses for the location picker, reusing the GroupModel of AddressModel result
 * shape of the address list screen.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

/**
 * 选择收货位置
 */
public class ActivitySelectLocationContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getAddressSuccess(GroupModel<AddressModel> model);

        void getAddressFail(int code, String msg);
    }

    public interface Presenter {

        void getAddress(Map<String, String> map);
    }
}
