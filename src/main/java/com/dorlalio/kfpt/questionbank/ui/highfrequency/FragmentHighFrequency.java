/*
 * Shows a question bank's high-frequency wrong-question lists by period. It fetches a paged list
 * of periods and turns the first ones into a tab strip. For the selected period it shows a
 * practice card with local progress, an optional linked course, and a paged list of expandable
 * questions. Requests go out through MyHttpUtils_TiKu and come back to MyHandler, which sends code
 * 202 to get_period and code 203 to get_question. The selected period is shared state in
 * current_period, an index into datalist_tab_all. Choosing a period tab, confirming the history
 * dialog, or returning with RESULT_OK from the answering screen resets questionPage to 0 and
 * reloads the card and the first page of questions for that index.
 */
package com.dorlalio.kfpt.questionbank.ui.highfrequency;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.base_ui.entity.EntityCommonList;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HighFrequency_Period;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuHFControll;
import com.dorlalio.kfpt.tools.AesUtil;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set up lazily: nothing happens until the fragment is first visible. Then its views are found,
 * the first page of periods is requested and the load-more listener is attached.
 */
public class FragmentHighFrequency extends BaseLazyFragment {
    /**
     * Tab strip items, rebuilt from the first period page. It holds at most four entries, and when
     * there is a fourth it is the history tab.
     */
    private List<Tab_MultipleEntity> datalist_tab = new ArrayList<>();
    /**
     * All periods loaded so far, indexed by current_period. handleTabsData replaces this reference
     * with the list parsed from the first page, and later history pages are appended to that same
     * list, which is also handed to the history dialog's adapter.
     */
    private List<Entity_HighFrequency_Period.DataBean> datalist_tab_all = new ArrayList<>();

    private RecyclerView rc_tabs, rc_course, recyclerview, rc_paper;
    private SmartRefreshLayout sm_ly;
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * Holds zero or one course: the one linked to the current period.
     */
    BaseRecylerViewAdapter<Entity_HighFrequency_Period.DataBean.CourseBean, BaseRecylerViewHolder> adapter_course;
    List<Entity_HighFrequency_Period.DataBean.CourseBean> datalist_course = new ArrayList<>();
    /**
     * Holds at most one card, for the current period.
     */
    BaseRecylerViewAdapter<EntityCommonList, BaseRecylerViewHolder> adapter_paper;
    List<EntityCommonList> datalist_paper = new ArrayList<>();
    BaseRecylerViewAdapter<Entity_KeMuLianXi.DataBean, BaseRecylerViewHolder> adapter;
    /**
     * Questions of the current period. Page 0 clears it and later pages append to it.
     */
    List<Entity_KeMuLianXi.DataBean> datalist = new ArrayList<>();
    //history period
    private BaseRecylerViewAdapter<Entity_HighFrequency_Period.DataBean, BaseRecylerViewHolder> adapter_all_period;
    /**
     * True when the last period page came back full, so another page may exist.
     * HistoryPeriodDialog reads it when it is created to decide whether load-more is allowed.
     */
    private boolean enableLoadMore = false;

    /**
     * Loading dialog shown before each request. MyHandler dismisses whichever dialog this field
     * holds when any reply arrives, and each new request overwrites the field.
     */
    Dialog dialog;

    private MyHandler mMyHandler;
    /**
     * Sent as the type parameter of the period request. initData replaces it with the fragment
     * argument named type.
     */
    private String type = "0";

    /**
     * Index into datalist_tab_all of the period being shown. Values 0 to 2 match the tab at the
     * same position; larger values come only from the history dialog and highlight the fourth tab.
     */
    private int current_period = 0;
    private String testId = "";
    /**
     * Next period page to request. It advances only when a page returns at least periodLimit
     * items: a first page of 10 moves it to 1, and a following page of 4 leaves it at 1 and turns
     * load-more off.
     */
    private int periodPage = 0;
    private int periodLimit = 10;
    /**
     * Next question page. It is reset to 0 whenever the period changes or the answering screen
     * returns, and handleQuestionData advances it after a full page of questionLimit items.
     */
    private int questionPage = 0;
    private int questionLimit = 20;
    /**
     * Second component of the local progress keys built in handlePaperData and toDati. The keys
     * read and the keys deleted must be built with the same value.
     */
    private int sources = 12;

