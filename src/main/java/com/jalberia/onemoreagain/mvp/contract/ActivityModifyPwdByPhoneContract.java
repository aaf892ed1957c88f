/*
 * Resets the password through a phone code in two calls: first send the code, then submit the
 * reset. Each call has its own callbacks.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

/**
 * 用手机验证码重置密码
 */
public class ActivityModifyPwdByPhoneContract {

    public interface View {

        void showProgress();

        void hideProgress();

        /**
         * The code-sending reply arrives as a plain String rather than parsed JSON.
         */
        void sendMsgCodeSuccess(String data);

        void sendMsgCodeFail(int code, String msg);

        void resetPwdSuccess(UserModel model);

        void resetPwdFail(int code, String msg);
    }

    public interface Presenter {

        void sendMsgCode(Map<String, String> map);

        void resetPwd(Map<String, String> map);
    }
}
