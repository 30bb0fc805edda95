/*
 * Loads a list of downloadable courses from the server and lets the user pick which ones to queue
 * for download. The intent's "type" extra selects one of three modes: "bigcolumn", "column", or
 * any other value for a single course. onCreate wires the views, then initData sends the request;
 * MyHandler passes the reply to get_downinfo, which calls bigcolumn_show, colum_show or
 * kecheng_show to parse the stored JSON and fill an adapter. dowland() turns the rows marked "1"
 * into DowlandModel tasks, hands each task to the MP4 or M3U8 utility and then reruns the same
 * show method. The select-all image keeps its state as a tag string, which the click listener,
 * changeSelectAllStatus and the show methods all read or set.
 */
package com.dorlalio.kfpt.onlineschool.ui.class_download;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Dowland_BigColumn;
import com.dorlalio.kfpt.adapter.Adapter_Dowland_KeCheng;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.download_manager.DowlandModel;
import com.dorlalio.kfpt.download_manager.M3U8DowlandUtils;
import com.dorlalio.kfpt.download_manager.MP4DowlandUtils;
import com.dorlalio.kfpt.entity.Entity_Download_Adapter_KeCheng_Column;
import com.dorlalio.kfpt.entity.Entity_Download_BigColumn_Column;
import com.dorlalio.kfpt.entity.Entity_Download_KeCheng;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.tools.StorageQueryUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_download.Activity_MyDownLoad;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此界面：选择要下载的课程（视频）并加入下载任务
 */
public class Activity_ChoseDownload extends AppCompatActivity implements Adapter_Dowland_KeCheng.OnChangeSelectAllStatus {
    TextView tv_cancel;//取消
    TextView tv_dowland_manager;//下载管理
    NestedExpandaleListView lv_banji;//可展开的listview
    ListView lv_kecheng;//课程列表
    ImageView iv_select_all;//全选按钮
    TextView tv_keyongkongjian;//可用容量
    TextView tv_dowland;//开始下载
    TextView tv_error;
    private String TAG = "Activity_ChoseDownload";
    /**
     * Parent groups for the bigcolumn mode; bigcolumn_show replaces this reference with the parsed
     * entity's own list, so after the first load it points into the response object.
     */
    private List<Entity_Download_BigColumn_Column.DataBean.CourseBean> fatherlist = new ArrayList<>();//其他课程大分类父级列表
    /**
     * One child list per parent, appended in bigcolumn_show and read by the same index i as
     * fatherlist when statuses are marked.
     */
    private List<List<Entity_Download_BigColumn_Column.DataBean.CourseBean.CourseBeanX>> childlist = new ArrayList<>();// 其他课程大分类二级列表
    /**
     * Flat rows for lv_kecheng, cleared and refilled by colum_show and kecheng_show; in
     * single-course mode it holds at most one row.
     */
    private List<Entity_Download_Adapter_KeCheng_Column> datalist = new ArrayList<>();//课程大列表

    Adapter_Dowland_BigColumn adapter_dowland_bigcolumn;
    /**
     * Parsed response kept for both the bigcolumn and column modes, so dowland() can look up
     * selected ids and read the top-level id, name, thumb and end time.
     */
    Entity_Download_BigColumn_Column entity_DownloadBigColumnColumn;
    Entity_Download_KeCheng entity_download_keCheng;

