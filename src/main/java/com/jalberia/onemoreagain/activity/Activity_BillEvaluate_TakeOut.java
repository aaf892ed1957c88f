/*
 * Collects a customer's review of a takeout order: two shop ratings, a memo, a good/bad flag and
 * remark for each item, and up to three photos. Order data comes in through the launch Intent's
 * extras, and item edits come back through `handler` from Adapter_BillEvaluate. Photos are chosen
 * from the gallery or camera, uploaded one at a time right away, and each returned resource id is
 * kept in `phonteIds` at the same index as its file in `paths`. `submit` then sends the ratings,
 * memo, an item JSON array and the photo ids through the presenter. The presenter's success and
 * fail callbacks update the lists, the dialog and the screen.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.ImageSize;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillEvaluate;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillEvaluateTakeOutPresenter;
import com.jalberia.onemoreagain.utils.CaptureUtils;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 评论
 */
public class Activity_BillEvaluate_TakeOut extends MvpActivity<ActivityBillEvaluateTakeOutPresenter> implements ActivityBillEvaluateTakeOutContract.View{
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.lbl_tradername)
    TextView lblTradername;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.txt_memo1)
    EditText txtMemo1;
    @BindView(R.id.btn_clear_memo1)
    ImageButton btnClearMemo1;
    @BindView(R.id.list)
    ListViewForScrollView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.report_relat1_image1)
    ImageView report_relat1image1;
    @BindView(R.id.report_relat1_image2)
    ImageView report_relat1image2;
    @BindView(R.id.report_relat2_image1)
    ImageView report_relat2image1;
    @BindView(R.id.report_relat2_image2)
    ImageView report_relat2image2;
    @BindView(R.id.report_relat3_image1)
    ImageView report_relat3image1;
    @BindView(R.id.report_relat3_image2)
    ImageView report_relat3image2;
    @BindView(R.id.report_relat1)
    RelativeLayout reportrelat1;
    @BindView(R.id.report_relat2)
    RelativeLayout reportrelat2;
    @BindView(R.id.report_relat3)
    RelativeLayout reportrelat3;
    @BindView(R.id.report_relat4)
    RelativeLayout reportrelat4;
    /**
     * Items from the "goods" extra, shared with the adapter; the adapter's handler messages change
     * its entries in place, and `submit` reads them.
     */
    private ArrayList<GoodsOrderModel> listModels;
    private long orderId;
    private String headImageUrl;
    private String shopName;
    private Adapter_BillEvaluate listAdapter;
    private long merchantId;
    private MaterialDialog mDialog;
    /**
     * Local file paths of the chosen photos, in display order; index i shows in slot i+1, and
     * `notifyAdapterChange` handles at most three.
     */
    private List<String> paths;
    /**
     * Uploaded resource ids, kept index-aligned with `paths`, so every add, replace or delete must
     * touch both lists at the same index.
     */
    private List<String> phonteIds;
    /**
     * Target of the current pick: 0 to 2 replaces that slot's photo, and 100 appends a new one
     * from the add tile. It is set before the picker opens and read again when the result and the
     * upload callbacks arrive.
     */
    private int location = 0;
    /**
     * File path of the last picked or captured image; the append upload reads it.
     */
    private String photo_path;
    /**
     * Camera and storage permissions that must all be held before the gallery/camera popup is
     * shown.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest
            .permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.READ_EXTERNAL_STORAGE};

    /**
     * Handed to Adapter_BillEvaluate; each message carries the item index in "position". 0x1111
     * stores the "isgood" flag, and 0x1112 stores the "message" text as the item's praise.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int position = data.getInt("position");
            switch (msg.what) {
                case 0x1111:
                    boolean isgood = data.getBoolean("isgood");
                    listModels.get(position).setGood(isgood);
                    break;
                case 0x1112:
                    listModels.get(position).setPraise(data.getString("message"));
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Handed to PopWindow_FromType: 0x1111 opens the gallery, 0x1112 opens the camera, and 2000
     * closes the activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler handlercamear = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int type = data.getInt("type");
            switch (msg.what) {
                case 0x1111:
                    openImageFile();
                    break;
                case 0x1112:
                    getImageFromCamera();
                    break;
                case 2000:
                    finish();
                    break;
                default:
                    break;
            }
        }

        ;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_evaluate_takeout);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
        title.setText("评价");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();
        // With no extras, `listModels` and the adapter stay unset, and `submit` depends on
        // `listModels`.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            listModels = bundle.getParcelableArrayList("goods");
            headImageUrl = bundle.getString("headImageUrl");
            shopName = bundle.getString("shopName");
            merchantId = bundle.getLong("merchantId");
            // Every item starts marked good, so `submit` sends 1 for any item the user leaves
            // untouched.
            for (int i = 0; i < listModels.size(); i++) {
                listModels.get(i).setGood(true);
            }
            listAdapter = new Adapter_BillEvaluate(this, listModels, handler);
            list.setAdapter(listAdapter);
            showData();
        }
        // The photo lists are built after the extras branch, so the first `notifyAdapterChange`
        // always sees zero paths and shows only the add tile.
        paths = new ArrayList<>();
        phonteIds = new ArrayList<>();
        notifyAdapterChange();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog's window from outliving the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // Only hides the dialog so the same instance can be shown again for later uploads and
        // submits.
        mDialog.hide();
    }

    @Override
    public void submitTakeoutEvaluateSuccess(JSONObject model) {
        toastShow("评价提交成功");
        finish();
    }

    @Override
    public void submitTakeoutEvaluateFail(int code, String result) {
        // When MyApplication.isOutOfLine accepts the code, shows the offline message and opens
        // Activity_Login. Otherwise the server's text is shown.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else toastShow(result);
    }

    @Override
    public void uploadResourceSuccess(ResourceModel model) {
        // Appending works because only the add tile's upload reaches this callback; the new id
        // lands at the same index as the path just appended.
        phonteIds.add(model.getResourceId());
    }

    @Override
    public void uploadResourceFail(int code, String result) {
        // Treats the failed upload as an append from the add tile (location 100), whose path is
        // the last one. A failed replacement goes to uploadResourceFailInt instead, which removes
        // that slot from both lists.
        paths.remove(paths.size() - 1);
        notifyAdapterChange();
        toastShow("上传失败,请重新上传");
    }

    /**
     * Rotates `phonteIds` once, putting the new id at `location` and keeping the rest in order.
     * With [a,b,c] and location 1: i=0 gives [b,c,a], i=1 gives [c,a,X], i=2 gives [a,X,c]. The
     * loop runs `paths.size()` times, which equals the id count only when every earlier upload
     * succeeded.
     */
    @Override
    public void uploadResourceSuccessInt(ResourceModel model) {
        for (int i = 0; i < paths.size(); i++) {
            if (i == location) {
                phonteIds.add(model.getResourceId());
            } else {
                phonteIds.add(phonteIds.get(0));
            }
            phonteIds.remove(0);
        }
    }

    @Override
    public void uploadResourceFailInt(int code, String result) {
        // The path at `location` was already swapped in by `onActivityResult`, so the whole slot
        // is dropped from both lists.
        deleteImageString(location);
        toastShow("上传失败,请重新上传");
    }

    @Override
    protected ActivityBillEvaluateTakeOutPresenter createPresenter() {
        return new ActivityBillEvaluateTakeOutPresenter(this);
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.txt_memo1)
    public void ontxtMemo1TextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the memo has text; the visibility check skips a
        // redundant set on each keystroke.
        if (txtMemo1.getText().toString().equals(""))
            btnClearMemo1.setVisibility(View.GONE);
        else if (btnClearMemo1.getVisibility() != View.VISIBLE) {
            btnClearMemo1.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unused")
    @OnFocusChange(R.id.txt_memo1)
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus the clear button appears only if the memo already has text; on losing
        // focus it is always hidden.
        if (v.hasFocus()) {
            if (!((TextView) v).getText().toString().equals("") &&
                    v.getId() == R.id.txt_memo1)
                btnClearMemo1.setVisibility(View.VISIBLE);
        } else {
            if (v.getId() == R.id.txt_memo1)
                btnClearMemo1.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_memo1, R.id.btn_submit, R.id.go_to_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_memo1:
                txtMemo1.setText("");
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.go_to_shop:
                Intent myShopIntent = new Intent(this, Activity_TraderInfo.class);
                Bundle myShopbundle = new Bundle();
                myShopbundle.putLong("merchantId", merchantId);
                myShopIntent.putExtras(myShopbundle);
                startActivity(myShopIntent);
                break;
            default:
                break;
        }
    }

    private void showData() {
        ImageLoader.getInstance().displayImage(headImageUrl, imgPic, MyApplication.getInstance().getOptionsPic());
        lblTradername.setText(shopName);
        // Both ratings start at 0, so an untouched bar is submitted as "0.0".
        ratingbar1.setRating(0);
        ratingbar2.setRating(0);
    }

    /**
     * Requires a network check first; with no network nothing is sent and the form stays as it is.
     */
    private void submit() {
        DeviceUtil.hideKeyboard(txtMemo1);
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        float mark = ratingbar1.getRating();
        float mark2 = ratingbar2.getRating();
        String commoditys = "";
        for (int i = 0; i < listModels.size(); i++) {
            GoodsOrderModel model = listModels.get(i);
            // The server code is 1 for a good item and 2 for a bad one.
            int isgood = 1;
            if (model.isGood())
                isgood = 1;
            else
                isgood = 2;
            // Builds the JSON array by hand. `JSONObject.quote` escapes the remark, for example
            // `[{"orderCommodityId":5,"commodityComment":"nice","userComment":1}]` for one item;
            // the closing bracket is added after the loop.
            if (commoditys.equals(""))
                commoditys = "[{\"orderCommodityId\":" + model.getOrderCommodityId() + ",\"commodityComment\":" + JSONObject.quote(model.getPraise()) + ",\"userComment\":" + isgood + "}";
            else
                commoditys = commoditys + ",{\"orderCommodityId\":" + model.getOrderCommodityId() + ",\"commodityComment\":" + JSONObject.quote(model.getPraise()) + ",\"userComment\":" + isgood + "}";
        }
        commoditys = commoditys + "]";
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("orderId", "" + orderId);
        // Float ratings are sent as strings, so 4.5 stars becomes "4.5".
        map.put("shopTasteScore", "" + mark);
        map.put("shopPackScore", "" + mark2);
        map.put("content", txtMemo1.getText().toString());
        map.put("commoditys", commoditys);
        // Ids map to photoResId1, photoResId2 and photoResId3 by index; any index from 2 upward
        // uses photoResId3, and the add tile caps the list at three.
        for (int i = 0; i < phonteIds.size(); i++) {
            if (i == 0) {
                map.put("photoResId1", phonteIds.get(i));
            } else if (i == 1) {
                map.put("photoResId2", phonteIds.get(i));
            } else {
                map.put("photoResId3", phonteIds.get(i));
            }
        }
        mvpPresenter.submitTakeoutEvaluate(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 获取相册照片
                case 1: {
                    // Reads the file path from the MediaStore DATA column. If that column is null,
                    // CaptureUtils.getPath resolves the Uri; if the query returns no row, the
                    // Uri's own path is used.
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), pojo, null, null, null);
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                            photo_path = cursor.getString(columnIndex);
                            if (photo_path == null) {
                                photo_path = CaptureUtils.getPath(this, data.getData());
                            }
                        } else {
                            photo_path = data.getData().getPath();
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // A path is appended for the add tile. For a replacement, `paths` is rotated
                    // once so only index `location` changes, the same way
                    // `uploadResourceSuccessInt` rotates the ids.
                    if (location == 100) {
                        paths.add(photo_path);
                        uploadHeadImag();
                    } else if (location == 1 || location == 2 || location == 0) {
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
                }
                break;
                // 调用相机拍照
                case 2: {
                    Bitmap bitmap = null;
                    // An ACTION_IMAGE_CAPTURE intent without EXTRA_OUTPUT returns a thumbnail
                    // Bitmap in the "data" extra, so that extra is the fallback when no
                    // file-backed Uri decodes.
                    if (data.getData() == null && data.getExtras() == null) {
                        toastShow("No pic");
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
                                toastShow("No pic");
                            }
                        }
                    }
                    if (bitmap != null) {
                        // Saves the bitmap as a JPEG in the app image folder, named temp_ plus the
                        // current time as yyyyMMddHHmmss, because the upload needs a file. The
                        // bitmap is recycled once it is written.
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss") + ".jpg";
                        BitmapUtil.saveImage(bitmap, photo_path);
                        bitmap.recycle();
                    } else {
                        // With no image, the lists, upload and tiles are left unchanged.
                        break;
                    }
                    // uploadHeadImag reads photo_path and, when offline, drops the last path, so
                    // the add comes before the upload.
                    if (location == 100) {
                        paths.add(photo_path);
                        uploadHeadImag();
                    } else if (location == 1 || location == 2 || location == 0) {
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
                }
                break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The image1 view of each slot opens a picker that replaces its photo, and image2 deletes it.
     * The add tile picks a new photo with location 100.
     */
    @OnClick({R.id.report_relat1_image1, R.id.report_relat1_image2, R.id.report_relat2_image1, R.id.report_relat2_image2, R.id.report_relat3_image1, R.id.report_relat3_image2, R.id.report_relat4})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.report_relat1_image1:
                getImageString(0);
                break;
            case R.id.report_relat1_image2:
                deleteImageString(0);
                break;
            case R.id.report_relat2_image1:
                getImageString(1);
                break;
            case R.id.report_relat2_image2:
                deleteImageString(1);
                break;
            case R.id.report_relat3_image1:
                getImageString(2);
                break;
            case R.id.report_relat3_image2:
                deleteImageString(2);
                break;
            case R.id.report_relat4:
                getImageString(100);
                break;
            default:
                break;
        }
    }

    /**
     * Removing the same index from both lists keeps them aligned; later photos shift down one
     * slot.
     */
    private void deleteImageString(int i) {
        paths.remove(i);
        phonteIds.remove(i);
        notifyAdapterChange();
    }

    /**
     * 选择上传图片
     */
    private void getImageString(int i) {
        // `location` is stored even when permissions are missing; in that case this tap only
        // requests them (request code 321), and the popup opens on a later tap.
        location = i;
        if (!MyApplication.getInstance().checkSelfPermission(permissions))
            ActivityCompat.requestPermissions(this, permissions, 321);
        else {
            PopWindow_FromType popWindow_FromType = new PopWindow_FromType(this, handlercamear, 1);
            popWindow_FromType.showAtLocation(
                    (View) findViewById(R.id.activity_bill_evaluate_takeou), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 打开本地照相档案夹
     */
    private void openImageFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "相册"),
                1);
    }

    /**
     * 使用相机拍照
     */
    private void getImageFromCamera() {
        // 调用系统相机
        String state = Environment.getExternalStorageState();
        // The camera is launched only when external storage is mounted; otherwise a toast asks for
        // an SD card.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 2);
        } else {
            toastShow("请插入SD卡！");
        }
    }

    /**
     * Upload for the add tile; its result goes to `uploadResourceSuccess` or `uploadResourceFail`.
     */
    private void uploadHeadImag() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            // Offline, the path just appended is removed again so `paths` doesn't hold an entry
            // with no id.
            paths.remove(paths.size() - 1);
            notifyAdapterChange();
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        File file = new File(photo_path);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        mDialog.setContent("正在提交");
        showProgress();
        mvpPresenter.uploadResource(body, map);
    }

    /**
     * Upload for a replaced slot; its result goes to `uploadResourceSuccessInt` or
     * `uploadResourceFailInt`. The file and dialog text come from `location`, and the dialog shows
     * the zero-based slot index.
     */
    private void uploadHeadImag(int num) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            deleteImageString(location);
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        File file = new File(paths.get(location));
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        mDialog.setContent("正在提交" + "第" + location + "张图片");
        showProgress();
        mvpPresenter.uploadResourceInt(body, map);
    }

    private void notifyAdapterChange() {
        // Thumbnails are decoded at 200x200 from the files in `paths`. Each count from 0 to 3
        // shows that many slots. The add tile is visible below three and hidden at three, which is
        // why at most three photos can exist.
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
}
