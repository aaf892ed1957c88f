/*
 * Displays the members of the AssingDetail passed in through newInstance and offers two actions:
 * closing the host activity or opening the order detail screen. onViewCreated reads the detail
 * from the arguments, fills a five-column grid with the users (leaders first) and keeps the detail
 * for the click handler, which needs its order id. ButterKnife binds the view fields in
 * onCreateView and clears them in onDestroyView, so those fields are only usable between the two
 * calls.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.v3.adapter.AssMemberAdapter;
import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.dao.AssingDetail;

import java.util.ArrayList;
import java.util.List;

public class AssInvitedFragment extends Fragment {

    @BindView(R.id.memberRv)
    RecyclerView memberRv;
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.orderDetailBtn)
    Button orderDetailBtn;
    Unbinder unbinder;

    private AssMemberAdapter assMemberAdapter;
    private AssingDetail assingDetail;

    /**
     * Stores the detail under the "assingDetail" key that onViewCreated reads back. The detail
     * must be non-null, because both onViewCreated and the order button dereference it.
     */
    public static AssInvitedFragment newInstance(AssingDetail assingDetail) {

        AssInvitedFragment fragment = new AssInvitedFragment();
        Bundle args = new Bundle();
        args.putParcelable("assingDetail",assingDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ass_invited,container,false);
        // The Unbinder is kept so onDestroyView can null the bound views and remove their click
        // listeners.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null if the fragment was created without newInstance, and this line
        // would then throw.
        assingDetail = getArguments().getParcelable("assingDetail");
        assMemberAdapter = new AssMemberAdapter();
        // Five member cells per row.
        memberRv.setLayoutManager(new GridLayoutManager(getContext(),5));
        memberRv.setAdapter(assMemberAdapter);
        assMemberAdapter.setNewData(getMembers(assingDetail));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, memberRv and both buttons are null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Moves every leader to the front and keeps the original order within leaders and within the
     * rest. For example, users [A, L, B] with L the leader give [L, A, B]. Throws if getUserList()
     * returns null.
     */
    private List<AssInfo.AssembleUserListBean> getMembers(AssingDetail assingDetail) {
        List<AssInfo.AssembleUserListBean> members = new ArrayList<>();
        List<AssInfo.AssembleUserListBean> assembleUserList = assingDetail.getUserList();
        List<AssInfo.AssembleUserListBean> assembleUserList1 = new ArrayList<>();
        for(int i=0;i<assembleUserList.size();i++) {
            if(assembleUserList.get(i).isIsLeader()) {
                members.add(assembleUserList.get(i));
            }else{
                assembleUserList1.add(assembleUserList.get(i));
            }
        }
        members.addAll(assembleUserList1);

        return members;
    }

    @OnClick({R.id.continueBtn, R.id.orderDetailBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continueBtn:
                getActivity().finish();
                break;
            case R.id.orderDetailBtn:
                Intent intent = new Intent(getActivity(),
                        Activity_BillDetail_TakeOut.class);
                Bundle bundle = new Bundle();
                // The order id travels as a long extra under "orderId".
                bundle.putLong("orderId",assingDetail.getOrderId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


}
