/*
 * Shows the signed-in user's profile as an expandable list and lets the user change the head image
 * and nickname, bind a phone, bind or unbind WeChat and QQ, check for updates and log out.
 * onResume asks the presenter for the member record. getMemberSuccess copies it into the
 * application's shared user object, and getData rebuilds the list from that object. A row tap in
 * onChildClick does one of three things: it starts another screen, it opens a picker pop-up whose
 * choice comes back through handler, or it starts a third-party login whose result returns through
 * onActivityResult, BaseUiListener or doWXbinding. Presenter results come back through paired
 * Success and Fail callbacks, and the shared isBinding flag blocks a second bind or unbind while
 * one is pending.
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_Person_Expandable;
import com.jalberia.onemoreagain.autoupdate.UpdateChecker;
import com.jalberia.onemoreagain.mvp.contract.ActivityPersonContract;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityPersonPresenter;
import com.jalberia.onemoreagain.utils.CaptureUtils;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Serves as the MVP view for ActivityPersonPresenter, which createPresenter supplies. It also
 * listens for group and child clicks on the expandable list.
 */
public class Activity_Person extends MvpActivity<ActivityPersonPresenter> implements ActivityPersonContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    /**
     * Points to the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static Activity_Person instance = null;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.list)
    ExpandableListView list;

    /**
     * Built once in onCreate and reused for every upload. showProgress and hideProgress toggle it,
     * and onDestroy dismisses it.
     */
    private MaterialDialog mDialog; //提示操作
    /**
     * Holds one inner list per list group. The adapter keeps this same object, so getData clears
     * and refills it in place instead of assigning a new list.
     */
    private ArrayList<ArrayList<KeyValueModel>> listModels;
    private Adapter_Person_Expandable listAdapter;
    /**
     * These are requested together under request code 321 before the head image pop-up may open,
     * because the camera and the image files on storage both need them.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};



    /**
     * Set to true when a WeChat or QQ bind or unbind starts. It is cleared in onResume and in
     * every bind and unbind callback. While it is true, taps on those two rows return at once.
     */
    private boolean isBinding;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int type = data.getInt("type");
            switch (msg.what) {
                case 4370:
                    if (type == 1) {
                        getImageFromCamera();
                    } else if (type == 2) {
                        Intent intent = new Intent(Activity_Person.this, Activity_ModifyPwdByPhone.class);
                        // Request code 101 is handled in onActivityResult, where a successful
                        // change signs the user out.
                        startActivityForResult(intent, 101);
                    }
                    break;
                case 4369:
                    if (type == 1) {
                        openImageFile();
                    } else if (type == 2) {  //修改登录密码
                        Intent intent = new Intent(Activity_Person.this, Activity_ModifyPwdByOldPwd.class);
                        // Request code 100 is handled in onActivityResult the same way as 101.
                        startActivityForResult(intent, 100);

                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        UiUtil.setBarColor(this,getResources().getColor(R.color.titlebarColor));
        instance = this;
        title.setText("用户信息");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_Person_Expandable(this, listModels);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkHelper.checkNetWorkStatus())
            return;
        // Cleared here so that a bind attempt which left the activity without a callback does not
        // keep the WeChat and QQ rows locked.
        isBinding=false;
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(params);
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing the dialog releases its window together with the destroyed activity.
        mDialog.dismiss();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void uploadResourceSuccess(ResourceModel data) {
        if (!NetworkHelper.checkNetWorkStatus()){
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("headImageResId", data.getResourceId());
        mvpPresenter.udpateHeadImage(params);

    }

    @Override
    public void uploadResourceFail(int errorCode, String msg) {
        hideProgress();
        // When MyApplication.isOutOfLine classifies the code as a lost session, the user is sent
        // to the login screen. Otherwise the server message is shown. The other Fail callbacks
        // below repeat this pattern.
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void udpateHeadImageSuccess(UserModel data) {
        // Updating the shared user first lets getData draw the new head image URL.
        MyApplication.getInstance().getUser_2().initWithUserModel(data);
        getData();
        toastShow("头像上传成功");
    }

    @Override
    public void udpateHeadImageFail(int errorCode, String msg) {
        hideProgress();
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void doWXBindSuccess(JSONObject data) {
        // Refetches the member so the new openId arrives and getData shows the row as bound.
        isBinding=false;
        toastShow("微信账号绑定成功");
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(params);
    }

    @Override
    public void doWXBindFail(int errorCode, String msg) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void doQQBindSuccess(JSONObject data) {
        // Works like doWXBindSuccess: the refetched member carries the QQ openId that getData
        // tests.
        isBinding=false;
        toastShow("QQ账号绑定成功");
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(params);
    }

    @Override
    public void doQQBindFail(int errorCode, String msg) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void removeWechatbindSuccess(JSONObject data) {
        // The refetched member has an empty WeChat openId, so the row switches back to the unbound
        // text and a later tap starts binding.
        isBinding=false;
        toastShow("微信账号解除绑定成功");
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(params);
    }

    @Override
    public void removeWechatbindFail(int errorCode, String msg) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void removeQQbindSuccess(JSONObject data) {
        isBinding=false;
        toastShow("QQ账号解除绑定成功");
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(params);
    }

    @Override
    public void removeQQbindFail(int errorCode, String msg) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void getMemberSuccess(UserModel data) {
        // The shared user object is the only source getData reads, so it must be updated before
        // the redraw.
        MyApplication.getInstance().getUser_2().initWithUserModel(data);
        getData();
    }

    @Override
    public void getMemberFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            if (MyApplication.getInstance().getDefaultParamsAutoLogin() != null) {
                mvpPresenter.autoLogin(MyApplication.getInstance().getDefaultParamsAutoLogin(), new BasePresenter.AutoLoingReture() {
                    @Override
                    public void success(LoginModel data) {
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        mvpPresenter.getMember(params);
                    }

                    @Override
                    public void fail() {
                        toastShow(getString(R.string.offline));
                    }
                });
            }
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void loginoutSuccess(JSONObject data) {
        // Clears the cached user and the cookies before finishing, so no later screen sees the old
        // session.
        MyApplication.getInstance().getUser_2().clear();
        MyApplication.getInstance().clearWithCookie();
        finish();
    }

    @Override
    public void loginoutFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityPersonPresenter createPresenter() {
        return new ActivityPersonPresenter(this);
    }

    private String photo_path;
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        switch (groupPosition) {
            case 0:
                switch (childPosition) {
                    case 0: //用户头像
                        // Without the permissions, the request goes out with code 321, and
                        // onRequestPermissionsResult opens the same pop-up once they are granted.
                        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                            ActivityCompat.requestPermissions(this, permissions, 321);
                        } else {
                            PopWindow_FromType pop = new PopWindow_FromType(this, handler, 1);
                            pop.showAtLocation((View) findViewById(R.id.layout_person), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case 1: //昵称
                        startActivity(new Intent(this, Activity_EditNickName.class));
                        break;
                }
                break;
            case 1:
                switch (childPosition) {
                    case 0: //手机号码
                        startActivity(new Intent(this, Activity_BindPhone.class));
                        break;
                    case 1: //微信账号
                        if (isBinding)
                            return false;
                        // A non-empty openId counts as bound, the same test getData uses for the
                        // row text, so the tap offers to unbind instead of bind.
                        if (MyApplication.getInstance().getUser_2().getOpenId() != null && MyApplication.getInstance().getUser_2().getOpenId().length() > 0) {
                            new MaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("你已经绑定了微信账号，确定要解除绑定吗？")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The network is checked only after confirmation, and
                                            // isBinding is set only once the request is actually
                                            // sent.
                                            if (!NetworkHelper.checkNetWorkStatus()) {
                                                toastShow("没有网络，不可操作");
                                                return;
                                            }
                                            isBinding=true;
                                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                            mvpPresenter.removeWechatbind(params);
                                        }
                                    }).show();
                        } else {
                            // isBinding is set before the WeChat request is sent. The
                            // authorization code must later reach doWXbinding to finish the bind
                            // on the server.
                            isBinding=true;
                            IWXAPI wxapi = MyApplication.getInstance().getIWXAPI();
                            if (wxapi.isWXAppInstalled()) {
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "xiayidan_wx_binding";
                                wxapi.sendReq(req);
                            } else {
                                toastShow("请安装最新版微信客户端！");
                            }
                        }
                        break;
                    case 2: //QQ账号
                        if(isBinding)
                            return false;
                        // Uses the same openId test as getData, applied to the QQ openId.
                        if (MyApplication.getInstance().getUser_2().getQqopenId() != null && MyApplication.getInstance().getUser_2().getQqopenId().length() > 0) {
                            new MaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("你已经绑定了QQ账号，确定要解除绑定吗？")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if (!NetworkHelper.checkNetWorkStatus()) {
                                                toastShow("没有网络，不可操作");
                                                return;
                                            }
                                            isBinding=true;
                                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                            mvpPresenter.removeQQbind(params);
                                        }
                                    }).show();
                        } else {
                            // The QQ login starts only when the SDK session is not valid. Its
                            // result comes back through onActivityResult with request code 11101
                            // and is reported to BaseUiListener.
                            isBinding=true;
                            Tencent mTencent = MyApplication.getInstance().getmTencent();
                            if (!mTencent.isSessionValid())
                                mTencent.login(this, "get_user_info", new BaseUiListener());
                        }
                        break;
                }
                break;
            case 2:
                switch (childPosition) {
                    case 0:
                        // Row 0 of group 2 is the version row, so a tap there runs the update
                        // check.
                        UpdateChecker.checkForDialog(this);
                        break;
                }
                break;
        }
        return false;
    }


    /**
     * @param requestCode  调用startActivityForResult()传递过来的值
     * @param resultCode   返回的结果码
     * @Description 处理从相册或相机获得的照片--分别处理  上传后台
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker, camera or password screen
        // changes nothing. The super call runs in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {//内存卡--->>图库
                    // The gallery result's image path is taken from the MediaStore DATA column. If
                    // the query gives no row, the URI's own path is used. If the column is null,
                    // CaptureUtils.getPath resolves the URI.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        photo_path=data.getData().getPath();
                    } else {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // 获取图片的路径：
                        photo_path = cursor.getString(column_index);
                        if (photo_path == null) {
                            photo_path = CaptureUtils.getPath(this, data.getData());
                        }
                        // 关闭游标：
                        cursor.close();
                    }
                    // 获得图片之后上传图片
                    if(FileUtil.exists(photo_path)) {
                        uploadHeadImag();
                    }
                    break;
                }
                case 2: {//拍照--->>
                    Bitmap photo = null;
                    // The camera is started without an output URI. The code first tries to decode
                    // a file at the returned URI's path, then falls back to the "data" extra
                    // bitmap.
                    if (data.getData() != null || data.getExtras() != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            photo = BitmapFactory.decodeFile(uri.getPath());
                        }

                        if (photo == null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                photo = (Bitmap) bundle.get("data");
                            } else {
                                toastShow("No pic");
                            }
                        }
                    } else {
                        toastShow("No pic");
                    }
                    if (photo != null) {
                        // The photo is saved under the app image path with a name such as temp_
                        // followed by a 14-digit yyyyMMddHHmmss stamp and .jpg, and that path
                        // becomes photo_path for the upload.
                        String date = DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss");
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_" + date + ".jpg";
                        BitmapUtil.saveImage(photo, photo_path);
                        uploadHeadImag();
                        // uploadHeadImag builds its request body from the saved file, so the
                        // bitmap is not needed after that call and is recycled.
                        photo.recycle();
                    }
                    break;
                }
                // After a password change through the old password, the cached user is cleared and
                // the login screen opens, because the session is treated as ended.
                case 100: {
                    Intent intent = new Intent(this, Activity_Login.class);
                    MyApplication.getInstance().getUser_2().clear();
                    startActivity(intent);
                    finish();
                    break;
                }
                case 101: {
                    Intent intent = new Intent(this, Activity_Login.class);
                    MyApplication.getInstance().getUser_2().clear();
                    startActivity(intent);
                    finish();
                    break;
                }
                // Passes the QQ login result to the SDK, which reports to a new BaseUiListener
                // that starts doQQBind on success.
                case 11101:
                    Tencent mTencent = MyApplication.getInstance().getmTencent();
                    mTencent.handleLoginData(data, new BaseUiListener());
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @OnClick({R.id.btn_bar_left,R.id.btn_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_loginout:
                loginOut();
                break;

        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Rebuilds all three groups from the shared user object each time. The row order here
        // fixes the positions that onChildClick switches on.
        listModels.clear();
        ArrayList<KeyValueModel> model1 = new ArrayList<>();
        // The head image row passes the image URL and a true flag instead of a text value, as the
        // adapter expects for this row.
        model1.add(new KeyValueModel("头像", "", MyApplication.getInstance().getUser_2().getHeadImageUrl(),true));
        model1.add(new KeyValueModel("昵称", MyApplication.getInstance().getUser_2().getUserName()));

        listModels.add(model1);

        ArrayList<KeyValueModel> model2 = new ArrayList<>();
        // The phone number is shown masked by CommonUtil.HidePhone.
        model2.add(new KeyValueModel("手机", CommonUtil.HidePhone(MyApplication.getInstance().getUser_2().getMobilePhone()),getResources().getDrawable(R.drawable.svg_phone2)));
        if (MyApplication.getInstance().getUser_2().getOpenId() != null && MyApplication.getInstance().getUser_2().getOpenId().length() > 0) {
            model2.add(new KeyValueModel("微信", "已绑定",getResources().getDrawable(R.drawable.svg_weixin2)));
        } else {
            model2.add(new KeyValueModel("微信", "未绑定",getResources().getDrawable(R.drawable.svg_weixin2)));
        }
        if (MyApplication.getInstance().getUser_2().getQqopenId() != null && MyApplication.getInstance().getUser_2().getQqopenId().length() > 0) {
            model2.add(new KeyValueModel("QQ", "已绑定",getResources().getDrawable(R.drawable.svg_qq2)));
        } else {
            model2.add(new KeyValueModel("QQ", "未绑定",getResources().getDrawable(R.drawable.svg_qq2)));
        }
        listModels.add(model2);

        ArrayList<KeyValueModel> model3 = new ArrayList<>();
        // Shows the app version as "V name(Build code)" using the installed package's version name
        // and version code.
        model3.add(new KeyValueModel("版本更新", "V " + SystemUtil.GetSystemVersionName(this) + "(Build " + SystemUtil.GetSystemVersionCode(this) + ")"));
        listModels.add(model3);
        listAdapter.notifyDataSetChanged();

        // Every group is expanded here, since onGroupClick consumes taps and the user could not
        // open a group any other way.
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
    }

    /**
     * 打开系统相册
     */
    private void openImageFile() {
        // The chooser result returns under request code 1, where onActivityResult resolves the
        // picked image's file path.
        Intent intent_photo = new Intent();
        intent_photo.setAction("android.intent.action.PICK");
        intent_photo.setType("image/*");
        startActivityForResult(Intent.createChooser(intent_photo, "相册"), 1);
    }

    /**
     * 用相机拍摄图片
     */
    private void getImageFromCamera() {
        // The camera starts only when external storage is mounted. Its result returns under
        // request code 2.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, 2);
        } else {
            toastShow("请插入SD卡！");
        }
    }

    /**
     * This is the first step of a head image change. It uploads the file at photo_path as
     * image/jpg, and a success continues in uploadResourceSuccess. Offline, it stops before
     * building the request.
     */
    private void uploadHeadImag() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        File imgFile = new File(photo_path);
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
        mDialog.setContent("正在提交");
        mvpPresenter.uploadResource(image, params);
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // The logout request is sent only after the user confirms. Its result ends in
        // loginoutSuccess or loginoutFail.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要退出登录吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        mvpPresenter.loginOut(params);
                    }
                }).show();
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * Receives the QQ SDK login result. On completion it forwards the access token and openid to
     * the server bind. Errors and cancellation only show a toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }
            // The response is cast directly to JSONObject, and its access_token and openid fields
            // become bind parameters.
            JSONObject jsonObject = (JSONObject)response;
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("access_token", JSONUtil.getString(jsonObject, "access_token"));
            params.put("openid", JSONUtil.getString(jsonObject, "openid"));
            params.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
            mvpPresenter.doQQBind(params);
        }

        @Override
        public void onError(UiError e) {
            toastShow("QQ绑定失败 code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            toastShow("你取消了QQ绑定");
        }
    }

    /**
     * Finishes a WeChat bind by sending the authorization code with the token parameters. The
     * result arrives in doWXBindSuccess or doWXBindFail.
     */
    public void doWXbinding(String code) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("code", code);
        mvpPresenter.doWXBind(params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestPermissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestPermissions, grantResults);
        switch (requestCode) {
            case 321:
                if (MyApplication.getInstance().checkSelfPermission(requestPermissions)) {
                    PopWindow_FromType pop = new PopWindow_FromType(this, handler, 1);
                    pop.showAtLocation((View) findViewById(R.id.layout_person), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    toastShow("获取相关权限的账");
                }
                break;
        }
    }
}
