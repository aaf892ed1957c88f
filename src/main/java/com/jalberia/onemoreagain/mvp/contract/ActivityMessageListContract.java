/*
 * Fetches the message list: the presenter takes a string map and the view receives a GroupModel of
 * MessageModel or a failure code with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;

import java.util.Map;

/**
 * 消息列表
 */
public class ActivityMessageListContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getMessageListSuccess(GroupModel<MessageModel> model);

        void getMessageListFail(int code, String msg);
    }

    public interface Presenter {

        void getMessageList(Map<String, String> map);
    }
}
