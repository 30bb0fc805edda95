/*
 * Shows one chapter unit's key-point questions in a ViewPager, twenty per page, on top of the
 * inherited paper screen, with a switch between test and recite mode. initData sends a card
 * request, and MyHandler routes its reply to get_count. get_count sets the total, clamps the start
 * position and asks for a page of questions; get_shijuan then rebuilds one Fragment_TestSite per
 * question and places the pager. Drags against either end of the page change `page` and fetch
 * again. Review and collect replies toggle flags in both the page data and the card data and save
 * both. A question's absolute position is page * 20 + item.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa2;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_DaTi;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_TestSite;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_TestSite_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    /**
     * Receives the HTTP replies of tiKuHttpUtils and dispatches them by message code to the
     * parsing methods below.
     */
    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu tiKuHttpUtils = null;
    /**
     * Card data from the count request; its list is indexed by absolute position (page * 20 +
     * item) and is re-saved as JSON whenever a review or collect flag changes.
     */
    Entity_DaTiKa entity_datika = null;
    private TextView tv_test_model, tv_recite_model, tv_current, tv_changdu;
    /**
     * True for test mode, false for recite mode; it is passed to fragments through
     * change_page_status and picks the branch the answer button takes.
     */
    private boolean is_test_model = true;
    /**
     * Bar holding the two mode buttons; it is hidden with the pager when the first page comes back
     * empty.
     */
    private RelativeLayout ry_testsite_model;

    @SuppressLint("InflateParams")
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_testsite_dati, null);
    }

    @Override
    protected void findViewById() {

        tv_test_model = (TextView) findViewById(R.id.tv_test_model);
        tv_recite_model = (TextView) findViewById(R.id.tv_recite_model);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_changdu = (TextView) findViewById(R.id.tv_changdu);
        ry_testsite_model = (RelativeLayout) findViewById(R.id.ry_testsite_model);
        super.findViewById();
        // Relabels the inherited card button and paints the mode buttons for the default test
        // mode.
        tv_datika.setText("考点列表");
        set_model_status();
    }

    @Override
    public void changeSunNightModel() {
        super.changeSunNightModel();
        // Returns early while the two counters are still unbound; "0" selects the day color and
        // any other value the night color.
        if (tv_current == null || tv_changdu == null) {
            return;
        }
        if (UserData.getSunNightModel(this).equals("0")) {
            tv_current.setTextColor(sun_font_color);
            tv_changdu.setTextColor(sun_font_color);

        } else {
            tv_current.setTextColor(night_font_color);
            tv_changdu.setTextColor(night_font_color);
        }
    }

    /**
     * The selected mode button gets a solid #409EFF shape with white text; the other gets a layer
     * of a 1dp #CECECE-stroked shape under a white shape inset 1dp on three sides, with #333333
     * text. The two buttons place their 5dp radii in opposite argument slots of getShapeDrawable.
     */
    private void set_model_status() {
        if (is_test_model) {
            tv_test_model.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5), 0, Utils.dp2px(this, 5), 0));
            tv_test_model.setTextColor(Color.parseColor("#FFFFFF"));
            tv_recite_model.setBackground(ShapeUtils.getLayerDrawable(ShapeUtils.getShapeDrawable(Color.parseColor("#CECECE"), Utils.dp2px(this, 1), Color.parseColor("#00FFFFFF"), 0, Utils.dp2px(this, 5), 0, Utils.dp2px(this, 5)),
                    ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), 0, Utils.dp2px(this, 5), 0, Utils.dp2px(this, 5)), 0, Utils.dp2px(this, 1), Utils.dp2px(this, 1), Utils.dp2px(this, 1)));
            tv_recite_model.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_recite_model.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), 0, Utils.dp2px(this, 5), 0, Utils.dp2px(this, 5)));
            tv_recite_model.setTextColor(Color.parseColor("#FFFFFF"));
            tv_test_model.setBackground(ShapeUtils.getLayerDrawable(ShapeUtils.getShapeDrawable(Color.parseColor("#CECECE"), Utils.dp2px(this, 1), Color.parseColor("#00FFFFFF"), Utils.dp2px(this, 5), 0, Utils.dp2px(this, 5), 0),
                    ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5), 0, Utils.dp2px(this, 5), 0),
                    Utils.dp2px(this, 1), Utils.dp2px(this, 1), 0, Utils.dp2px(this, 1)));
            tv_test_model.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void initData() {
        // Choices left from an earlier session are cleared; get_count refills the map with one
        // empty entry per question.
        BaseApplication.ChoseMap.clear();
        intent = getIntent();
        // "0" is a default that the start_pos extra replaces a few lines later; get_count then
        // clamps it to the last question.
        start_pos = "0";
        model = "2";
        name = intent.getStringExtra("title");
        chapterID = intent.getStringExtra("chapter_id");
        unitID = intent.getStringExtra("unit_id");
        start_pos = intent.getStringExtra("start_pos");
        titleName.setText(name);//标题
        // Paging is driven by edge drags in MyOnPageChangeListener, so load-more stays off.
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new MyHandler(this);
        tiKuHttpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // The loading dialog is shown before the count request and dismissed by MyHandler when a
        // reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        get_count_http();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Opens the card screen for the current item with the total, the page and the fixed page
        // size of 20, using request code 1; nothing opens when the current item is outside
        // datalist.
        ly_datika.setOnClickListener(v -> {
            if (!Utils.isEmpty(datalist + "")) {
                if (datalist.size() > viewpager.getCurrentItem()) {
                    //答题卡
                    intent = new Intent(this, Activity_DaTi_DaTiKa2.class);
                    intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                    intent.putExtra("changdu", changdu + "");
                    intent.putExtra("page", page + "");
                    intent.putExtra("pagenum", "20");
                    startActivityForResult(intent, 1);
                }
            }
        });
        ly_kandaan.setOnClickListener(v -> {
            // In test mode the show state is kept in BaseApplication.IF_Show by item, "1" shown
            // and "2" hidden (get_shijuan starts each item at "2"); a tap flips the entry, the eye
            // icon and the text color and tells the fragment. In recite mode the state is read
            // from the eye icon itself by comparing its drawable's constant state with
            // ig_eye_show.
            if (!Utils.isEmpty(datalist + "") && fragment_list.size() > 0) {
                //看答案
                if (is_test_model) {
                    // An item with no IF_Show entry makes the tap do nothing.
                    if (BaseApplication.IF_Show.size() > 0 && BaseApplication.IF_Show.get(viewpager.getCurrentItem()) != null) {
                        if (BaseApplication.IF_Show.get(viewpager.getCurrentItem()).equals("1")) {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                            tv_kandaan.setTextColor(hui);
                            ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(false);
                            BaseApplication.IF_Show.put(viewpager.getCurrentItem(), "2");
                        } else {
                            ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
                            tv_kandaan.setTextColor(lan);
                            ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(true);
                            BaseApplication.IF_Show.put(viewpager.getCurrentItem(), "1");
                        }
                    }
                } else {
                    if (ig_kandaan.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.ig_eye_show).getConstantState())) {
                        change_button(true);
                        ((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(false);
                    } else {
                        change_button(false);
                        ((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(true);
                    }
                }
            }
        });
        // Acts only when the mode actually changes; the current fragment is told at once, and
        // other fragments get the mode in onPageSelected when they are shown.
        tv_test_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_test_model) {
                    is_test_model = true;
                    set_model_status();
                    if (fragment_list != null && viewpager != null) {
                        if (fragment_list.size() > viewpager.getCurrentItem()) {
                            ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                        }
                    }
                }
            }
        });
        // Mirror of the test-mode button: switches to recite mode only from test mode and tells
        // the current fragment.
        tv_recite_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_test_model) {
                    is_test_model = false;
                    set_model_status();
                    if (fragment_list != null && viewpager != null) {
                        if (fragment_list.size() > viewpager.getCurrentItem()) {
                            ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the question card for the subject, chapter and unit; MyHandler passes the reply
     * (code 201) to get_count.
     */
    @Override
    public void get_count_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            map.put("chapter_id", chapterID);
            map.put("unit_id", unitID);
            // The current time stamp divided by 1000 is sent; any exception while building the
            // request is swallowed and nothing is sent.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            tiKuHttpUtils.httpUtils("Question/getQuestionKdCard", map);
        } catch (Exception e) {
        }
    }

    /**
     * 获取题库总数
     *
     * @param jsonstr
     */
    private void get_count(String jsonstr) {
        try {

            JSONObject jsonObject = new JSONObject(jsonstr);

            // Only errcode "0" is accepted; any other reply has its msg shown as a toast.
            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                // The raw card JSON is stored through UserData before it is parsed.
                UserData.set_datikadata(this, jsonstr);
                entity_datika = new Gson().fromJson(jsonstr, new TypeToken<Entity_DaTiKa>() {
                }.getType());
                // changdu is the total number of questions across all pages.
                changdu = entity_datika.getCount();
                if (!Utils.isEmpty(start_pos)) {
                    // Example: a count of 45 with start_pos "50" clamps start_pos to "44".
                    if (Integer.valueOf(start_pos) >= changdu) {
                        start_pos = changdu - 1 + "";
                    }
                }

                // A start of 20 or more lies past the first page, so flag "DTK" is set and
                // if_lord_or_refresh gets the position; below 20 the current page is requested
                // directly. With "44" the DTK branch runs.
                if (Integer.parseInt(start_pos) >= 20) {
                    flag = "DTK";
                    if_lord_or_refresh(start_pos);
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    shijuan_http();
                }
                // Every position from 0 to changdu - 1 gets an empty choice and a "0" right flag.
                for (int i = 0; i < changdu; i++) {
                    BaseApplication.ChoseMap.put(i, "");
                    BaseApplication.IF_RIGHT.put(i, "0");
                }

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shijuan_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            map.put("chapter_id", chapterID);
            map.put("unit_id", unitID);
            map.put("page", page + "");
            map.put("limit", "20");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            tiKuHttpUtils.httpUtils_3("Question/getKdQuestion", map);
        } catch (Exception e) {
        }
    }

    /**
     * 试卷内容拉取转化
     *
     * @param jsonstr
     */
    private void get_shijuan(String jsonstr) {
        try {

            JSONObject jsonObject = new JSONObject(jsonstr);

            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                // With 45 questions the total label reads "/45".
                tv_changdu.setText("/" + changdu);
                Entity_KeMuLianXi entity_keMuLianXi2 = new Gson().fromJson(jsonstr, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                //取消下拉
                sm_ly.setEnableRefresh(false);
                //数据处理
                datalist_temp = entity_keMuLianXi2.getData();
                // An empty first page means the unit has no questions, so the pager, bottom bar
                // and mode bar are hidden and the no-data view shown.
                if (datalist_temp.size() == 0 && page == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    ry_testsite_model.setVisibility(View.GONE);
                } else {
                    // An empty later page only shows a toast; page keeps its new value and the
                    // current fragments stay.
                    if (datalist_temp.size() == 0) {
                        Utils.showtoast(this, "已经是最后一题了");
                    } else {
                        // Show states are reset for each page because IF_Show is keyed by item
                        // within the page.
                        BaseApplication.IF_Show.clear();
                        entity_keMuLianXi = entity_keMuLianXi2;
                        datalist = entity_keMuLianXi.getData();
                        // handleData stamps each question with type "100" before the page is saved
                        // through UserData and the fragments are built.
                        handleData();
                        UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                        // Each new fragment receives its item index and the page as string
                        // arguments, and each item starts hidden ("2").
                        fragment_list.clear();
                        for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                            BaseApplication.IF_Show.put(i, "2");
                            Bundle b = new Bundle();
                            b.putString("position", "" + i);
                            b.putString("page", "" + page);
                            Fragment_TestSite fragment_daTi = new Fragment_TestSite();
                            fragment_daTi.setArguments(b);
                            fragment_list.add(fragment_daTi);
                        }
                        // A new adapter replaces the previous page's fragments.
                        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                        // The item is chosen by flag: "DTK" goes to current - 1, or to
                        // datalist.size() when current is 0; "TR" (after moving back a page) goes
                        // to datalist.size(); "TL" (after moving forward) goes to 0; otherwise
                        // start_pos is used. ViewPager clamps an item past the end to the last
                        // one, so datalist.size() lands on the page's last question.
                        if (flag.equals("DTK")) {
                            if (current == 0) {
                                viewpager.setCurrentItem(datalist.size());
                            } else {
                                viewpager.setCurrentItem(current - 1);
                            }
                        } else if (flag.equals("TR")) {
                            Log.e("pagescroll", "111111");
                            viewpager.setCurrentItem(datalist.size());
                        } else if (flag.equals("TL")) {
                            viewpager.setCurrentItem(0);
                        } else {
                            if (fragment_list.size() > 0) {
                                viewpager.setCurrentItem(Integer.parseInt(start_pos));
                            }
                        }

                        // After a 50 ms sleep off the main thread, publishProgress runs
                        // onProgressUpdate on the main thread. There it sets the shown fragment's
                        // mode and the counter, once the new adapter has had time to create its
                        // fragments.
                        new AsyncTask<Integer, String, String>() {
                            @Override
                            protected String doInBackground(Integer... integers) {
                                try {
                                    Thread.sleep(50);
                                    publishProgress("0");
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onProgressUpdate(String... values) {
                                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                                // Counter example: page 2, item 4 gives 2 * 20 + 4 + 1 = 45.
                                tv_current.setText((page * 20 + viewpager.getCurrentItem() + 1) + "");
                            }
                        }.execute(0);
                        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                        tv_nodata.setVisibility(View.GONE);
                        ly_dibu.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                        ry_testsite_model.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // This reduces to setting page back to qequest_page.
                page = page - (page - qequest_page);
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void handleData() {
        // Sets type "100" on each question of the loaded page; a null or empty list is left as it
        // is.
        if (datalist != null) {
            if (datalist.size() > 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    datalist.get(i).setType("100");
                }
            }
        }
    }

    /**
     * 收藏按钮
     *
     * @param id         ID
     * @param question_type question_type
     */
    @Override
    public void Collection(String question_type, String id) {
        // Sends a collect toggle for the given question; MyHandler passes the reply (code 202) to
        // get_Collection.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", id);
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            tiKuHttpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {
        }
    }

    /**
     * 获取收藏结果
     *
     * @param jsonstr
     */
    private void get_Collection(String jsonstr) {
        try {

            JSONObject jsonObject = new JSONObject(jsonstr);

            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                // On success flips the current question's states between "0" and "1" and shows a
                // toast naming the direction; any value other than "0" counts as collected and
                // becomes "0". change_shoucang_status then redraws the button.
                if (datalist.size() > viewpager.getCurrentItem()) {
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    } else {
                        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换当前题的重点标识
     *
     * @param status
     */
    @Override
    public void change_testsite_btn_status(boolean status) {
        // true asks for a review mark (quesKdReview) only when is_review is 0; false asks for
        // quesKdCollect only when states is "0". When the flag is already set, no dialog opens and
        // nothing is sent. Exceptions, such as an item outside the list, are swallowed.
        try {
            if (status) {
                if (entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getIs_review() == 0) {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    Map<String, String> map = new HashMap<>();
                    map.put("subject", TiKuUtils.getSubjectId(this));
                    map.put("question_id", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getId());
                    map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
                    tiKuHttpUtils.httpUtils_5("Question/quesKdReview", map);
                }
            } else {
                if (entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getStates().equals("0")) {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    Map<String, String> map = new HashMap<>();
                    map.put("subject", TiKuUtils.getSubjectId(this));
                    map.put("question_id", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getId());
                    map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
                    tiKuHttpUtils.httpUtils_4("Question/quesKdCollect", map);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * On success toggles is_review of the current question in the page data and in the card data
     * at index page * 20 + item, and clears states in both. Both objects are then saved as JSON,
     * the fragment redraws its bottom buttons, and the absolute index is stored under "TEST_SITE"
     * + subject + chapter + unit. Example: page 1, item 3 stores "23".
     */
    private void getReviewOpResultHttp(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                if (entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getIs_review() == 1) {
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setIs_review(0);
                    ((Entity_DaTiKa.ListBean) entity_datika.getLists().get(page * 20 + viewpager.getCurrentItem())).setIs_review(0);
                } else {
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setIs_review(1);
                    ((Entity_DaTiKa.ListBean) entity_datika.getLists().get(page * 20 + viewpager.getCurrentItem())).setIs_review(1);
                }

                entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setStates("0");
                ((Entity_DaTiKa.ListBean) entity_datika.getLists().get(page * 20 + viewpager.getCurrentItem())).setStates(0);

                UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                UserData.set_datikadata(this, new Gson().toJson(entity_datika, Entity_DaTiKa.class));
                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_bottom_btn_states();
                SPUtils.put(this, "TEST_SITE" + TiKuUtils.getSubjectId(this) + chapterID + unitID, (page * 20 + viewpager.getCurrentItem()) + "");
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of getReviewOpResultHttp for the quesKdCollect reply: it toggles states, which
     * is a string in the page data and an int in the card data, and clears is_review.
     */
    private void getLearnOpResultHttp(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);

            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                if (entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getStates().equals("1")) {
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setStates("0");
                    ((Entity_DaTiKa.ListBean) entity_datika.getLists().get(page * 20 + viewpager.getCurrentItem())).setStates(0);
                } else {
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setStates("1");
                    ((Entity_DaTiKa.ListBean) entity_datika.getLists().get(page * 20 + viewpager.getCurrentItem())).setStates(1);
                }

                // Clearing is_review here and states in the review reply means a successful reply
                // leaves at most one of the two marks set.
                entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setIs_review(0);
                ((Entity_DaTiKa.ListBean) entity_datika.getLists().get(page * 20 + viewpager.getCurrentItem())).setIs_review(0);

                UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                UserData.set_datikadata(this, new Gson().toJson(entity_datika, Entity_DaTiKa.class));

                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_bottom_btn_states();
                // Stores the same absolute index under the same key as the review reply.
                SPUtils.put(this, "TEST_SITE" + TiKuUtils.getSubjectId(this) + chapterID + unitID, (page * 20 + viewpager.getCurrentItem()) + "");
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交错题
     */
    @Override
    public void tijiao_wrong(Map<String, String> map) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity after the base teardown.
        if (!Utils.isEmpty(tiKuHttpUtils + "")) {
            tiKuHttpUtils.cancel(this);
        }
        Log.e("mock", "onDestroy");
    }

    /**
     * Loads the neighbouring page when the user drags against either end of the current page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            Log.e("pagescroll", "onPageScrolled");
        }

        //        是当ViewPager切换页面时的状态SCROLL_STATE_IDLE(闲置，空闲)、SCROLL_STATE_DRAGGING(拖拽中)、SCROLL_STATE_SETTLING(定居)
        @Override
        public void onPageScrollStateChanged(int state) {

            // isScrolled is false only from a drag start until the next settle or idle. A drag
            // that reaches IDLE without settling therefore still has it false, and that case is
            // treated as a push against the edge.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    Log.e("pagescroll", "SCROLL_STATE_IDLE-start");
                    //显示最后一个Item时，滑动到最后发现结束位置是最后一个
                    //且手指已离开屏幕触发
                    if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled) {
                        // The next page is fetched only if this page was full and questions remain
                        // after it. Example: with 45 questions on page 1, (1 + 1) * 20 = 40 < 45,
                        // so page 2 is fetched; on page 2, 60 >= 45, so only the toast shows.
                        if (entity_keMuLianXi.getData().size() < 20 || (page + 1) * 20 >= changdu) {
                            Toast.makeText(Activity_TestSite_DaTi.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                        } else {
                            page++;
                            flag = "TL";
                            dialog = Dialog_Factory.loadDialogBlack(Activity_TestSite_DaTi.this, "加载中");
                            // page and flag are set before the requests because shijuan_http sends
                            // page and get_shijuan reads flag.
                            get_count_http_agin();
                            shijuan_http();
                        }
                    }

                    //滑动页面到第一页，滑动到开始位置时开始位置是第一页
                    if (viewpager.getCurrentItem() == 0 && !isScrolled) {
                        // "TR" is set even on page 0, where no request follows.
                        flag = "TR";
                        if (page != 0) {
                            page--;
                            dialog = Dialog_Factory.loadDialogBlack(Activity_TestSite_DaTi.this, "加载中");
                            get_count_http_agin();
                            shijuan_http();
                        }
                    }
                    // Set after the checks so a later idle without a new drag does not fetch
                    // again.
                    isScrolled = true;
                    Log.e("pagescroll", "SCROLL_STATE_IDLE-end");
                    break;

                case ViewPager.SCROLL_STATE_SETTLING:
                    Log.e("pagescroll", "SCROLL_STATE_SETTLING");
                    isScrolled = true;
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    Log.e("pagescroll", "SCROLL_STATE_DRAGGING");
                    isScrolled = false;
                    break;
                default:
                    break;
            }
        }

//        当前被选择的页面
        @Override
        public void onPageSelected(int i) {
            Log.e("pagescroll", "onPageSelected-" + i);
            // Tells the newly shown fragment the current mode and updates the counter with the
            // absolute position.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(i);
                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                tv_current.setText((page * 20 + viewpager.getCurrentItem() + 1) + "");
            }
        }

    }

    /**
     * Holds the activity weakly; handleMessage returns early when Utils.isEmpty reports the
     * referenced activity's string form as empty.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_TestSite_DaTi> mWeakReference;

        public MyHandler(Activity_TestSite_DaTi activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // Each handled reply, including an unknown code, dismisses the loading dialog and ends
            // any refresh before dispatch.
            Dialog_Factory.dialogDismiss(Activity_TestSite_DaTi.this, dialog);
            sm_ly.finishRefresh();
            // 201 goes to get_count, 202 to get_Collection, 203 to get_shijuan, 204 to
            // getLearnOpResultHttp and 205 to getReviewOpResultHttp.
            switch (msg.what) {
                case 201:
                    get_count(msg.obj.toString());
                    break;
                case 202:
                    get_Collection(msg.obj.toString());
                    break;
                case 203:
                    // The page JSON is also kept in the inherited jsonstr field.
                    jsonstr = msg.obj.toString();
                    get_shijuan(msg.obj.toString());
                    break;
                case 204:
                    getLearnOpResultHttp(msg.obj.toString());
                    break;
                case 205:
                    getReviewOpResultHttp(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
