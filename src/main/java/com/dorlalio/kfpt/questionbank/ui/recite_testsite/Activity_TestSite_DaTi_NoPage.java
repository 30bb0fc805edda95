/*
 * Loads a list of test-site items for one chapter and unit, shows each as a Fragment_TestSite page
 * in a ViewPager, and lets the user switch every page between a test and a recite presentation.
 * initData reads the intent and calls get_count_http. MyHandler routes reply 201 to get_count,
 * which stores the item count in changdu, seeds the per-index maps in BaseApplication and requests
 * the list; reply 203 goes to get_shijuan, which builds one fragment per item. The field type
 * picks the review endpoints (2) or the collect endpoints (3). Replies 204 and 205 flip one item's
 * flags in both entity_keMuLianXi and entity_datika at the current pager index and save both
 * through UserData.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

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
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_TestSite_DaTi_NoPage extends Activity_TiKu_DaTi_ShiJuan {

    /**
     * Created in initData around mMyHandler; every server reply comes back as a Message on that
     * handler.
     */
    private MyHttpUtils_TiKu httpUtils =null;
    //复习测试页面分页切换标记
    private boolean  is_test_model=true;
    //获取答题卡实体类
    Entity_DaTiKa entity_datika =null;

    /**
     * 2 selects the review endpoints and 3 the collect endpoints. Any other value makes
     * get_count_http and shijuan_http send nothing. It also decides the flags that handleData sets
     * on each item.
     */
    private int type = 2;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates with a null parent and keeps the tree in the inherited view field.
        view = inflater.inflate(R.layout.acticity_testsite_dati, null);
    }

    private TextView tv_test_model,tv_recite_model,tv_current,tv_changdu;
    private RelativeLayout ry_testsite_model;

    @Override
    protected void findViewById() {
        // set_model_status at the end reads tv_test_model and tv_recite_model, so those two
        // lookups must come before it.
        tv_test_model=findViewById(R.id.tv_test_model);
        tv_recite_model=findViewById(R.id.tv_recite_model);
        tv_current=findViewById(R.id.tv_current);
        tv_changdu=findViewById(R.id.tv_changdu);
        ry_testsite_model= findViewById(R.id.ry_testsite_model);
        super.findViewById();

        tv_datika.setText("考点列表");
        //设置测试或复习模式的样式
        set_model_status();
    }

    @Override
    public void changeSunNightModel() {
        super.changeSunNightModel();
        // Skips the recolouring while these views are still unbound.
        if(tv_current!=null&&tv_changdu!=null){

            // A stored value of "0" picks sun_font_color; any other value picks night_font_color.
            if(UserData.getSunNightModel(this).equals("0")){
                tv_current.setTextColor(sun_font_color);
                tv_changdu.setTextColor(sun_font_color);
            }else{
                tv_current.setTextColor(night_font_color);
                tv_changdu.setTextColor(night_font_color);
            }

        }
    }

    /**
     * 设置测试或复习模式的样式
     */
    private void set_model_status(){
        // The active tab gets a single filled shape. The other tab gets a layered drawable: a 1dp
        // outline shape under a filled shape inset by 1dp on three sides and 0 on the fourth,
        // mirrored between the tabs. The two corner-radius argument patterns are mirrored too, so
        // each tab rounds the side facing away from the other.
        if(is_test_model){
            tv_test_model.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0,
                    Color.parseColor("#409EFF"),Utils.dp2px(this,5),0,Utils.dp2px(this,5),0));
            tv_test_model.setTextColor(Color.parseColor("#FFFFFF"));
            tv_recite_model.setBackground(ShapeUtils.getLayerDrawable(ShapeUtils.getShapeDrawable(Color.parseColor("#CECECE"),Utils.dp2px(this,1),
                    Color.parseColor("#00FFFFFF"),0,Utils.dp2px(this,5),0,Utils.dp2px(this,5)),
                    ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"),
                            0,Utils.dp2px(this,5),0,Utils.dp2px(this,5)),
                    0,Utils.dp2px(this,1),Utils.dp2px(this,1),Utils.dp2px(this,1)));
            tv_recite_model.setTextColor(Color.parseColor("#333333"));
        }else{
            tv_recite_model.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0,
                    Color.parseColor("#409EFF"),0,Utils.dp2px(this,5),0,Utils.dp2px(this,5)));
            tv_recite_model.setTextColor(Color.parseColor("#FFFFFF"));
            tv_test_model.setBackground(ShapeUtils.getLayerDrawable(ShapeUtils.getShapeDrawable(Color.parseColor("#CECECE"),Utils.dp2px(this,1),
                    Color.parseColor("#00FFFFFF"),Utils.dp2px(this,5),0,Utils.dp2px(this,5),0),
                    ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"),
                            Utils.dp2px(this,5),0,Utils.dp2px(this,5),0),
                    Utils.dp2px(this,1),Utils.dp2px(this,1),0,Utils.dp2px(this,1)));
            tv_test_model.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void initData() {
        // Choices left over from an earlier screen are dropped here; get_count refills the map
        // with one empty entry per item.
        BaseApplication.ChoseMap.clear();
        intent = getIntent();
        // These defaults are partly overwritten below: start_pos is replaced by the "start_pos"
        // extra, which get_shijuan later parses as the first page index.
        start_pos= "0";
        model= "2";
        name=intent.getStringExtra("title");
        type=intent.getIntExtra("type",2);
        chapterID = intent.getStringExtra("chapter_id");
        unitID = intent.getStringExtra("unit_id");
        start_pos = intent.getStringExtra("start_pos");
        titleName.setText(name);
        sm_ly.setEnableLoadMore(false);
        // The handler must exist before httpUtils, which is built around it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // Stays visible until MyHandler handles the first reply, which dismisses it whatever its
        // code.
        dialog= Dialog_Factory.loadDialogBlack(this, "加载中..");
        // Starts the chain: count request, then get_count, then the list request, then
        // get_shijuan.
        get_count_http();
    }

    @Override
    protected void setListener() {
        super.setListener();
        //打开答题卡事件
        ly_datika.setOnClickListener(v -> {
            // The card opens only when the current page index is inside datalist. It gets the
            // index as "wiezhi" and the count as "changdu", both as strings, with request code 1.
            if(!Utils.isEmpty(datalist+"")&&datalist.size()>viewpager.getCurrentItem()){
                intent = new Intent(Activity_TestSite_DaTi_NoPage.this, Activity_DaTi_DaTiKa2.class);
                intent.putExtra("wiezhi",viewpager.getCurrentItem()+"");
                intent.putExtra("changdu", changdu+"");
                startActivityForResult(intent,1);
            }
        });
        //隐藏或者显示答案
        ly_kandaan.setOnClickListener(v -> {
            // Nothing happens while there is no data or no fragment.
            if(Utils.isEmpty(datalist+"")||fragment_list.size()<=0){

            }else{
                // In test mode the state is kept per page in IF_Show: "1" means shown and "2"
                // means hidden. Each click flips the entry, the eye icon and the label colour, and
                // tells the current fragment. In recite mode the current state is read from
                // whether ig_kandaan's background matches the ig_eye_show drawable.
                if(is_test_model){
                    if(BaseApplication.IF_Show.size()>0){
                        if(BaseApplication.IF_Show.get(viewpager.getCurrentItem())!=null){
                            if(BaseApplication.IF_Show.get(viewpager.getCurrentItem()).equals("1")){
                                ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
                                tv_kandaan.setTextColor(hui);
                                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(false);
                                BaseApplication.IF_Show.put(viewpager.getCurrentItem(),"2");
                            }else{
                                ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
                                tv_kandaan.setTextColor(lan);
                                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(true);
                                BaseApplication.IF_Show.put(viewpager.getCurrentItem(),"1");
                            }
                        }
                    }
                }else{
                    if(ig_kandaan.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.ig_eye_show).getConstantState())){
                        change_button(true);
                        ((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(false);
                    }else{
                        change_button(false);
                        ((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_testsite_content(true);
                    }
                }
            }
        });
        //测试模式事件
        tv_test_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already active does nothing. Switching restyles the
                // tabs and updates only the visible fragment; other pages get the mode in
                // onPageSelected when they are shown.
                if(!is_test_model){
                    is_test_model=true;
                    set_model_status();
                    if(fragment_list!=null&&viewpager!=null&&fragment_list.size()>viewpager.getCurrentItem()){
                        ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                    }
                }
            }
        });
        //复习模式事件
        tv_recite_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is_test_model){
                    is_test_model=false;
                    set_model_status();
                    if(fragment_list!=null&&viewpager!=null&&fragment_list.size()>viewpager.getCurrentItem()){
                        ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                    }
                }
            }
        });

    }

    private MyHandler mMyHandler;
    /**
     * 捕捉返回消息得Handler
     */
    private class MyHandler extends Handler {

        /**
         * The activity is held through a WeakReference and checked before each message is handled.
         */
        private WeakReference<Activity_TestSite_DaTi_NoPage> mWeakReference;

        public MyHandler(Activity_TestSite_DaTi_NoPage mActivity){
            mWeakReference = new WeakReference<Activity_TestSite_DaTi_NoPage>(mActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1.activity引用不为空
            if(!Utils.isEmpty(mWeakReference.get() + "")){
                // 2.关闭dialog
                Dialog_Factory.dialogDismiss(Activity_TestSite_DaTi_NoPage.this, dialog);
                // 2.3停止刷新
                sm_ly.finishRefresh();
                // 201 is the count reply, 202 the collect reply, 203 the list reply, and 204 and
                // 205 the replies to the two per-item toggles.
                switch(msg.what){

                    case 201:
                        //获取考点列表数量
                        get_count(msg.obj.toString());
                        break;

                    case 202:
                        //点击收藏或者取消收藏返回事件
                        get_Collection(msg.obj.toString());
                        break;

                    case 203:
                        //获取考点列表返回事件
                        jsonstr=msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        break;

                    case 204:
                        //获取学习模式reivew的操作结果接口
                        getLearnOpResultHttp(msg.obj.toString());
                        break;
                    case 205:
                        //获取复习模式reivew的操作结果接口
                        getReviewOpResultHttp(msg.obj.toString());
                        break;

                }
            }
        }

    }

    /**
     *获取考点列表数量接口
     */
    @Override
    public void get_count_http(){
        // The timestamp is the parsed stamp divided by 1000 with integer division, so for example
        // 12345 is sent as "12".
        try {
            Map<String,String> map = new HashMap<String, String>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("chapter_id", chapterID);
            map.put("unit_id", unitID);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp
                    (Utils.getCurrentTime()))/1000+"");
            // Type 2 asks for the review card and type 3 for the collect card.
            if(type==2){
                httpUtils.httpUtils("MyTk/getKdReviewCard", map);
            } else if( type == 3 ){
                httpUtils.httpUtils("MyTk/getKdCollectCard", map);
            }
        } catch (Exception e) {

        }
    }

    /**
     * On errcode "0" it saves the raw JSON, takes the count into changdu, shows a new loading
     * dialog and requests the list. The new dialog is needed because the handler has just closed
     * the old one. It then seeds ChoseMap with "" and IF_RIGHT with "0" for indexes 0 to
     * changdu-1; a count of 0 seeds nothing. Since the reply is delivered later as a handler
     * message on the main looper, the seeding is done before get_shijuan runs. On any other
     * errcode the server's msg is shown as a toast.
     */
    private void get_count(String jsonstr){
        try {
            JSONObject jo = new JSONObject(jsonstr);
            String errcode = jo.getString("errcode");
            if(errcode.equals("0") || errcode == "0"){
                UserData.set_datikadata(this, jsonstr);
                entity_datika = new Gson().fromJson(jsonstr, new TypeToken<Entity_DaTiKa>() {}.getType());
                changdu= entity_datika.getCount();
                // The previous dialog was dismissed by MyHandler before this method ran.
                dialog= Dialog_Factory.loadDialogBlack(this, "加载中..");
                shijuan_http();
                for(int i=0;i<changdu;i++){
                    BaseApplication.ChoseMap.put(i,"");
                    BaseApplication.IF_RIGHT.put(i,"0");
                }
            } else{
                Toast.makeText(this, jo.getString("msg"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*****************************************考点列表接口***********************************************/

    /**
     * 请求考点列表接口
     */
    @Override
    public void shijuan_http(){
        try {
            Map<String,String> map = new HashMap<String, String>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("chapter_id", chapterID);
            map.put("unit_id", unitID);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000+"");
            if(type==2){
                // Same parameters as the count request; the reply is routed as code 203 to
                // get_shijuan.
                httpUtils.httpUtils_3("MyTk/getKdReviews", map);
            } else if( type == 3 ){
                httpUtils.httpUtils_3("MyTk/getKdCollects", map);
            }
        } catch (Exception e) {}
    }

    /**
     * 获取考点列表返回内容
     * @param jsonstr
     */
    private void get_shijuan(String jsonstr){
        // On errcode "0" it writes the "/count" label and turns off pull-to-refresh. An empty list
        // shows tv_nodata and hides the bottom bar, pager and mode switch. Otherwise the entity
        // becomes entity_keMuLianXi and datalist, handleData normalises it, and the result is
        // saved. Then one Fragment_TestSite is built per item, getting its index and page as
        // strings, and every IF_Show entry starts at "2" (hidden).
        try {
            JSONObject jo = new JSONObject(jsonstr);
            String errcode = jo.getString("errcode");
            if(errcode.equals("0") || errcode == "0"){
                tv_changdu.setText("/"+changdu);
                Entity_KeMuLianXi entity = new Gson().fromJson(jsonstr, new TypeToken<Entity_KeMuLianXi>() {}.getType());
                sm_ly.setEnableRefresh(false);
                datalist_temp = entity.getData();
                if(datalist_temp.size()==0){
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    ry_testsite_model.setVisibility(View.GONE);
                }else{
                    if(datalist_temp.size()==0){
                        Utils.showtoast(this,"已经是最后一题了");
                    }else{
                        //记录模块是否展示
                        BaseApplication.IF_Show.clear();
                        entity_keMuLianXi = entity;
                        datalist = entity_keMuLianXi.getData();
                        handleData();
                        UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi,
                                Entity_KeMuLianXi.class));
                        fragment_list.clear();
                        for(int i=0;i<entity_keMuLianXi.getData().size();i++){

                            //记录模块是否展示
                            // 刚开始都隐藏
                            BaseApplication.IF_Show.put(i,"2");

                            //显示选择项和解析
                            Bundle bundle = new Bundle();
                            bundle.putString("position",i+"");
                            bundle.putString("page",page+"");
                            Fragment_TestSite fragment = new Fragment_TestSite();
                            fragment.setArguments(bundle);
                            fragment_list.add(fragment);
                        }
                        // A new adapter replaces any earlier one, because fragment_list was
                        // rebuilt above.
                        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));

                        //切换页面的时候做不同的操作
                        if(flag.equals("DTK")){
                            if(current==0){
                                viewpager.setCurrentItem(datalist.size());
                            }else{
                                viewpager.setCurrentItem(current-1);
                            }
                        }else if(flag.equals("TR")){
                            Log.e("pagescroll","111111");
                            viewpager.setCurrentItem(datalist.size());
                        }else if(flag.equals("TL")){
                            viewpager.setCurrentItem(0);
                        }else if(fragment_list.size()>0){
                            viewpager.setCurrentItem(Integer.parseInt(start_pos));
                        }

                        //设置执行的任务
                        new AsyncTask<Integer, String , String>(){
                            @Override
                            protected String doInBackground(Integer... params) {
                                try {
                                    Thread.sleep(50);
                                    // 更新
                                    publishProgress("0");
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                            @Override
                            protected void onProgressUpdate(String... values) {
                                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                                // Shows the position from 1, so index 0 displays "1" next to
                                // "/count".
                                tv_current.setText((viewpager.getCurrentItem()+1)+"");
                            }
                        }.execute(0);
                        // A new listener is added each time a successful list reply arrives.
                        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                        tv_nodata.setVisibility(View.GONE);
                        ly_dibu.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                        ry_testsite_model.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 测试用实体类接口，里面的json串的字段名对应不上，需要本地转换
     */
    private void handleData(){
        // Turns each item into the form the pages expect: type "100" and id copied from qid.
        // Review lists (type 2) start with states "0" and is_review 1; collect lists (type 3)
        // start with states "1" and is_review 0. get_Collection treats states "1" as collected.
        if(datalist!=null&&datalist.size()>0){
            for(int i=0;i<datalist.size();i++){
                datalist.get(i).setType("100");
                datalist.get(i).setId(datalist.get(i).getQid());
                if(type==2){
                    datalist.get(i).setStates("0");
                    datalist.get(i).setIs_review(1);
                } else if( type == 3 ){
                    datalist.get(i).setStates("1");
                    datalist.get(i).setIs_review(0);
                }
            }
        }
    }

    /**
     * 点击收藏，取消收藏接口
     */
    @Override
    public void Collection(String question_type,String id){
        // Sends question_type, question_id, subject and timestamp to Subject/collect; the reply
        // comes back as code 202 to get_Collection.
        try {
            Map<String,String> map = new HashMap<String, String>();
            map.put("question_type", question_type);
            map.put("question_id", id);
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp
                    (Utils.getCurrentTime()))/1000+"");
            httpUtils.httpUtils_2("Subject/collect",map);
        } catch (Exception e) {}
    }
    /**
     * On errcode "0" it flips the current item's states: "0" becomes "1" with the collected toast,
     * and anything else becomes "0" with the uncollected toast. change_shoucang_status then
     * redraws that page.
     */
    private void get_Collection(String jsonstr){
        try {
            JSONObject jo = new JSONObject(jsonstr);
            String errcode = jo.getString("errcode");
            if(errcode.equals("0") || errcode == "0"){
                if(datalist.size()>=viewpager.getCurrentItem()){
                    if(datalist.get(viewpager.getCurrentItem()).getStates().equals("0")){
                        Toast.makeText(this, "收藏成功",Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    }else{
                        Toast.makeText(this, "取消收藏成功",Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            } else{
                Toast.makeText(this, jo.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击答题卡后子页面给主页面的回调
     * @param position
     */
    @Override
    public void if_lord_or_refresh(String position) {
        // The position string from the answer card is parsed and becomes the pager index.
        viewpager.setCurrentItem(Integer.parseInt(position));
    }

    //监听viewpager改变的事件
    public class MyOnPageChangeListener implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // isScrolled is false while the user drags and true once the pager settles or goes
            // idle. The idle branch's condition has an empty body, so only the flag assignment has
            // an effect.
            switch (arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled) {

                    }
                    isScrolled = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Applies the current mode to the newly shown fragment and updates the 1-based
            // counter. This keeps mode switches made on other pages in effect.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(arg0);
                ((Fragment_TestSite) fragment_list.get(viewpager.getCurrentItem())).change_page_status(is_test_model);
                tv_current.setText((viewpager.getCurrentItem()+1)+"");
            }
        }
    }

    /**
     * 改变testsite回收问题的状态接口，适用于改变收藏或者remove状态
     * @param request_status
     */
    @Override
    public void change_testsite_btn_status(boolean request_status){
        // true asks to add the current item to review, and is sent only when its is_review is 0.
        // false asks to collect it, and is sent only when its states is "0". In every other case
        // no dialog is shown and no request is made.
        try {
            if(request_status){
                if(entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getIs_review()==0){
                    dialog= Dialog_Factory.loadDialogBlack(this, "加载中..");
                    Map<String,String> map = new HashMap<>();
                    map.put("subject", TiKuUtils.getSubjectId(this));
                    map.put("question_id", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getId());
                    map.put("timestamp", Long.parseLong(Utils.dateToStamp
                            (Utils.getCurrentTime()))/1000+"");
                    httpUtils.httpUtils_5("Question/quesKdReview",map);
                }
            }else{
                if(entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getStates().equals("0")){
                    dialog= Dialog_Factory.loadDialogBlack(this, "加载中..");
                    Map<String,String> map = new HashMap<>();
                    map.put("subject", TiKuUtils.getSubjectId(this));
                    map.put("question_id", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getId());
                    map.put("timestamp", Long.parseLong(Utils.dateToStamp
                            (Utils.getCurrentTime()))/1000+"");
                    httpUtils.httpUtils_4("Question/quesKdCollect",map);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * On errcode "0" it flips is_review of the current item in both the list and the card, and
     * sets states to 0 in both. The list stores states as a string and the card as an int. Both
     * objects are saved again and the page's bottom buttons are refreshed. The current index is
     * used for both lists, so their order must match.
     */
    private void getReviewOpResultHttp(String jsonstr){
        try {
            JSONObject jo = new JSONObject(jsonstr);
            String errcode = jo.getString("errcode");
            if(errcode.equals("0") || errcode == "0"){
                if(entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getIs_review()==1){
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setIs_review(0);
                    entity_datika.getLists().get(viewpager.getCurrentItem()).setIs_review(0);
                }else{
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setIs_review(1);
                    entity_datika.getLists().get(viewpager.getCurrentItem()).setIs_review(1);
                }
                entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setStates("0");
                entity_datika.getLists().get(viewpager.getCurrentItem()).setStates(0);
                UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                UserData.set_datikadata(this, new Gson().toJson(entity_datika, Entity_DaTiKa.class));
                //改变收藏回收问题的状态
                ((Fragment_TestSite)fragment_list.get(viewpager.getCurrentItem())).change_bottom_btn_states();
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * On errcode "0" it flips states of the current item between "1" and "0" in both the list and
     * the card, sets is_review to 0 in both, saves both and refreshes the page's bottom buttons.
     */
    private void getLearnOpResultHttp(String jsonstr){
        try {
            JSONObject jo = new JSONObject(jsonstr);
            String errcode = jo.getString("errcode");
            if(errcode.equals("0") || errcode == "0"){

                if(entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getStates().equals("1")){
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setStates("0");
                    entity_datika.getLists().get(viewpager.getCurrentItem()).setStates(0);
                }else{
                    entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setStates("1");
                    entity_datika.getLists().get(viewpager.getCurrentItem()).setStates(1);
                }
                entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setIs_review(0);
                entity_datika.getLists().get(viewpager.getCurrentItem()).setIs_review(0);
                UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                UserData.set_datikadata(this, new Gson().toJson(entity_datika, Entity_DaTiKa.class));
                //改变收藏回收问题的状态
                ((Fragment_TestSite)fragment_list.get(viewpager.getCurrentItem())).change_bottom_btn_states();
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Submitting wrong answers does nothing on this screen.
     */
    @Override
    public void tijiao_wrong(Map<String, String> map) {

    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tied to this activity once httpUtils has been created.
        if(!Utils.isEmpty(httpUtils + "")){
            httpUtils.cancel(this);
        }
        Log.e("mock", "onDestroy");
    }
    
}
