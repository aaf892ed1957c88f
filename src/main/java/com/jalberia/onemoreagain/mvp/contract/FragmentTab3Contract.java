/*
 * Reloads the current member for the profile tab: the presenter takes a string map and the view
 * receives a UserModel or a code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

/**
 * 我的
 */
public class FragmentTab3Contract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getMemberSuccess(UserModel model);

        void getMemberFail(int code, String msg);
    }

    public interface Presenter {

        void getMember(Map<String, String> map);
    }
}
