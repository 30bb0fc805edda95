/*
 * Shows the user's shopping cart as a paged list and keeps a running total of the chosen rows.
 * Users can choose rows, change quantities, edit a row's spec, delete rows and check out. Each
 * server call goes through MyHttpUtils_ShoppingMall, whose replies arrive as messages on
 * MyHandler; the handler closes the loading dialog, ends the refresh and load-more animations, and
 * passes the body to a parser chosen by message code. The parsers rebuild datalist, the shared
 * state behind the adapter, the chosen-index list, the chosen-id string and the total label.
 * Broadcast receivers registered in initData reload page 1 or swap between the login prompt and
 * the content, and onDestroyView unregisters them.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoopingMall_Car;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppinaMall_Cart;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.shopping_mall.Activity_ShoppingMall;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_OrderConfirmH5;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ShoopingMall_Car extends BaseFragment {
    private MyHandler mMyHandler;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_quanxuan,ly_nologin,ly_nodata,ly_content,ly_jiesuan_info;
    private TextView tv_quanxuan,tv_jiesuan,tv_zongjia,tv_shanchu;
    private ImageView ig_allchose_status;

    private ListView listview;
    /**
     * Select-all flag kept as a string: "1" when every loaded row is chosen, "0" otherwise; the
     * select-all click branches on it and the row-choice listener recomputes it.
     */
    private String if_allchose="0";

    /**
     * Two-decimal format for the total label, so a sum of 28 prints as 28.00.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private String goods_id="";
    /**
     * Row index of the last spec tap; it stays -1 until set_guigeclick fires, and get_listdata and
     * onActivityResult index datalist with it, so they rely on that tap having come first.
     */
    private Integer click_pos=-1;

    /**
     * Positions in datalist of the chosen rows, stored as decimal strings and parsed back with
     * Integer.parseInt each time the total is summed; they match the right rows only while
     * datalist keeps its order, so the refresh and delete paths clear them with the rest of the
     * selection.
     */
    private List<String> list_chose_pos=new ArrayList<String>();
    private  Adapter_ShoopingMall_Car adapter_shoopingMall_car;
    private MyHttpUtils_ShoppingMall httpUtils=null;
    /**
     * Next page number to request; every full reload resets it to 1.
     */
    private int page=1;
    /**
     * All rows loaded so far across pages, the list the adapter shows; datalist_temp holds only
     * the rows of the latest reply before they are appended.
     */
    private List<Entity_ShoppinaMall_Cart.DataBean> datalist=new ArrayList<Entity_ShoppinaMall_Cart.DataBean>();
    private List<Entity_ShoppinaMall_Cart.DataBean> datalist_temp=new ArrayList<Entity_ShoppinaMall_Cart.DataBean>();
    /**
     * Ids of the chosen rows, each preceded by a comma, e.g. ",7,9"; http_delete strips the first
     * character before sending.
     */
    private String chose_ids="";

    @Override
    public View initView() {
        View layout = LinearLayout.inflate(getActivity(), R.layout.fragment_shoopingmall_car, null);
        return layout;
    }

    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        tv_zongjia=(TextView)mRootView.findViewById(R.id.tv_zongjia);

        listview=(ListView)mRootView.findViewById(R.id.listview);

        ly_quanxuan=(LinearLayout)mRootView.findViewById(R.id.ly_quanxuan);
        ig_allchose_status=(ImageView)mRootView.findViewById(R.id.ig_allchose_status);
        tv_quanxuan=(TextView) mRootView.findViewById(R.id.tv_quanxuan);
        tv_jiesuan=(TextView)mRootView.findViewById(R.id.tv_jiesuan);

        ly_nologin=(LinearLayout)mRootView.findViewById(R.id.ly_nologin);
        ly_content=(LinearLayout)mRootView.findViewById(R.id.ly_content);
        ly_jiesuan_info=(LinearLayout)mRootView.findViewById(R.id.ly_jiesuan_info);

        tv_shanchu=(TextView)mRootView.findViewById(R.id.tv_shanchu);
        ly_nodata=(LinearLayout)mRootView.findViewById(R.id.ly_nodata);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh drops the whole selection and the total before asking for page 1, since
        // page 1 replaces datalist and old indices would no longer match.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
            chose_ids="";
            list_chose_pos.clear();
            if_allchose="0";
            tv_zongjia.setText("0.00");
            page=1;
            http_shoppingmall_cartdata();
        });
        // Load-more requests the next page.
        sm_ly.setOnLoadMoreListener(refreshlayout -> {
            http_shoppingmall_cartdata();
        });


        //全选
        ly_quanxuan.setOnClickListener(v->{
            // Every index is listed before the branch, so after select-all the total loops of the
            // quantity and spec handlers cover all rows; the deselect branch clears the list
            // again.
            chose_ids="";
            list_chose_pos.clear();
            for (int i=0;i<datalist.size();i++){
                list_chose_pos.add(""+i);
            }

            // With the flag at "0" every row is marked chosen and the total is the sum of price
            // times quantity, e.g. rows at 12.5 × 2 and 3 × 1 give 28, shown as 28.00.
            if (if_allchose.equals("0")){
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                if_allchose="1";

                Double price_temp=0.00;
                for (int j=0;j<datalist.size();j++){
                    datalist.get(j).setIf_chose(true);
                    Double price= Double.parseDouble(datalist.get(j).getGoods_price())* Double.parseDouble(datalist.get(j).getGoods_number());
                    price_temp=price_temp+price;
                }
                tv_zongjia.setText(df.format(price_temp));

                adapter_shoopingMall_car.notifyDataSetChanged();

                // get_allids rewrites chose_ids with every loaded row id, so a delete after
                // select-all covers the whole loaded list.
                get_allids();
            }else{
                // The deselect branch clears the indices, unmarks every row and sets the label to
                // a zero amount.
                list_chose_pos.clear();
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                if_allchose="0";

                for (int i=0;i<datalist.size();i++){
                    datalist.get(i).setIf_chose(false);
                }
                tv_zongjia.setText("¥0");
                adapter_shoopingMall_car.notifyDataSetChanged();
            }
        });

        //结算
        tv_jiesuan.setOnClickListener(v->{
            // Checkout reads the chosen flag on each row, not list_chose_pos. Each chosen id goes
            // in front, followed by a comma, so ids 7 then 9 give "9,7,"; the substring drops the
            // trailing comma and sends "9,7".
            String cartids="";
            for (int i=0;i<datalist.size();i++){
                if (datalist.get(i).getIf_chose()){
                    cartids=datalist.get(i).getId()+","+cartids;
                }
            }
            // When Utils.isEmpty reports the id string empty, no request is sent and a toast asks
            // the user to choose goods.
            if (!Utils.isEmpty(""+cartids)){
                String cart_ids=cartids.substring(0,cartids.length()-1);

                // The loading dialog is kept in the shared dialog field so MyHandler can dismiss
                // it when a reply arrives.
                dialog  = Dialog_Factory.loadDialogBlack(getContext(),"加载中..");
                http_shoppingmall_cartpaydata(cart_ids);
            }else{
                Utils.showtoast(getContext(),"请选择要购买的商品");
            }
        });

        //登录状态
        ly_nologin.setOnClickListener(v->{
            // Opens the login screen; the "change" broadcast received afterwards shows the content
            // and reloads the cart.
            startActivity(new Intent(getContext(),
                    Activity_Login.class));
        });

        ly_nodata.setOnClickListener(v->{
            Activity_ShoppingMall activity=(Activity_ShoppingMall)getActivity();
        });

        //删除购物车商品
        tv_shanchu.setOnClickListener(v->{
            // Delete asks for confirmation first; only the ok button shows the loading dialog and
            // calls http_delete, which sends the ids held in chose_ids.
            Dialog_Center dialog_center = new Dialog_Center(getActivity(), "确定要删除所选商品吗?","1");
            dialog_center.setButtonText("取消", "删除");
            dialog_center.dialog();
            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    dialog  = Dialog_Factory.loadDialogBlack(getContext(),"加载中..");

                    http_delete();
                }

                @Override
                public void cancel() {

                }
            });
        });
    }

    @Override
    protected void initData() {
        // The login prompt is shown when Utils.isEmpty judges the stored user token empty; the
        // cart request below is sent in either case.
        if (Utils.isEmpty(UserData.getUserToken(getActivity()))){
            ly_nologin.setVisibility(View.VISIBLE);
        }else{
            ly_nologin.setVisibility(View.GONE);
        }
        tv_zongjia.setText("¥0");
        // The handler and the HTTP helper must exist before http_shoppingmall_cartdata runs, since
        // the helper is built around the handler and the request goes through the helper.
        mMyHandler = new MyHandler(this);
        httpUtils=new MyHttpUtils_ShoppingMall(getContext(),mMyHandler);

        http_shoppingmall_cartdata();

        // Three receivers are registered: cart refresh on the activity, login and logout on the
        // context; onDestroyView unregisters all three through getActivity().
        IntentFilter filter=new IntentFilter();
        filter.addAction("refersh_shoppingmall_car");
        getActivity().registerReceiver(update_list,filter);

        IntentFilter denglu_filter=new IntentFilter();
        denglu_filter.addAction("change");
        getContext().registerReceiver(receiver_denglu,denglu_filter);

        IntentFilter tuichu_filter=new IntentFilter();
        tuichu_filter.addAction("tuichu_change");
        getContext().registerReceiver(receiver_tuichu,tuichu_filter);
    }
    //刷新购物车列表
    private BroadcastReceiver update_list=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A cart-refresh broadcast resets the select-all icon, the flag and the total, then
            // reloads page 1.
            ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
            if_allchose="0";
            tv_zongjia.setText("0.00");
            page=1;
            http_shoppingmall_cartdata();
        }
    };

    //登录
    private BroadcastReceiver receiver_denglu=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After login the content is shown, the prompt hidden and page 1 fetched.
            ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
            if_allchose="0";
            tv_zongjia.setText("0.00");
            ly_content.setVisibility(View.VISIBLE);
            ly_nologin.setVisibility(View.GONE);
            page=1;
            http_shoppingmall_cartdata();
        }
    };

    //退出登录
    private BroadcastReceiver receiver_tuichu=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logout only swaps visibility; datalist and the adapter keep their rows.
            ly_content.setVisibility(View.GONE);
            ly_nologin.setVisibility(View.VISIBLE);
        }
    };


    //请求购物车数据
    private void http_shoppingmall_cartdata(){
        // Requests the current page with 20 rows a page; the limit matches the size check in
        // set_shoppingmall_cartdata that turns load-more off. Any exception is printed and the
        // request is not retried.
        try {
            Map<String,Object> hashMap = new HashMap<>();
            hashMap.put("page", ""+page);
            hashMap.put("limit","20");

            httpUtils.httpUtils("shop/ApiPay/cart",hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置购物车数据
    private void set_shoppingmall_cartdata(String content){
        // Parses a cart reply; an errcode other than "0" leaves the list and page unchanged, and a
        // JSONException, for example from a missing errcode, is printed and ignored.
        try{
            JSONObject jsonObject=new JSONObject(content);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0")|| errcode=="0"){
                Gson gson=new Gson();
                Entity_ShoppinaMall_Cart bean=gson.fromJson(content,new TypeToken<Entity_ShoppinaMall_Cart>(){}.getType());

                // Page 1 replaces everything: the list is cleared and a fresh adapter is set on
                // the ListView. This is why the row listeners below are attached again on every
                // reply, so they sit on the current adapter.
                if (page==1){
                    datalist.clear();

                    adapter_shoopingMall_car=new Adapter_ShoopingMall_Car(getContext(),datalist);
                    listview.setAdapter(adapter_shoopingMall_car);
                }

                datalist_temp=bean.getData();

                // Each new row starts unchosen.
                for (int i=0;i<datalist_temp.size();i++){
                    datalist_temp.get(i).setIf_chose(false);
                }

                // The empty-state view appears only when page 1 comes back empty; an empty later
                // page leaves the loaded rows showing.
                if (datalist_temp.size()==0 && page==1){
                    ly_nodata.setVisibility(View.VISIBLE);
                    ly_content.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                }else{
                    ly_nodata.setVisibility(View.GONE);
                    ly_content.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                }

                // A short page (fewer than 20 rows) is treated as the last, so load-more is turned
                // off; a full page keeps it on even if the next page turns out empty.
                if (datalist_temp.size()<20){
                    sm_ly.setEnableLoadMore(false);
                }else {
                    sm_ly.setEnableLoadMore(true);
                }

                datalist.addAll(datalist_temp);

                adapter_shoopingMall_car.notifyDataSetChanged();
                // Raised only after a page is applied, so a failed load-more asks for it again.
                page++;

                //选择商品
                adapter_shoopingMall_car.set_chose((view, pos)->{
                    // A row tap flips that row's chosen flag, then list_chose_pos is rebuilt from
                    // all flags in index order.
                    if (datalist.get(pos).getIf_chose()){
                        datalist.get(pos).setIf_chose(false);
                    }else{
                        datalist.get(pos).setIf_chose(true);
                    }

                    adapter_shoopingMall_car.notifyDataSetChanged();

                    list_chose_pos.clear();
                    for (int i=0;i<datalist.size();i++){
                        if (datalist.get(i).getIf_chose()){
                            list_chose_pos.add(""+i);
                        }
                    }

                    // The select-all icon and flag follow whether every loaded row is now chosen.
                    if (list_chose_pos.size()==datalist.size()){
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                        if_allchose="1";
                    }else{
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                        if_allchose="0";
                    }

                    //计算价格和所选id
                    Double price_temp=0.00;
                    // chose_ids is rebuilt with a leading comma before each id, e.g. rows with ids
                    // 7 and 9 give ",7,9", while the total sums price × quantity over the chosen
                    // rows.
                    chose_ids="";
                    for (int j=0;j<list_chose_pos.size();j++){
                        String cart_id=datalist.get(Integer.parseInt(list_chose_pos.get(j))).getId();
                        chose_ids=chose_ids+","+cart_id;

                        // Price and quantity are strings on the row and are parsed every time; a
                        // non-numeric value throws NumberFormatException inside the listener.
                        Double price= Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_price())* Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_number());
                        price_temp=price_temp+price;
                    }
                    tv_zongjia.setText(df.format(price_temp));

                });

                //减按钮
                adapter_shoopingMall_car.set_jianclick((view, pos)->{
                    // Quantity never goes below 1: at 1 the minus tap sends no request and only
                    // recomputes the total when something is chosen.
                    if (datalist.get(pos).getGoods_number().equals("1")){
                        if (list_chose_pos.size()>0){
                            Double price_temp=0.00;
                            for (int j=0;j<list_chose_pos.size();j++){
                                Double price= Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_price())* Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_number());
                                price_temp=price_temp+price;
                            }
                            tv_zongjia.setText(df.format(price_temp));
                        }
                    }else {
                        // Otherwise the count is lowered locally, shown through the adapter, then
                        // sent to the server with http_chagecount.
                        int number= Integer.parseInt(datalist.get(pos).getGoods_number());
                        number=number-1;
                        datalist.get(pos).setGoods_number(""+number);

                        adapter_shoopingMall_car.notifyDataSetChanged();
                        //商品数量改变
                        http_chagecount(datalist.get(pos).getId(),datalist.get(pos).getGoods_number());

                        //计算价格
                        if (list_chose_pos.size()>0){
                            Double price_temp=0.00;
                            for (int j=0;j<list_chose_pos.size();j++){
                                Double price= Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_price())* Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_number());
                                price_temp=price_temp+price;
                            }
                            tv_zongjia.setText(df.format(price_temp));
                        }
                    }
                });

                //加按钮
                adapter_shoopingMall_car.set_jiaclick((view, pos)->{
                    // The plus tap raises the count with no upper limit checked here and sends the
                    // new count the same way the minus tap does.
                    int number= Integer.parseInt(datalist.get(pos).getGoods_number());
                    number=number+1;

                    datalist.get(pos).setGoods_number(""+number);
                    adapter_shoopingMall_car.notifyDataSetChanged();

                    //商品数量改变
                    http_chagecount(datalist.get(pos).getId(),datalist.get(pos).getGoods_number());
                    //计算价格
                    if (list_chose_pos.size()>0){
                        Double price_temp=0.00;
                        for (int j=0;j<list_chose_pos.size();j++){
                            Double price= Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_price())* Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_number());
                            price_temp=price_temp+price;
                        }
                        tv_zongjia.setText(df.format(price_temp));
                    }
                });

                //规格点击
                adapter_shoopingMall_car.set_guigeclick((view, pos)->{
                    // A spec tap stores the row index and goods id, so the attribute reply and
                    // onActivityResult know which row to use.
                    click_pos=pos;
                    goods_id=datalist.get(pos).getGoods_id();
                    http_goodsdetils(goods_id);
                });
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    //规格点击
    private void http_goodsdetils(String goods_id){
        try {
            Map<String,Object> hashMap = new HashMap<>();
            // Fetches the goods' attribute list that the spec editor needs.
            hashMap.put("goods_id", goods_id);

            httpUtils.httpUtils_2("shop/ApiGoods/goodsAttr",hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开规格修改页面
    private void get_listdata(String content){
        try{
            JSONObject jsonObject=new JSONObject(content);
            String errcode=jsonObject.getString("errcode");
            // On success the spec editor opens with the raw attribute reply plus the row's product
            // id, price, attr, count, cart id and stock, and its result is expected under request
            // code 55.
            if (errcode.equals("0")|| errcode=="0"){
                Intent intent=new Intent(getContext(), Activity_ShoppingMall_ChangParms.class);
                intent.putExtra("content",content);
                intent.putExtra("goods_id",goods_id);
                intent.putExtra("producet_id",datalist.get(click_pos).getProduct_id());
                intent.putExtra("price",datalist.get(click_pos).getGoods_price());
                intent.putExtra("Attr",datalist.get(click_pos).getAttr());
                intent.putExtra("number",datalist.get(click_pos).getGoods_number());

                intent.putExtra("cart_id",datalist.get(click_pos).getId());
                intent.putExtra("kucun",datalist.get(click_pos).getStock());
                startActivityForResult(intent,55);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    //删除购物车商品
    final void http_delete(){
        try {
            Map<String,Object> hashMap = new HashMap<>();

            // chose_ids starts with a comma, so substring(1) turns ",7,9" into "7,9"; with nothing
            // chosen the request goes out with no cart_id key.
            if (chose_ids.length()>0){
                hashMap.put("cart_id",""+chose_ids.substring(1));
            }
            httpUtils.httpUtils_5("shop/ApiPay/cartDel",hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_delete(String content){
        try{
            JSONObject jsonObject=new JSONObject(content);
            String errcode=jsonObject.getString("errcode");
            // A successful delete clears all selection state and reloads page 1 before the toast;
            // a JSONException here is swallowed without output.
            if (errcode.equals("0")|| errcode=="0"){
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                if_allchose="0";
                tv_zongjia.setText("0.00");
                chose_ids="";
                list_chose_pos.clear();
                page=1;
                http_shoppingmall_cartdata();
                Utils.showtoast(getActivity(),"删除成功");
            }
        }catch (JSONException e){

        }
    }

    //制作所有的id
    private String get_allids(){
        // Builds every loaded row id in the same leading-comma form and also overwrites chose_ids,
        // which the select-all branch relies on.
        chose_ids="";
        for (int j=0;j<datalist.size();j++){
            String cart_id=datalist.get(j).getId();

            chose_ids=chose_ids+","+cart_id;
        }
        return chose_ids;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the spec editor (code 55) is applied: the row at click_pos gets
        // the returned count and attr, then the total is recomputed from the chosen rows.
        if (requestCode==55&& resultCode==Activity.RESULT_OK){
            datalist.get(click_pos).setGoods_number(data.getStringExtra("count"));
            datalist.get(click_pos).setAttr(data.getStringExtra("attr"));
            adapter_shoopingMall_car.notifyDataSetChanged();

            //更新价钱数据
            if (list_chose_pos.size()>0){
                Double price_temp=0.00;
                for (int j=0;j<list_chose_pos.size();j++){
                    Double price= Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_price())* Double.parseDouble(datalist.get((Integer.parseInt(list_chose_pos.get(j)))).getGoods_number());
                    price_temp=price_temp+price;
                }
                tv_zongjia.setText(df.format(price_temp));
            }
        }
    }

    //支付所选商品
    private void http_shoppingmall_cartpaydata(String cart_ids){
        try {
            Map<String,Object> hashMap = new HashMap<>();
            // Cart ids joined by commas, e.g. "9,7".
            hashMap.put("cart_id", cart_ids);

            httpUtils.httpUtils_3("shop/ApiPay/cartPay",hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void set_shoppingmall_cartpaydata(String content){
        try{
            JSONObject jsonObject=new JSONObject(content);
            String errcode=jsonObject.getString("errcode");
            // On success page 1 is reloaded and the order page opens with data.order_id; a missing
            // data object or order_id ends in the JSONException catch after the reload has already
            // started.
            if (errcode.equals("0")|| errcode=="0"){
                page=1;
                http_shoppingmall_cartdata();

                JSONObject obj=jsonObject.getJSONObject("data");
                String orderId=obj.getString("order_id");

                Intent intent=new Intent(getActivity(), Activity_ShoppingMall_OrderConfirmH5.class);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    //商品数量改变
    private void http_chagecount(String cart_id,String goods_number){
        try {
            Map<String,Object> hashMap = new HashMap<>();
            // Sends the new count for one cart row; the local row already shows that count.
            hashMap.put("cart_id", cart_id);
            hashMap.put("goods_number",goods_number);

            httpUtils.httpUtils_4("shop/ApiPay/cartNumber",hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //页面状态选择
    public void set_status(String status){
        // "0" shows the checkout bar and hides delete; any other value shows delete instead. The
        // status must not be null, since equals is called on it.
        if (status.equals("0")){
            tv_shanchu.setVisibility(View.GONE);
            ly_jiesuan_info.setVisibility(View.VISIBLE);
        }else{
            tv_shanchu.setVisibility(View.VISIBLE);
            ly_jiesuan_info.setVisibility(View.GONE);
        }
    }


    /**
     * Receives the replies of the HTTP helper built in initData and dispatches them by msg.what.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_ShoopingMall_Car> mWeakReference;

        public MyHandler(Fragment_ShoopingMall_Car fragment) {
            mWeakReference = new WeakReference<Fragment_ShoopingMall_Car>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment is read through the weak reference, and the message is dropped when
            // Utils.isEmpty judges its string form empty.
            Fragment_ShoopingMall_Car mFragment = mWeakReference.get();
            if (Utils.isEmpty(mFragment + "")) {
                return;
            }

            // For every message, whatever its code, the dialog is dismissed and both refresh
            // animations are stopped before the switch.
            Dialog_Factory.dialogDismiss(getContext(), dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();

            // Codes 201, 202, 203 and 205 go to the cart, attribute, pay and delete parsers; any
            // other code gets only the cleanup above.
            switch (msg.what) {
                case 201:
                    //请求购物车列表
                    set_shoppingmall_cartdata(msg.obj.toString());
                    break;
                case 202:
                    //请求商品属性列表
                    get_listdata(msg.obj.toString());
                    break;
                case 203:
                    //支付所选商品
                    set_shoppingmall_cartpaydata(msg.obj.toString());
                    break;
                case 205:
                    //删除购物车商品
                    get_delete(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch then skips the remaining calls.
        try{
            if (!Utils.isEmpty(""+update_list)){
                getActivity().unregisterReceiver(update_list);
            }
            if (!Utils.isEmpty(""+receiver_denglu)){
                getActivity().unregisterReceiver(receiver_denglu);
            }
            if (!Utils.isEmpty(""+receiver_tuichu)){
                getActivity().unregisterReceiver(receiver_tuichu);
            }
            if (!Utils.isEmpty(""+update_statuslist)){
                getActivity().unregisterReceiver(update_statuslist);
            }
        }catch (IllegalArgumentException e){

        }
    }

    private BroadcastReceiver update_statuslist=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset of icon, flag and total and the same page-1 reload as update_list.
            ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
            if_allchose="0";
            tv_zongjia.setText("0.00");
            page=1;
            http_shoppingmall_cartdata();
        }
    };
}
