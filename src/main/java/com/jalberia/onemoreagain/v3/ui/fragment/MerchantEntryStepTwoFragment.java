/*
 * Second step of a merchant sign-up flow: collects the merchant's name, category, four-part
 * address, phone, minimum order price, opening hours, agreement consent and an icon image.
 * Category names and earlier values arrive through LiveData observers on a MerchantEntryViewModel
 * scoped to the host activity. The icon comes from the gallery or camera via a PopWindow_FromType
 * that is given this fragment's handler; the chosen file is compressed with Luban and passed to
 * the view model's uploadRes. The next button runs ordered checks and, when all pass, stores this
 * step's map in the view model and posts a Trigger on EventBus.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.activity.PopWindow_FromType;
import com.jalberia.onemoreagain.utils.CaptureUtils;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.v3.dao.MerchantType;
import com.jalberia.onemoreagain.v3.entity.AddressBean;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.widget.CityPickerDialog;
import com.jalberia.onemoreagain.v3.ui.widget.MerchantEntryStepView;
import com.jalberia.onemoreagain.v3.utils.DataHelper;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;
import com.jalberia.onemoreagain.v3.viewmodel.MerchantEntryViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements CityPickerDialog.SubmitClickListener so the address dialog can hand its selection
 * back through onClick(String[]).
 */
public class MerchantEntryStepTwoFragment extends Fragment implements CityPickerDialog.SubmitClickListener {

    @BindView(R.id.stepView)
    MerchantEntryStepView stepView;
    /**
     * Obtained from the host activity in onCreate, so this is the instance any other caller gets
     * when it asks that activity's ViewModelProviders for the same class.
     */
    private MerchantEntryViewModel merchantEntryViewModel;

    /**
     * Checked together before the picture-source popup opens; if the check fails, all three are
     * requested at once with request code 0x141.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
    /**
     * Absolute path of the latest picked or captured image, set in onActivityResult just before
     * upload starts.
     */
    private String photo_path;
    private PopWindow_FromType popWindowPicFromType;
    Unbinder unbinder;
    /**
     * Entries are only ever added through putAll, never removed, and the map is read only by the
     * submit checks.
     */
    private Map<String, String> infoMap = new HashMap<>();

    @BindView(R.id.initLogo)
    ImageView initLogo;

    @BindView(R.id.noPicImg)
    ImageView noPicImg;

    @BindView(R.id.userName)
    EditText userName;

