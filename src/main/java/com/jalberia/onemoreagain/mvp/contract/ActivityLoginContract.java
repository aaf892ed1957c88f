/*
 * Declares the login screen's roles. Presenter offers login, doWXlogin, doQQlogin, mobileLogin,
 * sending a message code and member lookup, each from a map of string parameters. View has a
 * Success and Fail callback for each, plus progress show/hide.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;

import java.util.Map;

import org.json.JSONObject;

public class ActivityLoginContract {
    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        /**
         * All four login success callbacks receive the same HttpResult<LoginModel> wrapper, so one
         * handler can serve each.
         */
        void loginSuccess(HttpResult<LoginModel> loginModelResult);

        void loginFail(int code, String msg);

        void doWXloginSuccess(HttpResult<LoginModel> registerModelHttpResult);

        void doWXloginFail(int code, String msg);

        void doQQloginSuccess(HttpResult<LoginModel> registerModelHttpResult);

        void doQQloginFail(int code, String msg);

        void mobileLoginSuccess(HttpResult<LoginModel> httpResult);

        void mobileLoginFail(int code, String msg);

        /**
         * Gets a raw JSONObject rather than a typed model, unlike the other success callbacks
         * here.
         */
        void sendMsgCodeSuccess(JSONObject temp);

        void sendMsgCodeFail(int code, String msg);

        void getMemberSuccess(HttpResult<UserModel> httpResult);

        void getMemberFail(int code, String msg);
    }

    public interface Presenter {
        void login(Map<String, String> map);

        void doWXlogin(Map<String, String> map);

        void doQQlogin(Map<String, String> map);

        void mobileLogin(Map<String, String> map);

        void sendMsgCode(Map<String, String> map);

        /**
         * The member lookup result arrives wrapped as HttpResult<UserModel> through
         * getMemberSuccess.
         */
        void getMember(Map<String, String> map);
    }
}
