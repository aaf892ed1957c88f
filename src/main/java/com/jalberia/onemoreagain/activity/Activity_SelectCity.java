/*
 * Builds a flat list of every city of every province returned by DataHelper.getAddress and shows
 * it through Adapter_KeyValue. Tapping a row returns that city's name to the caller, and the back
 * button cancels. onCreate fills listModels and onListItemClick indexes it by the tapped position,
 * so the adapter rows and listModels must keep the same order.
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

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.base.BaseActivity;
import com.jalberia.onemoreagain.v3.entity.AddressBean;
import com.jalberia.onemoreagain.v3.utils.DataHelper;

import java.util.ArrayList;

/**
 * 选择城市：列出 assets/address.json 里所有省的市（市名在左，省名在右），
 * 点一行返回 RESULT_OK，extra "data" 为市名。
 */
public class Activity_SelectCity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.list)
    ListView list;

    /**
     * Filled once in onCreate, in province order and then city order; row i of the ListView is
     * listModels.get(i).
     */
    private ArrayList<KeyValueModel> listModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the sub-area layout, whose title, btn_bar_left and list ids match the annotated
        // fields above.
        setContentView(R.layout.activity_selectarea_sub);
        title.setText("选择城市");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        listModels = new ArrayList<>();
        // For example, two provinces with 3 and 2 cities give 5 rows, and the first three rows
        // belong to the first province.
        for (AddressBean province : DataHelper.getAddress(this)) {
            for (AddressBean.CityChildsBean city : province.getChilds()) {
                KeyValueModel model = new KeyValueModel(city.getName(), province.getName());
                model.setShowRight(false);
                listModels.add(model);
            }
        }
        list.setAdapter(new Adapter_KeyValue(this, listModels));
    }

    @OnClick({R.id.btn_bar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                // A cancel sets no Intent, so the caller receives RESULT_CANCELED with null data.
                this.setResult(RESULT_CANCELED);
                this.finish();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int i) {
        Intent intent = new Intent();
        // The key is the city name; the province shown beside it is not returned.
        intent.putExtra("data", listModels.get(i).getKey());
        setResult(RESULT_OK, intent);
        this.finish();
    }
}
