/*
 * Current user state, held in one object and saved as JSON under one shared key after every
 * change. The fields form two groups. token, registrationId and the bound flag belong to the login
 * and the device, and the profile fields are moved by copyInfo. loadInfoFromLocal restores both
 * groups at startup, initWithToken and initWithUserModel each replace one group, and clear wipes
 * the token and profile but keeps registrationId. The string getters go through
 * MyApplication.ReturnStringForNull instead of returning the fields directly.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.google.gson.Gson;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * 当前用户。会员信息由/app/user/info等接口（Gson）给出，token来自登录。
 * 每次修改都以JSON保存到本地（xiayidan_client_system的user），启动时用loadInfoFromLocal读回。
 */
public class UserModel {
    private static final String SHARED_FILE = "xiayidan_client_system";
    private static final String SHARED_KEY = "user";

    private String token;//登录令牌，未登录为空
    private String userName;//昵称
    private String headImageUrl;//头像
    private String mobilePhone;//手机号
    private String openId;//微信openId，绑定后不为空
    private String qqopenId;//QQ openId，绑定后不为空
    private double balance;//余额
    private String registrationId;//极光推送registrationId
    private boolean bindingedRegistrationId;//registrationId是否已与当前用户绑定

    /**
     * 读回本地保存的用户；没有保存过时保持为空用户。
     */
    public void loadInfoFromLocal() {
        String json = FileUtil.readSharedString(SHARED_FILE, SHARED_KEY);
        // An empty stored string means nothing was saved, so the fields keep their current values.
        if (json.isEmpty()) {
            return;
        }
        // fromJson builds a new instance, so the saved values are parsed into a temporary object
        // and copied into this one field by field.
        UserModel local = new Gson().fromJson(json, UserModel.class);
        token = local.token;
        registrationId = local.registrationId;
        bindingedRegistrationId = local.bindingedRegistrationId;
        copyInfo(local);
    }

    /**
     * 退出登录：清掉令牌和会员信息。registrationId属于设备，保留；
     * 绑定标记复位，下一个登录的用户会重新绑定。
     */
    public void clear() {
        token = "";
        bindingedRegistrationId = false;
        // Copying from a fresh UserModel resets the profile strings to null and balance to 0.
        copyInfo(new UserModel());
        // Saving here writes the cleared state, so a restart does not bring back the old login.
        save();
    }

    /**
     * 登录成功后保存令牌。新的登录需要重新绑定推送。
     */
    public void initWithToken(LoginModel loginModel) {
        token = loginModel.getToken();
        bindingedRegistrationId = false;
        save();
    }

    /**
     * 用接口返回的会员信息更新当前用户，令牌和推送信息不变。
     */
    public void initWithUserModel(UserModel userModel) {
        // copyInfo leaves token, registrationId and the bound flag alone, so a profile reply
        // without a token does not wipe the login.
        copyInfo(userModel);
        save();
    }

    public String getToken() {
        return MyApplication.ReturnStringForNull(token);
    }

    public String getUserName() {
        return MyApplication.ReturnStringForNull(userName);
    }

    public String getHeadImageUrl() {
        return MyApplication.ReturnStringForNull(headImageUrl);
    }

    public String getMobilePhone() {
        return MyApplication.ReturnStringForNull(mobilePhone);
    }

    public String getOpenId() {
        return MyApplication.ReturnStringForNull(openId);
    }

    public String getQqopenId() {
        return MyApplication.ReturnStringForNull(qqopenId);
    }

    public double getBalance() {
        return balance;
    }

    public String getRegistrationId() {
        return MyApplication.ReturnStringForNull(registrationId);
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        save();
    }

    public boolean isBindingedRegistrationId() {
        return bindingedRegistrationId;
    }

    public void setBindingedRegistrationId(boolean bindingedRegistrationId) {
        this.bindingedRegistrationId = bindingedRegistrationId;
        save();
    }

    /**
     * Copies only the profile fields. A new profile field must be added here too, or it is lost on
     * load and on each profile update.
     */
    private void copyInfo(UserModel from) {
        userName = from.userName;
        headImageUrl = from.headImageUrl;
        mobilePhone = from.mobilePhone;
        openId = from.openId;
        qqopenId = from.qqopenId;
        balance = from.balance;
    }

    private void save() {
        // Serializes the whole object, including token and the push fields; the two static
        // constants are not written, because Gson skips static fields.
        FileUtil.writeShared(SHARED_FILE, new Gson().toJson(this), SHARED_KEY);
    }
}
