/*
 * Shows the first step of merchant entry: an account field with a check button, the responsible
 * person's name and ID number, and four image slots. Each slot's tap records which slot is active,
 * makes sure permissions are granted, and opens a picker whose handler messages start either the
 * gallery or the camera. The chosen image is compressed with Luban, shown in the slot and passed
 * to the activity-scoped view model for upload. The view model's LiveData feeds back the loading
 * state, the account check result, errors and a map of uploaded resource ids. The next button
 * validates everything in a fixed order before handing the text fields to the view model and
 * posting an EventBus trigger.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.PopWindow_FromType;
import com.jalberia.onemoreagain.utils.CaptureUtils;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.widget.DialogHelper;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryStepView;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryUploadPicView;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;
import com.jalberia.onemoreagain.v3.viewmodel.MerchantEntryViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each of the four upload views calls back into onclick with the type it was given in initView.
 */
public class MerchantEntryStepOneFragment extends Fragment implements MerchantEntryUploadPicView.UploadOnClickListener {

    /**
     * Taken from the activity, so every fragment of the flow that asks for this class gets the
     * same instance and the same data.
     */
    private MerchantEntryViewModel merchantEntryViewModel;
    Unbinder unbinder;

    @BindView(R.id.stepView)
    MerchantEntryStepView stepView;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.idCardNum)
    EditText idCardNum;
    @BindView(R.id.idCardFront)
    MerchantEntryUploadPicView idCardFront;
    @BindView(R.id.idCardBack)
    MerchantEntryUploadPicView idCardBack;
    @BindView(R.id.business)
    MerchantEntryUploadPicView business;
    @BindView(R.id.licence)
    MerchantEntryUploadPicView licence;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.userCount)
    EditText userCount;
    @BindView(R.id.checkBtn)
    Button checkBtn;
    @BindView(R.id.passImage)
    ImageView passImage;

    private Dialog progressDialog;
    private PopWindow_FromType popWindowPicFromType;
    /**
     * Holds 1 to 4, matching the upload types set in initView; it picks the view in setUploadImg
     * and goes to uploadRes with the compressed file.
     */
    private int currentSelImageTag;
    /**
     * All three must be granted before the image source popup is shown.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
    /**
     * Cleared on every slot tap and set from the gallery or camera result before compression.
     */
    private String photo_path;
    /**
     * Set only by the check result observer and reset on any edit of the account field; the next
     * button refuses to go on while it is false.
     */
    private boolean checkPass = false;
    /**
     * Account text sent with the latest check. A result is applied only while the field still
     * holds this text.
     */
    private String checkedCount;
    /**
     * Collects every map the view model posts as base message; the next button looks here for the
     * four resource id keys, and nothing is ever removed.
     */
    private Map<String, String> infoMap = new HashMap<>();

    /**
     * Receives the choice made in the image source popup; what picks gallery or camera, and
     * nothing happens unless the bundle's type is 1.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getInt gives 0 when the key is absent, so such a message starts nothing.
            int typ = msg.getData().getInt("type");
            switch (msg.what) {
                case 4369:
                    if (typ == 1) {
                        openImageFile();
                    }
                    break;
                case 4370:
                    if (typ == 1) {
                        getImageFromCamera();
                    }
                    break;
                default:

            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantEntryViewModel = ViewModelProviders.of(getActivity()).get(MerchantEntryViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchantentry_step1_fragment, container, false);
        // Binding must happen before initView and initData, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the result icon on every resume; checkPass keeps its value.
        passImage.setVisibility(View.GONE);
    }

    private void initView() {
        // The loading layout is inflated without a parent and wrapped in a dialog that the upload
        // flow shows and hides.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.loading_dialog_layout, null);
        progressDialog = DialogHelper.createDialog(getActivity(), inflate, false);
        stepView.setStepNum(1);
        // The types 1 to 4 given here come back through onclick and decide which case of
        // setUploadImg fills which view.
        idCardFront.setUploadType(1);
        idCardFront.setUploadOnClickListener(this);
        idCardBack.setUploadType(2);
        idCardBack.setUploadOnClickListener(this);
        business.setUploadType(3);
        business.setUploadOnClickListener(this);
        licence.setUploadType(4);
        licence.setUploadOnClickListener(this);
        userCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit throws away the earlier result, so the account has to be checked again
                // before next will pass.
                checkPass = false;
                passImage.setVisibility(View.GONE);
            }
        });
    }

    private void initData() {
        // Observed against this fragment's lifecycle: a step replaced by a tab switch stops hearing the activity-scoped view model.
        merchantEntryViewModel.getStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null or false status leaves the loading dialog as it is; only true dismisses
                // it.
                if (aBoolean != null && aBoolean) {
                    dismissProgress();
                }
            }
        });
        merchantEntryViewModel.getBaseMsg().observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> stringStringMap) {
                if (stringStringMap != null) {
                    // Merges into the existing map, so keys already present are overwritten and
                    // older ones stay.
                    infoMap.putAll(stringStringMap);
                }
            }
        });
        merchantEntryViewModel.getCheckResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The result counts only if the field still holds the text that was checked; e.g.
                // check "abc", then type "abcd" before the answer arrives, and the answer is
                // dropped while checkPass stays false from the text watcher. The null test covers
                // views already unbound.
                if (aBoolean != null && userCount != null && userCount.getText().toString().trim().equals(checkedCount)) {
                    checkPass = aBoolean;
                    passImage.setVisibility(View.VISIBLE);
                    if (aBoolean) {
                        passImage.setImageDrawable(getResources().getDrawable(R.drawable.pass));
                    } else {
                        passImage.setImageDrawable(getResources().getDrawable(R.drawable.not_pass));
                    }
                }
            }
        });
        merchantEntryViewModel.getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Every error string the view model posts is toasted as it arrives.
                ToastUtil.toast(getContext(), s);
            }
        });
    }

    public void showProgress() {
        if (progressDialog != null)
            progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void setUploadImg(Bitmap bitmap) {
        // A tag outside 1 to 4 sets no image.
        switch (currentSelImageTag) {
            case 1:
                idCardFront.setUpLoad(true, bitmap);
                break;
            case 2:
                idCardBack.setUpLoad(true, bitmap);
                break;
            case 3:
                business.setUpLoad(true, bitmap);
                break;
            case 4:
                licence.setUpLoad(true, bitmap);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // A cancelled or failed pick or capture is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Gallery result: the path comes from the DATA column, then from
                // CaptureUtils.getPath when that column is null, and from the URI's own path when
                // the query gives no row.
                case 1:
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getActivity().getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        try {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            photo_path = cursor.getString(columnIndex);
                            if (photo_path == null) {
                                photo_path = CaptureUtils.getPath(getActivity(), data.getData());
                            }
                        } finally {
                            // Closed in finally so the cursor is released even if
                            // getColumnIndexOrThrow throws.
                            cursor.close();
                        }
                    } else {
                        if (cursor != null) cursor.close();
                        photo_path = data.getData().getPath();
                    }
                    // With no file at the resolved path, nothing is compressed and the slot stays
                    // as it was.
                    if (!FileUtil.exists(photo_path)) return;
                    uploadImage(new File(photo_path));
                    break;
                // Camera result: first tries to decode a file at the returned URI's path, then
                // falls back to the bitmap under the "data" extra.
                case 2:
                    if ((data.getData() == null) && (data.getExtras() == null)) {
                        ToastUtil.toast(getContext(), "No pic");
                    } else {
                        Uri uri = data.getData();
                        if (uri != null) {
                            bitmap = BitmapFactory.decodeFile(uri.getPath());
                        }
                        if (bitmap == null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                bitmap = (Bitmap) bundle.get("data");
                            } else {
                                ToastUtil.toast(getContext(), "No pic");
                            }
                        }
                    }
                    if (bitmap != null) {
                        // The name carries the current time to the second, so two captures in the
                        // same second write to the same file.
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss") + ".jpg";
                        BitmapUtil.saveImage(bitmap, photo_path);
                        //上传照片
                        uploadImage(new File(photo_path));
                        // The bitmap can be recycled here because compression reads the saved
                        // file, not this bitmap.
                        bitmap.recycle();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the check observer tests userCount
        // before using it.
        unbinder.unbind();
    }

    //打开手机内存图像文件
    private void openImageFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 is handled by the gallery case of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "相册"), 1);
    }

    //启动照相机
    private void getImageFromCamera() {
        // The camera opens only when external storage is mounted; its result comes back under
        // request code 2.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 2);
        } else {
            ToastUtil.toast(getContext(), "请插入SD卡！");
        }
    }

    @Override
    public void onclick(int type) {
        // The path is cleared and the slot remembered before anything else, because the later
        // result is applied to whatever slot is stored here.
        photo_path = null;
        currentSelImageTag = type;
        boolean hasAllPermission = MyApplication.getInstance().checkSelfPermission(permissions);
        //没有全部，开始申请
        if (!hasAllPermission) {
            // When any permission is missing, this tap only asks for them and shows no source
            // popup.
            ActivityCompat.requestPermissions(getActivity(),
                    permissions,
                    321);
        } else {
            // The popup gets the handler, so the user's choice comes back as a message to
            // handleMessage.
            popWindowPicFromType = new PopWindow_FromType(getActivity(), handler, 1);
            popWindowPicFromType.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick({R.id.next_btn, R.id.checkBtn})
    public void onViewClicked(View view) {
        Map<String, String> stringStringMap;
        switch (view.getId()) {
            case R.id.next_btn:
                // Checks run in this order and stop at the first failure, each showing its own
                // toast.
                if (userCount.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请填写账号");
                } else if (!checkPass) {
                    ToastUtil.toast(getContext(), "账号校验不通过");
                } else if (userName.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请填写负责人姓名");
                } else if (idCardNum.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请填写身份证号码");
                } else if (!StringUtil.matchIDNumber(idCardNum.getText().toString().trim())) {
                    ToastUtil.toast(getContext(), "请填写正确的身份证号码");
                } else if (infoMap.get("idcardFrontResId") == null) {
                    ToastUtil.toast(getContext(), "请上传身份证正面照");
                } else if (infoMap.get("idcardContraryResId") == null) {
                    ToastUtil.toast(getContext(), "请上传身份证反面照");
                } else if (infoMap.get("businessLicenseResId") == null) {
                    ToastUtil.toast(getContext(), "请上传营业执照");
                } else if (infoMap.get("foodResId") == null) {
                    ToastUtil.toast(getContext(), "请上传餐饮许可证件照");
                } else {
                    // Only the three text values are sent here; the image ids already came from
                    // the view model.
                    stringStringMap = new HashMap<>();
                    stringStringMap.put("userName", userCount.getText().toString().trim());
                    stringStringMap.put("realName", userName.getText().toString().trim());
                    stringStringMap.put("idCard", idCardNum.getText().toString().trim());
                    merchantEntryViewModel.putBaseMsg(stringStringMap);
                    // Posted on the default bus for whatever listens for the end of step one.
                    EventBus.getDefault().post(new Trigger(Trigger.MERCHANT_ENTRY_STEP_ONE_FINISH));
                }
                break;
            case R.id.checkBtn:
                if (userCount.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "账号不能为空");
                } else {
                    // Saved before the request so the result observer can compare it with the
                    // field's text.
                    checkedCount = userCount.getText().toString().trim();
                    merchantEntryViewModel.checkUserCount(checkedCount);
                }
                break;
        }
    }

    private String getPath() {
        // Builds a folder under external storage; the same path is returned whether mkdirs created
        // it or it already existed.
        String path = Environment.getExternalStorageDirectory() + "/customer/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void uploadImage(File file) {
        // Luban writes the compressed copy into getPath's folder, leaves files under 100 KB
        // uncompressed and drops alpha; the filter keeps empty paths and GIFs out of compression.
        Luban.with(getContext())
                .load(file)
                .setTargetDir(getPath())
                .ignoreBy(100)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog shown here is closed on a compression error or when the view
                        // model reports a true status.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The slot previews the compressed file, and the same file is uploaded
                        // under the current slot tag.
                        setUploadImg(BitmapFactory.decodeFile(file.getPath()));
                        merchantEntryViewModel.uploadRes(file, currentSelImageTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                    }
                }).launch();
    }
}
