/*
 * Changes the login password using the old one: fields go in a string map, and the view receives
 * the updated UserModel or a code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

/**
 * 用旧密码修改登录密码
 */
public class ActivityModifyPwdByOldPwdContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void updatePwdSuccess(UserModel model);

        void updatePwdFail(int code, String msg);
    }

    public interface Presenter {

        void updatePwd(Map<String, String> map);
    }
}
