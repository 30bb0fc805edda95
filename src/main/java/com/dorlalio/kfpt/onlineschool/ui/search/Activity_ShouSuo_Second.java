/*
 * Runs a keyword search over courses, with three dropdown filters above a paged result list that
 * supports pull-to-refresh and load-more. initData sends the search and two category requests, and
 * builds the sort list locally. MyHttpUtils is given MyHandler, which closes the loading dialog,
 * ends refresh and load-more, and routes each reply by message code to get_type, get_list or
 * set_typs02. The filter state lives in class_id, sub_id, coursetype and lass_id, and list_http
 * sends all of them with the keyword and page. A first-level pick is only staged in class_id_temp
 * and is committed when a second-level row is picked; the "xiaoqi" intent type pins the major
 * filter to class 38.
 */
package com.dorlalio.kfpt.onlineschool.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ShouYe_ShouSuo;
import com.dorlalio.kfpt.adapter.Adapter_SouSuoFenLei;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_FenLei02;
import com.dorlalio.kfpt.entity.Entity_SouSuoFenLei;
import com.dorlalio.kfpt.entity.Entity_SouSuoType;
import com.dorlalio.kfpt.entity.Entity_SouSuo_List;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnEditorActionListener so that the keyboard's search action can start a new search
 * through onEditorAction.
 */
public class Activity_ShouSuo_Second extends BaseActivity implements TextView.OnEditorActionListener {

    private ImageView imgBack;
    private TextView titleName;
    private ListView listview;
    private Gson gson = new Gson();
    /**
     * Backing list of the result adapter; get_list clears it for page 1 and appends every later
     * page, and the item click handler reads rows from it by position.
     */
    private List<Entity_SouSuo_List.DataBean> list = new ArrayList<>();
    /**
     * Holds only the most recently parsed page; its size decides whether load-more stays enabled.
     */
    private List<Entity_SouSuo_List.DataBean> list_temp = new ArrayList<>();
    private SmartRefreshLayout sm_ly;
    private TextView tv_sousuo;
    private TextView tv_nodata;
    private EditText ed_content;
    private Adapter_ShouYe_ShouSuo adapter_shouYe_shouSuo;

    /**
     * Parsed category tree from the last successful get_type reply; it stays null until then. The
     * first-level handlers map first-list row i to data index i-1, because row 0 is the local "全部"
     * entry.
     */
    private Entity_SouSuoType entity_souSuoType;

    /**
     * Each filter has a header row (ly_), a label (tv_type), an arrow (ig_jiantou_) and a dropdown
     * panel (rl_); opening one panel colours its label and arrow with lan, the others with hei,
     * and turns pull-to-refresh off until the panel closes.
     */
    private LinearLayout ly_type01;
    private LinearLayout ly_type02;
    private LinearLayout ly_type03;

    private TextView tv_type01;
    private TextView tv_type02;
    private TextView tv_type03;

    private ImageView ig_jiantou_type01;
    private ImageView ig_jiantou_type02;
    private ImageView ig_jiantou_type03;

    private LinearLayout rl_type01;
    private LinearLayout rl_type02;
    private LinearLayout rl_type03;

    private ListView listview_type01_first; //一级专业
    private ListView listview_type01_second;//二级专业

    private Adapter_SouSuoFenLei adapter_souSuoFenLei01_first;
    private Adapter_SouSuoFenLei adapter_souSuoFenLei01_second;

    private ListView listview_type02; //类型
    private ListView listview_type03; //排序

    /**
     * These views close their panel without changing the filter and turn pull-to-refresh back on.
     */
    private TextView tv_other_type01;
    private TextView tv_other_type02;
    private TextView tv_other_type03;

    private Adapter_SouSuoFenLei adapter_souSuoFenLei02;

    private Adapter_SouSuoFenLei adapter_souSuoFenLei03;

    private MyHandler mMyHandler;

    /**
     * Index in tyep1list_first of the row last clicked or restored; picking the second-level "all"
     * row labels the first tab with the name at this index.
     */
    private int firsttype_clickpos = 0;