    Adapter_Dowland_KeCheng adapter_dowland_kecheng;
    Intent intent;
    /**
     * Raw JSON of the last reply whose errcode was "0"; each show method parses this string rather
     * than a fresh reply, so get_downinfo must set it before calling them.
     */
    String dowlandinfo = "";
    /**
     * Picks the endpoint, the visible list, the record-key prefix and the branch in dowland();
     * only "bigcolumn" and "column" are matched, and every other value falls through to the
     * single-course path.
     */
    String type = "";
    String id = "";//id为大column的时候，代表大column的id；id为column的时候代表column 的id；id为课程的时候代表课程的id
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    /**
     * Loading dialog; MyHandler dismisses whatever this field holds whenever any message arrives.
     */
    Dialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosedownload);
        BaseApplication.getInstance().addActivity(this);
        // Views are looked up first because setListener attaches to these fields; initData runs
        // last because its reply handling shows and hides the lists.
        findViewById();
        setListener();
        initData();
    }

    void findViewById() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_dowland_manager = (TextView) findViewById(R.id.tv_dowland_manager);
        lv_banji = (NestedExpandaleListView) findViewById(R.id.lv_banji);
        lv_kecheng = (ListView) findViewById(R.id.lv_kecheng);
        iv_select_all = (ImageView) findViewById(R.id.iv_select_all);
        tv_keyongkongjian = (TextView) findViewById(R.id.tv_keyongkongjian);
        tv_dowland = (TextView) findViewById(R.id.tv_dowland);
        tv_error = (TextView) findViewById(R.id.tv_error);
        // Free space is computed once when the screen is created and is not refreshed after
        // downloads are queued.
        tv_keyongkongjian.setText("可用空间" + StorageQueryUtil.queryWithStorageManager(this));
    }

    void setListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_ChoseDownload.this.finish();
            }
        });

        tv_dowland_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download manager and closes this screen, so pressing back does not
                // return here.
                intent = new Intent(Activity_ChoseDownload.this, Activity_MyDownLoad.class);
                startActivity(intent);
                finish();
            }
        });

        iv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stays 0 when the tag was "select" (deselect all) and becomes 1 when it
                // was "unselect" (select all).
                int flag = 0;//全选：1  全不选：0
                // Only the "select" and "unselect" tags toggle; the "dowanding" and "over" tags,
                // set when every row is already queued or finished, make this click return without
                // doing anything.
                if (iv_select_all.getTag().equals("select") || iv_select_all.getTag().equals("unselect")) {
                    if (iv_select_all.getTag().equals("select")) {
                        iv_select_all.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                        iv_select_all.setTag("unselect");
                        flag = 0;
                    } else {
                        if (iv_select_all.getTag().equals("unselect")) {
                            iv_select_all.setBackgroundResource(R.drawable.ig_dowland_select);
                            iv_select_all.setTag("select");
                        }
                        flag = 1;
                    }
                } else {
                    return;
                }

                //全选
                if (type.equals("bigcolumn")) {
                    if (adapter_dowland_bigcolumn != null) {
                        if (flag != 0) {
                            adapter_dowland_bigcolumn.selectAll(true);
                        } else {
                            adapter_dowland_bigcolumn.selectAll(false);
                        }
                    }
                } else if (type.equals("column")) {
                    if (adapter_dowland_kecheng != null) {
                        if (flag != 0) {
                            adapter_dowland_kecheng.selectAll(true);
                        } else {
                            adapter_dowland_kecheng.selectAll(false);
                        }
                    }
                } else {
                    if (adapter_dowland_kecheng != null) {
                        if (flag != 0) {
                            adapter_dowland_kecheng.selectAll(true);
                        } else {
                            adapter_dowland_kecheng.selectAll(false);
                        }
                    }
                }
            }
        });


        tv_dowland.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dowland();
            }
        });

        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_error is made visible only after a non-zero errcode, so this click acts as a
                // retry of the same request with a new loading dialog.
                dialog = Dialog_Factory.loadDialogBlack(Activity_ChoseDownload.this, "加载中..");
                http_downinfo();
            }
        });

    }

    void initData() {

        intent = getIntent();
        // type and id come only from the launching intent and are never changed afterwards, so a
        // retry or a refresh always targets the same item.
        type = intent.getStringExtra("type");//bigcolumn 代表 大column，column 代表各科的专栏，不是大column 代表各科的普通课程
        id = intent.getStringExtra("id");

        // The handler is created on the main thread in onCreate, so replies are handled on the UI
        // thread; httpUtils is built with this handler as the route for its replies.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        // Although the request is sent before the dialog is assigned, handleMessage runs on this
        // same main thread and cannot run before onCreate returns, so the dismiss it performs
        // finds this dialog.
        http_downinfo();
        dialog = Dialog_Factory.loadDialogBlack(Activity_ChoseDownload.this, "加载中..");
    }


    //********************************************网络请求*********************************************
    private void http_downinfo() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", id);
            // Integer division turns the millisecond stamp into whole seconds, e.g. 12345 ms
            // becomes 12.
            String timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "";
            map.put("timestamp", timestamp);
            // Each mode has its own endpoint, and all three receive the same id and timestamp
            // parameters.
            if (type.equals("bigcolumn")) {
                httpUtils.httpUtils15("Live/classDownList", map);
            } else if (type.equals("column")) {
                httpUtils.httpUtils15("Live/specDownList", map);
            } else {
                httpUtils.httpUtils15("Live/courseDownList", map);
            }


        } catch (Exception e) {

        }
    }

    /**
     * Reads errcode as a string: "0" stores the reply and shows the list for the current mode; any
     * other code shows the server's msg, hides both lists and shows the retry text. A
     * JSONException only prints a stack trace and leaves the views unchanged.
     */
    private void get_downinfo(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // This must be stored before the show methods run, because they parse dowlandinfo
                // and not the result argument.
                dowlandinfo = result;
                if (type.equals("bigcolumn")) {
                    lv_banji.setVisibility(View.VISIBLE);
                    lv_kecheng.setVisibility(View.GONE);
                    bigcolumn_show();
                } else if (type.equals("column")) {
                    lv_banji.setVisibility(View.GONE);
                    lv_kecheng.setVisibility(View.VISIBLE);
                    colum_show();
                } else {
                    lv_banji.setVisibility(View.GONE);
                    lv_kecheng.setVisibility(View.VISIBLE);
                    kecheng_show();
                }
            } else {
                Utils.showtoast(Activity_ChoseDownload.this, object.getString("msg"));
                tv_error.setVisibility(View.VISIBLE);
                lv_banji.setVisibility(View.GONE);
                lv_kecheng.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //***************************************************************************************

    //大分类展示
    void bigcolumn_show() {
        //解析json数据
        Gson gson = new Gson();
        // The reply is parsed again on every call, including the refresh at the end of dowland(),
        // so each refresh rebuilds the groups from the same stored string.
        entity_DownloadBigColumnColumn = gson.fromJson(dowlandinfo, new TypeToken<Entity_Download_BigColumn_Column>() {
        }.getType());
        //添加父级列表条目
        fatherlist.clear();
        // After this assignment the clear above has acted on the previous list, and fatherlist now
        // shares its list with the parsed entity.
        fatherlist = entity_DownloadBigColumnColumn.getData().getCourse();
        if (fatherlist != null && fatherlist.size() > 0) {
            //添加子级列表条目

            for (int i = 0; i < fatherlist.size(); i++) {
                // Child i belongs to parent i; the status loop below and the adapter both depend
                // on this index pairing.
                childlist.add(entity_DownloadBigColumnColumn.getData().getCourse().get(i).getCourse());
            }

            //设置适配器
            adapter_dowland_bigcolumn = new Adapter_Dowland_BigColumn(this, lv_banji, fatherlist, childlist);
            adapter_dowland_bigcolumn.setActivtiy(this);

            //判断当前课程的下载状态
            for (int i = 0; i < fatherlist.size(); i++) {
                Entity_Download_BigColumn_Column.DataBean.CourseBean father_bean = fatherlist.get(i);
                List<Entity_Download_BigColumn_Column.DataBean.CourseBean.CourseBeanX> child_list = childlist.get(i);
                if (child_list != null && child_list.size() > 0) {
                    for (int j = 0; j < child_list.size(); j++) {
                        // The record key joins the type prefix "3" with the big-column id, the
                        // parent id and the child id, e.g. big-column "7", parent "12", child "30"
                        // give "3_7_12_30".
                        String a = "3_" + entity_DownloadBigColumnColumn.getData().getId() + "_" + father_bean.getId() + "_" + child_list.get(j).getId();//"2"代表column 的课程，"1"代表普通课程,"3"代表各大分类的课程
                        DowlandCourseRecordModel model = DowlandControll.getInstance(this).findCourseByKid(a);//取出该条条目对应的下载model
                        if (model != null) {
                            // Record status 5 maps to adapter state "3" (done); any other recorded
                            // status maps to "2" (in progress); a course with no record keeps the
                            // adapter's default state.
                            if (model.getStatus() == 5) {//当前课程已经下载完成
                                adapter_dowland_bigcolumn.changeStatus("3", father_bean.getId(), child_list.get(j).getId(), child_list.size());
                            } else {
                                adapter_dowland_bigcolumn.changeStatus("2", father_bean.getId(), child_list.get(j).getId(), child_list.size());
                            }
                        }
                    }
                }

            }
            // The adapter is attached only after the statuses are set, so the first draw already
            // shows them.
            lv_banji.setAdapter(adapter_dowland_bigcolumn);
            //打开
            for (int i = 0; i < fatherlist.size(); i++) {
                // All groups are expanded, so every child row is visible without tapping a group.
                lv_banji.expandGroup(i);
            }
        } else {
            // When there are no groups no adapter is built, so on a first load
            // adapter_dowland_bigcolumn stays null and dowland() reports that nothing was
            // selected.
            Utils.showtoast(Activity_ChoseDownload.this, "没有可下载课程！");
        }


    }

    //各类目课程分类展示
    void colum_show() {
        //解析json数据
        Gson gson = new Gson();
        // Column mode parses into the same entity type as bigcolumn mode but uses only the first
        // level of courses.
        entity_DownloadBigColumnColumn = gson.fromJson(dowlandinfo, new TypeToken<Entity_Download_BigColumn_Column>() {
        }.getType());
        //添加父级列表条目
        datalist.clear();
        //数据转 新的实体类
        List<Entity_Download_BigColumn_Column.DataBean.CourseBean> data = entity_DownloadBigColumnColumn.getData().getCourse();
        if (data != null && data.size() > 0) {
            //添加父级列表条目
            for (int i = 0; i < data.size(); i++) {
                // Each course is copied into the adapter's own row type; only the id, name, price,
                // hours and demand URL are carried over.
                Entity_Download_Adapter_KeCheng_Column c = new Entity_Download_Adapter_KeCheng_Column();
                c.setId(data.get(i).getId());
                c.setName(data.get(i).getName());
                c.setPrice(data.get(i).getPrice());
                c.setHours(data.get(i).getHours());
                c.setDemand_url_720(data.get(i).getDemand_url_720());
                datalist.add(c);
            }

            //设置适配器
            adapter_dowland_kecheng = new Adapter_Dowland_KeCheng(this, datalist);
            adapter_dowland_kecheng.setActivtiy(this);

            //判断当前课程的下载状态
            for (int i = 0; i < data.size(); i++) {
                // Column record keys use prefix "2" with the column id and the course id, e.g.
                // column "7" and course "30" give "2_7_30".
                String a = "2_" + entity_DownloadBigColumnColumn.getData().getId() + "_" + data.get(i).getId();//"2"代表column 的课程，"1"代表普通课程,"3"代表各大分类的课程
                DowlandCourseRecordModel model = DowlandControll.getInstance(this).findCourseByKid(a);//取出该条条目对应的下载model
                if (model != null) {
                    if (model.getStatus() == 5) {//当前课程已经下载完成
                        adapter_dowland_kecheng.changeStatus("3", data.get(i).getId());
                    } else {
                        adapter_dowland_kecheng.changeStatus("2", data.get(i).getId());
                    }
                }
            }

            /**
             * 判断全选按钮状态
             * */
            if (adapter_dowland_kecheng.getDataCheckBoxState().size() == data.size()) {
                int overiSize = 0, downingSize = 0;
                for (String key : adapter_dowland_kecheng.getDataCheckBoxState().keySet()) {
                    if (!Utils.isEmpty(adapter_dowland_kecheng.getDataCheckBoxState().get(key) + "")) {
                        if (adapter_dowland_kecheng.getDataCheckBoxState().get(key).equals("3"))
                            overiSize++;
                        if (adapter_dowland_kecheng.getDataCheckBoxState().get(key).equals("2"))
                            downingSize++;
                    }
                }
                if (downingSize == data.size()) {
                    iv_select_all.setBackgroundResource(R.drawable.ig_dowland_xiazaizhong);
                    iv_select_all.setTag("dowanding");
                }
                if ((downingSize + overiSize) == data.size()) {
                    iv_select_all.setBackgroundResource(R.drawable.ig_dowland_xiazaizhong);
                    iv_select_all.setTag("dowanding");
                }
                if (overiSize == data.size()) {
                    iv_select_all.setBackgroundResource(R.drawable.ig_dowland_over);
                    iv_select_all.setTag("over");
                }
            }


            lv_kecheng.setAdapter(adapter_dowland_kecheng);
            // The height is fixed after the adapter is attached, because setHeight measures rows
            // through the adapter.
            setHeight();
        } else {
            Utils.showtoast(Activity_ChoseDownload.this, "没有可下载课程！");
        }


    }

    //单个课程视频 展示
    void kecheng_show() {
        //解析json数据
        Gson gson = new Gson();
        // Single-course mode uses a different entity whose data is one course object rather than a
        // list.
        entity_download_keCheng = gson.fromJson(dowlandinfo, new TypeToken<Entity_Download_KeCheng>() {
        }.getType());
        Entity_Download_KeCheng.DataBean data = entity_download_keCheng.getData();


        datalist.clear();
        if (data != null) {
            Entity_Download_Adapter_KeCheng_Column c = new Entity_Download_Adapter_KeCheng_Column();
            c.setId(data.getId());
            c.setName(data.getName());
            c.setPrice(data.getPrice());
            c.setHours(data.getHours());
            c.setDemand_url_720(data.getDemand_url_720());
            datalist.add(c);

            //设置适配器
            adapter_dowland_kecheng = new Adapter_Dowland_KeCheng(this, datalist);
            adapter_dowland_kecheng.setActivtiy(this);

            //判断当前课程的下载状态

            String a = "1_" + data.getId();//"2"代表column 的课程，"1"代表普通课程,"3"代表各大分类的课程
            DowlandCourseRecordModel model = DowlandControll.getInstance(this).findCourseByKid(a);//取出该条条目对应的下载model
            if (model != null) {
                if (model.getStatus() == 5) {//当前课程已经下载完成
                    adapter_dowland_kecheng.changeStatus("3", data.getId());
                } else {
                    adapter_dowland_kecheng.changeStatus("2", data.getId());
                }
            }
            // With exactly one row, that row's state alone sets the select-all image: "3" gives
            // "over" and "2" gives "dowanding"; any other state leaves the image unchanged.
            if (!Utils.isEmpty(adapter_dowland_kecheng.getDataCheckBoxState().get(data.getId()) + "")) {
                if (adapter_dowland_kecheng.getDataCheckBoxState().get(data.getId()).equals("3")) {
                    iv_select_all.setBackgroundResource(R.drawable.ig_dowland_over);
                    iv_select_all.setTag("over");
                }
                if (adapter_dowland_kecheng.getDataCheckBoxState().get(data.getId()).equals("2")) {
                    iv_select_all.setBackgroundResource(R.drawable.ig_dowland_xiazaizhong);
                    iv_select_all.setTag("dowanding");
                }
            }


            lv_kecheng.setAdapter(adapter_dowland_kecheng);
            setHeight();
        } else {
            Utils.showtoast(Activity_ChoseDownload.this, "没有可下载课程！");
        }

    }


    //*********************************************************************************************
    public void setHeight() {
        int totalHeight = 0;
        int itemCount = adapter_dowland_kecheng.getCount();
        for (int i = 0; i < itemCount; i++) {
            View view = adapter_dowland_kecheng.getView(i, null, lv_kecheng);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = lv_kecheng.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = totalHeight;
        lv_kecheng.setLayoutParams(layoutParams);
    }

    /**
     * Collects the rows whose adapter state is "1" into DowlandModel tasks for the current mode,
     * starts each task, then redraws the list. Rows in state "2" or "3", which already have a
     * record, are not queued again.
     */
    void dowland() {
        SimpleDateFormat s = new SimpleDateFormat();
        // This one formatter stamps the queue time on every task built in this call.
        s.applyPattern("yyyy-MM-dd HH:mm:ss");
        List<DowlandModel> dowlandModels = new ArrayList<>();
        if (type.equals("bigcolumn")) {
            // A null adapter means the data never loaded, which is reported the same way as an
            // empty selection.
            if (adapter_dowland_bigcolumn == null) {
                Utils.showtoast(Activity_ChoseDownload.this, "您未选择任何课程！");
                return;
            }
            // The outer keys are parent ids and the inner maps go from child id to state, as the
            // lookups below match them against fatherlist and the child course ids.
            TreeMap<String, TreeMap<String, String>> childCheckBoxState = adapter_dowland_bigcolumn.getChildCheckBoxState();
            // This local list shadows the field and is read straight from the parsed entity.
            List<Entity_Download_BigColumn_Column.DataBean.CourseBean> fatherlist = entity_DownloadBigColumnColumn.getData().getCourse();
            if (childCheckBoxState != null && childCheckBoxState.size() > 0 && fatherlist != null && fatherlist.size() > 0) {
                //获取各大分类下的分类
                for (String father : childCheckBoxState.keySet()) {
                    TreeMap<String, String> child = childCheckBoxState.get(father);
                    if (child != null && child.size() > 0) {
                        //取出当前父级分类
                        Entity_Download_BigColumn_Column.DataBean.CourseBean father_model = null;
                        // Parent and child are found by linear id search; a state key with no
                        // matching course is skipped without a task.
                        for (int i = 0; i < fatherlist.size(); i++) {
                            if (fatherlist.get(i).getId().equals(father)) {
                                father_model = fatherlist.get(i);

                                break;
                            }

                        }
                        if (father_model != null) {
                            List<Entity_Download_BigColumn_Column.DataBean.CourseBean.CourseBeanX> course = father_model.getCourse();
                            if (course != null && course.size() > 0) {
                                for (String key : child.keySet()) {
                                    // Only state "1" (selected) becomes a task.
                                    if (!Utils.isEmpty(child.get(key) + ""))
                                        if (child.get(key).equals("1")) {
                                            //取出当前子课程
                                            Entity_Download_BigColumn_Column.DataBean.CourseBean.CourseBeanX model = null;
                                            for (int i = 0; i < course.size(); i++) {
                                                if (course.get(i).getId().equals(key)) {
                                                    model = course.get(i);
                                                    break;
                                                }
                                            }
                                            if (model != null) {
                                                DowlandModel m = new DowlandModel();
                                                m.setImgurl(UrlTools.BASE_URL_PIC + entity_DownloadBigColumnColumn.getData().getThumb());
                                                m.setCourse_id(model.getId());
                                                m.setCourse_name(model.getName());
                                                // The course id is added as a query parameter to the
                                                // demand URL, and that same string is what the
                                                // dispatch loop below inspects.
                                                m.setCourse_dowland_url(model.getDemand_url_720() + "?id=" + model.getId());
                                                m.setCourse_shichang(Utils.isEmpty(model.getHours() + "") ? "0" : model.getHours());//视频时长
                                                m.setCourse_youxianji("0");
                                                // The size string is multiplied by 1,000,000, e.g.
                                                // "12.5" gives 12500000 stored as the task size.
                                                long chicun = (long) (Double.valueOf(model.getSize()) * 1000 * 1000);
                                                m.setCourse_daxiao(chicun);
                                                m.setCourse_state("0");//等待状态
                                                m.setStart_dowland_date(s.format(new Date()));
                                                // An empty end time on the big column is stored as
                                                // "0".
                                                m.setCourse_end_time(Utils.isEmpty(entity_DownloadBigColumnColumn.getData().getEnd_time())?"0":entity_DownloadBigColumnColumn.getData().getEnd_time());

                                                // Files go under the download directory, then the
                                                // user id, then "3_" plus the big-column id, then
                                                // the parent id, matching the prefix of the record
                                                // key.
                                                m.setFile_path(DownloadFileManager.getInstance().getPathDir() + UserData.getUserId(this) + "/" + "3_" + entity_DownloadBigColumnColumn.getData().getId() + "/" + father_model.getId() + "/");
                                                m.setCourse_guankan_hours(0);
                                                // The local file name takes its extension from the
                                                // URL; a URL containing neither ".m3u8" nor ".mp4"
                                                // leaves the local name unset.
                                                if (model.getDemand_url_720().contains(".m3u8")) {
                                                    m.setLocal_file_name(model.getId() + ".m3u8");
                                                } else if (model.getDemand_url_720().contains(".mp4")) {
                                                    m.setLocal_file_name(model.getId() + ".mp4");
                                                }
                                                // In bigcolumn tasks the parent group fills the
                                                // column fields and the top-level entity fills the
                                                // bigcolumn fields.
                                                m.setCourse_type("3");
                                                m.setColumn_id(father_model.getId());
                                                m.setColumn_name(father_model.getName());
                                                m.setColumn_daxiao("0");
                                                m.setBigcolumn_id(entity_DownloadBigColumnColumn.getData().getId());
                                                m.setBigcolumn_name(entity_DownloadBigColumnColumn.getData().getName());
                                                m.setBigcolumn_daxiao("0");
                                                dowlandModels.add(m);
                                            }
                                        }
                                }
                            }
                        }


                    }
                }


            }
        } else if (type.equals("column")) {
            if (adapter_dowland_kecheng == null) {
                Utils.showtoast(Activity_ChoseDownload.this, "您未选择任何课程！");
                return;
            }
            Map<String, String> dataCheckBoxState = adapter_dowland_kecheng.getDataCheckBoxState();
            List<Entity_Download_BigColumn_Column.DataBean.CourseBean> course = entity_DownloadBigColumnColumn.getData().getCourse();
            // Column mode reads a flat map from course id to state and matches its keys against
            // the entity's first-level courses.
            if (dataCheckBoxState != null && dataCheckBoxState.size() > 0 && course != null && course.size() > 0) {
                for (String key : dataCheckBoxState.keySet()) {
                    if (!Utils.isEmpty(dataCheckBoxState.get(key) + ""))
                        if (dataCheckBoxState.get(key).equals("1")) {
                            //取出当前子课程
                            Entity_Download_BigColumn_Column.DataBean.CourseBean model = null;
                            for (int i = 0; i < course.size(); i++) {
                                if (course.get(i).getId().equals(key)) {
                                    model = course.get(i);
                                    break;
                                }
                            }
                            if (model != null) {
                                DowlandModel m = new DowlandModel();
                                m.setImgurl(UrlTools.BASE_URL_PIC + entity_DownloadBigColumnColumn.getData().getThumb());
                                m.setCourse_id(model.getId());
                                m.setCourse_name(model.getName());
                                m.setCourse_dowland_url(model.getDemand_url_720() + "?id=" + model.getId());
                                m.setCourse_youxianji("0");
                                m.setCourse_shichang(Utils.isEmpty(model.getHours() + "") ? "0" : model.getHours());//视频时长
                                long chicun = (long) (Double.valueOf(model.getSize()) * 1000 * 1000);
                                m.setCourse_daxiao(chicun);
                                m.setCourse_state("0");//等待状态
                                m.setStart_dowland_date(s.format(new Date()));
                                m.setCourse_end_time(Utils.isEmpty(entity_DownloadBigColumnColumn.getData().getEnd_time())?"0":entity_DownloadBigColumnColumn.getData().getEnd_time());

                                // Column files go under the user id and "2_" plus the column id,
                                // with no parent level.
                                m.setFile_path(DownloadFileManager.getInstance().getPathDir() + UserData.getUserId(this) + "/" + "2_" + entity_DownloadBigColumnColumn.getData().getId() + "/");
                                m.setCourse_guankan_hours(0);
                                if (model.getDemand_url_720().contains(".m3u8")) {
                                    m.setLocal_file_name(model.getId() + ".m3u8");
                                } else if (model.getDemand_url_720().contains(".mp4")) {
                                    m.setLocal_file_name(model.getId() + ".mp4");
                                }
                                m.setCourse_type("2");
                                m.setColumn_id(entity_DownloadBigColumnColumn.getData().getId());
                                m.setColumn_name(entity_DownloadBigColumnColumn.getData().getName());
                                m.setColumn_daxiao("0");
                                m.setColumn_daxiao("0");
                                // "-1" and an empty name mark a column task as having no big
                                // column.
                                m.setBigcolumn_id("-1");
                                m.setBigcolumn_name("");
                                m.setBigcolumn_daxiao("0");
                                dowlandModels.add(m);
                            }


                        }
                }
            }
        } else {
            if (adapter_dowland_kecheng == null) {
                Utils.showtoast(Activity_ChoseDownload.this, "您未选择任何课程！");
                return;
            }
            Map<String, String> dataCheckBoxState = adapter_dowland_kecheng.getDataCheckBoxState();

            // Single-course mode accepts a selected key only when it equals the one course's id.
            Entity_Download_KeCheng.DataBean model = entity_download_keCheng.getData();
            if (dataCheckBoxState != null && dataCheckBoxState.size() > 0 && model != null) {
                for (String key : dataCheckBoxState.keySet()) {
                    if (!Utils.isEmpty(dataCheckBoxState.get(key) + ""))//判断是否被选中
                        if (dataCheckBoxState.get(key).equals("1")) {
                            if (model.getId().equals(key)) {
                                DowlandModel m = new DowlandModel();
                                m.setImgurl(UrlTools.BASE_URL_PIC + model.getThumb());
                                m.setCourse_id(model.getId());
                                m.setCourse_name(model.getName());
                                m.setCourse_dowland_url(model.getDemand_url_720() + "?id=" + model.getId());
                                // Hours and end time are copied as received here, without the "0"
                                // substitution the other two branches apply.
                                m.setCourse_shichang(model.getHours());//视频时长
                                long chicun = (long) (Double.valueOf(model.getSize()) * 1000 * 1000);
                                m.setCourse_daxiao(chicun);
                                m.setCourse_youxianji("0");
                                m.setCourse_state("0");//等待状态
                                m.setCourse_end_time(model.getEnd_time());
                                m.setStart_dowland_date(s.format(new Date()));

                                // Single-course files go under the user id and "1_" plus the
                                // course id.
                                m.setFile_path(DownloadFileManager.getInstance().getPathDir() + UserData.getUserId(this) + "/" + "1_" + model.getId() + "/");
                                m.setCourse_guankan_hours(0);
                                m.setCourse_goumai_date("0");
                                if (model.getDemand_url_720().contains(".m3u8")) {
                                    m.setLocal_file_name(model.getId() + ".m3u8");
                                } else if (model.getDemand_url_720().contains(".mp4")) {
                                    m.setLocal_file_name(model.getId() + ".mp4");
                                }
                                m.setCourse_type("1");
                                m.setColumn_id("");
                                dowlandModels.add(m);
                            }


                        }
                }
            }
        }


        // The .mp4 check runs first, so a URL containing both substrings goes to the MP4 utility;
        // a URL with neither starts nothing but is still logged.
        if (dowlandModels.size() > 0) {
            //下载
            for (int i = 0; i < dowlandModels.size(); i++) {
                DowlandModel m = dowlandModels.get(i);
                if (m != null) {
                    if (!Utils.isEmpty(m.getCourse_dowland_url() + "")) {
                        if (m.getCourse_dowland_url().contains(".mp4")) {
                            MP4DowlandUtils mp4DowlandUtils = new MP4DowlandUtils();
                            mp4DowlandUtils.adddownloadtask(this, m);
                        } else if (m.getCourse_dowland_url().contains(".m3u8")) {
                            M3U8DowlandUtils m3U8DowlandUtils = new M3U8DowlandUtils();
                            m3U8DowlandUtils.adddownloadtask(this, m);
                        }
                    }
                }
                Log.i(TAG, dowlandModels.get(i).getCourse_id() + ":" + dowlandModels.get(i).getCourse_name());
            }


            // The show method for the current mode reparses the stored reply with no new request,
            // so the rows just queued can take their new record states.
            if (type.equals("bigcolumn")) {
                bigcolumn_show();
            } else if (type.equals("column")) {
                colum_show();
            } else {
                kecheng_show();
            }
        } else {
            // Also reached when every selected id failed to match a course.
            Utils.showtoast(Activity_ChoseDownload.this, "您未选择任何课程！");
        }

    }

    @Override
    public void changeSelectAllStatus(int status) {
        if (status == 1) {
            iv_select_all.setBackgroundResource(R.drawable.ig_dowland_select);
            iv_select_all.setTag("select");
        } else if (status == 0) {//全不选
            iv_select_all.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
            iv_select_all.setTag("unselect");
        } else if (status == 2) {//下载中
            iv_select_all.setBackgroundResource(R.drawable.ig_dowland_over);
            iv_select_all.setTag("dowanding");
        } else if (status == 3) {//已经完成
            iv_select_all.setBackgroundResource(R.drawable.ig_dowland_over);
            iv_select_all.setTag("over");
        }
    }

    /**
     * Holds the activity only through a weak reference and checks it first, so a reply that
     * arrives after the screen is gone returns early before touching any views.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ChoseDownload> mWeakReference;

        public MyHandler(Activity_ChoseDownload mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }
            // The dialog is dismissed before the switch, so any message closes it, even one whose
            // code is not handled.
            Dialog_Factory.dialogDismiss(Activity_ChoseDownload.this, dialog);
            switch (msg.what) {
                // Code 215 carries the download-list reply as msg.obj, and its string form is
                // handed to get_downinfo.
                case 215:
                    String result = msg.obj.toString();
                    get_downinfo(result);
                    break;
            }
        }
    }
}
