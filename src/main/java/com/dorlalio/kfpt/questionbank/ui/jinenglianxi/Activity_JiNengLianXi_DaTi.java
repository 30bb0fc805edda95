/*
 * Runs a paged skill-practice quiz: it first requests the total question count for a category or a
 * question type, seeds the shared answer maps in BaseApplication for every index, then loads
 * questions twenty at a time and shows each one as a Fragment_JiNengLianXi_DaTi in a
 * ScrollViewPager. Requests go through MyHttpUtils_TiKu and return to MyHandler, which routes each
 * message code to get_count, get_shijuan or get_Collection. Swiping past either end, the previous
 * and next buttons and the answer card each change page and flag and then reload, and get_shijuan
 * uses flag to choose the item to open. Bottom-bar actions toggle bookmarking, answer visibility
 * and a mode flag, and both the back key and the back arrow go through a confirm-exit dialog.
 */
package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.basics.widget.ScrollViewPager;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_Not_HuiYuan;
import com.dorlalio.kfpt.greendao.DbController;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_JiNengLianXi_Question;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_JiNengLianXi_DaTi extends BaseActivity {
    /**
     * Holds only the fragments of the loaded page, so its item index is a position within that
     * page (0 to 19), not a global question index.
     */
    private ScrollViewPager viewpager;
    private ImageView ig_shangyiti, ig_xiayiti, imgBack;
    private TextView titleName;
    /**
     * flag records why the next page load started: "TL" (pulled past the last item), "TR" (pulled
     * before the first), "DTK" (answer card, or a start position past the first page) or "HD"
     * (previous or next button). get_shijuan picks the item to open from it. start_pos is a
     * question index kept as a string.
     */
    private String flag = "", name = "", type_id = "", start_pos;
    private Intent intent;
    private SmartRefreshLayout sm_ly;
    /**
     * page is the zero-based index of the loaded 20-question page, so an item's global index is
     * page * 20 + item. current is (global index + 1) % 20, set in if_lord_or_refresh, where 0
     * stands for the last item of a page.
     */
    private int page = 0, current;
    private TextView tv_kandaan, tv_shoucang, tv_model, tv_nodata;
    private ImageView ig_kandaan, img_shoucang, ig_model;
    private LinearLayout ly_kandaan, ly_soucang, ly_datika, ly_dibu, ly_model;
    private DbController dbController;
    private String if_continue = "";
    /**
     * Last page response that parsed with errcode "0". onPageScrollStateChanged reads its size to
     * decide whether the final page has been reached.
     */
    private Entity_JiNengLianXi_Question entity_JiNengLianXi_Question;
    /**
     * Questions of the page on screen, index-aligned with fragment_list and the pager items. An
     * item's states is "1" when it is bookmarked.
     */
    private List<Entity_JiNengLianXi_Question.DataBean> datalist = new ArrayList<>();
    private List<Entity_JiNengLianXi_Question.DataBean> datalist_temp = new ArrayList<>();
    private List<Fragment> fragment_list = new ArrayList<>();
    /**
     * jsonstr holds the raw text of the last 201 message. model is "0" or "1" and is flipped by
     * the mode button.
     */
    private String jsonstr = "", model = "0", type_flag, save_flag = "";
    private Gson gson = new Gson();
    /**
     * Is false only between the start of a drag and the next idle state when no settling happened
     * in between, which is how a pull past either end is detected.
     */
    boolean isScrolled;
    private boolean isLeft = true;
    /**
     * lan and hui are opaque ARGB text colours for the active and inactive states of the
     * bottom-bar buttons. changdu is the total question count taken from get_count.
     */
    private int lan = 0xFF0287FF, hui = 0xFF999999, changdu;
    private MyHttpUtils_TiKu httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Broadcast action sent each time the mode button is pressed.
     */
    public static final String change_model = "moshi";
    /**
     * Broadcast action sent after each page response with errcode "0".
     */
    public static final String shuaxin = "meiriyilian";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_jineng_dati, null);
    }

    @Override
    protected void findViewById() {
        viewpager = (ScrollViewPager) findViewById(R.id.viewpager);
        // Swiping starts enabled; setViewPagerScroll can change it later.
        viewpager.setScrollable(true);
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        ig_shangyiti = (ImageView) findViewById(R.id.ig_shangyiti);
        ig_xiayiti = (ImageView) findViewById(R.id.ig_xiayiti);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        img_shoucang = (ImageView) findViewById(R.id.img_shoucang);
        tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
        ly_soucang = (LinearLayout) findViewById(R.id.ly_soucang);
        ly_datika = (LinearLayout) findViewById(R.id.ly_datika);
        tv_kandaan = (TextView) findViewById(R.id.tv_kandaan);
        ig_kandaan = (ImageView) findViewById(R.id.ig_kandaan);
        ly_kandaan = (LinearLayout) findViewById(R.id.ly_kandaan);
        ig_model = (ImageView) findViewById(R.id.ig_model);
        tv_model = (TextView) findViewById(R.id.tv_model);
        ly_model = (LinearLayout) findViewById(R.id.ly_model);
        ly_dibu = (LinearLayout) findViewById(R.id.ly_dibu);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);

        // Hides the bookmark button, although its click handler below is still registered.
        ly_soucang.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListener() {
        // The toolbar back arrow uses the same exit confirmation as the hardware back key.
        imgBack.setOnClickListener(view -> {
            diglog_tuichu();
        });
        // Pull-to-refresh repeats the count request. get_shijuan turns refresh off once a page has
        // loaded.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            get_count_http();
        });
        ly_soucang.setOnClickListener(view -> {
            if (!Utils.isEmpty("" + datalist)) {
                // Reads the question only when the pager index lies inside the loaded page.
                if (datalist.size() > viewpager.getCurrentItem()) {
                    if (fragment_list.size() > 0) {
                        // The loading dialog shown here is dismissed in the 202 branch of
                        // MyHandler, and get_Collection then flips the local state.
                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                        Collection(datalist.get(viewpager.getCurrentItem()).getType(), datalist.get(viewpager.getCurrentItem()).getId());
                    }
                }
            }
        });
        ly_datika.setOnClickListener(view -> {
            if (!Utils.isEmpty("" + datalist)&&datalist.size()>viewpager.getCurrentItem()){
                if (!Utils.isEmpty(""+viewpager.getCurrentItem())){
                    if (!Utils.isEmpty(""+changdu)){
                        // Passes the page-local position under "wiezhi" together with page,
                        // type_id and the total count. The result returns to onActivityResult with
                        // request code 1.
                        intent = new Intent(Activity_JiNengLianXi_DaTi.this,Activity_JiNengLianXi_DaTiKa.class);
                        intent.putExtra("wiezhi", "" + viewpager.getCurrentItem());
                        intent.putExtra("page", "" + page);
                        intent.putExtra("type_id",type_id);
                        intent.putExtra("changdu",""+changdu);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
        // On page 0 this only steps back within the page. On a later page, item 0 requests page -
        // 1 and sets start_pos to "19", so get_shijuan opens that page's last item through its
        // default branch for "HD". Any other item steps back in place.
        ig_shangyiti.setOnClickListener(view -> {
            if (Utils.isNotFastClick() && fragment_list.size() > 0 && !Utils.isEmpty("" + viewpager.getCurrentItem()))
                if (page == 0) {
                    shangyiti(viewpager.getCurrentItem());
                } else {
                    flag = "HD";
                    start_pos = "19";
                    if (page == 0 || viewpager.getCurrentItem() == 0) {
                        page--;
                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
                        shijuan_http();
                    } else {
                        shangyiti(viewpager.getCurrentItem());
                    }
                }
        });
        ig_xiayiti.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                flag = "HD";
                // 19 is the last slot of a 20-question page, so the next page is requested and
                // opened at item 0. If that page comes back empty, get_shijuan shows a toast and
                // puts page back.
                if (viewpager.getCurrentItem() == 19) {
                    start_pos = "0";
                    page++;
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
                    shijuan_http();
                } else {
                    xiayiti(viewpager.getCurrentItem());
                }
            }
        });
        ly_kandaan.setOnClickListener(view -> {
            if (!Utils.isEmpty("" + datalist)) {
                if (fragment_list.size() > 0) {
                    if (BaseApplication.IF_Show.size() > viewpager.getCurrentItem() && BaseApplication.IF_Show.size() > 0) {
                        // IF_Show is keyed by global index. This writes "1" (shown) or "2" (hidden
                        // by the user), and the initial "0" counts as hidden, so the first press
                        // shows the answer. Example: on page 2, item 3, the toggled key is 43.
                        if (BaseApplication.IF_Show.get(page * 20 + viewpager.getCurrentItem()).equals("1")) {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                            tv_kandaan.setTextColor(hui);
                            ((Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(false);
                            BaseApplication.IF_Show.put(page * 20 + viewpager.getCurrentItem(), "2");
                        } else {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
                            tv_kandaan.setTextColor(lan);
                            ((Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(true);
                            BaseApplication.IF_Show.put(page * 20 + viewpager.getCurrentItem(), "1");
                        }
                    }
                }
            }
        });
        // Sends the change_model broadcast before flipping model. It then shows the answer on the
        // current fragment for "1" and hides it for "0".
        ly_model.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(change_model);
            sendBroadcast(intent);
            if (model.equals("0")) {
                model = "1";
                ig_model.setImageResource(R.drawable.ig_model_true);
                tv_model.setTextColor(lan);
                if (fragment_list.size() > viewpager.getCurrentItem())
                    ((Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(true);
            } else {
                model = "0";
                ig_model.setImageResource(R.drawable.ig_model_false);
                tv_model.setTextColor(hui);
                if (fragment_list.size() > viewpager.getCurrentItem())
                    ((Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(false);
            }
        });
    }

    /**
     * Public accessor for the current mode string, "0" or "1".
     */
    public String get_model() {
        return model;
    }

    /**
     * Keeps the bottom-bar icons in step with the selected item and turns a pull past either end
     * into a page load. get_shijuan attaches an anonymous subclass after each load.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Nothing is updated before the first page has built its fragments.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(position);
                // When IF_RIGHT holds "0" for this index, the eye icon and its label return to the
                // hidden look.
                if (BaseApplication.IF_RIGHT.size() > viewpager.getCurrentItem()) {
                    if (BaseApplication.IF_RIGHT.get(viewpager.getCurrentItem()).equals("0")) {
                        if (BaseApplication.IF_RIGHT.get(viewpager.getCurrentItem()).equals("0")) {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                            tv_kandaan.setTextColor(hui);
                        } else if (BaseApplication.IF_RIGHT.get(viewpager.getCurrentItem()).equals("1")) {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                            tv_kandaan.setTextColor(hui);
                        } else if (BaseApplication.IF_RIGHT.get(viewpager.getCurrentItem()).equals("2")) {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
                            tv_kandaan.setTextColor(lan);
                        }
                    }
                }
                // The bookmark icon follows the selected question's states, where "1" means
                // bookmarked.
                if (datalist.size() > position) {
                    if (datalist.get(position).getStates().equals("1")) {
                        img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_lan);
                        tv_shoucang.setTextColor(lan);
                    } else {
                        img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_hui);
                        tv_shoucang.setTextColor(hui);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE://空闲状态
                    // isScrolled is false at idle only when a drag ended without settling, which
                    // happens when the pager cannot move. Example: on item 19 of a full page, a
                    // drag toward the next item goes from DRAGGING straight to IDLE, so page + 1
                    // is requested with flag "TL".
                    if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled) {//如果加载的是最后一个，并且不是正在滚动
                        // A page holding fewer than 20 questions is taken to be the last one.
                        if (entity_JiNengLianXi_Question.getData().size() < 20) {
                            Toast.makeText(Activity_JiNengLianXi_DaTi.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                        } else {
                            page = page + 1;
                            flag = "TL";
                            dialog = Dialog_Factory.loadDialogBlack(Activity_JiNengLianXi_DaTi.this, "加载中");
                            shijuan_http();
                        }
                    }
                    // On item 0 of a later page, the previous page is loaded with flag "TR", which
                    // opens its last item. On page 0 nothing is loaded, but flag still changes.
                    if (viewpager.getCurrentItem() == 0 && !isScrolled) {//如果加载的是第一页，并且不在滚动
                        flag = "TR";
                        if (page != 0) {
                            page = page - 1;
                            dialog = Dialog_Factory.loadDialogBlack(Activity_JiNengLianXi_DaTi.this, "加载中");
                            shijuan_http();
                        }
                    }
                    // Set after handling, so a second idle callback without a new drag does not
                    // load again.
                    isScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING://拖动状态
                    isScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING://保持滚动状态
                    isScrolled = true;
                    break;

            }
        }
    }

    @Override
    protected void initData() {
        // Clears every shared answer collection in BaseApplication so that a new session starts
        // empty. get_count refills ChoseMap, IF_RIGHT and IF_Show once the count is known.
        dbController = DbController.getInstance(this);
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();
        BaseApplication.jineng_luyin_list.clear();
        BaseApplication.jineng_bishiti_list.clear();
        intent = getIntent();
        // type_flag "JNLXTIXING" selects the question-type endpoints in get_count_http and
        // shijuan_http, and any other value selects the category endpoints. start_pos is parsed as
        // an integer in get_count, so it must hold a number.
        type_flag = intent.getStringExtra("type_flag");
        start_pos = intent.getStringExtra("start_pos");
        name = intent.getStringExtra("title");
        if_continue = intent.getStringExtra("if_continue");
        type_id = intent.getStringExtra("type_id");
        titleName.setText("技能训练-" + name);
        // Only pull-to-refresh is used here, because paging goes through the ViewPager.
        sm_ly.setEnableLoadMore(false);
        // The handler binds to the looper of the thread running initData, and MyHttpUtils_TiKu
        // reports results to it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        get_count_http();
    }

    /**
     * Routes replies by message code: 201 is a page of questions, 202 a bookmark toggle, 203 the
     * total count, and 404 only dismisses the loading dialog. Every message first ends the
     * pull-to-refresh animation.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_JiNengLianXi_DaTi> mWeakReference;

        public MyHandler(Activity_JiNengLianXi_DaTi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 404:
                        Dialog_Factory.dialogDismiss(Activity_JiNengLianXi_DaTi.this, dialog);
                        break;
                    case 201://分页试卷
                        // The raw text is kept in the field before parsing, because get_shijuan
                        // stores the field rather than its argument in UserData.
                        jsonstr = msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        Dialog_Factory.dialogDismiss(Activity_JiNengLianXi_DaTi.this, dialog);
                        break;
                    case 202://收藏
                        Dialog_Factory.dialogDismiss(Activity_JiNengLianXi_DaTi.this, dialog);
                        get_Collection(msg.obj.toString());
                        break;
                    case 203://获取练习总数
                        Dialog_Factory.dialogDismiss(Activity_JiNengLianXi_DaTi.this, dialog);
                        get_count(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio and video of the visible fragment only.
        if (fragment_list.size() > 0) {
            if (fragment_list.size() > viewpager.getCurrentItem()) {
                ((Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem())).stopyinpin();
                ((Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem())).stopShipin();
            }
        }
    }

    /**
     * Sends the count request, and the handler passes the 203 reply to get_count. Both branches
     * send a Unix timestamp in seconds. Any exception is swallowed, and in that case nothing is
     * sent.
     */
    private void get_count_http(){
        try {
            if(type_flag.equals("JNLXTIXING")){
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("subject", TiKuUtils.getSubjectId(this));
                stringStringMap.put("type_id", type_id);
                stringStringMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
                httpUtils.httpUtils_3("Question/getQuestionTypeJnCard", stringStringMap);
            }else {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("subject_id", TiKuUtils.getSubjectId(this));
                stringStringMap.put("cate_id", type_id);
                stringStringMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
                httpUtils.httpUtils_3("Question/getQuestionJnCard", stringStringMap);
            }
        }catch (Exception e){

        }
    }

    private void get_count(String string){
        // The raw reply is stored before parsing, whatever its errcode, and onDestroy clears it
        // again.
        UserData.set_datikadata(this,string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                String count = jsonObject2.getString("count");
                // changdu bounds the answer card and xiayiti, and it is passed to every fragment.
                changdu = Integer.parseInt(count);
                // A start position of 20 or more lies beyond the first page, so it goes through the
                // answer-card jump. Otherwise page 0 is requested and get_shijuan opens item
                // start_pos.
                if (Integer.parseInt(start_pos) >= 20) {
                    flag = "DTK";
                    if_lord_or_refresh(start_pos);
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    shijuan_http();
                }
                // Gives every index from 0 to count - 1 an empty choice, "0" in IF_RIGHT and "0"
                // in IF_Show. Replies arrive as handler messages, so the page reply requested
                // above is handled only after this message returns and the maps are filled.
                for (int i = 0; i < Integer.parseInt(count); i++) {
                    BaseApplication.ChoseMap.put(i, "");
                    BaseApplication.IF_RIGHT.put(i, "0");
                    BaseApplication.IF_Show.put(i, "0");
                }
            }else {
                // Any other errcode only shows the server message, and the maps stay empty.
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests page number page with a limit of 20, and the handler passes the 201 reply to
     * get_shijuan. Callers set page, flag and, for "HD", start_pos before calling, and they show
     * the loading dialog that MyHandler dismisses.
     */
    private void shijuan_http() {

        try {
            if(type_flag.equals("JNLXTIXING")){
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("subject", TiKuUtils.getSubjectId(this));
                stringStringMap.put("type_id", type_id);
                stringStringMap.put("page", ""+page);
                stringStringMap.put("limit", "20");
                stringStringMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
                httpUtils.httpUtils("Question/getQuestionJnType", stringStringMap);
            }else {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("subject_id", TiKuUtils.getSubjectId(this));
                stringStringMap.put("cate_id", type_id);
                stringStringMap.put("page", ""+page);
                stringStringMap.put("limit", "20");
                stringStringMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
                httpUtils.httpUtils("Question/getQuestionJn", stringStringMap);
            }


        }catch (Exception e){

        }
    }

    /**
     * Holds the page whose questions were last loaded. A failed page response restores it.
     */
    private int qequest_page = 0;

    /**
     * Handles a page response. An empty page 0 switches to the no-data view. An empty later page
     * shows a toast, keeps the current fragments and restores page.
     */
    private void get_shijuan(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_JiNengLianXi_Question = new Gson().fromJson(jsonstr, new TypeToken<Entity_JiNengLianXi_Question>() {
                }.getType());
                // Stores the field copy of the reply set by MyHandler, which holds the same text
                // as the argument.
                UserData.set_ShiJuanContent(Activity_JiNengLianXi_DaTi.this, this.jsonstr);
                Intent intent = new Intent();
                intent.setAction(shuaxin);
                sendBroadcast(intent);
                // Once a page has parsed with errcode "0", pull-to-refresh stays off.
                sm_ly.setEnableRefresh(false);
                datalist_temp = entity_JiNengLianXi_Question.getData();

                if (datalist_temp.size() == 0) {
                    if (page == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        ly_dibu.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                    } else {
                        Utils.showtoast(this, "已经是最后一题了");
                        page = qequest_page;
                    }
                } else {
                    datalist = entity_JiNengLianXi_Question.getData();
                    // Recorded only after a non-empty page, so later failures fall back to this
                    // page.
                    qequest_page = page;
                    if (fragment_list.size() > 0) {
                        // Old fragments release their audio and video before being dropped,
                        // because the adapter is replaced below.
                        for (int i = 0; i < fragment_list.size(); i++) {
                            Fragment_JiNengLianXi_DaTi fragment_danxuan = (Fragment_JiNengLianXi_DaTi) fragment_list.get(i);
                            fragment_danxuan.stopShipin();
                            fragment_danxuan.stopyinpin();
                            fragment_danxuan.releaseDuoMeiTi();
                        }
                    }

                    fragment_list.clear();
                    if (datalist.size() > 0) {
                        if (datalist.get(0).getStates().equals("1")) {
                            img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_lan);
                            tv_shoucang.setTextColor(lan);
                        } else {
                            img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_hui);
                            tv_shoucang.setTextColor(hui);
                        }
                    }
                    // Each fragment gets its page-local position, the page and the total count, so
                    // it can work out its own global index. type_id is passed under save_flag and
                    // the response's str under jiamistr.
                    for (int i = 0; i < entity_JiNengLianXi_Question.getData().size(); i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", entity_JiNengLianXi_Question.getData().get(i).getType());
                        bundle.putString("if_collection", entity_JiNengLianXi_Question.getData().get(i).getStates());
                        bundle.putString("position", "" + i);
                        bundle.putString("page", "" + page);
                        bundle.putString("changdu", "" + changdu);
                        bundle.putString("type_flag", type_flag);
                        bundle.putString("save_flag", type_id);
                        bundle.putString("if_continue", if_continue);
                        bundle.putString("jiamistr",entity_JiNengLianXi_Question.getStr());
                        Fragment_JiNengLianXi_DaTi fragment_danxuan = new Fragment_JiNengLianXi_DaTi();
                        fragment_danxuan.setArguments(bundle);
                        fragment_list.add(fragment_danxuan);
                        fragment_danxuan.bishiyti_daan();
                        // Restores each fragment's answer visibility from IF_Show, keyed by the
                        // global index page * 20 + i. "1" shows the answer and any other value
                        // hides it.
                        if (!Utils.isEmpty(BaseApplication.IF_Show.get(page * 20 + i)))
                            if (BaseApplication.IF_Show.get(page * 20 + i).equals("1")) {
                                ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
                                tv_kandaan.setTextColor(lan);
                                fragment_danxuan.if_showansewr(true);
                            } else {
                                ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                                tv_kandaan.setTextColor(hui);
                                fragment_danxuan.if_showansewr(false);
                            }
                    }
                    // A new adapter over the rebuilt list replaces the old one on every load.
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    // Example for "DTK": global index 45 gives current 6, so item 5 opens. When
                    // current is 0 it asks for item datalist.size(), which ViewPager clamps to the
                    // last item. "TR" relies on the same clamp, "TL" opens the first item, and any
                    // other flag opens start_pos.
                    if (flag.equals("DTK")) {
                        if (current == 0) {
                            viewpager.setCurrentItem(datalist.size());
                        } else {
                            viewpager.setCurrentItem(current - 1);
                        }
                    } else if (flag.equals("TR")) {
                        viewpager.setCurrentItem(datalist.size());
                    } else if (flag.equals("TL")) {
                        viewpager.setCurrentItem(0);
                    } else {
                        if(fragment_list.size()>0){
                            // start_pos is page-local here. The first load reaches this branch
                            // only when start_pos is below 20, and the buttons set "0" or "19".
                            viewpager.setCurrentItem(Integer.parseInt(start_pos));
                        }
                    }
                    // Besides the base behaviour, this stops the current fragment's audio and
                    // video on every scroll state change. On selection it also runs bishiyti_daan
                    // and applies IF_Show to the new item.
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                            Fragment_JiNengLianXi_DaTi fragment_danxuan = (Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem());
                            fragment_danxuan.stopyinpin();
                            fragment_danxuan.stopShipin();
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            Fragment_JiNengLianXi_DaTi fragment_danxuan = (Fragment_JiNengLianXi_DaTi) fragment_list.get(viewpager.getCurrentItem());
                            fragment_danxuan.bishiyti_daan();
                            if (!Utils.isEmpty("" + String.valueOf(viewpager))
                                    && !Utils.isEmpty(BaseApplication.IF_Show.get(page * 20 + viewpager.getCurrentItem()))) {
                                if (BaseApplication.IF_Show.get(page * 20 + viewpager.getCurrentItem()).equals("1")) {
                                    ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
                                    tv_kandaan.setTextColor(lan);
                                    fragment_danxuan.if_showansewr(true);
                                } else {
                                    ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                                    tv_kandaan.setTextColor(hui);
                                    fragment_danxuan.if_showansewr(false);
                                }
                            }
                        }
                    });
                    // Reverses the no-data layout that an empty page 0 switches to.
                    tv_nodata.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                }
            } else {
                // This reduces to page = qequest_page. It puts page back to the page last loaded,
                // because the requested page did not load.
                page = page - (page - qequest_page);
                // errcode "1003" offers a call to the shop phone number from UserData. The
                // activity finishes only after Utils.toCall runs with a non-empty number.
                if (errcode.equals("1003")) {
                    //权限不足
                    Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(this, "提示", "开通题库会员后可免费使用全部章节练习内容和部分付费试卷。请联系客服进行开通客服电话："+UserData.get_shopphone(this), "2", "1");
                    dialog_not_huiYuan.setButtonText("返回", "联系客服");
                    dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                        @Override
                        public void ok() {
                            if (!Utils.isEmpty("" + UserData.get_shopphone(Activity_JiNengLianXi_DaTi.this))) {
                                Utils.toCall(Activity_JiNengLianXi_DaTi.this, UserData.get_shopphone(Activity_JiNengLianXi_DaTi.this));
                                finish();
                            }
                        }
                        @Override
                        public void cancel() {
                        }
                        @Override
                        public void zhuli() {
                        }
                    });
                    dialog_not_huiYuan.dialog();
                }
                // errcode "1006" sends a user without a token to login and keeps this activity
                // open. Other users go to the VIP centre, and this activity finishes.
                if (errcode.equals("1006") && !isFinishing()) {
                    //权限不足
                    Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(this, "提示", "该题型练习仅对题库会员用户免费开放，您可以开通题库会员解锁该题型", "1", "1");
                    dialog_not_huiYuan.setButtonText("返回", "开通题库会员");
                    dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                        @Override
                        public void ok() {
                            if(Utils.isEmpty(""+UserData.getUserToken(Activity_JiNengLianXi_DaTi.this))){
                                Intent intent2 = new Intent(Activity_JiNengLianXi_DaTi.this, Activity_Login.class);
                                startActivity(intent2);
                            }else {
                                Intent intent2 = new Intent(Activity_JiNengLianXi_DaTi.this, Activity_VipCenter.class);
                                intent2.putExtra("from", "tk_vip");
                                intent2.putExtra("title_name","题库会员");
                                startActivity(intent2);
                                finish();
                            }
                        }
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void zhuli() {

                        }
                    });
                    dialog_not_huiYuan.dialog();
                }
            }
        } catch (JSONException e) {
            // JSON errors and IllegalStateException are only logged; no other handling follows.
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }


    /**
     * Sends a bookmark toggle for one question. get_Collection then decides from the local states
     * whether it was an add or a removal.
     */
    private void Collection(String question_type, String question_id) {
        try {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("question_type", question_type);
            stringStringMap.put("question_id", question_id);
            stringStringMap.put("subject", TiKuUtils.getSubjectId(this));
            stringStringMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
            httpUtils.httpUtils_2("Question/quesJnCollect", stringStringMap);
        } catch (Exception e) {

        }
    }

    private void get_Collection(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    // The local states, not the reply, decides the toast and the new value: "0"
                    // becomes "1", and anything else becomes "0".
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                        img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_lan);
                        tv_shoucang.setTextColor(lan);
                    } else {
                        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                        img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_hui);
                        tv_shoucang.setTextColor(hui);
                    }
                }
            }else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps back one item inside the loaded page. Moving to an earlier page is handled by the
     * caller.
     */
    public void shangyiti(int positon) {
        if (!Utils.isEmpty("" + positon)) {

            if (fragment_list.size() > 0) {
                if (positon == 0) {
                    Toast.makeText(this, "已经是第一题了", Toast.LENGTH_SHORT).show();
                } else {
                    viewpager.setCurrentItem(positon - 1);
                }
            }
        }

    }

    /**
     * Steps forward one item inside the page and does nothing when positon equals changdu - 1. The
     * move from item 19 to the next page is handled by the caller.
     */
    public void xiayiti(int positon) {
        if (!Utils.isEmpty("" + positon)) {
            if (positon == changdu -1) {

            } else {
                if(fragment_list.size()>0){
                    viewpager.setCurrentItem(positon + 1);
                }

            }
        }

    }

    /**
     * Changes only the eye icon and its label, inverted from the argument: true gives the hidden
     * look and false the shown look. IF_Show and the fragment are left unchanged.
     */
    public void change_button(Boolean if_show_ansewr) {
        if (if_show_ansewr) {
            tv_kandaan.setTextColor(hui);
            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
        } else {
            tv_kandaan.setTextColor(lan);
            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
        }
    }

    /**
     * Turns swiping between questions on or off.
     */
    public void setViewPagerScroll(boolean true_false) {
        viewpager.setScrollable(true_false);
    }

    /**
     * Counts answered questions as ChoseMap keys from 0 to size - 1 whose value is not empty, then
     * compares that count with the number of fragments on the current page. Example: 3 answered
     * against 20 fragments picks the unfinished message. In both dialogs the cancel callback
     * returns RESULT_OK and finishes, while ok leaves the quiz open.
     */
    private void diglog_tuichu() {
        try {
            if (!isFinishing()) {
                List<Integer> list = new ArrayList<>();

                for (int i = 0; i < BaseApplication.ChoseMap.size(); i++) {
                    if (!Utils.isEmpty("" + BaseApplication.ChoseMap.get(i))) {
                        list.add(i);
                    }
                }
                if (list.size() < fragment_list.size()) {
                    Dialog_Center dialog_center = new Dialog_Center(Activity_JiNengLianXi_DaTi.this, "试题尚未答完，是否结束答题？", "1");
                    dialog_center.setButtonText("结束答题", "继续答题");
                    dialog_center.dialog();
                    dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {
                        }

                        @Override
                        public void cancel() {
                            intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    Dialog_Center dialog_center = new Dialog_Center(Activity_JiNengLianXi_DaTi.this, "试题练习结束，是否结束答题？", "1");
                    dialog_center.setButtonText("结束答题", "继续答题");
                    dialog_center.dialog();
                    dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {
                        }

                        @Override
                        public void cancel() {
                            intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the answer card opened from ly_datika. A "type" of "0" means jump to
        // the returned global position, and any other value opens the exit dialog.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getStringExtra("type").equals("0")) {
                flag = "DTK";
                if_lord_or_refresh(data.getStringExtra("position"));
            } else {
                diglog_tuichu();
            }
        }
    }

    /**
     * Example on page 1: position 25 gives 25 / 20 = 1, the same page, and current 26 % 20 = 6, so
     * item 5 opens without a request. Position 19 gives page 20 / 20 = 1 with current 0, so page
     * becomes 0 and the load opens its last item.
     */
    private void if_lord_or_refresh(String position) {
        if (page == Integer.parseInt(position) / 20) {//当前页，不刷新
            current = (Integer.parseInt(position) + 1) % 20;
            if (current == 0) {
                viewpager.setCurrentItem(datalist.size());
            } else {
                viewpager.setCurrentItem(current - 1);
            }
        } else {//不是当前页 刷新
            // Saved so that get_shijuan can restore the current page if the jump fails.
            qequest_page = page;
            page = (Integer.parseInt(position) + 1) / 20;
            current = (Integer.parseInt(position) + 1) % 20;
            if (current == 0) {
                page = page - 1;
            }
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
            shijuan_http();
        }
    }

    /**
     * Back is consumed and opens the exit dialog, so pressing back never closes the activity
     * directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            diglog_tuichu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels pending requests, releases media held by each fragment of the loaded page, and
     * clears the stored answer-card reply.
     */
    @Override
    protected void onDestroy() {
        httpUtils.cancel(this);
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        if (fragment_list.size() > 0) {
            for (int i = 0; i < fragment_list.size(); i++) {
                ((Fragment_JiNengLianXi_DaTi) fragment_list.get(i)).releaseDuoMeiTi();
            }
        }
        UserData.set_datikadata(this, "");
        super.onDestroy();
    }
}
