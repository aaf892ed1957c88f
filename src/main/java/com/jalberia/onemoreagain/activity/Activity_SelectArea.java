/*
 * Runs a three-level province, city and district picker whose three list rows sit at fixed
 * positions 0, 1 and 2. Tapping a row opens Activity_SelectArea_Sub for that level, passing the id
 * of the level above as parentId. The returned id is stored in the row's tag and the returned name
 * in its value. Picking a higher level clears every level below it. Confirm returns the three
 * names with RESULT_OK only when all three tags are filled; back returns RESULT_CANCELED.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import java.util.ArrayList;

public class Activity_SelectArea extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.list)
    ListView list;

    private ArrayList<KeyValueModel> listModels;
    private Adapter_KeyValue listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectarea);
        ButterKnife.bind(this);
        title.setText("选择区域");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        listModels = new ArrayList<>();
        listAdapter = new Adapter_KeyValue(this, listModels);
        list.setAdapter(listAdapter);
        // Row order matters: every other method reaches the rows by index 0, 1 and 2. An empty tag
        // means that level is not chosen yet.
        listModels.add(new KeyValueModel("选择省", ""));
        listModels.add(new KeyValueModel("选择市", ""));
        listModels.add(new KeyValueModel("选择区", ""));
        listAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                this.setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.btn_ok:
                // The checks run top-down, so only the first missing level is reported, even if
                // several are empty.
                if (listModels.get(0).getTag().isEmpty()) {
                    toastShow("请选择省");
                } else if (listModels.get(1).getTag().isEmpty()) {
                    toastShow("请选择市");
                } else if (listModels.get(2).getTag().isEmpty()) {
                    toastShow("请选择区");
                } else {
                    Bundle bundle = new Bundle();
                    // The result carries the chosen names from getValue, not the ids kept in the
                    // tags.
                    bundle.putString("province", listModels.get(0).getValue());
                    bundle.putString("city", listModels.get(1).getValue());
                    bundle.putString("area", listModels.get(2).getValue());
                    Intent temp = new Intent();
                    temp.putExtras(bundle);
                    setResult(RESULT_OK, temp);
                    this.finish();
                }
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int i) {
        Intent intent;
        KeyValueModel model;
        Bundle bundle;
        // i is the tapped list position. Positions 0, 1 and 2 start the picker with request codes
        // 1, 2 and 3, which onActivityResult uses to find the row to fill.
        switch (i) {
            case 0:
                //省
                intent = new Intent(Activity_SelectArea.this, Activity_SelectArea_Sub.class);
                bundle = new Bundle();
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case 1:
                //市
                model = listModels.get(0);
                // The city list is fetched under the province id, so a city cannot be picked until
                // row 0 has a tag.
                if (model.getTag().isEmpty()) {
                    toastShow("请先选择省");
                } else {
                    intent = new Intent(Activity_SelectArea.this, Activity_SelectArea_Sub.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("parentId", model.getTag());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
                break;
            case 2:
                //区
                model = listModels.get(1);
                // Likewise, the district list needs the chosen city's id as its parent.
                if (model.getTag().isEmpty()) {
                    toastShow("请先选择市");
                } else {
                    intent = new Intent(Activity_SelectArea.this, Activity_SelectArea_Sub.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("parentId", model.getTag());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves all rows as they were.
        if (resultCode == RESULT_OK) {
            Bundle bundle;
            switch (requestCode) {
                case 1:
                    bundle = data.getExtras();
                    if (bundle != null) {
                        listModels.get(0).setTag(bundle.getString("id"));
                        listModels.get(0).setValue(bundle.getString("value"));
                        // A new province makes any earlier city and district invalid, so both are
                        // reset. For example, changing the province after a full selection empties
                        // rows 1 and 2, and confirm then asks for the city.
                        listModels.get(1).setTag("");
                        listModels.get(1).setValue("");
                        listModels.get(2).setTag("");
                        listModels.get(2).setValue("");
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    bundle = data.getExtras();
                    if (bundle != null) {
                        listModels.get(1).setTag(bundle.getString("id"));
                        listModels.get(1).setValue(bundle.getString("value"));
                        // A new city clears only the district; the province stays.
                        listModels.get(2).setTag("");
                        listModels.get(2).setValue("");
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    bundle = data.getExtras();
                    if (bundle != null) {
                        listModels.get(2).setTag(bundle.getString("id"));
                        listModels.get(2).setValue(bundle.getString("value"));
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
        // The superclass is called for every result, including cancelled ones and unknown request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
