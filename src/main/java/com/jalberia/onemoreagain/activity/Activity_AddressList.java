/*
 * Shows the user's saved delivery addresses in an ExpandableListView, either for managing them or,
 * when opened with isSelForResult, for picking one to return to the caller. onCreate reads an
 * optional delivery-area polygon from the extras, builds the list and asks the presenter for the
 * addresses. getAddressSuccess sorts them into addresses inside and outside that polygon and wraps
 * each one in its own expanded group. Edit, delete and empty/list view switches arrive as messages
 * on the handler passed to the adapter, which records the tapped position in groupPosition,
 * childPosition and addressModelNN. The delete confirmation, deleteAddressSuccess and the
 * auto-login retry read those fields later, so they must still describe the address being deleted
 * when the result comes back.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_AddressList;
import com.jalberia.onemoreagain.mvp.contract.ActivityAddressListContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.TraderbusScopeModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityAddressListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收货地址列表
 */
public class Activity_AddressList extends MvpActivity<ActivityAddressListPresenter> implements ActivityAddressListContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Backing data of the adapter: one group per address, each holding a single AddressModel, with
     * in-range groups first. The adapter is built over this list and notified after each change,
     * and the handler and click callbacks index into it by group and child position.
     */
    private ArrayList<GroupModel<AddressModel>> listModels;

    /**
     * One progress dialog reused for loading and deleting; its text is set before each request,
     * and showProgress and hideProgress toggle it.
     */
    private MaterialDialog mDialog;
    private Adapter_AddressList listAdapter;
    @BindView(R.id.btn_empty)
    EmptyView btn_emptyimageView;

    @BindView(R.id.list)
    ExpandableListView list;


    /**
     * When true, tapping a selectable address returns it with RESULT_OK and closes the screen.
     */
    private boolean isSelForResult = false;//判断是否为下单时候的收货地址

    /**
     * Vertices of the delivery-area polygon taken from the scope models in the extras; when empty
     * there is no area check and every address is selectable.
     */
    private ArrayList<LatLng> latlngList;//地址是否超出配送范围用

    private ArrayList<TraderbusScopeModel> traderbusScopeModelArrayList;

    /**
     * Receives requests from the adapter it is passed to. Each message may carry groupPosition and
     * childPosition in its data; Bundle.getInt returns 0 for a missing key, so a message without
     * them resolves to the first address.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data != null) {
                groupPosition = data.getInt("groupPosition");
                childPosition = data.getInt("childPosition");

            }//....提取Bundle中的数据
            // Guards against an empty list, where get(groupPosition) would throw; addressModelNN
            // then keeps its previous value.
            if (listModels.size() != 0) {
                addressModelNN = listModels.get(groupPosition).getData().get(childPosition);

            }
            switch (msg.what) {
                default:
                    break;

                // Edit opens the edit screen with the chosen address under request code 1, so
                // onActivityResult reloads the list when it returns RESULT_OK.
                case 0x1111:
                    //进入编辑任务
                {
                    //进入编辑界面，编辑地址
                    Intent intent = new Intent(getApplicationContext(), Activity_AddressEdit.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("model", addressModelNN);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
                case 0x1112:
                    //删除地址
                {
                    // Deletion needs the network; without it the message is dropped before any
                    // dialog is shown.
                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(Activity_AddressList.this);
                    builder.title("提示")
                            .content("确定要删除该地址吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Only a confirmed delete reaches the presenter, using the
                                    // token params plus the id of addressModelNN;
                                    // deleteAddressSuccess later removes the group at the
                                    // groupPosition captured by this message.
                                    mDialog.setContent("正在提交");
                                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                    params.put("userRecvAddressId", addressModelNN.getUserRecvAddressId() + "");
                                    mvpPresenter.deleteAddress(params);
                                }
                            })
                            .show();


                }
                break;
                // Empty state hides the list and shows the empty view; 0x1114 does the reverse.
                case 0x1113:
                    //显示空界面；

                {


                    //消失的界面
                    list.setVisibility(View.GONE);

                    //要显示的界面
                    btn_emptyimageView.setVisibility(View.VISIBLE);
                }

                break;

                case 0x1114:
                    //显示列表界面；

                {

                    //要显示的界面
                    list.setVisibility(View.VISIBLE);
                    //消失的界面
                    btn_emptyimageView.setVisibility(View.GONE);
                }

                break;
            }
        }
    };
    private int groupPosition;
    private int childPosition;
    private AddressModel addressModelNN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtil.setBarColor(this, getResources().getColor(R.color.white_normalColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);

        // Created before the extras are read so it is never null, even when no scope is passed;
        // getAddressSuccess relies on its size.
        latlngList = new ArrayList<>();
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            isSelForResult = bundles.getBoolean("isSelForResult");//是否为选择器


            // Each scope model supplies one LatLng vertex, in list order, of the polygon that
            // SpatialRelationUtil tests in getAddressSuccess.
            traderbusScopeModelArrayList=bundles.getParcelableArrayList("latlngList");//配送范围坐标

            if (traderbusScopeModelArrayList!=null){
                for (int i=0;i<traderbusScopeModelArrayList.size();i++){
                    latlngList.add(traderbusScopeModelArrayList.get(i).getLatLng());
                }
            }

        }
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();
        // The list and adapter must exist before getData, because the response callbacks fill
        // listModels and notify listAdapter.
        listModels = new ArrayList<>();
        listAdapter = new Adapter_AddressList(Activity_AddressList.this, listModels, handler);
        list.setAdapter(listAdapter);

        // The empty view starts hidden; only handler messages 0x1113 and 0x1114 switch between it
        // and the list.
        btn_emptyimageView.setVisibility(View.GONE);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        getData();
    }


    @Override
    protected ActivityAddressListPresenter createPresenter() {
        return new ActivityAddressListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared dialog so its window does not outlive the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    /**
     * With a polygon, addresses inside it are marked selectable and kept first, and those outside
     * are marked unselectable and placed after; without a polygon all are selectable. For example
     * A(in), B(out), C(in), D(out) become groups A, C, B, D, and only B carries the out-of-range
     * heading.
     */
    @Override
    public void getAddressSuccess(GroupModel<AddressModel> groupModel) {
        ArrayList<AddressModel> addressModelArrayList = new ArrayList<>();//配送范围内的地址，先显示

        ArrayList<AddressModel> addressModelArrayListNO = new ArrayList<>();//配送范围外的地址，后显示

        for (int i = 0; i < groupModel.getData().size(); i++) {
            AddressModel addressModel = groupModel.getData().get(i);

            if (latlngList.size() > 0) {

                if (SpatialRelationUtil.isPolygonContainsPoint(latlngList, addressModel.getLatLng())) {

                    addressModel.setCanSelect(true);
                    addressModelArrayList.add(addressModel);

                } else {

                    addressModel.setCanSelect(false);
                    addressModelArrayListNO.add(addressModel);

                }

            }else{

                addressModel.setCanSelect(true);
                addressModelArrayList.add(addressModel);

            }
        }
        // Cleared only after classification, so a reload replaces the groups rather than
        // appending; in-range groups always get an empty title.
        listModels.clear();
        for (int i = 0; i < addressModelArrayList.size(); i++) {
            GroupModel<AddressModel> groupModelX = new GroupModel<>();
            groupModelX.setTitle("");
            ArrayList<AddressModel> addressModelX = new ArrayList<>();
            addressModelX.add(addressModelArrayList.get(i));

            groupModelX.setData(addressModelX);

            listModels.add(groupModelX);
        }
        for (int i = 0; i < addressModelArrayListNO.size(); i++) {

            GroupModel<AddressModel> groupModelX = new GroupModel<>();
            // Only the first out-of-range group carries the heading, so it appears once above that
            // section.
            if (i == 0) {
                groupModelX.setTitle("以下地址超出配送范围");
            } else {
                groupModelX.setTitle("");
            }
            ArrayList<AddressModel> addressModelX = new ArrayList<>();
            addressModelX.add(addressModelArrayListNO.get(i));

            groupModelX.setData(addressModelX);

            listModels.add(groupModelX);
        }
        listAdapter.notifyDataSetChanged();
        // Every group is expanded so each single address is visible; onGroupClick keeps them from
        // collapsing.
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
    }

    @Override
    public void getAddressFail(int stateCode, String msg) {
        // A state code that MyApplication treats as logged out sends the user to the login screen;
        // any other failure only shows the message.
        if (MyApplication.isOutOfLine(stateCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(Activity_AddressList.this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void deleteAddressSuccess(JSONObject jsonObject) {
        // Removes the group recorded by the last handler message; this assumes groupPosition still
        // points at the deleted address.
        listModels.remove(groupPosition);
        // Moves the out-of-range heading when the removed group carried it. The group now at
        // groupPosition gets the title if it is out of range and is either first or follows an
        // in-range group. E.g. [A in, B out titled, C out] minus B gives [A, C], and C becomes
        // titled.
        if (groupPosition < listModels.size() && !listModels.get(groupPosition).getData().get(0).getCanSelect()
                && (groupPosition == 0 || listModels.get(groupPosition - 1).getData().get(0).getCanSelect())) {
            listModels.get(groupPosition).setTitle("以下地址超出配送范围");
        }
        listAdapter.notifyDataSetChanged();
        toastShow("地址删除成功！");

    }

    @Override
    public void deleteAddressFail(int stateCode, String msg) {
        // On a logged-out state code, logs in again with the stored auto-login params and repeats
        // the same delete for addressModelNN. If no such params exist nothing further happens, and
        // a failed auto-login sends the user to the login screen.
        if (MyApplication.isOutOfLine(stateCode)) {
            if (MyApplication.getInstance().getDefaultParamsAutoLogin() != null) {
                mvpPresenter.autoLogin(MyApplication.getInstance().getDefaultParamsAutoLogin(), new BasePresenter.AutoLoingReture() {
                    @Override
                    public void success(LoginModel loginModel) {
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("userRecvAddressId", addressModelNN.getUserRecvAddressId() + "");
                        mvpPresenter.deleteAddress(params);
                    }

                    @Override
                    public void fail() {
                        toastShow(getString(R.string.offline));
                        Intent intent = new Intent(mActivity, Activity_Login.class);
                        startActivity(intent);
                    }
                });
            }
        } else {
            toastShow(msg);
        }
    }

    /**
     * Returning true consumes the group click, so the expanded single-address groups cannot be
     * collapsed.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * In selection mode, a selectable address is returned to the caller under the key model with
     * RESULT_OK, and an out-of-range address only shows a toast. Outside selection mode a tap does
     * nothing here.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AddressModel addressModel = listModels.get(groupPosition).getData().get(childPosition);
        //筛选模式
        if (isSelForResult) {
            if (addressModel.getCanSelect()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("model", addressModel);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                toastShow("该地址超出配送范围，不可选");
            }

        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is used both for editing and for adding, so either successful return
        // reloads the whole list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_bar_left, R.id.layout_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.layout_add:
                startActivityForResult(new Intent(Activity_AddressList.this, Activity_AddressEdit.class), 1);
                break;

        }

    }

    /**
     * Loads addresses with the token params; results arrive in getAddressSuccess or
     * getAddressFail. Without a network it only shows a toast and leaves the list as it was.
     */
    private void getData() {

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        mDialog.setContent("正在加载");
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getAddress(params);
    }

}
