/*
 * Declares the main activity's roles: two presenter requests, getMember and jpushBind, each taking
 * a string parameter map, with a Success and Fail view callback for each.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityMainContract {
    public interface Model {

    }

    public interface View {

        /**
         * Receives an unwrapped UserModel, unlike the login contract's HttpResult-wrapped version.
         */
        void getMemberSuccess(UserModel temp);

        void getMemberFail(int code, String msg);

        void jpushBindSuccess(JSONObject temp);

        void jpushBindFail(int code, String msg);
    }

    public interface Presenter {

        void getMember(Map<String, String> map);

        void jpushBind(Map<String, String> map);
    }
}