    /**
     * Shared by the period and question requests and bound to mMyHandler for replies. It stays
     * null until initData runs.
     */
    private MyHttpUtils_TiKu httpUtils = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_highfrequency;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Order matters. Views must be found before initData touches sm_ly, and initData creates
        // the handler and httpUtils that period_http and every later request need.
        findView();
        initData();
        setLinstener();
    }

    private void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(mContext, mMyHandler);
        // Requires the fragment to have been given arguments; otherwise getArguments() returns
        // null and this call throws.
        type = getArguments().getString("type");

        // Pull-to-refresh stays off for good. Load-more stays off until handleQuestionData sees a
        // full question page.
        sm_ly.setEnableRefresh(false);
        sm_ly.setEnableLoadMore(false);

        // Shown before the first period request. MyHandler dismisses it when the reply is handled.
        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");

        // Page 0 makes get_period build the tabs, card and course instead of appending to the
        // history list.
        periodPage = 0;
        period_http();

    }

    private void setLinstener() {
        // Load-more on the main list fetches the next question page of the current period.
        // questionPage was already advanced by handleQuestionData, so it is not changed here.
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                question_http();
            }
        });
    }

    private void period_http() {
        // Any exception, such as a timestamp that fails to parse as a long, is printed and
        // swallowed, and then no request is sent.
        try {
            Map<String, String> map = new HashMap<>();
            // Sends the subject from TiKuUtils, the fragment's type, the paging pair and a
            // timestamp; MyHandler passes code 202 replies to get_period.
            map.put("subject_id", TiKuUtils.getSubjectId(getActivity()));
            map.put("type", type);
            map.put("page", periodPage + "");
            map.put("limit", periodLimit + "");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Drill/wrongList", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a period reply. Page 0 rebuilds the whole screen from the first periods. Later
     * pages, requested from the history dialog, are appended to datalist_tab_all and only update
     * that dialog's list and load-more state.
     */
    private void get_period(String result) {
        String errcode = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            errcode = jsonObject.getString("errcode");
            // Only errcode 0 counts as success. Any other value shows the server's msg as a toast
            // and leaves every list unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Entity_HighFrequency_Period entity_highFrequency_period = new Gson().fromJson(result, new TypeToken<Entity_HighFrequency_Period>() {
                }.getType());
                // The branch follows the page that was requested, because periodPage is advanced
                // only further down, after the reply has been used.
                if (periodPage == 0) {
                    // Tabs must be built first, because handleTabsData sets datalist_tab_all,
                    // which the paper, course and question steps index with current_period.
                    // showTabsView also sends the first question request.
                    handleTabsData(entity_highFrequency_period);
                    showTabsView();
                    handlePaperData();
                    showPaperView();
                    handleCourseData();
                    showCourseView();

                    // A full page of periodLimit items means more may exist. A short or empty
                    // first page leaves periodPage at 0 and gives the history dialog no load-more.
                    if (entity_highFrequency_period.getData() != null && entity_highFrequency_period.getData().size() >= periodLimit) {
                        periodPage++;
                        enableLoadMore = true;
                    } else {
                        enableLoadMore = false;
                    }
                } else {
                    // The dialog's load-more spinner is ended here as well as in its own listener.
                    // isShowing also means its onCreate has run, so sm_ly_dialog is set.
                    if (historyPeriodDialog != null && historyPeriodDialog.isShowing()) {
                        historyPeriodDialog.finishLoadMore();
                    }

                    if (entity_highFrequency_period.getData() != null && entity_highFrequency_period.getData().size() > 0) {
                        // New periods go at the end of datalist_tab_all, the list passed to the
                        // history adapter. The four tabs are left as they were.
                        datalist_tab_all.addAll(entity_highFrequency_period.getData());
                        if (entity_highFrequency_period.getData().size() >= periodLimit) {
                            periodPage++;
                            if (historyPeriodDialog != null && historyPeriodDialog.isShowing()) {
                                historyPeriodDialog.setEnableLoadMore(true);
                            }

                            enableLoadMore = true;
                        } else {
                            if (historyPeriodDialog != null && historyPeriodDialog.isShowing()) {
                                historyPeriodDialog.setEnableLoadMore(false);
                            }

                            enableLoadMore = false;
                        }

                        // The adapter exists only once a history dialog has been created.
                        if (adapter_all_period != null) {
                            adapter_all_period.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page ends paging, both in an open dialog and, through
                        // enableLoadMore, in any dialog opened afterwards.
                        if (historyPeriodDialog != null && historyPeriodDialog.isShowing()) {
                            historyPeriodDialog.setEnableLoadMore(false);
                        }

                        enableLoadMore = false;
                    }
                }
            } else {
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and the screen keeps its previous state.
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of questions for the period at current_period. If current_period is
     * outside datalist_tab_all, get throws, the catch below absorbs it, and no request goes out;
     * MyHandler passes code 203 replies to get_question.
     */
    private void question_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("test_id", datalist_tab_all.get(current_period).getId());
            map.put("page", questionPage + "");
            map.put("limit", questionLimit + "");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_3("Drill/wrongAllQuestion", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a question reply. Success is errcode 0, and anything else shows the server msg as a
     * toast.
     */
    private void get_question(String result) {
        String errcode = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_KeMuLianXi entity_keMuLianXi = new Gson().fromJson(result, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());

                // Read before handleQuestionData, which advances questionPage after a full page.
                // Checked afterwards, a full first page would look like a later page and the
                // adapter would never be created.
                boolean firstPage = questionPage == 0;
                handleQuestionData(entity_keMuLianXi);
                if (firstPage) {
                    // A first page builds a new adapter and recomputes the list's visibility.
                    // Later pages only append and notify the existing adapter.
                    showQuestionView();
                }
            } else {
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void findView() {
        // Looked up on the fragment's rootView. This must run before any method below touches
        // these views.
        rc_tabs = (RecyclerView) rootView.findViewById(R.id.rc_tabs);
        rc_course = (RecyclerView) rootView.findViewById(R.id.rc_course);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        rc_paper = (RecyclerView) rootView.findViewById(R.id.rc_paper);
        sm_ly = (SmartRefreshLayout) rootView.findViewById(R.id.sm_ly);
    }

    /**
     * Builds up to four tabs from the first period page. With more than three periods, positions 0
     * to 2 are period tabs and position 3 is a history tab. With three or fewer, each period gets
     * a tab and there is no history tab.
     */
    private void handleTabsData(Entity_HighFrequency_Period vo) {
        datalist_tab.clear();
        // Cleared so that a reply with null data leaves no periods, and every later index check on
        // datalist_tab_all fails.
        datalist_tab_all.clear();
        if (vo != null && vo.getData() != null) {
            int listsize = vo.getData().size();
            // For example, 10 periods give listsize 4, while exactly 3 periods give three tabs and
            // no history tab.
            if (vo.getData().size() > 3) {
                listsize = 4;
            }
            for (int i = 0; i < listsize; i++) {
                Tab_Entity tab_entity = new Tab_Entity();
                if (i == 3) {
                    tab_entity.setName("历史榜单");
                    // Content 0 marks the history tab in place of a period id.
                    tab_entity.setContent("0");
                } else {
                    // The label is the period name with dashes removed, minus its first two
                    // characters, plus the period suffix. For example, ab-cd-ef becomes abcdef,
                    // then cdef, shown as cdef期; names of two characters or fewer are kept whole.
                    String name = vo.getData().get(i).getName().replace("-", "");
                    if (name.length() > 2) {
                        name = name.substring(2);
                    }
                    tab_entity.setName(name + "期");
                    tab_entity.setContent(vo.getData().get(i).getId());
                }

                // The tab at current_period is selected. If the current period was picked from the
                // dialog (index 3 or above), the history tab is selected instead.
                if (current_period == i) {
                    tab_entity.setSelect(true);
                } else if (current_period >= 3 && i == 3) {
                    tab_entity.setSelect(true);
                } else {
                    tab_entity.setSelect(false);
                }

                tab_entity.setName_color("#666666");
                tab_entity.setName_size(12);
                tab_entity.setName_color("#999999");
                tab_entity.setName_select_color("#FFFFFF");
                tab_entity.setBg_width(72);
                tab_entity.setBg_height(26);
                Tab_MultipleEntity tab_entity1 = new Tab_MultipleEntity(2, tab_entity);
                datalist_tab.add(tab_entity1);
            }


            // The cleared list is replaced by the parsed list itself, so later history pages are
            // appended to the same object that page 0 produced.
            datalist_tab_all = vo.getData();
        }
    }

    /**
     * Moves the selection highlight. A position below 3 selects that tab, and anything else
     * selects the history tab at index 3; with fewer than four tabs, a position of 3 or more
     * leaves no tab selected.
     */
    private void refershTab(int pos) {
        for (int i = 0; i < datalist_tab.size(); i++) {
            if (pos < 3) {
                if (pos == i) {
                    datalist_tab.get(i).getContent().setSelect(true);
                } else {
                    datalist_tab.get(i).getContent().setSelect(false);
                }
            } else {
                if (i == 3) {
                    datalist_tab.get(i).getContent().setSelect(true);
                } else {
                    datalist_tab.get(i).getContent().setSelect(false);
                }
            }

            adapter_tab.notifyDataSetChanged();
        }
    }

    private void showTabsView() {
        // Four columns fit three period tabs and the history tab on one row.
        int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
        rc_tabs.setLayoutManager(manager);
        adapter_tab = new Adapter_Tab_MulitItem(mContext, datalist_tab);
        rc_tabs.setAdapter(adapter_tab);

        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                // Position 3 is the history tab, present only when there are more than three
                // periods. It opens the dialog and changes nothing until the dialog is confirmed.
                if (i == 3) {
                    showHistoryPeriodDialog();
                } else {
                    // For a period tab, the highlight, current_period, card and course are updated
                    // before the request, because question_http reads current_period.
                    refershTab(i);
                    current_period = i;
                    handlePaperData();
                    handleCourseData();

                    if (current_period < datalist_tab_all.size()) {
                        questionPage = 0;
                        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                        question_http();
                    }
                }

            }
        });

        // Initial question load for the selected period, skipped when no periods were returned.
        if (current_period < datalist_tab_all.size()) {
            questionPage = 0;
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            question_http();
        }
    }

    /**
     * Rebuilds the single practice card for current_period, reading the answered count and resume
     * position from local records keyed by subject, sources and period id. The list is left empty
     * when current_period is out of range.
     */
    private void handlePaperData() {
        datalist_paper.clear();

        if (current_period < datalist_tab_all.size()) {
            EntityCommonList entity = new EntityCommonList();
            entity.setId(datalist_tab_all.get(current_period).getId());
            entity.setTitle(datalist_tab_all.get(current_period).getName() + "更新榜单");
            entity.setInfo("全网错题精选" + datalist_tab_all.get(current_period).getQues_num() + "道");
            entity.setBtn("榜题速刷");

            // The two keys differ only by a trailing 0 component. The five-part key is read for
            // the resume position, and the four-part key for the answered count; toDati deletes
            // that same four-part key to restart.
            String chapterProgressId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(mContext), sources + "", datalist_tab_all.get(current_period).getId(), "0", "0"});
            String historyId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(mContext), sources + "", datalist_tab_all.get(current_period).getId(), "0"});

            int jindu = TiKuDaTiJiLuHFControll.getInstance(mContext).findHaveDoneNumById(historyId);
            int progress_size = TiKuDaTiJiLuHFControll.getInstance(mContext).findJinDuById(chapterProgressId);
            // num1 is compared with the period's question count in toDati, and num2 becomes the
            // resume start position.
            entity.setNum1(jindu);
            entity.setNum2(progress_size);

            datalist_paper.add(entity);
        }

        // Null until showPaperView first runs. On the first page the list is filled before that
        // adapter exists.
        if (adapter_paper != null) {
            adapter_paper.notifyDataSetChanged();
        }
    }

    private void showPaperView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_paper.setLayoutManager(manager);

        adapter_paper = new BaseRecylerViewAdapter<EntityCommonList, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_highfrequency_paper_item, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(view);
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                ConstraintLayout ly = (ConstraintLayout) holder.getView(R.id.ly);

                tv_title.setText(datalist_paper.get(position).getTitle());
                tv_info.setText(datalist_paper.get(position).getInfo());
                tv_btn.setText(datalist_paper.get(position).getBtn());

                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));

                // The whole card starts the answering flow for its position.
                ly.setOnClickListener(v -> {
                    toDati(position);
                });
            }
        };

        adapter_paper.setDatas(datalist_paper);
        rc_paper.setAdapter(adapter_paper);
    }

    /**
     * Chooses how the answering screen opens from the card's counts, always with request code 99
     * so that onActivityResult reloads afterwards. if_continue 0 is sent when nothing is answered
     * yet. 1 is sent together with deleting the period's record and starting at 0. 2 keeps the
     * record.
     */
    private void toDati(int position) {
        // No answered questions, so the screen starts straight away at position 0 without a
        // prompt.
        if (datalist_paper.get(position).getNum1() == 0) {
            Intent intent = new Intent(mContext, Activity_HightFrenquency_DaTi.class);
            intent.putExtra("start_pos", "0");
            intent.putExtra("title", datalist_paper.get(position).getTitle());
            intent.putExtra("chapterID", datalist_paper.get(position).getId());
            intent.putExtra("if_continue", "0");
            startActivityForResult(intent, 99);
        } else if (datalist_paper.get(position).getNum1() == datalist_tab_all.get(current_period).getQues_num()) {
            Dialog_TiKu dialog_tiKu1 = new Dialog_TiKu(mContext, "您已答完所有试题，是否重新作答？", "1");
            dialog_tiKu1.setButtonText("查看解析", "重新答题");
            dialog_tiKu1.dialog();
            dialog_tiKu1.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    Intent intent = new Intent(mContext, Activity_HightFrenquency_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("title", datalist_paper.get(position).getTitle());
                    intent.putExtra("chapterID", datalist_paper.get(position).getId());
                    intent.putExtra("if_continue", "1");
                    startActivityForResult(intent, 99);

                    // The deleted key is the same four-part key that handlePaperData reads the
                    // answered count from.
                    TiKuDaTiJiLuHFControll.getInstance(mContext).deleteJiLu(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(mContext), sources + "", datalist_paper.get(position).getId(), "0"}));
                }

                @Override
                public void cancel() {
                    // The other choice reopens the finished set from position 0 with if_continue 2
                    // and keeps the record.
                    Intent intent = new Intent(mContext, Activity_HightFrenquency_DaTi.class);
                    intent.putExtra("title", datalist_paper.get(position).getTitle());
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("chapterID", datalist_paper.get(position).getId());
                    intent.putExtra("if_continue", "2");
                    startActivityForResult(intent, 99);
                }
            });
        } else {
            // Partly answered: the prompt shows num2 + 1. For example, num2 = 4 shows 您已做到5题, and
            // resuming then passes start_pos 4.
            Dialog_TiKu dialog_tiKu1 = new Dialog_TiKu(mContext, "您已做到" + (datalist_paper.get(position).getNum2() + 1) + "题，是否继续?", "1");
            dialog_tiKu1.setButtonText("重新答题", "继续答题");
            dialog_tiKu1.dialog();
            dialog_tiKu1.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    Intent intent = new Intent(mContext, Activity_HightFrenquency_DaTi.class);
                    intent.putExtra("title", datalist_paper.get(position).getTitle());
                    intent.putExtra("start_pos", datalist_paper.get(position).getNum2() + "");
                    intent.putExtra("chapterID", datalist_paper.get(position).getId());
                    intent.putExtra("if_continue", "2");
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    // Restarting from 0 passes if_continue 1 and deletes the same record key as
                    // the restart path above.
                    Intent intent = new Intent(mContext, Activity_HightFrenquency_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("title", datalist_paper.get(position).getTitle());
                    intent.putExtra("chapterID", datalist_paper.get(position).getId());
                    intent.putExtra("if_continue", "1");
                    startActivityForResult(intent, 99);

                    TiKuDaTiJiLuHFControll.getInstance(mContext).deleteJiLu(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(mContext), sources + "", datalist_paper.get(position).getId(), "0"}));
                }
            });
        }


    }

    /**
     * Shows the course linked to the current period only when it exists and has a non-empty id;
     * otherwise the course list is hidden.
     */
    private void handleCourseData() {
        datalist_course.clear();
        if (current_period < datalist_tab_all.size()) {
            if (datalist_tab_all.get(current_period).getCourse() != null && !Utils.isEmpty(datalist_tab_all.get(current_period).getCourse().getId())) {
                datalist_course.add(datalist_tab_all.get(current_period).getCourse());
            }
        }

        if (adapter_course != null) {
            adapter_course.notifyDataSetChanged();
        }

        // Visibility is set here as well as in showCourseView, so later period switches can hide
        // or show the list.
        if (datalist_course.size() > 0) {
            rc_course.setVisibility(View.VISIBLE);
        } else {
            rc_course.setVisibility(View.GONE);
        }
    }

    private void showCourseView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_course.setLayoutManager(manager);

        adapter_course = new BaseRecylerViewAdapter<Entity_HighFrequency_Period.DataBean.CourseBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_highfrequency_course_item, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(view);
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                LinearLayout ly = (LinearLayout) holder.getView(R.id.ly);
                LinearLayout ly_livetime = (LinearLayout) holder.getView(R.id.ly_livetime);
                ImageView ig_pic = (ImageView) holder.getView(R.id.ig_pic);
                ImageView ig_status = (ImageView) holder.getView(R.id.ig_status);//1未开始2直播中3已结束4回放
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_des = (TextView) holder.getView(R.id.tv_des);
                TextView tv_teacher = (TextView) holder.getView(R.id.tv_teacher);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);

                tv_title.setText(datalist_course.get(position).getName());
                tv_teacher.setText("主讲人：" + datalist_course.get(position).getMaster());
                tv_time.setText("开播时间：" + datalist_course.get(position).getBegin_time());

                // The thumb value is a path appended to UrlTools.BASE_URL_PIC.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist_course.get(position).getThumb(), ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);

                // live_status 2, 3 and 4 each pick their own badge. Any other value, including 1,
                // shows the not-started badge.
                if (datalist_course.get(position).getLive_status() == 2) {
                    ig_status.setImageResource(R.drawable.ig_class_zhibozhong);
                } else if (datalist_course.get(position).getLive_status() == 3) {
                    ig_status.setImageResource(R.drawable.ig_class_yijiesu);
                } else if (datalist_course.get(position).getLive_status() == 4) {
                    ig_status.setImageResource(R.drawable.ig_class_huifang);
                } else {
                    ig_status.setImageResource(R.drawable.ig_class_weikaishi);
                }

                // Opens the course by its special_id through JumpManager.
                ly.setOnClickListener(v -> {
                    JumpManager jumpManager = new JumpManager();
                    jumpManager.toSpecial(mContext, datalist_course.get(position).getSpecial_id());
                });
            }
        };

        adapter_course.setDatas(datalist_course);
        rc_course.setAdapter(adapter_course);
        if (datalist_course.size() > 0) {
            rc_course.setVisibility(View.VISIBLE);
        } else {
            rc_course.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one page of questions, with page 0 replacing the list. Each question is decrypted with
     * a key derived from the reply's str field, and load-more is enabled only after a full page.
     * For example, a first page of 20 sets questionPage to 1; a next page of 7 gives 27 items,
     * keeps questionPage at 1 and turns load-more off.
     */
    private void handleQuestionData(Entity_KeMuLianXi vo) {
        if (questionPage == 0) {
            datalist.clear();
        }

        if (vo != null && vo.getData() != null) {
            for (int i = 0; i < vo.getData().size(); i++) {

                // An empty analysis is replaced by a placeholder, so an expanded row never shows a
                // blank analysis.
                if (Utils.isEmpty(vo.getData().get(i).getAnalysis())) {
                    vo.getData().get(i).setAnalysis("暂无解析");
                }

                String question = "";

                // If decryption throws, the question stays an empty string and the row shows no
                // question text.
                try {
                    question = AesUtil.desEncrypt(vo.getData().get(i).getQuestion(), AesUtil.getPassword(vo.getStr()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                vo.getData().get(i).setQuestion(question);
            }

            datalist.addAll(vo.getData());
            if (vo.getData().size() >= questionLimit) {
                questionPage++;
                sm_ly.setEnableLoadMore(true);
            } else {
                sm_ly.setEnableLoadMore(false);
            }
        } else {
            sm_ly.setEnableLoadMore(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates a new adapter over datalist for every first page, so visibility reflects whether the
     * current period has any questions.
     */
    private void showQuestionView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);

        adapter = new BaseRecylerViewAdapter<Entity_KeMuLianXi.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_highfrequency_question_item, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(view);
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tv_common_tigan = (TextView) holder.getView(R.id.tv_common_tigan);
                TextView tv_tigan = (TextView) holder.getView(R.id.tv_tigan);
                TextView tv_choice = (TextView) holder.getView(R.id.tv_choice);
                TextView tv_answer = (TextView) holder.getView(R.id.tv_answer);
                TextView tv_analysis = (TextView) holder.getView(R.id.tv_analysis);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                TextView tv_op = (TextView) holder.getView(R.id.tv_op);
                ImageView iv_op = (ImageView) holder.getView(R.id.iv_op);
                LinearLayout ly_op = (LinearLayout) holder.getView(R.id.ly_op);
                View view_line = holder.getView(R.id.view_line);
                TextView tv_tigan_num = (TextView) holder.getView(R.id.tv_tigan_num);

                tv_common_tigan.setText(datalist.get(position).getStem());
                // The shared stem is shown only when stem_id is not 0.
                if (!datalist.get(position).getStem_id().equals("0")) {
                    tv_common_tigan.setVisibility(View.VISIBLE);
                } else {
                    tv_common_tigan.setVisibility(View.GONE);
                }
                // Numbering is 1-based over the whole list, so later pages continue it: the first
                // item of the second page is 21.
                tv_tigan_num.setText((position + 1) + ".");
                tv_tigan.setText(datalist.get(position).getQuestion());

                String choice = "";
                if (datalist.get(position).getChoices() != null && datalist.get(position).getChoices().size() > 0) {
                    for (int i = 0; i < datalist.get(position).getChoices().size(); i++) {
                        // Choices are labelled with letters starting at character code 65. Three
                        // choices give A., B. and C., one per line, with no newline after the
                        // last.
                        String order = (char) (i + 65) + ".";
                        if (i != datalist.get(position).getChoices().size() - 1) {
                            choice += order + datalist.get(position).getChoices().get(i) + "\n";
                        } else {
                            choice += order + datalist.get(position).getChoices().get(i);
                        }
                    }
                }

                tv_choice.setText(choice);
                // The answer is coloured by TextUtils.textAddColor and rendered as HTML.
                tv_answer.setText(Html.fromHtml("正确答案：" + TextUtils.textAddColor("#409EFF", datalist.get(position).getAnswer())));
                tv_analysis.setText("解析：" + datalist.get(position).getAnalysis());
                tv_info.setText("答题次数：" + datalist.get(position).getWanswerNumbe() + "  错误率：" + datalist.get(position).getError_rate() + "%");

                // State 0 is collapsed: a one-line question, with choices, answer and analysis
                // hidden. Any other value expands the row.
                if (datalist.get(position).getHightfrequency_state() == 0) {
                    tv_op.setText("展开");
                    iv_op.setImageResource(R.drawable.ig_dowland_zhankai);
                    tv_tigan.setSingleLine(true);
                    tv_choice.setVisibility(View.GONE);
                    tv_answer.setVisibility(View.GONE);
                    tv_analysis.setVisibility(View.GONE);
                } else {
                    tv_op.setText("收起");
                    iv_op.setImageResource(R.drawable.icon_up);
                    tv_tigan.setSingleLine(false);
                    tv_choice.setVisibility(View.VISIBLE);
                    tv_answer.setVisibility(View.VISIBLE);
                    tv_analysis.setVisibility(View.VISIBLE);
                }

                // The divider is hidden only under the last row.
                if (position != (datalist.size() - 1)) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }

                // Flips the stored state on the item itself, so it survives rebinding, then
                // redraws just this row.
                ly_op.setOnClickListener(v -> {
                    if (datalist.get(position).getHightfrequency_state() == 0) {
                        datalist.get(position).setHightfrequency_state(1);
                    } else {
                        datalist.get(position).setHightfrequency_state(0);
                    }

                    adapter.notifyItemChanged(position);
                });
            }
        };

        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Replaced by a new dialog each time the history tab is clicked. get_period uses it only while
     * it is showing.
     */
    private HistoryPeriodDialog historyPeriodDialog;

    private void showHistoryPeriodDialog() {
        historyPeriodDialog = new HistoryPeriodDialog(mContext);
        historyPeriodDialog.show();
    }

    /**
     * Lists every period loaded so far, so one beyond the first three tabs can be picked, and
     * pages in more periods. The choice is kept locally until the confirm button applies it to the
     * fragment.
     */
    public class HistoryPeriodDialog extends AlertDialog {

        private TextView tv_close, tv_ok;
        private RecyclerView recylerview_all_period;
        private Context mContext;
        private ConstraintLayout ly;
        public SmartRefreshLayout sm_ly_dialog;
        /**
         * Pending choice, starting from the period that was shown when the dialog was constructed.
         */
        private int selected_period = current_period;

        protected HistoryPeriodDialog(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_highfrenquency_historyperiod);
            ly = (ConstraintLayout) this.findViewById(R.id.ly);
            tv_close = (TextView) this.findViewById(R.id.tv_close);
            tv_ok = (TextView) this.findViewById(R.id.tv_ok);
            recylerview_all_period = (RecyclerView) this.findViewById(R.id.recylerview_all_period);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            recylerview_all_period.setLayoutManager(manager);
            recylerview_all_period.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 10)));
            tv_ok.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));
            sm_ly_dialog = (SmartRefreshLayout) this.findViewById(R.id.sm_ly_dialog);
            sm_ly_dialog.setEnableRefresh(false);
            // Reflects whether the last period page was full when the dialog is built. get_period
            // updates it later while the dialog is showing.
            if (enableLoadMore) {
                sm_ly_dialog.setEnableLoadMore(true);
            } else {
                sm_ly_dialog.setEnableLoadMore(false);
            }

            // Requests the period page at periodPage. The spinner is ended straight away, and
            // get_period's later-page branch merges the reply.
            sm_ly_dialog.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    period_http();
                    sm_ly_dialog.finishLoadMore();
                }
            });

            // Stored in the fragment's field, so get_period can notify it when more periods
            // arrive.
            adapter_all_period = new BaseRecylerViewAdapter<Entity_HighFrequency_Period.DataBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_adapter_tiku_highfrequency_historyperiod_item, parent, false);
                    BaseRecylerViewHolder holder = new BaseRecylerViewHolder(view);
                    return holder;
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ConstraintLayout ly = (ConstraintLayout) holder.getView(R.id.ly);
                    TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                    TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                    ImageView ig_chosestatus = (ImageView) holder.getView(R.id.ig_chosestatus);

                    ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 5)));
                    tv_title.setText(datalist_tab_all.get(position).getName() + "日更新榜单");
                    tv_info.setText("全网错题精选" + datalist_tab_all.get(position).getQues_num() + "题");

                    // The check mark follows selected_period, not current_period, until the choice
                    // is confirmed.
                    if (selected_period == position) {
                        ig_chosestatus.setImageResource(R.drawable.ig_dowland_select);
                    } else {
                        ig_chosestatus.setImageResource(R.drawable.ig_dowland_weixuanzhong);
                    }

                    // Tapping only moves the pending selection; nothing is loaded until the
                    // confirm button is pressed.
                    ly.setOnClickListener(v -> {
                        selected_period = position;
                        adapter_all_period.notifyDataSetChanged();
                    });
                }
            };

            adapter_all_period.setDatas(datalist_tab_all);
            recylerview_all_period.setAdapter(adapter_all_period);
            // Scrolls so the period currently shown is visible.
            recylerview_all_period.scrollToPosition(current_period);

            tv_ok.setOnClickListener(view -> {
                // The period page is kept, so the next history request continues from the next
                // page.
                current_period = selected_period;
                // refershTab selects the history tab for indexes of 3 and above, or the matching
                // period tab otherwise.
                refershTab(current_period);
                handlePaperData();
                handleCourseData();

                // The question reload is skipped if the index is out of range; in that case the
                // card and course lists were already cleared.
                if (current_period < datalist_tab_all.size()) {
                    questionPage = 0;
                    dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                    question_http();
                }

                dismiss();
            });

            // Closing discards the pending selection and leaves current_period unchanged.
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * Valid only after onCreate has set sm_ly_dialog. get_period calls this and finishLoadMore
         * only while the dialog is showing.
         */
        public void setEnableLoadMore(boolean isEnableLoadMore) {
            sm_ly_dialog.setEnableLoadMore(isEnableLoadMore);
        }

        public void finishLoadMore() {
            sm_ly_dialog.finishLoadMore();
        }
    }

    /**
     * Receives every request reply on the thread that created it in initData, and dispatches by
     * message code.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentHighFrequency> mWeakReference;

        public MyHandler(FragmentHighFrequency activity) {
            mWeakReference = new WeakReference<FragmentHighFrequency>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                // Before dispatch, each message ends the loading dialog and the main list's
                // load-more and refresh spinners. A code other than 202 or 203 therefore still
                // clears them and does nothing else.
                Dialog_Factory.dialogDismiss(mContext, dialog);
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 202: {
                        // msg.obj is turned into a string and parsed as JSON, so it must be
                        // non-null.
                        get_period(msg.obj.toString());
                        break;
                    }
                    case 203: {
                        get_question(msg.obj.toString());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an answering session started with request code 99, the
        // progress card and the first question page are reloaded.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // Page 0 makes get_question replace the list and rebuild the question adapter.
            questionPage = 0;
            // Rebuilding the card re-reads the answered count and resume position, so the next tap
            // picks its branch from the new progress.
            handlePaperData();
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            question_http();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onFragmentFirstVisible created httpUtils.
        if (httpUtils != null) {
            httpUtils.cancel(getContext());
        }
    }
}
