/*
 * Shows a search box, a cloud of hot keywords fetched from the server and a cloud of past keywords
 * kept in the local tKeyHistory table. Typing and pressing Done, the right bar button and a tap on
 * either cloud all lead to doNext. doNext rejects an empty key, moves the key to the front of the
 * history, rewrites the table and starts SearchActivity. It passes along the key plus the
 * province, city and coordinates read from the launching intent. History is loaded only once
 * storage permission is held, either directly in onCreate or after the result for request code
 * 321. listModels is shared by the history adapter, its click listener and saveKeyToLocal, so its
 * order must match the order of the tags shown.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.search.SearchActivity;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyHistoryModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.base.BaseActivity;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_Search extends BaseActivity {
    /**
     * Checked before the history database is read; the same array is passed to the permission
     * request made in onCreate.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.btn_clear_key)
    ImageButton btnClearKey;
    @BindView(R.id.txt_key)
    EditText txtKey;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.flow_hot)
    TagFlowLayout hotFlowLayout;
    @BindView(R.id.flow_history)
    TagFlowLayout flowLayout;
    /**
     * Backs mHistoryAdapter, so tag position i is list index i; after saveKeyToLocal each item's
     * findex also equals its index.
     */
    private ArrayList<KeyHistoryModel> listModels;
    /**
     * Backs the hot-tag adapter and is emptied and refilled on each server response.
     */
    private ArrayList<String> listHotModels;
    TagAdapter mHotAdapter, mHistoryAdapter;
    LayoutInflater mLayoutInflater;
    /**
     * Copied from the launching extras and forwarded unchanged by doNext; without extras the
     * strings stay null and the coordinates stay 0.0.
     */
    private String province, city;
    private double lat, lng;
    @BindView(R.id.none_layout)
    TextView noneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
        btnBarLeft.setImageResource(R.drawable.svg_back);
        listModels = new ArrayList<>();
        listHotModels = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(this);

        // Built over the listModels instance itself, so clearing or filling that list and then
        // calling notifyDataChanged redraws the tags without a new adapter.
        mHistoryAdapter = new TagAdapter<KeyHistoryModel>(listModels) {
            @Override
            public View getView(FlowLayout parent, int position, KeyHistoryModel arrayList) {
                View view = mLayoutInflater.inflate(R.layout.search_sub_item, null);
                TextView txtTagName = view.findViewById(R.id.tv_attr_tag);
                txtTagName.setText(arrayList.getfSearchKey());
                return view;
            }
        };
        flowLayout.setAdapter(mHistoryAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes listModels directly because the adapter renders that list
                // in order.
                KeyHistoryModel model = listModels.get(position);
                doNext(model.getfSearchKey());
                return true;
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            province = bundle.getString("province");
            city = bundle.getString("city");
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
        }

        // With permission already held the history loads now; otherwise loading waits for
        // onRequestPermissionsResult.
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 321);
        } else {
            loadKeyHistory();
        }

        // The empty notice stays visible until hot tags arrive; only onNext hides it, so a failed
        // request leaves it showing.
        noneLayout.setVisibility(View.VISIBLE);
        ApiStores apiService = AppClient.retrofit().create(ApiStores.class);
        Observable<HttpResult<GroupModel<String>>> observable = apiService.getHotTag();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which lets onNext touch the views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResult<GroupModel<String>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                noneLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(HttpResult<GroupModel<String>> model) {
                listHotModels.clear();
                // The keywords sit in the data of the GroupModel wrapped by the HttpResult.
                listHotModels.addAll(model.getData().getData());
                noneLayout.setVisibility(View.GONE);

                // Each response builds a fresh adapter and click listener over listHotModels.
                mHotAdapter = new TagAdapter<String>(listHotModels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String arrayList) {
                        View view = mLayoutInflater.inflate(R.layout.search_sub_item, null);
                        TextView txtTagName = view.findViewById(R.id.tv_attr_tag);
                        txtTagName.setText(arrayList);
                        return view;
                    }
                };
                hotFlowLayout.setAdapter(mHotAdapter);
                hotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        String key = listHotModels.get(position);
                        doNext(key);
                        return true;
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_bar_right, R.id.btn_clear_key, R.id.btn_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                // Only the positive button clears anything; dismissing or pressing cancel leaves
                // the history as it is.
                new MaterialDialog.Builder(this).title("提示").content("确定要清空历史记录吗？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DBManager db = new DBManager(Activity_Search.this);
                        // The table rows and the in-memory list are both emptied, so the tags and
                        // the stored history stay the same.
                        db.execSQL("delete from tKeyHistory");
                        db.close();
                        listModels.clear();
                        mHistoryAdapter.notifyDataChanged();
                        toastShow("历史记录清理成功！");
                    }
                }).show();
                break;
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_bar_right:
                // The text is sent as typed; doNext rejects only the empty string, so a key of
                // spaces still goes through.
                doNext(txtKey.getText().toString());
                break;
            case R.id.btn_clear_key:
                txtKey.setText("");
                break;
        }
    }

    @OnTextChanged(value = R.id.txt_key, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtKeyTextChanged(CharSequence text, int start, int before, int count) {
        // The clear button is shown only while the box holds text.
        if (txtKey.getText().toString().equals("")) {
            btnClearKey.setVisibility(View.GONE);
        } else {
            if (btnClearKey.getVisibility() != View.VISIBLE)
                btnClearKey.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.txt_key)
    public void onFocusChange(View view, boolean b) {
        // On gaining focus the clear button appears only if text is present; on losing focus it is
        // hidden whatever the text.
        if (view.hasFocus()) {
            String content = ((TextView) view).getText().toString();
            if (!content.equals("") && view.getId() == R.id.txt_key) {
                btnClearKey.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getId() == R.id.txt_key)
                btnClearKey.setVisibility(View.GONE);
        }
    }

    @OnEditorAction(R.id.txt_key)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getId() == R.id.txt_key) {
            // Only the Done action starts a search; returning false leaves the event unconsumed
            // for the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doNext(txtKey.getText().toString());
            }
        }
        return false;
    }

    private void loadKeyHistory() {
        DBManager db = new DBManager(this);
        // Ordering by findex puts the most recent key at position 0, matching the order
        // saveKeyToLocal writes.
        Cursor c = db.sqlQuery("Select findex,fSearchKey from tKeyHistory order by findex");
        listModels.clear();
        // A null cursor or an empty table leaves the list empty, and the adapter is still notified
        // below.
        if (c != null && c.moveToFirst()) {
            do {
                KeyHistoryModel _Model = new KeyHistoryModel(c);
                listModels.add(_Model);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        db.close();
        mHistoryAdapter.notifyDataChanged();
    }

    private void doNext(String key) {
        DeviceUtil.hideKeyboard(txtKey);
        // An empty key stops here, before the history is touched or a new screen starts.
        if (key.isEmpty()) {
            toastShow("请输入搜索关键字");
            return;
        }
        // The key is recorded before SearchActivity is launched.
        saveKeyToLocal(key);

        Intent intent = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", key);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Moves the key to the front of the history. For history [a, b, c] and key b, b is removed at
     * index 1 giving [a, c], then inserted first giving [b, a, c] with findex 0, 1, 2. Only the
     * first matching entry is removed.
     */
    private void saveKeyToLocal(String key) {
        for (int i = 0; i < listModels.size(); i++) {
            KeyHistoryModel item = listModels.get(i);
            if (item.getfSearchKey().equals(key)) {
                listModels.remove(i);
                break;
            }
        }
        KeyHistoryModel _Model = new KeyHistoryModel(key);
        listModels.add(0, _Model);
        // Renumbering after the insert keeps each findex equal to its position, which
        // loadKeyHistory relies on when it sorts.
        for (int i = 0; i < listModels.size(); i++) {
            KeyHistoryModel item = listModels.get(i);
            item.setFindex(i);
        }
        KeyHistoryModel item = null;
        mHistoryAdapter.notifyDataChanged();
        DBManager db = new DBManager(this);
        List<String> listSql = new ArrayList<>();
        // The whole table is rebuilt: a delete of all rows followed by one insert per list item.
        // All the statements go to execSQLByTran together.
        listSql.add("delete from tKeyHistory");
        for (int i = 0; i < listModels.size(); i++) {
            item = listModels.get(i);
            // single quotes are doubled so the key stays a valid SQL string literal
            String sql = "insert into tKeyHistory(findex,fSearchKey)values(" + item.getFindex() + ",'" + item.getfSearchKey().replace("'", "''") + "')";
            listSql.add(sql);
        }
        db.execSQLByTran(listSql);
        db.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 321 matches the request made in onCreate; the check uses the permissions array handed
        // back here rather than the field.
        if (requestCode == 321) {
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                loadKeyHistory();
            } else {
                toastShow("无法获取读写储存卡权限，历史搜索关键加载失败");
            }
        }
    }
}
