/*
 * Application object that sets up the app's shared services once in onCreate and then holds them
 * for the whole process. It starts network, logging, database, push, WeChat, QQ and map SDKs,
 * builds the image-loader display options, creates local database and image folders, and loads the
 * saved user. Other code reaches it through getInstance, which returns null until onCreate has
 * run. Activities register in an in-memory list so they can be finished together. Values saved by
 * initWithCookie are read back by getDefaultParamsAutoLogin, and static helpers format numbers,
 * URL-encode text and color the status bar.
 */
package com.jalberia.onemoreagain.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.jalberia.kisstools.KissTools;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.autoupdate.UpdateChecker;
import com.jalberia.onemoreagain.mvp.model.Cook;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.view.ShakeHeader;
import com.jalberia.onemoreagain.v3.net.RetrofitUtil;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

public class MyApplication extends Application {
    /**
     * Created and filled from local storage near the end of onCreate; the token, login and
     * registration helpers below dereference it, so they need onCreate to have finished.
     */
    private UserModel user;
    /**
     * Assigned in onCreate and never cleared, so getInstance stays valid for the life of the
     * process once set.
     */
    private static MyApplication instance;
    /**
     * Chosen in onCreate from the external storage state; dbPath and imgPath are built from
     * localPath.
     */
    private String dbPath, localPath, imgPath;

    /**
     * Built once in onCreate; each getter returns null if called before then.
     */
    private DisplayImageOptions optionsUser, optionsPic,optionsSave;
    private DisplayImageOptions optionsTab1;


    public DisplayImageOptions getOptionsSave() {
        return optionsSave;
    }

    private IWXAPI msgApi;

    /**
     * Created in onCreate rather than at declaration, so addActivity, removeActivity,
     * removeActivityExcept and exit all require onCreate to have run.
     */
    private List<Activity> mList;

    public static MyApplication getInstance() {
        return instance;
    }

    public DisplayImageOptions getOptionsUser() {
        return optionsUser;
    }

    public DisplayImageOptions getOptionsPic() {
        return optionsPic;
    }

    public DisplayImageOptions getOptionsTab1() {
        return optionsTab1;
    }

    private boolean haveMainActivity;

    public boolean isHaveMainActivity() {
        return haveMainActivity;
    }

    public void setHaveMainActivity(boolean haveMainActivity) {
        this.haveMainActivity = haveMainActivity;
    }



    public UserModel getUser_2() {
        return user;
    }

    /**
     * Stores the values of the first two entries under value0 and value1, the keys
     * getDefaultParamsAutoLogin reads; with fewer than two entries nothing is written and any
     * earlier values remain.
     */
    public void initWithCookie(ArrayList<Cook> cooks) {
        if (cooks.size() >= 2) {
            FileUtil.writeShared("xiayidan_client_system", cooks.get(0).getValue(), "value0");
            FileUtil.writeShared("xiayidan_client_system", cooks.get(1).getValue(), "value1");
        }
    }

    /**
     * Writes empty strings instead of deleting the keys; getDefaultParamsAutoLogin treats an empty
     * value as missing and returns an empty map.
     */
    public void clearWithCookie() {
        FileUtil.writeShared("xiayidan_client_system", "", "value0");
        FileUtil.writeShared("xiayidan_client_system", "", "value1");
    }

    public String getDbPath() {
        return dbPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public IWXAPI getIWXAPI() {
        return msgApi;
    }

    public Tencent getmTencent() {
        return mTencent;
    }

    private Tencent mTencent;

    // 全局默认的刷新头
    static {
        // Static initializer runs when this class loads, before any SmartRefreshLayout is built,
        // so every layout that sets no header or footer of its own gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Colors are applied to the layout each time a header is created, not once
                // globally.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ShakeHeader(context);

            }
        });


// 全局默认的加载更多底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {

            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
                // A finish duration of zero removes the pause the footer would otherwise hold on
                // its finished state after loading completes.
                footer.setFinishDuration(0);
                return footer;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so the tools library has a context before any of its helpers, such as
        // FileUtil, are used.
        KissTools.setContext(this);

        // Set before the SDK setup so code running during the rest of initialization can already
        // call getInstance.
        instance = this;
        haveMainActivity = false;
        haveBillDetailActivity = false;
