/*
 * A paid membership checkout screen. The user enters an 11-digit phone number, which loads the
 * purchasable term options. Picking a term in a wheel picker fetches an order, and its amount and
 * balance fill the pay area. Choosing a coupon re-prices that order. The string field paytype
 * records the chosen method. changePayUI renders it, and the tvPay click handler uses it to pick
 * the payment request. Every success path ends in addOpenVipRecord and closing the screen, whether
 * through the result screen, the Alipay handler or the "course_buy_success" broadcast. The methods
 * share tel, orderId, orderSn, strRealMoney, userYue, paytype and isRequestMixPay, so they must
 * run in order: phone, then term, then order, then payment.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.WheelBean;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.huokebao.bean.MixPayToSinglePayCheckInfoBean;
import com.dorlalio.kfpt.huokebao.bean.OrderInfoBean;
import com.dorlalio.kfpt.huokebao.bean.PayCodeBean;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.bean.XQVipOrderBean;
import com.dorlalio.kfpt.huokebao.bean.XiaoQiVipBean;
import com.dorlalio.kfpt.huokebao.bean.XqOrderInfoBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.model.UserPayModel;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityXiaoQiVipPay extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private NestedScrollView lyContent;
    private LinearLayout lyLoading;//加载中
    private LinearLayout lyPay;//购买
    private LinearLayout lyNonet;
    private ImageView ivThumb;
    private TextView tvTitle;
    private TextView tvPrice;//价格
    private EditText etTel;//手机号输入框
    private LinearLayout lyCoupon;//优惠券选择
    private TextView tvCouponStatus;//优惠券状态
    private TextView tvCouponContent;//优惠券内容
    private LinearLayout lyChoseYear;//选择专业
    private TextView tvChoseYear;//选择专业
    private TextView tvTotalprice;//商品总额
    private TextView tvCoupon;//优惠券金额
    private TextView tvMoneyReal;//实付金额
    private TextView tvMixPay;//混合支付按钮
    private TextView tvYue;//用户余额
    private ImageView igYue;//余额选择
    private ImageView igWechat;//微信选择
    private ImageView igAlipay;//支付宝选择
    private LinearLayout lyYue;//余额支付选择
    private LinearLayout lyWechat;//微信支付选择
    private LinearLayout lyAlipay;//支付宝支付宝选择
    private LinearLayout lyAgency;//代理平台选择
    private ImageView igAgency;//代理平台选择按钮
    private TextView tvPay;//开通vip
    private TextView tvPaycode;//付款码支付按钮

    /**
     * Serves the list, order, coupon, payment and record requests; only the mix-to-single check
     * uses userPayModel instead.
     */
    private HuoKeBaoModel model = new HuoKeBaoModel();

    private OptionsPickerView pvCustomOptions;

    private String id;
    /**
     * Holds the last 11-character input. Shorter or longer input later leaves the previous value
     * in place.
     */
    private String tel = "";
    /**
     * Amount to pay, kept as text and parsed with Double in getPayType and changePayUI. It is
     * replaced by both xqVipOrder and xqOrderInfo.
     */
    private String strRealMoney = "";
    /**
     * User balance as text. It is compared with strRealMoney to decide whether balance alone can
     * pay.
     */
    private String userYue = "";
    /**
     * Sent to addOpenVipRecord and agencyPay. It is overwritten by each order fetch and by the
     * mix-to-single check.
     */
    private String orderSn = "";
    /**
     * Order key for every payment request, the coupon re-pricing and the payment-code request.
     */
    private String orderId = "";//订单id
    /**
     * Picker options; each entry pairs a term id with its title.
     */
    private ArrayList<WheelBean> yearItem = new ArrayList<>();//年限
    /**
     * -1 means no term chosen. getYearId then returns "", and checkPay refuses to pay.
     */
    private int yearSelPos = -1;
    /**
     * Payment codes: "0" balance, "1" WeChat, "2" Alipay, "11"/"12" balance plus WeChat/Alipay,
     * "20" agency. Values are parsed with Integer.valueOf, so they must stay numeric strings.
     */
    private String paytype = "0";//支付方式
    /**
     * Set only after a WeChat mix request succeeds. While set, any method tap first goes through
     * mixPayToSinglePayCheckInfo.
     */
    private boolean isRequestMixPay = false;//是否发送过混合支付请求 只发送一次
    /**
     * Null until xqVipOrder succeeds. The coupon click and getPayType read it, so both rely on an
     * order having been fetched.
     */
    private XQVipOrderBean xqVipOrderBean;//订单详情

    private UserPayModel userPayModel = new UserPayModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Assigns the inherited view field rather than calling setContentView here.
        view = inflater.inflate(R.layout.activity_xiaoqi_vip_pay, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("小七会员");
        lyContent = (NestedScrollView) findViewById(R.id.ly_content);
        lyLoading = (LinearLayout) findViewById(R.id.ly_loading);
        // The spinner stays up only until initData calls initView, which hides it again.
        lyLoading.setVisibility(View.VISIBLE);
        lyPay = (LinearLayout) findViewById(R.id.ly_pay);
        lyNonet = (LinearLayout) findViewById(R.id.ly_nonet);
        ivThumb=(ImageView)findViewById(R.id.iv_thumb);
        tvTitle=(TextView)findViewById(R.id.tv_title);
        tvPrice=(TextView)findViewById(R.id.tv_price);
        etTel=(EditText)findViewById(R.id.et_tel);
        lyCoupon=(LinearLayout)findViewById(R.id.ly_coupon);
        tvCouponStatus=(TextView)findViewById(R.id.tv_coupon_status);
        tvCouponContent=(TextView)findViewById(R.id.tv_coupon_content);
        lyChoseYear=(LinearLayout)findViewById(R.id.ly_chose_year);
        tvChoseYear = (TextView) findViewById(R.id.tv_chose_year);
        tvTotalprice=(TextView)findViewById(R.id.tv_totalprice);
        tvCoupon=(TextView)findViewById(R.id.tv_coupon);
        tvMoneyReal=(TextView)findViewById(R.id.tv_money_real);
        tvMixPay=(TextView)findViewById(R.id.tv_mix_pay);
        tvYue = (TextView) findViewById(R.id.tv_yue);
        igYue = (ImageView) findViewById(R.id.ig_yue);
        igWechat = (ImageView) findViewById(R.id.ig_wechat);
        igAlipay = (ImageView) findViewById(R.id.ig_alipay);
        lyYue = (LinearLayout) findViewById(R.id.ly_yue);
        lyWechat = (LinearLayout) findViewById(R.id.ly_wechat);
        lyAlipay = (LinearLayout) findViewById(R.id.ly_alipay);
        lyAgency = (LinearLayout) findViewById(R.id.ly_agency);
        igAgency = (ImageView) findViewById(R.id.ig_agency);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        // The pay button and the payment-code button get the same blue background from ShapeUtils.
        tvPay.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));
        tvPaycode = (TextView) findViewById(R.id.tv_paycode);
        tvPaycode.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });
        //不需要验证码登陆 不需要默认状态
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text, trimmed, instead of the changed range, so pasted
                // text is handled the same way as typed text.
                String phone = etTel.getText().toString().trim();
                // Exactly 11 characters triggers a fresh term list. Because the term choice is
                // also cleared, an order built for an earlier number can't be paid with a stale
                // term. For example, typing a 12th digit hides both areas, and deleting it again
                // re-fetches the list.
                if (phone.length() == 11) {
                    tel = phone;
                    yearSelPos=-1;
                    Utils.hideInput(context, etTel);
                    tvChoseYear.setText("请选择购买年限");
                    requestYearData();
                } else {
                    lyPay.setVisibility(View.GONE);
                    lyChoseYear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lyCoupon.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityXiaoQiVipPay.this, ActivitySelectCoupon.class);
            // The chosen coupon comes back through request code 0 in onActivityResult, which
            // re-prices the order with it.
            intent.putExtra("id", xqVipOrderBean.getId());
            intent.putExtra("type", 2);
            startActivityForResult(intent, 0);
        });
        lyChoseYear.setOnClickListener(v -> {
            // The current selection is passed as the picker's start position; choosing an entry
            // starts xqVipOrder.
            showWheelView(lyChoseYear, yearItem, "选择题库专业", yearSelPos, 1);
        });
        lyYue.setOnClickListener(v -> {
            changePayStatus(v);
        });
        lyWechat.setOnClickListener(v -> {
            changePayStatus(v);
        });
        lyAlipay.setOnClickListener(v -> {
            changePayStatus(v);
        });
        lyAgency.setOnClickListener(v -> {
            // Agency is set directly, bypassing getPayType's toggling, since it is the only method
            // shown for agency orders.
            paytype = "20";
            changePayUI();
        });
        tvMixPay.setOnClickListener(v -> {
            if (!Utils.isNotFastClick()) return;
            // The notice appears only for codes above 10. In balance mode ("0"), the shortfall
            // hint is visible, but tapping it does nothing.
            if (Integer.valueOf(paytype) > 10) {
                new Dialog_GongGao(context).dialog("混合支付只支持余额加其余一种方式支付，优先扣除所有余额。", "提示", "我知道了");
            }
        });
        tvPay.setOnClickListener(v -> {
            if (!Utils.isNotFastClick()) return;
            // checkPay runs first. Balance payment does not charge directly: it opens
            // ActivityCheckMsg with the phone number. Only a RESULT_OK on request code 1 then
            // calls accountPay.
            if (checkPay()) {
                switch (paytype) {
                    case "0":
                        Intent intent = new Intent();
                        intent.putExtra("tel", tel);
                        intent.setClass(context, ActivityCheckMsg.class);
                        startActivityForResult(intent, 1);
                        break;
                    case "1":
                        wechatPayInfo();
                        break;
                    case "2":
                        alipayInfo();
                        break;
                    case "11":
                        wechatMixPay();
                        break;
                    case "12":
                        alipayMixPay();
                        break;
                    case "20":
                        agencyPay();
                        break;
                }
            }
        });
        tvPaycode.setOnClickListener(v -> {
            if (checkPay()) {
                // Opens the QR payment screen for the current order instead of launching an app
                // payment.
                requestPayCodeData();
            }
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        initView();
        // Listens for the purchase-success broadcast. From Android 13 the receiver is registered
        // as not exported, and older versions use the two-argument form.
        IntentFilter filter = new IntentFilter();
        filter.addAction("course_buy_success");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bRFinish, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bRFinish, filter);
        }
    }

    private void requestYearData() {
        // Fills the picker only on success. A null or empty list leaves yearItem empty, but the
        // term row is still shown, and showWheelView then has nothing to select.
        model.getVipList(new IBaseModel.OnLoaderListener<List<XiaoQiVipBean>>() {
            @Override
            public void onComplete(List<XiaoQiVipBean> data) {
                lyChoseYear.setVisibility(View.VISIBLE);
                yearItem.clear();
                if (!new EmptyUtil<List<XiaoQiVipBean>>().isEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        WheelBean wheelBean = new WheelBean(data.get(i).getId(), data.get(i).getTitle());
                        yearItem.add(wheelBean);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, "1", tel, "");
    }

    private BroadcastReceiver bRFinish = new BroadcastReceiver() {
        // Any "course_buy_success" broadcast records the purchase for the current orderSn and
        // closes the screen.
        @Override
        public void onReceive(Context context, Intent intent) {
            addOpenVipRecord();//购买成功回调
            finish();
        }
    };

    private void initView() {
        lyLoading.setVisibility(View.GONE);
        lyNonet.setVisibility(View.GONE);
        lyContent.setVisibility(View.VISIBLE);
        lyChoseYear.setVisibility(View.GONE);
        lyPay.setVisibility(View.GONE);
        // Thumbnail URL is the picture base URL plus the "images" extra; the title comes from the
        // "name" extra.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + getIntent().getStringExtra("images"), ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        tvTitle.setText(getIntent().getStringExtra("name"));
        tvPrice.setText("");
    }

    /**
     * 拉取小七体验vip订单
     */
    private void xqVipOrder() {
        // The response sets amount, balance, order number and id together, then shows the pay
        // area. On failure the pay area is hidden, so no payment can start without an order.
        model.xqVipOrder(new IBaseModel.OnLoaderListener<XQVipOrderBean>() {

            @Override
            public void onComplete(XQVipOrderBean data) {
                xqVipOrderBean = data;
                strRealMoney = data.getAmount();//实付金额
                userYue = data.getUser_money();//用户余额
                orderSn = data.getSn();
                orderId = data.getId();

                lyPay.setVisibility(View.VISIBLE);
                initPayView();
            }

            @Override
            public void onError(String code, String msg) {
                lyPay.setVisibility(View.GONE);
                Utils.showtoast(context, msg);
            }
        }, tel, getYearId());
    }

    /**
     * 拉取订单后初始化支付区域
     */
    private void initPayView() {
        // A new order starts without a coupon, so earlier coupon labels are reset.
        tvCouponStatus.setText("未选择");
        tvCouponContent.setText("优惠券");
        tvCoupon.setText("未选择");
        tvTotalprice.setText("¥" + xqVipOrderBean.getXprice());
        tvMoneyReal.setText("¥" + strRealMoney);

        // is_daili 0 offers balance, WeChat and Alipay, with balance preselected; 1 offers only
        // agency. Any other value leaves visibility and paytype as they were.
        if (xqVipOrderBean.getIs_daili() == 0) {
            lyYue.setVisibility(View.VISIBLE);
            lyWechat.setVisibility(View.VISIBLE);
            lyAlipay.setVisibility(View.VISIBLE);
            lyAgency.setVisibility(View.GONE);
            tvYue.setText("(" + userYue + ")");
            paytype = "0";
        } else if (xqVipOrderBean.getIs_daili() == 1) {
            lyYue.setVisibility(View.GONE);
            lyWechat.setVisibility(View.GONE);
            lyAlipay.setVisibility(View.GONE);
            lyAgency.setVisibility(View.VISIBLE);
            paytype = "20";
        }
        changePayUI();
    }

    /**
     * 拉取体验vip购买（支付订单）
     *
     * @param couponId 优惠券id
     */
    private void xqOrderInfo(String couponId) {
        // Re-prices the existing order with the coupon and replaces amount, balance, number and
        // id. paytype is kept, and changePayUI re-evaluates it against the new amount.
        model.xqOrderInfo(new IBaseModel.OnLoaderListener<XqOrderInfoBean>() {
            @Override
            public void onComplete(XqOrderInfoBean data) {
                strRealMoney = data.getAmount();
                userYue = data.getYue();
                orderSn = data.getSn();
                orderId = data.getId();

                changePayView(data);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, couponId);
    }

    /**
     * 使用优惠券后有所变化
     *
     * @param data 订单信息
     */
    private void changePayView(XqOrderInfoBean data) {
        // tvCouponContent is reset only when no coupon name comes back; otherwise it keeps its
        // current text.
        if (!new EmptyUtil<String>().isEmpty(data.getCoupon_name())) {
            tvCouponStatus.setText("已选择 " + data.getCoupon_name());
        } else {
            tvCouponStatus.setText("未选择");
            tvCouponContent.setText("优惠券");
        }
        // An empty or "0" deduction shows no discount. For example, "5" is shown as "-5".
        if (new EmptyUtil<String>().isEmpty(data.getDeduction()) || data.getDeduction().equals("0")) {
            tvCoupon.setText("未选择");
        } else {
            tvCoupon.setText("-" + data.getDeduction());
        }
        tvMoneyReal.setText("¥" + strRealMoney);
        changePayUI();
    }

    /**
     * 滚轮控件
     *
     * @param v         控件
     * @param list      数据集
     * @param title     标题
     * @param selectPos 默认选择的位置
     * @param type      类型
     */
    private void showWheelView(LinearLayout v, List<WheelBean> list, String title, int selectPos, int type) {
        // The start position is clamped to 0 when it is -1 or past the end. For example, position
        // 3 in a 3-item list becomes 0.
        int tmpSelectPos = selectPos;
        if (selectPos >= list.size() || selectPos < 0) {
            tmpSelectPos = 0;
        }
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index outside the list, such as a confirm on an empty picker.
                if (options1 < 0 || options1 >= list.size()) {
                    return;
                }
                // Must be stored before xqVipOrder, which reads the term id through getYearId.
                yearSelPos = options1;
                tvChoseYear.setText(list.get(options1).getPickerViewText());
                xqVipOrder();
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ryTop = (RelativeLayout) v.findViewById(R.id.ry_top);
                // The top bar gets rounded top corners of 25dp and square bottom corners.
                ryTop.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(context, 25), Utils.dp2px(context, 25), 0, 0));
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the wheel's current position;
                        // dismiss then closes the picker.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB"))
                .setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false)
                .setSelectOptions(tmpSelectPos)
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show(v);
    }

    /**
     * Returns the chosen term's id, or "" when nothing is chosen or the index is out of range.
     */
    private String getYearId() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(yearItem)) {
            if (yearSelPos != -1 && yearSelPos < yearItem.size()) {
                return yearItem.get(yearSelPos).getId();
            }
        }
        return "";
    }

    private String getYearName() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(yearItem)) {
            if (yearSelPos != -1 && yearSelPos < yearItem.size()) {
                return yearItem.get(yearSelPos).getContent();
            }
        }
        return "";
    }

    /**
     * 点击切换支付状态
     */
    private void changePayStatus(View v) {
        // After a mix request, the server must first accept the switch; the tap is replayed in the
        // callback only on success.
        if (isRequestMixPay) {
            mixPayToSinglePayCheckInfo(v);
            return;
        }
        getPayType(v);
        changePayUI();
    }

    //格式化支付方式
    private void getPayType(View v) {
        // Stops here with a toast if the order has no total.
        if (new EmptyUtil<String>().isEmpty(xqVipOrderBean.getXprice())) {
            Utils.showtoast(context, "商品总额不能为空");
            return;
        }
        // Codes below 10 are single methods. Balance is combined with another method only when it
        // is positive and smaller than the amount. For example, with amount 100 and balance 30,
        // tapping balance while on "1" gives "11", and tapping WeChat while on "0" gives "11".
        // With balance 150, tapping WeChat on "0" gives "1", and tapping balance on "0" stays "0".
        if (Integer.valueOf(paytype) < 10) {
            boolean isChoseYue = false;
            switch (v.getId()) {
                case R.id.ly_yue:
                    isChoseYue = !paytype.equals("0") && Double.valueOf(userYue) > 0 && Double.valueOf(userYue) < Double.valueOf(strRealMoney);
                    break;
                default:
                    isChoseYue = paytype.equals("0") && Double.valueOf(userYue) > 0 && Double.valueOf(userYue) < Double.valueOf(strRealMoney);
                    break;
            }
            switch (v.getId()) {
                case R.id.ly_yue:
                    paytype = isChoseYue ? "" + (Integer.valueOf(paytype) + 10) : "0";
                    break;
                case R.id.ly_wechat:
                    paytype = isChoseYue ? "11" : "1";
                    break;
                case R.id.ly_alipay:
                    paytype = isChoseYue ? "12" : "2";
                    break;
            }
        } else {
            // For mixed codes, finalType is the non-balance part. Tapping balance drops the
            // balance: 11 becomes 1. Tapping the method already mixed in leaves balance only: 11
            // plus WeChat becomes "0". Tapping the other method swaps it: 11 plus Alipay becomes
            // "12".
            String finalType = "" + (Integer.valueOf(paytype) - 10);
            switch (v.getId()) {
                case R.id.ly_yue:
                    paytype = "" + (Integer.valueOf(paytype) - 10);
                    break;
                case R.id.ly_wechat:
                    paytype = finalType.equals("1") ? "0" : "11";
                    break;
                case R.id.ly_alipay:
                    paytype = finalType.equals("2") ? "0" : "12";
                    break;
            }
        }
    }

    /**
     * 用户选择支付方式后，UI更改
     */
    private void changePayUI() {
        // 0 余额 1 微信 2 支付宝 10 混合支付 +1 微信 +2支付宝 20 代理 一个平台选择
        igWechat.setImageResource(R.drawable.ig_baiyuan);
        // All three method indicators are cleared first, so only the codes handled below are lit.
        // The mix hint and payment-code button are hidden by default.
        igAlipay.setImageResource(R.drawable.ig_baiyuan);
        igYue.setImageResource(R.drawable.ig_baiyuan);
        int payType = Integer.valueOf(paytype);
        tvMixPay.setVisibility(View.GONE);
        tvPaycode.setVisibility(View.GONE);
        tvPay.setText("开通");
        switch (payType) {
//微信支付方式选中
            case 1:
                igWechat.setImageResource(R.drawable.ig_lanyuan);
                tvPaycode.setVisibility(View.VISIBLE);
                break;
//支付宝支付方式选中
            case 2:
                igAlipay.setImageResource(R.drawable.ig_lanyuan);
                tvPaycode.setVisibility(View.VISIBLE);
                break;
//余额支付方式选中
            case 0:
                // When the amount exceeds the balance, the button text is changed. checkPay looks
                // for that text to block payment. The mix hint appears only if some balance
                // exists. For example, amount 100 and balance 30 shows both; balance 0 shows only
                // the shortfall text.
                if (!Utils.isEmpty(strRealMoney + "") && !Utils.isEmpty(userYue + "")) {
                    if (Double.parseDouble(strRealMoney) > Double.parseDouble(userYue)) {
                        tvPay.setText("余额不足支付");
                        if (!NumberUtil.isZero(userYue)) {
                            tvMixPay.setVisibility(View.VISIBLE);
                            tvMixPay.setText("（余额不足，可使用混合支付）");
                            tvMixPay.setTextColor(Color.parseColor("#FF0000"));
                        }
                    } else {
                        tvPay.setText("开通");
                    }
                }
                igYue.setImageResource(R.drawable.ig_lanyuan);
                break;
//余额和微信混合支付方式选中
            case 11:
                igYue.setImageResource(R.drawable.ig_lanyuan);
                igWechat.setImageResource(R.drawable.ig_lanyuan);
                break;
//余额和支付宝混合支付方式选中
            case 12:
                igYue.setImageResource(R.drawable.ig_lanyuan);
                igAlipay.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 20:
                igAgency.setImageResource(R.drawable.ig_lanyuan);
                break;
        }
        // Only the mixed codes 11 and 12 get the blue mix label.
        if (payType > 10 && payType < 20) {
            tvMixPay.setVisibility(View.VISIBLE);
            tvMixPay.setText("（混合支付）");
            tvMixPay.setTextColor(Color.parseColor("#0088db"));
        }
    }

    /**
     * 支付时
     */
    private boolean checkPay() {
        // A term must be chosen before anything else. The shortfall check then relies on the text
        // changePayUI put on the button.
        if (new EmptyUtil<String>().isEmpty(getYearId())) {
            Utils.showtoast(context, "请选择专业");
            return false;
        }
        if (tvPay.getText().toString().trim().contains("余额不足")) {
            Utils.showtoast(context, "余额不足支付");
            return false;
        }
        return true;
    }

    //添加开通vip记录
    private void addOpenVipRecord() {
        // Results are ignored either way; the record is sent with orderSn and type 1.
        model.addOpenVipRecord(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                // doNothing
            }

            @Override
            public void onError(String code, String msg) {
                // doNothing
            }
        }, orderSn, 1);
    }

    //账户支付
    private void accountPay() {
        // Reached only after the SMS check returns OK. It uses the same request as alipayInfo, but
        // with "3". On success it records the purchase and opens ActivityPayResult with request
        // code 2, whose RESULT_OK closes this screen.
        model.xqAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(ActivityXiaoQiVipPay.this.getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");
                addOpenVipRecord();
                Intent intent = new Intent();
                intent.putExtra("param", new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                intent.setClass(context, ActivityPayResult.class);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, "3");
    }

    //微信支付
    private void wechatPayInfo() {
        model.xqWeChatPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean data) {
                // Sets BaseApplication.chongzhi to "9" and stores the order summary in UserData
                // before handing off to WeChat. No code here reads the WeChat result. The screen
                // closes through bRFinish when a "course_buy_success" broadcast arrives.
                BaseApplication.chongzhi = "9";
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(ActivityXiaoQiVipPay.this.getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");
                UserData.setPayInfo(context, new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                Call_Pay.call_wxpay(context, data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getPackageX(), data.getSign());
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, "1");
    }

    //支付宝支付
    private void alipayInfo() {
        model.xqAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                final String orderInfo = data;   // 订单信息
                // payV2 is run on a new thread, and its result map is posted to mHandler with what
                // 20, which reads it on the thread that created the handler.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivityXiaoQiVipPay.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, "5");
    }

    //混合支付（微信）
    private void wechatMixPay() {
        model.weChatMixPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean data) {
                // Marks that a mix payment was requested, so later method taps must first convert
                // it back to a single payment.
                isRequestMixPay = true;
                BaseApplication.chongzhi = "9";
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(ActivityXiaoQiVipPay.this.getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");
                UserData.setPayInfo(context, new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                Call_Pay.call_wxpay(context, data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getPackageX(), data.getSign());
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, 3, orderId, paytype, "", "", "");
    }

    //混合支付（支付宝）
    private void alipayMixPay() {
        model.alipayMixPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                final String orderInfo = data;   // 订单信息
                // Same worker-thread pattern as alipayInfo, so the result reaches mHandler under
                // what 20.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivityXiaoQiVipPay.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, 3, orderId, paytype, "", "", "");
    }

    //代理支付
    private void agencyPay() {
        // Agency payment is keyed by orderSn with type 1. On success it follows the same
        // record-and-result-screen path as accountPay.
        model.agencyVipPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(ActivityXiaoQiVipPay.this.getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");
                addOpenVipRecord();
                Intent intent = new Intent();
                intent.putExtra("param", new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                intent.setClass(context, ActivityPayResult.class);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderSn, 1);
    }

    //请求付款码
    private void requestPayCodeData() {
        // Requests a QR code for the order and opens ActivityPayCode with it. That screen is
        // started without a request code, so its result never reaches onActivityResult.
        model.getPayCode(new IBaseModel.OnLoaderListener<PayCodeBean>() {
            @Override
            public void onComplete(PayCodeBean data) {
                Intent intent = new Intent();
                intent.putExtra("imgPath", data.getQrcode());
                intent.setClass(context, ActivityPayCode.class);
                startActivity(intent);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, "3", orderId, "", "");
    }

    private void mixPayToSinglePayCheckInfo(View v) {
        userPayModel.mixPayToSinglePayCheckInfo(new IBaseModel.OnLoaderListener<MixPayToSinglePayCheckInfoBean>() {
            @Override
            public void onComplete(MixPayToSinglePayCheckInfoBean data) {
                // The server returns a new order number, which replaces orderSn. The flag is then
                // cleared and the original tap is applied as an ordinary switch.
                orderSn = data.getSn();
                isRequestMixPay = false;
                getPayType(v);
                changePayUI();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId,3, "1");
    }

    /**
     * Created during construction, so it handles messages on the activity's main thread. The
     * Alipay worker threads post their results here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();//同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status is dropped without a
                    // message.
                    if (resultStatus.equals("9000")) {
                        addOpenVipRecord();//支付成功回调
                        OrderInfoBean orderInfoBean = new OrderInfoBean();
                        orderInfoBean.setTel(tel);
                        orderInfoBean.setName(ActivityXiaoQiVipPay.this.getIntent().getStringExtra("name"));
                        orderInfoBean.setSubjectName("");
                        orderInfoBean.setModule("");
                        Intent intent = new Intent();
                        intent.putExtra("param", new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                        intent.setClass(context, ActivityPayResult.class);
                        startActivityForResult(intent, 2);
                        // Closes right after starting the result screen, so the request-code-2
                        // path in onActivityResult is not needed for this flow.
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 coupon choice, 1 SMS check, 2 result screen. Any result other than
        // RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    xqOrderInfo(data.getStringExtra("coupon_id"));
                    break;
                case 1:
                    accountPay();
                    break;
                case 2:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initData.
        if (!Utils.isEmpty(bRFinish + "")) {
            unregisterReceiver(bRFinish);
        }
    }
}
