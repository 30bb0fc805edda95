/*
 * Shows a list of courses or columns in one of two modes, chosen by the intent's sort extra. With
 * sort "2" the filter bar is hidden and one unpaged list is fetched. Otherwise a two-level
 * category list, a type list and a fixed sort list fill three drop-down panels, and the list loads
 * twenty rows a page, from one endpoint for video and coursenav and from another for columns. Each
 * request goes through MyHttpUtils, whose replies reach MyHandler as messages; it stops the
 * loading indicators and passes the JSON to the parser chosen by the message code. The parsers
 * rebuild adapters, advance page and switch load-more, while the filter handlers store picked ids
 * in fields that the next request reads.
 */
package com.dorlalio.kfpt.onlineschool.ui.newclass_more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_LooMore;
import com.dorlalio.kfpt.adapter.Adapter_Home_LooMore_HaveType;
import com.dorlalio.kfpt.adapter.Adapter_Home_LooMore_HaveType_Column;
import com.dorlalio.kfpt.adapter.Adapter_SouSuoFenLei;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_FenLei02;
import com.dorlalio.kfpt.entity.Entity_LookMore_HaveType;
import com.dorlalio.kfpt.entity.Entity_LookMore_HaveType_Column;
import com.dorlalio.kfpt.entity.Entity_LookMore_NoType;
import com.dorlalio.kfpt.entity.Entity_LookMore_Type;
import com.dorlalio.kfpt.entity.Entity_SouSuoFenLei;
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
 * 全部
 */

