/*
 * Drives a three-level region picker. Province, city and area lists each have their own presenter
 * call and callback pair but share one result shape, a GroupModel of AreaModel. The view can
 * therefore fill any level with the same kind of data, and every failure carries a code and
 * message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

/**
 * 选择省市区
 */
public class ActivitySelectAreaContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getProvinceListSuccess(GroupModel<AreaModel> model);

        void getProvinceListFail(int code, String msg);

        void getCityListSuccess(GroupModel<AreaModel> model);

        void getCityListFail(int code, String msg);

        void getAreaListSuccess(GroupModel<AreaModel> model);

        void getAreaListFail(int code, String msg);
    }

    public interface Presenter {

        void getProvinceList(Map<String, String> map);

        void getCityList(Map<String, String> map);

        void getAreaList(Map<String, String> map);
    }
}
