/*
 * Shows a panel for changing a cart item's specification and quantity. init reads the item from
 * the launching intent, parses the goods detail JSON into an entity, preselects the options named
 * in Attr and hands the option groups to the adapter. The quantity buttons recompute the total
 * locally, http_GoodsPrice asks the server for the product matching the chosen option names, and
 * the confirm button sends cart_id, producet_id and the quantity to the cart. Replies come back
 * through MyHandler, which dismisses the shared loading dialog. It then passes each reply to the
 * parser for that request: the price reply updates price, stock and producet_id, and the cart
 * reply returns count and attr to the caller.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_ChangParms;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.ListViewForScrollView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//修改购物车商品规格和数量
public class Activity_ShoppingMall_ChangParms extends Activity {
    /**
     * Clicking it finishes the activity, so it works as the dismiss area around the panel.
     */
    private TextView other_view;

    //关闭视图
    private ImageView ig_guanbi;
    //商品图片
    private ImageView ig_goods;
    //商品价格
    private TextView tv_price;
    /**
     * Starts with the kucun extra and is replaced by the stock figure in either server reply.
     */
    private TextView tv_kucun;

    //商品名字
    private TextView tv_name;
    //规格
    private TextView tv_guige;
    //规格列表
    private ListViewForScrollView listview_parms;
    //商品数量
    private TextView tv_shuliang;
    //商品数量加
    private ImageView ig_shuliang_jia;
    //商品数量减
    private ImageView ig_shuliang_jian;
    //确定按钮
    private TextView tv_queding;
    //对象传递来的规格id
    private String producet_id = "";

    /**
     * Goods detail JSON from the intent; init parses it into entity_shoppingMall_goodsDetiles.
     */
    private String content = "";
    private Intent intent;
    private Adapter_ShoppingMall_ChangParms adapter_shoppingMall_changParms;

    /**
     * Always prints two decimals, so 37.5 is shown as "37.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private MyHandler mMyHandler;
    /**
     * Created in init with mMyHandler, so its replies reach this activity's handler.
     */
    private MyHttpUtils_ShoppingMall xhu = null;

    //选择的商品id
    private String goods_id = "";
    //商品单价
    private String price;

    //默认规格
    private String Attr;
    //默认数量
    private String number;

    //购物车id
    private String cart_id = "";
    //库存
    private String kucun = "";
    /**
     * Its product list is the same list given to the adapter, so the chose flags set in init are
     * what the adapter starts from.
     */
    Entity_ShoppingMall_GoodsDetiles entity_shoppingMall_goodsDetiles;
    //对象传递来的第一个规格名字
    private String frist_name = "";
    //对象传递来的第二个规格名字
    private String second_name = "";
    //对象传递来的第三个规格名字
    private String third_name = "";

    //加载对话框
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingmall_changparms);
        BaseApplication.getInstance().addActivity(this);
        findid();
        init();
        setclick();

        // Stretches the window to full width and height after the content is set.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);//点击外部
    }

    private void findid() {
        other_view = (TextView) findViewById(R.id.other_view);
        ig_guanbi = (ImageView) findViewById(R.id.ig_guanbi);
        ig_goods = (ImageView) findViewById(R.id.ig_goods);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_guige = (TextView) findViewById(R.id.tv_guige);
        listview_parms = (ListViewForScrollView) findViewById(R.id.listview_parms);
        tv_shuliang = (TextView) findViewById(R.id.tv_shuliang);
        ig_shuliang_jian = (ImageView) findViewById(R.id.ig_shuliang_jian);
        ig_shuliang_jia = (ImageView) findViewById(R.id.ig_shuliang_jia);
        tv_queding = (TextView) findViewById(R.id.tv_queding);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_kucun = (TextView) findViewById(R.id.tv_kucun);
    }

    private void init() {
        intent = getIntent();
        // Every extra is read without a default; price and number are parsed as numbers two lines
        // down and must hold numeric strings.
        goods_id = intent.getStringExtra("goods_id");
        content = intent.getStringExtra("content");
        producet_id = intent.getStringExtra("producet_id");
        price = intent.getStringExtra("price");
        Attr = intent.getStringExtra("Attr");
        number = intent.getStringExtra("number");
        cart_id = intent.getStringExtra("cart_id");
        kucun = intent.getStringExtra("kucun");

        // Total is unit price times quantity, for example price "12.5" and number "3" give
        // "¥37.50".
        tv_price.setText("¥" + df.format(Double.parseDouble(price) * Double.parseDouble(number)));
        tv_guige.setText("规格:" + Attr);
        tv_shuliang.setText(number);
        // At quantity 1 the minus icon gets its disabled look.
        if (number.equals("1")) {
            ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_unable);
        } else {
            ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_able);
        }
        // TypeToken gives Gson the full target type for parsing the content string.
        entity_shoppingMall_goodsDetiles = new Gson().fromJson(content, new TypeToken<Entity_ShoppingMall_GoodsDetiles>() {
        }.getType());
        // The picture address is BASE_URL_PIC followed by the goods thumb path.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_shoppingMall_goodsDetiles.getData().getThumb(), ig_goods, BaseApplication.OPTIONS_ROUND_RADIUS);
        tv_kucun.setText("库存：" + kucun + "件");
        tv_name.setText(entity_shoppingMall_goodsDetiles.getData().getName());
        // Preselects every option whose name is one of the comma-separated names in Attr, as the
        // cart sends it ("红,L"). It records the matched name only for the first three groups.
        for (int i = 0; i < entity_shoppingMall_goodsDetiles.getData().getProduct().size(); i++) {
            for (int k = 0; k < entity_shoppingMall_goodsDetiles.getData().getProduct().get(i).getChild().size(); k++) {
                // Wrapping both sides in commas matches whole names only: with Attr "红,XL" the
                // option "XL" matches, but "L" does not, since ",L," is not inside ",红,XL,".
                if (("," + Attr + ",").contains("," + entity_shoppingMall_goodsDetiles.getData().getProduct().get(i).getChild().get(k).getAttr_child_name() + ",")) {
                    entity_shoppingMall_goodsDetiles.getData().getProduct().get(i).getChild().get(k).setChose(true);
                    // These names are the fallbacks http_GoodsPrice uses for any group it is
                    // called without.
                    if (i == 0) {
                        frist_name = entity_shoppingMall_goodsDetiles.getData().getProduct().get(0).getChild().get(k).getAttr_child_name();
                    }
                    if (i == 1) {
                        second_name = entity_shoppingMall_goodsDetiles.getData().getProduct().get(1).getChild().get(k).getAttr_child_name();
                    }
                    if (i == 2) {
                        third_name = entity_shoppingMall_goodsDetiles.getData().getProduct().get(2).getChild().get(k).getAttr_child_name();
                    }
                }
            }
        }
        adapter_shoppingMall_changParms = new Adapter_ShoppingMall_ChangParms(this, entity_shoppingMall_goodsDetiles.getData().getProduct());
        listview_parms.setAdapter(adapter_shoppingMall_changParms);

        // The handler has to exist before xhu, which is built with it.
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils_ShoppingMall(this, mMyHandler);

    }

    private void setclick() {
        other_view.setOnClickListener((view) -> {
            finish();
        });
        //点击关闭按钮
        ig_guanbi.setOnClickListener((view) -> {
            finish();
        });

        //数量加
        ig_shuliang_jia.setOnClickListener((view) -> {
            // Adds one to the shown count and recomputes the total as price times the new count.
            int count = Integer.parseInt(tv_shuliang.getText().toString()) + 1;
            tv_shuliang.setText("" + (count));
            ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_able);
            if (!Utils.isEmpty("" + price)) {
                Double be_total_price = Double.parseDouble(price) * count;
                DecimalFormat df = new DecimalFormat("0.00");
                tv_price.setText("¥" + df.format(be_total_price));
            }
        });

        //数量减
        ig_shuliang_jian.setOnClickListener((view) -> {
            if (!Utils.isEmpty("" + price)) {
                if (tv_shuliang.getText().equals("1")) {
                    ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_unable);
                    tv_price.setText(price);
                } else {
                    // Lowers the count by one; for example going from 2 to 1 with price 12.5
                    // disables the minus icon and leaves "¥12.50" displayed.
                    int count = Integer.parseInt(tv_shuliang.getText().toString()) - 1;
                    tv_shuliang.setText("" + count);
                    if (tv_shuliang.getText().equals("1")) {
                        ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_unable);
                        tv_price.setText(price);
                    }
                    Double be_total_price = Double.parseDouble(price) * count;
                    DecimalFormat df = new DecimalFormat("0.00");
                    tv_price.setText("¥" + df.format(be_total_price));
                }
            }
        });

        tv_queding.setOnClickListener((view) -> {
            if (Utils.isNotFastClick()) {
                // producet_id is emptied when the price lookup finds no product or fails, so
                // confirming is refused until a valid combination has been returned.
                if (Utils.isEmpty("" + producet_id)) {
                    Utils.showtoast(Activity_ShoppingMall_ChangParms.this, "请先选择相应的规格");
                } else {
                    // Kept in the field so MyHandler can dismiss it when the reply arrives.
                    dialog = Dialog_Factory.loadDialogBlack(Activity_ShoppingMall_ChangParms.this, "加载中..");
                    //调用接口
                    http_chanage_attr();
                }
            }
        });

    }

    /**
     * 根据规格查询价格
     */
    public void http_GoodsPrice(String frist_content, String sencond_content, String tirid_content) {
        // Each call replaces the dialog field with a new loading dialog.
        dialog = Dialog_Factory.loadDialogBlack(Activity_ShoppingMall_ChangParms.this, "加载中..");
        List<String> chose_parms = new ArrayList<>();
        // For each of the three groups, the passed name wins and the name preselected in init
        // fills in when it is empty, so untouched groups keep their original choice.
        if (!Utils.isEmpty("" + frist_content)) {
            chose_parms.add(frist_content);
        } else {
            chose_parms.add(frist_name);
        }
        if (!Utils.isEmpty("" + sencond_content)) {
            chose_parms.add(sencond_content);
        } else {
            chose_parms.add(second_name);
        }
        if (!Utils.isEmpty("" + tirid_content)) {
            chose_parms.add(tirid_content);
        } else {
            chose_parms.add(third_name);
        }
        String tempstr = "";
        // Each non-empty name is put in front of the string so far: names "红", "L", "" give "红/"
        // and then "L/红/".
        for (int k = 0; k < chose_parms.size(); k++) {
            if (!Utils.isEmpty("" + chose_parms.get(k))) {
                tempstr = chose_parms.get(k).toString() + "/" + tempstr;
            }
        }

        // Drops the trailing slash, turning "L/红/" into "L/红".
        tempstr = tempstr.substring(0, tempstr.length() - 1);
        tv_guige.setText("规格:" + tempstr);

        try {
            Map<String, Object> params = new HashMap<>();
            // The server receives the goods id and the same three names, each with the same
            // fallback as the label above.
            params.put("id", goods_id);
            if (!Utils.isEmpty("" + frist_content)) {
                params.put("frist_name", frist_content);
            } else {
                params.put("frist_name", frist_name);
            }

            if (!Utils.isEmpty("" + sencond_content)) {
                params.put("second_name", sencond_content);
            } else {
                params.put("second_name", second_name);
            }

            if (!Utils.isEmpty("" + tirid_content)) {
                params.put("third_name", tirid_content);
            } else {
                params.put("third_name", third_name);
            }
            // The timestamp is the parsed value of Utils.dateToStamp for the current time, divided
            // by 1000 as a whole number.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("shop/ApiGoods/goodsPrice", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_GoodsPrice(String content) {
        // With errcode "0" and no data object, no product matches the choice: the goods base price
        // is restored and producet_id is cleared; with data, its stock, price and id are taken.
        try {
            JSONObject sb = new JSONObject(content);
            String errcode = sb.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = sb.optJSONObject("data");
                if (Utils.isEmpty("" + data)) {
                    price = entity_shoppingMall_goodsDetiles.getData().getPrice();
                    // The total uses the quantity shown now, so a price change keeps the chosen
                    // count.
                    Double be_total_price = Double.parseDouble(price) * Integer.parseInt(tv_shuliang.getText().toString());
                    DecimalFormat df = new DecimalFormat("0.00");
                    tv_price.setText("¥" + df.format(be_total_price));
                    producet_id = "";
                } else {
                    tv_kucun.setText("库存:" + data.optString("number") + "件");
                    price = data.getString("price");
                    Double be_total_price = Double.parseDouble(price) * Integer.parseInt(tv_shuliang.getText().toString());
                    DecimalFormat df = new DecimalFormat("0.00");
                    tv_price.setText("¥" + df.format(be_total_price));
                    producet_id = data.getString("id");
                }
            } else {
                // Any other errcode clears producet_id and shows the server message.
                producet_id = "";
                Utils.showtoast(Activity_ShoppingMall_ChangParms.this, sb.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变购物车商品规格
     */
    private void http_chanage_attr() {
        try {
            // Sends the cart line, the product chosen for it and the shown quantity through
            // httpUtils_2.
            Map<String, Object> params = new HashMap<>();
            params.put("cart_id", cart_id);
            params.put("product_id", producet_id);
            params.put("goods_number", tv_shuliang.getText().toString());

            xhu.httpUtils_2("shop/ApiPay/cartAttr", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_chanage_attr(String content) {
        try {
            JSONObject sb = new JSONObject(content);
            String errcode = sb.getString("errcode");
            // On errcode "0" the shown quantity and specification go back to the caller before the
            // panel closes.
            if (errcode.equals("0") || errcode == "0") {
                Utils.showtoast(Activity_ShoppingMall_ChangParms.this, "修改成功");
                intent = new Intent();
                intent.putExtra("count", tv_shuliang.getText().toString());
                // attr is the label without its prefix and with slashes turned into commas, so
                // "规格:L/红" becomes "L,红"; if no price lookup ran, the label still holds Attr as
                // received.
                intent.putExtra("attr", tv_guige.getText().toString().replace("规格:", "").replace("/", ","));
                JSONObject data = sb.optJSONObject("data");
                String stock = data.getString("number");
                tv_kucun.setText("库存:" + stock + "件");

                // RESULT_OK with count and attr lets the launching screen update the cart line.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Utils.showtoast(Activity_ShoppingMall_ChangParms.this, sb.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //子类内部Handler类
    private class MyHandler extends Handler {
        //持有弱引用HandlerActivity,GC回收时会被回收掉.
        private WeakReference<Activity_ShoppingMall_ChangParms> mWeakReference;

        public MyHandler(Activity_ShoppingMall_ChangParms activity) {
            // Only a weak reference to the activity is held, so a pending message does not keep it
            // from being collected.
            mWeakReference = new WeakReference<Activity_ShoppingMall_ChangParms>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_ShoppingMall_ChangParms activity = mWeakReference.get();
            // Messages are handled only while the referenced activity can still be fetched from
            // the weak reference.
            if (!Utils.isEmpty("" + activity)) {
                // The loading dialog is dismissed before any reply is parsed, whatever the message
                // code.
                Dialog_Factory.dialogDismiss(Activity_ShoppingMall_ChangParms.this, dialog);
                // Code 201 goes to the price parser and 202 to the cart-change parser; other codes
                // are ignored.
                switch (msg.what) {
                    case 201:
                        //根据规格获取商品价格
                        get_GoodsPrice(msg.obj.toString());
                        break;
                    case 202:
                        //修改购物车商品属性
                        get_chanage_attr(msg.obj.toString());
                        break;

                }
            }
        }
    }
}
