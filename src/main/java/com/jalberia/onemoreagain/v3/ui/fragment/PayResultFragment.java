/*
 * Shows the pay result screen from the pay_result_fragment layout and closes the host activity
 * when its finish button is pressed.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;

/**
 * 帮我下单最后一步: 支付成功页, 点击完成关闭宿主页面
 */
public class PayResultFragment extends Fragment {
    @BindView(R.id.finishBtn)
    Button finishBtn;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.pay_result_fragment, container, false);
        // Keeps the Unbinder so that onDestroyView can release the bound button when the view is
        // destroyed while the fragment itself lives on.
        unbinder = ButterKnife.bind(this, myView);
        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.finishBtn)
    public void onViewClicked() {
        // Finishes the whole host activity rather than only removing this fragment.
        getActivity().finish();
    }
}
