/*
 * Runs the home screen: builds a bottom tab bar and ViewPager from a tab-module reply, shows
 * update prompts and a popup ad, and opens screens named in push extras. Requests go out through
 * MyHttpUtils, which is built with MyHandler; the handler closes the shared loading dialog and
 * dispatches each message by msg.what to a parser that saves settings in UserData or updates
 * views. A bound CommunicationService gets a callback through which the mini-program requests
 * sharing, payment and navigation, with results sent back through BaseApplication.mService.
 * Interrupted OkDownload and Aria downloads are restored without running, and Aria task events are
 * written into local course download records.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_Image_Text;
import com.dorlalio.kfpt.dialog.Dialog_Update;
import com.dorlalio.kfpt.download_manager.DowlandModel;
import com.dorlalio.kfpt.download_manager.Download_Utils;
import com.dorlalio.kfpt.download_manager.LogDownloadListener;
import com.dorlalio.kfpt.download_manager.M3U8DowlandUtils;
import com.dorlalio.kfpt.entity.Entity_App;
import com.dorlalio.kfpt.entity.Entity_Home_GuangGao;
import com.dorlalio.kfpt.entity.Entity_Home_Module;
import com.dorlalio.kfpt.entity.Entity_ShopConfig;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.entity_uniapp.Entity_Pay_WeiXin;
import com.dorlalio.kfpt.entity_uniapp.Entity_Share;
import com.dorlalio.kfpt.entity_uniapp.Entity_Update;
import com.dorlalio.kfpt.greendao.AppDbController;
import com.dorlalio.kfpt.greendao.Entity_Save_Uniapp_Version;
import com.dorlalio.kfpt.greendao.UniappVersionDao;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.jpush.Jpush_Init;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.ui.detail.ActivityQuesDetail;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.LoginManager;
import com.dorlalio.kfpt.tools.NotificationManagerUtil;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.ServiceUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_find.Activity_DongTaidet;
import com.dorlalio.kfpt.ui.home_information.Activity_Information_Details;
import com.dorlalio.kfpt.ui.home_mine.my_download.DowlandManager;
import com.dorlalio.kfpt.ui.home_mine.notice_messages.ActivityFeedBackDetail;
import com.dorlalio.kfpt.ui.home_mine.notice_messages.Activity_ZhangHuTongZhi;
import com.dorlalio.kfpt.uniapp.UniAppControl;
import com.dorlalio.kfpt.xqlive.ui.ActivityXQLive;
import com.dorlalio.kfpt.zhifubao.PayResult;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.uniplugin.aidl.ICommunicationAidl;
import io.dcloud.uniplugin.aidl.UniCallBack;
import io.dcloud.uniplugin.service.CommunicationService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Static handle set at the start of initData so other classes can reach the running home
     * screen; it keeps the latest instance and is not reset in onDestroy.
     */
    public static MainActivity instance;
    private String TAG = "MainActivity";
    //强制更新
    private TextView update_content;
    /**
     * Raw JSON of the last message handled under code 204, passed unchanged as the up_content
     * extra whenever Activity_Update is opened, from the optional dialog or the forced-update
     * button.
     */
    private String up_content = "";
    private Button ok;
    private int lan = 0xff0287ff;
    private int hui = 0xff999999;
    private LinearLayout ly_froceupdate, ly_guanggao, ly_allviews;
    private ImageView ig_guanggao, ig_guanbi;
    private TextView tv_neterror, tv_loading, tv_up_title;
    private Dialog_Update dialogUpdate;
    private Intent intent;
    private boolean isResume;
    private boolean isSharing;
    private ViewPager viewpager;
    RecyclerView rc_tabs;
    /**
     * Double-back-to-exit flag: exitBy2Click sets it on the first press and a Timer thread clears
     * it 2000 ms later; a second press while it is true sends the task to the background.
     */
    private Boolean isExit = false;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * url is the APK link from the update reply; name, ad_id and class_id describe the popup ad
     * chosen in get_guanggao and are read when that ad is clicked or its view and click are
     * logged.
     */
    private String url = "", name = "", ad_id = "", class_id = "";
    private Gson gson = new Gson();
    /**
     * up_id is the update record id sent by jilu_app_up_click; it stays empty until an update
     * reply has been parsed.
     */
    private String up_id = "", versoncode = "";
    /**
     * Destination of the chosen popup ad: onClick uses the type to pick the screen and uses the
     * url only for type 6.
     */
    private String tiaozhuan_type = "", tiaozhuan_url = "";
    private MyHttpUtils httpUtils = null;
    /**
     * Set to "1" by receiver_xinxi just before the shop configuration is fetched again.
     */
    private String if_guangbo = "0";
    /**
     * isLogin is raised by receiver_denglu and consumed by the next get_userinfo, which sends the
     * refresh broadcast once and clears it. isUniServiceConnect becomes true in onServiceConnected
     * and is one of the conditions onDestroy checks before unbinding.
     */
    private boolean isLogin = false, isUniServiceConnect = false;
    /**
     * Tab descriptors; index i matches fragmentList entry i and ViewPager page i, which lets
     * changePage and uniappjump use one position for all three. get_module replaces the list
     * object each time tabs are parsed.
     */
    List<MainController.ModeuleEntity> datalist = new ArrayList<>();
    Entity_Home_Module entity_home_module;
    BaseRecylerViewAdapter<MainController.ModeuleEntity, BaseRecylerViewHolder> adapter;
    FragmentVpAdapter fragmentVpAdapter;
    MainController mainController = new MainController();
    /**
     * Only changePage updates this, after its login check passes; the tab binder compares it with
     * each position to pick the selected icon and text colour.
     */
    int currentSelectPos = 0;// tab条的选择项

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_main, null);
    }

    @Override
    protected void findViewById() {
        update_content = (TextView) findViewById(R.id.update_content);
        ok = (Button) findViewById(R.id.ok);
        ly_froceupdate = (LinearLayout) findViewById(R.id.ly_froceupdate);
        tv_up_title = (TextView) findViewById(R.id.tv_up_title);
        ly_guanggao = (LinearLayout) findViewById(R.id.ly_guanggao);
        ig_guanggao = (ImageView) findViewById(R.id.ig_guanggao);
        ig_guanbi = (ImageView) findViewById(R.id.ig_guanbi);
        tv_loading = (TextView) findViewById(R.id.tv_loading);
        ly_allviews = (LinearLayout) findViewById(R.id.ly_allviews);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);
        tv_neterror = findViewById(R.id.tv_neterror);
    }

    @Override
    protected void setListener() {
        // The update dialog is created here, so get_update_http relies on setListener having run
        // before the update reply arrives; ok must already have been found by findViewById.
        dialogUpdate = new Dialog_Update(this);
        ok.setOnClickListener(this);
        ig_guanggao.setOnClickListener(this);
        ig_guanbi.setOnClickListener(this);
        //代码增加更新弹框监听
        dialogUpdate.setOnMyUpdateListener(new Dialog_Update.OnMyUpdateListener() {
            @Override
            public void ok() {
                // Same as the forced-update button in onClick except that no is_force extra is
                // added.
                jilu_app_up_click();
                Intent intent = new Intent(MainActivity.this, Activity_Update.class);
                intent.putExtra("up_content", up_content);
                startActivity(intent);
            }

            @Override
            public void cancel() {
            }
        });
        // Retry after a network error: shows a loading dialog in the shared dialog field and
        // repeats the tab, user-info and link requests. MyHandler dismisses that dialog on the
        // first message of any kind, so it can close before the tab reply arrives. The
        // shop-config, version and update requests are not repeated here.
        tv_neterror.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            //重新执行初始化请求
            http_module();
            userinfo_http();
            url_http();
        });
    }

    public void uniappjump(String target) {

        // Switches to the first tab whose type equals target, going through changePage so the
        // login check for user and learn tabs still applies. Does nothing when tabs have not
        // loaded or no type matches. Example: with tab types home, ques, user, target ques selects
        // position 1.
        EmptyUtil<MainController.ModeuleEntity> moduleEntityEmptyUtil = new EmptyUtil<>();
        if (moduleEntityEmptyUtil.isEmpty(datalist)) {
            return;
        } else {
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i).getType().equals(target)) {
                    changePage(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void initData() {
        Log.e("initData", "initData");
        // Set first so code reached during the rest of initialization can already use the static
        // instance.
        instance = this;
        Log.i("init", "Main-init" + UserData.get_quanxian_tishi(MainActivity.this));
        // First-run check: concatenating with an empty string turns a missing value into the text
        // null, so anything other than 2 runs the SDK setup once and then stores 2; later launches
        // skip it.
        if (!(UserData.get_quanxian_tishi(MainActivity.this) + "").equals("2")) {
            BaseApplication.getInstance().initSDK(MainActivity.this);
            UserData.set_quanxian_tishi(MainActivity.this, "2");
            Log.i("init", "Main-init-stop" + UserData.get_quanxian_tishi(MainActivity.this));
            Log.e("初始化", "MainActivity");
        }

        // Binding is asynchronous: BaseApplication.mService is only set once
        // mConnection.onServiceConnected runs, so nothing later in initData can rely on it.
        bindService(new Intent(this, CommunicationService.class), mConnection, BIND_AUTO_CREATE);
        // Must be assigned before the mini-program version reply is parsed, since
        // get_uniapp_version builds its DAO from it.
        appDbController = AppDbController.getInstance(this);
        this.intent = getIntent();
        new Jpush_Init(this);
        // The handler has to exist before MyHttpUtils is built with it, and every request method
        // below calls httpUtils, so these two lines must stay ahead of them.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        //获取商店配置信息
        http_shopConfig();
        //获取App链接
        url_http();
        // get_save_module both returns the cached tab JSON and, when an entry exists, already
        // renders the tabs through get_module. On a cache hit the layout is shown at once and a
        // refresh through httpUtils_3 is sent from a worker thread after a 100 ms pause; otherwise
        // the tabs are requested with the plain request method and the layout appears only when
        // that reply is parsed.
        if (!Utils.isEmpty(get_save_module())) {
            ly_allviews.setVisibility(View.VISIBLE);
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    http_module2();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();

        } else {
            http_module();//获取底部按钮到列表
        }
        userinfo_http();
        uniapp_version_http();//获取小程序模块
        UserData.set_tiaozhuan(MainActivity.this, "");
        // Also decides whether the popup ad appears: guangao_http is only called from
        // get_update_http, so if if_updata skips the update request no ad is fetched on this
        // launch.
        if_updata();//判断是否更新
        // Receivers for the APK-ready broadcast, login change and profile completion; each is
        // registered here and unregistered in onDestroy, so they live as long as the activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".base.Service_Update_Apk");
        registerReceiver(receiver, filter);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("change");
        registerReceiver(receiver_denglu, filter2);

        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("xinxiwanshan");
        registerReceiver(receiver_xinxi, filter3);
        // Push payload: a missing extra becomes the text null through concatenation. The JSON must
        // contain extend_type, extend_id and name; if any key is missing getString throws and the
        // catch leaves the screen unchanged. Each type opens one screen, e.g. course, live and
        // offline call toCourse with 1, 2 and 5. onNewIntent handles a smaller set of types,
        // without offline, feed, ranking or feedTkdy.
        if (!Utils.isEmpty(this.intent.getStringExtra("extras") + "")) {
            try {
                JSONObject jsonObject = new JSONObject(this.intent.getStringExtra("extras"));
                String extend_type = jsonObject.getString("extend_type");
                String extend_id = jsonObject.getString("extend_id");
                String extend_name = jsonObject.getString("name");

                if (extend_type.equals("info")) {
                    Intent intent = new Intent(MainActivity.this, Activity_Information_Details.class);
                    intent.putExtra("id", extend_id);
                    startActivity(intent);
                }
                if (extend_type.equals("act")) {
                    Intent intent = new Intent(MainActivity.this, Activity_DongTaidet.class);
                    intent.putExtra("id", extend_id);
                    startActivity(intent);
                }

                if (extend_type.equals("course")) {
                    new JumpManager().toCourse(context, extend_id, "1");
                } else if (extend_type.equals("offline")) {
                    new JumpManager().toCourse(context, extend_id, "5");
                } else if (extend_type.equals("live")) {
                    new JumpManager().toCourse(context, extend_id, "2");
                }

                if (extend_type.equals("special")) {
                    new JumpManager().toSpecial(context, extend_id);
                }
                if (extend_type.equals("class")) {
                    new JumpManager().toBigSpecial(MainActivity.this, extend_id);
                }
                if (extend_type.equals("url")) {
                    Intent intent = new Intent(MainActivity.this, Activity_Web.class);
                    intent.putExtra("url", extend_id);
                    intent.putExtra("name", extend_name);
                    startActivity(intent);
                }

                if (extend_type.equals("feed")) {
                    Intent intent = new Intent(context, ActivityFeedBackDetail.class);
                    intent.putExtra("id", extend_id);
                    startActivity(intent);
                }
                if (extend_type.equals("ranking")) {
                    Intent intent = new Intent(context, Activity_ZhangHuTongZhi.class);
                    startActivity(intent);
                }
                if (extend_type.equals("feedTkdy")) {
                    Intent intent = new Intent(context, ActivityQuesDetail.class);
                    intent.putExtra("quesId", extend_id);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Registering links this activity's @Download methods, reached through
        // MainActivity$$DownloadListenerProxy, to Aria events until onDestroy unregisters. The
        // next line caps Aria at one running task at a time.
        Aria.download(this).register();
        Aria.get(this).getDownloadConfig().setMaxTaskNum(1);
        restore_dowland();
        // 查询本地是否存在下载
        this.checkDowlandCourseStatus();
        new NotificationManagerUtil(this).checkNoticePermission();
    }

    /**
     * Reports every local course-download record to the server: DowlandManager converts the
     * records into maps, Gson serializes the list into the goods parameter, and a seconds
     * timestamp is added. Nothing is sent when there are no records or the converted list is
     * empty.
     */
    private void checkDowlandCourseStatus() {
        // 查询出所有本地下载记录
        DowlandControll dowlandControll = DowlandControll.getInstance(this.context);
        List<DowlandCourseRecordModel> dowlandCourseArr = dowlandControll.searchAllDowlandCourse();
        if (dowlandCourseArr.size() > 0) {
            DowlandManager courseDowland = new DowlandManager();
            List<Map<String, Object>> mapDowlandCourseArr = courseDowland.getDowlandInfo(dowlandCourseArr);
            EmptyUtil<Map<String, Object>> mapEmptyUtil = new EmptyUtil<>();
            if (!mapEmptyUtil.isEmpty(mapDowlandCourseArr)) {
                try {
                    Map<String, String> params = new HashMap<>();
                    // 1. 编码dowlandCourseInfoList
                    Gson mapJson = new Gson();
                    String mapJsonArrData = mapJson.toJson(mapDowlandCourseArr);
                    params.put("goods", mapJsonArrData);
                    // 2. 添加时间戳
                    long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
                    String data = s / 1000 + "";
                    params.put("timestamp", data);
                    // 3. 发送请求接口
                    httpUtils.httpUtils13("Curriculum/courseState", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Restores interrupted downloads from both libraries without letting them run. OkDownload
     * tasks get a LogDownloadListener keyed by course hierarchy and are paused if they were idle,
     * waiting or loading; each Aria task is resumed once with an M3U8 option sized from its stored
     * model and stopped right away.
     */
    public void restore_dowland() {
        OkDownload.restore(DownloadManager.getInstance().getDownloading());
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        Log.i("MainActivity", taskMap.size() + "");
        if (taskMap != null && taskMap.size() > 0) {
            Iterator iterator = taskMap.keySet().iterator();
            // 循环遍历全部下载任务
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // 获取当前下载的任务
                DownloadTask task = taskMap.get(key);
                Progress progress = task.progress;
                // The cast assumes every restored task stored a DowlandModel in extra1 when it was
                // created.
                DowlandModel dowlandModel = (DowlandModel) progress.extra1;
                // 按课程类型拼接任务标识
                String type = dowlandModel.getCourse_type();
                if (dowlandModel.getCourse_type().equals("1")) {
                    type = type + "_" + dowlandModel.getCourse_id();
                } else if (dowlandModel.getCourse_type().equals("2")) {
                    type = type + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id();
                } else if (dowlandModel.getCourse_type().equals("3")) {
                    type = type + "_" + dowlandModel.getBigcolumn_id() + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id();
                }
                // 注册下载监听
                task.register(new LogDownloadListener(type, this));
                // 未开始、等待中、下载中的任务改为暂停
                if (progress.status == Progress.NONE || progress.status == Progress.WAITING
                        || progress.status == Progress.LOADING) {
                    // Tasks in any other state, such as finished or already paused, are left as
                    // they are.
                    progress.status = Progress.PAUSE;
                    task.pause();
                }
            }
        }
        // Aria 的 m3u8 任务恢复配置后停止
        List<DownloadEntity> taskList = Aria.download(this).getTaskList();
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                DownloadEntity downloadEntity = taskList.get(i);
                String extendField = Aria.download(this).load(downloadEntity.getId()).getExtendField();
                // extendField holds the DowlandModel JSON attached to the Aria task; a null model,
                // as Gson returns for an empty string, leaves the size at 0.
                DowlandModel dowlandModel = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
                }.getType());
                Long size = 0L;
                if (dowlandModel != null && !Utils.isEmpty(dowlandModel.getCourse_daxiao() + "")) {
                    size = dowlandModel.getCourse_daxiao();
                }
                // resume() followed at once by stop() attaches the M3U8 VOD option to the stored
                // task while leaving it stopped.
                Aria.download(this).load(downloadEntity.getId())
                        .m3u8VodOption(new M3U8DowlandUtils().getM3U8VodOption(size.longValue())).resume();
                Aria.download(this).load(downloadEntity.getId()).stop();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("MainActivity", "onRestart");
        // isSharing is raised by the mini-program share callback; returning to this screen clears
        // it, as onResume also does.
        if (isSharing) {
            isSharing = false;
            Log.i("CommonModule", "分享成功，留在微信");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("MainActivity", "onResume");
        isSharing = false;
        // isResume is true only between onResume and onPause.
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("MainActivity", "onPause");
        isResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("MainActivity", "onStop");
    }

    @Override
    public void onClick(View v) {
        // R.id.ok is the forced-update button: it logs the click and opens Activity_Update with
        // is_force 1. Tapping the popup image hides it, logs the click, then routes by
        // tiaozhuan_type: 1, 2 and 5 open a course with the type passed through, 3 a special, 4 a
        // big special, 6 a web page at tiaozhuan_url, 7 an information page for class_id, 8 the
        // live screen; other types only hide the popup. The close icon just hides it.
        switch (v.getId()) {
            case R.id.ok:
                jilu_app_up_click();
                Intent intent = new Intent(this, Activity_Update.class);
                intent.putExtra("up_content", up_content);
                intent.putExtra("is_force", "1");
                startActivity(intent);
                break;
            case R.id.ig_guanggao:
                ly_guanggao.setVisibility(View.GONE);
                jilu_click_http();
                if (!Utils.isEmpty(tiaozhuan_type + "")) {
                    if (tiaozhuan_type.equals("1") || tiaozhuan_type.equals("2") || tiaozhuan_type.equals("5")) {
                        new JumpManager().toCourse(context, class_id, tiaozhuan_type);

                    }
                    if (tiaozhuan_type.equals("3")) {
                        new JumpManager().toSpecial(context, class_id);

                    }
                    if (tiaozhuan_type.equals("4")) {
                        new JumpManager().toBigSpecial(MainActivity.this, class_id);
                    }
                    if (tiaozhuan_type.equals("6")) {
                        Intent itent = new Intent(this, Activity_Web.class);
                        itent.putExtra("url", tiaozhuan_url);
                        itent.putExtra("name", name);
                        startActivity(itent);
                    }
                    if (tiaozhuan_type.equals("7")) {
                        Intent intent1 = new Intent(this, Activity_Information_Details.class);
                        intent1.putExtra("id", class_id);
                        startActivity(intent1);
                    }
                    if (tiaozhuan_type.equals("8")) {
                        Intent zhi = new Intent(this, ActivityXQLive.class);
                        startActivity(zhi);
                    }
                }

                break;
            case R.id.ig_guanbi:
                ly_guanggao.setVisibility(View.GONE);
                break;
        }
    }

    private MyHandler mMyHandler;

    /**
     * Handles the messages for the requests sent through httpUtils, which was built with this
     * handler. Each message first dismisses the shared loading dialog, then is dispatched by
     * msg.what; codes not listed below are ignored.
     */
    private class MyHandler extends Handler {
        private WeakReference<MainActivity> mWeakReference;

        public MyHandler(MainActivity activity) {
            mWeakReference = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity mainActivity = mWeakReference.get();
            if (Utils.isEmpty(mainActivity + "")) {
                return;
            }
            Dialog_Factory.dialogDismiss(MainActivity.this, dialog);
            // Routing: 201 tabs, 202 popup ad, 204 update info (also kept in up_content), 209 user
            // profile, 205 mini-program versions, 212 app links, 210 shop config, while 207 and
            // 213 go to MainController.getUserExtend and DowlandManager.handleCourseStatus. 404
            // only hides the error and loading labels.
            switch (msg.what) {
                case 201:
                    get_module(msg.obj.toString());
                    break;
                case 202:
                    get_guanggao(msg.obj.toString());
                    break;
                case 204:
                    up_content = msg.obj.toString();
                    get_update_http(msg.obj.toString());
                    break;
                case 209:
                    get_userinfo(msg.obj.toString());
                    break;
                case 205:
                    get_uniapp_version(msg.obj.toString());
                    break;
                case 404:
                    tv_neterror.setVisibility(View.GONE);
                    tv_loading.setVisibility(View.GONE);
                    break;
                case 212:
                    get_url(msg.obj.toString());
                    break;
                case 207:
                    mainController.getUserExtend(msg.obj.toString(), context);
                    break;
                case 213:
                    new DowlandManager().handleCourseStatus(msg.obj.toString(), context);
                    break;
                case 210:
                    get_shopConfig(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取模块
     */
    private void http_module() {
        // Requests the tab modules through the plain request method; http_module2 sends the same
        // parameters through httpUtils_3. Any exception, such as a timestamp that fails to parse,
        // is swallowed silently and no request goes out.
        try {
            Map<String, String> params = new HashMap<>();
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils("shop/appTabbar", params);
        } catch (Exception e) {
        }
    }

    private void http_module2() {
        try {
            Map<String, String> params = new HashMap<>();

            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);

            httpUtils.httpUtils_3("shop/appTabbar", params);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the tab bar and pages from a tab-module reply with errcode 0; anything else is
     * ignored. MainController turns the entity into tab descriptors and one fragment per tab. If
     * either list comes back empty it returns before touching the views, leaving the loading label
     * visible and the previous adapters in place.
     */
    private void get_module(String json) {
        if (Utils.isEmpty(json + "")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_home_module = gson.fromJson(json, new TypeToken<Entity_Home_Module>() {
                }.getType());

                fragmentList.clear();
                datalist.clear();
                datalist = mainController.handleTabData(entity_home_module);// 底部导航
                fragmentList = mainController.handleFragment(datalist);// 底部fragment
                EmptyUtil<MainController.ModeuleEntity> moduleEntityEmptyUtil = new EmptyUtil<>();
                EmptyUtil<Fragment> fragmentEmptyUtil = new EmptyUtil<>();
                if (moduleEntityEmptyUtil.isEmpty(datalist) || fragmentEmptyUtil.isEmpty(fragmentList)) {
                    return;
                }
                fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentList);
                // Keeping every page alive offscreen means switching tabs never recreates a
                // fragment; one grid column per fragment lays the tabs out as a single equal-width
                // row, e.g. five tabs give five columns.
                viewpager.setOffscreenPageLimit(fragmentList.size());
                viewpager.setAdapter(fragmentVpAdapter);
                viewpager.setCurrentItem(0);
                GridLayoutManager manager = new GridLayoutManager(this, fragmentList.size());
                rc_tabs.setLayoutManager(manager);
                adapter = new BaseRecylerViewAdapter<MainController.ModeuleEntity, BaseRecylerViewHolder>() {
                    @Override
                    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_tab, parent, false);
                        BaseRecylerViewHolder viewHolder = new BaseRecylerViewHolder(itemView);
                        return viewHolder;
                    }

                    @Override
                    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                        LinearLayout mTabLayout = (LinearLayout) holder.getView(R.id.ly);
                        ImageView mTabImg = (ImageView) holder.getView(R.id.iv_thumb);
                        TextView mTabText = (TextView) holder.getView(R.id.tv_name);
                        mTabText.setText(datalist.get(position).getName());
                        // The selected tab shows select_thumb with the dark colour, all others
                        // thumb with grey; ResUtils turns the names from the tab data into
                        // resource ids.
                        if (currentSelectPos == position) {
                            mTabImg.setImageResource(new ResUtils().getResourceId(context, datalist.get(position).getSelect_thumb()));
                            mTabText.setTextColor(Color.parseColor("#202843"));
                        } else {
                            mTabText.setTextColor(Color.parseColor("#999999"));
                            mTabImg.setImageResource(new ResUtils().getResourceId(context, datalist.get(position).getThumb()));
                        }
                        // Tab clicks go through changePage, so a login-gated tab can refuse to
                        // switch.
                        mTabLayout.setOnClickListener((view -> {
                            changePage(position);
                        }));
                    }
                };
                adapter.setDatas(datalist);
                rc_tabs.setAdapter(adapter);
                // Loading and error labels are hidden and the content shown only after a
                // successful build.
                tv_loading.setVisibility(View.GONE);
                tv_neterror.setVisibility(View.GONE);
                ly_allviews.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部tab切换
     *
     * @param position
     */
    private void changePage(int position) {
        // Tabs of type user or learn switch only when CheckUtil.checkLogin passes; otherwise the
        // method returns with page and highlight unchanged. On success the page, the stored
        // position and every tab item are updated, so the highlight moves.
        MainController.ModeuleEntity entity = datalist.get(position);
        CheckUtil checkUtil = new CheckUtil();
        if (entity.getType().equals("user") || entity.getType().equals("learn")) {
            // 需要判断是否登录
            if (!checkUtil.checkLogin(context)) {
                return;
            }
        }
        viewpager.setCurrentItem(position);
        currentSelectPos = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹窗广告点击记录上传
     */
    private void jilu_click_http() {
        // Logs a click on the popup ad whose id get_guanggao stored in ad_id.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", ad_id);
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils_3("home/popupHits", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AppDbController appDbController;

    /**
     * 小程序版本获取缓存
     *
     * @param json
     */
    private void get_uniapp_version(String json) {
        if (Utils.isEmpty(json + "")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                //小程序缓存处理
                UniappVersionDao dao = new UniappVersionDao(appDbController.getEntity_Save_Uniapp_VersionDao());
                // The cache table is emptied first and refilled from the reply, so it mirrors the
                // latest list; a reply with no data leaves it empty. Rows are written with
                // insertOrReplace, using the id parsed from its string form as the key.
                dao.deleteAll();
                Entity_Update entity_update = new Gson().fromJson(json, new TypeToken<Entity_Update>() {
                }.getType());
                Log.i(TAG, json);
                List<Entity_Update.DataBean> data = entity_update.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        Entity_Update.DataBean dataBean = data.get(i);
                        Entity_Save_Uniapp_Version entity_save_uniapp_version = new Entity_Save_Uniapp_Version();
                        entity_save_uniapp_version.setAid(Integer.valueOf(dataBean.getId()));
                        entity_save_uniapp_version.setAddtime(dataBean.getAddtime());
                        entity_save_uniapp_version.setAppid(dataBean.getAppid());
                        entity_save_uniapp_version.setName(dataBean.getName());
                        entity_save_uniapp_version.setVersion(dataBean.getVersion());
                        entity_save_uniapp_version.setDesc(dataBean.getDesc());
                        entity_save_uniapp_version.setUpdate_time(dataBean.getUpdate_time());
                        entity_save_uniapp_version.setMd5(dataBean.getMd5());
                        entity_save_uniapp_version.setLink(dataBean.getLink());
                        dao.insertOrReplace(entity_save_uniapp_version);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String advertPicUrl = "";
    private String jianqie_content = "";

    private void guangao_http() {
        // Asks for popup ads; it is only called from get_update_http when no update dialog or
        // forced layout is shown, so at most one of the two appears per check.
        try {
            Map<String, String> params = new HashMap<>();
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils_2("home/popup", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广告
     *
     * @param json
     */
    private void get_guanggao(String json) {
        // Shows the first ad whose id is not yet in the comma-separated list stored as guanggao01,
        // checked with String.contains. Its fields are kept for the click handler, the view is
        // logged at once, and the popup appears and the id is appended only after the image loads,
        // so an ad whose image fails stays eligible next time. Example: stored ,3 with ads 3 and 8
        // shows ad 8 and stores ,3,8.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                Entity_Home_GuangGao entity_home_guanggao = gson.fromJson(json, new TypeToken<Entity_Home_GuangGao>() {
                }.getType());

                for (int i = 0; i < entity_home_guanggao.getData().size(); i++) {
                    if (UserData.get_guanggao01(MainActivity.this).contains(entity_home_guanggao.getData().get(i).getId())) {
                        continue;
                    } else {
                        // The extended list is computed now but saved only in onLoadingComplete.
                        final String guanggao01 = UserData.get_guanggao01(MainActivity.this) + "," + entity_home_guanggao.getData().get(i).getId();
                        name = entity_home_guanggao.getData().get(i).getName();
                        ad_id = entity_home_guanggao.getData().get(i).getId();
                        class_id = entity_home_guanggao.getData().get(i).getOther_id();
                        tiaozhuan_url = entity_home_guanggao.getData().get(i).getUrl();
                        tiaozhuan_type = entity_home_guanggao.getData().get(i).getType();
                        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_home_guanggao.getData().get(i).getImage(), ig_guanggao,
                                null, new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        ly_guanggao.setVisibility(View.VISIBLE);
                                        UserData.set_guanggao01(MainActivity.this, guanggao01);
                                    }
                                }, new ImageLoadingProgressListener() {
                                    @Override
                                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                    }
                                });
                        // Logged before the image finishes loading, so a view is counted even if
                        // the popup never shows.
                        jilu_cishu_http();
                        break;
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告显示次数日志
     */
    private void jilu_cishu_http() {
        // Sends the displayed ad's id for view counting through httpUtils_6.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", ad_id);
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils_6("home/popupview", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * app更新点击日志
     */
    private void jilu_app_up_click() {
        // Logs the update-button click with up_id; both the dialog's ok and the forced button call
        // this before opening Activity_Update.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", up_id);
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils11("home/updateCount", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否需要更新
     */
    private void if_updata() {
        // Decides whether to ask for a new version by reading the clipboard's first text item. If
        // reading fails, or the text does not contain exactly two ￥ characters, the check runs.
        // With exactly two, the span Utils.getPosition locates between them is Base64-decoded, and
        // the check runs only when that span is non-empty, passes Utils.isBase64 and decodes to
        // text not starting with k, z or b; otherwise no update request is sent.
        String data = null;
        ClipboardManager tipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            data = tipboard.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null) {
            if (Utils.countStr(data, "￥") == 2) {
                data = data.substring(Utils.getPosition(data, 1), Utils.getPosition(data, 2) - 1);
                if (!Utils.isEmpty(data) && Utils.isBase64(data)) {
                    String new_url = new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
                    if (!new_url.startsWith("k") && !new_url.startsWith("z") && !new_url.startsWith("b")) {
                        update_http();
                    }
                }
            } else {
                update_http();
            }
        } else {
            update_http();
        }
    }

    /**
     * 更新接口
     */
    private void update_http() {
        try {
            Map<String, String> params = new HashMap<>();
            // Sends the installed version name as curver along with the timestamp.
            params.put("curver", Utils.getVersionName(this));
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils_4("home/getNewVersion", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取更新信息，展示在弹框中，根据版本做判断
     *
     * @param json
     */
    private void get_update_http(String json) {
        // Compares the server's version code with dots removed against the installed version code,
        // e.g. 2.1.3 becomes 213. A forced update (forceUpdate 1) shows the blocking layout;
        // otherwise the dialog is shown at most once per day using the stored day and count, and
        // when it is not shown, or the version is not newer, the popup ad is requested instead.
        // The APK url and up_id are saved before the version check.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_App entity_app = gson.fromJson(json, new TypeToken<Entity_App>() {
                }.getType());
                url = entity_app.getData().getApkUrl();
                up_id = entity_app.getData().getId();
                if (Utils.isEmpty(entity_app.getData().getCode() + "")) {
                    return;
                }
                if (Integer.parseInt(entity_app.getData().getCode().replace(".", "")) > Utils.getVersionCode(this)) {
                    if (entity_app.getData().getForceUpdate().equals("1")) {
                        update_content.setText(entity_app.getData().getUpdateDescription());
                        tv_up_title.setText("发现新版本 V" + entity_app.getData().getCode());
                        ly_froceupdate.setVisibility(View.VISIBLE);
                    } else {
                        // Same day: show the dialog only if no count is stored yet, else fall back
                        // to the ad. A new day shows the dialog and records the day, which
                        // restarts the once-per-day rule.
                        if (UserData.get_today(MainActivity.this).equals(Utils.getCurrentTime_YMD() + "")) {
                            if (Utils.isEmpty(UserData.get_cishu(MainActivity.this) + "")) {
                                dialogUpdate.dialog(entity_app.getData().getUpdateDescription(), entity_app.getData().getCode());
                                ly_froceupdate.setVisibility(View.GONE);
                                UserData.set_cishu(MainActivity.this, "1");
                            } else {
                                guangao_http();
                            }
                        } else {
                            dialogUpdate.dialog(entity_app.getData().getUpdateDescription(), entity_app.getData().getCode());
                            ly_froceupdate.setVisibility(View.GONE);
                            UserData.set_cishu(MainActivity.this, "1");
                            UserData.set_today(MainActivity.this, Utils.getCurrentTime_YMD() + "");
                        }
                    }
                } else {
                    guangao_http();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void userinfo_http() {
        // Exceptions here are swallowed without logging.
        try {
            Map<String, String> params = new HashMap<>();
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils9("User/getUserInfo", params);
        } catch (Exception e) {
        }
    }

    /**
     * 个人资料数据获取
     *
     * @param json
     */
    private void get_userinfo(String json) {
        // Copies the profile into UserData, runs Jpush_Init again now that the user id is stored,
        // and may upload extended user data.
        if (Utils.isEmpty(json + "")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_UserInfo entity_userinfo = gson.fromJson(json, new TypeToken<Entity_UserInfo>() {
                }.getType());
                UserData.setUserName(this, entity_userinfo.getData().getNickname());
                UserData.setUserHeader(this, entity_userinfo.getData().getAvatar());
                UserData.setUserId(this, entity_userinfo.getData().getId());
                /*
                 * 设置别名-------------------------
                 */
                new Jpush_Init(this);
                //设置是否同步微信资料
                UserData.setSyncWeixinName(this, entity_userinfo.getData().getIs_sync());
                //设置vip级别
                UserData.set_uservip(this, entity_userinfo.getData().getVip_level());
                //设置是否绑定微信
                UserData.setIs_band_wechat(this, entity_userinfo.getData().getIs_band_wechat());
                //设置是否测试人员
                UserData.setIsDebugPeople(this, entity_userinfo.getData().getIs_test());

                // Subject choices are stored only when present and not 0, so a reply with 0 keeps
                // the previously chosen subject.
                if (!new EmptyUtil<String>().isEmpty(entity_userinfo.getData().getSubject2()) && !entity_userinfo.getData().getSubject2().equals("0")) {
                    UserData.set_tikufangxiang_second(this, entity_userinfo.getData().getSubject2());
                }

                if (!new EmptyUtil<String>().isEmpty(entity_userinfo.getData().getSubject()) && !entity_userinfo.getData().getSubject().equals("0")) {
                    UserData.set_tikufangxiang_first(this, entity_userinfo.getData().getSubject());
                }

                // Only the reply that follows a login broadcast sends login_update_tikuhome; the
                // flag is cleared either way, so later refreshes stay silent.
                if (isLogin) {
                    Intent intent = new Intent();
                    intent.setAction("login_update_tikuhome");
                    sendBroadcast(intent);
                }
                isLogin = false;
                // 用户来源不为5时上传用户扩展信息
                String userExtend = UserData.getUserSource(context);
                // Extended info is uploaded only for a numeric source other than 5, e.g. 3 uploads
                // while 5, empty or non-numeric values do not.
                if (!(new EmptyUtil<String>().isEmpty(userExtend)) && Utils.isNumeric(userExtend)) {
                    if (Integer.valueOf(userExtend) != 5) {
                        mainController.upLoadUserExtend(httpUtils, context);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 小程序模块更新
     */
    private void uniapp_version_http() {
        try {
            Map<String, String> params = new HashMap<>();
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils_5("home/getUniVersion", params);
        } catch (Exception e) {
        }
    }

    private void url_http() {
        try {
            Map<String, String> params = new HashMap<>();
            long s = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String data = s / 1000 + "";
            params.put("timestamp", data);
            httpUtils.httpUtils12("home/applink", params);
        } catch (Exception e) {
        }
    }

    private void get_url(String jsonObject) {
        // Stores each of severce, privacy, receiveBooks and vip only when non-empty, and only for
        // errcode 0. Keys are read in order with getString, which throws on a missing key, so one
        // missing key also skips every key after it.
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            String errcode = jsonObject1.getString("errcode");
            if (errcode.equals("0")) {
                JSONObject datajson = jsonObject1.getJSONObject("data");
                if (!Utils.isEmpty(datajson.getString("severce"))) {
                    UserData.setXieyi(this, datajson.getString("severce"));
                }
                if (!Utils.isEmpty(datajson.getString("privacy"))) {
                    UserData.setYSXieyi(this, datajson.getString("privacy"));
                }

                if (!Utils.isEmpty(datajson.getString("receiveBooks"))) {
                    UserData.setShopReceiveShop(this, datajson.getString("receiveBooks"));
                }

                if (!Utils.isEmpty(datajson.getString("vip"))) {
                    UserData.setXQVip(this, datajson.getString("vip"));
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the APK-ready broadcast arrives: closes the loading dialog and installs. From
     * Android 8 installing needs the unknown-sources permission; without it the settings screen is
     * opened with request code 10086, and onActivityResult installs when that returns RESULT_OK.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Dialog_Factory.dialogDismiss(MainActivity.this, dialog);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    installApk();
                } else {
                    startInstallPermissionSettingActivity();
                }
            } else {
                installApk();
            }
        }
    };

    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    // 安装应用
    private void installApk() {
        // Opens the package installer on externalFilesDir/apk/APP_NAME.apk, which must already
        // exist. From Android 7 a file URI cannot be handed to another app, so a FileProvider URI
        // under the package's .fileprovider authority is used with a read grant; older versions
        // use the file URI directly.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                                    new File(context.getExternalFilesDir("") + "/apk/" + BaseApplication.APP_NAME + ".apk")),
                            "application/vnd.android.package-archive");

        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir("")
                                                        + "/apk/" + BaseApplication.APP_NAME + ".apk")),
                            "application/vnd.android.package-archive");

        }
        startActivity(intent);
    }

    /**
     * On the change broadcast, marks a login so the next user-info reply sends the refresh
     * broadcast, then requests that reply.
     */
    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            isLogin = true;
            userinfo_http();
        }
    };
    /**
     * On xinxiwanshan, fetches the shop configuration again.
     */
    private BroadcastReceiver receiver_xinxi = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if_guangbo = "1";
            http_shopConfig();
        }
    };

    /**
     * Handles intents delivered to this existing activity: a jump extra switches tabs through
     * uniappjump, then extras are routed as in initData but only for info, act, course, live,
     * special, class and url. Missing extras become the text null through concatenation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("initData", "onNewIntent");
        if (!Utils.isEmpty(intent.getStringExtra("jump") + "")) {
            uniappjump(intent.getStringExtra("jump"));
        }
        if (Utils.isEmpty(intent.getStringExtra("extras") + "")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("extras"));
            String extend_type = jsonObject.getString("extend_type");
            String extend_id = jsonObject.getString("extend_id");
            String extend_name = jsonObject.getString("name");
            if (extend_type.equals("info")) {
                Intent intent2 = new Intent(MainActivity.this, Activity_Information_Details.class);
                intent2.putExtra("id", extend_id);
                startActivity(intent2);
            }
            if (extend_type.equals("act")) {
                Intent intent2 = new Intent(MainActivity.this, Activity_DongTaidet.class);
                intent2.putExtra("id", extend_id);
                startActivity(intent2);
            }
            if (extend_type.equals("course")) {
                new JumpManager().toCourse(context, extend_id, "1");
            }
            if (extend_type.equals("live")) {
                new JumpManager().toCourse(context, extend_id, "2");
            }
            if (extend_type.equals("special")) {
                new JumpManager().toSpecial(context, extend_id);
            }
            if (extend_type.equals("class")) {
                new JumpManager().toBigSpecial(context, extend_id);
            }
            if (extend_type.equals("url")) {
                Intent intent1 = new Intent(MainActivity.this, Activity_Web.class);
                intent1.putExtra("url", extend_id);
                intent1.putExtra("name", extend_name);
                startActivity(intent1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void http_shopConfig() {
        // Unlike the other requests this one sends no parameters, not even a timestamp.
        HashMap<String, String> params = new HashMap<>();
        httpUtils.httpUtils10("home/dianpuConfig", params);
    }

    /**
     * 获取商店基础信息
     *
     * @param json
     */
    private void get_shopConfig(String json) {
        if (Utils.isEmpty(json + "")) {
            return;
        }
        // Saves the shop settings into UserData and keeps the whole reply as the home config. When
        // sign_data status is 1, the assistant QR image is loaded with Glide and, once ready, a
        // dialog names the purchased good and offers to save the image through DonwloadSaveImg.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_ShopConfig entity_shopConfig = new Gson().fromJson(json, new TypeToken<Entity_ShopConfig>() {
                }.getType());
                UserData.setShopName(this, entity_shopConfig.getData().getName());
                String phone = entity_shopConfig.getData().getKefu();
                UserData.set_shopphone(this, phone);
                //免费观看是否需要登录
                UserData.set_seefree_if_login(this, entity_shopConfig.getData().getFree_login());
                //是否展示提示弹窗
                UserData.set_seefree_ifshowpop(this, entity_shopConfig.getData().getFree_login_shi());
                //是否允许试看课程
                UserData.set_ifshow_trysee(this, entity_shopConfig.getData().getCourse_try());
                UserData.set_trysee_countdown(this, entity_shopConfig.getData().getCourse_try_time());
                //直播设置
                UserData.set_into_room(this, entity_shopConfig.getData().getLive_type());
                //小程序二维码分享切换
                UserData.set_fenxiang_xiaochengxu(this, entity_shopConfig.getData().getMini_share());
                //支付设置
                UserData.set_ifopen_alipay(this, entity_shopConfig.getData().getIs_ali());
                UserData.set_ifopen_wechatpay(this, entity_shopConfig.getData().getIs_wx());
                UserData.set_ifopen_yuepay(this, entity_shopConfig.getData().getIs_yue());
                UserData.set_ifopen_jdpay(this, entity_shopConfig.getData().getIs_jd());
                //截屏设置
                UserData.setScreenCap(this, entity_shopConfig.getData().getScreencap());
                UserData.setHomeConfig(this, json);
                // 需要添加学管师时弹出二维码
                if (entity_shopConfig.getData().getSign_data().getStatus() == 1) {
                    // 获取二维码图片
                    Glide.with(this).load(UrlTools.BASE_URL_PIC + entity_shopConfig.getData().getSign_data().getAssistant()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // Built only inside onResourceReady, so an image that fails to load
                            // shows no dialog.
                            Dialog_Image_Text dialog = new Dialog_Image_Text(MainActivity.this);
                            Dialog_Image_Text.Entity_Dialog alert_builder = new Dialog_Image_Text.Entity_Dialog();
                            alert_builder.setStr_info2("同学您好，您已成功购买 \n《" + entity_shopConfig.getData().getSign_data().getGood_name() + "》、\n 请添加您的专属学管师获得\n后续服务权益。");
                            alert_builder.setInfo2_font_size(13);
                            alert_builder.setStr_btn("保存二维码至本地");
                            alert_builder.setBtn_bg_radius(20);
                            dialog.setEntity_dialog(alert_builder);
                            dialog.setDrawable(resource);
                            dialog.setOnAlertListener(new Dialog_Image_Text.AlertListener() {
                                @Override
                                public void btn() {
                                    if (!Utils.isEmpty(UrlTools.BASE_URL_PIC + entity_shopConfig.getData().getSign_data().getAssistant())) {
                                        DonwloadSaveImg.donwloadImg(MainActivity.this, UrlTools.BASE_URL_PIC + entity_shopConfig.getData().getSign_data().getAssistant());
                                    } else {
                                        Utils.showtoast(MainActivity.this, "无效的下载链接");
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.dialog();
                        }
                    });
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to UMShareAPI so the share SDK can finish its flow. Request 10086 is the
        // install-permission screen opened by startInstallPermissionSettingActivity and leads to
        // installApk on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 88 && resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                //授了权
                installApk();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered and Aria listening is stopped to match initData. The service
        // is unbound only when it was connected, the AIDL proxy is still set and ServiceUtils
        // reports CommunicationService running.
        super.onDestroy();
        BaseApplication.bSafeThreadState = false;
        unregisterReceiver(receiver_denglu);
        unregisterReceiver(receiver);
        unregisterReceiver(receiver_xinxi);
        Aria.download(this).unRegister();
        if (isUniServiceConnect && BaseApplication.getInstance().mService != null) {
            if (ServiceUtils.isServiceWork(this, "io.dcloud.uniplugin.service.CommunicationService")) {
                unbindService(mConnection);
                isUniServiceConnect = false;
            }

        }
    }

    private String get_save_module() {
        String json = "";
        // Reads the OkGo cache entry stored under shop/appTabbar, the same path the tab request
        // uses, renders it through get_module as a side effect and returns its text; an empty
        // string comes back when Utils.isEmpty rejects the entry.
        CacheEntity<?> cacheEntity = CacheManager.getInstance().get("shop/appTabbar");
        if (!Utils.isEmpty(cacheEntity + "")) {
            get_module(cacheEntity.getData().toString());
            json = cacheEntity.getData().toString();
        }
        return json;
    }

    /**
     * 支付宝支付结果回调
     */
    private Handler mHandler = new Handler() {
        // Handles Alipay results posted as message 20 by the payment thread; PayResult wraps the
        // returned map, status 9000 is reported to the mini-program as success and any other
        // status as failure. The handler was created without a looper argument while the activity
        // was being constructed, so it runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                try {
                    if (resultStatus.equals("9000")) {
                        BaseApplication.getInstance().mService.setPayResult(true, "");
                    } else {
                        BaseApplication.getInstance().mService.setPayResult(false, "");
                    }
                    Log.i("CommonModule", "支付结果回调");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Share outcomes go back to the mini-program through setShareResult: success on
            // onResult, failure with the error message on onError; a cancel reports nothing and
            // RemoteExceptions are dropped.
            Log.i("CommonModule", "分享开始");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            try {
                BaseApplication.getInstance().mService.setShareResult(true, "");
                Log.i("CommonModule", "分享结果回调");
            } catch (RemoteException e) {
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            try {
                BaseApplication.getInstance().mService.setShareResult(false, t.getMessage());
            } catch (RemoteException e) {
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * 绑定UniAppService
     */
    public ServiceConnection mConnection = new ServiceConnection() {
        // onServiceDisconnected clears the shared AIDL proxy, so code using
        // BaseApplication.mService can meet null. onServiceConnected stores the proxy, marks the
        // connection for onDestroy and registers a UniCallBack whose methods let the mini-program
        // request sharing, payment and navigation in this app.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务断开，置空 Aidl 接口
            BaseApplication.getInstance().mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BaseApplication.getInstance().mService = ICommunicationAidl.Stub.asInterface(service);

            /**
             * 标记服务已连接，销毁时据此解绑
             */
            isUniServiceConnect = true;

            if (BaseApplication.getInstance().mService != null) {
                try {
                    BaseApplication.getInstance().mService.setCallBack(new UniCallBack.Stub() {
                        @Override
                        public void share(String shareData) throws RemoteException {
                            Log.i("CommonModule", "分享数据：" + shareData);
                            Gson gson = new Gson();
                            Entity_Share entity_share = gson.fromJson(shareData, new TypeToken<Entity_Share>() {
                            }.getType());
                            // Set before the share starts; onRestart and onResume clear it when
                            // the user comes back.
                            isSharing = true;
                            if (!Utils.isEmpty(entity_share + "")) {
                                new UniAppControl().share_init(MainActivity.this, entity_share, shareListener);
                            }
                        }

                        @Override
                        public void pay(String payData) throws RemoteException {
                            Log.i("CommonModule", "支付数据" + payData);
                            JSONObject jo = null;
                            try {
                                jo = new JSONObject(payData);
                                String type = jo.getString("type");
                                // Type 1 is WeChat Pay with the params mapped to
                                // Entity_Pay_WeiXin, and BaseApplication.chongzhi is set to 7
                                // before the call; type 2 passes the payParams string to Alipay;
                                // anything else shows a parameter-error toast. Parse failures are
                                // only logged.
                                if (type.equals("1")) {
                                    //微信支付
                                    Entity_Pay_WeiXin entity_pay_weiXin = new Gson().fromJson(payData, new TypeToken<Entity_Pay_WeiXin>() {
                                    }.getType());
                                    BaseApplication.chongzhi = "7";
                                    Call_Pay.call_wxpay(MainActivity.this, entity_pay_weiXin.getPayParams().getAppid(), entity_pay_weiXin.getPayParams().getPartnerid(),
                                            entity_pay_weiXin.getPayParams().getPrepayid(), entity_pay_weiXin.getPayParams().getNoncestr(), entity_pay_weiXin.getPayParams().getTimestamp(),
                                            entity_pay_weiXin.getPayParams().getPackageX(), entity_pay_weiXin.getPayParams().getSign());
                                } else if (type.equals("2")) {
                                    Log.i("uni", payData);
                                    String sign = jo.getString("payParams");
                                    // payV2 blocks until the payment finishes, so it runs on its
                                    // own thread and hands the result map to mHandler as message
                                    // 20.
                                    Runnable payRunnable = () -> {
                                        PayTask alipay = new PayTask(MainActivity.this);
                                        //调用支付
                                        Map<String, String> result = alipay.payV2(sign, true);
                                        //发送message
                                        Message msg = new Message();
                                        msg.what = 20;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                } else {
                                    Utils.showtoast(MainActivity.this, "支付参数错误！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void jump(String data) throws RemoteException { //data为type
                            // The mini-program is closed first, then 1 to 5 select the home, ques,
                            // live, news and user tabs; other values only close it. The user tab
                            // can still be refused by the login check in changePage.
                            DCUniMPSDK.getInstance().closeCurrentApp();
                            if (data.equals("1")) {
                                uniappjump("home");
                            } else if (data.equals("2")) {
                                uniappjump("ques");
                            } else if (data.equals("3")) {
                                uniappjump("live");
                            } else if (data.equals("4")) {
                                uniappjump("news");
                            } else if (data.equals("5")) {
                                uniappjump("user");
                            }
                        }

                        @Override
                        public void jump_course(String data) throws RemoteException {
                            // Only type 1 navigates: coursetype 3 opens a special, 4 a big
                            // special, any other value is passed to toCourse as the course type.
                            // The mini-program is closed even when nothing is opened.
                            DCUniMPSDK.getInstance().closeCurrentApp();
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(data);
                                String type = jsonObj.getString("type");
                                String id = jsonObj.getString("id");
                                String coursetype = jsonObj.getString("coursetype");
                                if (type.equals("1")) {
                                    if (coursetype.equals("3")) { //专栏
                                        new JumpManager().toSpecial(context, id);
                                    } else if (coursetype.equals("4")) { //专业
                                        new JumpManager().toBigSpecial(context, id);
                                    } else {
                                        new JumpManager().toCourse(context, id, coursetype);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void jump_type(String data) throws RemoteException {
                            // Closes the mini-program and hands the raw type string to
                            // LoginManager.one_dev_jump.
                            DCUniMPSDK.getInstance().closeCurrentApp();
                            LoginManager loginManager = new LoginManager();
                            loginManager.one_dev_jump(MainActivity.this, data);//data为type
                        }
                    });
                } catch (RemoteException e) {
                }

            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed here, so the activity is not finished by the back key;
        // exitBy2Click decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitBy2Click(); // 调用双击退出函数
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void exitBy2Click() {
        // The first press warns and opens a 2000 ms window; a second press inside it sends the
        // task to the background with moveTaskToBack instead of finishing. Each first press
        // creates a new Timer.
        Timer tExit = null;
        if (isExit == false) {
            isExit = true;// 准备退出
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;// 取消退出
                }
            }, 2000);
        } else {
            moveTaskToBack(true);
        }
    }

    private Dialog dialog;

    /**
     * The Aria handlers from here on only log, except start, running, fail and complete, which
     * write a status number into the local course record keyed by Download_Utils.getKid.
     */
    @Download.onPre
    protected void onPre(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;
        Log.i(TAG, "onPre:" + task.getKey());
    }

    @Download.onWait
    void onWait(com.arialyy.aria.core.task.DownloadTask task) {

    }

    /**
     * Looks up the task's DowlandModel from its extendField and writes status 1 for its kid; a
     * missing model or empty kid leaves the record untouched.
     */
    @Download.onTaskStart
    void taskStart(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;
        Log.i(TAG, "taskStart:" + task.getKey());
        if (task != null) {
            DownloadEntity downloadEntity = task.getEntity();
            if (downloadEntity != null) {

                // 获取当前任务的自定义下载信息
                String extendField = Aria.download(this).load(downloadEntity.getId()).getExtendField();

                DowlandModel dowlandModel = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
                }.getType());
                if (dowlandModel != null) {
                    String kid = Download_Utils.getKid(dowlandModel);
                    if (!Utils.isEmpty(kid + "")) {
                        // 更新课程下载状态
                        DowlandControll.getInstance(this).updateCourseStatus(kid, 1);
                    }
                }

            }
        }
    }

    /**
     * Writes status 2 on every progress callback and broadcasts refersh_mydownload with speed,
     * current progress and percent as strings for any listener of that action.
     */
    @Download.onTaskRunning
    protected void running(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;
        Log.i(TAG, "running:" + task.getKey());
        if (task != null) {
            DownloadEntity downloadEntity = task.getEntity();
            if (downloadEntity != null) {

                // 获取当前任务的自定义下载信息
                String extendField = Aria.download(this).load(downloadEntity.getId()).getExtendField();

                DowlandModel dowlandModel = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
                }.getType());
                if (dowlandModel != null) {
                    String kid = Download_Utils.getKid(dowlandModel);
                    if (!Utils.isEmpty(kid + "")) {
                        // 更新课程下载状态
                        DowlandControll.getInstance(this).updateCourseStatus(kid, 2);
                    }
                }


                Intent intent = new Intent();
                intent.putExtra("speed", downloadEntity.getSpeed() + "");
                intent.putExtra("currentprogress", downloadEntity.getCurrentProgress() + "");
                intent.putExtra("percent", downloadEntity.getPercent() + "");
                intent.setAction("refersh_mydownload");
                sendBroadcast(intent);
            }

        }

    }

    @Download.onTaskResume
    void taskResume(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;

        Log.i(TAG, "taskResume:" + task.getKey());
    }

    @Download.onTaskStop
    void taskStop(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;
        Log.i(TAG, "taskStop:" + task.getKey());
    }

    @Download.onTaskCancel
    void taskCancel(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;
        Log.i(TAG, "taskCancel:" + task.getKey());
    }

    /**
     * Writes status 6 for the task's kid; the exception itself is neither logged nor stored.
     */
    @Download.onTaskFail
    void taskFail(com.arialyy.aria.core.task.DownloadTask task, Exception e) {
        if (task == null) return;
        Log.i(TAG, "onTaskFail:" + task.getKey());

        if (task != null) {
            DownloadEntity downloadEntity = task.getEntity();
            if (downloadEntity != null) {
                // 获取当前任务的自定义下载信息
                String extendField = Aria.download(this).load(downloadEntity.getId()).getExtendField();

                DowlandModel dowlandModel = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
                }.getType());
                if (dowlandModel != null) {
                    String kid = Download_Utils.getKid(dowlandModel);
                    if (!Utils.isEmpty(kid + "")) {
                        // 更新课程下载状态
                        DowlandControll.getInstance(this).updateCourseStatus(kid, 6);
                    }
                }

            }
        }
    }

    /**
     * Writes status 5, records the model's size and the finish time as yyyy-MM-dd HH:mm:ss, then
     * broadcasts downloaglist_finshcount through the application context.
     */
    @Download.onTaskComplete
    void taskComplete(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) return;
        Log.i(TAG, "taskComplete:" + task.getKey());

        if (task != null) {
            DownloadEntity downloadEntity = task.getEntity();
            if (downloadEntity != null) {

                // 获取当前任务的自定义下载信息
                String extendField = Aria.download(this).load(downloadEntity.getId()).getExtendField();

                DowlandModel dowlandModel = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
                }.getType());
                String kid = Download_Utils.getKid(dowlandModel);
                if (!Utils.isEmpty(kid + "")) {
                    // 更新课程下载状态
                    DowlandControll.getInstance(this).updateCourseStatus(kid, 5);

                    SimpleDateFormat formatter = new SimpleDateFormat();
                    formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
                    DowlandControll.getInstance(BaseApplication.context).updateCourseInfo(kid,
                            dowlandModel.getCourse_daxiao(),
                            formatter.format(new Date()));
                    // 发送广播更新我的下载页面
                    Intent intent = new Intent();
                    intent.setAction("downloaglist_finshcount");
                    BaseApplication.context.sendBroadcast(intent);
                }
            }
        }
    }

}
