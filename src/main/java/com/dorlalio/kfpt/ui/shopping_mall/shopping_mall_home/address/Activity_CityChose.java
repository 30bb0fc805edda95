/*
 * Shows a three-level province, city and district picker in one list and returns the chosen region
 * to the caller. onCreate finds the views, reads any preselected ids from the launching intent,
 * builds the handler and HTTP helper, and then requests the region tree. The handler passes the
 * reply to get_citylist, which fills the province list and, when ids were passed in, walks the
 * tree to restore names, sub-lists and the active level. The field type holds the current level
 * and decides how list taps are read. Tapping a district finishes with RESULT_OK, carrying ids and
 * names as extras.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_CityChose;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_CityChose;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CityChose extends Activity{

    private Dialog dialog;//加载dialog
    /**
     * hong colours the tab of the level being shown and hei colours the other two; init sets both
     * as ARGB ints.
     */
    private int hong,hei;//颜色

    private Intent intent;//传递
    private MyHandler mMyHandler;//handler

    private TextView tv_province,tv_city,tv_district;
    private TextView tv_otherview;
    private ImageView ig_guanbi;
    private ListView listview;

    private Entity_ShoppingMall_CityChose entityShoppingMallCityChose;
    private Adapter_ShoppingMall_CityChose adapter_shoppingMall_cityChose;//适配器

    /**
     * Level whose data the list shows: "1" is provinces, "2" is the cities of the chosen province
     * and "3" is the districts of the chosen city. The item-click handler reads each tap against
     * the list for this level, so it has to match the adapter set on listview.
     */
    private String type="1";//当前类型
    //省
    private String province_name="";
    private String province_id="";

    //市区
    private String city_name="";
    private String city_id="";

    //区的参数
    private String district_name="";
    private String district_id="";

    /**
     * Region tree from the server. datalist_city and datalist_district are reassigned from the
     * child lists of whichever parent is picked or restored.
     */
    private List<Entity_ShoppingMall_CityChose.DataBean> datalist_province=new ArrayList<>();
    private List<Entity_ShoppingMall_CityChose.DataBean.ChildBeanX> datalist_city=new ArrayList<>();
    private List<Entity_ShoppingMall_CityChose.DataBean.ChildBeanX.ChildBean> datalist_district=new ArrayList<>();

    private MyHttpUtils_ShoppingMall httpUtils=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citychose);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);//设置当前Activity大小
        this.setFinishOnTouchOutside(true);//点击空白处退出
        findview_byid();
        set_onclick();
        // init has to run before http_citylist: it creates httpUtils and the handler the request
        // reports to, and it loads the preselected ids that get_citylist looks up.
        init();
        // Created before the request is sent; MyHandler dismisses it when a reply message arrives.
        dialog=Dialog_Factory.loadDialogBlack(this,"加载中..");
        http_citylist();
    }

    private void findview_byid() {

        tv_province=findViewById(R.id.tv_province);
        tv_city=findViewById(R.id.tv_city);
        tv_district=findViewById(R.id.tv_district);

        tv_otherview=findViewById(R.id.tv_otherview);
        ig_guanbi=findViewById(R.id.ig_guanbi);
        listview=findViewById(R.id.listview);

    }

    /**
     * Reads the preselected ids from the caller. An empty or absent extra leaves that field at "",
     * so no restore is tried for that level. Names are not passed in; get_citylist recovers them
     * from the tree.
     */
    private void init(){
        intent=getIntent();
        if (!Utils.isEmpty(intent.getStringExtra("province_id"))){
            province_id=intent.getStringExtra("province_id");
        }
        if (!Utils.isEmpty(intent.getStringExtra("city_id"))){
            city_id=intent.getStringExtra("city_id");
        }
        if (!Utils.isEmpty(intent.getStringExtra("district_id"))){
            district_id=intent.getStringExtra("district_id");
        }

        hei=0xff333333;
        hong=0xff1e94ff;

        mMyHandler = new MyHandler(this);
        httpUtils=new MyHttpUtils_ShoppingMall(this,mMyHandler);//实例化httptool
    }

    private void set_onclick(){

        // The area outside the panel and the close icon both finish without calling setResult, so
        // the caller receives RESULT_CANCELED.
        tv_otherview.setOnClickListener((view) -> finish());
        ig_guanbi.setOnClickListener((view) -> finish());

        // Reads position against the list of the current level. Picking a province or a city
        // clears every level below it and then shows the next level, so a district id from an
        // earlier province is never returned. Picking a district completes the selection.
        listview.setOnItemClickListener((parent, v, position, id) -> {

                if (type.equals("1")) {//省

                    province_name = datalist_province.get(position).getRegion_name();
                    province_id = datalist_province.get(position).getRegion_id();

                    tv_province.setText(province_name);

                    city_name = "";
                    city_id = "";
                    tv_city.setText("" + city_name);

                    district_name = "";
                    district_id = "";
                    tv_district.setText("" + district_name);

                    tv_province.setTextColor(hong);
                    tv_city.setTextColor(hei);
                    tv_district.setTextColor(hei);

                    // The district list is emptied so that the district tab shows nothing until a
                    // city of the new province is picked.
                    datalist_district = new ArrayList<>();

                    datalist_city = datalist_province.get(position).getChild();//点击省之后显示的市数据

                    // The adapter is rebuilt with level "2", the new province id and the
                    // just-cleared city and district ids.
                    adapter_shoppingMall_cityChose = new Adapter_ShoppingMall_CityChose(this, datalist_province, datalist_city, datalist_district, "2", province_id, city_id, district_id);
                    listview.setAdapter(adapter_shoppingMall_cityChose);
                    type = "2";//当前为市类型
                } else if (type.equals("2")) {//点击市

                    city_name = datalist_city.get(position).getRegion_name();
                    city_id = datalist_city.get(position).getRegion_id();
                    tv_city.setText(city_name);

                    district_name = "";
                    district_id = "";
                    tv_district.setText("" + district_name);

                    tv_province.setTextColor(hei);
                    tv_city.setTextColor(hong);
                    tv_district.setTextColor(hei);

                    datalist_district = datalist_city.get(position).getChild();
                    adapter_shoppingMall_cityChose = new Adapter_ShoppingMall_CityChose(this, datalist_province, datalist_city, datalist_district, "3", province_id, city_id, district_id);
                    listview.setAdapter(adapter_shoppingMall_cityChose);
                    type = "3";//当前为区县类型
                } else if (type.equals("3")) {//点击区县

                    district_name = datalist_district.get(position).getRegion_name();
                    district_id = datalist_district.get(position).getRegion_id();
                    tv_district.setText(district_name);

                    tv_province.setTextColor(hei);
                    tv_city.setTextColor(hei);
                    tv_district.setTextColor(hong);

                    // Returns all three ids and names; Activity_ShoppingMall_Add_Address reads
                    // them under these keys for request code 20.
                    Intent intent = new Intent();
                    intent.putExtra("province_id",province_id);
                    intent.putExtra("city_id",city_id);
                    intent.putExtra("district_id",district_id);

                    intent.putExtra("province_name",province_name);
                    intent.putExtra("city_name",city_name);
                    intent.putExtra("district_name",district_name);
                    setResult(RESULT_OK, intent);
                    finish();
                }

        });//列表点击

        // Tab taps only switch the shown level and the highlight and keep the current selection.
        // Going back up a level and picking again is what clears the lower levels.
        tv_province.setOnClickListener((view) -> {

            type = "1";
            tv_province.setTextColor(hong);
            tv_city.setTextColor(hei);
            tv_district.setTextColor(hei);

            adapter_shoppingMall_cityChose = new Adapter_ShoppingMall_CityChose(this, datalist_province, datalist_city, datalist_district, "1", province_id, city_id, district_id);
            listview.setAdapter(adapter_shoppingMall_cityChose);
        });

        tv_city.setOnClickListener((view) -> {
            type = "2";
            tv_province.setTextColor(hei);
            tv_city.setTextColor(hong);
            tv_district.setTextColor(hei);

            adapter_shoppingMall_cityChose = new Adapter_ShoppingMall_CityChose(this, datalist_province, datalist_city, datalist_district, "2", province_id, city_id, district_id);
            listview.setAdapter(adapter_shoppingMall_cityChose);
        });

        tv_district.setOnClickListener((view) -> {
            type = "3";
            tv_province.setTextColor(hei);
            tv_city.setTextColor(hei);
            tv_district.setTextColor(hong);

            adapter_shoppingMall_cityChose = new Adapter_ShoppingMall_CityChose(this, datalist_province, datalist_city, datalist_district, "3", province_id, city_id, district_id);
            listview.setAdapter(adapter_shoppingMall_cityChose);
        });

    }

    /**
     * 获取城市信息
     */
    private void http_citylist(){
        try {
            Map map=new HashMap();
            // The timestamp is the value parsed from dateToStamp divided by 1000 with integer
            // division, so 12345 becomes "12". Any exception while building or sending the request
            // is caught and printed.
            map.put("timestamp",""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils("shop/home/region",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Parses the region reply. Only errcode "0" is acted on; other codes and malformed JSON leave
     * the list unchanged. After showing the provinces it restores a preselection from the top
     * down. Each level is searched only when its parent was found, so an unmatched id stops the
     * restore at that level.
     */
    private void get_citylist(String data){

        try {

            JSONObject jsonObject=new JSONObject(data);
            String errcode=jsonObject.getString("errcode");//获取状态码

            if (errcode.equals("0")||errcode=="0"){

                // Gson maps the whole reply; getData gives the province list, which is the base of
                // all three levels.
                entityShoppingMallCityChose= new Gson().fromJson(data, new TypeToken<Entity_ShoppingMall_CityChose>() {}.getType());//解析具体数据

                datalist_province=entityShoppingMallCityChose.getData();

                // Level 1 is shown first, so a list appears even when there is no preselection or
                // it cannot be matched.
                adapter_shoppingMall_cityChose=new Adapter_ShoppingMall_CityChose(this,datalist_province,datalist_city,datalist_district,"1",province_id,city_id,district_id);
                listview.setAdapter(adapter_shoppingMall_cityChose);

                if (!Utils.isEmpty(""+province_id)){

                    int province_num=-1;

                    // The search has no break, so if an id repeated, the last match would win.
                    // province_num stays -1 when the passed id is not in the tree, which skips the
                    // city and district restore.
                    for (int j=0;j<datalist_province.size();j++) {

                        if (datalist_province.get(j).getRegion_id().equals(province_id)) {

                            tv_province.setText(datalist_province.get(j).getRegion_name());
                            province_name=datalist_province.get(j).getRegion_name();
                            province_id=datalist_province.get(j).getRegion_id();
                            province_num=j;

                        }

                    }

                    if (province_num!=-1 && !Utils.isEmpty(""+city_id)){
                        int city_num=-1;

                        // datalist_city is assigned only when the city id matches. If the province
                        // is found but the city is not, the city tab keeps the earlier list, which
                        // starts empty.
                        for (int y=0;y<datalist_province.get(province_num).getChild().size();y++){

                            if (datalist_province.get(province_num).getChild().get(y).getRegion_id().equals(city_id)){
                                tv_city.setText(datalist_province.get(province_num).getChild().get(y).getRegion_name());
                                datalist_city=datalist_province.get(province_num).getChild();
                                city_name=datalist_province.get(province_num).getChild().get(y).getRegion_name();
                                city_id=datalist_province.get(province_num).getChild().get(y).getRegion_id();
                                city_num=y;

                            }
                        }

                        // Once province and city both match and a district id was passed, the view
                        // switches to level 3 even if no district matches. In that case
                        // datalist_district keeps its earlier contents and district_name stays "".
                        if (city_num!=-1 && !Utils.isEmpty(""+district_id)){

                            for (int z=0;z<datalist_province.get(province_num).getChild().get(city_num).getChild().size();z++){

                                if (datalist_province.get(province_num).getChild().get(city_num).getChild().get(z).getRegion_id().equals(district_id)){
                                    tv_district.setText(datalist_province.get(province_num).getChild().get(city_num).getChild().get(z).getRegion_name());

                                    datalist_district=datalist_province.get(province_num).getChild().get(city_num).getChild();

                                    district_name=datalist_province.get(province_num).getChild().get(city_num).getChild().get(z).getRegion_name();
                                    district_id=datalist_province.get(province_num).getChild().get(city_num).getChild().get(z).getRegion_id();
                                }

                            }

                            type = "3";
                            tv_province.setTextColor(hei);
                            tv_city.setTextColor(hei);
                            tv_district.setTextColor(hong);
                            adapter_shoppingMall_cityChose = new Adapter_ShoppingMall_CityChose(this, datalist_province, datalist_city, datalist_district, "3", province_id, city_id, district_id);
                            listview.setAdapter(adapter_shoppingMall_cityChose);
                        }

                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the messages sent by MyHttpUtils_ShoppingMall on the UI thread, where it was
     * created. Every message dismisses the loading dialog. Only what == 201 is treated as success
     * and its obj string parsed; other codes do nothing further.
     */
    private class MyHandler extends Handler{
        private WeakReference<Activity_CityChose> mWeakReference;

        public MyHandler(Activity_CityChose activity_shoppingMall_reBackInfo) {
            mWeakReference = new WeakReference<Activity_CityChose>(activity_shoppingMall_reBackInfo);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (Utils.isEmpty(""+mWeakReference.get())){
                return;
            }

            Dialog_Factory.dialogDismiss(Activity_CityChose.this,dialog);//关闭加载dialog

            switch (msg.what) {
                case 201:// 请求成功

                    get_citylist(msg.obj.toString());

                    break;
            }

        }
    }

}
