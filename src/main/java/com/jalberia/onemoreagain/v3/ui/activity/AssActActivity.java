/*
 * Screen that loads the group-buy detail for the assembleUserId passed in the launching Intent and
 * shows one of two fragments in the frame. onCreate reads the extras, gets the activity-scoped
 * AssembleViewModel, registers observers, and only then asks the ViewModel for the detail. When
 * the detail's count is zero AssInvitedFragment is shown; otherwise AssInvitingFragment is shown
 * with the merchant and user ids. Error messages from the ViewModel appear as toasts.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.dao.AssingDetail;
import com.jalberia.onemoreagain.v3.ui.fragment.AssInvitedFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.AssInvitingFragment;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;
import com.jalberia.onemoreagain.v3.viewmodel.AssembleViewModel;

public class AssActActivity extends V3BaseActivity {

    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.frame)
    FrameLayout frame;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Read from the "merchantId" extra; only passed on to AssInvitingFragment.
     */
    private long merchantId;
    private long assembleUserId;

    private AssembleViewModel assembleViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtil.setBarColor(this, ActivityCompat.getColor(this, R.color.white));
        setContentView(R.layout.activity_ass_act);
        ButterKnife.bind(this);
        // A missing extra falls back to 0, which is still sent to assemblingDetail.
        assembleUserId = getIntent().getLongExtra("assembleUserId", 0);
        merchantId = getIntent().getLongExtra("merchantId", 0);
        // Scoped to this activity, so the same ViewModel and its LiveData survive a configuration
        // change.
        assembleViewModel = ViewModelProviders.of(this).get(AssembleViewModel.class);
        initViewMode();
        initView();
        initData();
    }

    private void initViewMode() {
        assembleViewModel.mErrorMsg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                ToastUtil.toast(AssActActivity.this, s);
            }
        });
        assembleViewModel.assingDetail.observe(this, new Observer<AssingDetail>() {
            @Override
            public void onChanged(@Nullable AssingDetail assingDetail) {
                // A null detail leaves whatever fragment is already in the frame.
                if (assingDetail == null) {
                    return;
                }
                // A new transaction is started on every emission; replace removes the fragment
                // already in the frame, so repeated emissions swap the content instead of stacking
                // fragments.
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // Count 0 picks AssInvitedFragment with the detail alone; any other count picks
                // AssInvitingFragment, which also gets merchantId and assembleUserId.
                if (assingDetail.getCount() == 0) {
                    fragmentTransaction.replace(R.id.frame, AssInvitedFragment.newInstance(assingDetail));
                } else {
                    fragmentTransaction.replace(R.id.frame, AssInvitingFragment.newInstance(assingDetail, merchantId, assembleUserId));
                }
                fragmentTransaction.commit();
            }
        });
    }

    private void initView() {
        title.setText("拼团活动");
    }

    /**
     * Runs after the observers are registered, so the result is delivered to them once it is
     * posted.
     */
    private void initData() {
        assembleViewModel.assemblingDetail(assembleUserId);
    }

    /**
     * The title bar's left button closes the screen.
     */
    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
