/*
 * Shows one question of a paged skills-practice set inside Activity_JiNengLianXi_DaTi and records
 * the answer in shared maps on BaseApplication. initData reads position, page and layout type from
 * the arguments, and set_content parses the page JSON cached in UserData. It builds the stem
 * (decrypted HTML, image, audio markers or video) and one answer area: fill-in rows for type "1",
 * press-and-hold recording through RecordingService for type "2", otherwise a choice list. Every
 * per-question map is keyed by posin + page * 20. if_people_havedone runs last to reopen an
 * answered question locked, and onDestroy saves the largest answered index to SPUtils in model
 * "0".
 */
package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.permission.PermissionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeMu_DaTi;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.greendao.DbController;
import com.dorlalio.kfpt.greendao.Entity_Save_TiKu;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.player.ProgressManagerImpl;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_KeMu_DuoXuan;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_MeiRi_B1;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_JiNengLianXi_Question;
import com.dorlalio.kfpt.questionbank.ui.skill.RecordManager;
import com.dorlalio.kfpt.service.RecordingService;
import com.dorlalio.kfpt.tools.AesUtil;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.item_bank.Activity_Add_BiJi;
import com.dorlalio.kfpt.ui.item_bank.Activity_JieXi_JiuCuo;
import com.dorlalio.kfpt.ui.util.PhotoViewActivity;
import com.dorlalio.kfpt.widgets.MyWeb;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Fragment_JiNengLianXi_DaTi extends BaseFragment implements MyWeb.inter, RecordingService.Callback {
    private static String TAG = Fragment_JiNengLianXi_DaTi.class.getSimpleName();
    /**
     * Subject id from TiKuUtils, set in initData; it is the first part of the SPUtils progress key
     * built in onDestroy.
     */
    private String fangxiang_id = "";
    private Adapter_KeMu_DaTi adapter_keMu_daTi;
    private Adapter_MeiRi_B1 adapter_meiRi_b1;
    private Adapter_KeMu_DuoXuan adapter_keMu_duoXuan;
    private Intent intent;
    /**
     * Index of this question inside the current page's data list, kept as a string and parsed with
     * Integer.parseInt at every use; a non-numeric value makes each of those calls throw
     * NumberFormatException.
     */
    String posin;

    /**
     * web_tigan renders the decrypted stem and web_jiexi the analysis HTML, both after
     * getNewContent; both receive this fragment through setActivity before loading.
     */
    private MyWeb web_tigan, web_jiexi;
    private DbController dbController;
    private String type_flag = "";
    private Entity_Save_TiKu entity_save_tiKu;
    String duoxuan_chose = "";
    private String user_answer = "";
    /**
     * Page number as a string. Each page holds 20 questions, so the global key is posin + page *
     * 20: posin "3" on page "2" gives 43, and tv_number then shows 44.
     */
    private String page = "";
    private String question_type = "";
    private String question_id = "";
    private String save_flag = "";
    /**
     * Choices of the current question, read in set_content and handed to Adapter_KeMu_DaTi.
     */
    private List<String> list = new ArrayList<>();
    private int danhong = 0xfffff4f4;//把该颜色值用变量先存储
    /**
     * Total question count, shown as the denominator of tv_number; parsed from the "changdu"
     * argument in initData.
     */
    private int changdu = 0;
    private List<String> list_duoxuan = new ArrayList<>();
    //多选题的对象
    private List<Integer> my_chose = new ArrayList<>();
    /**
     * Layout kind from the arguments: "1" fill-in rows, "2" recording, "3" image with audio
     * markers, "5" video, "4" and "6" image stem; "3" to "6" show the choice list.
     */
    private String type = "";
    /**
     * Mode read from the activity's get_model; "0" makes onDestroy persist progress, and the value
     * is passed on to Adapter_KeMu_DaTi.
     */
    private String model = "";
    private boolean mReceiverTag = false;
    private String type_id = "";
    private List<String> list_b = new ArrayList<>();
    private String if_continue = "";

    //获取Handler对象
    private MyHandler mMyHandler;

    /**
     * Whole page of questions parsed by set_content; every accessor in this class reads entry
     * posin of its data list, so nothing that uses it works before set_content succeeds.
     */
    private Entity_JiNengLianXi_Question entity_JiNengLianXi_Question;

    /**
     * Network helper built in initData with mMyHandler as its handler; onDestroy cancels its
     * requests.
     */
    private MyHttpUtils_TiKu httpUtils;

    @Override
    public void callback(int what) {
    }

    @Override
    public void onClick(View v) {

    }



    /**
     * Persists progress before teardown. Done_list is sorted ascending so its last element is the
     * largest answered global index: for Done_list [4, 12, 7] the text "12" is written. The key
     * joins subject id, type_flag, user id and save_flag. Nothing is written when the list is
     * empty or the model is not "0".
     */
    @Override
    public void onDestroy() {
        //Collection.sort正序
        Activity_JiNengLianXi_DaTi activity_keMuLianXi_daTi = (Activity_JiNengLianXi_DaTi) getActivity();
        // The activity reference is joined into a string before the check, so a null activity
        // reaches Utils.isEmpty as the text null.
        if (!Utils.isEmpty("" + activity_keMuLianXi_daTi)) {
            if (!Utils.isEmpty("" + activity_keMuLianXi_daTi.get_model())) {
                if (activity_keMuLianXi_daTi.get_model().equals("0")) {
                    Collections.sort(BaseApplication.Done_list);
                    int kong = BaseApplication.Done_list.size();
                    // Whether or not a value is already stored under the key, the largest index
                    // overwrites it; the two branches differ only in passing mContext or
                    // getActivity to UserData.getUserId.
                    if ((SPUtils.get(getContext(), fangxiang_id + type_flag + UserData.getUserId(mContext) + save_flag, "defaul").toString()).equals("defaul")) {
                        if (BaseApplication.Done_list.size() > 0) {
                            SPUtils.put(getContext(), fangxiang_id + type_flag + UserData.getUserId(mContext) + save_flag, "" + BaseApplication.Done_list.get(kong - 1));
                        }
                    } else {
                        if (BaseApplication.Done_list.size() > 0) {
                            SPUtils.put(getContext(), fangxiang_id + type_flag + UserData.getUserId(getActivity()) + save_flag, "" + BaseApplication.Done_list.get(kong - 1));
                        }
                    }
                }
            }
        }
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(getContext());
        }
        super.onDestroy();
    }

    /**
     * Sends this question's outcome to Subject/questionLogNew: its type and id set by text_tigan,
     * the stored answer, the text now in tv_false as the user's answer, the subject and a
     * timestamp. It needs set_content to have filled the entity; any exception, from a null entity
     * to a bad parse, is caught and dropped, so nothing is sent and nothing is shown.
     */
    private void tijiao_wrong() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", question_id);
            map.put("answer", entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
            map.put("user_answer", tv_false.getText().toString());
            map.put("from", "1");
            map.put("subject", TiKuUtils.getSubjectId(mContext));
            // The result of Utils.dateToStamp is parsed as a long, divided by 1000, and the
            // quotient is sent as text.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("Subject/questionLogNew", map);
        } catch (Exception e) {

        }
    }

    /**
     * 自定义Handler类
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_JiNengLianXi_DaTi> mWeakReference;

        public MyHandler(Fragment_JiNengLianXi_DaTi fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                int what = msg.what;
            }
        }
    }


    @Override
    public View initView() {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_jineng_dati, null);
        return view;
    }

    //选项
    private ListView listview;
    /**
     * Handles a tap on a choice for types "3" to "6". It maps the stored answer letter to its row
     * (A is 0 through Q is 16), maps the tapped row back to a letter, stores that letter in
     * ChoseMap, and grades by comparing the two rows. An answer outside A to Q, such as "AB",
     * leaves i at -1, so any tap is graded wrong.
     */
    private AdapterView.OnItemClickListener listlistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs before the posin check, so each tap appends the global index; Done_list is
                // a list, not a set, so the same index can appear more than once, and onDestroy
                // only reads its largest value.
                BaseApplication.Done_list.add(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
            if (!Utils.isEmpty("" + posin)) {
                int i = -1;
                // Choices are disabled before grading; set_chose below then receives the tapped
                // row and the correct row.
                adapter_keMu_daTi.disableAllItemChoser();
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("A")) {
                    i = 0;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("B")) {
                    i = 1;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("C")) {
                    i = 2;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("D")) {
                    i = 3;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("E")) {
                    i = 4;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("F")) {
                    i = 5;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("G")) {
                    i = 6;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("H")) {
                    i = 7;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("I")) {
                    i = 8;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("J")) {
                    i = 9;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("K")) {
                    i = 10;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("L")) {
                    i = 11;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("M")) {
                    i = 12;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("N")) {
                    i = 13;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("O")) {
                    i = 14;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("P")) {
                    i = 15;
                }
                if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("Q")) {
                    i = 16;
                }

                // Row 0 is A, row 1 is B and so on up to 16 for Q; a tap on row 17 or later leaves
                // user_answer at its previous value and writes nothing to ChoseMap.
                if (position == 0) {
                    user_answer = "A";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "A");
                }
                if (position == 1) {
                    user_answer = "B";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "B");
                }
                if (position == 2) {
                    user_answer = "C";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "C");
                }
                if (position == 3) {
                    user_answer = "D";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "D");
                }
                if (position == 4) {
                    user_answer = "E";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "E");
                }
                if (position == 5) {
                    user_answer = "F";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "F");
                }
                if (position == 6) {
                    user_answer = "G";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "G");
                }
                if (position == 7) {
                    user_answer = "H";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "H");
                }
                if (position == 8) {
                    user_answer = "I";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "I");
                }
                if (position == 9) {
                    user_answer = "J";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "J");
                }
                if (position == 10) {
                    user_answer = "K";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "K");
                }
                if (position == 11) {
                    user_answer = "L";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "L");
                }
                if (position == 12) {
                    user_answer = "M";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "M");
                }
                if (position == 13) {
                    user_answer = "N";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "N");
                }
                if (position == 14) {
                    user_answer = "O";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "O");
                }
                if (position == 15) {
                    user_answer = "P";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "P");
                }
                if (position == 16) {
                    user_answer = "Q";
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "Q");
                }

                // The answer panel is hidden first and made visible again only on a wrong choice
                // below.
                ly_daan.setVisibility(View.GONE);
                adapter_keMu_daTi.set_chose(position, i);
                tv_biji.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getRemark());
                tv_true.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
                tv_jiexi.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis());

                tv_false.setText(user_answer);

                //判断选择是否正确
                if (position == i) {
                    ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(true);
                    // Correct: IF_Show "2" and IF_RIGHT "1"; when the question is rebuilt,
                    // if_people_havedone reads IF_Show "2" as keep the panel hidden and set the
                    // activity button to true. The MyThread posted to the main looper has an empty
                    // run.
                    BaseApplication.IF_Show.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "2");
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                    new Handler(Looper.getMainLooper()).post(new MyThread());

                } else {
                    ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);
                    // Wrong: IF_Show "1" and IF_RIGHT "2", and the panel with the right answer,
                    // note and analysis becomes visible. For answer "C" and a tap on row 0, i is 2
                    // and position is 0, so this branch runs and tv_false shows A.
                    BaseApplication.IF_Show.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "2");
                    ly_daan.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /*题干*/
    private TextView tv_number;//题号
    public TextView tv_danxuan_tigan;//单选题题干
    public TextView tv_tixing;//题型
    private LinearLayout ly_daan;//显示答案布局
    public TextView tv_jiexi;//解析
    public TextView tv_biji;//笔记
    public TextView tv_true;//正确答案
    public TextView tv_false;//你的答案
    public TextView tv_jiucuo;//纠错
    public TextView tv_tianjia;//添加
    private EditText ed_jianda;//简答题
    private LinearLayout ly_jianda;//简答题
    public TextView tv_jianda_queding;//简答题确定
    private LinearLayout ly_zhengque_cuowu;//正确或错误
    private ImageView iv_tigan_tupian;//图片题干（单选）
    private ImageView iv_tupian_duomeiti;//图片（多媒体题）
    private ImageView iv_dati_luyinti;//录音题（单选）
    private RelativeLayout rl_tigan_tupian;//图片题干布局（单选）
    private RelativeLayout rl_tigan_duomeiti;//图片布局（多媒体题）
    private TextView tv_tigan_tupian;//图片文字介绍（单选）
    private TextView tv_dati_duibi;//得出比对结果（笔试题）
    private TextView tv_dati_luyinti;//讲出录音内容（录音题）
    private LinearLayout ly_dati_bishiti;//笔试题布局
    private LinearLayout ly_dati_luyinti;//录音题布局（单选）
    private LinearLayout ly_daan_jiexi_shipin;//答案解析视频布局
    /**
     * Stem video, set up in set_content, and analysis video, set up in text_tigan. Each one's play
     * listener pauses the other and every playing audio clip, so one source plays at a time.
     */
    private DefinitionVideoView dv_tigan_shipin;//视频题干
    private DefinitionVideoView dv_daan_jiexi_shipin;//答案解析视频
    /**
     * Absolute container for the audio markers that duomeityi_tigan places at scaled pixel
     * positions.
     */
    private AbsoluteLayout fl_tupian_dingwei;//图片定位
    /**
     * Holds one inflated title-and-input row per contentBox entry for type "1";
     * ly_dati_bishiti_answer1 is hidden as rows are added.
     */
    private LinearLayout ly_dati_bishiti_answer;//笔试题动态添加标题
    private LinearLayout ly_dati_bishiti_answer1;//笔试题动态添加标题
    private LinearLayout ly_dati_luyinti_bottom;//录音题底部布局


    //录音图标
    private LinearLayout ly_luzhi_bootom;//录制语音的布局
    /**
     * Listen and submit buttons of the record bar; their current drawable is also their state,
     * read by the click handlers set in tianchongluyinbutton2.
     */
    private ImageView iv_luyin_shiting_bottom;//试听录音图表
    private ImageView iv_luyin_tijiao_bottom;//提交录音图表
    Intent recordintent;
    /**
     * Player for the learner's own recording; doback and tianchongluyinbutton2 release it and
     * build a new one for each file, and the listen button starts and pauses it.
     */
    MediaPlayer luyinDaTi = new MediaPlayer();//播放录音试题
    String mCurrentLuYinFileName = "";
    /**
     * True while this fragment is bound to RecordingService; set from bindService on press and in
     * onServiceConnected, cleared after unbindService on release.
     */
    boolean isbind_luyin_service = false;
    /**
     * Recording starts only when the bind completes: the binder is cast to
     * RecordingService.MyBinder, this fragment becomes the service's callback, and startRecording
     * is called on the service.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            isbind_luyin_service = true;
            // The cast holds only for the binder returned by RecordingService.
            RecordingService.MyBinder myBinder = (RecordingService.MyBinder) arg1;
            RecordingService recordingService = myBinder.getService();
            recordingService.setCallback(Fragment_JiNengLianXi_DaTi.this);
            recordingService.startRecording();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };
    private LinearLayout ly_luyinzhong;//录音中

    /**
     * Service callback when recording begins; shows the in-progress indicator.
     */
    @Override
    public void startRecording() {
        ly_luyinzhong.setVisibility(View.VISIBLE);
    }

    /**
     * Service callback for a recording judged too short: hides the indicator and asks the learner
     * to answer again.
     */
    @Override
    public void doback2() {
        ly_luyinzhong.setVisibility(View.GONE);
        Utils.showtoast(getActivity(), "答题时间过短，请重新答题！");
    }

    /**
     * Service callback with the finished recording's file path. The path is stored under this
     * question's global key, the listen button appears in its idle look, submit appears in its
     * ready look tijiao2, and the indicator is hidden.
     */
    @Override
    public void doback(String string) {
        // Only a non-empty path rebuilds the player: the old one is released, a new one is
        // prepared synchronously for the file, and its completion resets the listen icon. With an
        // empty path the previous luyinDaTi stays.
        if (!Utils.isEmpty(string)) {
            luyinDaTi.release();
            luyinDaTi = null;
            try {
                luyinDaTi = new MediaPlayer();
                luyinDaTi.setDataSource(string);
                luyinDaTi.prepare();
                luyinDaTi.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stored even when the path is empty; tianchongluyinbutton2 tests this entry with
        // Utils.isEmpty before preparing playback.
        BaseApplication.jineng_luyin_list.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, string);
        iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
        iv_luyin_shiting_bottom.setVisibility(View.VISIBLE);
        iv_luyin_tijiao_bottom.setImageResource(R.drawable.ig_luyin_bottom_tijiao2);
        iv_luyin_tijiao_bottom.setVisibility(View.VISIBLE);
        ly_luyinzhong.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Binds every view from mRootView; setListener, initData and the builders all use these
     * fields, so this has to run before them.
     */
    @Override
    protected void findViewById() {
        tv_number = (TextView) mRootView.findViewById(R.id.tv_number);
        tv_danxuan_tigan = (TextView) mRootView.findViewById(R.id.tv_danxuan_tigan);
        tv_tixing = (TextView) mRootView.findViewById(R.id.tv_tixing);
        listview = (ListView) mRootView.findViewById(R.id.listview);
        ly_daan = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
        tv_jiexi = (TextView) mRootView.findViewById(R.id.tv_jiexi);
        tv_true = (TextView) mRootView.findViewById(R.id.tv_true);
        tv_false = (TextView) mRootView.findViewById(R.id.tv_false);
        tv_jiucuo = (TextView) mRootView.findViewById(R.id.tv_jiucuo);
        tv_tianjia = (TextView) mRootView.findViewById(R.id.tv_tianjia);
        tv_biji = (TextView) mRootView.findViewById(R.id.tv_biji);
        ed_jianda = (EditText) mRootView.findViewById(R.id.ed_jianda);
        ly_jianda = (LinearLayout) mRootView.findViewById(R.id.ly_jianda);
        tv_jianda_queding = (TextView) mRootView.findViewById(R.id.tv_jianda_queding);
        ly_zhengque_cuowu = (LinearLayout) mRootView.findViewById(R.id.ly_zhengque_cuowu);
        iv_tigan_tupian = (ImageView) mRootView.findViewById(R.id.iv_tigan_tupian);
        iv_tupian_duomeiti = (ImageView) mRootView.findViewById(R.id.iv_tupian_duomeiti);
        iv_dati_luyinti = (ImageView) mRootView.findViewById(R.id.iv_dati_luyinti);
        rl_tigan_tupian = (RelativeLayout) mRootView.findViewById(R.id.rl_tigan_tupian);
        rl_tigan_duomeiti = (RelativeLayout) mRootView.findViewById(R.id.rl_tigan_duomeiti);
        tv_tigan_tupian = (TextView) mRootView.findViewById(R.id.tv_tigan_tupian);
        tv_dati_duibi = (TextView) mRootView.findViewById(R.id.tv_dati_duibi);
        tv_dati_luyinti = (TextView) mRootView.findViewById(R.id.tv_dati_luyinti);
        ly_dati_bishiti = (LinearLayout) mRootView.findViewById(R.id.ly_dati_bishiti);
        ly_dati_luyinti = (LinearLayout) mRootView.findViewById(R.id.ly_dati_luyinti);
        ly_daan_jiexi_shipin = (LinearLayout) mRootView.findViewById(R.id.ly_daan_jiexi_shipin);
        dv_tigan_shipin = (DefinitionVideoView) mRootView.findViewById(R.id.dv_tigan_shipin);
        dv_daan_jiexi_shipin = (DefinitionVideoView) mRootView.findViewById(R.id.dv_daan_jiexi_shipin);
        fl_tupian_dingwei = (AbsoluteLayout) mRootView.findViewById(R.id.fl_tupian_dingwei);
        ly_dati_bishiti_answer = (LinearLayout) mRootView.findViewById(R.id.ly_dati_bishiti_answer);
        ly_dati_bishiti_answer1 = (LinearLayout) mRootView.findViewById(R.id.ly_dati_bishiti_answer1);
        web_tigan = (MyWeb) mRootView.findViewById(R.id.web_tigan);
        // SINGLE_COLUMN makes the stem WebView lay its content out in one column of the view's
        // width.
        web_tigan.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_jiexi = (MyWeb) mRootView.findViewById(R.id.web_jiexi);

        ly_dati_luyinti_bottom = (LinearLayout) mRootView.findViewById(R.id.ly_dati_luyinti_bottom);
        ly_luzhi_bootom = (LinearLayout) mRootView.findViewById(R.id.ly_luzhi_bootom);
        iv_luyin_shiting_bottom = (ImageView) mRootView.findViewById(R.id.iv_luyin_shiting_bottom);
        iv_luyin_tijiao_bottom = (ImageView) mRootView.findViewById(R.id.iv_luyin_tijiao_bottom);
        ly_luyinzhong = (LinearLayout) mRootView.findViewById(R.id.ly_luyinzhong);

    }

    /**
     * Wires the choice list, the correction and note links and the compare button for type "1".
     * dbController is created here, and read_history and set_historydata use it.
     */
    protected void setListener() {
        dbController = DbController.getInstance(mContext);

        //选择答案
        listview.setOnItemClickListener(listlistener);

        //纠错提交
        tv_jiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getContext(), Activity_JieXi_JiuCuo.class);
                // Both links read the question at posin, so they rely on set_content having filled
                // entity_JiNengLianXi_Question.
                intent.putExtra("question_id", entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId());
                startActivity(intent);
            }
        });


        //添加笔记
        tv_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getContext(), Activity_Add_BiJi.class);
                intent.putExtra("question_id", entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId());
                intent.putExtra("question_type", entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getType());
                // Request code 66 is matched in onActivityResult.
                startActivityForResult(intent, 66);
            }
        });


        // Submit for type "1": every input row must hold text. For three rows with two filled,
        // filledCount is 2, not 3, and only the toast shows. With no rows at all if_doanswer stays
        // false, so the toast shows too.
        tv_dati_duibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否全部填写
                boolean if_doanswer = false;//是否作答
                if (!Utils.isEmpty("" + bishitiDaan)) {
                    if (bishitiDaan.size() > 0) {
                        int filledCount = 0;
                        for (int i = 0; i < bishitiDaan.size(); i++) {
                            if (!Utils.isEmpty("" + bishitiDaan.get(i).getText().toString())) {
                                filledCount++;
                            }
                        }
                        if (filledCount == bishitiDaan.size()) {
                            if_doanswer = true;
                        } else {
                            if_doanswer = false;
                        }
                    }
                }

                if (if_doanswer) {
                    BaseApplication.IF_Show.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");

                    if_showansewr(true);
                    // The written answer is not graded: IF_RIGHT is set to "1" and ChoseMap gets
                    // "A", so that if_people_havedone, which for type "1" only checks that an
                    // entry exists, locks the rows when the question is shown again.
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                    BaseApplication.Done_list.add(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
                    BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "A");
                    ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);
                    if (!Utils.isEmpty("" + bishitiDaan)) {
                        if (bishitiDaan.size() > 0) {
                            for (int i = 0; i < bishitiDaan.size(); i++) {
                                // The inputs and then the compare button are disabled so the
                                // submitted text cannot be changed.
                                bishitiDaan.get(i).setEnabled(false);

                            }
                        }
                    }

                    tv_dati_duibi.setBackgroundResource(R.drawable.button_shap_qian_hui);
                    tv_dati_duibi.setEnabled(false);
                } else {
                    Utils.showtoast(getActivity(), "未填写答案");
                }
            }
        });

    }

    /**
     * Creates the handler and HTTP helper, reads the fragment arguments, shows the layout sections
     * for the question type, then builds the question from the page JSON cached in UserData. It
     * sets visibilities, so the views bound in findViewById must already exist.
     */
    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        // The handler is created first because MyHttpUtils_TiKu receives it.
        httpUtils = new MyHttpUtils_TiKu(getContext(), mMyHandler);
        //录音服务
        recordintent = new Intent(getActivity(), RecordingService.class);

        // model is replaced only when the check on the activity and its get_model passes;
        // otherwise it keeps its empty default.
        Activity_JiNengLianXi_DaTi activity_jiNengLianXi_daTi = (Activity_JiNengLianXi_DaTi) getActivity();
        if (!Utils.isEmpty("" + activity_jiNengLianXi_daTi) && !Utils.isEmpty("" + activity_jiNengLianXi_daTi.get_model())) {
            model = activity_jiNengLianXi_daTi.get_model();
        }

        // getArguments must carry position, type, page, save_flag, type_flag and changdu: a
        // missing or non-numeric changdu makes parseInt throw, and a missing type makes the equals
        // calls below throw a NullPointerException.
        Bundle bundle = getArguments();
        posin = bundle.getString("position");
        type = bundle.getString("type");
        page = bundle.getString("page");
        save_flag = bundle.getString("save_flag");
        // type_id is filled from the same save_flag argument.
        type_id = bundle.getString("save_flag");
        type_flag = bundle.getString("type_flag");
        changdu = Integer.parseInt(bundle.getString("changdu"));
        if_continue = bundle.getString("if_continue");
        jiamistr = bundle.getString("jiamistr");
        // Reused in the SPUtils key written in onDestroy.
        fangxiang_id = TiKuUtils.getSubjectId(mContext);


        // Each type shows its own stem and answer sections; a type outside "1" to "6" keeps the
        // layout's own visibilities.
        if (type.equals("1")) {//笔试题
            rl_tigan_tupian.setVisibility(View.GONE);
            dv_tigan_shipin.setVisibility(View.GONE);
            rl_tigan_duomeiti.setVisibility(View.GONE);
            ly_dati_bishiti.setVisibility(View.VISIBLE);
            ly_dati_luyinti.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            ly_zhengque_cuowu.setVisibility(View.GONE);
            ly_dati_luyinti_bottom.setVisibility(View.GONE);

        }
        // Recording: only the bottom record bar is shown, next to the web stem.
        if (type.equals("2")) {//录音题
            rl_tigan_tupian.setVisibility(View.GONE);
            dv_tigan_shipin.setVisibility(View.GONE);
            rl_tigan_duomeiti.setVisibility(View.GONE);
            ly_dati_bishiti.setVisibility(View.GONE);
            ly_dati_luyinti.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            ly_zhengque_cuowu.setVisibility(View.GONE);
            ly_dati_luyinti_bottom.setVisibility(View.VISIBLE);

        }
        // Multimedia: the image with audio markers plus the choice list.
        if (type.equals("3")) {//多媒体题
            rl_tigan_tupian.setVisibility(View.GONE);
            dv_tigan_shipin.setVisibility(View.GONE);
            rl_tigan_duomeiti.setVisibility(View.VISIBLE);
            ly_dati_bishiti.setVisibility(View.GONE);
            ly_dati_luyinti.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            ly_dati_luyinti_bottom.setVisibility(View.GONE);
        }
        // Type "4" shows the image stem and choices; type "6" below shows the same sections, and
        // tupian_tigan only gives it a different image height.
        if (type.equals("4")) {
            rl_tigan_tupian.setVisibility(View.VISIBLE);
            dv_tigan_shipin.setVisibility(View.GONE);
            rl_tigan_duomeiti.setVisibility(View.GONE);
            ly_dati_bishiti.setVisibility(View.GONE);
            ly_dati_luyinti.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            ly_dati_luyinti_bottom.setVisibility(View.GONE);
        }
        // Video stem with choices; set_content also shows dv_tigan_shipin for any type whose
        // question has a video URL.
        if (type.equals("5")) {//视频
            rl_tigan_tupian.setVisibility(View.GONE);
            dv_tigan_shipin.setVisibility(View.VISIBLE);
            rl_tigan_duomeiti.setVisibility(View.GONE);
            ly_dati_bishiti.setVisibility(View.GONE);
            ly_dati_luyinti.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            ly_dati_luyinti_bottom.setVisibility(View.GONE);
        }
        if (type.equals("6")) {
            rl_tigan_tupian.setVisibility(View.VISIBLE);
            dv_tigan_shipin.setVisibility(View.GONE);
            rl_tigan_duomeiti.setVisibility(View.GONE);
            ly_dati_bishiti.setVisibility(View.GONE);
            ly_dati_luyinti.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            ly_dati_luyinti_bottom.setVisibility(View.GONE);
        }
        // The page JSON comes from UserData, not from the arguments, so every fragment of a page
        // parses the same text and picks entry posin.
        if (!Utils.isEmpty("" + mContext)) {
            if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                set_content(UserData.get_ShiJuanContent(mContext));
            }
        }


    }

    /**
     * Parses the page JSON and builds this question. It proceeds only when errcode is "0" and the
     * data list has an entry at posin; for posin "5" the list needs at least six items. It fills
     * stem text, image or markers, video and the type's answer area, then calls
     * if_people_havedone. Only JSONException is caught, so a bad posin or a Gson failure
     * propagates.
     */
    private void set_content(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                // A TypeToken of the plain entity class gives Gson the same type as the class
                // itself.
                entity_JiNengLianXi_Question = gson.fromJson(string, new TypeToken<Entity_JiNengLianXi_Question>() {
                }.getType());
                if (!Utils.isEmpty("" + entity_JiNengLianXi_Question.getData())) {
                    if (entity_JiNengLianXi_Question.getData().size() > 0) {
                        if (entity_JiNengLianXi_Question.getData().size() > Integer.parseInt(posin)) {
                            text_tigan(entity_JiNengLianXi_Question);
                            // Type "3" places audio markers on its image; every other type goes
                            // through tupian_tigan, which hides the image block when there is no
                            // image.
                            if (type.equals("3")) {//多媒体
                                duomeityi_tigan(entity_JiNengLianXi_Question);
                            } else {
                                //图片题干
                                tupian_tigan(entity_JiNengLianXi_Question);
                            }
                            // A non-empty video URL shows the stem video for any type, overriding
                            // the visibility set in initData; an empty one hides it.
                            if (!Utils.isEmpty(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getVideo())) {//视频题干
                                dv_tigan_shipin.setVisibility(View.VISIBLE);
                                DefinitionController definitionController = new DefinitionController(getContext());
                                dv_tigan_shipin.setProgressManager(new ProgressManagerImpl());
                                dv_tigan_shipin.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);
                                dv_tigan_shipin.setUrl(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getVideo());
                                dv_tigan_shipin.setVideoController(definitionController);
                                dv_tigan_shipin.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {

                                    @Override
                                    public void onPlayerStateChanged(int playerState) {

                                    }

                                    @Override
                                    public void onPlayStateChanged(int playState) {
                                        // When the stem video starts, each playing audio clip is
                                        // paused with its marker reset, and the analysis video is
                                        // paused.
                                        if (VideoView.STATE_PLAYING == playState) {//播放中
                                            //多媒体题的播放
                                            if (videoMediaPlayer.size() > 0) {
                                                for (int i = 0; i < videoMediaPlayer.size(); i++) {
                                                    if (!Utils.isEmpty("" + String.valueOf(videoMediaPlayer.get(i)))) {
                                                        if (videoMediaPlayer.get(i).isPlaying()) {
                                                            videoMediaPlayer.get(i).pause();
                                                            duomeitiLocation.get(i).setImageResource(R.drawable.btn_yinpin_start);
                                                        }
                                                    }
                                                }
                                            }
                                            //答案解析视频播放
                                            if (!Utils.isEmpty("" + String.valueOf(dv_daan_jiexi_shipin))) {
                                                if (dv_daan_jiexi_shipin.isPlaying()) {
                                                    dv_daan_jiexi_shipin.pause();
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                dv_tigan_shipin.setVisibility(View.GONE);
                            }

                            // Type "1": one row per contentBox title. bishitiDaan grows in the
                            // same loop, so index i of the rows, of bishitiDaan and of the saved
                            // child map all refer to the same blank.
                            if (type.equals("1")) {//笔试题题干

                                List<String> strings = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getContentBox();
                                if (!Utils.isEmpty("" + strings)) {
                                    if (strings.size() > 0) {
                                        for (int i = 0; i < strings.size(); i++) {
                                            ly_dati_bishiti_answer1.setVisibility(View.GONE);
                                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.jineng_jianda_dati, ly_dati_bishiti_answer, false);
                                            TextView textView = (TextView) view.findViewById(R.id.tv_dati_bishiti_answer_title);
                                            textView.setText(strings.get(i));
                                            EditText editText = (EditText) view.findViewById(R.id.et_dati_bishiti_answer_content);
                                            bishitiDaan.add(editText);
                                            ly_dati_bishiti_answer.addView(view);

                                            //保存答案
                                            final int finalI = i;
                                            // Saves a blank's text when the keyboard action key is
                                            // pressed, then hides the keyboard.
                                            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                @Override
                                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                    // The child map is looked up again on each action,
                                                    // so text saved earlier for other blanks of the
                                                    // question is kept.
                                                    Map<Integer, String> mapChild = BaseApplication.jineng_bishiti_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
                                                    if (!Utils.isEmpty("" + mapChild)) {
                                                        mapChild.put(finalI, "" + v.getText().toString());

                                                    } else {
                                                        // A new TreeMap keeps blank indexes in order, e.g.
                                                        // blanks 0 and 2 saved as {0=..., 2=...}; it is
                                                        // stored back under the global key below.
                                                        mapChild = new TreeMap();
                                                        mapChild.put(finalI, "" + v.getText().toString());

                                                    }
                                                    BaseApplication.jineng_bishiti_list.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, mapChild);
                                                    // Only the text is saved: bishiyti_daan refills it
                                                    // when the user returns and leaves the rows open.
                                                    // ChoseMap, which marks the question answered and
                                                    // makes if_people_havedone lock it, is set by the
                                                    // compare button's submit.
                                                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    if (imm.isActive()) {
                                                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                                                    }
                                                    // Returning false leaves the editor action to the
                                                    // default handling after the text is saved.
                                                    return false;
                                                }
                                            });

                                        }
                                    }
                                }
                            } else if (type.equals("2")) {//录音题题干
                                //设置录音试题按钮
                                tianchongluyinbutton2();
                            } else {
                                // Choice types: the adapter receives the choices, the mode and the
                                // correct answer letter. An empty or missing choice list creates
                                // no adapter.
                                list = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getChoices();
                                if (!Utils.isEmpty("" + list)) {
                                    if (list.size() > 0) {
                                        adapter_keMu_daTi = new Adapter_KeMu_DaTi(getContext(), list, model, entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
                                        listview.setAdapter(adapter_keMu_daTi);
                                    }
                                }
                            }

                            //是否做过该题的方法
                            if_people_havedone();
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parallel lists for the audio markers: entry i of each belongs to the same marker, its
     * prepare state (0 loading, 1 ready) and its player, which is null when the marker has no URL.
     */
    List<ImageView> duomeitiLocation = new ArrayList<>();
    List<Integer> videoMediaPlayerState = new ArrayList<>();
    List<MediaPlayer> videoMediaPlayer = new ArrayList<>();

    /**
     * Sizes the multimedia image and places a play marker for each coordinate pair in imglocat,
     * scaled from a 500-unit-wide source to the displayed width. Marker i is paired with voiceurl
     * entry i, so voiceurl needs at least as many entries as imglocat. Clips prepare
     * asynchronously, and a marker only starts playback once its state is 1.
     */
    private void duomeityi_tigan(Entity_JiNengLianXi_Question entity_JiNengLianXi_Question) {

        double bianwei = 0;//坐标缩放比例
        if (!Utils.isEmpty(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getImg())) {
            RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) iv_tupian_duomeiti.getLayoutParams();
            // Width is the screen width minus 30 dp of margins. On a 1080 px screen at density 3
            // that is 1080 - 90 = 990 px.
            int imgWidth = (Utils.getScreenWidth(getContext()) - Utils.dp2px(getContext(), 10 * 3));
            // Scale from source coordinates to pixels: 990 / 500.0 = 1.98. Without an image it
            // stays 0, and every marker lands at 0,0.
            bianwei = imgWidth / 500.0;
            // Integer division runs first: 990 / 5 = 198, times 4 gives 792 px, a 5:4 box.
            int imgHeight = imgWidth / 5 * 4;
            LayoutParams.width = imgWidth;
            LayoutParams.height = imgHeight;
            iv_tupian_duomeiti.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getImg(), iv_tupian_duomeiti, BaseApplication.OPTIONS_NORMAL);
        } else {
            iv_tupian_duomeiti.setVisibility(View.GONE);
        }

        //图片相对坐标点

        List<String> imglocat = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getImglocat();
        List<Entity_JiNengLianXi_Question.DataBean.VoiceurlBean> voiceurl = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getVoiceurl();
        if (!Utils.isEmpty("" + imglocat)) {
            if (imglocat.size() > 0) {
                // Markers are placed only when voiceurl is non-empty too; coordinates without
                // clips produce no markers.
                if (voiceurl.size() > 0) {
                    for (int i = 0; i < imglocat.size(); i++) {
                        // Each entry is "x,y" in source units; anything without exactly two parts,
                        // or with a part that is not an integer, falls back to 0. For "100,250"
                        // and scale 1.98 the marker sits at 198, 495.
                        String[] split = imglocat.get(i).split(",");
                        int xFinal = 0, yFinal = 0;//XY坐标
                        if (split.length == 2) {
                            int x = Utils.isInteger(split[0]) ? Integer.valueOf(split[0]) : 0;
                            xFinal = (int) (x * bianwei);
                            int y = Utils.isInteger(split[1]) ? Integer.valueOf(split[1]) : 0;
                            yFinal = (int) (y * bianwei);
                        }
                        //添加布局到容器布局
                        if (xFinal >= 0 && yFinal >= 0) {
                            // The ImageView is added to the AbsoluteLayout before its params are
                            // read, so getLayoutParams returns the AbsoluteLayout params the
                            // container generated, whose x and y can then be set.
                            ImageView imageView = new ImageView(getContext());
                            //容器布局添加布局
                            fl_tupian_dingwei.addView(imageView);
                            //定义布局参数
                            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.x = xFinal;
                            layoutParams.y = yFinal;
                            //重新修改布局
                            imageView.setLayoutParams(layoutParams);//修改布局参数，其实就是布局位置
                            imageView.setImageResource(R.drawable.btn_yinpin_start);

                            final int finalI = i;
                            // Toggle: a playing clip is paused; a prepared one starts after every
                            // other clip and both videos are paused and Utils.compareVolume runs;
                            // a clip still preparing shows a loading toast; a marker whose player
                            // check fails shows a missing-file toast.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // String.valueOf turns a null player into the text null before
                                    // Utils.isEmpty sees it.
                                    if (!Utils.isEmpty("" + String.valueOf(videoMediaPlayer.get(finalI)))) {
                                        if (videoMediaPlayer.get(finalI).isPlaying()) {
                                            videoMediaPlayer.get(finalI).pause();
                                            duomeitiLocation.get(finalI).setImageResource(R.drawable.btn_yinpin_start);
                                        } else if (videoMediaPlayerState.get(finalI) == 1) {
                                            if (videoMediaPlayer.size() > 0) {
                                                for (int i = 0; i < videoMediaPlayer.size(); i++) {
                                                    if (!Utils.isEmpty("" + String.valueOf(videoMediaPlayer.get(i)))) {
                                                        if (i != finalI) {
                                                            if (videoMediaPlayer.get(i).isPlaying()) {
                                                                videoMediaPlayer.get(i).pause();
                                                                duomeitiLocation.get(i).setImageResource(R.drawable.btn_yinpin_start);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            //视频题目的播放
                                            if (!Utils.isEmpty("" + String.valueOf(dv_tigan_shipin))) {
                                                if (dv_tigan_shipin.isPlaying()) {
                                                    dv_tigan_shipin.pause();
                                                }
                                            }
                                            //答案解析视频播放
                                            if (!Utils.isEmpty("" + String.valueOf(dv_daan_jiexi_shipin))) {
                                                if (dv_daan_jiexi_shipin.isPlaying()) {
                                                    dv_daan_jiexi_shipin.pause();
                                                }
                                            }

                                            Utils.compareVolume(getActivity());
                                            videoMediaPlayer.get(finalI).start();

                                            duomeitiLocation.get(finalI).setImageResource(R.drawable.btn_yinpin_resume);

                                        } else {
                                            Utils.showtoast(getContext(), "录音正在加载中，请稍后播放！");
                                        }
                                    } else {
                                        Utils.showtoast(getContext(), "无此录音文件！");
                                    }
                                }
                            });

                            // The marker is added to duomeitiLocation in the same pass as its
                            // player and state entry.
                            duomeitiLocation.add(imageView);

                            //播放录音
                            if (!Utils.isEmpty("" + voiceurl.get(i).getUrl())) {
                                // setDataSource gets BASE_URL_PIC plus the relative path;
                                // prepareAsync returns at once, and onPrepared later marks the
                                // clip ready.
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(UrlTools.BASE_URL_PIC + voiceurl.get(i).getUrl());
                                    // The state entry is added before prepareAsync, so onPrepared
                                    // always finds an entry at index clipIndex to set to 1.
                                    videoMediaPlayerState.add(0);
                                    mediaPlayer.prepareAsync();
                                    final int clipIndex = i;
                                    // clipIndex captures i, so the prepared and completion
                                    // callbacks update this clip's own entries.
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            videoMediaPlayerState.set(clipIndex, 1);
                                        }
                                    });
                                    // When a clip ends, its marker goes back to the start icon.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            duomeitiLocation.get(clipIndex).setImageResource(R.drawable.btn_yinpin_start);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                videoMediaPlayer.add(mediaPlayer);

                            } else {
                                // A marker without a URL still gets a null player and a 0 state,
                                // so later indexes stay in line.
                                videoMediaPlayer.add(null);
                                videoMediaPlayerState.add(0);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Sizes and shows the image stem for types other than "3", and opens the image full screen
     * when its caption is tapped. With no image the whole block is hidden.
     */
    private void tupian_tigan(Entity_JiNengLianXi_Question entity_JiNengLianXi_Question) {
        if (!Utils.isEmpty(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getImg())) {
            RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) iv_tigan_tupian.getLayoutParams();
            // Same width rule as the multimedia image: screen width minus 30 dp.
            int imgWidth = (Utils.getScreenWidth(getContext()) - Utils.dp2px(getContext(), 10 * 3));
            int imgHeight = 0;
            // Type "6" uses a flatter box: for width 990, 990 / 7 = 141 by integer division, times
            // 3.75 is 528.75, cast to 528. Other types use the 5:4 height, 792 for the same width.
            if (type.equals("6")) {
                imgHeight = (int) (imgWidth / 7 * 3.75);
            } else {
                imgHeight = imgWidth / 5 * 4;
            }
            LayoutParams.width = imgWidth;
            LayoutParams.height = imgHeight;
            rl_tigan_tupian.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getImg(), iv_tigan_tupian, BaseApplication.OPTIONS_NORMAL);

            tv_tigan_tupian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    // PhotoViewActivity receives the raw img value, without the BASE_URL_PIC
                    // prefix used for display.
                    intent.putExtra("imageurl", entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getImg());
                    startActivity(intent);
                }
            });
        } else {
            rl_tigan_tupian.setVisibility(View.GONE);
        }
    }

    //设置录音试题布局
    public void tianchongluyinbutton2() {
        // Sets the record bar for type "2" from saved state. A ChoseMap entry means the recording
        // was submitted: recording is disabled and greyed, listening stays available, and submit
        // shows its done look tijiao1. Without one, recording is enabled and, if doback saved a
        // file path, listen and the ready submit tijiao2 appear.
        if (!Utils.isEmpty("" + BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {
            ly_luzhi_bootom.setClickable(false);
            ly_luzhi_bootom.setEnabled(false);
            ly_luzhi_bootom.setBackgroundResource(R.drawable.button_shap_qian_hui);
            iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
            iv_luyin_shiting_bottom.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty(BaseApplication.jineng_luyin_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {

                // Same rebuild as in doback, for the path saved earlier under this global key;
                // prepare is synchronous, so the listen button can start the player directly.
                luyinDaTi.release();
                luyinDaTi = null;
                try {
                    luyinDaTi = new MediaPlayer();
                    luyinDaTi.setDataSource(BaseApplication.jineng_luyin_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20));
                    luyinDaTi.prepare();
                    luyinDaTi.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // tijiao1 is the submitted look; the submit click handler ignores taps while this icon
            // is shown, and setClickable(false) blocks them as well.
            iv_luyin_tijiao_bottom.setImageResource(R.drawable.ig_luyin_bottom_tijiao1);
            iv_luyin_tijiao_bottom.setClickable(false);
            iv_luyin_tijiao_bottom.setVisibility(View.VISIBLE);
        } else {
            // Not yet submitted: the record bar is enabled with its active background.
            ly_luzhi_bootom.setClickable(true);
            ly_luzhi_bootom.setEnabled(true);
            ly_luzhi_bootom.setBackgroundResource(R.drawable.shap_banyuan_huang);
            if (!Utils.isEmpty(BaseApplication.jineng_luyin_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {
                iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
                iv_luyin_shiting_bottom.setVisibility(View.VISIBLE);
                if (!Utils.isEmpty(BaseApplication.jineng_luyin_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {

                    luyinDaTi.release();
                    luyinDaTi = null;
                    try {
                        luyinDaTi = new MediaPlayer();
                        luyinDaTi.setDataSource(BaseApplication.jineng_luyin_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20));
                        luyinDaTi.prepare();
                        luyinDaTi.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                iv_luyin_tijiao_bottom.setImageResource(R.drawable.ig_luyin_bottom_tijiao2);
                iv_luyin_tijiao_bottom.setVisibility(View.VISIBLE);
            } else {
                // No recording yet: listen and submit stay hidden until doback reports a file.
                iv_luyin_shiting_bottom.setVisibility(View.GONE);
                iv_luyin_tijiao_bottom.setVisibility(View.GONE);
            }
        }
        // The audio permission is requested once a press, on ACTION_DOWN: a second request while
        // the first is still being asked is answered empty, which PermissionX counts as granted.
        // The callback records the grant in UserData, which the DOWN and UP branches then check.
        ly_luzhi_bootom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    PermissionsUtil.getInstance().requestRecordAudioPerm(getActivity(), "", new PermissionsUtil.BaseRequestCallback() {
                        @Override
                        public void onCallBack() {
                            new RecordManager().checkRecordFolder(mContext);
                            UserData.setAudioPermissionState(getActivity(), "1");
                        }
                    });
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Press with permission stored as "1": waits 100 ms, makes sure the record
                        // folder under the app's external files directory exists, binds
                        // RecordingService and keeps the screen on until release.
                        if (UserData.getAudioPermissionState(getContext()).equals("1")) {
                            //禁止滑动
                            Activity_JiNengLianXi_DaTi activity_jiNengLianXi_daTi = (Activity_JiNengLianXi_DaTi) getActivity();
                            // Swiping between questions is turned off while the finger is down and
                            // turned back on at release.
                            activity_jiNengLianXi_daTi.setViewPagerScroll(false);
                            //稍作等待再开始录音
                            try {
                                // Thread.sleep blocks the UI thread for these 100 ms; an interrupt
                                // is ignored.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                            // mkdir creates only the last level, so this relies on the external
                            // files directory already existing.
                            File dir = new File(getContext().getExternalFilesDir("").toString() + "/record/");
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            // BIND_AUTO_CREATE creates the service if needed. Unbinding on
                            // ACTION_UP ends the session, also one not yet connected.
                            isbind_luyin_service = getActivity().bindService(recordintent, connection, Context.BIND_AUTO_CREATE);
                            int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getActivity().getWindow().addFlags(flags);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        if (UserData.getAudioPermissionState(getContext()).equals("1")) {
                            // isbind_luyin_service becomes true once bindService succeeds, so a
                            // release before onServiceConnected unbinds too and no recording
                            // starts. Unbinding, re-enabling swiping and clearing the
                            // keep-screen-on flag all depend on it.
                            if (isbind_luyin_service) {
                                //开启滑动
                                Activity_JiNengLianXi_DaTi activity_jiNengLianXi_daTi = (Activity_JiNengLianXi_DaTi) getActivity();
                                activity_jiNengLianXi_daTi.setViewPagerScroll(true);

                                getActivity().unbindService(connection);
                                isbind_luyin_service = false;
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        }
                        break;
                }

                // Returning false lets the record bar's own touch handling run as well.
                return false;
            }
        });
        //试听录音
        iv_luyin_shiting_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listen button's drawable is its state: shiting1 means idle, so a tap starts
                // luyinDaTi and shows shiting2; shiting2 means playing, so a tap pauses and shows
                // shiting1. Each check compares getConstantState with that of a freshly loaded
                // drawable.
                if (iv_luyin_shiting_bottom.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.ig_luyin_bottom_shiting1).getConstantState())) {
                    if (!Utils.isEmpty(BaseApplication.jineng_luyin_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {
                        Utils.compareVolume(getActivity());
                        // Plays only when a path is saved for this question; luyinDaTi was
                        // prepared for that path by doback or tianchongluyinbutton2.
                        luyinDaTi.start();
                        iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting2);
                    }
                } else if (iv_luyin_shiting_bottom.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.ig_luyin_bottom_shiting2).getConstantState())) {
                    // Pauses only if still playing; the icon returns to idle either way.
                    if (luyinDaTi.isPlaying()) {
                        luyinDaTi.pause();
                    }
                    iv_luyin_shiting_bottom.setImageResource(R.drawable.ig_luyin_bottom_shiting1);
                }
            }
        });
        //提交录音
        iv_luyin_tijiao_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit acts only on the ready icon tijiao2: it marks the question shown, right
                // and done, switches the icon to tijiao1 and greys recording out, the same state
                // tianchongluyinbutton2 rebuilds when the question is shown again.
                if (!iv_luyin_tijiao_bottom.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.ig_luyin_bottom_tijiao1).getConstantState())) {
                    if (iv_luyin_tijiao_bottom.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.ig_luyin_bottom_tijiao2).getConstantState())) {
                        BaseApplication.IF_Show.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                        if_showansewr(true);
                        BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                        BaseApplication.Done_list.add(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
                        // ChoseMap "A" marks the recording as submitted; tianchongluyinbutton2 and
                        // if_people_havedone test only that an entry exists.
                        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "A");
                        ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);
                        iv_luyin_tijiao_bottom.setImageResource(R.drawable.ig_luyin_bottom_tijiao1);
                        ly_luzhi_bootom.setEnabled(false);

                        ly_luzhi_bootom.setBackgroundResource(R.drawable.button_shap_qian_hui);

                    }
                }
            }
        });


    }

    //添加题干
    private void text_tigan(Entity_JiNengLianXi_Question entity_JiNengLianXi_Question) {
        // Stores the type and id that tijiao_wrong sends, then fills number, type name, stem,
        // note, answer, analysis and analysis video. tv_number shows posin + 1 + page * 20 over
        // changdu: posin "0" on page "1" gives 21/changdu.
        question_type = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getType();
        question_id = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId();
        tv_number.setText((Integer.parseInt(posin) + 1 + Integer.parseInt(page) * 20) + "/" + changdu);

        tv_tixing.setText("【" + entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getType_name() + "】");
        //题干
        try {
            if (!Utils.isEmpty(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getQuestion())) {
                web_tigan.setActivity(this);
                // The stem arrives encrypted: it is decrypted with AesUtil.desEncrypt and the key
                // from AesUtil.getPassword(jiamistr), wrapped by getNewContent and loaded with no
                // base URL. Any failure is printed and the stem stays blank.
                web_tigan.loadDataWithBaseURL(null, getNewContent(AesUtil.desEncrypt(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr))), "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //备注
        tv_biji.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getRemark());
        //正确答案
        tv_true.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
        //解析
        tv_jiexi.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis());
        try {
            web_jiexi.setActivity(this);
            // The analysis HTML is loaded as it arrives, without decryption.
            web_jiexi.loadDataWithBaseURL(null, getNewContent(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis()), "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-empty analysis video gets its own player and controller; otherwise its section is
        // hidden.
        String analysis_video = entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis_video();
        if (!Utils.isEmpty(analysis_video)) {//答案解析视频
            ly_daan_jiexi_shipin.setVisibility(View.VISIBLE);
            DefinitionController definitionController = new DefinitionController(getContext());
            dv_daan_jiexi_shipin.setProgressManager(new ProgressManagerImpl());
            dv_daan_jiexi_shipin.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);
            dv_daan_jiexi_shipin.setUrl(analysis_video);
            dv_daan_jiexi_shipin.setVideoController(definitionController);
            dv_daan_jiexi_shipin.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    switch (playerState) {
                        // Full screen lets the window draw into the display cutout on Android P
                        // and later and lays the content out full screen; back to normal keeps the
                        // cutout mode and sets a light status bar.
                        case VideoView.PLAYER_FULL_SCREEN://全屏
                            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            }
                            getActivity().getWindow().setAttributes(attrs);
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            break;
                        case VideoView.PLAYER_NORMAL://普通
                            WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            }
                            getActivity().getWindow().setAttributes(attr);
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // On play, every playing audio clip and the stem video are paused, matching
                    // the stem video's own listener.
                    if (VideoView.STATE_PLAYING == playState) {//播放中

                        //多媒体题的播放
                        if (videoMediaPlayer.size() > 0) {
                            for (int i = 0; i < videoMediaPlayer.size(); i++) {
                                if (!Utils.isEmpty("" + String.valueOf(videoMediaPlayer.get(i)))) {
                                    if (videoMediaPlayer.get(i).isPlaying()) {
                                        videoMediaPlayer.get(i).pause();
                                        duomeitiLocation.get(i).setImageResource(R.drawable.btn_yinpin_start);
                                    }
                                }
                            }
                        }

                        //视频题目的播放
                        if (!Utils.isEmpty("" + String.valueOf(dv_tigan_shipin))) {
                            if (dv_tigan_shipin.isPlaying()) {
                                dv_tigan_shipin.pause();
                            }
                        }


                    }
                }
            });


        } else {
            ly_daan_jiexi_shipin.setVisibility(View.GONE);
        }

    }

    /**
     * Value from the "jiamistr" argument, passed to AesUtil.getPassword when decrypting the stem.
     */
    private String jiamistr = "";

    /**
     * 设置图片宽度为80%，段落自动换行
     */
    public static String getNewContent(String html) {
        // Prepends a style block so paragraphs break long words and use 15 px text; Jsoup places
        // it in the document head when parsing.
        html = "<head><style type=\"text/css\">p{word-break: break-all;font-size:15px}</style></head>" + html;
        try {
            Document doc = Jsoup.parse(html);
            Elements imgs = doc.getElementsByTag("img");
            for (Element img : imgs) {
                // Every img gets width 80% and height auto so pictures scale to the WebView: "<img
                // src=x>" becomes an img with width="80%" and height="auto".
                img.attr("width", "80%").attr("height", "auto");
            }
            Elements p = doc.getElementsByTag("p");
            for (Element img : p) {
                // This adds a word-break attribute to each p; the CSS rule prepended above also
                // sets word-break for p.
                img.attr("word-break", "break-all");
            }
            // doc.toString returns the full document with html, head and body tags. If Jsoup
            // throws, the string with only the prepended style is returned.
            html = doc.toString();
        } catch (Exception e) {

        }
        return html;
    }


    /**
     * Restores a question answered earlier in this session. With a ChoseMap entry, type "1"
     * refills and locks the blanks, and types "3" to "6" turn the stored and correct letters into
     * rows, report the outcome to the activity and lock the list. IF_Show then decides the answer
     * panel. set_content calls this last because it needs bishitiDaan and adapter_keMu_daTi.
     */
    public void if_people_havedone() {
        if (!Utils.isEmpty("" + entity_JiNengLianXi_Question.getData())) {
            if (!Utils.isEmpty(BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {
                if (type.equals("1")) {//笔试题
                    // Texts come from the map written by the editor listeners; each blank is
                    // disabled whether or not a saved value exists.
                    Map<Integer, String> mapChild = BaseApplication.jineng_bishiti_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
                    if (!Utils.isEmpty("" + bishitiDaan)) {
                        if (bishitiDaan.size() > 0) {
                            for (int i = 0; i < bishitiDaan.size(); i++) {
                                if (!Utils.isEmpty("" + mapChild)) {
                                    if (!Utils.isEmpty("" + mapChild.get(i))) {
                                        bishitiDaan.get(i).setText("" + mapChild.get(i));
                                    }
                                }
                                bishitiDaan.get(i).setEnabled(false);

                            }
                        }
                    }
                    tv_dati_duibi.setBackgroundResource(R.drawable.button_shap_qian_hui);
                    tv_dati_duibi.setEnabled(false);
                } else if (type.equals("2")) {//录音题
                    //录音题不在此处处理
                } else if (type.equals("3") || type.equals("4") || type.equals("5") || type.equals("6")) {
                    // Same letter-to-row table as the item listener: A is 0 through Q is 16, and a
                    // letter outside it leaves the value at -2.
                    if (!Utils.isEmpty(BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {//判断是否选择
                        int xuan = -2;
                        int ans = -2;
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("A")) {
                            xuan = 0;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("B")) {
                            xuan = 1;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("C")) {
                            xuan = 2;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("D")) {
                            xuan = 3;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("E")) {
                            xuan = 4;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("F")) {
                            xuan = 5;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("G")) {
                            xuan = 6;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("H")) {
                            xuan = 7;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("I")) {
                            xuan = 8;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("J")) {
                            xuan = 9;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("K")) {
                            xuan = 10;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("L")) {
                            xuan = 11;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("M")) {
                            xuan = 12;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("N")) {
                            xuan = 13;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("O")) {
                            xuan = 14;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("P")) {
                            xuan = 15;
                        }
                        if (BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("Q")) {
                            xuan = 16;
                        }


                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("A")) {
                            ans = 0;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("B")) {
                            ans = 1;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("C")) {
                            ans = 2;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("D")) {
                            ans = 3;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("E")) {
                            ans = 4;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("F")) {
                            ans = 5;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("G")) {
                            ans = 6;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("H")) {
                            ans = 7;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("I")) {
                            ans = 8;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("J")) {
                            ans = 9;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("K")) {
                            ans = 10;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("L")) {
                            ans = 11;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("M")) {
                            ans = 12;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("N")) {
                            ans = 13;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("O")) {
                            ans = 14;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("P")) {
                            ans = 15;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("Q")) {
                            ans = 16;
                        }


                        // For stored "B" and answer "B", xuan and ans are both 1 and the activity
                        // button is set to true; tv_false shows the stored letter in either case.
                        if (ans == xuan) {
                            ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(true);
                            tv_false.setText(BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20));
                        } else {
                            ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);

                            tv_false.setText(BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20));

                        }
                        //记录之前的回答
                        adapter_keMu_daTi.set_chose(xuan, ans);
                        // set_chose receives the stored and correct rows before every row is
                        // disabled.
                        adapter_keMu_daTi.disableAllItemChoser();
                    }
                }

            }
            // IF_Show is read even without a ChoseMap entry. "1" (a wrong tap or a submit) shows
            // the panel and sets the button false; any other stored value, such as "2" from a
            // correct tap, hides it and sets true. This call replaces the change_button made
            // above.
            if (!Utils.isEmpty("" + BaseApplication.IF_Show.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20))) {//判断是否回答
                if (BaseApplication.IF_Show.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("1")) {//已经做过
                    if_showansewr(true);
                    ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);
                } else {
                    if_showansewr(false);
                    ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(true);

                }
            }

        }
    }

    /**
     * Shows or hides ly_daan, looked up again from mRootView; does nothing when the fragment is
     * not attached to an activity.
     */
    public void if_showansewr(Boolean show) {
        if (getActivity() != null) {
            LinearLayout line = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
            if (show) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Pauses every playing audio clip and the recording player and resets the marker icons and
     * iv_dati_luyinti; paused players keep their state and can resume.
     */
    public void stopyinpin() {//停止播放多媒体题

        if (videoMediaPlayer.size() > 0) {
            for (int i = 0; i < videoMediaPlayer.size(); i++) {
                if (!Utils.isEmpty("" + String.valueOf(videoMediaPlayer.get(i)))) {
                    if (videoMediaPlayer.get(i).isPlaying()) {
                        videoMediaPlayer.get(i).pause();
                        duomeitiLocation.get(i).setImageResource(R.drawable.btn_yinpin_start);
                    }
                }
            }
        }

        if (!Utils.isEmpty("" + luyinDaTi)) {
            if (luyinDaTi.isPlaying()) {
                luyinDaTi.pause();
                iv_dati_luyinti.setImageResource(R.drawable.btn_luyin_shiting);
            }
        }

    }

    /**
     * Pauses the analysis and stem videos if either is playing; nothing is released.
     */
    public void stopShipin() {//暂停视频
        if (!Utils.isEmpty("" + dv_daan_jiexi_shipin)) {
            //答案解析视频播放
            if (dv_daan_jiexi_shipin.isPlaying()) {
                dv_daan_jiexi_shipin.pause();
            }
        }

        if (!Utils.isEmpty("" + dv_tigan_shipin)) {
            //题干视频
            if (dv_tigan_shipin.isPlaying()) {
                dv_tigan_shipin.pause();
            }
        }

    }


    /**
     * Releases both videos, each clip player that passes the check, and the recording player. A
     * released MediaPlayer cannot be started again, so this belongs at the end of the fragment's
     * use; the lists still hold the released players afterwards.
     */
    public void releaseDuoMeiTi() {
        if (!Utils.isEmpty("" + dv_daan_jiexi_shipin)) {//答案解析视频播放
            dv_daan_jiexi_shipin.release();
        }
        if (!Utils.isEmpty("" + dv_tigan_shipin)) {//题干视频播放
            dv_tigan_shipin.release();
        }
        if (videoMediaPlayer.size() > 0) {
            for (int i = 0; i < videoMediaPlayer.size(); i++) {
                if (!Utils.isEmpty("" + String.valueOf(videoMediaPlayer.get(i)))) {
                    videoMediaPlayer.get(i).release();
                }
            }
        }

        if (!Utils.isEmpty("" + luyinDaTi)) {
            luyinDaTi.release();
        }
    }

    /**
     * One EditText per fill-in blank, in contentBox order; filled by set_content for type "1".
     */
    List<EditText> bishitiDaan = new ArrayList<>();

    /**
     * Refills the blanks from jineng_bishiti_list by index without disabling them, so saved text
     * comes back while the question is still open.
     */
    public void bishiyti_daan() {
        if (!Utils.isEmpty("" + posin) && !Utils.isEmpty("" + page)) {
            Map<Integer, String> mapChild = BaseApplication.jineng_bishiti_list.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
            if (!Utils.isEmpty("" + mapChild)) {
                if (!Utils.isEmpty("" + bishitiDaan)) {
                    if (bishitiDaan.size() > 0) {
                        for (int i = 0; i < bishitiDaan.size(); i++) {
                            if (!Utils.isEmpty("" + mapChild.get(i))) {
                                bishitiDaan.get(i).setText("" + mapChild.get(i));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up stored records for this question id through dbController and, for each record that
     * has an item id, runs set_historydata. set_historydata walks all records of the question
     * itself, so it runs once per record that passes the check.
     */
    private void read_history() {
        List<Entity_Save_TiKu> entity_duoxuan_daTi = dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId());
        if (!Utils.isEmpty("" + entity_duoxuan_daTi)) {
            Log.e("这里", "222222222");
            if (entity_duoxuan_daTi.size() > 0) {
                entity_duoxuan_daTi = dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId());
                for (int i = 0; i < entity_duoxuan_daTi.size(); i++) {
                    if (!Utils.isEmpty("" + dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getItem_id())) {//如果本地有数据的话
                        Log.e("这里", "11111111");
                        set_historydata();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a past answer from the database records. A record of type "2" holds comma-separated
     * row indexes; when this fragment's type is "3" the text goes into ed_jianda; any other record
     * holds a single letter that is graded like a tap.
     */
    private void set_historydata() {
        List<Entity_Save_TiKu> entity_duoxuan_daTi = dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId());
        if (entity_duoxuan_daTi.size() > 0) {
            for (int i = 0; i < entity_duoxuan_daTi.size(); i++) {
                if (!Utils.isEmpty("" + entity_JiNengLianXi_Question.getData())) {
                    // The branch follows the record's type, except that the short-answer branch
                    // tests this fragment's type.
                    if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getType().equals("2")) {//多选题做过的话 显示多选题答案
                        ly_daan.setVisibility(View.VISIBLE);
                        listview.setEnabled(false);

                        String choseStr = dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose();
                        // For chose "2,0": split gives "2" and "0", parsed to [2, 0] and passed to
                        // set_chose, then sorted to [0, 2] and written as ",A,C"; tv_false shows
                        // "A,C" once the leading comma is cut. A part that is not a number makes
                        // parseInt throw.
                        String lists[] = choseStr.split(",");
                        List l = Arrays.asList(lists);
                        List<Integer> chose = new ArrayList<>();

                        if (l.size() != 0) {
                            for (int a = 0; a < l.size(); a++) {
                                chose.add(Integer.parseInt((String) l.get(a)));
                            }
                            adapter_keMu_duoXuan.set_chose(chose);
                        }

                        String false_choose = "";
                        Collections.sort(chose);

                        for (int j = 0; j < chose.size(); j++) {

                            if (chose.get(j) == 0) {
                                false_choose += ",A";
                            } else if (chose.get(j) == 1) {
                                false_choose += ",B";
                            } else if (chose.get(j) == 2) {
                                false_choose += ",C";
                            } else if (chose.get(j) == 3) {
                                false_choose += ",D";
                            } else if (chose.get(j) == 4) {
                                false_choose += ",E";
                            } else if (chose.get(j) == 5) {
                                false_choose += ",F";
                            } else if (chose.get(j) == 6) {
                                false_choose += ",G";
                            } else if (chose.get(j) == 7) {
                                false_choose += ",H";
                            } else if (chose.get(j) == 8) {
                                false_choose += ",I";
                            } else if (chose.get(j) == 9) {
                                false_choose += ",J";
                            } else if (chose.get(j) == 10) {
                                false_choose += ",K";
                            } else if (chose.get(j) == 11) {
                                false_choose += ",L";
                            } else if (chose.get(j) == 12) {
                                false_choose += ",M";
                            } else if (chose.get(j) == 13) {
                                false_choose += ",N";
                            } else if (chose.get(j) == 14) {
                                false_choose += ",O";
                            } else if (chose.get(j) == 15) {
                                false_choose += ",P";
                            } else if (chose.get(j) == 16) {
                                false_choose += ",Q";
                            }


                        }

                        if (chose.size() > 0) {
                            tv_false.setText(false_choose.substring(1, false_choose.length()));
                        } else {
                            tv_false.setText("");
                        }

                        ly_daan.setVisibility(View.VISIBLE);
                        tv_true.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
                        tv_biji.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getRemark());

                        //记录之前的回答对错
                        tv_true.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
                        tv_jiexi.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis());
                        if (false_choose.equals(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer())) {

                            ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(true);
                        } else {
                            ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);

                        }
                        listview.setEnabled(false);
                    } else if (type.equals("3")) {//简答题显示下面的答案解析
                        // Short-answer case: the stored text fills ed_jianda, its confirm button
                        // is greyed and disabled, and the panel is shown.
                        ed_jianda.setText(dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose());
                        tv_jianda_queding.setBackgroundResource(R.drawable.shap_banyuan_shenhui);
                        tv_jianda_queding.setEnabled(false);
                        ly_daan.setVisibility(View.VISIBLE);
                    } else {//判断选择和单选
                        listview.setEnabled(false);
                        ly_daan.setVisibility(View.VISIBLE);

                        // Single-choice record: the stored and correct letters become rows by the
                        // same A=0 to Q=16 table. A match hides the panel as after a correct tap,
                        // a miss shows it, and both fill note, answers and analysis.
                        int xuan = -2;
                        int ans = -2;
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("A")) {
                            xuan = 0;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("B")) {
                            xuan = 1;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("C")) {
                            xuan = 2;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("D")) {
                            xuan = 3;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("E")) {
                            xuan = 4;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("F")) {
                            xuan = 5;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("G")) {
                            xuan = 6;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("H")) {
                            xuan = 7;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("I")) {
                            xuan = 8;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("J")) {
                            xuan = 9;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("K")) {
                            xuan = 10;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("L")) {
                            xuan = 11;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("M")) {
                            xuan = 12;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("N")) {
                            xuan = 13;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("O")) {
                            xuan = 14;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("P")) {
                            xuan = 15;
                        }
                        if (dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose().equals("Q")) {
                            xuan = 16;
                        }


                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("A")) {
                            ans = 0;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("B")) {
                            ans = 1;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("C")) {
                            ans = 2;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("D")) {
                            ans = 3;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("E")) {
                            ans = 4;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("F")) {
                            ans = 5;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("G")) {
                            ans = 6;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("H")) {
                            ans = 7;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("I")) {
                            ans = 8;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("J")) {
                            ans = 9;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("K")) {
                            ans = 10;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("L")) {
                            ans = 11;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("M")) {
                            ans = 12;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("N")) {
                            ans = 13;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("O")) {
                            ans = 14;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("P")) {
                            ans = 15;
                        }
                        if (entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer().equals("Q")) {
                            ans = 16;
                        }

                        if (ans == xuan) {
                            ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(true);
                            ly_daan.setVisibility(View.GONE);
                            tv_biji.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getRemark());
                            tv_false.setText(dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose());
                            tv_true.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
                            tv_jiexi.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis());



                        } else {
                            ((Activity_JiNengLianXi_DaTi) getActivity()).change_button(false);
                            ly_daan.setVisibility(View.VISIBLE);
                            tv_biji.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getRemark());
                            tv_false.setText(dbController.searchByWhere(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getId()).get(i).getChose());
                            tv_true.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnswer());
                            tv_jiexi.setText(entity_JiNengLianXi_Question.getData().get(Integer.parseInt(posin)).getAnalysis());
                        }
                        //记录之前的回答

                            if (type.equals("6")) {
                                // Type "6" restores into adapter_meiRi_b1, every other type into
                                // adapter_keMu_daTi.
                                adapter_meiRi_b1.set_chose(xuan, ans);
                            } else {
                                adapter_keMu_daTi.set_chose(xuan, ans);
                            }

                    }


                }
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code used when tv_tianjia opens Activity_Add_BiJi; on RESULT_OK the
        // returned "biji" extra replaces the note text.
        if (requestCode == 66) {
            if (resultCode == Activity.RESULT_OK) {
                tv_biji.setText(data.getStringExtra("biji"));
            }
        }
    }

    /**
     * Runnable posted to the main looper after a correct choice; its run does no work.
     */
    class MyThread implements Runnable {

        @Override
        public void run() {
            // 此处已经在主线程中
        }
    }

}