//        网络库
        RetrofitUtil.getInstance().init(this, System.getProperty("api.v3.url", "http://api.shop.example"), false);
        Log.init(false);

        // Variable Initializations here.
        LitePal.initialize(this);
        mList = new LinkedList<Activity>();


        // The update URL must be in place before any UpdateChecker check runs.
        UpdateChecker.setUpdateUrl(ConfigInfo.AutoUpdateUrl);
        /**
         * 极光推送
         */
        JPushInterface.init(this);
        // Limits the push SDK to keeping the latest 5 notifications shown.
        JPushInterface.setLatestNotificationNumber(this, 5);

        /*
         * 微信
         */
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registers with the same app id used to create the API object.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        /*
         * QQ
         */
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);


        /**
         * 百度
         */
        SDKInitializer.initialize(this);

        // Avatar options: the userhead drawable shows while loading, for an empty URI and on
        // failure; RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, and each display fades
        // in over 300 ms.
        optionsUser = new DisplayImageOptions.Builder()
                // 在ImageView加载过程中显示图片
                .showImageOnLoading(R.drawable.userhead)
                // image连接地址为空时
                .showImageForEmptyUri(R.drawable.userhead)
                // 图片加载失败
                .showImageOnFail(R.drawable.userhead)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();

        // Same settings as optionsUser but with the headblank placeholder.
        optionsPic = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.headblank)
                .showImageForEmptyUri(R.drawable.headblank)
                .showImageOnFail(R.drawable.headblank).resetViewBeforeLoading(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        //头像
        optionsSave = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.headblank)
                .showImageOnFail(R.drawable.headblank)
                .showImageOnLoading(R.drawable.headblank).build();
        //banner图片缓存
        optionsTab1 = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.bannerblank)
                .showImageOnFail(R.drawable.bannerblank)
                .showImageOnLoading(R.drawable.bannerblank).build();
        // Global loader configuration; ImageLoader.init below must run before any image is
        // requested through ImageLoader.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                getApplicationContext());
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below ordinary threads.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps a single decoded size of each image in the memory cache instead of one per
        // requested size.
        config.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by the MD5 hash of the image URI, so any URL maps to a
        // fixed-length file name.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 100 * 1024 * 1024 = 104,857,600 bytes.
        config.diskCacheSize(100 * 1024 * 1024); // 100Mb
        config.diskCacheFileCount(200);
        // LIFO serves the most recent request first, so images that have just come into view load
        // before older queued ones.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app
        ImageLoader.getInstance().init(config.build());

        // With external storage mounted the app folder sits at its root; otherwise it goes under
        // the app's data directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            localPath = Environment.getExternalStorageDirectory()
                    + "/onemoreagain";
        } else {
            localPath = "/data/data/" + getPackageName() + "/onemoreagain";
        }

        // Both paths end in a slash so a file name can be appended directly, e.g. imgPath +
        // "a.jpg".
        dbPath = localPath + "/databases/";
        imgPath = localPath + "/images/";
        File dbFile = new File(dbPath);
        // mkdirs also creates localPath and any other missing parents.
        if (!dbFile.exists()) {
            dbFile.mkdirs();
        }
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }

        GlideUtils.init(this);

        // From here user is non-null, which showLogin, getDefaultParamsUseToken and getUser_2 rely
        // on.
        user = new UserModel();
        user.loadInfoFromLocal();

        // Only an empty registration ID is replaced; calling equals here requires
        // loadInfoFromLocal to leave a non-null string.
        if (user.getRegistrationId().equals("")) {
            user.setRegistrationId(JPushInterface.getRegistrationID(this));
        }

        System.out.println("RegId=" + user.getRegistrationId());
    }

    /**
     * Boxed Boolean, set to false in onCreate; before that the getter returns null.
     */
    private Boolean haveBillDetailActivity;


    public Boolean getHaveBillDetailActivity() {
        return haveBillDetailActivity;
    }

    public void setHaveBillDetailActivity(Boolean haveBillDetailActivity) {
        this.haveBillDetailActivity = haveBillDetailActivity;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before any class from a
        // secondary dex is loaded by the SDK setup.
        MultiDex.install(base);
    }

    /**
     * Clears the stored user, then opens the login screen; CLEAR_TASK with NEW_TASK removes the
     * existing task's activities, and NEW_TASK also lets a non-activity context start it.
     */
    public void showLogin(Context context) {
        MsgToastUtil.MsgBox(context, "你已经与服务器断开连接，请重新登录");
        user.clear();
        Intent intent = new Intent(context, Activity_Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns a new, empty, mutable map on each call, so callers can add keys freely.
     */
    public static Map<String, String> getDefaultParams() {
        Map<String, String> maps = new HashMap<>();

        return maps;
    }

    /**
     * Reads the token from the current user on every call, so each map reflects the user state at
     * that moment.
     */
    public Map<String, String> getDefaultParamsUseToken() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", user.getToken());
        return maps;
    }



    /**
     * Both stored values must be non-empty; e.g. value0 set but value1 empty yields an empty map,
     * never a half-filled one.
     */
    public Map<String, String> getDefaultParamsAutoLogin() {
        String userName = FileUtil.readSharedString("xiayidan_client_system", "value0");
        String passWord = FileUtil.readSharedString("xiayidan_client_system", "value1");
        if (userName != null && userName.length() > 0
                && passWord != null && passWord.length() > 0) {
            Map<String, String> maps = new HashMap<>();
            maps.put("userName", userName);
            maps.put("passWord", passWord);
            return maps;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * 数字转化，正数带"+"号
     */
    public static String numberFormattterSign(double p) {
        // ###,##0.00 groups thousands and keeps two decimals; e.g. 1234.5 gives "+1,234.50", -3
        // gives "-3.00" through the formatter's own minus sign, and 0 gives "0.00" with no sign.
        DecimalFormatSymbols dfs = DecimalFormatSymbols
                .getInstance(Locale.CHINESE);
        DecimalFormat df = new DecimalFormat("###,##0.00", dfs);
        String decmat = df.format(p);
        if (p > 0) {
            decmat = "+" + decmat;
        }

        return decmat;
    }

    /**
     * Same pattern without the added sign, e.g. 1234567 gives "1,234,567.00".
     */
    public static String numberFormattter(double p) {
        DecimalFormatSymbols dfs = DecimalFormatSymbols
                .getInstance(Locale.CHINESE);
        DecimalFormat df = new DecimalFormat("###,##0.00", dfs);
        String decmat = df.format(p);
        return decmat;
    }

    /**
     * Pattern 0 rounds to a whole number using the default HALF_EVEN mode, so 2.5 gives "2" and
     * 3.5 gives "4".
     */
    public static String numberFormattterwithNotXiao(double p) {
        DecimalFormatSymbols dfs = DecimalFormatSymbols
                .getInstance(Locale.CHINESE);
        DecimalFormat df = new DecimalFormat("0", dfs);
        String decmat = df.format(p);

        return decmat;
    }

    /**
     * style is any DecimalFormat pattern; an invalid pattern makes the DecimalFormat constructor
     * throw IllegalArgumentException.
     */
    public static String numberFormattter(double p, String style) {
        DecimalFormatSymbols dfs = DecimalFormatSymbols
                .getInstance(Locale.CHINESE);
        DecimalFormat df = new DecimalFormat(style, dfs);
        String decmat = df.format(p);

        return decmat;
    }

    /**
     * 0.## keeps at most two decimals and drops trailing zeros, e.g. 1.50 gives "1.5" and 2.0
     * gives "2".
     */
    public static String numberFormattterZero(double p) {
        DecimalFormatSymbols dfs = DecimalFormatSymbols
                .getInstance(Locale.CHINESE);
        DecimalFormat df = new DecimalFormat("0.##", dfs);
        String decmat = df.format(p);
        return decmat;
    }

    /**
     * Adds the activity to the list if it is not already in it.
     *
     * @param mAcitivity
     */
    public void addActivity(Activity mAcitivity) {
        // Counts equal entries across the whole list and adds only when none matched, so this
        // method never inserts a second copy of an activity.
        int flag = 0;
        for (Activity activity : mList) {
            if (activity.equals(mAcitivity)) {
                flag++;
            }
        }
        if (flag == 0) {
            mList.add(mAcitivity);
        }
    }

    /**
     * Removes the activity from the list if it is in it.
     *
     * @param mAcitivity
     */
    public void removeActivity(Activity mAcitivity) {
        // The count check skips remove when the activity is absent; remove then drops the first
        // equal entry.
        int flag = 0;
        for (Activity activity : mList) {
            if (activity.equals(mAcitivity)) {
                flag++;
            }
        }
        if (flag != 0) {
            mList.remove(mAcitivity);
        }
    }

    /**
     * Finishes every tracked activity except the given one but leaves them all in mList; null
     * entries are skipped, and an exception is printed and ends the loop early.
     */
    public void removeActivityExcept(Activity mAcitivity) {
        try {
            for (Activity activity : mList) {
                if (activity != null && (!activity.equals(mAcitivity))) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * close all the Activity which in the list, then exit the process
     */
    public void exit() {
        // System.exit in the finally block ends the process even if finishing an activity throws.
        try {
            for (Activity mActivity : mList) {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * 检查权限
     */
    public boolean checkSelfPermission(String[] permissions) {

        // Below Android M permissions are granted at install, so true is returned without
        // checking; otherwise the first ungranted permission returns false, and an empty array
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    public void setTransparentStatusBar(Activity activity) {
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, and the bar
        // is then painted with blackColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //                        5.0后，设置状态栏透明
            int option =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.blackColor));
        } else if (Build.VERSION.SDK_INT >= 19) {
            //                        4.4后，设置状态栏透明
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = 67108864 | localLayoutParams.flags;
        }
    }

    /**
     * color is a color resource ID; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
     * setStatusBarColor to take effect, below Lollipop nothing changes, and errors such as an
     * unknown ID are printed rather than thrown.
     */
    public static void setTransparentStatusBar(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //                        5.0后，设置状态栏颜色
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null or empty encode falls back to utf-8; URLEncoder turns spaces into "+", e.g. "a b"
     * gives "a+b", and an unsupported charset name leaves the result null.
     */
    public static String doEncode(String src, String encode) {
        if (TextUtils.isEmpty(encode)) {
            encode = "utf-8";
        }
        String s = null;
        try {
            s = java.net.URLEncoder.encode(src, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Lets callers concatenate or display the value without a separate null check.
     */
    public static String ReturnStringForNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 登录过期的code为4
     * @param code
     * @return
     */
    public static boolean isOutOfLine(int code){
        return code == 4;
    }
}
