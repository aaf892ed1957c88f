/*
 * Lets a merchant launch a time-limited group buy: it fetches the merchant's group-buy
 * configuration through AssembleViewModel, then shows the allowed activity window, the discount
 * rules and a maximum duration. The user picks an end time, a rule and a sharing choice, and these
 * are collected in requestMap. The start is fixed at the moment the activity object is created.
 * Pressing release sends requestMap to createAssemble, and the assembleCreate observer forwards
 * the result, with the goods passed in, to the bill confirmation screen. The end-time picker and
 * the release checks depend on the detail observer having run first, because it sets endDate,
 * startStr and aging.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_BillConfirm;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.dao.AssembleDetail;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.viewmodel.AssembleViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartAgingActivity extends V3BaseActivity {

    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.discountSp)
    Spinner discountSp;
    @BindView(R.id.shareYes)
    RadioButton shareYes;
    @BindView(R.id.shareNo)
    RadioButton shareNo;
    @BindView(R.id.shareRg)
    RadioGroup shareRg;
    @BindView(R.id.releaseBtn)
    Button releaseBtn;
    @BindView(R.id.actTime)
    TextView actTime;
    @BindView(R.id.warnTv)
    TextView warnTv;
    @BindView(R.id.warnLabel)
    TextView warnLabel;

    /**
     * Selected goods received from the caller, passed unchanged to the confirmation screen.
     */
    private ArrayList<GoodsSelEntity> listSelModels = new ArrayList<>();
    private long merchantId;
    private ArrayAdapter<String> typeAdapter;
    private AssembleViewModel assembleViewModel;
    private ArrayList<GroupModel<GoodsModel>> allgoods;
    private List<AssembleDetail.RuleListBean> ruleListBeans;
    /**
     * Captured once when the activity object is created and never reassigned, so the activity
     * always starts "now"; it is the picker's lower bound and the source of the startDate request
     * value.
     */
    private Date startDate = Calendar.getInstance().getTime();
    /**
     * Latest allowed end, parsed from the detail's end date; it stays null until the detail
     * arrives, which the end-time click checks.
     */
    private Date endDate;
    /**
     * startStr is set by the detail observer and endStr by the picker; both are later parsed back
     * with formatDate4 for comparisons.
     */
    private String startStr;
    private String endStr;
    /**
     * Maximum activity length in minutes from the detail; it is 0 until the detail arrives.
     */
    private int aging = 0;

    /**
     * Request parameters accumulated across callbacks and sent as one map; a later put with the
     * same key replaces the earlier value.
     */
    private Map<String, String> requestMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtil.setBarColor(this, ActivityCompat.getColor(this, R.color.white));
        setContentView(R.layout.activity_start_aging);
        ButterKnife.bind(this);
        // These extras are forwarded untouched to the confirmation screen; merchantId falls back
        // to 0 when the extra is absent.
        listSelModels = getIntent().getParcelableArrayListExtra("goodsModels");
        merchantId = getIntent().getLongExtra("merchantId", 0);
        allgoods = (ArrayList<GroupModel<GoodsModel>>) getIntent().getSerializableExtra("allgoods");
        assembleViewModel = ViewModelProviders.of(this).get(AssembleViewModel.class);
        requestMap.put("merchantId", String.valueOf(merchantId));
        // The detail observer fills typeAdapter, which initView creates, so initView must run
        // before initData requests the detail.
        initViewModel();
        initView();
        initData();

    }




    private void initViewModel() {

        assembleViewModel.mErrorMsg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                toast(msg);
            }
        });

        assembleViewModel.assembleDetail.observe(this, new Observer<AssembleDetail>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onChanged(@Nullable AssembleDetail assembleDetail) {
                // A null detail is ignored, leaving fields and the request map as they were.
                if (assembleDetail == null) return;
                aging = assembleDetail.getAging();
                warnTv.setText(String.format("不可超过%s分钟！", assembleDetail.getAging()));
                actTime.setText(assembleDetail.getStartDate()+"至"+assembleDetail.getEndDate());
                // endDate bounds both the picker's range and the times onTimeSelect accepts.
                endDate = StringUtil.formatDate7(assembleDetail.getEndDate());
                // The adapter is refilled in the same order as ruleListBeans, so a spinner
                // position indexes the matching rule. For example, with rules for 3 and 5 people,
                // position 1 maps to the 5-person rule's id.
                typeAdapter.clear();
                ruleListBeans = assembleDetail.getRuleList();
                for (AssembleDetail.RuleListBean rl : assembleDetail.getRuleList()) {
                    typeAdapter.add(rl.getCount() +"人成团享受"+StringUtil.formatPrice(rl.getDiscount()) + "%折扣");
                }
                typeAdapter.notifyDataSetChanged();
                // The start is stored in two formats: formatDate6 for the request, and formatDate
                // for display and later parsing.
                requestMap.put("startDate", StringUtil.formatDate6(startDate));
                startStr = StringUtil.formatDate(startDate);
                startTime.setText(startStr);
                requestMap.put("assembleId", String.valueOf(assembleDetail.getAssembleId()));
                requestMap.put("assembleResId", String.valueOf(assembleDetail.getAssembleResId()));
                requestMap.put("assembleName", assembleDetail.getAssembleName());
                // Sharing defaults to true until the radio group reports a change.
                requestMap.put("isShared", String.valueOf(true));
                // The first rule is the default; the spinner listener overwrites it when a
                // selection is reported. An empty rule list leaves no rule id in the map.
                if (assembleDetail.getRuleList().size() > 0)
                    requestMap.put("assembleRuleId", String.valueOf(assembleDetail.getRuleList().get(0).getAssembleRuleId()));
            }
        });

        assembleViewModel.assembleCreate.observe(this, new Observer<AssembleCreate>() {
            @Override
            public void onChanged(@Nullable AssembleCreate assembleCreate) {
                // On success, finish() removes this screen so back does not return to it; a null
                // result only shows a toast.
                if (assembleCreate != null) {
                    Intent intent = new Intent(StartAgingActivity.this, Activity_BillConfirm.class);
                    intent.putExtra("assembleCreate", assembleCreate);
                    intent.putParcelableArrayListExtra("goodsModels", listSelModels);
                    intent.putExtra("allgoods", allgoods);
                    intent.putExtra("merchantId", merchantId);
                    startActivity(intent);
                    finish();
                } else {
                    toast("无法获取拼团数据");
                }
            }
        });
    }

    private void initView() {
        title.setText("发起时效拼团");
        typeAdapter = new ArrayAdapter<>(this, R.layout.spinner_select_item);
        typeAdapter.setDropDownViewResource(R.layout.spinner_drop_item);
        discountSp.setDropDownVerticalOffset(discountSp.getHeight() + 100);
        discountSp.setAdapter(typeAdapter);
        discountSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes ruleListBeans, which the detail observer keeps in the same
                // order as the adapter.
                requestMap.put("assembleRuleId", String.valueOf(ruleListBeans.get(position).getAssembleRuleId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        shareRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than shareYes counts as not shared.
                if (checkedId == R.id.shareYes) {
                    requestMap.put("isShared", String.valueOf(true));
                } else {
                    requestMap.put("isShared", String.valueOf(false));

                }
            }
        });

    }


    private void initData() {
        // Only starts the fetch; results arrive through the observers registered in initViewModel.
        assembleViewModel.assembleDetail(merchantId);
    }


    @OnClick({R.id.left_btn, R.id.startTime, R.id.endTime, R.id.releaseBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // The start is fixed at creation, so this click does nothing.
            case R.id.startTime:
                break;
            case R.id.endTime:

                // Both bounds must exist before a picker can be built; endDate stays null until
                // the detail has loaded.
                if (startDate == null || endDate == null) {
                    toast("无法获取活动时间");
                    return;
                }

                if (startStr == null) {
                    toast("请选择开始时间");
                    return;
                }
                Calendar startDay = Calendar.getInstance();
                Calendar endDay = Calendar.getInstance();
                Calendar selectedDay = Calendar.getInstance();
                startDay.setTime(startDate);
                endDay.setTime(endDate);
                // The picker opens at the previous end choice, or at the start time if no end has
                // been picked yet.
                if (endStr == null) {
                    selectedDay.setTime(StringUtil.formatDate4(startStr));
                } else {
                    selectedDay.setTime(StringUtil.formatDate4(endStr));
                }
                createPickerView(new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar currentDay = Calendar.getInstance();
                        currentDay.setTime(date);
                        // The picker has no seconds column, so seconds are zeroed and comparisons
                        // work in whole minutes.
                        currentDay.set(Calendar.SECOND, 0);
                        // A time before the start or after endDate is rejected; a time exactly at
                        // either bound is accepted.
                        if (currentDay.getTime().before(StringUtil.formatDate4(startStr)) || currentDay.getTime().after(endDate)) {
                            toast("请选择正确的时间段");
                        } else {
                            endStr = StringUtil.formatDate(currentDay.getTime());
                            endTime.setText(endStr);
                            // The duration check reruns on every accepted end, so picking a
                            // shorter end clears an earlier error.
                            checkTime(startStr, endStr);
                            // The endDate key is set only after a valid pick; the release branch
                            // checks that it is present.
                            requestMap.put("endDate", StringUtil.formatDate5(endStr));
                        }

                    }
                }).setRangDate(startDay, endDay).setDate(selectedDay)).show();
                break;
            case R.id.releaseBtn:
                // The duration error is checked before the presence of the two dates, so an
                // overlong range reports that first.
                if(errorTime){
                    toast(String.format("活动时间不可超过%s分钟", aging));
                }else if(!requestMap.containsKey("startDate")){
                    toast("请选择活动开始时间");
                }else if(!requestMap.containsKey("endDate")){
                    toast("请选择活动结束时间");
                }else {
                    assembleViewModel.createAssemble(requestMap);
                }

                break;
        }
    }


    /**
     * Written only by showWarn via checkTime; when true, release is blocked.
     */
    private boolean errorTime = false;

    /**
     * Both strings are parsed with formatDate4 and their difference in milliseconds is compared
     * with aging minutes. Example: aging 30 gives a limit of 1,800,000 ms, and 10:00 to 10:45
     * gives 2,700,000, so the flag turns on. A duration exactly equal to the limit is allowed.
     */
    private void checkTime(String startTime, String endTime) {
        long s = StringUtil.formatDate4(endTime).getTime() - StringUtil.formatDate4(startTime).getTime();
        showWarn(s > (aging * 60 * 1000));
    }

    /**
     * Only stores the flag that the release button checks.
     */
    private void showWarn(boolean temp) {
        errorTime = temp;
    }


    /**
     * Applies the shared styling to the builder and builds the view; the caller shows it. The type
     * array enables year, month, day, hour and minute, and hides seconds.
     */
    private TimePickerView createPickerView(TimePickerBuilder builder) {
        TimePickerView pvTime = builder
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setGravity(Gravity.BOTTOM)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.blueColor))
                .setTextColorOut(ContextCompat.getColor(this, R.color.mainTextColor))
                .setSubmitColor(ContextCompat.getColor(this, R.color.blueColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.blueColor))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(this, R.color.mainBgColor))//标题背景颜色
                .setBgColor(ContextCompat.getColor(this, R.color.white))//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        return pvTime;
    }
}
