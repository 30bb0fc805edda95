/*
 * Drives the order-confirmation screen for buying a course. On start it asks the server to create
 * an order for the course id in the launching Intent, then fills the price, points, coupon,
 * upgrade-voucher, deposit and instalment sections from the reply. Most network calls go through
 * MyHttpUtils with MyHandler, which closes the loading dialog and routes each reply by its message
 * code to a get_* parser; the parser updates the shared fields (orderid, zonge, yu_e, paytype,
 * coupon and voucher ids) and the views. Coupon, voucher and points choices are sent to the price
 * endpoint, and its reply recomputes the payable amount and the selected pay method. The pay
 * button checks the purchase notice, the extra-info form and the major and exam pickers before
 * sending the request for the chosen paytype; Alipay results through mHandler, JD results through
 * onActivityResult, and balance or free-claim replies end in handlePayResult and finish().
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jdpaysdk.author.JDPayAuthor;
import com.lzy.okgo.model.HttpParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_BaiTiao;
import com.dorlalio.kfpt.adapter.Adapter_JieDuan;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.dialog.Dialog_XianXia;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_FenQi;
import com.dorlalio.kfpt.entity.Entity_Input_values;
import com.dorlalio.kfpt.entity.Entity_JiSuan;
import com.dorlalio.kfpt.entity.Entity_OrderInfo;
import com.dorlalio.kfpt.entity.Entity_QinYouPay;
import com.dorlalio.kfpt.entity.Entity_XianXiaTianXie;
import com.dorlalio.kfpt.entity.WheelBean;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.huokebao.bean.MixPayToSinglePayCheckInfoBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.model.UserPayModel;
import com.dorlalio.kfpt.pay.PayControll;
import com.dorlalio.kfpt.pay.wx.WxParam;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.widgets.GridViewForScrollView;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 订单创建页
 */
public class Activity_GouMai extends BaseActivity {
    public static final String order = "CANCEL_ORDER";
    //支付方式
    private String paytype = "1";
    /**
     * Parsed reply of order creation. It is null until get_Createorder succeeds, and
     * get_jisuanjiage reads its deposit status, so a price reply is only expected after the order
     * exists.
     */
    Entity_OrderInfo entity_orderInfo;
    /**
     * Server id of the created order, set in get_Createorder. Every payment, price, instalment,
     * cancel and form request sends it, so a request made before creation succeeds carries an
     * empty id.
     */
    private String orderid = "";
    private String discount_id = "";
    //课程id
    private String id = "";
    //积分是否使用
    private String jifen_flag = "0";
    private String gift_user = "";
    //商品总额
    private String zonge = "";
    //是否使用积分抵扣  0:不使用 1：使用
    private String if_chosejifen = "0";

    private List<String> jieduan_list = new ArrayList<>();
    private MyHttpUtils httpUtils = null;
    /**
     * Order string from the Alipay precreate reply, kept in a field so the background pay thread
     * started in get_zhifubao can read it.
     */
    private String orderInfo = "";
    //是否创建了订单  0：没有  1：创建了
    private String if_have_createdorder = "0";
    private Gson gson = new Gson();
    private String buy_clastype = "";

    /**
     * Set to "1" when the last price reply came back with a zero amount. pay() then claims the
     * course for free instead of using any pay method.
     */
    private String if_mianfeilingqu = "0";

    private int text_huang = 0xffffa02e;
    private int text_hong = 0xffff0214;

    //0 ：余额  1：微信  2：支付宝  3：京东
    private String zhifu_type = "1";
    /**
     * Account balance as a decimal string from the order reply. It is compared with zonge to
     * choose between balance-only, mixed payment and the recharge prompt.
     */
    private String yu_e = "0.00";
    /**
     * Plans from the Alipay/queryBt reply. The grid tap reads plan from the entry at the tapped
     * position, so this list and the one adapter_baiTiao was built from must stay the same list.
     */
    private List<Entity_FenQi.DataBean> fenqi_list = new ArrayList<>();
    /**
     * Plans from the Alipay/Hbamount reply, each marked style 1 before being shown. A tap copies
     * the entry's num into qici_huabei.
     */
    private List<Entity_FenQi.DataBean> fenqi_huabei_list = new ArrayList<>();
    //是否显示新线下录入
    private String if_showinfo = "0";
    /**
     * Extra-info form definition. set_chosemap walks its data list in the same order as the rows
     * set_xianxia_info added to ly_content.
     */
    Entity_XianXiaTianXie entity_xianXiaTianXie;
    private Dialog_XianXia dialog_xianXia;
    /**
     * Spinner entries for the dropdown row built last. It is rebuilt for each dropdown row, with
     * "请选择" as the placeholder at index 0.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the single answer map built by set_chosemap and is cleared before each build.
     */
    private List<Map<String, Object>> tag_maplist = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Options for the major picker, filled by handleWheelViewData. Indices chosen in the picker
     * point into this list.
     */
    private ArrayList<WheelBean> majorWheelItem = new ArrayList<>();
    private ArrayList<WheelBean> cateWheelItem = new ArrayList<>();
    /**
     * Picker built by showWheelView. Its custom buttons call back into this field to dismiss it or
     * to return the data.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * -1 means no major has been chosen. It is set from the picker callback and read by
     * getMajorId; cateSelectPostion below works the same way for the exam choice.
     */
    int majorSelectPostion = -1;
    int cateSelectPostion = -1;
    /**
     * True when the order reply asks for a purchase notice. The pay button then refuses to
     * continue until cb_goumaixuzhi is ticked.
     */
    boolean goumaixuzhi_state = false;

    //花呗，白条期数
    private String qici = "3";
    /**
     * Instalment count sent as fq for paytype "5" and "15". An empty value or "0" makes pay()
     * refuse to start a paytype "5" payment.
     */
    private String qici_huabei = "3";
    //升级券类型 0：无 1：不可叠加 2：可叠加
    private String upgrade = "";
    //是否有可用优惠券 0:没有可用优惠券 1:有可用优惠券 2:有可用不显示优惠券
    private String use_coupon = "";
    //商品原总金额
    private String allmoney = "";
    /**
     * "web" from the launching Intent switches WxParam.PAY_TYPE to 3, which changes the
     * notification that handlePayResult sends.
     */
    private String type = "";
    /**
     * Coupon chosen in Activity_KeYong_YouHuiQuan. It is sent to the price endpoint and then
     * replaced by the coupon id the price reply reports, so the server decides the final value.
     */
    String coupon_id = "";
    String coupon_name = "";
    /**
     * Whether the chosen coupon stacks, taken from the all_superpose extra. "0" blocks choosing a
     * stackable upgrade voucher while a coupon is set.
     */
    String select_coupon_superpose_status = "1";//0不可叠加，1可叠加
    //升级券id
    String upgrade_coupon_id = "";
    /**
     * Order tied to the chosen upgrade voucher. It is returned by Activity_Select_KeChengShengji
     * and sent to the price endpoint as upgrade_order.
     */
    String upgrade_order_id = "";
    /**
     * Voucher name from the price reply. A non-empty value means a voucher is applied, which the
     * coupon row click and the voucher deduction text test.
     */
    String upgrade_course_name = "";
    private MyHandler mMyHandler;
    private Intent intent;
    /**
     * Model used only for the server check made before a started mixed payment is changed to
     * another method.
     */
    private UserPayModel userPayModel = new UserPayModel();
    /**
     * Set once a mixed payment with paytype "11" has been requested. While it is true, pay-row
     * taps first go through mixPayToSinglePayCheckInfo and are applied only after that check
     * succeeds.
     */
    private boolean isRequestMixPay = false;

