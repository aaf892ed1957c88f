/*
 * Shows one level of the area list, chosen by the type extra (0 province, 1 city, 2 district), and
 * sends back the entry the user taps. onCreate reads type and parentId, binds an empty list and,
 * if the network is up, asks the presenter for that level. The presenter calls back into the
 * success methods, which rebuild the rows with the name as key and the id as tag, or into the fail
 * methods, which toast the message. A tap returns the id and value extras that Activity_SelectArea
 * reads.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.contract.ActivitySelectAreaContract;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySelectAreaPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SelectArea_Sub extends MvpActivity<ActivitySelectAreaPresenter> implements ActivitySelectAreaContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.list)
    ListView list;

    private ArrayList<KeyValueModel> listModels;
    private Adapter_KeyValue listAdapter;
    private int type;
    private String parentId;
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectarea_sub);
        title.setText("用户信息");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // One indeterminate progress dialog is built up front and reused by showProgress and
        // hideProgress across requests.
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();

        // Without extras, type stays 0 and parentId stays null, so the province list is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            parentId = bundle.getString("parentId");
        }

        listModels = new ArrayList<>();
        listAdapter = new Adapter_KeyValue(this, listModels);
        list.setAdapter(listAdapter);

        // With no network the list stays empty and the screen stays open; no result is set until
        // the user goes back.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // Every level starts from the app's default parameters. Only city and district add
        // parentId, the id the parent screen took from the level above.
        Map<String, String> params = MyApplication.getDefaultParams();
        // A type outside 0 to 2 sends no request and leaves the list empty.
        switch (type) {
            case 0:
                //省
                mvpPresenter.getProvinceList(params);
                break;
            case 1:
                //市
                params.put("parentId", parentId);
                mvpPresenter.getCityList(params);
                break;
            case 2:
                //区
                params.put("parentId", parentId);
                mvpPresenter.getAreaList(params);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to the window of a destroyed
        // activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog so the next showProgress can show it again.
        mDialog.hide();
    }

    @Override
    public void getProvinceListSuccess(GroupModel<AreaModel> entity) {
        // Clearing first means a repeated response replaces the rows instead of adding to them.
        listModels.clear();
        KeyValueModel model;
        AreaModel areaModel;
        for (int i = 0; i < entity.getData().size(); i++) {
            areaModel = entity.getData().get(i);
            model = new KeyValueModel(areaModel.getName(), "");
            model.setShowRight(false);
            // The id is turned into a string by concatenation, so an id of 42 becomes the tag
            // "42"; the parent screen treats a non-empty tag as a made selection.
            model.setTag(areaModel.getId() + "");
            listModels.add(model);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProvinceListFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void getCityListSuccess(GroupModel<AreaModel> entity) {
        // Same row-building as the province list, used for cities.
        listModels.clear();
        KeyValueModel model;
        AreaModel areaModel;
        for (int i = 0; i < entity.getData().size(); i++) {
            areaModel = entity.getData().get(i);
            model = new KeyValueModel(areaModel.getName(), "");
            model.setShowRight(false);
            model.setTag(areaModel.getId() + "");
            listModels.add(model);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCityListFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void getAreaListSuccess(GroupModel<AreaModel> entity) {
        // Same row-building again, used for districts.
        listModels.clear();
        KeyValueModel model;
        AreaModel areaModel;
        for (int i = 0; i < entity.getData().size(); i++) {
            areaModel = entity.getData().get(i);
            model = new KeyValueModel(areaModel.getName(), "");
            model.setShowRight(false);
            model.setTag(areaModel.getId() + "");
            listModels.add(model);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAreaListFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    protected ActivitySelectAreaPresenter createPresenter() {
        return new ActivitySelectAreaPresenter(this);
    }

    @OnClick({R.id.btn_bar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                // Going back sets no extras, so the parent screen ignores the result and keeps its
                // rows.
                this.setResult(RESULT_CANCELED);
                this.finish();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int i) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is backed by listModels, so the tapped position indexes it directly.
        KeyValueModel model = listModels.get(i);
        bundle.putString("id", model.getTag());
        // getKey holds the area name, which the parent stores as the row's value and later returns
        // as the chosen name.
        bundle.putString("value", model.getKey());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        this.finish();
    }

}
