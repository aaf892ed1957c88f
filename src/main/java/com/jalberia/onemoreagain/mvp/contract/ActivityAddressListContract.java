/*
 * Pairs the address list screen with its presenter. Loading returns a GroupModel of AddressModel
 * items, while deletion returns only a raw JSONObject. Every failure callback carries a numeric
 * code plus a message, and progress hooks sit alongside.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 收货地址列表
 */
public class ActivityAddressListContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getAddressSuccess(GroupModel<AddressModel> model);

        void getAddressFail(int code, String msg);

        void deleteAddressSuccess(JSONObject json);

        void deleteAddressFail(int code, String msg);
    }

    public interface Presenter {

        void getAddress(Map<String, String> map);

        void deleteAddress(Map<String, String> map);
    }
}
