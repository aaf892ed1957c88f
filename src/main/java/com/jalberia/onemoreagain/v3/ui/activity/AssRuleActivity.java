/*
 * Shows the group-buy rules screen: onCreate inflates activity_ass_rule, binds the views, sets the
 * title text, and a tap on left_btn closes the activity.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;

public class AssRuleActivity extends V3BaseActivity {

    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ass_rule);
        // Binding must follow setContentView, otherwise the ids cannot be found in the view
        // hierarchy.
        ButterKnife.bind(this);
        title.setText("拼团规则");
    }


    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
