package com.dorlalio.kfpt.questionbank.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ms.banner.Banner;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_TiKu_Home_StationNav;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.data_uni.UniDataBaseDao;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TestPaper_TiKu_Home_Fenlei;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Card;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLeiType;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLei_SecondListView;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLei_SecondListView_Shijuan;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Home_Fenlei_JiNengLianXi;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Home_Fenlei_Linianzhenti;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;
import com.dorlalio.kfpt.questionbank.ui.datika.Activity_TiKu_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.uniapp.HomeUniJump;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the question bank home fragment that builds its page from the server's module list. Each
 * entry's mark selects a builder, and the resulting views are added to ly_root in response order.
 */
public class Fragment_TiKu extends BaseFragment {


    private String TAG = "Fragment_TiKu";

    private RelativeLayout rl_info;
    private TextView tv_loading, tv_nerror;
    private LinearLayout ly_root;

    /**
     * Its jump_uni_* methods return true when they performed a configured jump, and callers treat
     * that as the tap being handled.
     */
    HomeUniJump homeUniJump = new HomeUniJump();


    // 首页导航的数据
    Map<Integer, TreeMap<String, Integer>> daohang = new TreeMap<>();

    // 历年真题的数据表名
    String lnzttableName = "lnzt_app";
    /**
     * 章节联系
     */
    //第三层标识
    // 二级(小节名称以及小节下的单元名称)列表
    Map<Integer, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>> chapterchildlist = new TreeMap<>();
    //第二层标识
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> chaptercontentBeanXX = new TreeMap<>();
    // 数据适配器
    Map<Integer, Adapter_TiKu_FenLei_SecondListView> chapterAdapterList = new TreeMap<>();
    /**
     * 历年真题
     */
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear>> lnztcontentBeanYearsList = new TreeMap<>();

    /**
     * Year-list adapters per catenavigation module, keyed like the other maps by the module's
     * position in the response.
     */
    Map<Integer, Adapter_TiKu_Home_Fenlei_Linianzhenti> lnztAdapterList = new TreeMap<>();

    // 存储控件的集合
    Map<Integer, ArrayList<TextView>> lnztchapterviewlist = new TreeMap<>();
    // 章节数据
    Map<Integer, ArrayList<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> lnztchapterdatalist = new TreeMap<>();


    /**
     * Dismissed together with dialog wherever loading ends.
     */
    Dialog dialog2 = null;

    /**
     * Taken from each response and passed to the toproof and notice builders.
     */
    private int userVip = 0;

