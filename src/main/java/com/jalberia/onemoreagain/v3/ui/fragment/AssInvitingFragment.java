/*
 * Shows a group that is still filling: a member grid padded with empty slots, a count, a live
 * countdown to the detail's end date, and a share sheet for inviting others. newInstance puts the
 * detail, merchant id and assemble user id into the arguments, and onViewCreated reads them back,
 * fills the grid and starts a one-second RxJava interval that drives setCountTime on the main
 * thread. When the end time passes, setCountTime stops the timer, shows a toast and finishes the
 * host activity. The invite button opens a bottom sheet, built lazily, whose three entries pass
 * the merchant and assemble user ids to ShareUtil. onDestroyView disposes the timer and dismisses
 * the sheet before unbinding, because both touch the bound views.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.feature.main.adapter.AppShareAdapter;
import com.jalberia.onemoreagain.feature.main.model.ShareModel;
import com.jalberia.onemoreagain.v3.adapter.AssMemberAdapter;
import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.dao.AssingDetail;
import com.jalberia.onemoreagain.v3.utils.ShareUtil;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssInvitingFragment extends Fragment {

    @BindView(R.id.peopleNum)
    TextView peopleNum;

    @BindView(R.id.hourTv)
    TextView hourTv;
    @BindView(R.id.minTv)
    TextView minTv;
    @BindView(R.id.secTv)
    TextView secTv;

    @BindView(R.id.memberRv)
    RecyclerView memberRv;
    @BindView(R.id.inviteBtn)
    Button inviteBtn;
    @BindView(R.id.orderDetailBtn)
    Button orderDetailBtn;
    Unbinder unbinder;

    private AssMemberAdapter assMemberAdapter;
    private AssingDetail assingDetail;
    /**
     * Countdown target parsed in onViewCreated; while it is null, setCountTime does nothing.
     */
    private Date endTime;
    /**
     * Countdown subscription; it is disposed either when the end time passes or in onDestroyView.
     */
    private Disposable disposable;
    private long merchantId;
    private long assembleUserId;

    /**
     * The three values go into the arguments under the keys that onViewCreated reads; the detail
     * must be non-null.
     */
    public static AssInvitingFragment newInstance(AssingDetail assingDetail, long merchantId, long assembleUserId) {

        AssInvitingFragment fragment = new AssInvitingFragment();
        Bundle args = new Bundle();
        args.putParcelable("assingDetail",assingDetail);
        args.putLong("merchantId",merchantId);
        args.putLong("assembleUserId",assembleUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ass_inviting,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        assingDetail = getArguments().getParcelable("assingDetail");
        merchantId = getArguments().getLong("merchantId");
        assembleUserId = getArguments().getLong("assembleUserId");
        assMemberAdapter = new AssMemberAdapter();
        memberRv.setLayoutManager(new GridLayoutManager(getContext(),5));
        memberRv.setAdapter(assMemberAdapter);
        assMemberAdapter.setNewData(getMembers(assingDetail));

        // The invite button is visible only when the detail's share flag is set.
        if(assingDetail.isShare()) {
            inviteBtn.setVisibility(View.VISIBLE);
        }else{
            inviteBtn.setVisibility(View.GONE);
        }
        // Shows getCount(), the same number getMembers uses to append empty slots.
        peopleNum.setText(String.valueOf(assingDetail.getCount()));

        endTime = StringUtil.formatDate3(assingDetail.getEndDate());
        // The first tick arrives after one second, so the time fields keep their layout text until
        // then. observeOn delivers ticks on the main thread because setCountTime writes TextViews.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setCountTime();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is disposed before unbinding so that no tick runs against the nulled time
        // fields.
        if(disposable!=null&&!disposable.isDisposed()) {
            disposable.dispose();
        }
        // The sheet is dismissed so it does not stay on screen without a view. Nulling it makes
        // customizedShare rebuild it for the next view.
        if(bottomSheetDialog!=null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.inviteBtn, R.id.orderDetailBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteBtn:
                customizedShare();
                break;
            case R.id.orderDetailBtn:
                Intent intent = new Intent(getActivity(),
                        Activity_BillDetail_TakeOut.class);
                Bundle bundle = new Bundle();
                bundle.putLong("orderId",assingDetail.getOrderId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Applies the same leader-first ordering as the invited screen, then appends getCount() null
     * entries as empty slots. For example, users [A, L] with L the leader and a count of 3 give
     * [L, A, null, null, null], so the adapter receives null items.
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
        for(int i=0;i<assingDetail.getCount();i++) {
           members.add(null);
        }
        return members;
    }

    @SuppressLint("SetTextI18n")
    private void setCountTime() {
        // Without a parsed end time, the fields keep whatever they show.
        if(endTime==null) {
            return;
        }
        Date now = Calendar.getInstance().getTime();
        // Once the end time has passed, the fields are zeroed and the timer is stopped so this
        // branch runs only once before the activity finishes.
        if(now.after(endTime)) {
            hourTv.setText("00");
            minTv.setText("00");
            secTv.setText("00");
            if(disposable!=null&&!disposable.isDisposed()) {
                disposable.dispose();
            }
            ToastUtil.toast(getContext(),"该活动已结束");
            getActivity().finish();
        }else{
            // Splits the remaining milliseconds by truncating division. For example, 3,725,900 ms
            // gives 3725 s, then hour 1, leaving 125 s, then min 2, leaving sec 5, displayed as
            // 01, 02, 05. Hours are not wrapped at 24, so 30 hours shows "30".
            long diff = endTime.getTime() - now.getTime();
            long second = diff / 1000;

            int hour = (int) (second / 3600);
            second = second - hour * 60 * 60;
            int min = (int) (second / 60);
            second = second - min * 60;
            int sec = (int) second;

            // Values below 10 get a leading zero; larger values are shown as they are.
            hourTv.setText(String.valueOf((hour < 10 ? ("0" + hour) : hour)));
            minTv.setText(String.valueOf((min < 10 ? ("0" + min) : min)));
            secTv.setText(String.valueOf((sec < 10 ? ("0" + sec) : sec)));
        }


    }

    /**
     * Created on the first invite click and nulled in onDestroyView.
     */
    BottomSheetDialog bottomSheetDialog;
    //自定义分享，应用列表
    public ArrayList<ShareModel> appList = new ArrayList<>();

    /**
     * resArray and nameArray are read in parallel by index 0 to 2 in initBottomDialog, and the
     * click listener's positions follow the same order, so all three must stay aligned.
     */
    public int[] resArray = new int[]{R.mipmap.weixin, R.mipmap.qq, R.mipmap.peng_you_quan};
    public String[] nameArray = new String[]{"微信", "QQ", "朋友圈"};

    //弹出自定义分享
    public void customizedShare() {

        // The content view is set before initBottomDialog, because that method looks up rv_appList
        // inside it; later clicks reuse the same dialog.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext());
            bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet);
            initBottomDialog();
        }
        bottomSheetDialog.show();
    }

    private void initBottomDialog() {
        // Clearing first prevents duplicate entries when the sheet is rebuilt after a new view.
        appList.clear();
        for (int i = 0; i < 3; i++) {
            ShareModel appInfo = new ShareModel(
                    nameArray[i],
                    getResources().getDrawable(resArray[i]));
            appList.add(appInfo);
        }

        RecyclerView rv_appList;

        //设置列表
        AppShareAdapter appShareAdapter = new AppShareAdapter(getContext(), appList);
        appShareAdapter.setClickListener(new AppShareAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Position 0 and position 2 both call shareAssToWX, with 0 and 1 as the first
                // argument respectively; position 1 calls onClickAssShare. Position 0 passes the
                // context, while the others pass the activity.
                if(position==0) {
                    ShareUtil.shareAssToWX(0,getContext(),merchantId,assembleUserId);
                }else if(position==1) {
                    ShareUtil.onClickAssShare(getActivity(),merchantId,assembleUserId);
                }else{
                    ShareUtil.shareAssToWX(1,getActivity(),merchantId,assembleUserId);
                }
            }
        });
        rv_appList = (RecyclerView) bottomSheetDialog.findViewById(R.id.rv_appList);
        // If the sheet layout has no rv_appList, the dialog opens without the list.
        if (rv_appList != null) {
            // Four columns, so the three entries fit in one row.
            rv_appList.setLayoutManager(new GridLayoutManager(getContext(),
                    4));
            rv_appList.setAdapter(appShareAdapter);
        }
    }


}