public class Activity_NewClassMore extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName, tv_nodata;
    private SmartRefreshLayout sm_ly;
    private ListView listview, listview_type01_first, listview_type01_second, listview_type02, listview_type03;

    /**
     * Created in initData together with the handler that receives its replies, so no request can
     * be made before initData runs.
     */
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * id falls back to "0" when the intent has none. sort picks the mode. coursetype comes from
     * the intent's "type" extra and picks both the endpoint and how rows are opened. kechengtype
     * is sent as coursetype to the course-list endpoint.
     */
    private String id = "", sort = "", coursetype = "", kechengtype = "";
    private String hande = "";
    /**
     * type holds the chosen type id, "0" for the all row. lass_id holds the trimmed sort key sent
     * with list requests and is empty while none is chosen.
     */
    private String type = "", lass_id = "";
    /**
     * category and subcategory come from the intent and scope the category request and the
     * zongcate fields. category_chose and subcategory_chose are the picks applied to the list, and
     * they are empty for all.
     */
    private String category = "", subcategory = "", category_chose = "", subcategory_chose = "";
    private String kind="";

    /**
     * Index of the first-level row whose second level is shown. When the second-level all row is
     * tapped, tab one takes the name of the first-level row at this index.
     */
    private int firsttype_clickpos = 0;

    /**
     * Next page to request for the paged lists. It is reset to 1 before a fresh load and advanced
     * only after a successful paged reply.
     */
    private int page = 1;
    private Intent intent;

    private Adapter_Home_LooMore adapter_home_looMore;
    private Adapter_Home_LooMore_HaveType adapter_home_looMore_haveType;
    private Adapter_Home_LooMore_HaveType_Column adapter_home_looMore_haveType_column;
    /**
     * The shown lists back the adapters, so they are cleared and appended in place. Each temp list
     * holds the rows of the last reply before they are appended.
     */
    private List<Entity_LookMore_NoType.DataBean> datalist_notype = new ArrayList<>();
    private List<Entity_LookMore_NoType.DataBean> datalist_notype_temp = new ArrayList<>();
    private List<Entity_LookMore_HaveType.DataBean.ListBean> datalist_havetype = new ArrayList<>();
    private List<Entity_LookMore_HaveType.DataBean.ListBean> datalist_havetype_temp = new ArrayList<>();
    private List<Entity_LookMore_HaveType_Column.DataBean.ListsBean> datalist_havetype_column = new ArrayList<>();
    private List<Entity_LookMore_HaveType_Column.DataBean.ListsBean> datalist_havetype_column_temp = new ArrayList<>();

    /**
     * Packed ARGB colour ints: lan marks the tab whose panel is open, and hei marks the others.
     */
    private int lan = -16611329, hei = -13421773;
    private LinearLayout ly_tab, ly_type01, ly_type02, ly_type03, ly_typelist_01, ly_typelist_02, ly_typelist_03;
    private TextView tv_type01, tv_type02, tv_type03, tv_other_type01, tv_other_type02, tv_other_type03;
    private ImageView ig_jiantou_type01, ig_jiantou_type02, ig_jiantou_type03;

    private Entity_LookMore_Type entity_lookMore_type;
    /**
     * First-level id picked in the panel but not yet applied. It becomes category_chose only when
     * a second-level row is tapped. Empty means all.
     */
    private String class_id_temp = "";
    /**
     * Ids the two category adapters highlight. "500" is the id of the first-level all row built in
     * get_type, and "600" is the id of the initial second-level all row, so both all rows start
     * highlighted.
     */
    private String firtype_choseid01 = "500", firtype_choseid02 = "600";
    private Adapter_SouSuoFenLei adapter_souSuoFenLei01_first, adapter_souSuoFenLei01_second, adapter_souSuoFenLei02, adapter_souSuoFenLei03;
    /**
     * Row lists for the four drop-down list views: the two category levels, the types and the sort
     * orders.
     */
    private List<Entity_SouSuoFenLei> tyep1list_first = new ArrayList<>(), tyep1list_second = new ArrayList<>(), tyep2list = new ArrayList<>(), tyep3list = new ArrayList<>();


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zuixinmore, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        ly_tab = (LinearLayout) findViewById(R.id.ly_tab);
        ly_tab = (LinearLayout) findViewById(R.id.ly_tab);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        listview = (ListView) findViewById(R.id.listview);
        //分类选择
        ly_type01 = (LinearLayout) findViewById(R.id.ly_type01);
        ly_type02 = (LinearLayout) findViewById(R.id.ly_type02);
        ly_type03 = (LinearLayout) findViewById(R.id.ly_type03);
        tv_type01 = (TextView) findViewById(R.id.tv_type01);
        tv_type02 = (TextView) findViewById(R.id.tv_type02);
        tv_type03 = (TextView) findViewById(R.id.tv_type03);
        ig_jiantou_type01 = (ImageView) findViewById(R.id.ig_jiantou_type01);
        ig_jiantou_type02 = (ImageView) findViewById(R.id.ig_jiantou_type02);
        ig_jiantou_type03 = (ImageView) findViewById(R.id.ig_jiantou_type03);
        ly_typelist_01 = (LinearLayout) findViewById(R.id.ly_typelist_01);
        ly_typelist_02 = (LinearLayout) findViewById(R.id.ly_typelist_02);
        ly_typelist_03 = (LinearLayout) findViewById(R.id.ly_typelist_03);
        tv_other_type01 = (TextView) findViewById(R.id.tv_other_type01);
        tv_other_type02 = (TextView) findViewById(R.id.tv_other_type02);
        tv_other_type03 = (TextView) findViewById(R.id.tv_other_type03);
        listview_type01_first = (ListView) findViewById(R.id.listview_type01_first);
        listview_type01_second = (ListView) findViewById(R.id.listview_type01_second);
        listview_type02 = (ListView) findViewById(R.id.listview_type02);
        listview_type03 = (ListView) findViewById(R.id.listview_type03);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        //刷新和加载
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting page before the request makes the paged parsers clear the list and replace
            // it instead of appending.
            page = 1;
            http_datalist();
        });
        // Load-more leaves page as the last successful reply advanced it, so it asks for the next
        // page.
        sm_ly.setOnLoadMoreListener(refreshLayout -> http_datalist());
        // Opening a panel highlights its tab and arrow, hides the other panels, and turns off
        // refresh and load-more until the panel is closed or a pick is made.
        ly_type01.setOnClickListener(v -> {//一级
            tv_type01.setTextColor(lan);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaolan);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);

            ly_typelist_01.setVisibility(View.VISIBLE);
            ly_typelist_02.setVisibility(View.GONE);
            ly_typelist_03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(false);
            sm_ly.setEnableLoadMore(false);
            //设置选中效果
            int pos = -1;
            // Finds the applied category's row; with no break, the last match wins. category_chose
            // is empty while all is applied and the all row carries "500", so pos then stays -1
            // and both lists keep what they last showed.
            for (int i = 0; i < tyep1list_first.size(); i++) {
                if (category_chose.equals(tyep1list_first.get(i).getId())) {
                    pos = i;
                    adapter_souSuoFenLei01_first.set_chose_id(tyep1list_first.get(i).getId());
                    adapter_souSuoFenLei01_first.notifyDataSetChanged();
                }
            }

            //二级分类
            if (pos != -1) {
                // The second list below shows the applied category's rows, so a tap on one pairs
                // them with that category and not with a first-level tap left unconfirmed.
                class_id_temp = category_chose;
                firsttype_clickpos = pos;
                tyep1list_second.clear();
                // pos 0 is the first-level all row, which has no data entry, so only the
                // second-level all row is offered.
                if (pos != 0) {
                    tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", ""));
                    // The first-level list has an extra all row at index 0, so row pos maps to
                    // getData().get(pos - 1). For example, row 3 reads entry 2.
                    for (int j = 0; j < entity_lookMore_type.getData().get(pos - 1).getSub().size(); j++) {
                        tyep1list_second.add(new Entity_SouSuoFenLei(entity_lookMore_type.getData().get(pos - 1).getSub().get(j).getName(), entity_lookMore_type.getData().get(pos - 1).getSub().get(j).getSub_id()));
                    }

                } else {
                    tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", ""));
                }
                //------------------------------------------------------------------分类
                adapter_souSuoFenLei01_second = new Adapter_SouSuoFenLei(this, tyep1list_second, "0");
                listview_type01_second.setAdapter(adapter_souSuoFenLei01_second);
                // Highlights the applied second-level row. The all row built here has an empty id,
                // which matches subcategory_chose after all was picked.
                for (int i = 0; i < tyep1list_second.size(); i++) {
                    if (subcategory_chose.equals(tyep1list_second.get(i).getId())) {
                        adapter_souSuoFenLei01_second.set_chose_id(tyep1list_second.get(i).getId());
                        adapter_souSuoFenLei01_second.notifyDataSetChanged();
                    }
                }
            }


        });
        // Tapping outside the list closes the panel without changing any pick and turns refresh
        // and load-more back on.
        tv_other_type01.setOnClickListener(v -> {
            ly_typelist_01.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            sm_ly.setEnableLoadMore(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
        });
        // A first-level tap only stages the pick and rebuilds the second level. Nothing is
        // requested until a second-level row is tapped.
        listview_type01_first.setOnItemClickListener((parent, view, position, id) -> {//----------------一级
            // Row 0 is the all row, so it stages an empty id instead of its "500".
            if (position == 0) {
                class_id_temp = "";
            } else {
                class_id_temp = tyep1list_first.get(position).getId();
            }
            this.firsttype_clickpos = position;//用于二级分类那里
            firtype_choseid01 = tyep1list_first.get(position).getId();
            adapter_souSuoFenLei01_first.set_chose_id(firtype_choseid01);
            adapter_souSuoFenLei01_first.notifyDataSetChanged();

            if (position == 0) {
                tyep1list_second.clear();
                // The all row's id joins the current second-level highlight id, the row index and
                // "1". With firtype_choseid02 still "600", row 0 gives "60001". This id is never
                // sent, because picking the all row sets subcategory_chose to empty.
                tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", firtype_choseid02 + "" + position + "1"));
            } else {
                // This uses the same offset of one: position 2 reads getData().get(1). When that
                // entry has no sub-items, the second list holds only its "all" row.
                tyep1list_second.clear();
                tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", firtype_choseid02 + "" + position + "1"));
                if (entity_lookMore_type.getData().get(position - 1).getSub().size() > 0) {//没有二级的时候不用设置
                    for (int j = 0; j < entity_lookMore_type.getData().get(position - 1).getSub().size(); j++) {
                        tyep1list_second.add(new Entity_SouSuoFenLei(entity_lookMore_type.getData().get(position - 1).getSub().get(j).getName(), entity_lookMore_type.getData().get(position - 1).getSub().get(j).getSub_id()));
                    }
                }
            }

            //------------------------------------------------------------------分类
            adapter_souSuoFenLei01_second = new Adapter_SouSuoFenLei(this, tyep1list_second, "0");
            listview_type01_second.setAdapter(adapter_souSuoFenLei01_second);
        });
        listview_type01_second.setOnItemClickListener((parent, view, position, id) -> {//---------二级
            // Applies the staged first-level id. With the subcategory set below, these two fields
            // are what the next list request filters on.
            category_chose=class_id_temp;
            if (position == 0) {
                // The all row labels tab one with the first-level name at firsttype_clickpos and
                // clears the subcategory. Any other row labels the tab with its own name and sends
                // its id.
                tv_type01.setText(tyep1list_first.get(firsttype_clickpos).getName());
                subcategory_chose = "";
            } else {
                tv_type01.setText(tyep1list_second.get(position).getName());
                subcategory_chose = tyep1list_second.get(position).getId();

            }
            // The tapped row's id becomes the highlight, and it also becomes the prefix of the
            // all-row ids built on the next first-level tap.
            firtype_choseid02 = tyep1list_second.get(position).getId();
            adapter_souSuoFenLei01_second.set_chose_id(firtype_choseid02);
            adapter_souSuoFenLei01_second.notifyDataSetChanged();


            ly_typelist_01.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            sm_ly.setEnableLoadMore(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            // Shows a loading dialog that the handler closes when any reply arrives, then reloads
            // from page 1 with the new picks.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            http_datalist();
        });


        // The type panel hides the category and sort panels. Its picks apply at once, with no
        // second step.
        ly_type02.setOnClickListener(v -> {//类型
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(lan);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaolan);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            ly_typelist_01.setVisibility(View.GONE);
            ly_typelist_02.setVisibility(View.VISIBLE);
            ly_typelist_03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(false);
            sm_ly.setEnableLoadMore(false);

        });
        tv_other_type02.setOnClickListener(v -> {
            ly_typelist_02.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            sm_ly.setEnableLoadMore(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
        });
        listview_type02.setOnItemClickListener((parent, view, position, id) -> {
            if (!Utils.isEmpty("" + adapter_souSuoFenLei02)) {
                adapter_souSuoFenLei02.set_chose_id(tyep2list.get(position).getId());
                adapter_souSuoFenLei02.notifyDataSetChanged();
            }
            tv_type02.setText(tyep2list.get(position).getName());
            // type holds the row id, "0" for the all row, and is sent only by the course-list
            // request.
            type = tyep2list.get(position).getId();
            sm_ly.setEnableRefresh(true);
            sm_ly.setEnableLoadMore(true);
            ly_typelist_02.setVisibility(View.GONE);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);

            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            http_datalist();
        });
        // The sort panel works like the type panel: a single tap picks and reloads.
        ly_type03.setOnClickListener(v -> {//排序
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(lan);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaolan);
            ly_typelist_01.setVisibility(View.GONE);
            ly_typelist_02.setVisibility(View.GONE);
            ly_typelist_03.setVisibility(View.VISIBLE);
            sm_ly.setEnableRefresh(false);
            sm_ly.setEnableLoadMore(false);
        });
        tv_other_type03.setOnClickListener(v -> {
            ly_typelist_03.setVisibility(View.GONE);
            sm_ly.setEnableRefresh(true);
            sm_ly.setEnableLoadMore(true);
            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
        });
        listview_type03.setOnItemClickListener((parent, view, position, id) -> {
            if (!Utils.isEmpty("" + adapter_souSuoFenLei03)) {
                adapter_souSuoFenLei03.set_chose_id(tyep3list.get(position).getId());
                adapter_souSuoFenLei03.notifyDataSetChanged();
            }
            tv_type03.setText(tyep3list.get(position).getName());
            // Sort ids carry spaces, so the id is trimmed before it is stored. " sort " is sent as
            // "sort".
            lass_id = tyep3list.get(position).getId().trim();
            sm_ly.setEnableRefresh(true);
            sm_ly.setEnableLoadMore(true);
            ly_typelist_03.setVisibility(View.GONE);

            tv_type01.setTextColor(hei);
            tv_type02.setTextColor(hei);
            tv_type03.setTextColor(hei);
            ig_jiantou_type01.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type02.setImageResource(R.drawable.ig_sanjiaohei);
            ig_jiantou_type03.setImageResource(R.drawable.ig_sanjiaohei);
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            http_datalist();
        });


        // Rows open a detail screen chosen by their stamp. The position indexes the list behind
        // the current adapter, which follows the same sort and coursetype branches as
        // http_datalist. A tap is handled only when Utils.isNotFastClick() returns true.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (Utils.isNotFastClick()) {
                // Unpurchased rows carry word stamps, mapped to the kind string toCourse takes:
                // video "1", live "2", offline "5". column and bigcolumn open the column screens,
                // and any other stamp does nothing.
                if (sort.equals("2")) {//----------------------------------------------未购买
                    if (!Utils.isEmpty("" + datalist_notype.get(position).getStamp())) {
                        if (datalist_notype.get(position).getStamp().equals("video")) {
                            new JumpManager().toCourse(context, datalist_notype.get(position).getId(), "1");
                        } else if (datalist_notype.get(position).getStamp().equals("offline")) {
                            new JumpManager().toCourse(context, datalist_notype.get(position).getId(), "5");
                        } else if (datalist_notype.get(position).getStamp().equals("live")) {
                            new JumpManager().toCourse(context, datalist_notype.get(position).getId(), "2");
                        } else if (datalist_notype.get(position).getStamp().equals("column")) {
                            new JumpManager().toSpecial(context, datalist_notype.get(position).getId());
                        } else if (datalist_notype.get(position).getStamp().equals("bigcolumn")) {
                            new JumpManager().toBigSpecial(context, datalist_notype.get(position).getId());
                        }
                    }
                } else {
                    // video and coursenav use the purchased-course list, whose stamps are numeric.
                    // "1", "2" and "5" pass straight to toCourse, "3" and "4" open the column
                    // screens, and other stamps do nothing.
                    if (coursetype.equals("video") || coursetype.equals("coursenav")) {//-----已购买
                        if (datalist_havetype.get(position).getStamp().equals("1") || datalist_havetype.get(position).getStamp().equals("2") || datalist_havetype.get(position).getStamp().equals("5")) {
                            new JumpManager().toCourse(context, datalist_havetype.get(position).getId(), datalist_havetype.get(position).getStamp());

                        } else if (datalist_havetype.get(position).getStamp().equals("3")) {
                            new JumpManager().toSpecial(context, datalist_havetype.get(position).getId());

                        } else if (datalist_havetype.get(position).getStamp().equals("4")) {
                            new JumpManager().toBigSpecial(context, datalist_havetype.get(position).getId());

                        }
                    } else {//专栏
                        // Any other coursetype uses the column list, whose rows carry word stamps.
                        // A stamp that is neither column nor bigcolumn opens nothing.
                        if (datalist_havetype_column.get(position).getStamp().equals("column")) {
                            new JumpManager().toSpecial(context, datalist_havetype_column.get(position).getId() + "");
                        }
                        if (datalist_havetype_column.get(position).getStamp().equals("bigcolumn")) {
                            new JumpManager().toBigSpecial(context, datalist_havetype_column.get(position).getId() + "");
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        titleName.setText("全部");
        intent = getIntent();
        id = intent.getStringExtra("id");
        // A missing or empty id becomes "0".
        if (Utils.isEmpty(id)) {
            id = "0";
        }
        // sort must be present, because it is compared with equals below and in every list
        // request. When sort isn't "2", coursetype must be present too, because http_datalist
        // calls equals on it.
        sort = intent.getStringExtra("sort");//获取数据
        // Starts on the all-types row, whose id set_typs02 makes "0".
        type = "0";
        category = intent.getStringExtra("category");
        subcategory = intent.getStringExtra("subcategory");
        coursetype = intent.getStringExtra("type");
        kechengtype = intent.getStringExtra("kechengtype");
        if (kechengtype == null) {
            kechengtype = "";
        }
        // Column and bigcolumn lists have no type filter, so the type tab is hidden for them.
        if (coursetype != null) {
            if (coursetype.equals("column") || coursetype.equals("bigcolumn")) {//专栏隐藏类型
                ly_type02.setVisibility(View.GONE);
            }
        }
        kind=intent.getStringExtra("kind");
        //-----------------------------------------------------------------------接口数据
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // Unpurchased mode sends one unpaged request and hides the filter bar. Load-more stays off
        // because get_datalist_notype replaces the whole list on every reply.
        if (sort.equals("2")) {//未购买的
            http_datalist();
            ly_tab.setVisibility(View.GONE);
            sm_ly.setEnableLoadMore(false);
        } else {
            // type03_http runs before http_datalist because it presets lass_id from sort, and the
            // first list request sends that value. The category and type replies arrive
            // asynchronously, in any order relative to the list reply.
            type01_http();//-------------调接口
            type02_http();
            type03_http();
            http_datalist();
            // A shaixuan value of "1" hides the filter bar; other values keep it shown.
            String shaixuan = intent.getStringExtra("shaixuan");
            if (Utils.isEmpty("" + shaixuan)) {
                ly_tab.setVisibility(View.VISIBLE);
            } else if (shaixuan.equals("1")) {
                ly_tab.setVisibility(View.GONE);
            } else {
                ly_tab.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    //-----------------------------------------------------------------------------http

    private void type01_http() {//一级分类
        try {
            Map<String, String> map = new HashMap<>();
            // The intent's category and subcategory decide which categories the server returns for
            // the panel.
            map.put("ids", subcategory);
            map.put("one_id", category);
            // Sends the current stamp divided by 1000 with integer division. Any exception, a
            // parse failure included, is printed and the request is not made.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("shop/newcatelist", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the category reply that the handler routes from code 201. A non-"0" errcode changes
     * nothing, and a reply without errcode throws JSONException, which is printed.
     */
    private void get_type(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_lookMore_type = new Gson().fromJson(result, new TypeToken<Entity_LookMore_Type>() {}.getType());

                tyep1list_first.clear();
                // Row 0 is a synthetic all row with id "500", followed by one row per data entry,
                // title first and id second. This is why the panel handlers subtract one when they
                // read getData().
                tyep1list_first.add(new Entity_SouSuoFenLei("全部专业", "500"));
                for (int i = 0; i < entity_lookMore_type.getData().size(); i++) {
                    tyep1list_first.add(new Entity_SouSuoFenLei(entity_lookMore_type.getData().get(i).getTitle(), entity_lookMore_type.getData().get(i).getId()));
                }
                tv_type01.setText("全部专业");
                //------------------------------------------------------------------分类
                adapter_souSuoFenLei01_first = new Adapter_SouSuoFenLei(this, tyep1list_first, "0");
                listview_type01_first.setAdapter(adapter_souSuoFenLei01_first);
                // Highlights firtype_choseid01, which stays "500" until a first-level row is
                // tapped, so the all row starts selected.
                adapter_souSuoFenLei01_first.set_chose_id(firtype_choseid01);
                adapter_souSuoFenLei01_first.notifyDataSetChanged();

                // The second level starts with only its all row until a first-level row is tapped.
                tyep1list_second.clear();
                tyep1list_second.add(new Entity_SouSuoFenLei("全部专业", firtype_choseid02));
                //------------------------------------------------------------------分类
                adapter_souSuoFenLei01_second = new Adapter_SouSuoFenLei(this, tyep1list_second, "0");
                listview_type01_second.setAdapter(adapter_souSuoFenLei01_second);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void type02_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_6("home/courseType", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the type reply routed from code 206. It builds an all row with id "0" followed by the
     * server's types, and labels tab two with the all row's name.
     */
    private void set_typs02(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_FenLei02 entity_fenLei02 = new Gson().fromJson(result, new TypeToken<Entity_FenLei02>() {}.getType());
                tyep2list.clear();
                tyep2list.add(new Entity_SouSuoFenLei("全部类型", "0"));
                for (int i = 0; i < entity_fenLei02.getData().size(); i++) {
                    tyep2list.add(new Entity_SouSuoFenLei(entity_fenLei02.getData().get(i).getName(), entity_fenLei02.getData().get(i).getId()));
                }
                adapter_souSuoFenLei02 = new Adapter_SouSuoFenLei(this, tyep2list, "0");
                listview_type02.setAdapter(adapter_souSuoFenLei02);
                if (tyep2list.size() > 0) {
                    tv_type02.setText(tyep2list.get(0).getName());
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the five sort rows locally, without a request, then presets the pick from sort: "1"
     * gives "new", "3" gives "sort", "4" gives "hot", and other values leave lass_id empty.
     */
    private void type03_http() {
        tyep3list.clear();
        tyep3list.add(new Entity_SouSuoFenLei("综合排序", " sort "));
        tyep3list.add(new Entity_SouSuoFenLei("最新", " new"));
        tyep3list.add(new Entity_SouSuoFenLei("销量优先", "sale"));
        tyep3list.add(new Entity_SouSuoFenLei("价格优先", "free"));
        tyep3list.add(new Entity_SouSuoFenLei("播放优先", "hot"));
        adapter_souSuoFenLei03 = new Adapter_SouSuoFenLei(this, tyep3list, "0");
        listview_type03.setAdapter(adapter_souSuoFenLei03);

        if (sort.equals("1")) {
            lass_id = "new";
        } else if (sort.equals("3")) {
            lass_id = "sort";
        } else if (sort.equals("4")) {
            lass_id = "hot";
        }
        if (!Utils.isEmpty(lass_id)) {
            for (int j = 0; j < tyep3list.size(); j++) {
                // Stored ids carry spaces, so each is trimmed before comparing. For sort "1", "
                // new" trims to "new" and tab three shows 最新. The untrimmed id is passed to the
                // adapter so that it matches the stored row.
                if (tyep3list.get(j).getId().trim().equals(lass_id)) {
                    tv_type03.setText(tyep3list.get(j).getName());
                    if (!Utils.isEmpty("" + adapter_souSuoFenLei03)) {
                        adapter_souSuoFenLei03.set_chose_id(tyep3list.get(j).getId());
                        adapter_souSuoFenLei03.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    //------------------------------------------------------------------------------------------------------列表
    private void http_datalist() {
        // Builds the list request from the current filter fields and picks the endpoint by mode:
        // unpaged shop/findMore for sort "2", paged shop/courseList for video and coursenav, and
        // paged Course/classList otherwise.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            if (sort.equals("2")) {//未购买列表----------------------------------------------------------------------------------------------
                map.put("id", id);
                // kind comes from the intent and is optional for this request.
                if(!Utils.isEmpty(""+kind)){
                    map.put("kind",kind);
                }
                httpUtils.httpUtils_3("shop/findMore", map);

            } else {//筛选列表
                if (coursetype.equals("video") || coursetype.equals("coursenav")) {// ------------------------------已经购买的
                    map.put("id", id);
                    // category and subcategory carry the user's picks, while zongcate and
                    // zongsubcate carry the intent's scope. limit "20" is the page size the
                    // parsers compare against to end load-more.
                    map.put("category", category_chose);
                    map.put("subcategory", subcategory_chose);
                    map.put("coursetype", kechengtype);
                    map.put("zongcate", category);
                    map.put("zongsubcate", subcategory);
                    map.put("page", page + "");
                    map.put("type", type);
                    map.put("lass_id", lass_id);
                    map.put("limit", "20");
                    httpUtils.httpUtils_4("shop/courseList", map);
                } else {//专栏--------------------------------------------------------------
                    map.put("id", id);
                    // Column requests send the same picks as class_id and sub_id, together with an
                    // empty keyword and the intent's coursetype.
                    map.put("class_id", category_chose);
                    map.put("sub_id", subcategory_chose);
                    map.put("lass_id", lass_id);
                    map.put("keyword", "");
                    map.put("coursetype", coursetype);
                    map.put("page", page + "");
                    map.put("limit", "20");
                    httpUtils.httpUtils_5("Course/classList", map);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole unpurchased list on every successful reply: it clears the list, sets a
     * new adapter, and shows the empty-state text instead of the list when the reply has no rows.
     */
    private void get_datalist_notype(String result) {//还没有购买的
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_LookMore_NoType entity_lookMore_noType = new Gson().fromJson(result, new TypeToken<Entity_LookMore_NoType>() {}.getType());
                datalist_notype.clear();
                //------------------------------------------------------------列表
                adapter_home_looMore = new Adapter_Home_LooMore(this, datalist_notype);
                listview.setAdapter(adapter_home_looMore);
                //----------------------------------------------------------------赋值
                datalist_notype_temp = entity_lookMore_noType.getData();
                if (datalist_notype_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }

                datalist_notype.addAll(datalist_notype_temp);
                adapter_home_looMore.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a page of purchased courses routed from code 204. Page 1 clears the list and sets a
     * new adapter; later pages append to the adapter already in place.
     */
    private void get_datalist_havetype(String result) {//已购买的直播  录播
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_LookMore_HaveType entity_lookMore_HaveType = new Gson().fromJson(result, new TypeToken<Entity_LookMore_HaveType>() {}.getType());

                if (page == 1) {
                    datalist_havetype.clear();
                    //------------------------------------------------------------列表
                    adapter_home_looMore_haveType = new Adapter_Home_LooMore_HaveType(this, datalist_havetype);
                    listview.setAdapter(adapter_home_looMore_haveType);
                }
                //----------------------------------------------------------------赋值
                datalist_havetype_temp = entity_lookMore_HaveType.getData().getList();
                if (page == 1) {
                    // The empty-state text appears only when the first page is empty. An empty
                    // later page keeps the rows already shown.
                    if (datalist_havetype_temp.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                // A page shorter than the requested 20 rows is taken as the last one. For example,
                // 20 rows keep load-more on and 7 rows turn it off.
                if (datalist_havetype_temp.size() < 20) {//判断是否刷新和加载使用
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }


                datalist_havetype.addAll(datalist_havetype_temp);
                adapter_home_looMore_haveType.notifyDataSetChanged();
                // page advances only after a successful reply, so a failed load-more asks for the
                // same page again.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same paging and empty-state rules as get_datalist_havetype for column rows routed
     * from code 205, read from getData().getLists().
     */
    private void get_datalist_havetype_column(String result) {//已购买的专栏
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_LookMore_HaveType_Column entity_lookMore_HaveType = new Gson().fromJson(result, new TypeToken<Entity_LookMore_HaveType_Column>() {}.getType());

                if (page == 1) {
                    datalist_havetype_column.clear();
                    //------------------------------------------------------------列表
                    adapter_home_looMore_haveType_column = new Adapter_Home_LooMore_HaveType_Column(this, datalist_havetype_column);
                    listview.setAdapter(adapter_home_looMore_haveType_column);
                }
                //----------------------------------------------------------------赋值
                datalist_havetype_column_temp = entity_lookMore_HaveType.getData().getLists();
                if (page == 1) {
                    if (datalist_havetype_column_temp.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                if (datalist_havetype_column_temp.size() < 20) {//判断是否刷新和加载使用
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }


                datalist_havetype_column.addAll(datalist_havetype_column_temp);
                adapter_home_looMore_haveType_column.notifyDataSetChanged();
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives MyHttpUtils replies on the looper of the thread that built it in initData, and
     * holds the activity through a WeakReference.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_NewClassMore> mWeakReference;

        public MyHandler(Activity_NewClassMore act) {
            mWeakReference = new WeakReference<Activity_NewClassMore>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The referent is joined into a String, so a cleared reference yields the text "null".
            // The message is handled only when Utils.isEmpty reports this text as non-empty.
            String json = "" + mWeakReference.get();
            if (!Utils.isEmpty(json)) {
                // Every handled message closes the loading dialog and stops both the refresh and
                // load-more animations before the code is checked, so an unknown code also ends
                // the loading state.
                Dialog_Factory.dialogDismiss(Activity_NewClassMore.this, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                // The message code picks the parser: 201 for categories, 203 for the unpurchased
                // list, 204 for purchased courses, 205 for purchased columns and 206 for types.
                switch (msg.what) {
                    case 201://一级分类              -----------------------------------------                    成功
                        get_type(msg.obj.toString());
                        break;
                    case 203://还没有购买的直播 录播       -----------------------------------------              成功
                        get_datalist_notype(msg.obj.toString());
                        break;
                    case 204://已购买的直播 录播         -----------------------------------------              成功
                        get_datalist_havetype(msg.obj.toString());
                        break;
                    case 205://已购买的专栏       -----------------------------------------             成功
                        get_datalist_havetype_column(msg.obj.toString());
                        break;
                    case 206://类型              -----------------------------------------                    成功
                        set_typs02(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
