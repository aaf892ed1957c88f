/*
 * Declares the model-view-presenter roles for the bill-confirmation screen. Presenter methods each
 * take request parameters as a map of strings. View declares progress and toast hooks plus result
 * callbacks, most as a Success method with a payload and a Fail method with an int code and
 * message. Model declares nothing.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;

import java.util.Map;

public class ActivityBillConfirmContract {
    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        /**
         * Receives the whole HttpResult wrapper, whereas createOrderSuccess and
         * insertAssembleSuccess get an unwrapped CreateOrderIdModel.
         */
        void checkAndGetPriceSuccess(HttpResult<checkAndGetPriceModel> checkAndGetPriceModel);

        void checkAndGetPriceFail(int code, String msg);

        /**
         * The "2" variants form a second price-check path with their own callbacks, so a view can
         * tell the two requests apart.
         */
        void checkAndGetPriceSuccess2(HttpResult<checkAndGetPriceModel> checkAndGetPriceModel);

        void checkAndGetPriceFail2(int code, String msg);

        void createOrderSuccess(CreateOrderIdModel createOrderIdModel);

        void createOrderFail(int code, String msg);

        /**
         * Has no matching Fail callback, unlike the other price checks.
         */
        void checkPriceSuccess(HttpResult<checkAndGetPriceModel> checkAndGetPriceModel);

        void insertAssembleSuccess(CreateOrderIdModel createOrderIdModel);

        void insertAssembleFail(int code, String msg);

        void getTraderInfoSuccess(TraderModel traderModel);

        void getTraderInfoFail(int code, String msg);

        void getAddressSuccess(GroupModel<AddressModel> addresModel);

        void getAddressFail(int code, String msg);

        void showToast(String msg);
    }

    /**
     * Each method takes its request parameters as string key/value pairs; this interface fixes no
     * keys.
     */
    public interface Presenter {

        void checkAndGetPrice(Map<String, String> map);

        void checkAndGetPrice2(Map<String, String> map);

        void createOrder(Map<String, String> map);

        void checkPriceOnAssemble(Map<String, String> map);

        void insertAssemble(Map<String, String> map);

        void getTraderInfo(Map<String, String> map);

        void getAddress(Map<String, String> map);


    }
}
