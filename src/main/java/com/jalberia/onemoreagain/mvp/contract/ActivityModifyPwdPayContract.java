/*
 * Sets the payment password in two steps, each with its own presenter call and callbacks.
 * Requesting the code returns raw JSON, and submitting the new password returns the updated
 * UserModel.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 设置支付密码
 */
public class ActivityModifyPwdPayContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void sendMsgCodeAtSetPayPwdSuccess(JSONObject json);

        void sendMsgCodeAtSetPayPwdFail(int code, String msg);

        void updatePayPwdSuccess(UserModel model);

        void updatePayPwdFail(int code, String msg);
    }

    public interface Presenter {

        void sendMsgCodeAtSetPayPwd(Map<String, String> map);

        void updatePayPwd(Map<String, String> map);
    }
}
