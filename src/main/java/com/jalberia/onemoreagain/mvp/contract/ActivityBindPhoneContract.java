/*
 * Groups four phone requests behind one presenter: changing the bound number, sending a code for
 * that change, sending a general code, and logging in by phone. They return a UserModel, raw JSON,
 * raw JSON and a LoginModel respectively.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class ActivityBindPhoneContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void updateMobilePhoneSuccess(UserModel model);

        void updateMobilePhoneFail(int code, String msg);

        /**
         * There are two code-sending calls, one tied to the number change and one general, and
         * each has its own callbacks, so a reply cannot be mistaken for the other.
         */
        void sendMsgCodeAtChangeMobilePhoneSuccess(JSONObject json);

        void sendMsgCodeAtChangeMobilePhoneFail(int code, String msg);

        void sendMsgCodeSuccess(JSONObject json);

        void sendMsgCodeFail(int code, String msg);

        void mobileLoginSuccess(LoginModel model);

        void mobileLoginFail(int code, String msg);
    }

    public interface Presenter {

        void updateMobilePhone(Map<String, String> map);

        void sendMsgCodeAtChangeMobilePhone(Map<String, String> map);

        void sendMsgCode(Map<String, String> map);

        void mobileLogin(Map<String, String> map);
    }
}
