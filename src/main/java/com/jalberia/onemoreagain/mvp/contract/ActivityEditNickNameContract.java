/*
 * Renames the user: the presenter sends the new name in a string map, and the view gets the
 * updated UserModel or a code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

/**
 * 修改昵称
 */
public class ActivityEditNickNameContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void updateUserNameSuccess(UserModel model);

        void updateUserNameFail(int code, String msg);
    }

    public interface Presenter {

        void updateUserName(Map<String, String> map);
    }
}
