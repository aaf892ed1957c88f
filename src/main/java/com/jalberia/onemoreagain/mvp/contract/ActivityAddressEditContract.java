/*
 * Defines the views and presenter for creating or changing a delivery address. Each presenter call
 * takes the request fields as a string map. The view then gets either the saved AddressModel or a
 * numeric code with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;

import java.util.Map;

/**
 * 收货地址新增、修改
 */
public class ActivityAddressEditContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void addAddressSuccess(AddressModel model);

        void addAddressFail(int code, String msg);

        void updateAddressSuccess(AddressModel model);

        void updateAddressFail(int code, String msg);
    }

    public interface Presenter {

        void addAddress(Map<String, String> map);

        void updateAddress(Map<String, String> map);
    }
}
