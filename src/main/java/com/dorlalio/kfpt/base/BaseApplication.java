/*
 * Application class that sets up the process's shared services in onCreate and holds app-wide
 * static state. onCreate fixes the server root from a system property or the base_url string,
 * forcing a trailing slash. It passes that root to AppConfig and to the picture fields of
 * UrlTools, then starts OkGo, the image loader, the LoadSir state pages and Aria. The static maps
 * and lists hold answer state shared between question screens. The activity set lets onTerminate
 * finish what addActivity registered.
 */
package com.dorlalio.kfpt.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.dorlalio.kfpt.BuildConfig;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.uniapp.UniAppControl;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.BaseApp;
import com.learn.base.loadsir.DataLoadingCallback;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import io.dcloud.uniplugin.aidl.ICommunicationAidl;

public class BaseApplication extends BaseApp {

    /**
     * SharedPreferences file of UserData; the same file as BaseApp.APP_NAME.
     */
    public static final String APP_NAME = BaseApp.APP_NAME;

    /**
     * System property that overrides the string resource base_url (server root, ends with "/").
     */
    public static final String BASE_URL_PROPERTY = "kfpt.base_url";

    /**
     * The application context, set in onCreate, so it is null before that runs.
     */
    public static Context context;

    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static BaseApplication instance;

    //0不加密 1加密
    public static int if_jiami = 1;

    //支付来源：1课程 2拼团 3班级 4打赏 5商城 6 7小程序 8 9获客宝 0重置
    public static String chongzhi = "0";

    //题干、解析前拼接的html
    public static String test = "";

    //题目答题状态，key为 page*20+position
    public static Map<Integer, String> ChoseMap = new HashMap<>();
    /**
     * Keyed the same way as ChoseMap.
     */
    public static Map<Integer, String> IF_Show = new HashMap<>();
    public static Map<Integer, String> IF_RIGHT = new HashMap<>();
    /**
     * These lists are plain static collections, so they keep their contents until code clears
     * them.
     */
    public static List<Integer> Done_list = new ArrayList<>();
    public static List<String> WrongList = new ArrayList<>();
    public static List<String> WrongList_Chose = new ArrayList<>();
    //技能题录音、笔试题答案
    public static Map<Integer, String> jineng_luyin_list = new HashMap<>();
    /**
     * Outer key as in the maps above; the inner map holds that entry's written answers.
     */
    public static Map<Integer, Map<Integer, String>> jineng_bishiti_list = new HashMap<>();

    //安全检测线程是否继续
    public static boolean bSafeThreadState = true;
    //登录页是否可切换店铺
    public static boolean isQieHuanInfo = false;

    /**
     * Default options for any displayImage call without its own options; RGB_565 uses 2 bytes per
     * pixel instead of 4.
     */
    public static DisplayImageOptions OPTIONS_NORMAL = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Uses ARGB_8888 so the circle's cut corners can be transparent, and shows the default avatar
     * for empty or failed URLs.
     */
    public static DisplayImageOptions OPTIONS_CIRCLE = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.img_userheader_moren).showImageOnFail(R.drawable.img_userheader_moren)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new CircleBitmapDisplayer()).build();
    /**
     * Rounded-corner presets built by displayImageWithCornerRadius; the argument is the corner
     * radius.
     */
    public static DisplayImageOptions OPTIONS_ROUND_RADIUS = displayImageWithCornerRadius(10);
    public static DisplayImageOptions OPTIONS_ROUND_RADIUS2 = displayImageWithCornerRadius(20);
    public static DisplayImageOptions OPTIONS_Fang_ROUND_RADIUS = displayImageWithCornerRadius(6);
    public static DisplayImageOptions OPTIONS_Vertial_RADIUS = displayImageWithCornerRadius(8);
    /**
     * Stretches the image to fill the target exactly, unlike the EXACTLY scale type above.
     */
    public static DisplayImageOptions OPTIONS_BANNER = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(10)).build();
    /**
     * Shows the same placeholder while loading, for an empty URL and on failure.
     */
    public static DisplayImageOptions OPTIONS_ROUND_RADIUS_FANG_ZHANWEWI = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ig_zhanwei_fang).showImageForEmptyUri(R.drawable.ig_zhanwei_fang)
            .showImageOnFail(R.drawable.ig_zhanwei_fang)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(6)).build();

    //小程序通信服务（MainActivity绑定后设置）
    public ICommunicationAidl mService;
    //小程序跳转标记
    public String uniflag = "";

    // Held weakly, so an added activity that is destroyed can be collected with its views.
    private final Set<Activity> activityList = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Builds a new options object on each call; px is the radius given to RoundedBitmapDisplayer.
     */
    public static DisplayImageOptions displayImageWithCornerRadius(int px) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(px)).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code in the later initialisations can already reach the instance and
        // context.
        instance = this;
        context = getApplicationContext();

        // A system property set to a non-empty value wins over the packaged string.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getString(R.string.base_url);
        }
        // Ensures a trailing slash, so a root without one still forms valid paths with relative
        // API paths and with "h5" for the web prefix.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // API, ERP and picture roots all use the same resolved value; the test-environment flag
        // follows the debug build.
        AppConfig.getInstance()
                .setTestEnvironment(BuildConfig.DEBUG)
                .setBaseUrl(baseUrl)
                .setErpBaseUrl(baseUrl)
                .setWebPrefix(baseUrl + "h5")
                .setDianpuId("1")
                .setWeChatId("wx_app_id")
                .setJiDongId("jd_app_id");
        // pictures come from the same server as the API
        com.dorlalio.kfpt.http.UrlTools.BASE_URL_PIC = baseUrl;
        // Static fields, so they must be set before any adapter builds an image URL; onCreate runs
        // before every activity.
        com.dorlalio.kfpt.http.UrlTools.SHOPPINGMALL_SEND_PIC = baseUrl;

        // Initialises OkGo with this application as its context.
        OkGo.getInstance().init(this);

        // Priority NORM_PRIORITY - 2 is 3, and the disk cache is 50 × 1024 × 1024 = 52,428,800
        // bytes. LIFO loads the newest request first, which suits fast scrolling lists.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(OPTIONS_NORMAL)
                .build();
        // ImageLoader.getInstance() must not be used for display before this init.
        ImageLoader.getInstance().init(config);

        // Registers the state pages once for the whole app; new LoadSir services start on
        // LoadingCallback.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new DataLoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();

        Aria.init(this);
    }

    /**
     * SDKs that may start only after the user accepted the privacy policy (MainActivity calls this once).
     */
    public void initSDK(Context context) {
        // Kept out of onCreate so that this SDK starts only when the caller decides.
        new UniAppControl().initUniAppCapsule(context);
    }

    /**
     * The set already ignores duplicates; the weak keys let destroyed activities drop out on their
     * own.
     */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Quits the app: finishes every added activity and ends the process.
     */
    @Override
    public void onTerminate() {
        // Finishes only activities still alive and not already finishing, then clears the set and
        // kills this process, so no code after this line runs.
        super.onTerminate();
        for (Activity activity : activityList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