    /**
     * Parses the home page response and rebuilds ly_root. The index-keyed maps are refilled per
     * module index as modules are rebuilt. This method also decides where the loading dialogs and
     * the overlay are dismissed.
     */
    private void get_tikupage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String errcode = object.getString("errcode");
            // Success is errcode "0", compared as a string. Every other value goes to the message
            // branch at the end.
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_HomePage_New entity_homePage = gson.fromJson(json, new TypeToken<Entity_HomePage_New>() {
                }.getType());
                userVip = entity_homePage.getUserVip();
                // 获取到的模块的天数
                int days = entity_homePage.getDays();
                List<Entity_HomePage_New.DataBean> data = entity_homePage.getData();
                // The page is rebuilt from scratch on every response so repeated calls do not
                // stack modules. The index-keyed maps are not cleared, so entries for indices that
                // no longer hold the same kind of module keep their earlier values.
                ly_root.removeAllViews();
                // Set once a catenavigation module is built. In that case the tab bar's layout
                // listener dismisses the loading dialogs and overlay after the module has actually
                // been laid out. Otherwise they are dismissed once, after the loop below.
                boolean catenavigationIsShow = false;
                for (int i = 0; i < data.size(); i++) {
                    Log.i(TAG, "for:" + i);
                    Entity_HomePage_New.DataBean bean = entity_homePage.getData().get(i);
                    if (entity_homePage.getData().get(i).getMark().equals("card")) {
                        // Inflated without a parent, so the layout_* attributes on this layout's
                        // root are ignored and ly_root applies its default params on addView.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_card, null);

                        LinearLayout ly_title = view.findViewById(R.id.ly_title);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_title_miaoshu = view.findViewById(R.id.tv_title_miaoshu);
                        RecyclerView rc_card = view.findViewById(R.id.rc_card);
                        LinearLayout ly_card = view.findViewById(R.id.ly_card);
                        Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBean = bean.getContent().getContent();

                        if (info.getModelstyle().equals("1")) {
                            ly_title.setVisibility(View.VISIBLE);
                        } else {
                            ly_title.setVisibility(View.GONE);
                        }

                        tv_title.setText(info.getTitle());
                        tv_title_miaoshu.setText(info.getDesc());

                        String show = info.getShow();
                        // show "2" uses a three-column vertical grid with 20 spacing; show "1"
                        // uses a single horizontal row.
                        if (show.equals("2")) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                            rc_card.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
                            rc_card.setLayoutManager(gridLayoutManager);
                            rc_card.setHasFixedSize(true);
                            rc_card.setNestedScrollingEnabled(false);
                        } else if (show.equals("1")) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rc_card.setLayoutManager(layoutManager);
                        }
                        // These repeat the grid branch's settings so they also apply to the
                        // horizontal row.
                        rc_card.setHasFixedSize(true);
                        rc_card.setNestedScrollingEnabled(false);
                        Adapter_TiKu_Card card = new Adapter_TiKu_Card(mContext, contentBean, show);
                        rc_card.setAdapter(card);
                        // This copies the loop index for the click lambda. Only taps that pass
                        // Utils.isNotFastClick reach jump, which receives data.get(finalI).
                        int finalI = i;
                        card.setonitemclick((itemview, position1) ->
                        {
                            if (Utils.isNotFastClick()) {
                                jump(data.get(finalI), position1, "content");
                            }
                        });
                        ly_root.addView(view);
                        continue;
                    }
                    // catenavigation builds a tab bar plus one panel per handled jump_type. All
                    // maps filled below are keyed by i, the module's position in data.
                    if (entity_homePage.getData().get(i).getMark().equals("catenavigation")) {
                        Log.i(TAG, "catenavigation:start" + i);
                        catenavigationIsShow = true;
                        int finalI = i;
                        // This view is inflated against ly_root without attaching, so its root
                        // keeps the layout_* attributes from its XML. It is attached explicitly at
                        // the end of this branch.
                        View catenavigation_view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tiku_fenlei, ly_root, false);

                        RecyclerView catenavigation_rc = catenavigation_view.findViewById(R.id.rc_fenlei_tabs);
                        Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBeans = bean.getContent().getContent();

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        catenavigation_rc.setLayoutManager(linearLayoutManager);
                        catenavigation_rc.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(getActivity(), 15)));
                        Adapter_TiKu_FenLeiType fenLeiType = new Adapter_TiKu_FenLeiType(contentBeans, info.getShow());
                        catenavigation_rc.setAdapter(fenLeiType);
                        // When a catenavigation module exists, this listener is what hides the
                        // loading dialogs and the overlay (see catenavigationIsShow). It runs on
                        // every layout pass of the tab bar, not only the first. The dismiss calls
                        // and the GONE settings must therefore stay harmless when repeated.
                        catenavigation_rc.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                if (!Utils.isEmpty(getActivity() + "")) {
                                    Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                                }
                                if (!Utils.isEmpty(getActivity() + "")) {
                                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                                }
                                tv_loading.setVisibility(View.GONE);
                                tv_nerror.setVisibility(View.GONE);
                                rl_info.setVisibility(View.GONE);
                            }
                        });
                        LinearLayout ly_zhentishijuan = catenavigation_view.findViewById(R.id.ly_zhentishijuan);
                        LinearLayout ly_monishijuan = catenavigation_view.findViewById(R.id.ly_monishijuan);
                        LinearLayout ly_jipinshijuan = catenavigation_view.findViewById(R.id.ly_jipinshijuan);
                        LinearLayout ly_jinengxunlian = catenavigation_view.findViewById(R.id.ly_jinengxunlian);
                        LinearLayout ly_linianzhenti = catenavigation_view.findViewById(R.id.ly_linianzhenti);
                        LinearLayout ly_zhangjielianxi = catenavigation_view.findViewById(R.id.ly_zhangjielianxi);


                        // Panels are appended in the same order as the tab entries whose jump_type
                        // is one of the handled values. The tab click handler shows
                        // linearLayouts.get(position), and Adapter_TiKu_FenLeiType is given all of
                        // contentBeans. Tab position and panel index therefore line up only while
                        // every entry has a handled jump_type. An entry with any other jump_type
                        // adds no panel, so every later tab would show the panel one slot away
                        // from its own.
                        ArrayList<LinearLayout> linearLayouts = new ArrayList<>();

                        fenLeiType.setonitemclick(new Adapter_TiKu_FenLeiType.ItemClick() {
                            @Override
                            public void Click(View view, int position) {
                                // 当前选中的项
                                int current = fenLeiType.get_click_chose();
                                // 改变选中的项为当前选中的
                                fenLeiType.click_chose(position);
                                // 刷新当前
                                fenLeiType.notifyItemChanged(position);
                                // 刷新点击之前的
                                fenLeiType.notifyItemChanged(current);
                                if (linearLayouts.size() > 0) {
                                    for (int i1 = 0; i1 < linearLayouts.size(); i1++) {
                                        if (i1 == position) {
                                            linearLayouts.get(i1).setVisibility(View.VISIBLE);
                                        } else {
                                            linearLayouts.get(i1).setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });


                        // Each handled jump_type fills a fixed panel, found by id inside this
                        // module's view, so each jump_type is expected at most once per
                        // catenavigation module. A repeat would rebind the same panel and add it
                        // to linearLayouts a second time.
                        for (int i2 = 0; i2 < contentBeans.size(); i2++) {
                            if (contentBeans.get(i2).getJump_type().equals("chapter")) {

                                //第二层标识
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> ContentBeanXX = contentBeans.get(i2).getContent();
                                // 第三层标识
                                List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> child = new ArrayList<>();
                                chapterchildlist.put(i, child);
                                // Stored before the loop because the loop reads the sections back
                                // through chaptercontentBeanXX.get(i). Without this put, the first
                                // get(i) in the loop would return null.
                                chaptercontentBeanXX.put(i, ContentBeanXX);
                                ExpandableListView lv_second_listview = catenavigation_view.findViewById(R.id.lv_zhangjielainxi_listview);
                                // 获取进度记录
                                for (int j = 0; j < ContentBeanXX.size(); j++) {
                                    // Two progress keys are built per section from the subject id,
                                    // the "1" segment and the section id. The five-element key,
                                    // ending "0", "0", looks up the resume index. The four-element
                                    // key, ending "0", looks up how many questions were already
                                    // answered. Changing either element list changes which stored
                                    // records are found.
                                    String unitVoUid = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), "0", "0"});
                                    // 章节uid
                                    String unitUid = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), "0"});
                                    // 赋值当前节做到多少题
                                    chaptercontentBeanXX.get(i).get(j).setAnswerdIndex(TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(unitVoUid));
                                    // 赋值当前节已经做了多少题
                                    chaptercontentBeanXX.get(i).get(j).setAnswerdCount(TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(unitUid));
                                    // 章节本身作为单元列表的第一项
                                    Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean listBean = new Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean();
                                    // The chapter itself is inserted as unit 0 with style 1, so
                                    // each section's unit list starts with a chapter row followed
                                    // by the server's units. The list from getUnit() is modified
                                    // in place. It gains only one extra row per response because
                                    // Gson builds fresh beans on every call.
                                    listBean.setId("");
                                    listBean.setName(chaptercontentBeanXX.get(i).get(j).getName());
                                    // quesNum is used when present, with ques_num as the fallback.
                                    if (!Utils.isEmpty(chaptercontentBeanXX.get(i).get(j).getQuesNum())) {

                                        listBean.setQuesNum(chaptercontentBeanXX.get(i).get(j).getQuesNum());
                                    } else {

                                        listBean.setQuesNum(chaptercontentBeanXX.get(i).get(j).getQues_num());
                                    }
                                    listBean.setStyle(1);
                                    if (chaptercontentBeanXX.get(i).get(j).getUnit() != null) {
                                        chaptercontentBeanXX.get(i).get(j).getUnit().add(0, listBean);
                                    } else {
                                        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> unit = new ArrayList<>();
                                        unit.add(0, listBean);
                                        chaptercontentBeanXX.get(i).get(j).setUnit(unit);
                                    }
                                    if (chaptercontentBeanXX.get(i).get(j).getUnit() != null) {
                                        if (chaptercontentBeanXX.get(i).get(j).getUnit().size() > 0) {
                                            for (int k = 0; k < chaptercontentBeanXX.get(i).get(j).getUnit().size(); k++) {
                                                String unitVoUid1 = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getId(), "0"});
                                                // 章节uid
                                                String unitUid1 = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getId()});
                                                // 得到中断的信息
                                                int jinDuById = TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(unitVoUid1);
                                                // Clamps the resume index to the unit's last
                                                // question. With quesNum "20", a stored 20 gives 20
                                                // + 1 > 20 and becomes 19, while a stored 5 stays 5.
                                                // quesNum must parse as an integer here.
                                                // Integer.valueOf otherwise throws
                                                // NumberFormatException, which is not a
                                                // JSONException and so is not handled by the catch
                                                // at the end of this method.
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setAnswerdIndex((jinDuById + 1) > Integer.valueOf(chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getQuesNum()) ?
                                                        (Integer.valueOf(chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getQuesNum()) - 1) : jinDuById);
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setAnswerdCount(TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(unitUid1));
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setAnswerdRightCount(TiKuDaTiJiLuControll.getInstance(getActivity()).findRightNumById(unitUid1));
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setXy_precision(1);
                                            }
                                        }
                                    }
                                    // child.get(j) is the unit list for section j, so groups and
                                    // their children stay aligned by index.
                                    child.add(chaptercontentBeanXX.get(i).get(j).getUnit());
                                }
                                // This re-puts the same list objects stored before the loop, so
                                // the entries for index i end up unchanged.
                                chapterchildlist.put(i, child);
                                chaptercontentBeanXX.put(i, ContentBeanXX);
                                // 通过适配器展示数据
                                Adapter_TiKu_FenLei_SecondListView secondListViewAdapter = new Adapter_TiKu_FenLei_SecondListView(mContext, chaptercontentBeanXX.get(i), chapterchildlist.get(i), "chapter", info.getShow());
                                chapterAdapterList.put(i, secondListViewAdapter);
                                secondListViewAdapter.setItemClick(new Adapter_TiKu_FenLei_SecondListView.ItemClick() {
                                    @Override
                                    public void groupCilck(int position) {
                                        // Section and unit taps need a login token. Without one
                                        // the login page opens and no answering page is started.
                                        if (Utils.isEmpty(UserData.getUserToken(getActivity()))) {
                                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                                            startActivity(intent);
                                            return;
                                        }
                                        chapter_to_dati(finalI, position);
                                    }

                                    @Override
                                    public void childCilck(int group, int child) {
                                        if (Utils.isEmpty(UserData.getUserToken(getActivity()))) {
                                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                                            startActivity(intent);
                                            return;
                                        }
                                        sections_to_dati(finalI, group, child);

                                    }

                                    @Override
                                    public void changeStatus(int groupPostion, boolean status) {

                                    }
                                });
                                lv_second_listview.setAdapter(secondListViewAdapter);
                                // There is one flag per section group, and all start collapsed.
                                // The expand and collapse listeners update the flag for that group
                                // and recompute the list height, so the height follows which
                                // groups are open. The call below sizes the list for the
                                // all-collapsed state. The array length is fixed at the section
                                // count known now.
                                final Boolean[] flags = new Boolean[chaptercontentBeanXX.get(i).size()];
                                for (int j = 0; j < flags.length; j++) {
                                    flags[j] = false;
                                }
                                lv_second_listview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                                    @Override
                                    public void onGroupCollapse(int groupPosition) {
                                        flags[groupPosition] = false;
                                        Utils.setExpandableListViewHeightBasedOnChildren(lv_second_listview, flags);
                                    }
                                });
                                lv_second_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                                    @Override
                                    public void onGroupExpand(int groupPosition) {
                                        flags[groupPosition] = true;
                                        Utils.setExpandableListViewHeightBasedOnChildren(lv_second_listview, flags);
                                    }
                                });
                                // 按展开状态计算列表高度
                                Utils.setExpandableListViewHeightBasedOnChildren(lv_second_listview, flags);
                                // 记录章节练习的布局
                                linearLayouts.add(ly_zhangjielianxi);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_lnzt")) {
                                // 获取配置的
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                // 参数
                                param_tiKu.setId(bean.getId());
                                param_tiKu.setMark(bean.getMark());
                                param_tiKu.setSubid(bean.getSubject_id());
                                param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                param_tiKu.setJump_type(contentBeans.get(i2).getJump_type());
                                RelativeLayout rl_lilanzhenti1 = catenavigation_view.findViewById(R.id.rl_linianzhenti_top1);
                                RelativeLayout rl_lilanzhenti2 = catenavigation_view.findViewById(R.id.rl_linianzhenti_top2);
                                RelativeLayout rl_lilanzhenti3 = catenavigation_view.findViewById(R.id.rl_linianzhenti_top3);
                                TextView tv_look_more = catenavigation_view.findViewById(R.id.tv_lookmore);
                                // 获取历年真题数据
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanx = contentBeans.get(i2).getContent();
                                // 根据设备宽度设置每个view的宽度
                                int width = (Utils.getScreenWidth(getActivity()) - Utils.dp2px(mContext, 90)) / 3;
                                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rl_lilanzhenti1.getLayoutParams();
                                params1.width = width;
                                rl_lilanzhenti1.setLayoutParams(params1);
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rl_lilanzhenti2.getLayoutParams();
                                params2.width = width;
                                rl_lilanzhenti2.setLayoutParams(params2);
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) rl_lilanzhenti3.getLayoutParams();
                                params3.width = width;
                                rl_lilanzhenti3.setLayoutParams(params3);

                                if (contentBeanx != null && contentBeanx.size() > 0) {

                                    // 判断数量，少的时候自动隐藏
                                    if (contentBeanx.size() > 3) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti3.setVisibility(View.VISIBLE);
                                        tv_look_more.setVisibility(View.VISIBLE);
                                    } else if (contentBeanx.size() == 3) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti3.setVisibility(View.VISIBLE);
                                        tv_look_more.setVisibility(View.GONE);
                                    } else if (contentBeanx.size() == 2) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti3.setVisibility(View.GONE);
                                        tv_look_more.setVisibility(View.GONE);
                                    } else if (contentBeanx.size() == 1) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.GONE);
                                        rl_lilanzhenti3.setVisibility(View.GONE);
                                        tv_look_more.setVisibility(View.GONE);
                                    }

                                    // 存储控件的集合
                                    ArrayList<TextView> viewlist = new ArrayList<>();
                                    // 章节list
                                    ArrayList<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> chapterlist = new ArrayList<>();

                                    //创建对应id的shape
                                    GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.shap_tiku_home_fenlei_linianzhenti_jixudati);
                                    // 判断模式样式
                                    if (info.getShow().equals("2")) {
                                        gd.setColor(Color.parseColor("#75C9FF"));
                                    } else {
                                        gd.setColor(Color.parseColor("#FFA336"));
                                    }

                                    //读取数据
                                    if (contentBeanx.size() >= 1) {
                                        TextView until_tv_continue_buttom1 = catenavigation_view.findViewById(R.id.tv_jixudati1);
                                        TextView until_tv_name1 = catenavigation_view.findViewById(R.id.tv_name1);
                                        until_tv_name1.setText(contentBeanx.get(0).getName());
                                        String jindu = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(0).getId(), "-1");
                                        // 设置样式
                                        until_tv_continue_buttom1.setBackground(gd);
                                        // The continue button stays hidden when the stored chapter
                                        // index is "0". The same string is parsed into
                                        // answerdIndex below, so any non-empty value must be
                                        // numeric.
                                        if (jindu != "" && !jindu.equals("0")) {
                                            until_tv_continue_buttom1.setVisibility(View.VISIBLE);
                                        } else {
                                            until_tv_continue_buttom1.setVisibility(View.GONE);
                                        }
                                        // 如果章节联系答卷数量不为空，那么赋值
                                        if (!Utils.isEmpty(jindu)) {
                                            contentBeanx.get(0).setAnswerdIndex(Integer.valueOf(jindu));
                                        }
                                        // 获取章节的数量
                                        int chapterNum = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(0).getId(), "-1");
                                        contentBeanx.get(0).setAnswerdCount(chapterNum);
                                        viewlist.add(until_tv_continue_buttom1);
                                        // chapterlist keeps the chapters in card order, so slot n
                                        // here is what card n + 1 reads at click time.
                                        chapterlist.add(contentBeanx.get(0));
                                        rl_lilanzhenti1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // 判断是否是接着答题
                                                if (lnztchapterdatalist.get(finalI).get(0).getAnswerdIndex() != 0) {
                                                    Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztchapterdatalist.get(finalI).get(0).getAnswerdIndex() + "题，是否继续?", "1");
                                                    dialog_tiKu.setButtonText("重新答题", "继续答题");
                                                    dialog_tiKu.dialog();
                                                    dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                                        @Override
                                                        public void ok() {
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(0));
                                                        }

                                                        @Override
                                                        public void cancel() {
                                                            // The cancel path starts over. It deletes the stored
                                                            // progress for this chapter and resets the in-memory
                                                            // index and count to 0 before jumping. The ok path
                                                            // resumes with the current values.
                                                            UniDataBaseDao.getInstance(getContext()).deleteChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(finalI).get(0).getId(), "-1");
                                                            // 上次答题还原
                                                            lnztchapterdatalist.get(finalI).get(0).setAnswerdIndex(0);
                                                            lnztchapterdatalist.get(finalI).get(0).setAnswerdCount(0);
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(0));
                                                        }
                                                    });
                                                } else {
                                                    // 未做，直接做
                                                    lnztchapterdatalist.get(finalI).get(0).setAnswerdCount(0);
                                                    lnztchapterdatalist.get(finalI).get(0).setAnswerdIndex(0);
                                                    homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(0));
                                                }
                                                // Set on every tap by a logged-in user, including
                                                // when only the resume dialog was opened. It is
                                                // written right after the dialog is shown, not after
                                                // the user's choice.
                                                BaseApplication.getInstance().uniflag = "tk_lnzt";
                                            }
                                        });

                                    }
                                    if (contentBeanx.size() >= 2) {
                                        TextView until_tv_continue_buttom2 = catenavigation_view.findViewById(R.id.tv_jixudati2);
                                        TextView until_tv_name2 = catenavigation_view.findViewById(R.id.tv_name2);
                                        until_tv_name2.setText(contentBeanx.get(1).getName());
                                        String jindu = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(1).getId(), "-1");
                                        until_tv_continue_buttom2.setBackground(gd);
                                        if (jindu != "" && !jindu.equals("0")) {
                                            until_tv_continue_buttom2.setVisibility(View.VISIBLE);
                                        } else {
                                            until_tv_continue_buttom2.setVisibility(View.GONE);
                                        }
                                        // 如果章节联系答卷数量不为空，那么赋值
                                        if (!Utils.isEmpty(jindu)) {
                                            contentBeanx.get(1).setAnswerdIndex(Integer.valueOf(jindu));
                                        }
                                        // 获取章节的数量
                                        int chapterNum = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(1).getId(), "-1");
                                        contentBeanx.get(1).setAnswerdCount(chapterNum);
                                        viewlist.add(until_tv_continue_buttom2);
                                        chapterlist.add(contentBeanx.get(1));
                                        rl_lilanzhenti2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // 判断是否是接着答题
                                                if (lnztchapterdatalist.get(finalI).get(1).getAnswerdIndex() != 0) {
                                                    Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztchapterdatalist.get(finalI).get(1).getAnswerdIndex() + "题，是否继续?", "1");
                                                    dialog_tiKu.setButtonText("重新答题", "继续答题");
                                                    dialog_tiKu.dialog();
                                                    dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                                        @Override
                                                        public void ok() {
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(1));
                                                        }

                                                        @Override
                                                        public void cancel() {
                                                            UniDataBaseDao.getInstance(getContext()).deleteChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(finalI).get(1).getId(), "-1");
                                                            // 上次答题还原
                                                            lnztchapterdatalist.get(finalI).get(1).setAnswerdIndex(0);
                                                            lnztchapterdatalist.get(finalI).get(1).setAnswerdCount(0);
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(1));
                                                        }
                                                    });
                                                } else {
                                                    // 未做，直接做
                                                    lnztchapterdatalist.get(finalI).get(1).setAnswerdCount(0);
                                                    lnztchapterdatalist.get(finalI).get(1).setAnswerdIndex(0);
                                                    homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(1));
                                                }
                                                BaseApplication.getInstance().uniflag = "tk_lnzt";

                                            }
                                        });
                                    }
                                    if (contentBeanx.size() >= 3) {
                                        TextView until_tv_continue_buttom3 = catenavigation_view.findViewById(R.id.tv_jixudati3);
                                        TextView until_tv_name3 = catenavigation_view.findViewById(R.id.tv_name3);
                                        until_tv_name3.setText(contentBeanx.get(2).getName());
                                        String jindu = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(2).getId(), "-1");
                                        until_tv_continue_buttom3.setBackground(gd);
                                        if (jindu != "" && !jindu.equals("0")) {
                                            until_tv_continue_buttom3.setVisibility(View.VISIBLE);
                                        } else {
                                            until_tv_continue_buttom3.setVisibility(View.GONE);
                                        }
                                        // 如果章节联系答卷数量不为空，那么赋值
                                        if (!Utils.isEmpty(jindu)) {
                                            contentBeanx.get(2).setAnswerdIndex(Integer.valueOf(jindu));
                                        }
                                        // 获取章节的数量
                                        int chapterNum = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(2).getId(), "-1");
                                        contentBeanx.get(2).setAnswerdCount(chapterNum);
                                        viewlist.add(until_tv_continue_buttom3);
                                        chapterlist.add(contentBeanx.get(2));
                                        rl_lilanzhenti3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // 判断是否是接着答题
                                                if (lnztchapterdatalist.get(finalI).get(2).getAnswerdIndex() != 0) {
                                                    Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztchapterdatalist.get(finalI).get(2).getAnswerdIndex() + "题，是否继续?", "1");
                                                    dialog_tiKu.setButtonText("重新答题", "继续答题");
                                                    dialog_tiKu.dialog();
                                                    dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                                        @Override
                                                        public void ok() {
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(2));
                                                        }

                                                        @Override
                                                        public void cancel() {
                                                            UniDataBaseDao.getInstance(getContext()).deleteChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(finalI).get(2).getId(), "-1");
                                                            // 上次答题还原
                                                            lnztchapterdatalist.get(finalI).get(2).setAnswerdIndex(0);
                                                            lnztchapterdatalist.get(finalI).get(2).setAnswerdCount(0);
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(2));
                                                        }
                                                    });
                                                } else {
                                                    // 未做，直接做
                                                    lnztchapterdatalist.get(finalI).get(2).setAnswerdCount(0);
                                                    lnztchapterdatalist.get(finalI).get(2).setAnswerdIndex(0);
                                                    homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(2));
                                                }
                                                BaseApplication.getInstance().uniflag = "tk_lnzt";
                                            }
                                        });
                                    }
                                    // 保存数据和控件
                                    lnztchapterdatalist.put(i, chapterlist);
                                    // Stored under this module's index because the card handlers
                                    // capture only finalI and reach these lists later through the
                                    // maps.
                                    lnztchapterviewlist.put(i, viewlist);

                                    // 查看更多的点击事件
                                    if (contentBeanx.size() >= 4) {
                                        tv_look_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter_more(mContext, param_tiKu, entityUniApp);
                                            }
                                        });
                                    }
                                }else{
                                    rl_lilanzhenti1.setVisibility(View.GONE);
                                    rl_lilanzhenti2.setVisibility(View.GONE);
                                    rl_lilanzhenti3.setVisibility(View.GONE);
                                    tv_look_more.setVisibility(View.GONE);
                                }

                                // 按年份的列表
                                ListView lv_linianzhenti = catenavigation_view.findViewById(R.id.lv_linianzhenti_listview);
                                // 历年真题的数据
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> contnetyears = contentBeans.get(i2).getContnetyears();
                                // Year progress is looked up by use_year. A non-empty stored index
                                // must be numeric because it goes through Integer.valueOf.
                                if (contnetyears != null) {
                                    if (contnetyears.size() > 0) {
                                        for (int j = 0; j < contnetyears.size(); j++) {
                                            String cnnviews = UniDataBaseDao.getInstance(getContext()).findLnztYearIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contnetyears.get(j).getUse_year());
                                            if (!Utils.isEmpty(cnnviews)) {
                                                contnetyears.get(j).setAnswerdIndex(Integer.valueOf(cnnviews));
                                            }
                                            int cnnview = UniDataBaseDao.getInstance(getContext()).findLnztYearNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contnetyears.get(j).getUse_year());
                                            contnetyears.get(j).setAnswerdCount(cnnview);
                                        }
                                    }
                                }

                                // The list is stored in the map and the adapter is built from the
                                // map entry, so the year click handler and the adapter work on the
                                // same list object.
                                lnztcontentBeanYearsList.put(i, contnetyears);
                                Adapter_TiKu_Home_Fenlei_Linianzhenti linianzhenti = new Adapter_TiKu_Home_Fenlei_Linianzhenti(mContext, lnztcontentBeanYearsList.get(i), info.getShow());
                                lv_linianzhenti.setAdapter(linianzhenti);
                                lnztAdapterList.put(i, linianzhenti);
                                lv_linianzhenti.setOnItemClickListener((parent, view, position, id) -> {
                                    if (Utils.isEmpty("" + UserData.getUserToken(getContext()))) {
                                        Intent intent = new Intent(getContext(), Activity_Login.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    // 判断是否是接着答题
                                    if (lnztcontentBeanYearsList.get(finalI).get(position).getAnswerdIndex() != 0) {
                                        Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztcontentBeanYearsList.get(finalI).get(position).getAnswerdIndex() + "题，是否继续?", "1");
                                        dialog_tiKu.setButtonText("重新答题", "继续答题");
                                        dialog_tiKu.dialog();
                                        dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                            @Override
                                            public void ok() {
                                                // 跳转到答题
                                                homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(mContext, param_tiKu, entityUniApp, lnztcontentBeanYearsList.get(finalI).get(position));
                                            }

                                            @Override
                                            public void cancel() {
                                                UniDataBaseDao.getInstance(getContext()).deleteLnztYearNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztcontentBeanYearsList.get(finalI).get(position).getUse_year());
                                                // 上次答题还原
                                                lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdCount(0);
                                                lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdIndex(0);
                                                // 跳转到答题
                                                homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(mContext, param_tiKu, entityUniApp, lnztcontentBeanYearsList.get(finalI).get(position));
                                            }
                                        });
                                    } else {
                                        // 未做，直接做
                                        lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdCount(0);
                                        lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdIndex(0);
                                        homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(mContext, param_tiKu, entityUniApp, lnztcontentBeanYearsList.get(finalI).get(position));
                                    }
                                    BaseApplication.getInstance().uniflag = "tk_lnzt";

                                });
                                linearLayouts.add(ly_linianzhenti);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_testpaper")) {
                                ListView lv_jipinshijuan = catenavigation_view.findViewById(R.id.lv_jipinshijuan_listview);
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> testpapers = contentBeans.get(i2).getContent();
                                lv_jipinshijuan.setAdapter(new Adapter_TestPaper_TiKu_Home_Fenlei(mContext, testpapers, "1"));
                                // This is a copy of i2 so the lambda can read this entry's
                                // jump_type after the loop has moved on.
                                int finalIndex1 = i2;
                                lv_jipinshijuan.setOnItemClickListener((parent, view, position, id) -> {

                                    if (Utils.isEmpty("" + UserData.getUserToken(getContext()))) {
                                        Intent intent = new Intent(getContext(), Activity_Login.class);
                                        startActivity(intent);
                                        return;
                                    }

                                    // 参数
                                    Entity_Param_TiKu param_tiKu2 = new Entity_Param_TiKu();
                                    param_tiKu2.setId(bean.getId());
                                    param_tiKu2.setMark(bean.getMark());
                                    param_tiKu2.setSubid(bean.getSubject_id());
                                    param_tiKu2.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                    param_tiKu2.setJump_type(contentBeans.get(finalIndex1).getJump_type());
                                    // 如果有配置这各跳转，以配置为标准跳转
                                    if (homeUniJump.jump_uni_tiku_fenlei_shijuan(mContext, param_tiKu2, testpapers.get(position))) {
                                        return;
                                    }


                                    // A yati_id of "0" opens the native paper detail using the
                                    // paper's own id. Any other yati_id goes to the paper set
                                    // list, but only when is_lock is "1". Every other is_lock
                                    // value shows the not-open toast instead.
                                    if (testpapers.get(position).getYati_id().equals("0")) {
                                        param_tiKu2.setTestID(testpapers.get(position).getId());
                                        // 原生
                                        Intent intent = new Intent(mContext, Activity_TestPaperInfo.class);
                                        intent.putExtra("test_id", testpapers.get(position).getId());
                                        startActivity(intent);
                                    } else {
                                        if (!Utils.isEmpty("" + testpapers.get(position).getIs_lock())) {
                                            if (testpapers.get(position).getIs_lock().equals("1")) {
                                                Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                                                intent.putExtra("titlename", testpapers.get(position).getName());
                                                intent.putExtra("id", testpapers.get(position).getYati_id());
                                                startActivity(intent);
                                            } else {
                                                // 被锁了
                                                Utils.showtoast(mContext, "该试卷暂未开放");
                                            }
                                        }
                                    }
                                });

                                linearLayouts.add(ly_jipinshijuan);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_jnxl")) {
                                ListView lv_jinengxunlian = catenavigation_view.findViewById(R.id.lv_jinengxunlian_listview);
                                // 获取到的技能的参数
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> beanXXES = contentBeans.get(i2).getContent();
                                lv_jinengxunlian.setAdapter(new Adapter_TiKu_Home_Fenlei_JiNengLianXi(mContext, beanXXES));
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                int finalIndex2 = i2;
                                lv_jinengxunlian.setOnItemClickListener((parent, view, position, id) -> {
                                    if (Utils.isEmpty(UserData.getUserToken(getContext()))) {
                                        Intent intent = new Intent(getContext(), Activity_Login.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    // 参数
                                    Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                    param_tiKu.setId(bean.getId());
                                    param_tiKu.setMark(bean.getMark());
                                    param_tiKu.setSubid(bean.getSubject_id());
                                    param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                    param_tiKu.setJump_type(contentBeans.get(finalIndex2).getJump_type());

                                    // 如果有配置这各跳转，以配置为标准跳转
                                    if (homeUniJump.jump_uni_tiku_fenlei_shijuan(mContext, param_tiKu, beanXXES.get(position))) {
                                        return;
                                    }


                                });
                                linearLayouts.add(ly_jinengxunlian);
                            } else if (contentBeans.get(i2).getJump_type().equals("modelTest")) {
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                // 参数
                                param_tiKu.setId(bean.getId());
                                param_tiKu.setMark(bean.getMark());
                                param_tiKu.setSubid(bean.getSubject_id());
                                param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                param_tiKu.setJump_type(contentBeans.get(i2).getJump_type());

                                // There is one paper list per group, in the same order as
                                // PaperList. Group g in the adapter therefore pairs
                                // PaperList.get(g) with PaperListAll.get(g).
                                List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean>> PaperListAll = new ArrayList<>();
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> PaperList = contentBeans.get(i2).getContent();
                                NestedExpandaleListView nes_zhentishijuan_listview = catenavigation_view.findViewById(R.id.lv_monishijuan_listview);
                                //每一项内容
                                for (int a = 0; a < PaperList.size(); a++) {
                                    PaperListAll.add(PaperList.get(a).getPaper());
                                }
                                //二级列表的适配器
                                Adapter_TiKu_FenLei_SecondListView_Shijuan secondListViewAdapter = new Adapter_TiKu_FenLei_SecondListView_Shijuan(mContext, PaperList, PaperListAll, "modelTest");
                                secondListViewAdapter.setEntity_param_tiKu(param_tiKu);
                                secondListViewAdapter.setEntity_uniApp(entityUniApp);
                                nes_zhentishijuan_listview.setAdapter(secondListViewAdapter);
                                linearLayouts.add(ly_monishijuan);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_lnztsj")) {
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                // 参数
                                param_tiKu.setId(bean.getId());
                                param_tiKu.setMark(bean.getMark());
                                param_tiKu.setSubid(bean.getSubject_id());
                                param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                param_tiKu.setJump_type(contentBeans.get(i2).getJump_type());

                                List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean>> PaperListAll = new ArrayList<>();
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> PaperList = contentBeans.get(i2).getContent();
                                NestedExpandaleListView nes_zhentishijuan_listview = catenavigation_view.findViewById(R.id.lv_zhentishijuan_listview);
                                //每一项内容
                                for (int a = 0; a < PaperList.size(); a++) {
                                    PaperListAll.add(PaperList.get(a).getPaper());
                                }
                                //二级列表的适配器
                                Adapter_TiKu_FenLei_SecondListView_Shijuan secondListViewAdapter = new Adapter_TiKu_FenLei_SecondListView_Shijuan(mContext, PaperList, PaperListAll, "tk_lnztsj");
                                secondListViewAdapter.setEntity_param_tiKu(param_tiKu);
                                secondListViewAdapter.setEntity_uniApp(entityUniApp);
                                nes_zhentishijuan_listview.setAdapter(secondListViewAdapter);
                                linearLayouts.add(ly_zhentishijuan);
                            }
                        }

                        // In the initial state only the first registered panel is visible, and tab
                        // 0 is marked selected to match linearLayouts.get(0).
                        if (linearLayouts.size() > 0) {
                            for (int j = 0; j < linearLayouts.size(); j++) {
                                if (j == 0) {
                                    linearLayouts.get(j).setVisibility(View.VISIBLE);
                                } else {
                                    linearLayouts.get(j).setVisibility(View.GONE);
                                }
                            }
                            // The tab adapter is new for this module, so only item 0 needs
                            // refreshing to show the selection.
                            fenLeiType.click_chose(0);
                            fenLeiType.notifyItemChanged(0);
                        }

                        ly_root.addView(catenavigation_view);
                        Log.i(TAG, "catenavigation:end" + i);
                    } else if (data.get(i).getMark().equals("planting")) {
                        View view = initPlating(bean);
                        ly_root.addView(view);
                    }

                    if (data.get(i).getMark().equals("stationnav") || data.get(i).getMark().equals("hengnav") || data.get(i).getMark().equals("vipcard")) {

                        if (data.get(i).getMark().equals("stationnav")) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage, null);
                            Banner banner = view.findViewById(R.id.banner_card);

                            RelativeLayout ly_gongnengmokuai = view.findViewById(R.id.ly_gonenngmokuai);

                            LinearLayout monikaoshi = view.findViewById(R.id.ly_monikaoshi);
                            LinearLayout ly_picturegroup = view.findViewById(R.id.ly_picturegroup);
                            ly_picturegroup.removeAllViews();
                            RecyclerView rc_home_daohang = view.findViewById(R.id.rc_home_daohang1);
                            LinearLayout ly_yuandian = view.findViewById(R.id.ly_yuandian);

                            LinearLayout ly_bg = view.findViewById(R.id.ly_bg);

                            LinearLayout ly_daohang = view.findViewById(R.id.ly_daohang_1);

                            banner.setVisibility(View.GONE);
                            ly_gongnengmokuai.setVisibility(View.VISIBLE);
                            monikaoshi.setVisibility(View.GONE);
                            ly_picturegroup.setVisibility(View.GONE);
                            Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                            List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBeanx = data.get(i).getContent().getContent();
                            // 没有导航数据时不再处理后续模块
                            if (contentBeanx == null || contentBeanx.size() <= 0) {
                                // This exits the whole module loop, not just this module, so every
                                // module after an empty stationnav is skipped. The loading
                                // dismissal after the loop still runs, because break only leaves
                                // the for statement.
                                break;
                            }
                            // 根据列数
                            if (info.getShow().equals("1")) {
                                ly_yuandian.setVisibility(View.GONE);
                                GridLayoutManager gridLayoutManager = null;
                                if (info.getShowtype().equals("1")) {
                                    gridLayoutManager = new GridLayoutManager(mContext, 3);
                                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                } else if (info.getShowtype().equals("2")) {
                                    gridLayoutManager = new GridLayoutManager(mContext, 4);
                                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                } else {
                                    gridLayoutManager = new GridLayoutManager(mContext, 5);
                                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                }

                                rc_home_daohang.setLayoutManager(gridLayoutManager);
                                rc_home_daohang.setHasFixedSize(true);
                                rc_home_daohang.setNestedScrollingEnabled(false);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rc_home_daohang.getLayoutParams();
                                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                            } else {
                                int cloumn = 4;
                                int rowCount = 4;
                                ly_yuandian.setVisibility(View.VISIBLE);
                                if (info.getShowtype().equals("1")) {
                                    cloumn = 3;
                                } else if (info.getShowtype().equals("2")) {
                                    cloumn = 4;
                                } else {
                                    cloumn = 5;
                                }
                                // Height is fixed per row count: 85dp for one row, 165dp for two
                                // and 245dp for three, i.e. 80dp per extra row. Any showtypenum
                                // other than "1" or "2" means three rows.
                                int daohangHeight = Utils.dp2px(mContext, 80);
                                if (info.getShowtypenum().equals("1")) {
                                    rowCount = 1;
                                    daohangHeight = Utils.dp2px(mContext, 85);
                                } else if (info.getShowtypenum().equals("2")) {
                                    rowCount = 2;
                                    daohangHeight = Utils.dp2px(mContext, 165);
                                } else {
                                    rowCount = 3;
                                    daohangHeight = Utils.dp2px(mContext, 245);
                                }
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rc_home_daohang.getLayoutParams();
                                layoutParams.height = daohangHeight;
                                // 横向滚动
                                PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(rowCount, cloumn, PagerGridLayoutManager.HORIZONTAL);
                                rc_home_daohang.setLayoutManager(layoutManager);
                                layoutManager.setAllowContinuousScroll(false);
                                int finalI = i;
                                // The dots are redrawn only when the selected page actually
                                // changes and there is more than one page. The new index is
                                // written to daohang first, so the dot loop marks the page just
                                // selected.
                                layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                                    @Override
                                    public void onPageSizeChanged(int pageSize) {
                                        Log.e("TAG1", "总页数 = " + pageSize);
                                    }

                                    @Override
                                    public void onPageSelect(int pageIndex) {
                                        Log.e("TAG1", "选中页码 = " + pageIndex);
                                        if (daohang != null && daohang.get(finalI) != null) {
                                            // 当前页不相同的情况
                                            if (daohang.get(finalI).get("daohangpageIndex") != pageIndex) {
                                                daohang.get(finalI).put("daohangpageIndex", pageIndex);
                                                if (daohang.get(finalI).get("daohangpage") > 1) {
                                                    ly_yuandian.removeAllViews();
                                                    for (int m = 0; m < daohang.get(finalI).get("daohangpage"); m++) {
                                                        if (m == pageIndex) {
                                                            ly_yuandian.addView(addDotToLinearlayout(true));
                                                        } else {
                                                            ly_yuandian.addView(addDotToLinearlayout(false));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
                                pageSnapHelper.attachToRecyclerView(rc_home_daohang);

                                // 圆点数量
                                int count = contentBeanx.size();
                                // This is ceiling division for the dot count. With 11 items, 4
                                // columns and 2 rows, pageSize is 8, and 11 / 8 = 1 with remainder
                                // 3, so there are 2 pages and 2 dots. No dots are drawn for a
                                // single page.
                                int pageSize = cloumn * rowCount;
                                int pages = count / pageSize;
                                if (count % pageSize > 0) {
                                    pages = pages + 1;
                                }
                                ly_yuandian.removeAllViews();
                                if (pages > 1) {
                                    for (int j = 0; j < pages; j++) {
                                        if (j == 0) {
                                            ly_yuandian.addView(addDotToLinearlayout(true));
                                        } else {
                                            ly_yuandian.addView(addDotToLinearlayout(false));
                                        }
                                    }
                                }
                                // daohang is not cleared at the start of this method. On a
                                // rebuild, the selected page index stored for the same module
                                // index is kept and only the page count is refreshed.
                                if (daohang.get(i) == null) {
                                    TreeMap<String, Integer> treeMap = new TreeMap<>();
                                    treeMap.put("daohangpage", pages);
                                    treeMap.put("daohangpageIndex", 0);
                                    daohang.put(i, treeMap);
                                } else {
                                    daohang.get(i).put("daohangpage", pages);
                                }

                                // pages is at least 1 here because an empty list already left the
                                // loop above. The dots row is therefore hidden exactly when
                                // everything fits on one page.
                                if (daohang.get(i).get("daohangpage") == 1) {
                                    ly_yuandian.setVisibility(View.GONE);
                                } else {
                                    ly_yuandian.setVisibility(View.VISIBLE);
                                }
                            }
                            // Only the title, image and jump fields are copied for the nav
                            // adapter.
                            List<Entity_Home_DaoHang> list = new ArrayList<>();
                            list.clear();
                            for (int j = 0; j < contentBeanx.size(); j++) {
                                Entity_Home_DaoHang home_daoHang = new Entity_Home_DaoHang();
                                home_daoHang.setTitle(contentBeanx.get(j).getTitle());
                                home_daoHang.setImg(contentBeanx.get(j).getImg());
                                home_daoHang.setJump_type(contentBeanx.get(j).getJump_type());
                                home_daoHang.setUni_jump(contentBeanx.get(j).getUni_jump());
                                home_daoHang.setUni_appid(contentBeanx.get(j).getUni_appid());
                                home_daoHang.setUni_path(contentBeanx.get(j).getUni_path());
                                home_daoHang.setUni_childpath(contentBeanx.get(j).getUni_childpath());
                                list.add(home_daoHang);
                            }
                            // The text color comes from info.getColor(). A is a fractional string,
                            // multiplied by 100 and cast to int before RGBToHex, so "0.5" becomes
                            // 50. R, G and B must be integer strings. Otherwise parseInt throws
                            // NumberFormatException, which the JSONException catch does not
                            // handle.
                            int color1 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getColor().getR().replace("", "").trim()), Integer.parseInt(info.getColor().getG().replace("", "").trim()), Integer.parseInt(info.getColor().getB().replace("", "").trim())));
                            Adapter_TiKu_Home_StationNav adapter_tiKu_home_stationNav = new Adapter_TiKu_Home_StationNav(mContext, list, info.getImgsize(), info.getFontsixze(), info.getIconshow(), info.getIsradius(), info.getBorderRadius(), color1);
                            rc_home_daohang.setAdapter(adapter_tiKu_home_stationNav);
                            Entity_HomePage_New.DataBean finalBean = bean;
                            adapter_tiKu_home_stationNav.setonitemclick((itemview, position1) ->
                            {
                                jump(finalBean, position1, "content");
                            });

                            //内间距的设置
                            LinearLayout.LayoutParams layoutParam6 = (LinearLayout.LayoutParams) ly_daohang.getLayoutParams();
                            // Horizontal margins are fixed at 15dp. Top and bottom come from
                            // paddingTop and paddingBottom, which must be integer strings in dp.
                            layoutParam6.setMargins(
                                    Utils.dip2Px(mContext, 15 ), Utils.dip2Px(mContext, Integer.parseInt(info.getPaddingTop())),
                                    Utils.dip2Px(mContext, 15), Utils.dip2Px(mContext, Integer.parseInt(info.getPaddingBottom())));

                            String type3 = info.getType();
                            // The whole module is measured before it is added to ly_root, and the
                            // background layer is sized to that height so the color or image
                            // covers the full module. The params are changed in place and take
                            // effect when the view is added and laid out below.
                            int height = Utils.measureView(view)[1];
                            RelativeLayout.LayoutParams layoutParam7 = (RelativeLayout.LayoutParams) ly_bg.getLayoutParams();
                            layoutParam7.height = height;


                            // type "1" paints a solid color when an alpha value is present. Any
                            // other type loads info.getBgimg() from the picture host into ly_bg.
                            if (type3.equals("1")) {
                                if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                                    int color2 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getBackgroundColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getG().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getB().replace("", "").trim())));
                                    ly_bg.setBackgroundColor(color2);
                                }
                                // Color.alpha(0) is 0, so the grid gets a fully transparent
                                // background and whatever ly_bg shows comes through.
                                rc_home_daohang.setBackgroundColor(Color.alpha((0)));
                            } else {
                                rc_home_daohang.setBackgroundColor(Color.alpha((0)));
                                if (!Utils.isEmpty(info.getBgimg())) {
                                    // The image arrives asynchronously, usually after the view is
                                    // already in ly_root. onResourceReady is only called on a
                                    // successful load, so on failure the background stays as it
                                    // was.
                                    Glide.with(mContext).load(UrlTools.BASE_URL_PIC + info.getBgimg()).into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            ly_bg.setBackground(resource);
                                        }
                                    });
                                }
                            }
                            ly_root.addView(view);


                        } else if (data.get(i).getMark().equals("hengnav") || data.get(i).getMark().equals("vipcard")) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage, null);
                            Banner banner = view.findViewById(R.id.banner_card);

                            RelativeLayout ly_gongnengmokuai = view.findViewById(R.id.ly_gonenngmokuai);

                            LinearLayout monikaoshi = view.findViewById(R.id.ly_monikaoshi);
                            LinearLayout ly_picturegroup = view.findViewById(R.id.ly_picturegroup);
                            LinearLayout ly_monikaoshi_bg = view.findViewById(R.id.ly_monikaoshi_bg);
                            ly_picturegroup.removeAllViews();

                            TextView tv_title = view.findViewById(R.id.tv_title);
                            TextView tv_miaoshu = view.findViewById(R.id.tv_miaoshu);
                            ImageView imageView = view.findViewById(R.id.img);
                            Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                            tv_title.setText(info.getTitle());
                            tv_miaoshu.setText(info.getDesc());
                            // descsize "1", "2" and "3" give 12, 14 and 16sp. Any other value
                            // keeps the size from the layout.
                            if (info.getDescsize().equals("1")) {
                                tv_miaoshu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            } else if (info.getDescsize().equals("2")) {
                                tv_miaoshu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            } else if (info.getDescsize().equals("3")) {
                                tv_miaoshu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            }

                            // This uses the same color scaling as elsewhere: alpha "0.5" becomes
                            // 50 before RGBToHex.
                            int color3 = (int) (Double.parseDouble(info.getConcentcolor().getA().replace("", "").trim()) * 100);
                            int i3 = Integer.parseInt(info.getConcentcolor().getR().replace("", "").trim());
                            int color4 = Integer.parseInt(info.getConcentcolor().getG().replace("", "").trim());
                            int color5 = Integer.parseInt(info.getConcentcolor().getB().replace("", "").trim());
                            int parseColor2 = Color.parseColor(Utils.RGBToHex(color3, i3, color4, color5));
                            tv_miaoshu.setTextColor(parseColor2);
                            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + info.getImg(), imageView, BaseApplication.OPTIONS_NORMAL);

                            banner.setVisibility(View.GONE);
                            ly_gongnengmokuai.setVisibility(View.GONE);
                            monikaoshi.setVisibility(View.VISIBLE);
                            ly_picturegroup.setVisibility(View.GONE);
                            String type3 = info.getType();
                            // type "1" paints a color and "2" loads a background image. Any other
                            // type leaves the layout's background.
                            if (type3.equals("1")) {
                                if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                                    int color1 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getBackgroundColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getG().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getB().replace("", "").trim())));
                                    ly_monikaoshi_bg.setBackgroundColor(color1);
                                }
                            } else if (type3.equals("2")) {
                                //Glide加载图
                                if (!Utils.isEmpty(info.getBgimg()) && mContext != null) {
                                    Glide.with(mContext).load(UrlTools.BASE_URL_PIC + info.getBgimg()).into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            ly_monikaoshi_bg.setBackground(resource);
                                        }
                                    });

                                }
                            }


                            Entity_HomePage_New.DataBean finalBean4 = bean;
                            monikaoshi.setOnClickListener(v ->
                            {
                                // 参数
                                Entity_Param_TiKu param_tiKu5 = new Entity_Param_TiKu();
                                param_tiKu5.setId("" + finalBean4.getId());
                                param_tiKu5.setMark(finalBean4.getMark());
                                param_tiKu5.setSubid("" + finalBean4.getSubject_id());
                                param_tiKu5.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                // 如果有配置这各跳转，以配置为标准跳转
                                if (homeUniJump.jump_uni_tiku_hengnav(mContext, param_tiKu5, finalBean4.getContent().getInfo())) {
                                    return;
                                }

                                if (info.getJump_type().equals("1")) {
                                    Intent intent = new Intent(mContext, Activity_HengXiangMoKuai_PaperList.class);
                                    intent.putExtra("titlename", info.getTitle());
                                    intent.putExtra("id", finalBean4.getId() + "");
                                    startActivity(intent);
                                } else if (info.getJump_type().equals("2")) {
                                    Intent intent = new Intent(mContext, Activity_ZhangJieLianXi.class);
                                    intent.putExtra("type_flag", "MKLX");
                                    intent.putExtra("titlename", info.getTitle());
                                    intent.putExtra("id", info.getChapter());
                                    startActivity(intent);
                                } else if (info.getJump_type().equals("3")) {
                                    Intent intent = new Intent(mContext, Activity_TiKu_DaTiKa.class);
                                    intent.putExtra("titlename", info.getTitle());
                                    intent.putExtra("id", finalBean4.getId() + "");
                                    startActivity(intent);
                                }

                            });
                            ly_root.addView(view);
                        }
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("picturegroup")) {
                        View view = initPictureGroup(bean);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("paper")) {
                        View view = initPaper(bean);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("toproof")) {
                        View view = initTop(bean, userVip);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("blankbox")) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_black, null);
                        Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                        LinearLayout ly_blank = view.findViewById(R.id.ly_blank);
                        TextView tv_black = view.findViewById(R.id.tv_black);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_black.getLayoutParams();
                        // The height is a dp value given as an integer string.
                        layoutParams.height = Utils.dip2Px(mContext, Integer.parseInt(info.getHeight()));
                        tv_black.setLayoutParams(layoutParams);
                        if (info.getType().equals("1")) {
                            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                                int color1 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getBackgroundColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getG().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getB().replace("", "").trim())));
                                tv_black.setBackgroundColor(color1);
                            }
                        } else {
                            //Glide加载图
                            if (!Utils.isEmpty(info.getBgimg()) && mContext != null) {
                                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + info.getBgimg()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        tv_black.setBackground(resource);
                                    }
                                });

                            }
                        }
                        ly_root.addView(view);
                    }

                    if (entity_homePage.getData().get(i).getMark().equals("notice")) {
                        View view = initNotice(bean, userVip, days);
                        // initNotice can produce an empty result, and only a non-empty view is
                        // added.
                        if (!new EmptyUtil<View>().isEmpty(view)) {
                            ly_root.addView(view);
                        }
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("subtitle")) {
                        View view = initSubTitle(bean);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("cardlist")) {
                        View view = initCardList(bean);
                        ly_root.addView(view);
                    }
                }
                // With no catenavigation module there is no tab layout listener, so the loading
                // dialogs and the overlay are dismissed here instead.
                if (!catenavigationIsShow) {
                    if (!Utils.isEmpty(getActivity() + "")) {
                        Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                    }
                    if (!Utils.isEmpty(getActivity() + "")) {
                        Dialog_Factory.dialogDismiss(getActivity(), dialog);
                    }
                    tv_loading.setVisibility(View.GONE);
                    tv_nerror.setVisibility(View.GONE);
                    rl_info.setVisibility(View.GONE);
                }
            } else {
                // Any errcode other than "0" shows the server's msg and closes the dialogs. It
                // leaves ly_root and the loading overlay views as they were.
                Utils.showtoast(getActivity(), object.getString("msg"));
                if (!Utils.isEmpty(getActivity() + "")) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                }
                if (!Utils.isEmpty(getActivity() + "")) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!Utils.isEmpty(getActivity() + "")) {
                Dialog_Factory.dialogDismiss(getActivity(), dialog2);
            }
            if (!Utils.isEmpty(getActivity() + "")) {
                Dialog_Factory.dialogDismiss(getActivity(), dialog);
            }

        }
    }

}
