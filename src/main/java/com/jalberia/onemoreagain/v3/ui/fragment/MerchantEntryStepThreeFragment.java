/*
 * Shows the third step of merchant entry. It inflates the step layout, binds the step indicator
 * with ButterKnife and sets it to step 3. It releases the binding again when its view is
 * destroyed.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryStepView;

public class MerchantEntryStepThreeFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.stepView)
    MerchantEntryStepView stepView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchantentry_step3_fragment, container, false);
        // The binding has to be made before initView, which uses stepView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Makes the shared step indicator show this screen as step 3.
        stepView.setStepNum(3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field, as the view it pointed to is being destroyed.
        unbinder.unbind();
    }
}
