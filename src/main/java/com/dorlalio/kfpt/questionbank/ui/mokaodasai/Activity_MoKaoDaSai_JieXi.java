/*
 * Shows the analysis of an exam paper, one Fragment_KaoShi_JieXi page per question in a ViewPager.
 * initData starts a chain of requests whose replies MyHandler dispatches by message code. When no
 * usable result id is known, the paper details are fetched first and get_paper_info (code 204)
 * stores result_id and requests the items. The item reply (code 202) goes to set_pager, which uses
 * handleData to fill the base class's datalist and entity_keMuLianXi and then builds the pages.
 * The answer card and favourite buttons index datalist by the pager's current item, and the
 * favourite reply (code 201) flips that question's states flag.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MoNiJieXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_KaoShi_JieXi;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MoKaoDaSai_JieXi extends Activity_TiKu_DaTi_ShiJuan {

    private MyHandler mMyHandler;
    /**
     * Built in initData around mMyHandler, after the intent extras are read.
     */
    private MyHttpUtils_TiKu httpUtils;
    private List<Integer> list_cuoti = new ArrayList<>();
    /**
     * Number of rows in datalist once set_pager runs; passed as a string to the answer card and to
     * every page fragment.
     */
    private int changdu = 0;
    /**
     * Index of the page to open first, read from the intent as a string and parsed with
     * Integer.parseInt in set_pager.
     */
    private String start = "";
    /**
     * Filter read from the intent: "0" keeps only questions whose status isn't "1", and any other
     * value keeps every question (see handleData).
     */
    private String type = "";
    private String test_id = "";
    /**
     * Filled from the paper details reply; sent with test_id when the items are requested.
     */
    private String result_id = "";
    /**
     * Parsed item reply; handleData copies its questions into datalist.
     */
    private Entity_MoNiJieXi entity;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_meiriyilian, null);
    }




    @Override
    protected void setListener() {
        super.setListener();
        //答题卡
        ly_datika.setOnClickListener(view -> {
            // Opens the answer card only when datalist has a row for the current page, passing
            // that position as "wiezhi", the length and request code 1.
            if (!Utils.isEmpty(datalist + "") && datalist.size() > viewpager.getCurrentItem()) {
                intent = new Intent(Activity_MoKaoDaSai_JieXi.this, Activity_DaTi_DaTiKa.class);
                intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                intent.putExtra("changdu", changdu + "");
                intent.putExtra("page", "0");
                intent.putExtra("type", 1);
                intent.putExtra("data_source", 1);
                startActivityForResult(intent, 1);
            }
        });

        //收藏
        ly_soucang.setOnClickListener(view -> {
            // Nothing can be favourited until the current page has a row in datalist and pages
            // exist.
            if (Utils.isEmpty(datalist + "") || datalist.size() <= viewpager.getCurrentItem() || fragment_list.size() <= 0) {
                return;
            }
            // MyHandler dismisses this dialog when any reply arrives.
            dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_JieXi.this, "加载中..");
            Collection(datalist.get(viewpager.getCurrentItem()).getType(), datalist.get(viewpager.getCurrentItem()).getQuestion_id());
        });
    }

    @Override
    protected void initData() {
        ly_biji.setVisibility(View.VISIBLE);
        ly_fankui.setVisibility(View.GONE);
        sm_ly.setEnableLoadMore(false);
        titleName.setText("试卷解析");
        intent = this.getIntent();
        start = intent.getStringExtra("start");
        type = intent.getStringExtra("type");
        test_id = intent.getStringExtra("test_id");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        //获取试卷id
        if (!Utils.isStrGreaterZero(result_id)) {
            //如果是刚开始会没有试卷id
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            // Without a result id the items can't be requested, so the paper details are fetched
            // first and get_paper_info continues the chain with shijuan_http.
            paper_info_http();
        } else {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            // A result id is already known, so the items are requested directly.
            shijuan_http();
        }

    }


    /**
     * 获取试卷的id 如果是试卷首次进来需要 请求一下
     */
    private void paper_info_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("test_id", test_id);
            // Integer division by 1000 drops the last three digits of the stamp; every request in
            // this class builds its timestamp the same way.
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_4("Examnew/testDetails", params);
        } catch (Exception e) {

        }
    }

    private void get_paper_info(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The reply is parsed into Entity_TestPaperInfo only after errcode is "0"; any
                // other code shows the reply's msg instead.
                Entity_TestPaperInfo info = new Gson().fromJson(str, new TypeToken<Entity_TestPaperInfo>() {
                }.getType());
                // The chain continues only when the reply carries a resultId that
                // Utils.isStrGreaterZero accepts; otherwise a toast is shown and no items are
                // loaded.
                if (info.getData() != null && Utils.isStrGreaterZero(info.getData().getResultId())) {
                    //获取到试卷id
                    result_id = info.getData().getResultId();
                    // A new loading dialog is needed because MyHandler dismissed the previous one
                    // before calling this method.
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    shijuan_http();
                } else
                    Utils.showtoast(this, "未获取有效的试卷ResultId");
            } else {
                Utils.showtoast(this, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //试卷信息
    @Override
    public void shijuan_http() {
        try {
            Map<String, String> params = new HashMap<>();
            // Both testId and resultId go with this request, so result_id has to be set before it
            // is sent.
            params.put("testId", test_id);
            params.put("resultId", result_id);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Examnew/getItemMy", params);
        } catch (Exception e) {

        }
    }

    private void set_pager(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity = new Gson().fromJson(str, new TypeToken<Entity_MoNiJieXi>() {
                }.getType());
                // Pull-to-refresh is switched off once items have loaded; MyHandler still calls
                // finishRefresh on each reply.
                sm_ly.setEnableRefresh(false);
                // Rebuilds datalist and entity_keMuLianXi from entity, filtered by the intent's
                // type.
                handleData(type);
                if (datalist.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    // Old pages are dropped so that each load yields exactly one fragment per
                    // datalist row.
                    fragment_list.clear();
                    changdu = datalist.size();
                    // The whole converted list is saved as JSON before the pages are built; each
                    // fragment gets only its position, page and changdu in its arguments.
                    UserData.set_ShiJuanContent(Activity_MoKaoDaSai_JieXi.this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));

                    for (int i = 0; i < datalist.size(); i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("position", i + "");//当前位置
                        bundle.putString("page", page + "");
                        bundle.putString("changdu", changdu + "");
                        Fragment_KaoShi_JieXi fragment = new Fragment_KaoShi_JieXi();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    // start must parse as an integer. The listener is added after this call, so
                    // selecting the start page does not reach onPageSelected.
                    viewpager.setCurrentItem(Integer.parseInt(start));
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                    // The delayed task covers that gap: after a 50 ms sleep off the UI thread,
                    // publishProgress runs onProgressUpdate on the UI thread, which calls
                    // change_page_status on the page the pager is showing.
                    AsyncTask<Integer, String, String> asyncTask = new AsyncTask<Integer, String, String>() {
                        @Override
                        protected String doInBackground(Integer... integers) {
                            try {
                                Thread.sleep(50);//延迟50毫秒
                                publishProgress("0");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            ((Fragment_KaoShi_JieXi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
                        }
                    };
                    asyncTask.execute(0);

                } else {
                    // An empty filtered list shows the no-data view and leaves any earlier pages
                    // and adapter as they were.
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each question from entity into a new Entity_KeMuLianXi.DataBean, collected in a fresh
     * datalist that is wrapped in entity_keMuLianXi with errcode "0". A missing analysis becomes
     * the placeholder text, and that value is written back onto the source bean as well.
     */
    private void handleData(String s) {
        entity_keMuLianXi = new Entity_KeMuLianXi();
        entity_keMuLianXi.setErrcode("0");
        entity_keMuLianXi.setMsg("成功");
        entity_keMuLianXi.setStr("");
        datalist = new ArrayList<>();
        // Null data or an empty list leaves datalist empty, and set_pager then shows the no-data
        // view.
        if (!(entity.getData() == null || entity.getData().getData() == null || entity.getData().getData().size() <= 0)) {
            for (int i = 0; i < entity.getData().getData().size(); i++) {
                Entity_MoNiJieXi.DataBeanX.DataBean dataBean = entity.getData().getData().get(i);
                //解析全部
                if (!s.equals("0")) {
                    Entity_KeMuLianXi.DataBean master_dataBean = new Entity_KeMuLianXi.DataBean();
                    master_dataBean.setId(dataBean.getQuestion_id());
                    master_dataBean.setTest_id(dataBean.getTest_id());
                    master_dataBean.setQid(dataBean.getQuestion_id());
                    master_dataBean.setQuestion(dataBean.getQuestion());
                    master_dataBean.setQuestion_id(dataBean.getQuestion_id());
                    master_dataBean.setAnswer(dataBean.getAnswer());
                    master_dataBean.setType(dataBean.getType());
                    master_dataBean.setStem_id(dataBean.getStem_id());
                    if (Utils.isEmpty(dataBean.getAnalysis())) {
                        dataBean.setAnalysis("暂无解析");
                    }
                    master_dataBean.setAnalysis(dataBean.getAnalysis());
                    master_dataBean.setStates(dataBean.getStates());
                    master_dataBean.setChoices(dataBean.getChoices());
                    master_dataBean.setStem(dataBean.getStem());
                    master_dataBean.setType_name(dataBean.getType_name());
                    master_dataBean.setChoice_type_name(dataBean.getChoice_type_name());
                    master_dataBean.setStem_type_name(dataBean.getStem_type_name());
                    // An empty answer is replaced with "Z" on the source bean, so the type "2"
                    // conversion below always has a token to map.
                    if (Utils.isEmpty(dataBean.getUser_answer()))
                        dataBean.setUser_answer("Z");

                    // Type "2" answers become comma-separated indexes. A non-numeric token maps to
                    // its first character minus 65, and a numeric one is kept, so "A,C" gives
                    // "0,2", "1,B" gives "1,1" and "Z" gives "25". Each value is prefixed with a
                    // comma, and substring(1) removes the first one.
                    if (dataBean.getType().equals("2")) {
                        String[] str = dataBean.getUser_answer().split(",");
                        // split never returns null; an input made only of commas, such as ",",
                        // gives length 0 and an empty answer.
                        if (str == null || str.length == 0) {
                            master_dataBean.setUser_answer("");
                        } else {
                            String jieguo = "";
                            for (int j = 0; j < str.length; j++) {
                                if (!Utils.isNumeric(str[j])) {
                                    jieguo = jieguo + "," + (str[j].charAt(0) - 65);
                                } else {
                                    jieguo = jieguo + "," + str[j];
                                }
                            }
                            master_dataBean.setUser_answer(jieguo.substring(1));
                        }
                    } else {
                        master_dataBean.setUser_answer(dataBean.getUser_answer());
                    }
                    master_dataBean.setStatus(dataBean.getStatus());
                    master_dataBean.setB_jiexi_datadetails(false);
                    datalist.add(master_dataBean);
                } else {
                    // Only rows whose status is empty or not "1" are copied when type is "0".
                    if (Utils.isEmpty(dataBean.getStatus() + "") || !dataBean.getStatus().equals("1")) {
                        Entity_KeMuLianXi.DataBean master_dataBean = new Entity_KeMuLianXi.DataBean();
                        master_dataBean.setId(dataBean.getQuestion_id());
                        master_dataBean.setTest_id(dataBean.getTest_id());
                        master_dataBean.setQid(dataBean.getQuestion_id());
                        master_dataBean.setQuestion(dataBean.getQuestion());
                        master_dataBean.setQuestion_id(dataBean.getQuestion_id());
                        master_dataBean.setAnswer(dataBean.getAnswer());
                        master_dataBean.setType(dataBean.getType());
                        master_dataBean.setStem_id(dataBean.getStem_id());
                        if (Utils.isEmpty(dataBean.getAnalysis())) {
                            dataBean.setAnalysis("暂无解析");
                        }
                        master_dataBean.setAnalysis(dataBean.getAnalysis());
                        master_dataBean.setStates(dataBean.getStates());
                        master_dataBean.setChoices(dataBean.getChoices());
                        master_dataBean.setStem(dataBean.getStem());
                        master_dataBean.setType_name(dataBean.getType_name());
                        master_dataBean.setChoice_type_name(dataBean.getChoice_type_name());
                        master_dataBean.setStem_type_name(dataBean.getStem_type_name());
                        if (Utils.isEmpty(dataBean.getUser_answer()))
                            dataBean.setUser_answer("Z");

                        if (dataBean.getType().equals("2")) {
                            String[] str = dataBean.getUser_answer().split(",");
                            if (str == null || str.length == 0) {
                                master_dataBean.setUser_answer("");
                            } else {
                                String jieguo = "";
                                for (int j = 0; j < str.length; j++) {
                                    if (!Utils.isNumeric(str[j])) {
                                        jieguo = jieguo + "," + (str[j].charAt(0) - 65);
                                    } else {
                                        jieguo = jieguo + "," + str[j];
                                    }
                                }
                                master_dataBean.setUser_answer(jieguo.substring(1));
                            }
                        } else {
                            master_dataBean.setUser_answer(dataBean.getUser_answer());
                        }
                        master_dataBean.setStatus(dataBean.getStatus());
                        master_dataBean.setB_jiexi_datadetails(false);
                        datalist.add(master_dataBean);
                    }
                }
            }
        }
        // datalist and entity_keMuLianXi share this one list, so later changes to a row, such as
        // its states flag, are seen through both.
        entity_keMuLianXi.setData(datalist);
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {


        }

        @Override
        public void onPageSelected(int i) {
            // Ignores selections before set_pager has built any pages.
            if (fragment_list.size() <= 0)
                return;
            // After this the newly selected page is refreshed through change_page_status.
            viewpager.setCurrentItem(i);
            ((Fragment_KaoShi_JieXi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // isScrolled is false only while the user is dragging; the idle and settling states
            // both set it true.
            switch (i) {
                case ViewPager.SCROLL_STATE_IDLE:// 空闲状态。手指上有触碰的时候，就是 SCROLL_STATE_DRAGGING。
                    isScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING: // 拖拽中。手指滑动中
                    isScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING: // 松手后，页面慢慢被挪到指定位置的滑动过程
                    isScrolled = true;
                    break;
            }
        }
    }

    @Override
    public void tijiao_wrong(Map<String, String> params) {


    }

    @Override
    public String get_user_answer(String wiezhi) {
        // wiezhi is a page index as a string, and an index past the end returns an empty answer.
        // The value returned is the one converted by handleData, e.g. "0,2" for a type "2" answer
        // "A,C".
        if (datalist == null || Integer.valueOf(wiezhi) >= datalist.size())
            return "";
        return datalist.get(Integer.valueOf(wiezhi)).getUser_answer();
    }

    @Override
    public void get_count_http() {


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the question's type and id, the subject from TiKuUtils and a stamp; the current
     * favourite state is not sent.
     */
    @Override
    public void Collection(String type, String question_id) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("question_type", type);
            params.put("question_id", question_id);
            params.put("subject", TiKuUtils.getSubjectId(this));
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Subject/collect", params);
        } catch (Exception e) {

        }
    }

    private void get_Collection(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    // The new state is not read from the reply. The local states flag of the
                    // current row is flipped instead: "0" becomes "1" with the blue icon and
                    // colour, and any other value becomes "0" with the grey ones.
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
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void if_lord_or_refresh(String s) {
        // s is a page index as a string and must parse as an integer.
        viewpager.setCurrentItem(Integer.parseInt(s));
    }

    @Override
    public void diglog_tuichu() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks httpUtils to cancel requests made for this activity.
        if (!Utils.isEmpty(httpUtils + ""))
            httpUtils.cancel(this);
    }

    /**
     * Holds the activity only through a WeakReference, so pending messages do not keep it
     * reachable.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_MoKaoDaSai_JieXi> mWeakReference;


        public MyHandler(Activity_MoKaoDaSai_JieXi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_MoKaoDaSai_JieXi activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Every message, whatever its code, first dismisses the loading dialog and ends
            // pull-to-refresh. A method that sends a further request must therefore open a new
            // dialog itself.
            Dialog_Factory.dialogDismiss(Activity_MoKaoDaSai_JieXi.this, dialog);
            sm_ly.finishRefresh();
            // 201 goes to get_Collection, 202 to set_pager and 204 to get_paper_info; 404 only
            // dismisses the dialog again.
            switch (msg.what) {
                case 201:
                    //试卷收藏
                    get_Collection(msg.obj.toString());
                    break;
                case 202:
                    set_pager(msg.obj.toString());
                    break;
                case 204:
                    //试卷信息
                    get_paper_info(msg.obj.toString());
                    break;
                case 404:
                    if (!Utils.isEmpty(Activity_MoKaoDaSai_JieXi.this + ""))
                        Dialog_Factory.dialogDismiss(Activity_MoKaoDaSai_JieXi.this, dialog);
                    break;
            }
        }
    }

}