    /**
     * Receives every MyHttpUtils reply through the handler created in initData. The activity is
     * wrapped in a WeakReference, which is checked before each message is handled.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_GouMai> mWeakReference;

        public MyHandler(Activity_GouMai activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        /**
         * The loading dialog is closed before dispatch, so every caller that opened a dialog
         * relies on its reply arriving here. msg.obj carries the raw JSON body and what selects
         * the parser; 202 and 203 are both treated as order-creation replies.
         */
        @Override
        public void handleMessage(Message msg1) {
            super.handleMessage(msg1);
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }
            if (!Utils.isEmpty("" + Activity_GouMai.this)) {
                Dialog_Factory.dialogDismiss(Activity_GouMai.this, dialog);
            }
            switch (msg1.what) {
                //订单信息
                case 202:
                    get_Createorder(msg1.obj.toString());
                    break;
                case 203:
                    get_Createorder(msg1.obj.toString());
                    break;
                case 204:
                    get_jisuanjiage(msg1.obj.toString());
                    break;
                case 205:
                    gift_userinfo(msg1.obj.toString());
                    break;
                case 206:
                    get_odrerinfo(msg1.obj.toString());
                    break;
                case 207:
                    get_xianxia_tianxiexinxi(msg1.obj.toString());
                    break;
                case 208:
                    get_tijiao_xianxiaxinxi(msg1.obj.toString());
                    break;
                case 209:
                    get_zhifubao(msg1.obj.toString());
                    break;
                case 210:
                    get_Zero_LingQu(msg1.obj.toString());
                    break;
                case 211:
                    get_yuepay(msg1.obj.toString());
                    break;
                case 308:
                    get_fenqi(msg1.obj.toString());
                    break;
                case 309:
                    get_fenqi_huabei(msg1.obj.toString());
                    break;
                case 212:
                    get_qinyouzhifu(msg1.obj.toString());
                    break;
                case 213:
                    // 213 is the mixed-payment reply, whose parser depends on the paytype current
                    // at arrival; 308 and 309 carry the two instalment plan lists.
                    get_mix_pay(msg1.obj.toString());
                    break;
                case 201:
                    get_order_cancel(msg1.obj.toString());
                    break;
                case 307:
                    get_jdpay(msg1.obj.toString());
                    break;
                default:
                    break;
            }
        }

    }

    private GridViewForScrollView jingdong_baitiao_grid_view,
            huabei_fenqi_grid_view;
    private Adapter_BaiTiao adapter_baiTiao, adapter_huabei;

    private LinearLayout ly_baitiao;
    private ImageView ig_baitiao;
    private TextView tv_fenqi;

    private LinearLayout ly;

    private ImageView img_pic;
    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_zhonge;
    private TextView tv_youhuiquan;
    private TextView tv_money_real;
    private TextView tv_bt;

    private ImageView imgBack;
    private TextView titleName, tv_jingdong_jiange;

    /**
     * Only inflates activity_goumai into the inherited view field; the widgets are looked up in
     * findViewById.
     */
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_goumai, null);
    }

    private ListView listview_jieduan;
    private Adapter_JieDuan adapter_jieDuan;
    //取消支付
    private TextView tv_cancel;

    //微信
    private ImageView ig_weixn;
    private LinearLayout ly_youhuiquan, ly_weixin, ly_zhifubao;
    private ImageView ig_zhifubao;

    private LinearLayout ly_xinxiwanshan;
    private TextView tv_gerenxinxi_status, tv_keyongjifen, tv_jifendikou;
    private ImageView ig_jifen;
    private TextView tv_xinxiwanshantitle;
    //积分抵扣模块（如果没有积分就不让可用）
    private LinearLayout ly_jifendikou;
    private TextView tv_jifenbukeyong;
    private LinearLayout ly_yue;
    private ImageView ig_yue;
    private TextView tv_yue_zonge;
    private LinearLayout ly_qinyou;
    private RelativeLayout rl_xianxia;
    private LinearLayout ly_content;
    private TextView yes;

    private CheckBox cb_goumaixuzhi;
    private TextView tv_goumaixuzhi;
    private TextView tv_goumaixuzhi_ok;
    private TextView tv_foumaixuzhi_neirong;
    private ImageView iv_guanbi_goumaikxuzhi;
    private LinearLayout ly_goumaixuzhi;
    private LinearLayout ly_goumaixuzhi_tishi;
    private LinearLayout ly_jingdong;
    private ImageView ig_jingdong;

    private LinearLayout ly_huabei;
    private ImageView ig_huabei;

    private TextView tv_youhuiquan_status;
    //升级券
    private LinearLayout ly_kechengshengji;
    private TextView tv_kechengshengji_status;
    private LinearLayout ly_kechengdikou;
    private TextView tv_kechengdikou;
    private View view_kechengdikou;
    private LinearLayout ly_share_price;
    private LinearLayout ly_front_money;
    private TextView tv_share_price, tv_front_money;
    private View view_share_price, view_front_money;

    private TextView tv_youhuiquan_content;

    private TextView tv_chose_major, tv_chose_cate;

    private LinearLayout ly_chose_major, ly_chose_cate;
    private TextView tv_mix_pay;

    /**
     * Binds every widget field; the listeners and parsers below use these fields without null
     * checks. The scrolling movement method lets the long purchase-notice text scroll inside its
     * TextView.
     */
    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_youhuiquan_status = (TextView) findViewById(R.id.tv_youhuiquan_status);
        img_pic = (ImageView) findViewById(R.id.img_pic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_zhonge = (TextView) findViewById(R.id.tv_zhonge);
        tv_youhuiquan = (TextView) findViewById(R.id.tv_youhuiquan);
        tv_money_real = (TextView) findViewById(R.id.tv_money_real);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        listview_jieduan = (ListView) findViewById(R.id.listview_jieduan);
        ly_jieduan = (LinearLayout) findViewById(R.id.ly_jieduan);
        ly = (LinearLayout) findViewById(R.id.ly);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ig_weixn = (ImageView) findViewById(R.id.ig_weixn);
        ly_youhuiquan = (LinearLayout) findViewById(R.id.ly_youhuiquan);
        ly_weixin = (LinearLayout) findViewById(R.id.ly_weixin);
        ly_zhifubao = (LinearLayout) findViewById(R.id.ly_zhifubao);
        ig_zhifubao = (ImageView) findViewById(R.id.ig_zhifubao);
        ly_xinxiwanshan = (LinearLayout) findViewById(R.id.ly_xinxiwanshan);
        tv_gerenxinxi_status = (TextView) findViewById(R.id.tv_gerenxinxi_status);
        tv_keyongjifen = (TextView) findViewById(R.id.tv_keyongjifen);
        tv_jifendikou = (TextView) findViewById(R.id.tv_jifendikou);
        ig_jifen = (ImageView) findViewById(R.id.ig_jifen);
        tv_xinxiwanshantitle = (TextView) findViewById(R.id.tv_xinxiwanshantitle);
        ly_jifendikou = (LinearLayout) findViewById(R.id.ly_jifendikou);
        tv_jifenbukeyong = (TextView) findViewById(R.id.tv_jifenbukeyong);
        ly_yue = (LinearLayout) findViewById(R.id.ly_yue);
        ig_yue = (ImageView) findViewById(R.id.ig_yue);
        tv_yue_zonge = (TextView) findViewById(R.id.tv_yue_zonge);
        ly_qinyou = (LinearLayout) findViewById(R.id.ly_qinyou);
        rl_xianxia = (RelativeLayout) findViewById(R.id.rl_xianxia);
        ly_content = (LinearLayout) findViewById(R.id.ly_content);
        yes = (TextView) findViewById(R.id.yes);
        cb_goumaixuzhi = (CheckBox) findViewById(R.id.cb_goumaixuzhi);
        tv_goumaixuzhi = (TextView) findViewById(R.id.tv_goumaixuzhi);
        tv_foumaixuzhi_neirong = (TextView) findViewById(R.id.tv_foumaixuzhi_neirong);
        tv_foumaixuzhi_neirong.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_goumaixuzhi_ok = (TextView) findViewById(R.id.tv_goumaixuzhi_ok);
        iv_guanbi_goumaikxuzhi = (ImageView) findViewById(R.id.iv_guanbi_goumaikxuzhi);
        ly_goumaixuzhi = (LinearLayout) findViewById(R.id.ly_goumaixuzhi);
        ly_goumaixuzhi_tishi = (LinearLayout) findViewById(R.id.ly_goumaixuzhi_tishi);
        //京东支付
        ly_jingdong = (LinearLayout) findViewById(R.id.ly_jingdong);
        ig_jingdong = (ImageView) findViewById(R.id.ig_jingdong);

        tv_fenqi = (TextView) findViewById(R.id.tv_fenqi);
        ly_baitiao = (LinearLayout) findViewById(R.id.ly_baitiao);
        ig_baitiao = (ImageView) findViewById(R.id.ig_baitiao);
        jingdong_baitiao_grid_view = (GridViewForScrollView) findViewById(R.id.jingdong_baitiao_grid_view);
        tv_jingdong_jiange = (TextView) findViewById(R.id.tv_jingdong_jiange);
        //花呗
        ly_huabei = (LinearLayout) findViewById(R.id.ly_huabei);
        ig_huabei = (ImageView) findViewById(R.id.ig_huabei);
        huabei_fenqi_grid_view = (GridViewForScrollView) findViewById(R.id.huabei_fenqi_grid_view);

        //升级券
        ly_kechengshengji = (LinearLayout) findViewById(R.id.ly_kechengshengji);
        tv_kechengshengji_status = (TextView) findViewById(R.id.tv_kechengshengji_status);
        ly_kechengdikou = (LinearLayout) findViewById(R.id.ly_kechengdikou);
        tv_kechengdikou = (TextView) findViewById(R.id.tv_kechengdikou);
        view_kechengdikou = findViewById(R.id.view_kechengdikou);
        //拼团享受最低价
        ly_share_price = (LinearLayout) findViewById(R.id.ly_share_price);
        ly_front_money = (LinearLayout) findViewById(R.id.ly_front_money);
        tv_share_price = (TextView) findViewById(R.id.tv_share_price);
        tv_front_money = (TextView) findViewById(R.id.tv_front_money);
        view_share_price = findViewById(R.id.view_share_price);
        view_front_money = findViewById(R.id.view_front_money);

        tv_youhuiquan_content = (TextView) findViewById(R.id.tv_youhuiquan_content);

        tv_chose_major = (TextView) findViewById(R.id.tv_chose_major);
        tv_chose_cate = (TextView) findViewById(R.id.tv_chose_cate);
        ly_chose_major = (LinearLayout) findViewById(R.id.ly_chose_major);
        ly_chose_cate = (LinearLayout) findViewById(R.id.ly_chose_cate);

        tv_mix_pay = (TextView) findViewById(R.id.tv_mix_pay);


    }

    @Override
    protected void setListener() {
        // Once an order exists, the back arrow goes through tuichu_tanchuang, which also sends a
        // broadcast; otherwise it only finishes.
        imgBack.setOnClickListener(v -> {
            if (if_have_createdorder.equals("1")) {
                tuichu_tanchuang();
            } else {
                finish();
            }
        });
        ly_xinxiwanshan.setOnClickListener(v -> rl_xianxia.setVisibility(View.VISIBLE));
        // Asks the server for a share card for this order; the reply is shared to WeChat through
        // the Umeng ShareAction in share_init.
        ly_qinyou.setOnClickListener(v -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            http_qinyouzhifu();
        });
        // Toggles points deduction. Both flags flip together and the price is requested again;
        // turning it off resets the deduction text at once, while turning it on waits for
        // get_jisuanjiage to write the amount.
        ig_jifen.setOnClickListener(v -> {
            if (jifen_flag.equals("0")) {
                jifen_flag = "1";
                if_chosejifen = "1";
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                jisuan_jiage();
                ig_jifen.setImageResource(R.drawable.ig_lanyuan);
                return;
            }
            if (jifen_flag.equals("1")) {
                jifen_flag = "0";
                if_chosejifen = "0";
                tv_jifendikou.setText("未使用");
                ig_jifen.setImageResource(R.drawable.ig_baiyuan);
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                jisuan_jiage();
            }
        });
        // All pay rows share changePayStatus, which may first ask the server before switching away
        // from a started mixed payment.
        ly_yue.setOnClickListener(v -> changePayStatus(v));
        ly_weixin.setOnClickListener(v -> changePayStatus(v));
        ly_zhifubao.setOnClickListener(v -> changePayStatus(v));
        ly_jingdong.setOnClickListener(v -> changePayStatus(v));
        // Opens the coupon list unless use_coupon is "0" (none) or "2" (locked), or an exclusive
        // upgrade voucher (upgrade "1") is already applied. The extra passes "2" instead of "1"
        // when a stackable voucher (upgrade "2") is chosen. The result comes back in
        // onActivityResult with request code 0.
        ly_youhuiquan.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (use_coupon.equals("0")) {
                    Toast.makeText(this, "暂无优惠券可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (use_coupon.equals("1") && upgrade.equals("1") && !Utils.isEmpty(upgrade_course_name)) {
                    Toast.makeText(this, "不可与升级券叠加使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (use_coupon.equals("2")) {
                    Toast.makeText(this, "不可选择优惠券", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, Activity_KeYong_YouHuiQuan.class);
                intent.putExtra("jine", zonge);
                intent.putExtra("id", orderid);
                intent.putExtra("shengqiquan_superpose_status",
                        upgrade.equals("2") && !Utils.isEmpty(upgrade_coupon_id) ? "2" : "1");
                startActivityForResult(intent, 0);
            }
        });
        // Opens the voucher list unless upgrade is "0", or a coupon is set and the voucher is
        // exclusive ("1"), or the voucher is stackable ("2") but the chosen coupon does not stack.
        // The result comes back with request code 1.
        ly_kechengshengji.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (upgrade.equals("0")) {
                    Toast.makeText(this, "不可使用升级券", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (upgrade.equals("1") && !Utils.isEmpty(coupon_id)) {
                    Toast.makeText(this, "不可与优惠券叠加使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (upgrade.equals("2") && !Utils.isEmpty(coupon_id) && select_coupon_superpose_status.equals("0")) {
                    Toast.makeText(this, "不可与优惠券叠加使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, Activity_Select_KeChengShengji.class);
                intent.putExtra("jine", zonge);
                intent.putExtra("id", orderid);
                startActivityForResult(intent, 1);
            }
        });
        // Pay button gate: the notice must be ticked when goumaixuzhi_state is set, and when the
        // extra-info form is required the status text must read "信息已填写", which only a successful
        // form or gift submission writes.
        tv_bt.setOnClickListener(v -> {
            if (!cb_goumaixuzhi.isChecked() && goumaixuzhi_state) {
                Toast.makeText(this, "请阅读购买须知", Toast.LENGTH_SHORT).show();
                return;
            }
            if (if_showinfo.equals("0")) {
                pay();
            } else if (tv_gerenxinxi_status.getText().toString().equals("信息已填写")) {
                pay();
            } else {
                Utils.showtoast(this, "请完善信息");
            }
        });
        // Submits the extra-info form; a tap on the dimmed rl_xianxia background closes it without
        // saving.
        yes.setOnClickListener(v -> set_chosemap());
        rl_xianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xianxia.setVisibility(View.GONE);
            }
        });
        tv_cancel.setOnClickListener(v -> cancel_dialog());
        tv_goumaixuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_goumaixuzhi.setVisibility(View.VISIBLE);
            }
        });
        // Confirming the notice overlay ticks the checkbox that the pay button checks.
        tv_goumaixuzhi_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_goumaixuzhi.setChecked(true);
                ly_goumaixuzhi.setVisibility(View.GONE);
            }
        });
        iv_guanbi_goumaikxuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_goumaixuzhi.setVisibility(View.GONE);
            }
        });
        //京东白条
        jingdong_baitiao_grid_view
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // Marks the tapped plan in the adapter and stores its plan value as qici,
                        // which jdpay_http sends. The position indexes fenqi_list, the list the
                        // adapter was built from.
                        adapter_baiTiao.set_checked(position);
                        qici = fenqi_list.get(position).getPlan();
                    }
                });
        ly_baitiao.setOnClickListener(v -> changePayStatus(v));
        //花呗
        huabei_fenqi_grid_view
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // Same for the second grid: the tapped entry's num becomes qici_huabei,
                        // which zhifubao_http and mix_pay_http send as fq.
                        adapter_huabei.set_checked(position);
                        qici_huabei = fenqi_huabei_list.get(position).getNum();
                    }
                });
        ly_huabei.setOnClickListener(v -> changePayStatus(v));
        // Both pickers share showWheelView; the last argument tells the callback whether to store
        // the pick as major (1) or exam choice (2).
        ly_chose_major.setOnClickListener(v -> showWheelView(ly_chose_major, majorWheelItem, "选择专业", majorSelectPostion, 1));
        ly_chose_cate.setOnClickListener(v -> showWheelView(ly_chose_cate, cateWheelItem, "是否参与技能考试", cateSelectPostion, 2));
        // Explains mixed payment only while one is selected (paytype above 10); the message says
        // the whole balance is deducted first.
        tv_mix_pay.setOnClickListener(v -> {
            if (Utils.isNotFastClick() && Integer.valueOf(paytype) > 10) {
                new Dialog_GongGao(context).dialog("混合支付只支持余额加其余一种方式支付，优先扣除所有余额。", "提示", "我知道了");
            }
        });
    }

    /**
     * 按所选支付方式发起支付
     */
    private void pay() {
        // A zero amount wins over every method and skips the major and exam checks.
        if (if_mianfeilingqu.equals("1")) {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            http_Zero_LingQu(orderid);
        } else if (checkOrderMajor() && checkOrderCate()) {
            // Among the codes getPayType produces, only "0" contains the digit 0, so this is the
            // balance-only branch; the mixed codes 11 to 15 fall through to the later branches.
            if (paytype.contains("0")) {
                // changeUI writes "确认支付" for balance-only only when the balance covers zonge, so
                // any other button text here means the balance is short and the recharge screen
                // opens; its request code 33 leads onActivityResult to reload the order.
                if (!tv_bt.getText().equals("确认支付")) {
                    //余额不足，跳转充值
                    intent = new Intent(this, Activity_ChongZhi.class);
                    startActivityForResult(intent, 33);
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    yuepay_http();
                }
            } else if (paytype.equals("1")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                weixin_pay_http();
            } else if (paytype.equals("2")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                zhifubao_http();
            } else if (paytype.equals("3")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                jdpay_http("0");
            } else if (paytype.equals("4")) {
                if (Utils.isEmpty(qici)) {
                    Toast.makeText(this, "请选择分期类型", Toast.LENGTH_SHORT).show();
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    jdpay_http("1");
                }
            } else if (paytype.equals("5")) {
                if (!Utils.isEmpty(qici_huabei) && !qici_huabei.equals("0")) {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    zhifubao_http();
                } else {
                    Toast.makeText(this, "请选择分期类型", Toast.LENGTH_SHORT).show();
                }
            } else if (paytype.equals("11")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                mix_pay_http();
            } else if (paytype.equals("12")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                mix_pay_http();
            } else if (paytype.equals("13")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                mix_pay_http();
            } else if (paytype.equals("14")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                mix_pay_http();
            } else if (paytype.equals("15")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                mix_pay_http();
            }
        }
    }

    /**
     * Builds the handler and the HTTP helper first, since create_order replies through them. The
     * Alipay and JD rows follow the switches stored in UserData, the instalment grids stay hidden
     * until changeUI opens them, and the registered receiver closes the page on a
     * course_buy_success broadcast.
     */
    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(Activity_GouMai.this, mMyHandler);

        // When a stored switch is empty, those rows keep the visibility set in the layout.
        if (!Utils.isEmpty("" + UserData.get_ifopen_alipay(this))) {
            if (UserData.get_ifopen_alipay(this).equals("1")) {
                ly_zhifubao.setVisibility(View.VISIBLE);
                ly_huabei.setVisibility(View.VISIBLE);
                huabei_fenqi_grid_view.setVisibility(View.GONE);
            } else {
                ly_zhifubao.setVisibility(View.GONE);
                ly_huabei.setVisibility(View.GONE);
                huabei_fenqi_grid_view.setVisibility(View.GONE);
            }
        }
        if (!Utils.isEmpty("" + UserData.get_ifopen_jdpay(this))) {
            if (UserData.get_ifopen_jdpay(this).equals("1")) {
                ly_jingdong.setVisibility(View.VISIBLE);
                tv_fenqi.setVisibility(View.GONE);
                ly_baitiao.setVisibility(View.GONE);
                jingdong_baitiao_grid_view.setVisibility(View.GONE);
                tv_jingdong_jiange.setVisibility(View.GONE);
            } else {
                ly_jingdong.setVisibility(View.GONE);
                tv_fenqi.setVisibility(View.GONE);
                ly_baitiao.setVisibility(View.GONE);
                jingdong_baitiao_grid_view.setVisibility(View.GONE);
                tv_jingdong_jiange.setVisibility(View.GONE);
            }
        }
        titleName.setText("确认订单");
        intent = getIntent();
        // id and type come from the launching Intent; type "web" later changes the success
        // notification.
        id = intent.getStringExtra("id");
        //从h5跳到订单详情来的
        type = intent.getStringExtra("type");

        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        create_order();
        //关闭页面的时候用
        IntentFilter filter = new IntentFilter();
        filter.addAction("course_buy_success");
        registerReceiver(receiver_guanbi, filter);
    }

    /**
     * Requests the extra-info form fields for the course. get_Createorder calls it only when
     * extend_type is "1", and its reply (207) decides whether the form is required.
     */
    private void xianxia_tianxiexinxi(String goodId) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("type", 1 + "");
            params.put("course_id", goodId);
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils7("Pay/getCourseInfo", params);
        } catch (Exception e) {

        }

    }

    /**
     * An empty data array hides the info row and leaves if_showinfo at "0", so the pay button asks
     * for nothing; otherwise the row is shown and the form is built from the same reply.
     */
    private void get_xianxia_tianxiexinxi(String obj) {
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONArray jsonArray = jObject.getJSONArray("data");
                if (jsonArray.length() == 0) {
                    if_showinfo = "0";
                    ly_xinxiwanshan.setVisibility(View.GONE);
                } else {
                    if_showinfo = "1";
                    ly_xinxiwanshan.setVisibility(View.VISIBLE);
                    set_xianxia_info(obj);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交线下输入的数据
     *
     * @param maplist
     */
    private void tijiao_xianxiaxinxi(List<Map<String, Object>> maplist) {
        // Round-trips the list through Gson and org.json so the first map becomes a JSONObject:
        // its text is sent as subinfo and its userid key, or an empty string when absent, as
        // gift_user. An empty list throws in get(0) and the catch drops the request without a
        // message.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("type", 1 + "");
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(gson.toJson(maplist));
            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
            params.put("subinfo", jsonArray.get(0).toString());
            params.put("order_id", orderid);
            params.put("gift_user", jsonObject.optString("userid"));
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils8("Pay/addCourseInfo", params);
        } catch (Exception e) {

        }
    }

    /**
     * On success closes the form and writes "信息已填写", the exact text the pay button compares
     * against.
     */
    private void get_tijiao_xianxiaxinxi(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                rl_xianxia.setVisibility(View.GONE);
                tv_gerenxinxi_status.setText("信息已填写");
                tv_gerenxinxi_status.setTextColor(0xffc2c9d3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 礼赠功能接口（信息同步）
     *
     * @param maplist
     */
    private void http_sendto_userinfo(List<Map<String, Object>> maplist) {
        // Sends only the userid key of the first map together with the order id; any exception,
        // including one from an empty list, is swallowed and no request is sent.
        try {
            Map<String, String> params = new HashMap<String, String>();
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(gson.toJson(maplist));
            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
            params.put("userid", jsonObject.optString("userid"));
            params.put("order_id", orderid);
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_5("Pay/giftUser", params);
        } catch (Exception e) {

        }

    }

    /**
     * 礼赠功能接口（信息同步）
     */
    private void gift_userinfo(String obj) {
        // On success marks the info as filled and then submits the form data held by
        // dialog_xianXia; otherwise shows the server message.
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")) {
                tv_gerenxinxi_status.setText("信息已填写");
                tv_gerenxinxi_status.setTextColor(0xffc2c9d3);
                //线下信息话费后提交
                tijiao_xianxiaxinxi(dialog_xianXia.get_xianxiaxinxi());
            } else {
                Utils.showtoast(this, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建订单
     */
    private void create_order() {
        // Reads the course id from the id extra of intent. It runs at start and again when a
        // recharge returns with request code 33.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", intent.getStringExtra("id"));
            httpUtils.httpUtils_3("Pay/orderPay", params);
        } catch (Exception e) {

        }

    }

    /**
     * 获取创建后的订单信息
     *
     * @param obj
     */
    private void get_Createorder(String obj) {
        // On errcode "0" it marks the order as created, which makes the back arrow go through
        // tuichu_tanchuang, stores orderid, zonge, yu_e and the coupon and voucher modes, and
        // fills every price row. The content area and pay button are only made visible on success;
        // any other errcode shows the server msg.
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if_have_createdorder = "1";
                ly.setVisibility(View.VISIBLE);
                tv_bt.setVisibility(View.VISIBLE);
                entity_orderInfo = new Gson().fromJson(obj,
                        new TypeToken<Entity_OrderInfo>() {
                        }.getType());
                if (entity_orderInfo.getData().getIs_inform().equals("1")) {
                    ly_goumaixuzhi_tishi.setVisibility(View.VISIBLE);
                    tv_foumaixuzhi_neirong.setText(entity_orderInfo.getData().getInform());
                    goumaixuzhi_state = true;
                } else {
                    ly_goumaixuzhi_tishi.setVisibility(View.GONE);
                }
                // Stores the order number in WxParam's shared result param; each price reply
                // overwrites it with its own order number.
                WxParam.PAY_RESULT_PARAM.setOrderSN(entity_orderInfo.getData().getOrder_sn());
                //用户余额
                yu_e = entity_orderInfo.getData().getUser_money();
                tv_yue_zonge.setText("(¥" + yu_e + ")");
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_orderInfo.getData().getGood_thumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
                tv_title.setText(entity_orderInfo.getData().getGood_name());
                tv_money.setText("¥" + entity_orderInfo.getData().getXprice());
                tv_zhonge.setText("¥" + entity_orderInfo.getData().getXprice());
                tv_bt.setText("确认支付");
                //商品价格
                allmoney = entity_orderInfo.getData().getAmount();

                //优惠卷显示
                use_coupon = entity_orderInfo.getData().getUse_coupon();
                if (use_coupon.equals("0")) {
                    tv_youhuiquan_status.setText("暂无优惠券可用");
                    tv_youhuiquan_content.setText("优惠券");
                } else if (use_coupon.equals("1")) {
                    tv_youhuiquan_status.setText("未选择");
                    tv_youhuiquan_content.setText("优惠券");
                } else if (use_coupon.equals("2")) {
                    // use_coupon "2" shows the coupon titles joined by commas: titles A and B
                    // build ",A,B", and the leading comma is cut to give "A,B". The row title is
                    // marked as locked.
                    List couponslists = entity_orderInfo.getData().getCoupontitle();
                    if (couponslists == null || couponslists.size() == 0) {
                        tv_youhuiquan_status.setText("不可使用优惠券");
                    } else {
                        String couponslist = "";
                        for (int i = 0; i < couponslists.size(); i++) {
                            couponslist = couponslist + "," + (String) couponslists.get(i);
                        }
                        //去掉开头的逗号
                        if (!Utils.isEmpty(couponslist) && couponslist.length() > 1) {
                            couponslist = couponslist.substring(1);
                        }
                        tv_youhuiquan_status.setText(couponslist);
                    }
                    tv_youhuiquan_content.setText(Html.fromHtml("优惠券<font color='red'>(已锁定)</font>"));
                }

                //升级券显示
                upgrade = entity_orderInfo.getData().getUpgrade();
                // The voucher selector, its deduction row and the divider are shown only when
                // upgrade is set and is not "0".
                if (upgrade.equals("0") || upgrade.equals("")) {
                    ly_kechengshengji.setVisibility(View.GONE);
                    ly_kechengdikou.setVisibility(View.GONE);
                    view_kechengdikou.setVisibility(View.GONE);
                } else {
                    ly_kechengshengji.setVisibility(View.VISIBLE);
                    ly_kechengdikou.setVisibility(View.VISIBLE);
                    view_kechengdikou.setVisibility(View.VISIBLE);
                    tv_kechengshengji_status.setText("您有一张课程升级券可使用");
                }
                zonge = entity_orderInfo.getData().getAmount();
                orderid = entity_orderInfo.getData().getId();
                //课程id用于填写信息跳转
                id = entity_orderInfo.getData().getGood_id();
                // PAY_TYPE 1 is the default success path; a "web" type below changes it to 3.
                WxParam.PAY_TYPE = 1;

                ly_qinyou.setVisibility(View.VISIBLE);

                // Only orders with extend_type "1" fetch the extra-info form; without it
                // if_showinfo stays "0" and payment needs no form.
                if (entity_orderInfo.getData().getExtend_type().equals("1")) {//扩展字段显示线下信息
                    tv_xinxiwanshantitle.setText("个人资料信息");
                    xianxia_tianxiexinxi(entity_orderInfo.getData().getGood_id());
                }

                if (!new EmptyUtil<>().isEmpty(type) && type.equals("web")) {
                    WxParam.PAY_TYPE = 3;
                }
                //可使用积分设置
                if (Integer.parseInt(entity_orderInfo.getData().getUser_point()) > Integer.parseInt(entity_orderInfo.getData().getPoint())) {

                    // Shows the smaller of the user's points and the order's point limit: 500 user
                    // points with a limit of 200 shows 可使用(200), and 100 with a limit of 200 shows
                    // 可使用(100). When the shown value is "0", the toggle is hidden and the
                    // unavailable text is shown instead.
                    if (entity_orderInfo.getData().getPoint().equals("0")) {
                        tv_jifenbukeyong.setVisibility(View.VISIBLE);
                        ig_jifen.setVisibility(View.GONE);
                        ly_jifendikou.setVisibility(View.GONE);
                    } else {
                        tv_keyongjifen.setText("可使用(" + entity_orderInfo.getData().getPoint() + ")");
                        tv_jifenbukeyong.setVisibility(View.GONE);
                        ig_jifen.setVisibility(View.VISIBLE);
                        ly_jifendikou.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (entity_orderInfo.getData().getUser_point().equals("0")) {
                        tv_jifenbukeyong.setVisibility(View.VISIBLE);
                        ig_jifen.setVisibility(View.GONE);
                        ly_jifendikou.setVisibility(View.GONE);
                    } else {
                        tv_keyongjifen
                                .setText("可使用(" + entity_orderInfo.getData().getUser_point() + ")");
                        tv_jifenbukeyong.setVisibility(View.GONE);
                        ig_jifen.setVisibility(View.VISIBLE);
                        ly_jifendikou.setVisibility(View.VISIBLE);
                    }
                }
                UserData.set_ordertype(this, entity_orderInfo.getData().getType());

                //优惠券显示
                if (!Utils.isEmpty(entity_orderInfo.getData().getCouponlists()) && !NumberUtil.isZero(entity_orderInfo.getData().getCouponlists())) {
                    // A non-zero couponlists amount from the order reply is shown in red as a
                    // deduction; otherwise "未选择" is shown in grey.
                    tv_youhuiquan.setText("-¥" + entity_orderInfo.getData().getCouponlists());
                    tv_youhuiquan.setTextColor(Color.parseColor("#FF0101"));
                } else {
                    tv_youhuiquan.setText("未选择");
                    tv_youhuiquan.setTextColor(Color.parseColor("#333333"));
                }

                // Deposit status 1 or 2 shows the low-price and deposit rows. Below, status 1
                // shows the waived deposit before the amount, status 2 adds the locked label, and
                // any other value shows only the amount.
                if (entity_orderInfo.getData().getDeposit_status() == 1 || entity_orderInfo.getData().getDeposit_status() == 2) {//特惠减免定金 //秒杀享受最低价
                    ly_share_price.setVisibility(View.VISIBLE);
                    ly_front_money.setVisibility(View.VISIBLE);

                    tv_share_price.setText("¥" + entity_orderInfo.getData().getSeckill_price());
                    tv_front_money.setText("-¥" + entity_orderInfo.getData().getDeposit_amount());
                } else {
                    ly_share_price.setVisibility(View.GONE);
                    ly_front_money.setVisibility(View.GONE);
                }
                //目前应付金额显示
                if (entity_orderInfo.getData().getDeposit_status() == 1) {
                    tv_money_real.setText("(已减免定金¥" + entity_orderInfo.getData().getDeposit_amount() + ")¥" + entity_orderInfo.getData().getAmount());
                } else if (entity_orderInfo.getData().getDeposit_status() == 2) {
                    tv_money_real.setText("(已锁定)¥" + entity_orderInfo.getData().getAmount());
                } else {
                    tv_money_real.setText("¥" + entity_orderInfo.getData().getAmount());
                }
                // Picker options are rebuilt from this reply, and both instalment lists are
                // fetched now so they are ready before a plan is chosen.
                handleWheelViewData(entity_orderInfo);

                fenqi_http();
                fenqi_huabei_http();
            } else {
                Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理专业数据
     * 处理技能类型
     *
     * @param entityOrderInfo
     */
    private void handleWheelViewData(Entity_OrderInfo entityOrderInfo) {
        // Clears both option lists before refilling so a reload does not append duplicates. A null
        // order or null data leaves them empty, which hides both picker rows.
        majorWheelItem.clear();
        cateWheelItem.clear();
        if (new EmptyUtil<>().isEmpty(entityOrderInfo) ||
                new EmptyUtil<>().isEmpty(entityOrderInfo.getData())) {
        } else {
            if (!new EmptyUtil<>().isEmpty(entityOrderInfo.getData().getSubject())) {
                for (int i = 0; i < entityOrderInfo.getData().getSubject().size(); i++) {
                    Entity_OrderInfo.DataBean.CateBean data = entityOrderInfo.getData().getSubject().get(i);
                    majorWheelItem.add(new WheelBean(data.getId(), data.getTitle()));
                }
            }
            if (!new EmptyUtil<>().isEmpty(entityOrderInfo.getData().getModule())) {
                for (int i = 0; i < entityOrderInfo.getData().getModule().size(); i++) {
                    Entity_OrderInfo.DataBean.CateBean data = entityOrderInfo.getData().getModule().get(i);
                    cateWheelItem.add(new WheelBean(data.getId(), data.getTitle()));
                }
            }
        }
        if (!new EmptyUtil<>().isEmpty(majorWheelItem)) {
            ly_chose_major.setVisibility(View.VISIBLE);
        } else {
            ly_chose_major.setVisibility(View.GONE);
        }
        if (!new EmptyUtil<>().isEmpty(cateWheelItem)) {
            ly_chose_cate.setVisibility(View.VISIBLE);
        } else {
            ly_chose_cate.setVisibility(View.GONE);
        }
    }

    /**
     * 显示滚轮额
     */
    private void showWheelView(LinearLayout view, List<WheelBean> data, String title, int selectPostion, int type) {
        // Clamps the preselect index: -1 (nothing chosen) and an index past a shorter list both
        // start the wheel at 0.
        if (selectPostion >= data.size() || selectPostion < 0) {
            selectPostion = 0;
        }
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores a position outside the list. Otherwise it stores the position in
                // majorSelectPostion for type 1, or in cateSelectPostion for any other type, and
                // shows the text.
                if (options1 < 0 || options1 >= data.size()) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1).getPickerViewText();
                if (type == 1) {
                    majorSelectPostion = options1;
                    tv_chose_major.setText(tx);
                } else {
                    cateSelectPostion = options1;
                    tv_chose_cate.setText(tx);
                }
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                RelativeLayout ry_top = v.findViewById(R.id.ry_top);
                ry_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),
                        0, Color.parseColor("#FFFFFF"),
                        Utils.dp2px(context, 25),
                        Utils.dp2px(context, 25),
                        0, 0));
                final TextView tv_finish = v.findViewById(R.id.tv_finish);
                final TextView tv_add = v.findViewById(R.id.tv_add);
                final TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText(title);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's current position to onOptionsSelect
                        // above; the finish button only dismisses, so closing that way keeps the
                        // earlier pick.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB"))
                .setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false)
                .setSelectOptions(selectPostion)//默认选中项
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvCustomOptions.setPicker(data);
        pvCustomOptions.show(view);
    }

    /**
     * Returns the chosen major id, or "" when nothing is chosen or the saved index no longer fits
     * the list. Payment requests leave subject out when the id is empty.
     */
    private String getMajorId() {
        if (new EmptyUtil<>().isEmpty(majorWheelItem) || majorSelectPostion == -1) {
            return "";
        }
        if (majorSelectPostion >= majorWheelItem.size()) {
            return "";
        }
        return majorWheelItem.get(majorSelectPostion).getId();
    }

    /**
     * Same rules for the exam choice; payment requests leave module out when the id is empty.
     */
    private String getCateId() {
        if (new EmptyUtil<>().isEmpty(cateWheelItem) || cateSelectPostion == -1) {
            return "";
        }
        if (cateSelectPostion >= cateWheelItem.size()) {
            return "";
        }
        return cateWheelItem.get(cateSelectPostion).getId();
    }

    /**
     * 检查专业信息
     */
    private boolean checkOrderMajor() {
        // A missing subject list means the order needs no major, so the check passes. With a list,
        // an empty getMajorId blocks payment with a toast.
        if (new EmptyUtil<>().isEmpty(entity_orderInfo) ||
                new EmptyUtil<>().isEmpty(entity_orderInfo.getData()) ||
                new EmptyUtil<>().isEmpty(entity_orderInfo.getData().getSubject())) {
            return true;
        }
        if (!new EmptyUtil<>().isEmpty(getMajorId())) {
            return true;
        } else {
            Utils.showtoast(context, "请选择专业");
            return false;
        }
    }

    /**
     * 检查技能信息
     */
    private boolean checkOrderCate() {
        // Same rule for the module list and the exam choice.
        if (new EmptyUtil<>().isEmpty(entity_orderInfo) ||
                new EmptyUtil<>().isEmpty(entity_orderInfo.getData()) ||
                new EmptyUtil<>().isEmpty(entity_orderInfo.getData().getModule())) {
            return true;
        }
        if (!new EmptyUtil<>().isEmpty(getCateId())) {
            return true;
        } else {
            Utils.showtoast(context, "请选择是否参与技能考试");
            return false;
        }
    }

    /**
     * 计算最终价格
     */
    private void jisuan_jiage() {
        // Sends the current coupon, voucher and points choices, where empty ids mean none. The
        // reply (204) returns the ids and amount the server accepted, and get_jisuanjiage
        // overwrites the fields with them.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("orderid", orderid);
            //升级券信息
            params.put("upgrade", upgrade_coupon_id);
            params.put("upgrade_order", upgrade_order_id);
            params.put("coupon_id", coupon_id);
            params.put("is_point", if_chosejifen);
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_4("Pay/orderPriceNew", params);
        } catch (Exception e) {

        }
    }

    /**
     * 计算最终价格
     *
     * @param obj
     */
    private void get_jisuanjiage(String obj) {
        // Applies a price reply: takes the coupon and voucher ids the server accepted, rewrites
        // both status rows, updates the payable amount, sets or clears the free-claim flag, then
        // rechecks the pay method and redraws it. A non-zero errcode changes nothing.
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_JiSuan entity_jiSuan = new Gson().fromJson(obj, new TypeToken<Entity_JiSuan>() {
                }.getType());

                WxParam.PAY_RESULT_PARAM.setOrderSN(entity_jiSuan.getData().getOrder_sn());

                coupon_id = entity_jiSuan.getData().getCoupon_id();
                coupon_name = entity_jiSuan.getData().getCoupon_name();

                upgrade_coupon_id = entity_jiSuan.getData().getUpgrade();
                // The server reports no voucher as "0"; it is turned into "" so the Utils.isEmpty
                // checks treat it as unset.
                if (upgrade_coupon_id.equals("0")) {
                    upgrade_coupon_id = "";
                }
                // Coupon row: with coupons available (use_coupon "1") it shows a blocked message
                // when an exclusive voucher is applied, and otherwise the chosen coupon name or
                // "未选择". Any other use_coupon value, "2" included, is shown as "暂无优惠券可用".
                upgrade_course_name = entity_jiSuan.getData().getUpgrade_name();
                //1.优惠券处理，如果是1:有可用优惠券的情况显示未选择
                if (use_coupon.equals("1")) {
                    //选了专用券不能和升级券叠加使用
                    if (upgrade.equals("1") && !Utils.isEmpty(upgrade_coupon_id)) {
                        tv_youhuiquan_status.setText("不可与升级券叠加使用");
                    } else {//没有选择费叠加券
                        if (Utils.isEmpty(coupon_id)) {
                            tv_youhuiquan_status.setText("未选择");
                        } else {
                            //选择了优惠券，显示已选择
                            if (!Utils.isEmpty(coupon_id)) {
                                tv_youhuiquan_status.setText("已选择 " + coupon_name);
                            }
                        }
                    }
                } else {
                    tv_youhuiquan_status.setText("暂无优惠券可用");
                }
                //2.升级券处理
                if (upgrade.equals("1")) {//专用，1不可叠加
                    //没有选择专用券，选择了优惠券显示不可叠加
                    if (!Utils.isEmpty(coupon_id)) {
                        // Exclusive voucher (upgrade "1"): any chosen coupon blocks it. Stackable
                        // voucher (upgrade "2"): only a coupon with superpose status "0" blocks
                        // it. Otherwise the row shows the chosen voucher name or the available
                        // hint.
                        tv_kechengshengji_status.setText("不可与优惠券叠加使用");
                    } else { //没有选择优惠券，显示升级券是否有选择
                        if (Utils.isEmpty(upgrade_coupon_id)) {
                            tv_kechengshengji_status.setText("您有一张课程升级券可使用");
                        } else {//有选择优惠券
                            if (!Utils.isEmpty(upgrade_coupon_id)) {
                                tv_kechengshengji_status.setText("已选择 " + upgrade_course_name);
                            }
                        }
                    }
                } else if (upgrade.equals("2")) {//叠加券
                    if (!Utils.isEmpty(coupon_id) && select_coupon_superpose_status.equals("0")) {//如果还是选的不可叠加的优惠券，不可叠加
                        tv_kechengshengji_status.setText("不可与优惠券叠加使用");
                    } else {//没有选优惠券，或者选择了叠加的优惠券
                        if (Utils.isEmpty(upgrade_coupon_id)) {
                            tv_kechengshengji_status.setText("您有一张课程升级券可使用");
                        } else {
                            tv_kechengshengji_status.setText("已选择 " + upgrade_course_name);
                        }
                    }
                } else {
                    tv_kechengshengji_status.setText("暂无升级券可用");
                }
                // The deposit labels still come from the order reply, but the amount now comes
                // from this price reply.
                if (entity_orderInfo.getData().getDeposit_status() == 1) {
                    tv_money_real.setText("(已减免定金¥" + entity_orderInfo.getData().getDeposit_amount() + ")¥" + entity_jiSuan.getData().getAmount());
                } else if (entity_orderInfo.getData().getDeposit_status() == 2) {
                    tv_money_real.setText("(已锁定)¥" + entity_jiSuan.getData().getAmount());
                } else {
                    tv_money_real.setText("¥" + entity_jiSuan.getData().getAmount());
                }
                //是否启用积分抵扣  0位不使用  1为使用
                if (jifen_flag.equals("1")) {
                    // The points deduction amount is only written while points are on; the text
                    // for the off state was set by the toggle.
                    tv_jifendikou.setText("-¥" + entity_jiSuan.getData().getPoint_amount());
                }
                //减掉积分，商品总额
                zonge = entity_jiSuan.getData().getAmount();
                //优惠券
                if (coupon_id.equals("")) {
                    tv_youhuiquan.setText("未选择");
                    tv_youhuiquan.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_youhuiquan.setText("-¥" + entity_jiSuan.getData().getDeduction());
                    tv_youhuiquan.setTextColor(Color.parseColor("#FF0101"));
                }
                if (upgrade_course_name.equals("")) {
                    tv_kechengdikou.setText("未选择");
                    tv_kechengdikou.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_kechengdikou.setText("-¥" + entity_jiSuan.getData().getDeduction_up());
                    tv_kechengdikou.setTextColor(Color.parseColor("#FF0101"));
                }
                // An amount spelled "0", "0.0" or "0.00" makes the order a free claim: "0.00" sets
                // if_mianfeilingqu to "1", which pay() checks before any method. A value such as
                // "0.000" does not match.
                if (!entity_jiSuan.getData().getAmount().equals("0") && !entity_jiSuan.getData().getAmount().equals("0.0") && !entity_jiSuan.getData().getAmount().equals("0.00")) {
                    if_mianfeilingqu = "0";
                    tv_bt.setText("确认支付");
                } else {
                    tv_bt.setText("免费领取");
                    if_mianfeilingqu = "1";
                }
                // Both steps run after zonge is updated because they compare it with the balance.
                checkPayType();
                changeUI();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops a mixed method back to balance-only once the balance is strictly above the new amount:
     * a balance of 100 with zonge 80 and paytype "12" gives "0". Equal values stay mixed.
     * Integer.valueOf needs paytype to be numeric.
     */
    private void checkPayType() {
        if (Integer.valueOf(paytype) > 10 && Double.valueOf(yu_e) > Double.valueOf(zonge)) {
            paytype = "0";
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * After a mixed payment has been requested, the tap waits for the server check; otherwise the
     * new method is worked out and drawn at once.
     */
    private void changePayStatus(View view) {
        if (isRequestMixPay) {
            mixPayToSinglePayCheckInfo(view);
        } else {
            getPayType(view);
            changeUI();
        }
    }

    /**
     * Turns a tap on a pay row into a new paytype. "0" is balance only, "1" to "5" are ly_weixin,
     * ly_zhifubao, ly_jingdong, ly_baitiao and ly_huabei alone, and 10 plus that code means the
     * channel paired with the balance. A tap gives a mixed code only when the balance is above 0
     * and below zonge and the tap adds the balance to a channel or a channel to the balance.
     */
    private void getPayType(View view) {
        if (new EmptyUtil<String>().isEmpty(zonge)) {
            Utils.showtoast(context, "商品总额不能为空");
            return;
        }
        if (Integer.valueOf(paytype) < 10) {
            //是否是混合支付,余额是0但有点击余额只算是单纯余额支付
            boolean if_mixed_pay = false;
            // Example: balance 50, zonge 200 and paytype "1"; tapping ly_yue sets if_mixed_pay and
            // gives "11". With a balance of 0 or 300 the same tap gives "0".
            if (view.getId() == R.id.ly_yue && !paytype.equals("0") && Double.valueOf(yu_e) > 0 && Double.valueOf(yu_e) < Double.valueOf(zonge)) {
                if_mixed_pay = true;
            } else if (view.getId() != R.id.ly_yue && paytype.equals("0") && Double.valueOf(yu_e) > 0 && Double.valueOf(yu_e) < Double.valueOf(zonge)) {
                if_mixed_pay = true;
            }
            // The two instalment rows need at least 300 to finance: the whole zonge alone, or
            // zonge minus the balance when mixed. zonge 400 with a balance of 150 leaves 250, so
            // the tap is refused and paytype is unchanged.
            if (view.getId() == R.id.ly_huabei || view.getId() == R.id.ly_baitiao) {
                if (if_mixed_pay) {
                    if (Double.valueOf(zonge) - Double.valueOf(yu_e) < 300) {
                        if (view.getId() == R.id.ly_huabei) {
                            Utils.showtoast(context, "该课程暂不支持花呗分期支付");
                        } else {
                            Utils.showtoast(context, "该课程暂不支持京东白条支付");
                        }
                        return;
                    }
                } else {
                    if (Double.valueOf(zonge) < 300) {
                        if (view.getId() == R.id.ly_huabei) {
                            Utils.showtoast(context, "该课程暂不支持花呗分期支付");
                        } else {
                            Utils.showtoast(context, "该课程暂不支持京东白条支付");
                        }
                        return;
                    }
                }
            }

            switch (view.getId()) {
                case R.id.ly_yue:
                    if (if_mixed_pay) {
                        paytype = "" + (Integer.valueOf(paytype) + 10);
                    } else {
                        paytype = "0";
                    }
                    break;
                case R.id.ly_weixin:
                    if (if_mixed_pay) {
                        paytype = "11";
                    } else {
                        paytype = "1";
                    }
                    break;
                case R.id.ly_zhifubao:
                    if (if_mixed_pay) {
                        paytype = "12";
                    } else {
                        paytype = "2";
                    }
                    break;
                case R.id.ly_jingdong:
                    if (if_mixed_pay) {
                        paytype = "13";
                    } else {
                        paytype = "3";
                    }
                    break;
                case R.id.ly_baitiao:
                    if (if_mixed_pay) {
                        paytype = "14";
                    } else {
                        paytype = "4";
                    }
                    break;
                case R.id.ly_huabei:
                    if (if_mixed_pay) {
                        paytype = "15";
                    } else {
                        paytype = "5";
                    }
                    break;
            }
        } else {
            // Already mixed, with tempOtherPayType as the channel part. Tapping ly_yue keeps only
            // the channel ("12" becomes "2"), tapping the same channel keeps only the balance
            // ("12" becomes "0"), and tapping another channel swaps it ("12" becomes "11").
            String tempOtherPayType = "" + (Integer.valueOf(paytype) - 10);
            switch (view.getId()) {
                case R.id.ly_yue:
                    paytype = "" + (Integer.valueOf(paytype) - 10);
                    break;
                case R.id.ly_weixin:
                    if (tempOtherPayType.equals("1")) {
                        paytype = "0";
                    } else {
                        paytype = "11";
                    }
                    break;
                case R.id.ly_zhifubao:
                    if (tempOtherPayType.equals("2")) {
                        paytype = "0";
                    } else {
                        paytype = "12";
                    }
                    break;
                case R.id.ly_jingdong:
                    if (tempOtherPayType.equals("3")) {
                        paytype = "0";
                    } else {
                        paytype = "13";
                    }
                    break;
                case R.id.ly_baitiao:
                    // Swapping to an instalment channel rechecks that the part left after the
                    // balance is at least 300.
                    if (Double.valueOf(zonge) - Double.valueOf(yu_e) < 300) {
                        Utils.showtoast(context, "该课程暂不支持京东白条支付");
                        return;
                    } else {
                        if (tempOtherPayType.equals("4")) {
                            paytype = "0";
                        } else {
                            paytype = "14";
                        }
                    }
                    break;
                case R.id.ly_huabei:
                    if (Double.valueOf(zonge) - Double.valueOf(yu_e) < 300) {
                        Utils.showtoast(context, "该课程暂不支持花呗分期支付");
                        return;
                    } else {
                        if (tempOtherPayType.equals("5")) {
                            paytype = "0";
                        } else {
                            paytype = "15";
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Redraws the pay section from paytype: clears every radio icon and instalment grid, resets
     * the button text and mixed hint, then lights the icons for the current code. Drawing an
     * instalment code also fetches its plan list again.
     */
    private void changeUI() {

        ig_weixn.setImageResource(R.drawable.ig_baiyuan);
        ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
        ig_yue.setImageResource(R.drawable.ig_baiyuan);
        ig_jingdong.setImageResource(R.drawable.ig_baiyuan);
        ig_baitiao.setImageResource(R.drawable.ig_baiyuan);
        jingdong_baitiao_grid_view.setVisibility(View.GONE);
        tv_jingdong_jiange.setVisibility(View.GONE);
        ig_huabei.setImageResource(R.drawable.ig_baiyuan);
        huabei_fenqi_grid_view.setVisibility(View.GONE);

        int payType = Integer.valueOf(paytype);
        tv_bt.setText("确认支付");
        tv_mix_pay.setVisibility(View.GONE);
        switch (payType) {
            case 0:
                // Balance-only with zonge above the balance switches the button to the recharge
                // prompt, which pay() detects by its text, and shows the mixed-payment hint in
                // red.
                if (!Utils.isEmpty("" + zonge) && !Utils.isEmpty("" + yu_e)) {
                    if (Double.parseDouble(zonge) > Double.parseDouble(yu_e)) {
                        tv_bt.setText("余额不足支付，点击充值");
                        tv_mix_pay.setVisibility(View.VISIBLE);
                        tv_mix_pay.setText("（余额不足，可使用混合支付）");
                        tv_mix_pay.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tv_bt.setText("确认支付");
                    }
                }
                ig_yue.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 1:
                ig_weixn.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 2:
                ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 3:
                ig_jingdong.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 4:
                ig_baitiao.setImageResource(R.drawable.ig_lanyuan);
                jingdong_baitiao_grid_view.setVisibility(View.VISIBLE);
                tv_jingdong_jiange.setVisibility(View.VISIBLE);
                fenqi_http();
                break;
            case 5:
                ig_huabei.setImageResource(R.drawable.ig_lanyuan);
                huabei_fenqi_grid_view.setVisibility(View.VISIBLE);
                fenqi_huabei_http();
                break;
            case 11:
                ig_yue.setImageResource(R.drawable.ig_lanyuan);
                ig_weixn.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 12:
                ig_yue.setImageResource(R.drawable.ig_lanyuan);
                ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 13:
                ig_yue.setImageResource(R.drawable.ig_lanyuan);
                ig_jingdong.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 14:
                ig_yue.setImageResource(R.drawable.ig_lanyuan);
                ig_baitiao.setImageResource(R.drawable.ig_lanyuan);
                jingdong_baitiao_grid_view.setVisibility(View.VISIBLE);
                tv_jingdong_jiange.setVisibility(View.VISIBLE);
                fenqi_http();
                break;
            case 15:
                ig_yue.setImageResource(R.drawable.ig_lanyuan);
                ig_huabei.setImageResource(R.drawable.ig_lanyuan);
                huabei_fenqi_grid_view.setVisibility(View.VISIBLE);
                fenqi_huabei_http();
                break;
            default:
                break;
        }
        // Any mixed code replaces the hint with the blue mixed label.
        if (payType > 10) {
            tv_mix_pay.setVisibility(View.VISIBLE);
            tv_mix_pay.setText("（混合支付）");
            tv_mix_pay.setTextColor(Color.parseColor("#0088db"));
        }
    }

    /**
     * 0元领取
     *
     * @param id
     */
    private void http_Zero_LingQu(String id) {
        // Claims the order at no cost. subject and module are only added when a pick exists, as in
        // every payment request below.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", id);
            if (!new EmptyUtil<>().isEmpty(getMajorId())) {
                params.put("subject", getMajorId());
            }
            if (!new EmptyUtil<>().isEmpty(getCateId())) {
                params.put("module", getCateId());
            }
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils10("Wxpay/receive", params);
        } catch (Exception e) {

        }
    }

    /**
     * 0元领取
     */
    private void get_Zero_LingQu(String obj) {
        // Only errcode "0" acts: it sends the success notification and closes the page.
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                handlePayResult();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付
     */
    private void weixin_pay_http() {
        // Requests app pay parameters for the order. The reply (206) is handled by get_odrerinfo,
        // which mixed code "11" also uses.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", orderid);
            if (!new EmptyUtil<>().isEmpty(getMajorId())) {
                params.put("subject", getMajorId());
            }
            if (!new EmptyUtil<>().isEmpty(getCateId())) {
                params.put("module", getCateId());
            }
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_6("Wxpay/App", params);
        } catch (Exception e) {

        }

    }


    /**
     * Hands the returned appid, partnerid, prepayid, noncestr, timestamp, package and sign to
     * Call_Pay.call_wxpay in that order; the page does not finish here.
     */
    private void get_odrerinfo(String obj) {
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_AppPay entity_appPay = new Gson().fromJson(obj,
                        new TypeToken<Entity_AppPay>() {
                        }.getType());
                Call_Pay.call_wxpay(this, entity_appPay.getData().getAppid(), entity_appPay.getData().getPartnerid(), entity_appPay.getData().getPrepayid(), entity_appPay.getData().getNoncestr(), entity_appPay.getData().getTimestamp(), entity_appPay.getData().getPackageX(), entity_appPay.getData().getSign());
            } else {
                Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝正式接口
     */
    private void zhifubao_http() {
        // Shared by paytype "2", which sends fq "0" for no instalments, and paytype "5", which
        // sends qici_huabei as fq.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", orderid);
            if (paytype.equals("2")) {
                params.put("fq", "0");
            } else {
                params.put("fq", qici_huabei);
            }
            if (!new EmptyUtil<>().isEmpty(getMajorId())) {
                params.put("subject", getMajorId());
            }
            if (!new EmptyUtil<>().isEmpty(getCateId())) {
                params.put("module", getCateId());
            }
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils9("Alipay/orderPrecreate", params);
        } catch (Exception e) {

        }

    }

    /**
     * 支付宝
     */
    private void get_zhifubao(String obj) {
        // data is the order string for the Alipay SDK. PayTask.payV2 blocks, so it runs on a new
        // thread and posts its result map to mHandler as message 20; the true flag lets the SDK
        // show its own loading view.
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                orderInfo = jObject.getString("data");
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(Activity_GouMai.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 京东支付
     */
    private void jdpay_http(String is_Bt) {
        // is_bt is "0" for plain JD pay and "1" for instalments. plan always carries qici, so a
        // plain payment also sends the default "3". The reply (307) is handled by get_jdpay.
        HttpParams params = new HttpParams();
        params.put("id", orderid);
        params.put("is_bt", is_Bt);
        params.put("plan", qici);
        if (!new EmptyUtil<>().isEmpty(getMajorId())) {
            params.put("subject", getMajorId());
        }
        if (!new EmptyUtil<>().isEmpty(getCateId())) {
            params.put("module", getCateId());
        }
        httpUtils.get_httpUtils_7("Alipay/jdUniorder", params);
    }

    /**
     * 京东支付
     */
    private void get_jdpay(String obj) {
        // Reads merchant, orderId, key and sign from data; a missing one throws JSONException,
        // which is caught. It then starts the JD Pay SDK with the stored JD id. The local orderid
        // shadows the field, so the server order id stays as it was. The outcome returns through
        // onActivityResult with result code 1024.
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject jsonObject = jObject.getJSONObject("data");
                String merchant = jsonObject.getString("merchant");
                String orderid = jsonObject.getString("orderId");
                jsonObject.getString("key");
                String sign = jsonObject.getString("sign");
                new JDPayAuthor().author(this, orderid, merchant, UserData.getJiDongID(this), sign, "");
            } else {
                Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 余额支付
     */
    private void yuepay_http() {
        // The balance payment is settled on the server, so a success reply (211) is the purchase
        // result.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", orderid);
            if (!new EmptyUtil<>().isEmpty(getMajorId())) {
                params.put("subject", getMajorId());
            }
            if (!new EmptyUtil<>().isEmpty(getCateId())) {
                params.put("module", getCateId());
            }
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils11("Pay/accountPay", params);
        } catch (Exception e) {

        }
    }

    private void get_yuepay(String obj) {
        try {
            JSONObject jObject = new JSONObject(obj);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                handlePayResult();
                finish();
            } else {
                Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 分期
     */
    private void fenqi_http() {
        // Fetches the instalment plans for the order (reply 308); changeUI calls it each time code
        // 4 or 14 is drawn.
        HttpParams params = new HttpParams();
        params.put("id", orderid);
        httpUtils.get_httpUtils_8("Alipay/queryBt", params);
    }

    /**
     * 分期列表获取
     */
    private void get_fenqi(String obj) {
        // Replaces the list with the reply's data and builds a new adapter, so the earlier
        // highlight is lost while qici keeps its old value.
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_FenQi entity_jdFen = new Gson().fromJson(obj, new TypeToken<Entity_FenQi>() {
                }.getType());
                fenqi_list.clear();
                fenqi_list = entity_jdFen.getData();
                adapter_baiTiao = new Adapter_BaiTiao(this, fenqi_list);
                jingdong_baitiao_grid_view.setAdapter(adapter_baiTiao);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 花呗分期
     */
    private void fenqi_huabei_http() {
        // Plans are priced on the amount to finance: zonge for single codes and zonge minus the
        // balance for mixed ones, so 500 minus 120.5 sends "379.5".
        HttpParams params = new HttpParams();
        if (Integer.valueOf(paytype) > 10) {
            params.put("amount", "" + (Double.valueOf(zonge) - Double.valueOf(yu_e)));
        } else {
            params.put("amount", zonge);
        }
        httpUtils.get_httpUtils_9("Alipay/Hbamount", params);
    }

    /**
     * 花呗分期列表获取
     */
    private void get_fenqi_huabei(String obj) {
        // Marks each plan with style 1 for the shared adapter, then highlights the plan whose num
        // matches qici_huabei. With nums 3, 6 and 12 and qici_huabei "6", index 1 is checked; with
        // no match index 0 is highlighted while qici_huabei keeps its value.
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_FenQi entity_jdFen = new Gson().fromJson(obj, new TypeToken<Entity_FenQi>() {
                }.getType());
                fenqi_huabei_list.clear();
                fenqi_huabei_list = entity_jdFen.getData();
                for (int i = 0; i < fenqi_huabei_list.size(); i++) {
                    fenqi_huabei_list.get(i).setStyle(1);
                }
                adapter_huabei = new Adapter_BaiTiao(this, fenqi_huabei_list);
                if (!qici_huabei.equals("0")) {
                    int qici_post = 0;
                    for (int i = 0; i < fenqi_huabei_list.size(); i++) {
                        if (fenqi_huabei_list.get(i).getNum().equals(qici_huabei)) {
                            qici_post = i;
                        }
                    }
                    adapter_huabei.set_checked(qici_post);
                }

                huabei_fenqi_grid_view.setAdapter(adapter_huabei);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 亲友支付
     */
    private void http_qinyouzhifu() {
        // Requests the share card for this order, answered as message 212.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("order_id", orderid);
            if (!new EmptyUtil<>().isEmpty(getMajorId())) {
                params.put("subject", getMajorId());
            }
            if (!new EmptyUtil<>().isEmpty(getCateId())) {
                params.put("module", getCateId());
            }
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils12("home/orderShare", params);
        } catch (Exception e) {

        }


    }

    /**
     * Passes the image, link, title and description from the reply to share_init; a non-zero
     * errcode does nothing.
     */
    private void get_qinyouzhifu(String obj) {
        try {
            JSONObject jobject = new JSONObject(obj);
            String errcode = jobject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_QinYouPay entity_qinYouPay = new Gson().fromJson(obj, new TypeToken<Entity_QinYouPay>() {
                }.getType());
                share_init(entity_qinYouPay.getData().getRecom_img(), entity_qinYouPay.getData().getRecom_link(), entity_qinYouPay.getData().getRecom_title(), entity_qinYouPay.getData().getRecom_desc());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Handles message 20 from the Alipay thread. Only resultStatus "9000" counts as paid,
            // sending the notification and closing the page; any other status leaves the page
            // open.
            switch (msg.what) {
                case 20:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (resultStatus.equals("9000")) {
                        handlePayResult();
                        Activity_GouMai.this.finish();
                    }
                    break;
            }
        }
    };
    /**
     * Every callback is empty, so the outcome of sharing does not change this page.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {//分享成功的时候
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {//分享失败的时候
        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {//分享取消的时候
        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {//分享开始的时候
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each branch needs result data, so a result without an Intent is ignored. Request 0
        // returns a coupon with its stack flag and request 1 a voucher with its order; both
        // recalculate the price. Result code 1024 carries the JD Pay JSON, and request 33 reloads
        // the order after a recharge.
        if (data != null) {
            //优惠券
            if (requestCode == 0 && resultCode == RESULT_OK) {
                coupon_id = data.getStringExtra("coupon_id");
                String all_superpose = data.getStringExtra("all_superpose");
                select_coupon_superpose_status = all_superpose;
                dialog = Dialog_Factory.loadDialogBlack(Activity_GouMai.this, "加载中..");
                jisuan_jiage();
            }
            //升级券
            if (requestCode == 1 && resultCode == RESULT_OK) {
                //upgrade是升级券id，upgrade_order是升级券对应订单
                upgrade_coupon_id = data.getStringExtra("upgrade_coupon_id");
                upgrade_order_id = data.getStringExtra("upgrade_order_id");
                dialog = Dialog_Factory.loadDialogBlack(Activity_GouMai.this, "加载中..");
                jisuan_jiage();
            }

            // A JD success sends the notification and closes; a JD failure shows a toast; any
            // other payStatus is ignored.
            if (1024 == resultCode) {
                String jdPayResult = data.getStringExtra("jdpay_Result");// 获取京东支付APP返回值的数据
                try {
                    JSONObject jsonObject = new JSONObject(jdPayResult);
                    String pay_status = jsonObject.getString("payStatus");
                    if (pay_status.equals("JDP_PAY_SUCCESS")) {
                        handlePayResult();
                        finish();
                    }
                    if (pay_status.equals("JDP_PAY_FAIL")) {
                        Toast.makeText(Activity_GouMai.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //余额
            if (requestCode == 33 && resultCode == RESULT_OK) {
                create_order();
            }
        }
    }

    /**
     * Sends the success notification chosen by WxParam.PAY_TYPE: 1 goes through PayControll and 3
     * through NoticeManager, while any other value sends nothing.
     */
    public void handlePayResult() {
        if (WxParam.PAY_TYPE == 1) {
            PayControll payControll = new PayControll();
            payControll.onlineCourseSuccess(context);
        } else if (WxParam.PAY_TYPE == 3) {
            NoticeManager noticeManager = new NoticeManager();
            noticeManager.courseBuySuccess(context);
        }
    }

    /**
     * 分享工具初始化
     */
    private void share_init(String img, String url, String title, String content) {
        // Builds a web card with the image as its thumbnail and shares it to WeChat with the empty
        // listener.
        UMImage image = new UMImage(Activity_GouMai.this, img);//网络图片
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image); //缩略图
        web.setDescription(content);
        new ShareAction(Activity_GouMai.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();


    }

    /**
     * The hardware back key always goes through tuichu_tanchuang, whether or not an order was
     * created, and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            tuichu_tanchuang();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming opens a loading dialog and sends the cancel request; its reply (201) finishes the
     * page on success.
     */
    private void cancel_dialog() {
        Dialog_Center dialog_center = new Dialog_Center(Activity_GouMai.this,
                "您是否确定要取消该订单", "1");
        dialog_center.setButtonText("取消", "确定");
        dialog_center.dialog();
        dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {

            @Override
            public void ok() {
                dialog = Dialog_Factory.loadDialogBlack(
                        Activity_GouMai.this, "加载中..");

                order_cancel_http();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 取消订单
     */
    private void order_cancel_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", orderid);
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("user/cancelOrder", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void get_order_cancel(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Toast.makeText(Activity_GouMai.this, "取消订单成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(Activity_GouMai.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 退出弹出提醒框
     */
    private void tuichu_tanchuang() {
        // Broadcasts show_wode_hongdian and finishes at once; no dialog is shown.
        Intent intent = new Intent();
        intent.setAction("show_wode_hongdian");
        sendBroadcast(intent);
        finish();
    }

    //关闭页面广播
    private BroadcastReceiver receiver_guanbi = new BroadcastReceiver() {

        // Registered in initData, so any course_buy_success broadcast closes this page.
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Activity_GouMai.this.finish();
        }
    };
    private LinearLayout ly_jieduan;

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and that is ignored. httpUtils.cancel(this) is then called for pending requests.
        try {
            unregisterReceiver(receiver_guanbi);
        } catch (IllegalArgumentException e) {
        }
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * 设置线下填写信息中的控件
     *
     * @param obj
     */
    private void set_xianxia_info(String obj) {
        // Builds one row per form field in ly_content, in data order; set_chosemap reads row j
        // back with getChildAt(j), so the two orders must match. Fields with input_type "1" use
        // the EditText and all others a Spinner whose first entry is the "请选择" placeholder.
        entity_xianXiaTianXie = new Gson().fromJson(obj,
                new TypeToken<Entity_XianXiaTianXie>() {
                }.getType());
        ly_content.removeAllViews();
        for (int i = 0; i < entity_xianXiaTianXie.getData().size(); i++) {
            View view_xianxia = LayoutInflater.from(this).inflate(R.layout.ly_xianxia, ly_content, false);
            TextView tv_tagname, tv_xian, tv_bitian;
            EditText ed_tagcontent;
            Spinner spinner_tagcontent;
            TextView tv_fenge;

            tv_tagname = (TextView) view_xianxia.findViewById(R.id.tv_tagname);
            tv_xian = (TextView) view_xianxia.findViewById(R.id.ly_xian);
            tv_bitian = (TextView) view_xianxia.findViewById(R.id.tv_bitian);
            tv_fenge = (TextView) view_xianxia.findViewById(R.id.tv_fenge);
            ed_tagcontent = (EditText) view_xianxia.findViewById(R.id.ed_tagcontent);
            spinner_tagcontent = (Spinner) view_xianxia.findViewById(R.id.spinner_tagcontent);
            //是否必填 1:必填 0:非必填
            if (!Utils.isEmpty("" + entity_xianXiaTianXie.getData().get(i).getRequired())) {
                if (entity_xianXiaTianXie.getData().get(i).getRequired().equals("1")) {
                    tv_bitian.setVisibility(View.VISIBLE);
                } else {
                    tv_bitian.setVisibility(View.GONE);
                }
            }
            tv_tagname.setText(entity_xianXiaTianXie.getData().get(i).getTitle());
            //对手机号限制输入11位
            if (!Utils.isEmpty("" + entity_xianXiaTianXie.getData().get(i).getTitle())) {
                // Fields titled 电话 or 手机号 get a numeric keyboard; all other titled fields get
                // plain text input.
                if (entity_xianXiaTianXie.getData().get(i).getTitle().equals("电话") || entity_xianXiaTianXie.getData().get(i).getTitle().equals("手机号")) {
                    ed_tagcontent.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ed_tagcontent.setMaxLines(11);
                } else {
                    ed_tagcontent.setInputType(InputType.TYPE_CLASS_TEXT);
                }

            }

            //input_type字段说明 0:多选 1: 文本
            if (!Utils.isEmpty("" + entity_xianXiaTianXie.getData().get(i).getInput_type())) {
                if (entity_xianXiaTianXie.getData().get(i).getInput_type().equals("1")) {
                    tv_fenge.setVisibility(View.GONE);
                    ed_tagcontent.setVisibility(View.VISIBLE);
                    spinner_tagcontent.setVisibility(View.GONE);
                } else {
                    tv_fenge.setVisibility(View.VISIBLE);
                    List<Entity_Input_values> entity_input_values = new ArrayList<>();
                    ed_tagcontent.setVisibility(View.GONE);
                    spinner_tagcontent.setVisibility(View.VISIBLE);
                    // A new list for each dropdown row keeps each Spinner's entries separate; the
                    // list field ends up holding the last row's entries.
                    list = new ArrayList<>();
                    list.add("请选择");
                    for (int k = 0; k < entity_xianXiaTianXie.getData().get(i).getInput_values().size(); k++) {
                        Entity_Input_values input_values = new Entity_Input_values();
                        input_values.setEdesc(entity_xianXiaTianXie.getData().get(i).getInput_values().get(k).getEdesc());
                        input_values.setEvalue(entity_xianXiaTianXie.getData().get(i).getInput_values().get(k).getEvalue());
                        list.add(entity_xianXiaTianXie.getData().get(i).getInput_values().get(k).getEdesc());
                        entity_input_values.add(input_values);
                    }
                    adapter = new ArrayAdapter<String>(this, R.layout.adapter_xianxianxuanzhe, list);
                    adapter.setDropDownViewResource(R.layout.adapter_xianxianxuanzhe);
                    spinner_tagcontent.setAdapter(adapter);
                }
            }
            ly_content.addView(view_xianxia);
        }
    }

    private void set_chosemap() {
        // Collects the answers into one map keyed by each field's input_name. It stops at the
        // first empty required field with a toast. A dropdown answer is stored as the evalue whose
        // edesc matches the selected text; with duplicate descriptions the last match wins.
        Map<String, Object> params = new HashMap<>();
        tag_maplist.clear();
        for (int j = 0; j < entity_xianXiaTianXie.getData().size(); j++) {
            View view_xianxia = ly_content.getChildAt(j);
            Spinner spinner = view_xianxia.findViewById(R.id.spinner_tagcontent);
            EditText ed_tagcontent = view_xianxia.findViewById(R.id.ed_tagcontent);
            if (entity_xianXiaTianXie.getData().get(j).getInput_type().equals("1")) {
                if (entity_xianXiaTianXie.getData().get(j).getRequired().equals("1")) {//是否为必填项
                    if (Utils.isEmpty(ed_tagcontent.getText().toString() + "")) {
                        Utils.showtoast(this, "请输入" + entity_xianXiaTianXie.getData().get(j).getTitle());
                        return;
                    }
                }
                params.put(entity_xianXiaTianXie.getData().get(j).getInput_name(), ed_tagcontent.getText().toString());
            } else {
                if (entity_xianXiaTianXie.getData().get(j).getRequired().equals("1")) {//是否为必填项
                    if (spinner.getSelectedItem().toString().equals("请选择")) {
                        Utils.showtoast(this, "请选择" + entity_xianXiaTianXie.getData().get(j).getTitle());
                        return;
                    }
                }
                for (int k = 0; k < entity_xianXiaTianXie.getData().get(j).getInput_values().size(); k++) {
                    if (entity_xianXiaTianXie.getData().get(j).getInput_values().get(k).getEdesc().equals(spinner.getSelectedItem().toString())) {
                        params.put(entity_xianXiaTianXie.getData().get(j).getInput_name(), entity_xianXiaTianXie.getData().get(j).getInput_values().get(k).getEvalue());
                    }
                }
            }


        }
        // The map is wrapped in tag_maplist because tijiao_xianxiaxinxi sends only the first
        // entry.
        tag_maplist.add(params);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        tijiao_xianxiaxinxi(tag_maplist);
    }

    /**
     * Tells the server which channel pays the part the balance does not cover: "11", "12" and "13"
     * are sent as they are, "14" as payment "13", and "15" as "12" with fq set to qici_huabei.
     * type is always "8".
     */
    private void mix_pay_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", orderid);
            if (paytype.equals("14")) {
                params.put("payment", "13");
            } else if (paytype.equals("15")) {
                params.put("payment", "12");
                params.put("fq", qici_huabei);
            } else {
                params.put("payment", paytype);
            }
            if (!new EmptyUtil<>().isEmpty(getMajorId())) {
                params.put("subject", getMajorId());
            }
            if (!new EmptyUtil<>().isEmpty(getCateId())) {
                params.put("module", getCateId());
            }
            params.put("type", "8");
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils13("Pay/mixedPay", params);
        } catch (Exception e) {

        }
    }

    /**
     * The reply is parsed by the single-channel parser for the current paytype, so paytype must
     * not change between request and reply. Only code 11 sets isRequestMixPay.
     */
    private void get_mix_pay(String obj) {
        switch (Integer.valueOf(paytype)) {
            case 11:
                isRequestMixPay = true;
                get_odrerinfo(obj);
                break;
            case 12:
                get_zhifubao(obj);
                break;
            case 13:
                get_jdpay(obj);
                break;
            case 14:
                get_jdpay(obj);
                break;
            case 15:
                get_zhifubao(obj);
                break;
        }
    }

    /**
     * 混合支付切换为单一支付前的校验
     */
    private void mixPayToSinglePayCheckInfo(View view) {
        // Before a started mixed payment is left, the server is asked with the order id, 8 and
        // "1". Only on success is the flag cleared and the tap applied; on error paytype stays as
        // it was and the message is shown. The response body is not read.
        userPayModel.mixPayToSinglePayCheckInfo(new IBaseModel.OnLoaderListener<MixPayToSinglePayCheckInfoBean>() {
            @Override
            public void onComplete(MixPayToSinglePayCheckInfoBean response) {
                isRequestMixPay = false;
                getPayType(view);
                changeUI();
            }

            @Override
            public void onError(String code, String message) {
                Utils.showtoast(context, message);
            }
        }, orderid, 8, "1");
    }
}