    @BindView(R.id.kindSpinner)
    Spinner kindSpinner;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.areaDetail)
    EditText areaDetail;

    @BindView(R.id.tel)
    EditText tel;

    @BindView(R.id.next_btn)
    Button nextBtn;

    /**
     * Kept in the same order as typeAdapter's items, so a category spinner position indexes
     * straight into this list on submit.
     */
    private List<MerchantType.DataBeanX.DataBean> merchantTypes = new ArrayList<>();
    private ArrayAdapter<String> typeAdapter;
    private CityPickerDialog cityPickerDialog;
    /**
     * Reloaded on every onCreateView; while it is null, tapping the address field does nothing.
     */
    private List<AddressBean> addressBeans;
    /**
     * City picker selection; submit requires at least four parts, used as province, city, area and
     * town in that order.
     */
    private String[] seladdress;

    @BindView(R.id.agreementBox)
    CheckBox agreementBox;

    @BindView(R.id.agreementTv)
    TextView agreementTv;

    @BindView(R.id.startTimeSpinner)
    Spinner startTimeSpinner;

    @BindView(R.id.endTimeSpinner)
    Spinner endTimeSpinner;

    @BindView(R.id.goodsStartPrice)
    EditText goodsStartPrice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantEntryViewModel = ViewModelProviders.of(getActivity()).get(MerchantEntryViewModel.class);
    }

    /**
     * Positions stored by the item-selected listeners and read on submit; 0 refers to each
     * spinner's first entry.
     */
    private int selectMerchantTypeIndex = 0;
    private int selectStartTimeIndex = 0;
    private int selectEndTimeIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchantentry_step2_fragment, container, false);
        // Binding must happen before initView and initData, because both use the bound views; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Must run after initView: the category observer fills typeAdapter, which initView creates.
     */
    private void initData() {
        addressBeans = DataHelper.getAddress(getContext());
        // The owner is this fragment, so this observer is removed when the fragment is destroyed.
        // putAll overwrites keys that already exist. The icon check on submit reads headImageResId
        // from this map.
        merchantEntryViewModel.getBaseMsg().removeObservers(this);
        merchantEntryViewModel.getBaseMsg().observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> stringStringMap) {
                if (stringStringMap != null) {
                    infoMap.putAll(stringStringMap);
                }
            }
        });
        // Fires with the result of loadMerchantType below and again whenever the view model
        // publishes a new category list.
        merchantEntryViewModel.getMerchantType().observe(this, new Observer<List<MerchantType.DataBeanX.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<MerchantType.DataBeanX.DataBean> dataBeans) {
                if (dataBeans != null) {
                    // Both lists are rebuilt from scratch so item i in the adapter always matches
                    // merchantTypes i; for example, three types give spinner positions 0 to 2,
                    // which map to merchantTypes 0 to 2.
                    merchantTypes.clear();
                    merchantTypes.addAll(dataBeans);
                    typeAdapter.clear();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        typeAdapter.add(dataBeans.get(i).getName());
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
        // Called after both observers are registered, so a result published by this load reaches
        // the category observer.
        merchantEntryViewModel.loadMerchantType();
    }

    private void initView() {
        stepView.setStepNum(2);
        String AgreementStr = getResources().getString(R.string.merchantAgreement);
        SpannableString spannableString = new SpannableString(AgreementStr);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.entry_step_select_color));
        // Only the text from offset 8 to the end becomes the link and gets the colour; the first 8
        // characters stay plain. A resource string shorter than 8 characters would make setSpan
        // throw, because the start would be past the end.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the agreement page in the in-app web view, passing its address under the
                // extra key url.
                startActivity(new Intent(getActivity(), Activity_WebView.class).putExtra("url", "http://dashboard.example/protocol/平台商户入驻协议.htm"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline while keeping the colour span applied
                // separately below.
                ds.setUnderlineText(false);
            }
        }, 8, AgreementStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span, 8, AgreementStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpan.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setHighlightColor(getResources().getColor(R.color.entry_step_select_color));
        agreementTv.setText(spannableString);

        typeAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_select_item);
        typeAdapter.setDropDownViewResource(R.layout.spinner_drop_item);

        kindSpinner.setDropDownVerticalOffset(kindSpinner.getHeight() + 100);

        kindSpinner.setAdapter(typeAdapter);
        kindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectMerchantTypeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Builds 24 hour labels, 0:00 through 23:00, with no zero padding; for example i = 9 gives
        // 9:00. Both time spinners take their items from this array, so a position maps back into
        // timeItem on submit.
        timeItem=new String[24];

        for (int i=0;i<24;i++){
            timeItem[i]=i+":00";
        }

        ArrayAdapter<String> startTimeAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_select_item);
        startTimeAdapter.setDropDownViewResource(R.layout.spinner_drop_item);
        startTimeAdapter.addAll(timeItem);

        startTimeSpinner.setDropDownVerticalOffset(startTimeSpinner.getHeight() + 100);
        startTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectStartTimeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        startTimeSpinner.setAdapter(startTimeAdapter);

        ArrayAdapter<String>  endTimeAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_select_item);
        endTimeAdapter.setDropDownViewResource(R.layout.spinner_drop_item);
        endTimeAdapter.addAll(timeItem);

        endTimeSpinner.setDropDownVerticalOffset(endTimeSpinner.getHeight() + 100);
        endTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectEndTimeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        endTimeSpinner.setAdapter(endTimeAdapter);
    }

    /**
     * Handles the two requests started by openImageFile (code 1) and getImageFromCamera (code 2);
     * any other code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调成功
        if (resultCode == Activity.RESULT_OK) {
            // 选择图片
            switch (requestCode) {
                case 1:
                    // Queries the file-path column of the picked image; if that column is null,
                    // CaptureUtils.getPath resolves the Uri instead, and if the query returns no
                    // row, the Uri's own path is used.
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                            pojo, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                        photo_path = cursor.getString(columnIndex);
                        if (photo_path == null) {
                            photo_path = CaptureUtils.getPath(getActivity(), data.getData());
                        }
                        cursor.close();
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        photo_path = data.getData().getPath();
                    }
                    // Upload starts only when a file exists at the resolved path; an unresolved
                    // path ends here without a message.
                    if (FileUtil.exists(photo_path)) {
                        uploadImage(new File(photo_path));
                    }
                    break;
                // 拍照
                case 2:
                    Bitmap bitmap = null;
                    // The camera result may carry a Uri or a Bitmap under the extras key data; the
                    // Uri is decoded first, and the extras are the fallback when that yields no
                    // bitmap.
                    if (data.getData() == null && data.getExtras() == null) {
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
                        // Saves the bitmap to a timestamped temp_ file in the app's image folder,
                        // so uploadImage can take a File just as in the gallery case; the bitmap
                        // is recycled only after it has been saved and the upload has started.
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_"
                                + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss") + ".jpg";
                        BitmapUtil.saveImage(bitmap, photo_path);
                        uploadImage(new File(photo_path));
                        bitmap.recycle();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners; after this, initLogo is
        // null, which is why the compression callback checks it.
        unbinder.unbind();
    }

    @OnClick({R.id.initLogo, R.id.address, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.initLogo:
                // The picture-source popup opens only when MyApplication reports the permissions
                // as granted; otherwise a permission request is made, and the user has to tap
                // again after granting.
                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                    ActivityCompat.requestPermissions(getActivity(), permissions, 0x141);
                } else {
                    popWindowPicFromType = new PopWindow_FromType(getActivity(), handler, 1);
                    popWindowPicFromType.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.address:
                // The dialog is built once, on the first tap that has address data, and later taps
                // reuse it.
                if (cityPickerDialog == null) {
                    if (addressBeans != null) {
                        cityPickerDialog = new CityPickerDialog(getContext(), addressBeans);
                        cityPickerDialog.setCanceledOnTouchOutside(true);
                        cityPickerDialog.setSumbitClickListener(this);
                        cityPickerDialog.show();
                    }
                } else
                    cityPickerDialog.show();
                break;
            case R.id.next_btn:
                // Checks run in this order, and only the first failure shows a toast; for example,
                // an empty name combined with a missing icon reports only the name.
                if (userName.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请填写商家名称");
                } else if (infoMap.get("headImageResId") == null) {
                    ToastUtil.toast(getContext(), "请上传商家图标");
                } else if (merchantTypes.isEmpty()) {
                    ToastUtil.toast(getContext(), "无法获取商家品类");
                } else if (seladdress == null||seladdress.length<4) {
                    ToastUtil.toast(getContext(), "请选择商家地址");
                }else if (areaDetail.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请填写详细地址");
                } else if (tel.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请填写商家电话");
                }else if (!StringUtil.matchPhoneNumber(tel.getText().toString().trim())) {
                    ToastUtil.toast(getContext(), "请填写正确的手机号码");
                }else if (goodsStartPrice.getText().toString().trim().equals("")) {
                    ToastUtil.toast(getContext(), "请设置起送价格");
                } else if (selectEndTimeIndex==selectStartTimeIndex) {
                    ToastUtil.toast(getContext(), "请选择正确的营业时间");
                }else if(!agreementBox.isChecked()){
                    ToastUtil.toast(getContext(), "提交需接受入驻协议");
                }else {

                    Map<String, String> step2data = new HashMap<>();
                    step2data.put("name", userName.getText().toString().trim());
                    // The merchantTypes.isEmpty check above keeps this lookup from failing on an
                    // empty category list.
                    step2data.put("topCategroyCode", merchantTypes.get(selectMerchantTypeIndex).getCategoryCode());
                    step2data.put("mobilePhone", tel.getText().toString().trim());
                    step2data.put("province", seladdress[0]);
                    step2data.put("city", seladdress[1]);
                    step2data.put("area", seladdress[2]);
                    step2data.put("town", seladdress[3]);
                    step2data.put("address", areaDetail.getText().toString().trim());
                    step2data.put("startPrice", goodsStartPrice.getText().toString().trim());
                    // For example, start position 9 and end position 18 give 9:00-18:00.
                    step2data.put("businessTime",String.format("%s-%s",timeItem[selectStartTimeIndex],timeItem[selectEndTimeIndex]));
                    // The data is stored before the event is posted, so handlers of Trigger.MERCHANT_ENTRY_STEP_TWO_FINISH
                    // already see this step's values.
                    merchantEntryViewModel.putBaseMsg(step2data);
                    EventBus.getDefault().post(new Trigger(Trigger.MERCHANT_ENTRY_STEP_TWO_FINISH));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the picked parts for submit and shows them joined by spaces; for example, the parts
     * A, B, C and D display as "A B C D " with a trailing space.
     */
    @Override
    public void onClick(String[] addr) {
        seladdress = addr;
        StringBuilder addrShow = new StringBuilder();
        for (String addr1 : addr) {
            addrShow.append(addr1).append(" ");
        }
        address.setText(addrShow.toString());
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Bundle bundle = message.getData();
            int type = bundle.getInt("type");
            switch (message.what) {
                // 点击相机
                case 4370:
                    if (type == 1) {
                        getImageFromCamera();
                    }
                    break;
                // 点击相册
                case 4369:
                    if (type == 1) {
                        openImageFile();
                    }
                    break;
            }
        }
    };

    private String[] timeItem;

    /**
     * The result returns to onActivityResult with request code 1, carrying the picked image's Uri.
     */
    private void openImageFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, "相册");
        startActivityForResult(wrapperIntent, 1);
    }

    /**
     * 从相机返回图片
     */
    private void getImageFromCamera() {
        // The camera is launched only when external storage is mounted; no output Uri is supplied,
        // so case 2 of onActivityResult reads the image from the returned Intent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 调用相机
            Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(camera_intent, 2);
        } else {
            ToastUtil.toast(getContext(), "请插入SD卡！");
        }
    }

    /**
     * Returns the customer/image folder under external storage, creating it when absent; the same
     * path is returned whether or not mkdirs created anything.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/customer/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Compresses into getPath()'s folder before uploading: ignoreBy(100) leaves files of 100 KB or
     * less uncompressed, and the filter keeps empty paths and .gif files out of compression.
     * launch runs the work asynchronously, so the callbacks can arrive after the view has been
     * destroyed.
     */
    private void uploadImage(File imgpath) {
        //压缩处理
        Luban.with(getContext())
                .load(imgpath)
                .ignoreBy(100)
                .setTargetDir(getPath())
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
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Guards against a callback that arrives after onDestroyView has nulled
                        // the bound views; the upload below still runs in that case.
                        if (initLogo != null)
                            initLogo.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));

                        merchantEntryViewModel.uploadRes(file,0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}
