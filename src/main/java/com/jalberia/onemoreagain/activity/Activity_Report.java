/*
 * Lets a user report a merchant whose id, name and image URL arrive as intent extras. The screen
 * switches between a main panel (contact phone, free-text supplement, up to three photos) and a
 * category panel where five complaint types are switched on or off. Choices live in the questions
 * map, confirming the category panel turns them into a summary label, and submitting turns them
 * into inform/informDetail request parameters. Photos go from a picker popup through the handler
 * to the gallery or camera, then onActivityResult stores the local path in paths and uploads the
 * file; the upload*Success callbacks store the returned resource ids in phonteIds, which submit
 * sends, so both lists are kept index-aligned while location names the slot a pending pick
 * targets.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.ImageSize;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityReportContract;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityReportPresenter;
import com.jalberia.onemoreagain.utils.CaptureUtils;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Activity_Report extends MvpActivity<ActivityReportPresenter> implements ActivityReportContract.View, View.OnClickListener {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;                                       //返回

    /**
     * merchantId and shopname are sent with the report; shopname and headImageUrl are also shown
     * at the top of the main panel.
     */
    private Long merchantId;
    private String shopname;
    private String headImageUrl;

    @BindView(R.id.report_classfy)
    TextView reportclassfy;                                       //点击举报标签
    @BindView(R.id.report_classfyshow)
    TextView reportclassfyshow;                                   //可见举报标签

    @BindView(R.id.report_relat_tousu1)
    RelativeLayout report_relattousu1;
    @BindView(R.id.report_relat_tousu2)
    RelativeLayout report_relattousu2;
    @BindView(R.id.report_relat_tousu3)
    RelativeLayout report_relattousu3;
    @BindView(R.id.report_relat_tousu5)
    RelativeLayout report_relattousu5;
    @BindView(R.id.report_relat_tousu6)
    RelativeLayout report_relattousu6;
    @BindView(R.id.report_tousu1)
    ImageView reporttousu1;
    /**
     * True while the category panel is shown; onBackPressed reads it to return to the main panel
     * instead of leaving the screen.
     */
    private boolean istwofragment;                              //判断第二个框是否显示

    @BindView(R.id.reprot_shopImage)
    ImageView reprotshopImage;                                  //商家图片
    @BindView(R.id.reprot_top)
    LinearLayout reprottop;
    @BindView(R.id.reprot_bottom)
    LinearLayout reprotbottom;
    @BindView(R.id.reprot_shopImage_text)
    TextView reprot_shopImagetext;
    @BindView(R.id.reprot_submit)
    TextView reprotsubmit;
    @BindView(R.id.reprot_sure)
    TextView reprotsure;

    @BindView(R.id.report_switch)
    LinearLayout reportswitch;
    @BindView(R.id.report_tousu2)
    ImageView reporttousu2;
    @BindView(R.id.report_tousu3)
    ImageView reporttousu3;
    @BindView(R.id.report_tousu5)
    ImageView reporttousu5;
    @BindView(R.id.report_tousu6)
    ImageView reporttousu6;                                     //设置其它的标签

    /**
     * Slot the current photo pick targets: 0, 1 or 2 replace the photo already in that slot, 100
     * appends a new one. Set in getImageString and read after the picker returns and in the
     * replace-upload callbacks.
     */
    private int location = 0;

    @BindView(R.id.report_link_phone)
    EditText report_linkphone;
    @BindView(R.id.report_supplement)
    EditText reportsupplement;
    @BindView(R.id.wordLimit)
    TextView wordLimit;

    @BindView(R.id.report_relat1_image2)
    ImageView report_relat1image2;
    @BindView(R.id.report_relat1_image1)
    ImageView report_relat1image1;

    @BindView(R.id.report_relat2_image2)
    ImageView report_relat2image2;
    @BindView(R.id.report_relat2_image1)
    ImageView report_relat2image1;

    @BindView(R.id.report_relat3_image2)
    ImageView report_relat3image2;
    @BindView(R.id.report_relat3_image1)
    ImageView report_relat3image1;

    @BindView(R.id.report_relat4)
    RelativeLayout reportrelat4;
    @BindView(R.id.report_relat1)
    RelativeLayout reportrelat1;
    @BindView(R.id.report_relat2)
    RelativeLayout reportrelat2;
    @BindView(R.id.report_relat3)
    RelativeLayout reportrelat3;


    @BindView(R.id.title)
    TextView title;

    /**
     * One progress dialog reused for photo uploads and the final submit; its content text is
     * changed before each show.
     */
    private MaterialDialog mDialog;

    /**
     * Local file paths of the chosen photos in display order; notifyAdapterChange draws only sizes
     * 0 to 3, and the add tile is hidden at 3.
     */
    private List<String> paths;
    private String photo_path;                               //选择的照片路径
    /**
     * Path that a replacement overwrote, kept so a replace upload that fails or has no network can
     * put it back.
     */
    private String replacedPath;
    /**
     * Server resource ids, index-aligned with paths; on submit the first three are sent as
     * resource1Id to resource3Id.
     */
    private List<String> phonteIds;

    /**
     * Requested together before the picker popup opens, with request code 321.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Complaint selection keyed "1", "2", "3", "5", "6" with the strings "true"/"false"; all five
     * keys are inserted in onCreate, so the get(...).equals calls below never see null.
     */
    Map<String, String> questions;

    private int questionNumber;                                 //问题的个数

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // Bundle.getInt returns 0 when the key is absent, so neither type branch runs for such
            // a message.
            int type = data.getInt("type");
            int what = msg.what;
            switch (what) {
                case 2000:
                    finish();
                    break;
                case 4369:                                  //图库
                    if (type == 1) {
                        openImageFile();
                    } else if (type == 2) {
                        Intent intent = new Intent(Activity_Report.this, Activity_ModifyPwdByOldPwd.class);
                        startActivity(intent);
                    }
                    break;
                case 4370:                                  //相机
                    if (type == 1) {
                        getImageFromCamera();
                    } else if (type == 2) {
                        Intent intent = new Intent(Activity_Report.this, Activity_ModifyPwdByPhone.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));

        setContentView(R.layout.activity__report);
        ButterKnife.bind(this);

        // The screen must be started with extras; a missing merchantId reads as 0.
        Bundle bundle = getIntent().getExtras();
        merchantId = bundle.getLong("merchantId");
        shopname = bundle.getString("shopname");
        headImageUrl = bundle.getString("headImageUrl");

        // Indeterminate progress dialog, built once and only shown or hidden afterwards.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        title.setText("举报商家");

        btnBarLeft.setImageResource(R.drawable.svg_back);

        ImageLoader.getInstance().displayImage(headImageUrl, reprotshopImage, MyApplication.getInstance().getOptionsPic());
        reprot_shopImagetext.setText(shopname);

        reportswitch.setOnClickListener(this);
        reprotsubmit.setOnClickListener(this);
        btnBarLeft.setOnClickListener(this);

        report_relat1image1.setOnClickListener(this);
        report_relat1image2.setOnClickListener(this);

        report_relat1image1.setOnClickListener(this);
        report_relat1image2.setOnClickListener(this);

        report_relat2image1.setOnClickListener(this);
        report_relat2image2.setOnClickListener(this);

        report_relat3image1.setOnClickListener(this);
        report_relat3image2.setOnClickListener(this);

        reportrelat4.setOnClickListener(this);           //显示上传图片按钮

        report_relattousu1.setOnClickListener(this);
        report_relattousu2.setOnClickListener(this);
        report_relattousu3.setOnClickListener(this);
        report_relattousu5.setOnClickListener(this);
        report_relattousu6.setOnClickListener(this);

        reprotsure.setOnClickListener(this);

        // Start on the main panel with no category selected.
        istwofragment = false;

        questions = new HashMap<>();

        questions.put("1", "false");
        questions.put("2", "false");
        questions.put("3", "false");
        questions.put("5", "false");
        questions.put("6", "false");


        // Both lists start empty, so the first notifyAdapterChange shows only the add tile.
        paths = new ArrayList<>();
        phonteIds = new ArrayList<>();

        notifyAdapterChange();

        reportsupplement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1000, e.g. 12 typed characters give "12/1000字";
                // nothing here stops input past 1000.
                wordLimit.setText(String.format("%s/1000字", reportsupplement.getText().toString().length()));
            }
        });
    }

    /**
     * Single click handler for every view registered in onCreate, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        // Only filled in the submit branch.
        Map<String, String> params;
        switch (v.getId()) {
            case R.id.btn_bar_left:
                onBackPressed();
                break;
            // Opens the category panel and hides the keyboard that the text fields on the main
            // panel may have opened.
            case R.id.report_switch:
                reprottop.setVisibility(View.GONE);
                reprotbottom.setVisibility(View.VISIBLE);
                istwofragment = true;
                hideInput();
                break;
            case R.id.report_relat1_image2:
                deleteImageString(0);
                break;
            case R.id.report_relat1_image1:
            case R.id.report_relat2_image1:
            case R.id.report_relat3_image1:
            case R.id.report_relat4:
                // A tap on an existing thumbnail of slot 1, 2 or 3 picks a replacement for index
                // 0, 1 or 2; the add tile picks with 100, meaning append.
                if (v.getId() == R.id.report_relat1_image1) {
                    getImageString(0);
                } else if (v.getId() == R.id.report_relat2_image1) {
                    getImageString(1);
                } else if (v.getId() == R.id.report_relat3_image1) {
                    getImageString(2);
                } else {
                    getImageString(100);
                }
                break;
            case R.id.report_relat2_image2:
                deleteImageString(1);
                break;
            case R.id.report_relat3_image2:
                deleteImageString(2);
                break;
            // Each category tile flips its map entry and swaps the icon between the normal and
            // pressed drawables; the map has no key "4", the last two tiles use "5" and "6".
            case R.id.report_relat_tousu1://商家资质
                if (questions.get("1").equals("true")) {
                    reporttousu1.setBackgroundResource(R.drawable.iconforreportnormal);
                    questions.put("1", "false");
                } else {
                    reporttousu1.setBackgroundResource(R.drawable.iconforreportpressed);
                    questions.put("1", "true");
                }
                break;
            case R.id.report_relat_tousu2://商品价格问题
                if (questions.get("2").equals("true")) {
                    reporttousu2.setBackgroundResource(R.drawable.iconforreportnormal);
                    questions.put("2", "false");
                } else {
                    reporttousu2.setBackgroundResource(R.drawable.iconforreportpressed);
                    questions.put("2", "true");
                }
                break;
            case R.id.report_relat_tousu3://商品品质问题
                if (questions.get("3").equals("true")) {
                    reporttousu3.setBackgroundResource(R.drawable.iconforreportnormal);
                    questions.put("3", "false");
                } else {
                    reporttousu3.setBackgroundResource(R.drawable.iconforreportpressed);
                    questions.put("3", "true");
                }
                break;
            case R.id.report_relat_tousu5://商家配送问题
                if (questions.get("5").equals("true")) {
                    reporttousu5.setBackgroundResource(R.drawable.iconforreportnormal);
                    questions.put("5", "false");
                } else {
                    reporttousu5.setBackgroundResource(R.drawable.iconforreportpressed);
                    questions.put("5", "true");
                }
                break;
            case R.id.report_relat_tousu6://其它问题
                if (questions.get("6").equals("true")) {
                    reporttousu6.setBackgroundResource(R.drawable.iconforreportnormal);
                    questions.put("6", "false");
                } else {
                    reporttousu6.setBackgroundResource(R.drawable.iconforreportpressed);
                    questions.put("6", "true");
                }
                break;
            case R.id.reprot_sure:
                // questionNumber is only recomputed here. It drives the label shown on the main
                // panel.
                questionNumber = 0;         //二级问题的个数

                // The label names the first selected category in the order 1, 2, 3, 5, 6; later
                // selections only raise the count. Selecting 2 and 5 gives questionNumber 2 and
                // the label "商品价格问题等2个问题".
                String showclassfy = "";                                                   //在一级页面按顺序显示问题
                if (questions.get("1").equals("true")) {
                    showclassfy = "商家资质问题";
                    questionNumber++;
                }
                if (questions.get("2").equals("true")) {
                    if (questionNumber == 0) {
                        showclassfy = "商品价格问题";
                    }
                    questionNumber++;
                }
                if (questions.get("3").equals("true")) {
                    if (questionNumber == 0) {
                        showclassfy = "商品品质问题";
                    }
                    questionNumber++;
                }
                if (questions.get("5").equals("true")) {
                    if (questionNumber == 0) {
                        showclassfy = "商家配送问题";
                    }
                    questionNumber++;
                }
                if (questions.get("6").equals("true")) {
                    if (questionNumber == 0) {
                        showclassfy = "其它问题";
                    }
                    questionNumber++;
                }

                // Both branches return to the main panel; with nothing selected the clickable
                // prompt is shown again in place of the label.
                if (questionNumber > 0) {
                    if (questionNumber == 1) {
                        reportclassfyshow.setText(showclassfy);
                    } else {
                        reportclassfyshow.setText(showclassfy + "等" + questionNumber + "个问题");
                    }
                    reportclassfyshow.setVisibility(View.VISIBLE);
                    reportclassfy.setVisibility(View.GONE);

                    reprottop.setVisibility(View.VISIBLE);
                    reprotbottom.setVisibility(View.GONE);

                    istwofragment = false;
                } else {
                    reportclassfyshow.setVisibility(View.GONE);
                    reportclassfy.setVisibility(View.VISIBLE);
                    reprottop.setVisibility(View.VISIBLE);
                    reprotbottom.setVisibility(View.GONE);
                    istwofragment = false;
                }
                break;
            case R.id.reprot_submit:
                // The phone is trimmed before the empty check, the supplement text is not.
                String linkNumber = report_linkphone.getText().toString().trim();
                String describle = reportsupplement.getText().toString();

                // This reads the questions map as it is now, as the inform fields below do.
                if (!questions.containsValue("true")) {
                    MsgToastUtil.MsgBox(mActivity, "请选择举报类型");
                    return;
                }
                mDialog.setContent("正在提交第");

                // Starts from the default token parameters given by MyApplication; phone and
                // content are added only when non-empty.
                params = MyApplication.getInstance().getDefaultParamsUseToken();
                params.put("merchantId", "" + merchantId);
                params.put("merchantName", shopname);
                if (linkNumber.length() > 0) {
                    params.put("phone", linkNumber);
                }
                if (describle.length() > 0) {
                    params.put("content", describle);
                }

                // Each selected category adds a fixed name and detail pair; keys "5" and "6" are
                // sent as inform4 and inform5, so request numbering runs 1 to 5.
                if (questions.get("1").equals("true")) {
                    params.put("inform1", "商家资质问题");
                    params.put("informDetail1", "商家缺少相关从业资质证书");
                }
                if (questions.get("2").equals("true")) {
                    params.put("inform2", "商品价格问题");
                    params.put("informDetail2", "商家外卖商品价格高于店内实际价格，恶意设置高满减");
                }
                if (questions.get("3").equals("true")) {
                    params.put("inform3", "商家品类问题");
                    params.put("informDetail3", "商家未设置品类活品类设置错误");
                }
                if (questions.get("5").equals("true")) {
                    params.put("inform4", "商家配送问题");
                    params.put("informDetail4", "商家起送价、配送费或餐盒费过高");
                }
                if (questions.get("6").equals("true")) {
                    params.put("inform5", "其它问题");
                    params.put("informDetail5", "其它您认为影响了市场秩序公正的问题");
                }
                // Ids go to resource1Id to resource3Id by position; any entry past the third is
                // not sent.
                for (int i = 0; i < phonteIds.size(); i++) {
                    if (i == 0) {
                        params.put("resource1Id", phonteIds.get(0));
                    } else if (i == 1) {
                        params.put("resource2Id", phonteIds.get(1));
                    } else if (i == 2) {
                        params.put("resource3Id", phonteIds.get(2));
                    }
                }
                // The dialog is shown before the request; the outcome arrives through
                // udpateReportClasssSuccess or udpateReportClasssFail.
                showProgress();
                mvpPresenter.udpateReportClasss(params);
                break;
        }
    }

    /**
     * Removes the path and the id at the same index so the two lists stay aligned, then redraws;
     * both lists must have an entry at index.
     */
    private void deleteImageString(int index) {
        paths.remove(index);
        phonteIds.remove(index);
        notifyAdapterChange();
    }

    /**
     * Stores the target slot first so onActivityResult knows where the photo goes. With a
     * permission missing this method only requests the permissions and does not open the popup;
     * otherwise the popup is anchored to the bottom centre of the root layout.
     */
    private void getImageString(int location) {
        this.location = location;
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 321);
        } else {
            PopWindow_FromType imagePopupWindow = new PopWindow_FromType(this, handler, 1);
            imagePopupWindow.showAtLocation((View) findViewById(R.id.layout_reprot), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Shows the slot for each index below paths.size() with a 200x200 thumbnail decoded from its
     * file, and the add tile while fewer than three photos exist; for any other size nothing is
     * changed.
     */
    private void notifyAdapterChange() {
        ImageSize imageSize = new ImageSize(200, 200);
        if (paths.size() == 0) {
            reportrelat1.setVisibility(View.GONE);
            reportrelat2.setVisibility(View.GONE);
            reportrelat3.setVisibility(View.GONE);
            reportrelat4.setVisibility(View.VISIBLE);
        } else if (paths.size() == 1) {
            reportrelat1.setVisibility(View.VISIBLE);
            reportrelat2.setVisibility(View.GONE);
            reportrelat3.setVisibility(View.GONE);
            reportrelat4.setVisibility(View.VISIBLE);
            report_relat1image1.setImageBitmap(BitmapUtil.getImage(paths.get(0), imageSize));

        } else if (paths.size() == 2) {
            reportrelat1.setVisibility(View.VISIBLE);
            reportrelat2.setVisibility(View.VISIBLE);
            reportrelat3.setVisibility(View.GONE);
            reportrelat4.setVisibility(View.VISIBLE);

            report_relat1image1.setImageBitmap(BitmapUtil.getImage(paths.get(0), imageSize));
            report_relat2image1.setImageBitmap(BitmapUtil.getImage(paths.get(1), imageSize));

        } else if (paths.size() == 3) {
            reportrelat1.setVisibility(View.VISIBLE);
            reportrelat2.setVisibility(View.VISIBLE);
            reportrelat3.setVisibility(View.VISIBLE);
            reportrelat4.setVisibility(View.GONE);

            report_relat1image1.setImageBitmap(BitmapUtil.getImage(paths.get(0), imageSize));
            report_relat2image1.setImageBitmap(BitmapUtil.getImage(paths.get(1), imageSize));
            report_relat3image1.setImageBitmap(BitmapUtil.getImage(paths.get(2), imageSize));
        }
    }

    /**
     * Append upload: the path was already added to paths by the caller, so without network the
     * last entry is dropped again. The file is read from photo_path, and the result comes back
     * through uploadResourceSuccess or uploadResourceFail.
     */
    private void uploadHeadImag() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            paths.remove(paths.size() - 1);
            return;
        }

        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();

        File file = new File(photo_path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        mDialog.setContent("正在提交");
        showProgress();
        mvpPresenter.uploadResource(fileBody, params);
    }

    /**
     * Replace upload: paths already holds the new file at the slot, so without network the
     * overwritten path is restored there. The result comes back through uploadResourceSuccessInt
     * or uploadResourceFailInt.
     */
    private void uploadHeadImag(int location) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            paths.set(location, replacedPath);
            return;
        }

        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();

        File file = new File(paths.get(this.location));
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        mDialog.setContent("正在提交第" + this.location + "张图片");
        showProgress();
        mvpPresenter.uploadResourceInt(fileBody, params);
    }

    /**
     * 打开文件夹
     */
    private void openImageFile() {
        // Request code 1 is handled by the gallery branch of onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "相册"), 1);
    }

    /**
     * 打开照相机，拍摄照片
     */
    private void getImageFromCamera() {
        //检测SDCard
        String sdState = Environment.getExternalStorageState();
        // The camera is only started while external storage is mounted.
        if (
                sdState.equals(Environment.MEDIA_MOUNTED)
                ) {
            // No output URI is passed, so the photo comes back either as a URI in the result or as
            // a bitmap under the "data" extra; request code 2 is the camera branch below.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 2);
        } else {
            toastShow("请插入SD卡！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Both branches end with a path in photo_path,
        // then append or replace it in paths, start the upload and redraw.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // Resolves the picked URI to a file path through the MediaStore DATA column,
                    // falling back to CaptureUtils.getPath when the column is null and to the
                    // URI's own path when the query returns no row.
                    String[] headers = {MediaStore.Images.Media.DATA};
                    final Cursor cursor = getContentResolver().query(data.getData(), headers,
                            null, null, null);
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            final int columnIndex = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            photo_path = cursor.getString(columnIndex);
                            if (photo_path == null) {
                                photo_path = CaptureUtils.getPath(this,
                                        data.getData());
                            }
                        } else {
                            photo_path = data.getData().getPath();
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Slot 100 appends the new photo; 0, 1 and 2 replace the one at that index.
                    if (location == 100) {
                        paths.add(photo_path);
                        uploadHeadImag();
                    } else if (location == 1 || location == 2 || location == 0) {
                        replacedPath = paths.get(location);
                        // 用新照片替换 location 处的图片，其余顺序不变
                        for (int i = 0; i < paths.size(); i++) {
                            // Each pass appends either the new path (at the target index) or the
                            // current head, then removes the head, so after size passes the order
                            // is unchanged. Trace for [a, b, c] with location 1: [b, c, a], then
                            // [c, a, x], then [a, x, c].
                            if (i == location) {
                                paths.add(photo_path);
                            } else {
                                paths.add(paths.get(0));
                            }
                            paths.remove(0);
                        }
                        uploadHeadImag(location);
                    }
                    notifyAdapterChange();
                    break;
                }
                case 2: {
                    Bitmap bmp = null;
                    // The camera result is read from the file at the returned URI when it decodes,
                    // otherwise from the "data" bitmap in the extras.
                    if ((data.getData() == null) && (data.getExtras() == null)) {
                        toastShow("No pic");
                    } else {
                        Uri uri = data.getData();
                        if (uri != null) {
                            bmp = BitmapFactory.decodeFile(uri.getPath());
                        }
                        if (bmp == null) {
                            Bundle bdl = data.getExtras();
                            if (bdl != null) {
                                bmp = (Bitmap) bdl.get("data");
                            } else {
                                toastShow("No pic");
                            }
                        }
                    }
                    if (bmp != null) {
                        // The bitmap is saved into the app image directory as temp_ plus a
                        // yyyyMMddHHmmss timestamp plus .jpg; it is recycled because only the file
                        // is used from here on.
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_" + (DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss")) + ".jpg";
                        BitmapUtil.saveImage(bmp, photo_path);
                        bmp.recycle();
                    } else {
                        // Without a bitmap, paths is left as it was and no upload starts.
                        break;
                    }
                    // Here the path is added before the upload is started. The upload reads
                    // photo_path, not paths.
                    if (location == 100) {
                        paths.add(photo_path);
                        uploadHeadImag();
                    } else if (location == 1 || location == 2 || location == 0) {
                        // Same slot replacement as in the gallery branch.
                        replacedPath = paths.get(location);
                        // 用新照片替换 location 处的图片，其余顺序不变
                        for (int i = 0; i < paths.size(); i++) {
                            if (i == location) {
                                paths.add(photo_path);
                            } else {
                                paths.add(paths.get(0));
                            }
                            paths.remove(0);
                        }
                        uploadHeadImag(location);
                    }
                    notifyAdapterChange();
                    break;
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back on the category panel returns to the main panel without updating the summary label;
        // only the confirm button does that.
        if (istwofragment) {
            reprottop.setVisibility(View.VISIBLE);
            reprotbottom.setVisibility(View.GONE);
            istwofragment = false;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected ActivityReportPresenter createPresenter() {
        return new ActivityReportPresenter(this);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    /**
     * Appends the id at the end, matching the path appended just before the upload.
     */
    @Override
    public void uploadResourceSuccess(ResourceModel model) {
        phonteIds.add(model.getResourceId());
    }

    @Override
    public void uploadResourceFail(int code, String message) {
        // Drops the path appended for the failed upload and redraws.
        paths.remove(paths.size() - 1);
        notifyAdapterChange();
    }

    @Override
    public void uploadResourceSuccessInt(ResourceModel model) {
        // 用新的资源 id 替换 location 处的 id，其余顺序不变
        for (int i = 0; i < paths.size(); i++) {
            // Same rotation as the path replacement. The loop runs paths.size() times, so
            // phonteIds must be the same length: ids [p, q, r] with location 1 become [p, n, r].
            if (i == location) {
                phonteIds.add(model.getResourceId());
            } else {
                phonteIds.add(phonteIds.get(0));
            }
            phonteIds.remove(0);
        }
    }

    @Override
    public void uploadResourceFailInt(int code, String message) {
        // Puts back the path the replacement overwrote; phonteIds was not changed, so both lists
        // stay aligned.
        paths.set(location, replacedPath);
        notifyAdapterChange();
        MsgToastUtil.MsgBox(mActivity, "上传失败,请重新上传");
    }

    @Override
    public void udpateReportClasssSuccess() {
        MsgToastUtil.MsgBox(mActivity, "上传成功");
        // Lets the toast show for one second before message 2000 closes the screen.
        handler.sendEmptyMessageDelayed(2000, 1000L);
    }

    @Override
    public void udpateReportClasssFail(int code, String message) {
        MsgToastUtil.MsgBox(mActivity, "举报失败");
    }

    public void hideInput() {
        // peekDecorView does not create the window decor, so the method does nothing before the
        // window has one.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Both report-category callbacks have empty bodies here.
     */
    @Override
    public void getReportClasssFail() {

    }

    @Override
    public void getReportClasssSuccess() {

    }

}
