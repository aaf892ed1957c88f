/*
 * Shows a tabbed pager of four MyAssFragment pages, one for each entry in tabTitles, with a back
 * button that closes the activity. initView creates the fragments, sets the adapter, links the
 * TabLayout to the pager and then overwrites each tab's text from tabTitles.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.ui.fragment.MyAssFragment;
import com.jalberia.onemoreagain.v3.utils.TabUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团
 */
public class MyAssActivity extends V3BaseActivity {
    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.myAssVp)
    ViewPager myAssVp;

    /**
     * Must keep the same length and order as the fragments added in initView, since getTabAt
     * returns null past the last tab.
     */
    private String[] tabTitles = {"全部", "拼团中", "拼团成功", "拼团失败"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar colour before the layout is inflated.
        UiUtil.setBarColor(this, ActivityCompat.getColor(this,R.color.white));
        setContentView(R.layout.activity_my_ass);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("我的拼团");
        // The arguments -1, 0, 1 and 2 pair with the titles at the same positions in tabTitles.
        fragments.add(MyAssFragment.newInstance(-1));
        fragments.add(MyAssFragment.newInstance(0));
        fragments.add(MyAssFragment.newInstance(1));
        fragments.add(MyAssFragment.newInstance(2));
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager());
        myAssVp.setAdapter(vpAdapter);
        // A limit of 3 with four pages keeps every page alive, so switching tabs does not rebuild
        // any of them.
        myAssVp.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(myAssVp);
        // Needed because the adapter has no getPageTitle, so the tabs created by
        // setupWithViewPager carry no text.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        TabUtil.setIndicator(MyAssActivity.this, tabLayout, 18, 18);
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the prebuilt fragments list by position, so the page count always equals the list
     * size.
     */
    public class VPAdapter extends FragmentPagerAdapter {
        VPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