    /**
     * Text colour for the header of the open panel; hei is used for the other headers and for all
     * of them once a panel closes.
     */
    private int lan = 0xFF0287FF;

    private int hei = 0xFF333333;

    /**
     * Each of these lists backs one Adapter_SouSuoFenLei and begins with an "all" row, so the
     * click handlers treat position 0 as "no filter".
     */
    private List<Entity_SouSuoFenLei> tyep1list_first = new ArrayList<>(); //一级专业
    private List<Entity_SouSuoFenLei> tyep1list_second = new ArrayList<>();//二级专业
    private List<Entity_SouSuoFenLei> tyep2list = new ArrayList<>();        //类型
    private List<Entity_SouSuoFenLei> tyep3list = new ArrayList<>();        //排序


    private Intent intent;

    /**
     * Both are ids passed to set_chose_id to mark a row. "500" equals the id that get_type gives
     * the first-level "全部" row, and "600" equals the id of the initial all-majors row, so the
     * "all" rows are the ones marked at start.
     */
    private String firtype_choseid01 = "500";   //一级类别选中标记
    private String firtype_choseid02 = "600";   //二级类别选中标记

    /**
     * class_id and sub_id are the committed major filters sent by list_http, with empty meaning
     * all. class_id_temp is staged by first-level clicks and copied into class_id only when a
     * second-level row is picked. lass_id holds the sort id taken from tyep3list.
     */
    private String class_id = "";
    private String class_id_temp = "";
    private String sub_id = "";
    private String lass_id = "";

    /**
     * Next page to request: every new search sets it to 1 first, and get_list adds 1 after each
     * successful reply, so load-more asks for the following page.
     */
    private int page = 1;

    private String jsonstr = "";

    /**
     * Type id picked from tyep2list; the "全部类型" row gives an empty id.
     */
    private String coursetype = "";

    private MyHttpUtils httpUtils = null;
    /**
     * Read from the intent's "type" extra; the value "xiaoqi" pins the major filter to class 38
     * throughout the screen.
     */
    public String type = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zhyesousuo, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        listview = (ListView) findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        ed_content = (EditText) findViewById(R.id.ed_content);

        ly_type01 = (LinearLayout) findViewById(R.id.ly_type01);
        ly_type02 = (LinearLayout) findViewById(R.id.ly_type02);
        ly_type03 = (LinearLayout) findViewById(R.id.ly_type03);

        tv_type01 = (TextView) findViewById(R.id.tv_type01);
        tv_type02 = (TextView) findViewById(R.id.tv_type02);
        tv_type03 = (TextView) findViewById(R.id.tv_type03);

        ig_jiantou_type01 = (ImageView) findViewById(R.id.ig_jiantou_type01);
        ig_jiantou_type02 = (ImageView) findViewById(R.id.ig_jiantou_type02);
        ig_jiantou_type03 = (ImageView) findViewById(R.id.ig_jiantou_type03);

        rl_type01 = (LinearLayout) findViewById(R.id.rl_type01);
        rl_type02 = (LinearLayout) findViewById(R.id.rl_type02);
        rl_type03 = (LinearLayout) findViewById(R.id.rl_type03);

        listview_type01_first = (ListView) findViewById(R.id.listview_type01_first);
        listview_type01_second = (ListView) findViewById(R.id.listview_type01_second);
        listview_type02 = (ListView) findViewById(R.id.listview_type02);
        listview_type03 = (ListView) findViewById(R.id.listview_type03);

        tv_other_type01 = (TextView) findViewById(R.id.tv_other_type01);
        tv_other_type02 = (TextView) findViewById(R.id.tv_other_type02);
        tv_other_type03 = (TextView) findViewById(R.id.tv_other_type03);

