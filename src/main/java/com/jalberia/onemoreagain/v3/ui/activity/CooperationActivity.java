/*
 * Hosts two tabs that share one frame: a city agent page and a three-step merchant entry flow. Tab
 * taps and EventBus Trigger events swap the fragment in R.id.frame through replaceFragment; step
 * one finishing shows step two, and step two finishing submits infoMap through
 * MerchantEntryViewModel. infoMap collects the maps emitted by the view model's getBaseMsg
 * LiveData, and a true value from getEntrySuc shows step three. The activity is registered with
 * EventBus in onCreate and unregistered in onDestroy.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.fragment.CityAgentFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.MerchantEntryStepOneFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.MerchantEntryStepThreeFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.MerchantEntryStepTwoFragment;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.jalberia.onemoreagain.v3.viewmodel.MerchantEntryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CooperationActivity extends V3BaseActivity {
    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Each switch begins a new transaction from the fragment manager and stores it here.
     */
    private FragmentTransaction fragmentTransaction;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Order matters: index 0 maps to CityAgentFragment and index 1 to MerchantEntryStepOneFragment
     * in onTabSelect.
     */
    private String[] tabTitle = {"城市代理", "商家入驻"};
    /**
     * Scoped to this activity by ViewModelProviders.of(this), so the same instance survives
     * configuration changes.
     */
    private MerchantEntryViewModel merchantEntryViewModel;
    /**
     * Merged with putAll, so entries build up across emissions and a later value for the same key
     * overwrites the earlier one.
     */
    private Map<String, String> infoMap = new HashMap<>();
    /**
     * Last selected tab index; set to 1 on restore when the restored fragment is not the city
     * agent one.
     */
    private int selectPosition;

    /**
     * ThreadMode.MAIN delivers on the UI thread, where the fragment transaction and progress
     * dialog calls must run; tags other than the two checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrigger(Trigger trigger) {
        if (trigger.getTag() == Trigger.MERCHANT_ENTRY_STEP_ONE_FINISH) {
            replaceFragment(new MerchantEntryStepTwoFragment(), "MerchantEntryStepTwoFragment");
        } else if (trigger.getTag() == Trigger.MERCHANT_ENTRY_STEP_TWO_FINISH) {
            Log.d(infoMap);
            // Progress is dismissed by the getErrorMsg or getEntrySuc observer when the request
            // ends.
            showProgress();
            merchantEntryViewModel.merchantEntry(infoMap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before EventBus registration, so getTrigger never sees a null view model.
        merchantEntryViewModel = ViewModelProviders.of(this).get(MerchantEntryViewModel.class);
        setContentView(R.layout.activity_cooperation);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        UiUtil.setBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
    }

    private void initData() {
        // Observing with the activity as lifecycle owner removes the observer on destroy; null
        // maps are skipped.
        merchantEntryViewModel.getBaseMsg().observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> map) {
                if(map!=null){
                    infoMap.putAll(map);
                    Log.d(map);
                }
            }
        });
        merchantEntryViewModel.getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                // Any error message is shown and progress is dismissed, even if none was showing.
                toast(msg);
                dismissProgress();
            }
        });
        merchantEntryViewModel.getEntrySuc().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuc) {
                // A null value is ignored and leaves progress showing; false only dismisses
                // progress and stays on step two.
                if(isSuc!=null){
                    if(isSuc){
                        replaceFragment(new MerchantEntryStepThreeFragment(), "MerchantEntryStepThreeFragment");
                    }
                    dismissProgress();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        title.setText("商务合作");
        CityAgentFragment cityAgentFragment = new CityAgentFragment();
        // On a fresh start the frame is empty, so the first fragment is added. After recreation the
        // restored fragment is kept. Later switches replace it.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame);
        if (current == null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame, cityAgentFragment, "CityAgentFragment");
            fragmentTransaction.commit();
        }


        mTabEntities = new ArrayList<>();
        for (String title : tabTitle) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // setCurrentTab runs before the listener is set, so restoring the highlight does not
        // replace the restored fragment.
        if (current != null && !(current instanceof CityAgentFragment)) {
            selectPosition = 1;
            tabLayout.setCurrentTab(1);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPosition = position;
                if (position == 0) {
                    replaceFragment(new CityAgentFragment(), "CityAgentFragment");
                } else {
                    replaceFragment(new MerchantEntryStepOneFragment(), "MerchantEntryStepOneFragment");
                }
            }

            // Tapping the current tab does nothing, so the merchant flow stays on its current
            // step.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * replace removes the fragment currently in the frame and nothing is added to the back stack,
     * so switching tabs and back restarts merchant entry at step one, and Back closes the activity
     * instead of returning to a previous step.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment, tag);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
