/*
 * Collects user feedback: free text with a live character count, up to three category tags picked
 * from a four-column grid, and the phone number from MyApplication's getUser_2(). Submit gathers
 * the tags of the selected entries and sends the text and tags through
 * HttpRequestHelper.userFeedback unless both are empty. On success a dialog is shown, and a
 * two-second RxJava timer dismisses it and finishes the activity. The timer's Disposable is kept
 * so onDestroy can cancel a pending close.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.adapter.FeedbackTypeAdapter;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.dao.Feedback;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.entity.FeedbackEntity;
import com.jalberia.onemoreagain.v3.net.HttpContract;
import com.jalberia.onemoreagain.v3.ui.widget.DialogHelper;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedbackActivity extends V3BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.feedbackText)
    EditText feedbackText;
    @BindView(R.id.feedbackRv)
    RecyclerView feedbackRv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Created once in initView and shown after a successful submission.
     */
    private Dialog dialog;
    /**
     * Set in the timer's onSubscribe; stays null until a submission succeeds.
     */
    private Disposable disposable;
    private FeedbackTypeAdapter feedbackTypeAdapter;
    /**
     * Each title's array index becomes its entity tag, and that tag is what gets sent; picking the
     * third title sends 2.
     */
    private String[] feedbackType = {"配送问题", "支付问题", "体验反馈", "商家问题", "界面问题", "下单问题", "其它"};
    /**
     * Rebuilt from scratch on every submit tap.
     */
    private List<Integer> selectedIndex = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        UiUtil.setBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        title.setText("用户反馈");
        // The format string takes the length as text; the count is the number of chars in the
        // field, so "ab c" shows 4.
        textSize.setText(String.format(getResources().getString(R.string.feedback_text_limit), String.valueOf(feedbackText.getText().toString().length())));
        phone.setText(MyApplication.getInstance().getUser_2().getMobilePhone());
        dialog = DialogHelper.createDialog(this, (LinearLayout) LayoutInflater.from(this).inflate(R.layout.feedback_suc_dialog, null), true);
        feedbackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                textSize.setText(String.format(getResources().getString(R.string.feedback_text_limit), String.valueOf(feedbackText.getText().toString().length())));
            }
        });
        feedbackText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent scroll containers from taking the gesture, so the multi-line
                // EditText can scroll itself; returning false lets the EditText still handle the
                // touch.
                feedbackText.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        feedbackTypeAdapter = new FeedbackTypeAdapter();
        feedbackTypeAdapter.setOnItemChildClickListener(this);
        // Four columns, so the seven types fill two rows of four and three.
        feedbackRv.setLayoutManager(new GridLayoutManager(this, 4));
        feedbackRv.setAdapter(feedbackTypeAdapter);
    }

    private void initData() {
        List<FeedbackEntity> list = new ArrayList<>();
        for (int i = 0; i < feedbackType.length; i++) {
            FeedbackEntity feedbackEntity = new FeedbackEntity();
            feedbackEntity.setTitle(feedbackType[i]);
            feedbackEntity.setCanSelect(true);
            feedbackEntity.setSelected(false);
            feedbackEntity.setTag(i);
            list.add(feedbackEntity);
        }
        feedbackTypeAdapter.setNewData(list);
    }


    @OnClick({R.id.left_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.submit_btn:
                // Cleared first so repeated submit taps do not pile up duplicate tags.
                selectedIndex.clear();
                for (FeedbackEntity feedbackEntity : feedbackTypeAdapter.getData()) {
                    if (feedbackEntity.isSelected()) {
                        selectedIndex.add(feedbackEntity.getTag());
                    }
                }
                // Rejected only when no tag is selected and the trimmed text is empty;
                // whitespace-only text with one tag still passes.
                if (selectedIndex.isEmpty() && StringUtil.isEmpty(feedbackText.getText().toString().trim())) {
                    toast("请填写反馈信息");
                } else {
                    // The untrimmed text is sent, together with the tag list.
                    HttpRequestHelper.getInstance().userFeedback(feedbackText.getText().toString(), selectedIndex, new HttpContract.CallBack<Feedback.DataBean>() {
                        @Override
                        public void success(Feedback.DataBean data) {
                            feedbackSuc();
                        }

                        @Override
                        public void fail(String error) {
                            // On failure the error is toasted and the screen stays open, so the
                            // user can submit again.
                            toast(error);
                        }

                        @Override
                        public void complete() {

                        }
                    });
                }

                break;
        }
    }

    private void feedbackSuc() {
        if (dialog != null) {
            dialog.show();
        }
        // Emits once after two seconds, is scheduled on io and delivered on the main thread, where
        // onNext dismisses the dialog and finishes.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer when the activity goes away before the two seconds end, so dismiss and
        // finish are not called on a destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof FeedbackTypeAdapter) {
            // Counts the current selections before the tapped item changes.
            int selected = 0;
            for (FeedbackEntity feedbackEntity : feedbackTypeAdapter.getData()) {
                if (feedbackEntity.isSelected()) {
                    selected++;
                }
            }

            FeedbackEntity feedbackEntity = (FeedbackEntity) adapter.getData().get(position);
            // Deselecting is always allowed; selecting only when fewer than three are selected, so
            // with three chosen a tap on a fourth does nothing. setData redraws just that item.
            if (feedbackEntity.isSelected()) {
                feedbackEntity.setSelected(!feedbackEntity.isSelected());
                feedbackTypeAdapter.setData(position, feedbackEntity);
            } else if (selected < 3) {
                feedbackEntity.setSelected(!feedbackEntity.isSelected());
                feedbackTypeAdapter.setData(position, feedbackEntity);
            }


        }
    }
}
