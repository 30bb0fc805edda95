/*
 * Shows the must-recite test-point screen: a three-cell grid of counts (needs review, learned,
 * all) and an expandable list of chapters whose units load on first expand. list_http requests the
 * chapter list and unit_http requests one chapter's units. MyHandler receives each reply, closes
 * the loading dialog and routes it to get_list or get_unit, which rebuild the grid data and the
 * shared generalsTypes/generals lists. Tapping a grid cell or a child button opens one of two
 * answering screens with request code 99, and onActivityResult then reloads either the last
 * chapter's units or the whole list. tiKuHttpUtils and mMyHandler are created in initData, so both
 * request methods need initData to have run first.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_TestSite_SecondListView;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestSite_Home;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 必背考点
 */
public class Activity_ReciteTestSite extends BaseActivity {

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflated with a null parent; view is the root that findViewById searches below.
        view = inflater.inflate(R.layout.activity_recite_testsite, null);
    }

    ImageView imgBack;
    TextView titleName, tv_nodate, tv_nerror;
    ScrollView scrollview;
    ImageView imgTitleRight;
    SmartRefreshLayout sm_ly;
    GridView gridview;
    /**
     * Holds the three count strings in the order needs-review, learned, all; a string's position
     * in this list also decides the label, colour and click target of its grid cell.
     */
    ArrayList<String> gridview_data = new ArrayList<>();
    GridViewAdapter gridViewAdapter;
    private ExpandableListView listview;

    /**
     * Rebuilt each time get_list receives chapters; get_unit only notifies it.
     */
    private Adapter_TiKu_TestSite_SecondListView adapter;

    @Override
    protected void findViewById() {
        imgBack = view.findViewById(R.id.imgBack);
        titleName = view.findViewById(R.id.titleName);
        tv_nodate = view.findViewById(R.id.tv_nodate);
        tv_nerror = view.findViewById(R.id.tv_nerror);
        scrollview = view.findViewById(R.id.scrollview);
        imgTitleRight = view.findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
        sm_ly = view.findViewById(R.id.sm_ly);
        gridview = view.findViewById(R.id.gridview);
        listview = view.findViewById(R.id.listview);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh, a tap on the error text and a tap on the no-data text all reload the
        // chapter list the same way; the dialog stored in the shared field is closed by MyHandler
        // when a reply arrives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
            list_http();
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_ReciteTestSite.this.finish();
            }
        });
        tv_nerror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
                list_http();
            }
        });
        tv_nodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
                list_http();
            }
        });
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Handler passed to tiKuHttpUtils; every reply from either request comes back through it.
     */
    private Activity_ReciteTestSite.MyHandler mMyHandler;
    private MyHttpUtils_TiKu tiKuHttpUtils = null;

    @Override
    protected void initData() {
        mMyHandler = new Activity_ReciteTestSite.MyHandler(this);
        tiKuHttpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        titleName.setText("必背考点");
        // Only pull-to-refresh is used; the list is not paged.
        sm_ly.setEnableLoadMore(false);
        imgTitleRight.setVisibility(View.GONE);
        gridViewAdapter = new GridViewAdapter();
        gridview.setAdapter(gridViewAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of gridview_data: 0 opens the needs-review set (type
                // 2) and 1 opens the learned set (type 3), both in the unpaged screen with no
                // chapter; 2 opens all points in the paged screen. The empty chapter id makes
                // onActivityResult reload the whole list afterwards.
                if (position == 0) {
                    //需复习
                    jumpNoPageDaTi("需复习", 2, "0", "", "");
                } else if (position == 1) {
                    //已学会
                    jumpNoPageDaTi("已学会", 3, "0", "", "");
                } else if (position == 2) {
                    //全部考点
                    jump_dati_page("", "", "全部考点");
                }
            }
        });
        // First load; the refresh and retry listeners repeat this same dialog-plus-request pair.
        dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
        list_http();
    }

    /**
     * Sends subject_id and a timestamp divided by 1000 to the chapter-list endpoint; the reply
     * reaches get_list through MyHandler. Any exception while building the map or sending is
     * caught and ignored.
     */
    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            tiKuHttpUtils.httpUtils_2("Question/kdChapterList", map);
        } catch (Exception e) {
        }

    }

    //考点列表
    private void get_list(String json) {
        try {

            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when errcode is absent; that is caught below and
            // leaves every view as it was.
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                tv_nerror.setVisibility(View.GONE);
                sm_ly.setEnableLoadMore(false);
                Entity_TestSite_Home entity_testSite_home = new Gson().fromJson(json, new TypeToken<Entity_TestSite_Home>() {
                }.getType());
                if (entity_testSite_home == null) {
                    tv_nodate.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                } else {
                    // The no-data text is shown only when both arr and data are null; either part
                    // alone is enough to show its own view.
                    if (entity_testSite_home.getArr() == null
                            && entity_testSite_home.getData() == null) {
                        tv_nodate.setVisibility(View.VISIBLE);
                        gridview.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                    } else {
                        tv_nodate.setVisibility(View.GONE);
                        // Both lists are cleared before refilling, so a refresh does not append to
                        // the previous result.
                        gridview_data.clear();
                        generals.clear();
                        generalsTypes.clear();
                        if (entity_testSite_home.getArr() != null) {
                            gridview_data.add(entity_testSite_home.getArr().getXfx() + "");
                            gridview_data.add(entity_testSite_home.getArr().getYxh() + "");
                            gridview_data.add(entity_testSite_home.getArr().getAll() + "");
                            gridViewAdapter.notifyDataSetChanged();
                            gridview.setVisibility(View.VISIBLE);
                        } else {
                            gridview.setVisibility(View.GONE);
                        }

                        if (entity_testSite_home.getData() != null && entity_testSite_home.getData().size() > 0) {
                            generalsTypes = entity_testSite_home.getData();
                            // One empty child list is added per chapter so generals stays
                            // index-aligned with generalsTypes; get_unit fills a chapter's units
                            // later, when its group is first expanded.
                            for (int i = 0; i < entity_testSite_home.getData().size(); i++) {

                                List<Entity_TestSite_Home.DataBean> child = new ArrayList<>();
                                generals.add(child);
                            }

                            adapter = new Adapter_TiKu_TestSite_SecondListView(this, generalsTypes, generals);
                            adapter.setItemClick(new Adapter_TiKu_TestSite_SecondListView.ItemClick() {
                                @Override
                                public void groupCilck(int position) {

                                }

                                @Override
                                public void childCilck(View view, int position, int childposition) {
                                    switch (view.getId()) {
                                        case R.id.tv_btn:
                                            // Child 0 is the chapter summary row that get_unit
                                            // puts ahead of the units, so it passes an empty unit
                                            // id and practises the whole chapter; any other child
                                            // passes its own unit id. tv_btn opens the paged
                                            // screen, which can resume from a saved point.
                                            if (childposition == 0) {

                                                jump_dati_page(generalsTypes.get(position).getId(), "", generals.get(position).get(childposition).getName());
                                            } else {
                                                jump_dati_page(generalsTypes.get(position).getId(), generals.get(position).get(childposition).getId(), generals.get(position).get(childposition).getName());
                                            }
                                            break;
                                        case R.id.tv_btn1:
                                            // tv_btn1 opens the unpaged screen with type 2 from
                                            // position 0, using the same child-0 rule for the unit
                                            // id.
                                            if (childposition == 0) {
                                                jumpNoPageDaTi(
                                                        generals.get(position).get(childposition).getName(),
                                                        2, "0",
                                                        generalsTypes.get(position).getId(),
                                                        ""
                                                );
                                            } else {
                                                jumpNoPageDaTi(
                                                        generals.get(position).get(childposition).getName(),
                                                        2, "0",
                                                        generalsTypes.get(position).getId(),
                                                        generals.get(position).get(childposition).getId()
                                                );
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void changeStatus(int position, boolean status) {

                                }
                            });

                            listview.setAdapter(adapter);
                            listview.setVisibility(View.VISIBLE);
                            listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                                @Override
                                public void onGroupExpand(int groupPosition) {
                                    // isGetUnit is set only after a reply that has units. A
                                    // chapter whose request failed or returned no units is
                                    // therefore fetched again on its next expand.
                                    if (!generalsTypes.get(groupPosition).isGetUnit()) {
                                        dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
                                        unit_http(generalsTypes.get(groupPosition).getId());
                                    }
                                }
                            });

                        } else {
                            listview.setVisibility(View.GONE);
                        }

                    }

                }
            } else {
                tv_nerror.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the requested chapter in chapterId, which get_unit later uses to pick the group to
     * fill. If a second chapter is requested before the first reply, the stored id is the later
     * one.
     */
    private void unit_http(String chapter_id) {
        this.chapterId = chapter_id;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            map.put("chapter_id", this.chapterId);
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            tiKuHttpUtils.httpUtils("Question/kdUnitList", map);
        } catch (Exception e) {
        }
    }

    //考点章节及其单元列表
    private List<Entity_TestSite_Home.DataBean> generalsTypes = new ArrayList<>();
    /**
     * generals.get(i) holds the child rows of generalsTypes.get(i); get_list rebuilds both
     * together.
     */
    private List<List<Entity_TestSite_Home.DataBean>> generals = new ArrayList<>();

    private String chapterId = ""; //考点id

    private String lastToDaTiChapterId = "";//跳转页面前的考点id
    /**
     * Handles one chapter's unit reply. Grid counts are refreshed from arr if it is present. For
     * the group that passes the id check against chapterId, the children become a summary row
     * followed by the units.
     */
    private void get_unit(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_TestSite_Home entity_testSite_home = new Gson().fromJson(json, new TypeToken<Entity_TestSite_Home>() {
                }.getType());
                // Runs before the data check, so a reply with counts but no units still updates
                // the grid.
                refershTab(entity_testSite_home);
                if (entity_testSite_home.getData() != null && entity_testSite_home.getData().size() > 0) {
                    for (int i = 0; i < generalsTypes.size(); i++) {
                        if (generalsTypes.get(i).getId() == chapterId) {
                            generalsTypes.get(i).setGetUnit(true);
                            generals.get(i).clear();
                            if (entity_testSite_home.getData() != null && entity_testSite_home.getData().size() > 0) {
                                // A chapter's totals are the sums over its units. For example,
                                // units with ques_num 3 and 5 give the group 8; learn_num and
                                // review_num are summed the same way.
                                int quesNum = 0;
                                int learn_num = 0;
                                int review_num = 0;
                                for (int i1 = 0; i1 < entity_testSite_home.getData().size(); i1++) {
                                    quesNum += entity_testSite_home.getData().get(i1).getQues_num();
                                    learn_num += entity_testSite_home.getData().get(i1).getLearn_num();
                                    review_num += entity_testSite_home.getData().get(i1).getReview_num();
                                }
                                generalsTypes.get(i).setQues_num(quesNum);
                                generalsTypes.get(i).setReview_num(review_num);
                                generalsTypes.get(i).setLearn_num(learn_num);
                                // The group object itself becomes child 0, so the expanded list
                                // starts with a whole-chapter row showing these totals; the units
                                // follow from index 1.
                                generals.get(i).add(generalsTypes.get(i));
                            } else {
                                generals.get(i).add(generalsTypes.get(i));
                            }
                            generals.get(i).addAll(entity_testSite_home.getData());
                        }
                    }
                }
                // Redraws the list built in get_list; runs for every zero errcode, including a
                // reply without units.
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the three grid counts only when arr is present; when arr is null the grid keeps its
     * old values.
     */
    private void refershTab(Entity_TestSite_Home entity_testSite_home) {
        if (entity_testSite_home.getArr() != null) {
            gridview_data.clear();
            gridview_data.add(entity_testSite_home.getArr().getXfx() + "");
            gridview_data.add(entity_testSite_home.getArr().getYxh() + "");
            gridview_data.add(entity_testSite_home.getArr().getAll() + "");
            gridViewAdapter.notifyDataSetChanged();

        }
    }


    /**
     * gridview数据适配器
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return gridview_data.size();
        }

        @Override
        public Object getItem(int i) {
            return gridview_data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            // A new row is inflated on every call. The cell index alone picks the label and
            // colour, and an index past 2 gets only the count text.
            contentView = LayoutInflater.from(Activity_ReciteTestSite.this).inflate(R.layout.adapter_testsite_home_top_item, null);
            TextView tv1 = contentView.findViewById(R.id.tv1);
            TextView tv2 = contentView.findViewById(R.id.tv2);
            View view = contentView.findViewById(R.id.view);
            tv1.setText(gridview_data.get(i));
            if (i == 0) {
                tv1.setTextColor(Color.parseColor("#FF9C00"));
                tv2.setText("需复习");
            } else if (i == 1) {
                tv1.setTextColor(Color.parseColor("#409EFF"));
                tv2.setText("已学会");
            } else if (i == 2) {
                tv1.setTextColor(Color.parseColor("#06D93D"));
                tv2.setText("全部考点");
            }
            // The divider view is hidden on the last cell, so only the gaps between cells show
            // one.
            if (i != gridview_data.size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            return contentView;
        }
    }

    /**
     * Holds the activity through a WeakReference. Each message first closes the loading dialog and
     * ends the pull-to-refresh animation; then 201 goes to get_unit, 202 goes to get_list and 404
     * shows the error text.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ReciteTestSite> mWeakReference;

        public MyHandler(Activity_ReciteTestSite activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_ReciteTestSite activity = mWeakReference.get();
            if (!Utils.isEmpty("" + activity)) {
                if (!Utils.isEmpty("" + activity)) {
                    Dialog_Factory.dialogDismiss(Activity_ReciteTestSite.this, dialog);
                }
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        //获取考点单元信息
                        get_unit(msg.obj.toString());
                        break;
                    case 202:
                        //获取考点列表
                        get_list(msg.obj.toString());
                        break;
                    case 404:
                        tv_nerror.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

        }

    }


    // 跳转分页答题，有保存的断点时提示是否继续
    private void jump_dati_page(String chapterId, String unit_id, String title) {
        // Recorded so onActivityResult can reload only this chapter's units after answering.
        this.lastToDaTiChapterId = chapterId;
        // The resume point is stored under a key built from TEST_SITE, the subject id, the chapter
        // id and the unit id, so each subject, chapter and unit combination has its own point. An
        // empty string means nothing was saved.
        String position = SPUtils.get(this,
                "TEST_SITE" + TiKuUtils.getSubjectId(this) + chapterId + unit_id
                , "").toString();
        //如果没有保存过断点
        if (position.equals("")) {
            intent = new Intent(this, Activity_TestSite_DaTi.class);
            intent.putExtra("title", title);
            intent.putExtra("type", 1);
            intent.putExtra("start_pos", "0");
            intent.putExtra("chapter_id", chapterId);
            intent.putExtra("unit_id", unit_id);
            // Request code 99 is shared by both answering screens and is the code onActivityResult
            // checks.
            startActivityForResult(intent, 99);
        } else {
            Dialg_Common_Confirm.Entity_Dialog entity = new Dialg_Common_Confirm.Entity_Dialog();
            entity.setStr_title("提示");
            // The stored value is a 0-based index. A saved "4" is shown as question 5 and is
            // passed back unchanged as start_pos when the user continues.
            entity.setStr_content("上次练习到第" + (Integer.valueOf(position) + 1) + "题，是否继续？");
            entity.setStr_ok_btn("继续做题");
            entity.setStr_cancel_btn("重新答题");
            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(this, entity);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    intent = new Intent(Activity_ReciteTestSite.this, Activity_TestSite_DaTi.class);
                    intent.putExtra("title", title);
                    intent.putExtra("type", 1);
                    intent.putExtra("start_pos", "" + position);
                    intent.putExtra("chapter_id", chapterId);
                    intent.putExtra("unit_id", unit_id);
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    // Restarting erases the saved point for this key before opening the screen at
                    // 0.
                    SPUtils.put(Activity_ReciteTestSite.this,
                            "TEST_SITE" + TiKuUtils.getSubjectId(Activity_ReciteTestSite.this) + chapterId + unit_id
                            , "");
                    intent = new Intent(Activity_ReciteTestSite.this, Activity_TestSite_DaTi.class);
                    intent.putExtra("title", title);
                    intent.putExtra("type", 1);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("chapter_id", chapterId);
                    intent.putExtra("unit_id", unit_id);
                    startActivityForResult(intent, 99);
                }
            });

        }

    }


    // 跳转答题
    private void jumpNoPageDaTi(String title, int type, String start_pos, String chapterId, String unit_id) {
        // Unlike jump_dati_page, this never looks up a saved position; start_pos is passed as
        // given.
        this.lastToDaTiChapterId = chapterId;
        intent = new Intent(this, Activity_TestSite_DaTi_NoPage.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("start_pos", start_pos);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("unit_id", unit_id);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a reload. A non-empty last chapter id refreshes that
        // chapter's units, and the grid through refershTab; an empty id, as the grid cells set,
        // reloads the whole list.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            //答题返回
            //更新数据

            //如果有上次做题的id，只需要更新上次做题的数据即可
            if (!Utils.isEmpty(lastToDaTiChapterId)) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
                unit_http(lastToDaTiChapterId);
            } else {
                //刷新首页数据
                dialog = Dialog_Factory.loadDialogBlack(Activity_ReciteTestSite.this, "加载中");
                list_http();
            }


        }
    }

}