        // Registers this activity so that the keyboard search action on the keyword field reaches
        // onEditorAction.
        ed_content.setOnEditorActionListener(this);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // The search button resets page to 1 so that get_list replaces the old results. Unlike the
        // keyboard path, it does not check for an empty keyword, and it shows the loading dialog.
        tv_sousuo.setOnClickListener(v -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            list_http();
        });
        // Routes by the row's tag: "3" goes to toSpecial and "4" goes to toCourse, with type "1",
        // "2" and "3" sent as "2", "1" and "5". Any other tag goes to toBigSpecial, and a tag-"4"
        // row with any other type opens nothing. The handler acts only when Utils.isNotFastClick
        // returns true.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (Utils.isNotFastClick()) {
                if (list.get(position).getTag().equals("3")) {
                    new JumpManager().toSpecial(context, list.get(position).getId());
                } else if (list.get(position).getTag().equals("4")) {
                    if (list.get(position).getType().equals("1")) {
                        new JumpManager().toCourse(context, list.get(position).getId(), "2");
                    } else if (list.get(position).getType().equals("2")) {
                        new JumpManager().toCourse(context, list.get(position).getId(), "1");
                    } else if (list.get(position).getType().equals("3")) {
                        new JumpManager().toCourse(context, list.get(position).getId(), "5");
                    }
                } else {
                    new JumpManager().toBigSpecial(context, list.get(position).getId());
                }
            }
        });

        ly_type01.setOnClickListener(v -> {
            tv_type01.setTextColor(lan);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaolan);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            rl_type01.setVisibility(View.VISIBLE);
            rl_type02.setVisibility(View.GONE);
            rl_type03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(false);
            // Reopening the panel rebuilds the second-level list from the committed class_id, so
            // it shows the applied filter and not an uncommitted first-level click, and a pick
            // there goes with class_id again. If class_id matches no first-level id, both lists
            // are left as they are.
            int poss = -1;
            // The scan runs to the end of the list, so poss ends at the last row whose id equals
            // class_id.
            for (int i = 0; i < tyep1list_first.size(); i++) {
                if (class_id.equals(tyep1list_first.get(i).getId())) {
                    adapter_souSuoFenLei01_first.set_chose_id(tyep1list_first.get(i).getId());
                    adapter_souSuoFenLei01_first.notifyDataSetChanged();
                    poss = i;
                }
            }
            if (poss != -1) {
                class_id_temp = class_id;
                firsttype_clickpos = poss;
                tyep1list_second.clear();
                //现在根据下标，替换下标的二级专业
                if (poss == 0) {
                    // The all-majors row gets an empty id on this path, so a committed sub_id of
                    // "" matches it in the loop below, and the row is marked as chosen.
                    tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", ""));
                } else {
                    tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", ""));
                    // In xiaoqi mode the entries of class 38 are found by class id wherever that
                    // class sits in the data, instead of by poss-1.
                    if (!Utils.isEmpty("" + type) && type.equals("xiaoqi")) {
                        for (int j = 0; j < entity_souSuoType.getData().size(); j++) {
                            if (entity_souSuoType.getData().get(j).getClass_id().equals("38")) {
                                for (int k = 0; k < entity_souSuoType.getData().get(j).getSub().size(); k++) {
                                    tyep1list_second.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(j).getSub().get(k).getName(),
                                            entity_souSuoType.getData().get(j).getSub().get(k).getSub_id()));
                                }
                                break;
                            }
                        }
                    } else {
                        // Outside xiaoqi mode get_type adds every data entry in order after the
                        // "全部" row, so first-list row poss corresponds to data index poss-1.
                        for (int i = 0; i < entity_souSuoType.getData().get(poss - 1).getSub().size(); i++) {
                            tyep1list_second.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(poss - 1).getSub().get(i).getName(),
                                    entity_souSuoType.getData().get(poss - 1).getSub().get(i).getSub_id()));
                        }
                    }
                }
                // The second-level list gets a fresh adapter, and only the committed sub_id is
                // marked in it below.
                adapter_souSuoFenLei01_second = new Adapter_SouSuoFenLei(this, tyep1list_second, "0");
                listview_type01_second.setAdapter(adapter_souSuoFenLei01_second);
                for (int i = 0; i < tyep1list_second.size(); i++) {
                    if (sub_id.equals(tyep1list_second.get(i).getId())) {
                        adapter_souSuoFenLei01_second.set_chose_id(tyep1list_second.get(i).getId());
                        adapter_souSuoFenLei01_second.notifyDataSetChanged();
                    }
                }
            }
        });

        // Closing without a second-level pick leaves class_id unchanged. The staged class_id_temp
        // and the first-list mark stay until ly_type01 next finds class_id in the list and
        // restores them.
        tv_other_type01.setOnClickListener(v -> {
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            rl_type01.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
        });

        // A first-level click only stages a choice: it sets class_id_temp (empty for row 0), marks
        // the row and rebuilds the second list, and it sends no request.
        listview_type01_first.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                class_id_temp = "";
            } else {
                class_id_temp = tyep1list_first.get(position).getId();
            }
            firsttype_clickpos = position;
            // Because firtype_choseid01 now holds this id, a later get_type reply from
            // pull-to-refresh marks this row again even if no second-level row was picked.
            firtype_choseid01 = tyep1list_first.get(position).getId();
            adapter_souSuoFenLei01_first.set_chose_id(firtype_choseid01);
            adapter_souSuoFenLei01_first.notifyDataSetChanged();
            if (position == 0) {
                tyep1list_second.clear();
                // The id is built by string concatenation: with the starting "600" and row 0 it is
                // "60001". After a second-level pick of id "12" the prefix changes, and it becomes
                // "1201".
                tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", firtype_choseid02 + position + 1 + ""));
            } else {
                //根据选中的position动态设置适配器的值
                // Same concatenation: with "600" and position 3 this gives "60031", so the
                // all-majors row gets an id tied to the first-level position. A category with no
                // sub-entries keeps only this row. In xiaoqi mode position 1 is class 38, whatever
                // data index 0 holds, so its entries are always looked up.
                tyep1list_second.clear();
                tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", firtype_choseid02 + position + 1 + ""));
                if ((!Utils.isEmpty("" + type) && type.equals("xiaoqi")) || entity_souSuoType.getData().get(position - 1).getSub().size() > 0) {
                    if (!Utils.isEmpty("" + type) && type.equals("xiaoqi")) {
                        for (int j = 0; j < entity_souSuoType.getData().size(); j++) {
                            if (entity_souSuoType.getData().get(j).getClass_id().equals("38")) {
                                for (int k = 0; k < entity_souSuoType.getData().get(j).getSub().size(); k++) {
                                    tyep1list_second.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(j).getSub().get(k).getName(),
                                            entity_souSuoType.getData().get(j).getSub().get(k).getSub_id()));
                                }
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < entity_souSuoType.getData().get(position - 1).getSub().size(); i++) {
                            tyep1list_second.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(position - 1).getSub().get(i).getName(),
                                    entity_souSuoType.getData().get(position - 1).getSub().get(i).getSub_id()));
                        }
                    }
                }
            }
            // set_chose_id is not called on this new adapter, so no second-level row is marked
            // here.
            adapter_souSuoFenLei01_second = new Adapter_SouSuoFenLei(this, tyep1list_second, "0");
            listview_type01_second.setAdapter(adapter_souSuoFenLei01_second);
        });

        // Picking a second-level row commits the staged first-level choice into class_id, then
        // closes the panel and searches again from page 1.
        listview_type01_second.setOnItemClickListener((parent, view, position, id) -> {
            class_id = class_id_temp;
            // Row 0 means every major of the chosen category, so sub_id is cleared and the tab
            // shows the first-level name at firsttype_clickpos.
            if (position == 0) {
                sub_id = "";
                tv_type01.setText(tyep1list_first.get(firsttype_clickpos).getName());
            } else {
                sub_id = tyep1list_second.get(position).getId();
                tv_type01.setText(tyep1list_second.get(position).getName());
            }
            // The stored id also becomes the prefix of the all-majors row id on the next
            // first-level click.
            firtype_choseid02 = tyep1list_second.get(position).getId();
            adapter_souSuoFenLei01_second.set_chose_id(firtype_choseid02);
            adapter_souSuoFenLei01_second.notifyDataSetChanged();
            rl_type01.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            list_http();
        });

        ly_type02.setOnClickListener(v -> {
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(lan);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaolan);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            rl_type01.setVisibility(View.GONE);
            rl_type02.setVisibility(View.VISIBLE);
            rl_type03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(false);
        });

        tv_other_type02.setOnClickListener(v -> {
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            rl_type02.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
        });

        // A type pick sets coursetype, labels the tab, marks the row, closes the panel and reloads
        // from page 1.
        listview_type02.setOnItemClickListener((parent, view, position, id) -> {
            tv_type02.setText(tyep2list.get(position).getName());
            coursetype = tyep2list.get(position).getId();
            if (!Utils.isEmpty("" + adapter_souSuoFenLei02)) {
                adapter_souSuoFenLei02.set_chose_id(tyep2list.get(position).getId());
                adapter_souSuoFenLei02.notifyDataSetChanged();
            }
            rl_type02.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            list_http();
        });

        ly_type03.setOnClickListener(v -> {
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(lan);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaolan);
            rl_type01.setVisibility(View.GONE);
            rl_type02.setVisibility(View.GONE);
            rl_type03.setVisibility(View.VISIBLE);
            sm_ly.setEnableRefresh(false);
        });

        tv_other_type03.setOnClickListener(v -> {
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            rl_type03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
        });

        // A sort pick sets lass_id to "", "new", "free", "hot" or "sort" for the chosen row, then
        // closes the panel and reloads from page 1.
        listview_type03.setOnItemClickListener((parent, view, position, id) -> {
            tyep3list.get(position).setChoiced(true);
            tv_type03.setText(tyep3list.get(position).getName());
            if (!Utils.isEmpty("" + adapter_souSuoFenLei03)) {
                adapter_souSuoFenLei03.set_chose_id(tyep3list.get(position).getId());
                adapter_souSuoFenLei03.notifyDataSetChanged();
            }
            lass_id = tyep3list.get(position).getId();
            rl_type03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            list_http();
        });

        // Load-more does not reset page; get_list has already moved it past the last page
        // received.
        sm_ly.setOnLoadMoreListener(refreshLayout -> list_http());
        // Pull-to-refresh reloads page 1, asks for both category lists again and rebuilds the sort
        // list, which sets the sort label back to its first row.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            list_http();
            type_http();
            http_type02();
            set_typs03();
        });
    }

    @Override
    protected void initData() {
        titleName.setText("搜索");
        adapter_shouYe_shouSuo = new Adapter_ShouYe_ShouSuo(this, list);
        listview.setAdapter(adapter_shouYe_shouSuo);
        intent = getIntent();
        // The search keyword comes from the intent's "content" extra.
        ed_content.setText(intent.getStringExtra("content"));
        type = intent.getStringExtra("type");
        // The handler is created before MyHttpUtils because MyHttpUtils is constructed with it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // One dialog serves all three requests; MyHandler passes it to
        // Dialog_Factory.dialogDismiss on every message it handles.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // Setting class_id to "38" before the first search means the first results are already
        // filtered to that class.
        if (!Utils.isEmpty("" + type) && type.equals("xiaoqi")) {
            class_id = "38";
        }
        list_http();
        type_http();
        http_type02();
        set_typs03();
    }


    /**
     * 获取类别01
     */
    private void type_http() {
        // Any exception thrown while building the parameters, such as a stamp that does not parse,
        // is printed, and then no request is sent.
        try {
            Map<String, String> jsonMap = new HashMap<>();

            // The id "38" is sent on every call, whatever the type extra holds.
            jsonMap.put("id", "38");
            // Integer division by 1000 drops the last three digits of the parsed stamp; for
            // example 12345678 is sent as "12345".
            jsonMap.put("timestamp", Long.parseLong(String.valueOf(Utils.dateToStamp(Utils.getCurrentTime()))) / 1000 + "");

            httpUtils.httpUtils("home/searchCate", jsonMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 类型数据解析
    private void get_type(String json) {
        try {
            // A reply without "errcode" throws JSONException, and a code other than "0" skips the
            // block, so in both cases the lists keep their earlier contents.
            String errcode = new JSONObject(json).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                tyep1list_first.clear();
                // The id "500" equals the starting firtype_choseid01, so before any click this row
                // is the one marked below.
                tyep1list_first.add(new Entity_SouSuoFenLei("全部", "500"));
                entity_souSuoType = new Gson().fromJson(json, new TypeToken<Entity_SouSuoType>() {
                }.getType());
                for (int i = 0; i < entity_souSuoType.getData().size(); i++) {
                    // In xiaoqi mode only class 38 is added, so the first list holds exactly "全部"
                    // and that class if the reply contains it.
                    if (!Utils.isEmpty("" + type) && type.equals("xiaoqi")) {
                        if (entity_souSuoType.getData().get(i).getClass_id().equals("38")) {
                            tyep1list_first.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(i).getClass_name(),
                                    entity_souSuoType.getData().get(i).getClass_id()));
                        }
                    } else {
                        tyep1list_first.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(i).getClass_name(),
                                entity_souSuoType.getData().get(i).getClass_id()));
                    }

                }
                adapter_souSuoFenLei01_first = new Adapter_SouSuoFenLei(this, tyep1list_first, "1");
                listview_type01_first.setAdapter(adapter_souSuoFenLei01_first);
                if (!Utils.isEmpty("" + type) && type.equals("xiaoqi")) {
                    adapter_souSuoFenLei01_first.set_chose_id("38");
                } else {
                    adapter_souSuoFenLei01_first.set_chose_id(firtype_choseid01);
                }
                adapter_souSuoFenLei01_first.notifyDataSetChanged();

                tyep1list_second.clear();
                // Outside xiaoqi mode the second list holds only this row until a first-level row
                // is clicked.
                tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", firtype_choseid02));
                if (!Utils.isEmpty("" + type) && type.equals("xiaoqi")) {
                    for (int j = 0; j < entity_souSuoType.getData().size(); j++) {
                        if (entity_souSuoType.getData().get(j).getClass_id().equals("38")) {
                            for (int i = 0; i < entity_souSuoType.getData().get(j).getSub().size(); i++) {
                                tyep1list_second.add(new Entity_SouSuoFenLei(entity_souSuoType.getData().get(j).getSub().get(i).getName(),
                                        entity_souSuoType.getData().get(j).getSub().get(i).getSub_id()));
                            }
                            break;
                        }
                    }
                    // In xiaoqi mode the first tab label shows the fixed name, since class_id was
                    // already set to "38" in initData.
                    tv_type01.setText("小七直播");
                }
                adapter_souSuoFenLei01_second = new Adapter_SouSuoFenLei(this, tyep1list_second, "0");
                listview_type01_second.setAdapter(adapter_souSuoFenLei01_second);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取类别02
     */
    private void http_type02() {
        try {
            Map<String, String> jsonMap = new HashMap<>();

            jsonMap.put("timestamp", Long.parseLong(String.valueOf(Utils.dateToStamp(Utils.getCurrentTime()))) / 1000 + "");
            httpUtils.httpUtils_3("home/courseType", jsonMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析02
    private void set_typs02(String json) {
        try {
            String errcode = new JSONObject(json).getString("errcode");
            // A reply without "errcode" throws JSONException, and any code other than "0" leaves
            // the type list as it was.
            if (errcode.equals("0") || errcode == "0") {
                Entity_FenLei02 entity_fenLei02 = new Gson().fromJson(json, new TypeToken<Entity_FenLei02>() {
                }.getType());
                tyep2list.clear();
                // An empty id on the first row means "no type filter" once it is copied into
                // coursetype.
                tyep2list.add(new Entity_SouSuoFenLei("全部类型", ""));
                for (int i = 0; i < entity_fenLei02.getData().size(); i++) {
                    tyep2list.add(new Entity_SouSuoFenLei(entity_fenLei02.getData().get(i).getName(), entity_fenLei02.getData().get(i).getType()));
                }
                if (tyep2list.size() > 0) {
                    tv_type02.setText(tyep2list.get(0).getName());
                }
                // A new adapter is built on each reply, and no row is marked until the user picks
                // one.
                adapter_souSuoFenLei02 = new Adapter_SouSuoFenLei(this, tyep2list, "0");
                listview_type02.setAdapter(adapter_souSuoFenLei02);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置03
    private void set_typs03() {
        // The list is built locally with no request: the empty id sorts by default, and the other
        // ids are sent as lass_id.
        tyep3list.clear();
        tyep3list.add(new Entity_SouSuoFenLei("全部", ""));
        tyep3list.add(new Entity_SouSuoFenLei("最新", "new"));
        tyep3list.add(new Entity_SouSuoFenLei("免费", "free"));
        tyep3list.add(new Entity_SouSuoFenLei("最热", "hot"));
        tyep3list.add(new Entity_SouSuoFenLei("综合", "sort"));
        adapter_souSuoFenLei03 = new Adapter_SouSuoFenLei(this, tyep3list, "0");
        tv_type03.setText(tyep3list.get(0).getName());
        listview_type03.setAdapter(adapter_souSuoFenLei03);
    }

    /**
     * 搜索
     */
    private void list_http() {
        try {

            Map<String, String> jsonMap = new HashMap<>();

            // The keyword is sent exactly as typed; only the keyboard path rejects an empty
            // keyword.
            jsonMap.put("keyword", ed_content.getText().toString());
            jsonMap.put("class_id", class_id);
            jsonMap.put("sub_id", sub_id);
            jsonMap.put("lass_id", lass_id);
            jsonMap.put("coursetype", coursetype);
            jsonMap.put("page", page + "");
            jsonMap.put("new", "1");
            // The limit of 20 matches the page-size check in get_list that decides whether
            // load-more stays enabled.
            jsonMap.put("limit", "20");
            jsonMap.put("timestamp", Long.parseLong(String.valueOf(Utils.dateToStamp(Utils.getCurrentTime()))) / 1000 + "");

            httpUtils.httpUtils_2("home/search", jsonMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses one page of results into the shared list; load-more and page depend on what it finds.
     */
    private void get_list(String json) {
        try {
            String errcode = new JSONObject(json).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                list_temp = ((Entity_SouSuo_List) new Gson().fromJson(json, new TypeToken<Entity_SouSuo_List>() {
                }.getType())).getData();
                // Page 1 starts a new result set, so the earlier rows are cleared before the new
                // ones are appended.
                if (page == 1) {
                    list.clear();
                }
                // The empty message appears only when the first page is empty; an empty later page
                // keeps the rows already shown.
                if (page == 1 && list_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // Fewer than 20 rows marks the last page: 7 rows turn load-more off, while 20 rows
                // leave it on, even if the next page turns out empty.
                if (list_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                list.addAll(list_temp);
                adapter_shouYe_shouSuo.notifyDataSetChanged();
                // The page moves forward only after a successful parse, so a failed reply lets the
                // next load-more ask for the same page again.
                page += 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 软件盘搜索实现
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // Returning true consumes every editor action, not only search. An empty keyword shows a
        // toast and sends no request.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (Utils.isEmpty(ed_content.getText().toString())) {
                Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
            } else {
                page = 1;
                list_http();
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the activity through a WeakReference and checks it through Utils.isEmpty on its string
     * form before it updates any view.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ShouSuo_Second> mWeakReference;

        public MyHandler(Activity_ShouSuo_Second mActivity) {
            super();
            mWeakReference = new WeakReference<Activity_ShouSuo_Second>(mActivity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_ShouSuo_Second.this, dialog);
                // Both calls run for every message, so whichever reply arrives ends the refresh
                // and load-more indicators.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {
                    // The raw category JSON is kept in jsonstr before get_type parses it.
                    case 201:
                        jsonstr = msg.obj.toString();
                        get_type(msg.obj.toString()); //解析01
                        break;
                    case 202:
                        get_list(msg.obj.toString());
                        break;
                    case 203:
                        set_typs02(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Asks httpUtils to cancel its requests for this activity before the base class is
        // destroyed.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }
}
