/*
 * Sells a question-bank membership for the item passed in the launching intent. The majors list
 * loads first. Once an 11-digit phone number and a major are both present, the packages list
 * loads. Picking a package creates an order through tkOrder, whose amount and userYue drive the
 * payment panel. The string field paytype holds the chosen payment method: every payment row,
 * callback and the pay button read or rewrite it, and changePayUI redraws the rows and button from
 * it. Paths that open ActivityPayResult with request code 2 also call addOpenVipRecord, and an OK
 * result from that screen finishes this one, as does the "course_buy_success" broadcast.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.dorlalio.kfpt.huokebao.bean.TkOrderBean;
import com.dorlalio.kfpt.huokebao.bean.TkOrderInfoBean;
import com.dorlalio.kfpt.huokebao.bean.TkSubjectBean;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.bean.XiaoQiVipBean;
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

public class ActivitySubjectVipPay extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;

    private NestedScrollView lyContent;
    private LinearLayout lyLoading, lyPay, lyNonet;

    private ImageView ivThumb;
    private TextView tvTitle;
    private TextView tvPrice;

    private HuoKeBaoModel model = new HuoKeBaoModel();
    private UserPayModel userPayModel = new UserPayModel();
    /**
     * Taken from the "id" intent extra in initData and sent as the third argument of
     * model.tkOrder.
     */
    private String id = "";
    /**
     * Updated only when the phone field holds exactly 11 trimmed characters, so it keeps the last
     * such value after later edits; it is sent to requestMealData, tkOrder and the result screens.
     */
    private String tel = "";
    private EditText etTel;

    private LinearLayout lyCoupon;
    private TextView tvCouponStatus, tvCouponContent;

    private LinearLayout lyChoseMajor, lyChoseMeal;
    private TextView tvChoseMajor, tvChoseMeal;

    private TextView tvTotalprice, tvCoupon, tvMoneyReal;
    /**
     * strRealMoney and userYue are server strings parsed with Double.valueOf in getPayType and
     * changePayUI, so both must hold numbers once an order exists; tkOrder and tkOrderInfo replace
     * them.
     */
    private String strRealMoney = "";
    private String userYue = "";
    private TextView tvMixPay, tvYue;

    private LinearLayout lyYue, lyWechat, lyAlipay, lyAgency;
    private ImageView igYue, igWechat, igAlipay, igAgency;

    /**
     * orderId goes to the payment, pay-code and mixed-payment calls; orderSn goes to
     * addOpenVipRecord and agencyPay and is replaced by mixPayToSinglePayCheckInfo.
     */
    private String orderSn = "";
    private String orderId = "";
    private TkOrderBean tkOrderBean;
    private TextView tvPay, tvPaycode;

    private OptionsPickerView pvCustomOptions;
    private ArrayList<WheelBean> tkSubjectItem = new ArrayList<>();
    /**
     * Index into tkSubjectItem, -1 meaning no major chosen; getMajorId turns -1 or an out-of-range
     * index into "".
     */
    private int tkSubSelPos = -1;
    private OptionsPickerView pvCustomOptionsMeal;
    private ArrayList<WheelBean> tkMealItem = new ArrayList<>();
    /**
     * Index into tkMealItem, reset to -1 by every checkRequestMealData so a stale package cannot
     * survive a phone or major change.
     */
    private int tkMealSelPos = -1;

    /**
     * Codes used here: "0" the ly_yue row, "1" ly_wechat, "2" ly_alipay, "11" and "12" ly_yue
     * combined with wechat or alipay, "20" ly_agency. It is parsed with Integer.valueOf, so it
     * must stay numeric.
     */
    private String paytype = "0";
    /**
     * Set only when wechatMixPay's order returns; while it is true, tapping a payment row first
     * calls mixPayToSinglePayCheckInfo instead of changing paytype directly.
     */
    private boolean isRequestMixPay = false;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_subject_vip_pay, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        titleName.setText("题库会员");
        lyContent = findViewById(R.id.ly_content);
        lyLoading = findViewById(R.id.ly_loading);
        // Stays visible only until initData calls initView, which hides it and shows the content.
        lyLoading.setVisibility(View.VISIBLE);
        lyPay = findViewById(R.id.ly_pay);
        lyNonet = findViewById(R.id.ly_nonet);
        ivThumb = findViewById(R.id.iv_thumb);
        tvTitle = findViewById(R.id.tv_title);
        tvPrice = findViewById(R.id.tv_price);

        etTel = findViewById(R.id.et_tel);

        lyCoupon = findViewById(R.id.ly_coupon);
        tvCouponStatus = findViewById(R.id.tv_coupon_status);
        tvCouponContent = findViewById(R.id.tv_coupon_content);
        lyChoseMajor = findViewById(R.id.ly_chose_major);
        tvChoseMajor = findViewById(R.id.tv_chose_major);
        lyChoseMeal = findViewById(R.id.ly_chose_meal);
        tvChoseMeal = findViewById(R.id.tv_chose_meal);

        tvTotalprice = findViewById(R.id.tv_totalprice);
        tvCoupon = findViewById(R.id.tv_coupon);
        tvMoneyReal = findViewById(R.id.tv_money_real);
        tvMixPay = findViewById(R.id.tv_mix_pay);
        tvYue = findViewById(R.id.tv_yue);

        igYue = findViewById(R.id.ig_yue);
        igWechat = findViewById(R.id.ig_wechat);
        igAlipay = findViewById(R.id.ig_alipay);
        lyYue = findViewById(R.id.ly_yue);
        lyWechat = findViewById(R.id.ly_wechat);
        lyAlipay = findViewById(R.id.ly_alipay);

        lyAgency = findViewById(R.id.ly_agency);
        igAgency = findViewById(R.id.ig_agency);

        tvPay = findViewById(R.id.tv_pay);
        tvPay.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0,
                Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));
        tvPaycode = findViewById(R.id.tv_paycode);
        tvPaycode.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0,
                Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));
    }

    /**
     * Description: 设置 view 的点击事件
     */
    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, trimmed, so leading or trailing spaces do not
                // count toward the 11 characters.
                String content = etTel.getText().toString().trim();
                // Only an exact length of 11 stores tel and hides the keyboard; a shorter or
                // longer entry leaves tel at its previous value.
                if (content.length() == 11) {
                    tel = content;
                    Utils.hideInput(context, etTel);
                }
                // Runs on every keystroke, so any edit clears the package list and selection and
                // hides the payment panel; the packages reload only when a major is chosen and the
                // length is 11.
                checkRequestMealData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lyCoupon.setOnClickListener(v -> {
            Intent intent = new Intent(ActivitySubjectVipPay.this, ActivitySelectCoupon.class);
            // Request code 0; onActivityResult passes the returned "coupon_id" to tkOrderInfo to
            // re-price the current order.
            intent.putExtra("id", tkOrderBean.getId());
            intent.putExtra("type", 1);
            startActivityForResult(intent, 0);
        });

        // The picker writes the chosen index into the tkSubSelPos field itself, not into the
        // parameter passed here.
        lyChoseMajor.setOnClickListener(v -> showWheelView(lyChoseMajor, tkSubjectItem, "选择题库专业", tkSubSelPos, 1));

        lyChoseMeal.setOnClickListener(v -> {
            // An empty list means the packages were never loaded or were just cleared; after
            // validation this tap only starts the request, and the user must tap again once the
            // list has filled to see the picker.
            if (tkMealItem.size() == 0) {
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    Utils.showtoast(context, "请输入手机号");
                    return;
                }
                if (tel.length() != 11) {
                    Utils.showtoast(context, "请输入正确的手机号");
                    return;
                }
                // The major is checked last, so a missing phone number is reported before a
                // missing major.
                if (new EmptyUtil<>().isEmpty(getMajorId())) {
                    Utils.showtoast(context, "请先选择专业");
                    return;
                }
                Utils.showtoast(context, "正在加载套餐，请稍后");
                requestMealData();
            } else {
                showMealWheelView(lyChoseMeal, tkMealItem, "选择题库套餐", tkMealSelPos);
            }
        });

        lyYue.setOnClickListener(v -> changePayStatus(v));
        lyWechat.setOnClickListener(v -> changePayStatus(v));
        lyAlipay.setOnClickListener(v -> changePayStatus(v));
        // The agency row bypasses changePayStatus and getPayType and sets "20" directly, so
        // mixed-payment logic never applies to it.
        lyAgency.setOnClickListener(v -> {
            paytype = "20";
            changePayUI();
        });

        tvMixPay.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // The explanation dialog appears for any code above 10, which covers "11", "12"
                // and also "20".
                if (Integer.valueOf(paytype) > 10) {
                    new Dialog_GongGao(context).dialog(
                            "混合支付只支持余额加其余一种方式支付，优先扣除所有余额。", "提示", "我知道了");
                }
            }
        });

        tvPay.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (checkPay()) {
                    // Code "0" first goes to ActivityCheckMsg with tel under request code 1; only
                    // an OK result from it reaches accountPay in onActivityResult. The other codes
                    // call their payment method at once.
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
            }
        });

        tvPaycode.setOnClickListener(v -> {
            // Has no fast-click guard, unlike the pay button. changePayUI makes this button
            // visible only for codes "1" and "2".
            if (checkPay()) {
                requestPayCodeData();
            }
        });

    }


    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // initView runs before any network call, so the content shows at once, with the price left
        // blank.
        initView();
        requestTkSubjectData();

        // On Tiramisu and later the receiver is registered as not exported, so only broadcasts
        // from this app reach it; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("course_buy_success");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bRFinish, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bRFinish, filter);
        }
    }

    private void requestTkSubjectData() {
        model.getTkSubject(new IBaseModel.OnLoaderListener<List<TkSubjectBean>>() {
            @Override
            public void onComplete(List<TkSubjectBean> items) {
                // The list is cleared before rebuilding, so a null or empty response leaves the
                // major picker empty rather than stale.
                tkSubjectItem.clear();
                if (!new EmptyUtil<List<TkSubjectBean>>().isEmpty(items)) {
                    for (int i = 0; i < items.size(); i++) {
                        WheelBean wheelBean = new WheelBean(items.get(i).getId(), items.get(i).getName());
                        tkSubjectItem.add(wheelBean);
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        });
    }

    /**
     * Everything is reset before the checks, so even when the request is skipped the old package,
     * its label and the payment panel are gone.
     */
    private void checkRequestMealData() {
        tkMealItem.clear();
        tkMealSelPos = -1;
        tvChoseMeal.setText("请选择题库套餐");
        lyPay.setVisibility(View.GONE);
        if (new EmptyUtil<String>().isEmpty(getMajorId())) {
            return;
        }
        if (etTel.getText().toString().trim().length() != 11) {
            return;
        }
        requestMealData();
    }

    /**
     * Appends without clearing. That is safe because checkRequestMealData clears first and the
     * package-row tap calls this only when the list is empty. Arguments are "2", the tel field and
     * the selected major id.
     */
    private void requestMealData() {
        model.getVipList(new IBaseModel.OnLoaderListener<List<XiaoQiVipBean>>() {
            @Override
            public void onComplete(List<XiaoQiVipBean> items) {
                if (!new EmptyUtil<List<XiaoQiVipBean>>().isEmpty(items)) {
                    for (int i = 0; i < items.size(); i++) {
                        WheelBean wheelBean = new WheelBean(items.get(i).getId(), items.get(i).getTitle());
                        tkMealItem.add(wheelBean);
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, "2", tel, getMajorId());
    }


    private void initView() {
        lyLoading.setVisibility(View.GONE);
        lyNonet.setVisibility(View.GONE);
        lyContent.setVisibility(View.VISIBLE);
        lyPay.setVisibility(View.GONE);

        // The image URL is UrlTools.BASE_URL_PIC followed by the "images" intent extra.
        ImageLoader.getInstance().displayImage(
                UrlTools.BASE_URL_PIC + getIntent().getStringExtra("images"),
                ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        tvTitle.setText(getIntent().getStringExtra("name"));
        tvPrice.setText("");
    }

    /**
     * Creates the order from tel, major id, item id and package id. Success caches the amount,
     * userYue, orderSn and orderId and shows the payment panel; failure hides the panel.
     */
    private void tkOrder() {
        model.tkOrder(new IBaseModel.OnLoaderListener<TkOrderBean>() {
            @Override
            public void onComplete(TkOrderBean info) {
                tkOrderBean = info;
                strRealMoney = info.getAmount();
                userYue = info.getUser_money();
                orderSn = info.getOrder_id();
                orderId = info.getId();

                lyPay.setVisibility(View.VISIBLE);
                initPayView();
            }

            @Override
            public void onError(String code, String error) {
                lyPay.setVisibility(View.GONE);
                Utils.showtoast(context, error);
            }
        }, tel, getMajorId(), id, getMealId());
    }

    /**
     * Resets the coupon labels to the unselected state, since a new order carries no coupon.
     */
    private void initPayView() {
        tvCouponStatus.setText("未选择");
        tvCouponContent.setText("优惠券");
        tvCoupon.setText("未选择");
        tvTotalprice.setText("¥" + tkOrderBean.getXprice());
        tvMoneyReal.setText("¥" + tkOrderBean.getAmount());

        // getIs_daili 0 offers the three normal rows and defaults to "0"; 1 offers only the agency
        // row and code "20". Any other value leaves row visibility and paytype as they were.
        if (tkOrderBean.getIs_daili() == 0) {
            lyYue.setVisibility(View.VISIBLE);
            lyWechat.setVisibility(View.VISIBLE);
            lyAlipay.setVisibility(View.VISIBLE);
            lyAgency.setVisibility(View.GONE);

            tvYue.setText("(" + userYue + ")");
            paytype = "0";
        } else if (tkOrderBean.getIs_daili() == 1) {
            lyYue.setVisibility(View.GONE);
            lyWechat.setVisibility(View.GONE);
            lyAlipay.setVisibility(View.GONE);
            lyAgency.setVisibility(View.VISIBLE);

            paytype = "20";
        }

        // Needed so the button text and row icons match the paytype just chosen and the new
        // amount.
        changePayUI();
    }


    /**
     * Re-prices the existing orderId with a coupon. Unlike tkOrder, it takes the user amount from
     * getYue, and it also replaces orderSn and orderId with the server's values.
     */
    private void tkOrderInfo(String coupon_id) {
        model.tkOrderInfo(new IBaseModel.OnLoaderListener<TkOrderInfoBean>() {
            @Override
            public void onComplete(TkOrderInfoBean info) {
                strRealMoney = info.getAmount();
                userYue = info.getYue();
                orderSn = info.getOrder_id();
                orderId = info.getId();

                changePayView(info);
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, orderId, coupon_id);
    }

    /**
     * With no coupon name the labels revert to the unselected text. A deduction that is empty or
     * exactly "0" also shows as unselected; any other value is prefixed with a minus, so "5" shows
     * "-5".
     */
    private void changePayView(TkOrderInfoBean info) {
        if (!new EmptyUtil<String>().isEmpty(info.getCoupon_name())) {
            tvCouponStatus.setText("已选择 " + info.getCoupon_name());
        } else {
            tvCouponStatus.setText("未选择");
            tvCouponContent.setText("优惠券");
        }
        if (new EmptyUtil<String>().isEmpty(info.getDeduction()) || info.getDeduction().equals("0")) {
            tvCoupon.setText("未选择");
        } else {
            tvCoupon.setText("-" + info.getDeduction());
        }
        tvMoneyReal.setText("¥" + strRealMoney);

        // Re-runs the sufficiency check in changePayUI against the new strRealMoney; paytype
        // itself is not recomputed here.
        changePayUI();
    }

    /**
     * The tkSubSelPos parameter shadows the field and is clamped only for the wheel's starting
     * row. For example, -1 with five majors starts the wheel at 0, while the field stays -1 until
     * the user confirms.
     */
    private void showWheelView(LinearLayout view, List<WheelBean> data, String title, int tkSubSelPos, int type) {
        if (tkSubSelPos >= data.size() || tkSubSelPos < 0) {
            tkSubSelPos = 0;
        }

        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an index outside data before it is stored or used with get.
                if (options1 < 0 || options1 >= data.size()) {
                    return;
                }
                // Qualified with the outer instance because the parameter of the same name would
                // otherwise receive the value.
                ActivitySubjectVipPay.this.tkSubSelPos = options1;
                tvChoseMajor.setText(data.get(options1).getPickerViewText());
                // Changing the major invalidates the package list, because packages are loaded per
                // major.
                checkRequestMealData();
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ryTop = v.findViewById(R.id.ry_top);
                ryTop.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0,
                        Color.parseColor("#FFFFFF"), Utils.dp2px(context, 25), Utils.dp2px(context, 25), 0, 0));
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_add);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close button dismisses without calling returnData, so the selection
                        // listener does not fire and nothing changes.
                        pvCustomOptions.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the wheel's current position to onOptionsSelect before
                        // the picker is dismissed.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB")).setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false).setSelectOptions(tkSubSelPos)
                .setLineSpacingMultiplier(2.5f).build();
        pvCustomOptions.setPicker(data);
        pvCustomOptions.show(view);
    }

    /**
     * Built the same way as the major picker, with its tkMealSelPos parameter shadowing the field
     * and clamped only for the starting row.
     */
    private void showMealWheelView(LinearLayout view, List<WheelBean> data, String title, int tkMealSelPos) {
        if (tkMealSelPos >= data.size() || tkMealSelPos < 0) {
            tkMealSelPos = 0;
        }

        pvCustomOptionsMeal = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ActivitySubjectVipPay.this.tkMealSelPos = options1;
                tvChoseMeal.setText(data.get(options1).getPickerViewText());
                // Each confirmed package goes through checkPayUI, which creates a new order with
                // tkOrder.
                checkPayUI();
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ryTop = v.findViewById(R.id.ry_top);
                ryTop.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0,
                        Color.parseColor("#FFFFFF"), Utils.dp2px(context, 25), Utils.dp2px(context, 25), 0, 0));
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvSubmit = v.findViewById(R.id.tv_add);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptionsMeal.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptionsMeal.returnData();
                        pvCustomOptionsMeal.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB")).setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false).setSelectOptions(tkMealSelPos)
                .setLineSpacingMultiplier(2.5f).build();
        pvCustomOptionsMeal.setPicker(data);
        pvCustomOptionsMeal.show(view);
    }

    /**
     * Returns "" when the list is empty or the index is -1 or past the end; every caller treats ""
     * as no major chosen.
     */
    private String getMajorId() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(tkSubjectItem)) {
            if (tkSubSelPos != -1 && tkSubSelPos < tkSubjectItem.size()) {
                return tkSubjectItem.get(tkSubSelPos).getId();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Same rule as getMajorId, applied to tkMealItem and tkMealSelPos.
     */
    private String getMealId() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(tkMealItem)) {
            if (tkMealSelPos != -1 && tkMealSelPos < tkMealItem.size()) {
                return tkMealItem.get(tkMealSelPos).getId();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the selected major's display content, or "" under the same conditions as getMajorId.
     */
    private String getMajorName() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(tkSubjectItem)) {
            if (tkSubSelPos != -1 && tkSubSelPos < tkSubjectItem.size()) {
                return tkSubjectItem.get(tkSubSelPos).getContent();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Checks the major, then the package, then the phone length, toasting only the first failure;
     * tkOrder runs only when all three pass.
     */
    private void checkPayUI() {
        if (new EmptyUtil<String>().isEmpty(getMajorId())) {
            Utils.showtoast("请选择专业");
            return;
        }
        if (new EmptyUtil<String>().isEmpty(getMealId())) {
            Utils.showtoast("请选择套餐");
            return;
        }
        if (etTel.getText().toString().trim().length() != 11) {
            Utils.showtoast("请输入正确的手机号");
            return;
        }
        tkOrder();
    }

    /**
     * After a WeChat mixed order has been created, the switch is first confirmed with the server;
     * otherwise paytype changes locally and the UI is redrawn.
     */
    private void changePayStatus(View v) {
        if (isRequestMixPay) {
            mixPayToSinglePayCheckInfo(v);
        } else {
            getPayType(v);
            changePayUI();
        }
    }

    /**
     * Returns early with a toast when the order has no getXprice. Examples with userYue "30" and
     * strRealMoney "100": from "0", tapping wechat gives "11"; from "1", tapping ly_yue gives 1+10
     * = "11"; from "11", tapping ly_yue gives "1", tapping wechat gives "0" and tapping alipay
     * gives "12". With userYue "0", a tap from "0" on wechat gives plain "1".
     */
    private void getPayType(View v) {
        if (new EmptyUtil<String>().isEmpty(tkOrderBean.getXprice())) {
            Utils.showtoast(context, "商品总额不能为空");
            return;
        }
        boolean zhXiaoyu = false;
        // Codes below 10 are single methods; only they can be turned into a mixed code here.
        if (Integer.valueOf(paytype) < 10) {
            // a mixed payment is possible when the balance is combined with another method and doesn't cover the amount
            if (v.getId() == R.id.ly_yue) {
                if (!paytype.equals("0")) {
                    // zhXiaoyu is true only when userYue is positive and strictly below
                    // strRealMoney, and only when the tap would add ly_yue to another method or
                    // another method to ly_yue; both strings must parse as numbers.
                    if (Double.valueOf(userYue) > 0 && Double.valueOf(userYue) < Double.valueOf(strRealMoney)) {
                        zhXiaoyu = true;
                    }
                }
            } else {
                if (paytype.equals("0")) {
                    if (Double.valueOf(userYue) > 0 && Double.valueOf(userYue) < Double.valueOf(strRealMoney)) {
                        zhXiaoyu = true;
                    }
                }
            }
            switch (v.getId()) {
                case R.id.ly_yue:
                    if (zhXiaoyu) {
                        paytype = "" + (Integer.valueOf(paytype) + 10);
                    } else {
                        paytype = "0";
                    }
                    break;
                case R.id.ly_wechat:
                    if (zhXiaoyu) {
                        paytype = "11";
                    } else {
                        paytype = "1";
                    }
                    break;
                case R.id.ly_alipay:
                    if (zhXiaoyu) {
                        paytype = "12";
                    } else {
                        paytype = "2";
                    }
                    break;
            }
        } else {
            // The non-ly_yue method inside a mixed code: "11" gives "1" and "12" gives "2".
            String otherType = (Integer.valueOf(paytype) - 10) + "";
            switch (v.getId()) {
                case R.id.ly_yue:
                    // Tapping ly_yue in a mixed code drops it and leaves the other method, e.g.
                    // "12" becomes "2".
                    paytype = "" + (Integer.valueOf(paytype) - 10);
                    break;
                case R.id.ly_wechat:
                    // Tapping the method already in the mix drops it and leaves "0"; tapping the
                    // other method swaps it in, keeping the mix.
                    if (otherType.equals("1")) {
                        paytype = "0";
                    } else {
                        paytype = "11";
                    }
                    break;
                case R.id.ly_alipay:
                    if (otherType.equals("2")) {
                        paytype = "0";
                    } else {
                        paytype = "12";
                    }
                    break;
            }
        }
    }

    /**
     * Clears the icons, hint label and pay-code button first, so only the rows in the current code
     * end up highlighted.
     */
    private void changePayUI() {
        igWechat.setImageResource(R.drawable.ig_baiyuan);
        igAlipay.setImageResource(R.drawable.ig_baiyuan);
        igYue.setImageResource(R.drawable.ig_baiyuan);
        tvMixPay.setVisibility(View.GONE);
        tvPaycode.setVisibility(View.GONE);
        tvPay.setText("开通");

        switch (Integer.valueOf(paytype)) {
            case 0:
                if (!Utils.isEmpty(strRealMoney + "") && !Utils.isEmpty(userYue + "")) {
                    // Example: amount "100" with userYue "30" changes the button text to the
                    // insufficient message and shows the red mixed-payment hint; with userYue "0"
                    // the text changes but the hint stays hidden. checkPay later blocks payment by
                    // finding this text on the button.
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
            case 1:
                igWechat.setImageResource(R.drawable.ig_lanyuan);
                tvPaycode.setVisibility(View.VISIBLE);
                tvPay.setText("开通");
                break;
            case 2:
                igAlipay.setImageResource(R.drawable.ig_lanyuan);
                tvPaycode.setVisibility(View.VISIBLE);
                tvPay.setText("开通");
                break;
            case 20:
                igAgency.setImageResource(R.drawable.ig_lanyuan);
                tvPay.setText("开通");
                break;
            case 11:
                igYue.setImageResource(R.drawable.ig_lanyuan);
                igWechat.setImageResource(R.drawable.ig_lanyuan);
                tvPay.setText("开通");
                break;
            case 12:
                igYue.setImageResource(R.drawable.ig_lanyuan);
                igAlipay.setImageResource(R.drawable.ig_lanyuan);
                tvPay.setText("开通");
                break;
        }
        // The upper bound keeps "20" out, so only "11" and "12" get the blue mixed-payment label.
        if (Integer.valueOf(paytype) > 10 && Integer.valueOf(paytype) < 20) {
            tvMixPay.setVisibility(View.VISIBLE);
            tvMixPay.setText("（混合支付）");
            tvMixPay.setTextColor(Color.parseColor("#0088db"));
        }
    }


    /**
     * Phone length is not checked here; a shortfall is detected only through the text changePayUI
     * put on tvPay, so the two must stay in step.
     */
    private boolean checkPay() {
        if (new EmptyUtil<String>().isEmpty(getMajorId())) {
            Utils.showtoast(context, "请选择专业");
            return false;
        }
        if (new EmptyUtil<String>().isEmpty(getMealId())) {
            Utils.showtoast(context, "请选择套餐");
            return false;
        }

        if (tvPay.getText().toString().trim().contains("余额不足")) {
            Utils.showtoast(context, "余额不足支付");
            return false;
        }
        return true;
    }

    /**
     * Sends orderSn with 4 and ignores both the result and any error.
     */
    private void addOpenVipRecord() {
        model.addOpenVipRecord(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
            }

            @Override
            public void onError(String code, String error) {
            }
        }, orderSn, 4);
    }

    /**
     * Sends "2" and orderId, then opens ActivityPayCode with the returned QR code path under
     * "imgPath".
     */
    private void requestPayCodeData() {
        model.getPayCode(new IBaseModel.OnLoaderListener<PayCodeBean>() {
            @Override
            public void onComplete(PayCodeBean bean) {
                Intent intent = new Intent();
                intent.putExtra("imgPath", bean.getQrcode());
                intent.setClass(context, ActivityPayCode.class);
                startActivity(intent);
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, "2", orderId, "", "");
    }

    /**
     * Reached after ActivityCheckMsg returns OK. It calls tkAlipayInfo with "2", where alipayInfo
     * passes "3", and ignores the returned string. Success records the purchase and opens the
     * result screen under request code 2.
     */
    private void accountPay() {
        model.tkAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String sn) {
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");
                addOpenVipRecord();

                Intent intent = new Intent();
                intent.putExtra("param", new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                intent.setClass(context, ActivityPayResult.class);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, orderId, "2");
    }

    /**
     * Sets BaseApplication.chongzhi to "9" and stores the order summary through
     * UserData.setPayInfo before Call_Pay.call_wxpay launches the payment; this method opens no
     * result screen itself.
     */
    private void wechatPayInfo() {
        model.tkWeChatPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean info) {
                BaseApplication.chongzhi = "9";
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");

                UserData.setPayInfo(context, new Gson().toJson(orderInfoBean, OrderInfoBean.class));

                Call_Pay.call_wxpay(context, info.getAppid(), info.getPartnerid(), info.getPrepayid(),
                        info.getNoncestr(), info.getTimestamp(), info.getPackageX(), info.getSign());
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, orderId, "1");
    }

    /**
     * The returned string is the order info for PayTask.payV2. payV2 blocks until the payment UI
     * finishes, so it runs on a new thread and the result is posted to mHandler as what 20.
     */
    private void alipayInfo() {
        model.tkAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivitySubjectVipPay.this);
                    Map<String, String> result = alipay.payV2(info, true);

                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, orderId, "3");
    }

    /**
     * Passes 5, orderId and the current mixed paytype. Success sets isRequestMixPay, so a later
     * change of method goes through mixPayToSinglePayCheckInfo first.
     */
    private void wechatMixPay() {
        model.weChatMixPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean info) {
                BaseApplication.chongzhi = "9";
                isRequestMixPay = true;
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");

                UserData.setPayInfo(context, new Gson().toJson(orderInfoBean, OrderInfoBean.class));

                Call_Pay.call_wxpay(context, info.getAppid(), info.getPartnerid(), info.getPrepayid(),
                        info.getNoncestr(), info.getTimestamp(), info.getPackageX(), info.getSign());
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, 5, orderId, paytype, "", "", "");
    }

    /**
     * Uses the same worker-thread and mHandler route as alipayInfo, but does not set
     * isRequestMixPay.
     */
    private void alipayMixPay() {
        model.alipayMixPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivitySubjectVipPay.this);
                    Map<String, String> result = alipay.payV2(info, true);

                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, 5, orderId, paytype, "", "", "");
    }

    /**
     * Uses orderSn and 2 rather than orderId; success records the purchase and opens the result
     * screen under request code 2.
     */
    private void agencyPay() {
        model.agencyVipPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setTel(tel);
                orderInfoBean.setName(getIntent().getStringExtra("name"));
                orderInfoBean.setSubjectName("");
                orderInfoBean.setModule("");
                addOpenVipRecord();

                Intent intent = new Intent();
                intent.putExtra("param", new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                intent.setClass(context, ActivityPayResult.class);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, orderSn, 2);
    }

    /**
     * On success it replaces orderSn, clears isRequestMixPay and only then applies the tapped row
     * to paytype. On error the flag stays set and paytype is unchanged.
     */
    private void mixPayToSinglePayCheckInfo(View v) {
        userPayModel.mixPayToSinglePayCheckInfo(new IBaseModel.OnLoaderListener<MixPayToSinglePayCheckInfoBean>() {
            @Override
            public void onComplete(MixPayToSinglePayCheckInfoBean info) {
                orderSn = info.getSn();
                isRequestMixPay = false;
                getPayType(v);
                changePayUI();
            }

            @Override
            public void onError(String code, String error) {
                Utils.showtoast(context, error);
            }
        }, orderId, 5, "1");
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The value from getResult is not used; only the status string decides what
                    // happens.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" records the purchase and opens the result screen; any
                    // other status does nothing and leaves the user on this screen.
                    if (resultStatus.equals("9000")) {
                        addOpenVipRecord();

                        OrderInfoBean orderInfoBean = new OrderInfoBean();
                        orderInfoBean.setTel(tel);
                        orderInfoBean.setName(getIntent().getStringExtra("name"));
                        orderInfoBean.setSubjectName("");
                        orderInfoBean.setModule("");

                        Intent intent = new Intent();
                        intent.putExtra("param", new Gson().toJson(orderInfoBean, OrderInfoBean.class));
                        intent.setClass(context, ActivityPayResult.class);
                        // The result screen is started and this activity finishes right away, so
                        // the request-code-2 result never reaches onActivityResult on this path.
                        startActivityForResult(intent, 2);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Code 0 comes from the coupon picker, 1 from ActivityCheckMsg
        // and 2 from ActivityPayResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    tkOrderInfo(data.getStringExtra("coupon_id"));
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

    /**
     * Records the purchase under the current orderSn, then closes the screen.
     */
    private BroadcastReceiver bRFinish = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addOpenVipRecord();
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData, so it does not outlive the activity.
        if (!Utils.isEmpty(bRFinish + "")) {
            unregisterReceiver(bRFinish);
        }
    }

    /**
     * Clicks are handled by the lambdas installed in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
