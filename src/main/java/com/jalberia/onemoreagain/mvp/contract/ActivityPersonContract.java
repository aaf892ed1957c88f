/*
 * Covers the personal profile screen's account actions behind one presenter: uploading a resource,
 * updating the head image, binding and unbinding WeChat and QQ, reloading the member and logging
 * out. Each presenter method has a matching success and failure pair on the view. Results are a
 * ResourceModel, a UserModel or raw JSON, depending on the action.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 个人信息
 */
public class ActivityPersonContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void uploadResourceSuccess(ResourceModel model);

        void uploadResourceFail(int code, String msg);

        void udpateHeadImageSuccess(UserModel model);

        void udpateHeadImageFail(int code, String msg);

        void doWXBindSuccess(JSONObject json);

        void doWXBindFail(int code, String msg);

        void doQQBindSuccess(JSONObject json);

        void doQQBindFail(int code, String msg);

        void removeWechatbindSuccess(JSONObject json);

        void removeWechatbindFail(int code, String msg);

        void removeQQbindSuccess(JSONObject json);

        void removeQQbindFail(int code, String msg);

        void getMemberSuccess(UserModel model);

        void getMemberFail(int code, String msg);

        void loginoutSuccess(JSONObject json);

        void loginoutFail(int code, String msg);
    }

    public interface Presenter {

        /**
         * Only this call takes an OkHttp RequestBody in addition to the string map; its
         * ResourceModel result comes back through uploadResourceSuccess.
         */
        void uploadResource(RequestBody body, Map<String, String> map);

        void udpateHeadImage(Map<String, String> map);

        void doWXBind(Map<String, String> map);

        void doQQBind(Map<String, String> map);

        void removeWechatbind(Map<String, String> map);

        void removeQQbind(Map<String, String> map);

        void getMember(Map<String, String> map);

        /**
         * The presenter method is spelled loginOut while the view callbacks use loginout, and the
         * head image methods use udpate; implementations must match each spelling exactly.
         */
        void loginOut(Map<String, String> map);
    }
}
