/*
 * Runs the course purchase screen: requestData loads the course order and shows its thumbnail,
 * title and price, and entering an 11-digit phone number calls checkUser, whose CheckUserBean
 * drives the coupon, deposit, amount, subject pickers and allowed pay methods in initPayView. The
 * chosen method is kept as the string code paytype ("0" balance, "1" WeChat, "2" Alipay, "11"/"12"
 * balance mixed with WeChat/Alipay, "20" agency); getPayType moves between codes and changePayUI
 * redraws icons and buttons from it. The pay button validates with checkPay, then dispatches on
 * paytype to the balance, WeChat, Alipay, mixed or agency flows. Results come back three ways:
 * activity results (request codes 0 coupon, 1 SMS check, 2 result page), mHandler for Alipay, and
 * the two broadcasts registered in initData for WeChat success or cancel.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorlalio.kfpt.huokebao.bean.CheckUserBean;
import com.dorlalio.kfpt.huokebao.bean.ClassOrderBean;
import com.dorlalio.kfpt.huokebao.bean.MixPayToSinglePayCheckInfoBean;
import com.dorlalio.kfpt.huokebao.bean.OrderInfoBean;
import com.dorlalio.kfpt.huokebao.bean.PayCodeBean;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.model.UserPayModel;
import com.dorlalio.kfpt.onlineschool.ui.Activity_KeYong_YouHuiQuan;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most screen state lives in fields shared across asynchronous callbacks: classOrderBean is set by
 * requestData and checkUserBean by checkUser, and every later step reads them, so the pay section
 * only works after both requests have completed.
 */
public class ActivityCoursePay extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;

    private LinearLayout lyLoading, lyNonet, lyPay;
    private LinearLayout lyChoseMajor, lyChoseCate, lyFrontMoney, lySharePrice;
    private NestedScrollView lyContent;
    private ImageView ivThumb, igYue, igWechat, igAlipay, igAgency;
    private TextView tvTitle, tvPrice, tvMoneyReal, tvYue, tvChoseCate, tvChoseMajor;
    private TextView tvCouponContent, tvCouponStatus, tvFrontMoney, tvSharePrice;
    private EditText etTel, etBak;
    private LinearLayout lyYue, lyWechat, lyCoupon, lyAlipay, lyAgency;
    private TextView tvCoupon, tvMixPay, tvTotalprice;
    private TextView tvPay, tvPaycode;

    /**
     * Kept as a field so the finish and confirm buttons inside the picker's custom layout can
     * reach the picker built in showWheelView.
     */
    OptionsPickerView pvCustomOptions;

    private String TAG = "ActivityCoursePay";

    private HuoKeBaoModel model = new HuoKeBaoModel();
    private UserPayModel userPayModel = new UserPayModel();

    private ClassOrderBean classOrderBean;
    private CheckUserBean checkUserBean;
    private String id;
    /**
     * Filled only when the phone field reaches 11 characters; the balance, WeChat, Alipay and
     * agency flows all copy it into OrderInfoBean or the SMS check screen.
     */
    private String tel = "";

    private BroadcastReceiver bRFinish;
    private BroadcastReceiver bRPayCancel;

    private ArrayList<WheelBean> majorWheelItem = new ArrayList<>();
    private ArrayList<WheelBean> cateWheelItem = new ArrayList<>();

    int majorSelectPostion = -1, cateSelectPostion = -1;

    /**
     * Pay method code read by changePayUI, checkPay's dispatch and the mixed-pay requests; mixed
     * codes are the single-method code plus 10, so "1" becomes "11" and "2" becomes "12".
     */
    private String paytype = "0";
    private boolean isRequestMixPay = false;//记录是否调用过混合支付接口，默认为false。单拼
    /**
     * Guards the WeChat cancel broadcast so payCancel runs once per payment attempt; the WeChat
     * flows reset it to false each time new pay info arrives.
     */
    private boolean isCancelCallBack = false;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the screen layout into the inherited view field.
        view = inflater.inflate(R.layout.activity_course_pay, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("购买课程");

        lyContent = (NestedScrollView) findViewById(R.id.ly_content);
        lyLoading = (LinearLayout) findViewById(R.id.ly_loading);
        // The loading layout stays visible until requestData's callback hides it on success or on
        // error.
        lyLoading.setVisibility(View.VISIBLE);
        lyPay = (LinearLayout) findViewById(R.id.ly_pay);
        lyNonet = (LinearLayout) findViewById(R.id.ly_nonet);

        ivThumb = (ImageView) findViewById(R.id.iv_thumb);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        etTel = (EditText) findViewById(R.id.et_tel);
        lyCoupon = (LinearLayout) findViewById(R.id.ly_coupon);
        tvCouponStatus = (TextView) findViewById(R.id.tv_coupon_status);
        tvCouponContent = (TextView) findViewById(R.id.tv_coupon_content);
        lyChoseMajor = (LinearLayout) findViewById(R.id.ly_chose_major);
        lyChoseCate = (LinearLayout) findViewById(R.id.ly_chose_cate);
        tvChoseCate = (TextView) findViewById(R.id.tv_chose_cate);
        tvChoseMajor = (TextView) findViewById(R.id.tv_chose_major);
        lyFrontMoney = (LinearLayout) findViewById(R.id.ly_front_money);
        lySharePrice = (LinearLayout) findViewById(R.id.ly_share_price);
        tvTotalprice = (TextView) findViewById(R.id.tv_totalprice);
        tvSharePrice = (TextView) findViewById(R.id.tv_share_price);
        tvFrontMoney = (TextView) findViewById(R.id.tv_front_money);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvMoneyReal = (TextView) findViewById(R.id.tv_money_real);
        tvMixPay = (TextView) findViewById(R.id.tv_mix_pay);
        tvYue = (TextView) findViewById(R.id.tv_yue);
        igYue = (ImageView) findViewById(R.id.ig_yue);
        igWechat = (ImageView) findViewById(R.id.ig_wechat);
        igAlipay = (ImageView) findViewById(R.id.ig_alipay);
        lyYue = (LinearLayout) findViewById(R.id.ly_yue);
        lyWechat = (LinearLayout) findViewById(R.id.ly_wechat);
        lyAlipay = (LinearLayout) findViewById(R.id.ly_alipay);
        lyAgency = (LinearLayout) findViewById(R.id.ly_agency);
        igAgency = (ImageView) findViewById(R.id.ig_agency);
        etBak = (EditText) findViewById(R.id.et_bak);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));
        tvPaycode = (TextView) findViewById(R.id.tv_paycode);
        tvPaycode.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());

        // Entering the phone number is what unlocks the pay section: the watcher triggers
        // checkUser and the pay layout appears only after it succeeds.
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tel = etTel.getText().toString().trim();
                // The check runs on every change, so editing a digit of a full 11-digit number
                // calls checkUser again, while shorter input (including the clear done by
                // payCancel) does nothing.
                if (tel.length() == 11) {//手机号码输入完成后再调用接口
                    ActivityCoursePay.this.tel = tel;
                    // An empty coupon id with isChoseCoupon false makes initPayView rebuild the
                    // subject lists and reset paytype for the new user.
                    checkUser(tel, classOrderBean.getOrder_sn(), "", false);
                    Utils.hideInput(context, etTel);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The coupon picker receives the payable amount and course id and answers with request
        // code 0, which onActivityResult turns into a second checkUser call carrying the coupon
        // id.
        lyCoupon.setOnClickListener(v -> {
            if (checkUserBean.getIs_use_coupon() == 0) {
                Toast.makeText(this, "暂无" + "优惠券可用", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, Activity_KeYong_YouHuiQuan.class);
                intent.putExtra("jine", checkUserBean.getAmount());
                intent.putExtra("id", classOrderBean.getId());
                intent.putExtra("shengqiquan_superpose_status", "1");
                startActivityForResult(intent, 0);
            }
        });

        // Type 1 makes the picker write to majorSelectPostion and the major label; type 2 below
        // targets the exam choice.
        lyChoseMajor.setOnClickListener(v -> showWheelView(lyChoseMajor, majorWheelItem, "选择专业", majorSelectPostion, 1));

        lyChoseCate.setOnClickListener(v -> showWheelView(lyChoseCate, cateWheelItem, "是否参与技能考试", cateSelectPostion, 2));

        // All three pay rows go through changePayStatus, which may ask the server before switching
        // away from a mixed mode.
        lyYue.setOnClickListener(v -> changePayStatus(v));
        lyWechat.setOnClickListener(v -> changePayStatus(v));
        lyAlipay.setOnClickListener(v -> changePayStatus(v));

        // The agency row sets its code directly, bypassing getPayType's mixing rules.
        lyAgency.setOnClickListener(v -> {
            paytype = "20";
            changePayUI();
        });

        // tvMixPay is shown only in the insufficient-balance state or the mixed modes; the
        // explanation dialog opens only when paytype is above 10.
        tvMixPay.setOnClickListener(v -> {
            if (!Utils.isNotFastClick())
                return;

            if (Integer.valueOf(paytype) > 10) {
                new Dialog_GongGao(context).dialog("混合支付只支持余额加其余一种方式支付，优先扣除所有余额。", "提示", "我知道了");
            }
        });

        tvPay.setOnClickListener(v -> {
            if (!Utils.isNotFastClick())
                return;

            // checkPay blocks payment when a required picker has no selection or the button text
            // carries the insufficient-balance marker.
            if (!checkPay())
                return;

            switch (paytype) {
                case "0"://余额

                    // Balance payment first goes through SMS verification with request code 1;
                    // accountPay runs only when that screen returns RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("tel", tel);
                    intent.setClass(context, ActivityCheckMsg.class);
                    startActivityForResult(intent, 1);
                    break;
                case "1"://微信支付
                    wechatPayInfo();
                    break;
                case "2"://支付宝支付
                    alipayInfo();
                    break;
                case "11"://微信混合支付
                    wechatMixPay();
                    break;
                case "12"://支付宝混合支付
                    alipayMixPay();
                    break;
                case "20"://代理支付
                    agencyPay();
                    break;
            }
        });

        // The pay-code button is visible only for WeChat or Alipay single payment (see
        // changePayUI) and opens a QR code screen instead of an in-app payment.
        tvPaycode.setOnClickListener(v -> {
            if (checkPay()) {
                requestPayCodeData();
            }
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");

        requestData();

        // Receives the success broadcast for this purchase, records the opened course and closes
        // the screen.
        bRFinish = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                addOpenCourseRecord();
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("course_buy_success");
        // RECEIVER_NOT_EXPORTED exists from API 33, so older versions register with the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bRFinish, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bRFinish, intentFilter);
        }

        //监听微信支付取消
        bRPayCancel = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Locking on the class object plus the flag means a repeated cancel broadcast for
                // the same attempt is ignored until a WeChat flow clears isCancelCallBack.
                synchronized (ActivityCoursePay.class) {//防止重复处理取消回调

                    if (!isCancelCallBack) {
                        Log.e("微信取消支付", "BroadcastReceiver");
                        payCancel();

                        isCancelCallBack = true;
                    }
                }
            }
        };
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("wechat_pay_cancel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bRPayCancel, intentFilter2, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bRPayCancel, intentFilter2);
        }
    }

    /**
     * Reloads the order from scratch; clearing isRequestMixPay means a fresh order no longer needs
     * the server check when leaving a mixed mode.
     */
    private void requestData() {
        isRequestMixPay = false;

        model.getClassOrder(new IBaseModel.OnLoaderListener<ClassOrderBean>() {
            @Override
            public void onComplete(ClassOrderBean result) {
                lyLoading.setVisibility(View.GONE);
                lyNonet.setVisibility(View.GONE);
                lyContent.setVisibility(View.VISIBLE);
                // The pay section stays hidden until a phone number passes checkUser.
                lyPay.setVisibility(View.GONE);
                classOrderBean = result;
                initView();
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                lyLoading.setVisibility(View.GONE);
                lyNonet.setVisibility(View.VISIBLE);
                lyContent.setVisibility(View.GONE);
            }
        }, id, "", "6");
    }

    private void initView() {
        //商品图片
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + classOrderBean.getGood_thumb(), ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);

        //课程名称
        tvTitle.setText(classOrderBean.getGood_name());

        //价格
        tvPrice.setText("¥" + classOrderBean.getXprice());
    }

    /**
     * Asks the server about this phone number for the order, optionally with a coupon; on success
     * the result replaces checkUserBean and initPayView redraws everything from it, on error the
     * pay section is hidden and the server message shown.
     */
    private void checkUser(String tel, String order_sn, String coupon_id, boolean isChoseCoupon) {
        Log.e(TAG, "请求开始：" + order_sn);
        model.checkUser(new IBaseModel.OnLoaderListener<CheckUserBean>() {
            @Override
            public void onComplete(CheckUserBean result) {
                checkUserBean = result;

                Log.e(TAG, "请求结束：" + checkUserBean.getOrder_sn());

                lyPay.setVisibility(View.VISIBLE);
                initPayView(isChoseCoupon);
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                lyPay.setVisibility(View.GONE);
                Utils.showtoast(context, resultDesc);
            }
        }, tel, order_sn, coupon_id);
    }

    /**
     * Redraws the pay section from checkUserBean; isChoseCoupon tells whether this follows a
     * coupon choice (true) or a new phone check (false).
     */
    private void initPayView(boolean isChoseCoupon) {
        //优惠券
        if (!new EmptyUtil<>().isEmpty(checkUserBean.getCoupon_name())) {
            tvCouponStatus.setText("已选择 " + checkUserBean.getCoupon_name());
        } else {
            switch (checkUserBean.getIs_use_coupon()) {
                case 0:
                    tvCouponStatus.setText("暂无优惠券可用");
                    tvCouponContent.setText("优惠券");
                    break;
                case 1:
                    tvCouponStatus.setText("未选择");
                    tvCouponContent.setText("优惠券");
                    break;
            }
        }

        // A missing deduction or the string "0" shows "未选择"; otherwise the deduction is shown with
        // a minus sign, e.g. "5" becomes "-5".
        if (new EmptyUtil<>().isEmpty(checkUserBean.getDeduction()) || checkUserBean.getDeduction().equals("0")) {
            tvCoupon.setText("未选择");
        } else {
            tvCoupon.setText("-" + checkUserBean.getDeduction());
        }

        tvTotalprice.setText("¥" + classOrderBean.getXprice());//商品总额

        //特殊课程预付、预约金显示
        if (checkUserBean.getDeposit_status() == 1 || checkUserBean.getDeposit_status() == 2) {//显示预付、预约
            lySharePrice.setVisibility(View.VISIBLE);
            lyFrontMoney.setVisibility(View.VISIBLE);
            tvSharePrice.setText("¥" + classOrderBean.getSeckill_price());
            tvFrontMoney.setText("-¥" + checkUserBean.getDeposit_amount());
        } else {
            lySharePrice.setVisibility(View.GONE);
            lyFrontMoney.setVisibility(View.GONE);
        }

        // For status 1 with deposit 100 and amount 900, the label reads "(已减免定金¥100)¥900"; status
        // 2 shows the locked prefix instead.
        if (checkUserBean.getDeposit_status() == 1) {
            tvMoneyReal.setText("(已减免定金¥" + checkUserBean.getDeposit_amount() + ")¥" + checkUserBean.getAmount());
        } else if (checkUserBean.getDeposit_status() == 2) {
            tvMoneyReal.setText("(已锁定)¥" + checkUserBean.getAmount());
        } else {
            tvMoneyReal.setText("¥" + checkUserBean.getAmount());
        }

        // A coupon refresh leaves the subject lists, their selections and the current paytype as
        // they were; changePayUI below still redraws the pay button for the new amount.
        if (!isChoseCoupon) {//选择优惠券后，则不处理支付
            handleWheelViewData();

            // An is_daili value other than 0 or 1 leaves the pay rows and paytype as they were.
            if (checkUserBean.getIs_daili() == 0) {
                lyYue.setVisibility(View.VISIBLE);
                lyWechat.setVisibility(View.VISIBLE);
                lyAlipay.setVisibility(View.VISIBLE);
                lyAgency.setVisibility(View.GONE);
                tvYue.setText("(" + checkUserBean.getMoney() + ")");
                paytype = "0";
            } else if (checkUserBean.getIs_daili() == 1) {
                lyYue.setVisibility(View.GONE);
                lyWechat.setVisibility(View.GONE);
                lyAlipay.setVisibility(View.GONE);
                lyAgency.setVisibility(View.VISIBLE);
                paytype = "20";
            }
        }

        // Runs on both paths so the button text matches the possibly changed amount, e.g. a coupon
        // that brings the amount under the balance clears the insufficient-balance state in
        // balance mode.
        changePayUI();
    }

    /**
     * Rebuilds both picker lists from the latest CheckUserBean and hides each picker row whose
     * list is empty; the selected indexes are kept, and the getters bounds-check them against the
     * new lists.
     */
    private void handleWheelViewData() {
        majorWheelItem.clear();
        if (!new EmptyUtil<>().isEmpty(checkUserBean.getSubject())) {
            for (int i = 0; i < checkUserBean.getSubject().size(); i++) {
                CheckUserBean.SubjectBean b1 = checkUserBean.getSubject().get(i);
                majorWheelItem.add(new WheelBean(b1.getId(), b1.getTitle()));
            }
        }

        cateWheelItem.clear();
        if (!new EmptyUtil<>().isEmpty(checkUserBean.getModule())) {
            for (int i = 0; i < checkUserBean.getModule().size(); i++) {
                CheckUserBean.ModuleBean b1 = checkUserBean.getModule().get(i);
                cateWheelItem.add(new WheelBean(b1.getId(), b1.getTitle()));
            }
        }

        if (!new EmptyUtil<>().isEmpty(majorWheelItem)) {
            lyChoseMajor.setVisibility(View.VISIBLE);
        } else {
            lyChoseMajor.setVisibility(View.GONE);
        }

        if (!new EmptyUtil<>().isEmpty(cateWheelItem)) {
            lyChoseCate.setVisibility(View.VISIBLE);
        } else {
            lyChoseCate.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh picker each time it is opened; only the confirm button calls returnData,
     * which fires onOptionsSelect, while the finish button just dismisses without changing the
     * selection.
     */
    private void showWheelView(LinearLayout view, List<WheelBean> list, String title, int selectPosition, int type) {
        // A first opening passes -1, which is clamped to 0 so the wheel starts on the first item.
        if (selectPosition >= list.size() || selectPosition < 0) {//越界保护
            selectPosition = 0;
        }

        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // Ignores an index outside the list so a stale or empty picker cannot throw.
                if (option1 < 0 || option1 >= list.size()) {
                    return;
                }
                if (type == 1) {
                    majorSelectPostion = option1;
                    tvChoseMajor.setText(list.get(option1).getPickerViewText());
                } else {
                    cateSelectPostion = option1;
                    tvChoseCate.setText(list.get(option1).getPickerViewText());
                }
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final RelativeLayout ryTop = (RelativeLayout) v.findViewById(R.id.ry_top);
                ryTop.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(context, 25), Utils.dp2px(context, 25), 0, 0));

                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at click time, when it already holds the picker returned
                        // by build().
                        pvCustomOptions.dismiss();
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).setDividerColor(Color.parseColor("#CBCBCB")).setContentTextSize(15).setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false).setSelectOptions(selectPosition).setLineSpacingMultiplier((float) 2.5).build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show(view);
    }

    /**
     * Returns "" when the list is empty or nothing valid is selected; checkPay relies on that
     * empty id to block payment.
     */
    private String getMajorId() {
        if (!new EmptyUtil<>().isEmpty(majorWheelItem)) {
            if (majorSelectPostion != -1 && majorSelectPostion < majorWheelItem.size()) {
                return majorWheelItem.get(majorSelectPostion).getId();
            }
        }
        return "";
    }

    private String getMajorName() {
        if (!new EmptyUtil<>().isEmpty(majorWheelItem)) {
            if (majorSelectPostion != -1 && majorSelectPostion < majorWheelItem.size()) {
                return majorWheelItem.get(majorSelectPostion).getContent();
            }
        }
        return "";
    }

    private String getCateId() {
        if (!new EmptyUtil<>().isEmpty(cateWheelItem)) {
            if (cateSelectPostion != -1 && cateSelectPostion < cateWheelItem.size()) {
                return cateWheelItem.get(cateSelectPostion).getId();
            }
        }
        return "";
    }

    private String getCateName() {
        if (!new EmptyUtil<>().isEmpty(cateWheelItem)) {
            if (cateSelectPostion != -1 && cateSelectPostion < cateWheelItem.size()) {
                return cateWheelItem.get(cateSelectPostion).getContent();
            }
        }
        return "";
    }

    /**
     * Leaving a mixed mode after a mixed payment was requested needs the server's consent first;
     * otherwise the switch is purely local.
     */
    private void changePayStatus(View v) {
        if (Integer.valueOf(paytype) > 10 && isRequestMixPay) {//已请求过混合支付接口时，先校验再改变UI
            mixPayToSinglePayCheckInfo(v);
        } else {
            getPayType(v);
            changePayUI();
        }
    }

    /**
     * Derives the new paytype from the clicked row and the current code; balance mixes in only
     * when it is above zero but below the amount.
     */
    private void getPayType(View v) {
        if (new EmptyUtil<>().isEmpty(checkUserBean.getAmount())) {
            Utils.showtoast(context, "商品总额不能为空");
            return;
        }

        // Single-method branch. With balance 30 and amount 100: in balance mode ("0"), clicking
        // WeChat gives "11"; in WeChat mode ("1"), clicking balance gives 1 + 10 = "11"; with
        // balance 200 the same click gives "0".
        if (Integer.valueOf(paytype) < 10) {
            boolean isMixPay = false;

            switch (v.getId()) {
                case R.id.ly_yue:
                    isMixPay = !paytype.equals("0") &&
                            Double.valueOf(checkUserBean.getMoney()) > 0 &&
                            Double.valueOf(checkUserBean.getMoney()) < Double.valueOf(checkUserBean.getAmount());
                    break;
                default:
                    isMixPay = paytype.equals("0") &&
                            Double.valueOf(checkUserBean.getMoney()) > 0 &&
                            Double.valueOf(checkUserBean.getMoney()) < Double.valueOf(checkUserBean.getAmount());
                    break;
            }

            switch (v.getId()) {
                case R.id.ly_yue://余额 and 余额加其它方式混合支付
                    if (isMixPay) {
                        paytype = "" + (Integer.valueOf(paytype) + 10);//混合支付
                    } else {
                        paytype = "0";//余额支付
                    }
                    break;
                case R.id.ly_wechat://微信支付 and 微信混合支付
                    if (isMixPay) {
                        paytype = "11";//混合支付
                    } else {
                        paytype = "1";//微信支付
                    }
                    break;
                case R.id.ly_alipay://支付宝支付 and 支付宝混合支付
                    if (isMixPay) {
                        paytype = "12";//混合支付
                    } else {
                        paytype = "2";//支付宝支付
                    }
                    break;
            }
        } else {//混合支付状态下，只允许选择“余额”和“其它收款方式”
            String withmany = "" + (Integer.valueOf(paytype) - 10);

            switch (v.getId()) {
                case R.id.ly_yue://余额加其它收款方式支持状态下，点击余额后，直接单拼其它方式
                    paytype = "" + (Integer.valueOf(paytype) - 10);
                    break;
                case R.id.ly_wechat://支持余额加微信时，点击微信，直接单拼余额
                    if (withmany.equals("1")) {
                        paytype = "0";
                    } else {
                        paytype = "11";
                    }
                    break;
                case R.id.ly_alipay://支持余额加支付宝时，点击支付宝，直接单拼余额
                    if (withmany.equals("2")) {
                        paytype = "0";
                    } else {
                        paytype = "12";
                    }
                    break;
            }
        }
    }

    /**
     * Resets the three round icons, then marks the selected ones and sets the button texts for the
     * current paytype.
     */
    private void changePayUI() {
        igWechat.setImageResource(R.drawable.ig_baiyuan);
        igAlipay.setImageResource(R.drawable.ig_baiyuan);
        igYue.setImageResource(R.drawable.ig_baiyuan);

        switch (Integer.valueOf(paytype)) {
            case 0://余额
                String amount = checkUserBean.getAmount() + "";
                String money = checkUserBean.getMoney() + "";
                if (!Utils.isEmpty(amount) && !Utils.isEmpty(money)) {
                    // With amount 100 and balance 30 the button reads "余额不足支付"; that text is the
                    // flag checkPay looks for, so changing it here requires changing checkPay too.
                    if (Double.parseDouble(checkUserBean.getAmount()) > Double.parseDouble(checkUserBean.getMoney())) {//不足支付
                        tvPay.setText("余额不足支付");
                        tvMixPay.setVisibility(View.VISIBLE);
                        tvMixPay.setText("（余额不足，可使用混合支付）");
                        tvMixPay.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tvPay.setText("确认支付");
                        tvMixPay.setVisibility(View.GONE);
                    }
                }
                tvPaycode.setVisibility(View.GONE);
                igYue.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 1://微信支付
                tvPay.setText("确认支付");
                tvPaycode.setVisibility(View.VISIBLE);
                tvMixPay.setVisibility(View.GONE);
                igWechat.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 2://支付宝支付
                tvPay.setText("确认支付");
                tvPaycode.setVisibility(View.VISIBLE);
                tvMixPay.setVisibility(View.GONE);
                igAlipay.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 20://代理支付
                tvPay.setText("确认支付");
                tvPaycode.setVisibility(View.GONE);
                tvMixPay.setVisibility(View.GONE);
                igAgency.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 11://微信混合支付
                tvPay.setText("确认支付");
                tvPaycode.setVisibility(View.GONE);
                tvMixPay.setVisibility(View.GONE);
                igYue.setImageResource(R.drawable.ig_lanyuan);
                igWechat.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 12://支付宝混合支付
                tvPay.setText("确认支付");
                tvPaycode.setVisibility(View.GONE);
                tvMixPay.setVisibility(View.GONE);
                igYue.setImageResource(R.drawable.ig_lanyuan);
                igAlipay.setImageResource(R.drawable.ig_lanyuan);
                break;
        }

        // Applies to codes 11 and 12 only, overriding the hint with the blue mixed-pay text; 20 is
        // excluded.
        if (Integer.valueOf(paytype) > 10 && Integer.valueOf(paytype) < 20) {//混合支付提示
            tvPay.setText("确认支付");
            tvPaycode.setVisibility(View.GONE);
            tvMixPay.setVisibility(View.VISIBLE);
            tvMixPay.setText("（混合支付）");
            tvMixPay.setTextColor(Color.parseColor("#0088db"));
        }
    }

    private boolean checkPay() {
        //主修校验
        if (!new EmptyUtil<>().isEmpty(majorWheelItem)) {
            if (new EmptyUtil<>().isEmpty(getMajorId())) {
                Utils.showtoast(context, "请选择专业");
                return false;
            }
        }

        //技能校验
        if (!new EmptyUtil<>().isEmpty(cateWheelItem)) {
            if (new EmptyUtil<>().isEmpty(getCateId())) {
                Utils.showtoast(context, "请选择是否参与技能考试");
                return false;
            }
        }

        //判断余额不足标志
        if (tvPay.getText().toString().trim().contains("余额不足")) {
            Utils.showtoast(context, "余额不足支付");
            return false;
        }

        return true;
    }

    /**
     * Requests a QR code for the course with the current exam and major ids and opens
     * ActivityPayCode with its image path; errors only show a toast.
     */
    private void requestPayCodeData() {
        model.getPayCode(new IBaseModel.OnLoaderListener<PayCodeBean>() {
            @Override
            public void onComplete(PayCodeBean result) {
                Intent intent = new Intent();
                intent.putExtra("imgPath", result.getQrcode());
                intent.setClass(context, ActivityPayCode.class);
                startActivity(intent);
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, "1", classOrderBean.getId(), getCateId(), getMajorId());
    }

    /**
     * Both callbacks are empty, so a failure to record the opened course is not shown to the user
     * and does not stop the purchase flow.
     */
    private void addOpenCourseRecord() {
        model.addOpenCourseRecord(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {

            }

            @Override
            public void onError(String resultCode, String resultDesc) {

            }
        }, checkUserBean.getOrder_sn());
    }

    /**
     * Called only after the SMS check returns RESULT_OK; on success it records the course and
     * opens the result screen with request code 2, whose RESULT_OK closes this screen.
     */
    private void accountPay() {
        model.accountPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
                OrderInfoBean info = new OrderInfoBean();
                info.setTel(tel);
                info.setName(classOrderBean.getGood_name());
                info.setSubjectName(getMajorName());
                info.setModule(getCateName());

                addOpenCourseRecord();

                Intent intent = new Intent();
                intent.putExtra("param", new Gson().toJson(info, OrderInfoBean.class));
                intent.setClass(context, ActivityPayResult.class);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, classOrderBean.getId(), etBak.getText().toString(), getMajorId(), getCateId());
    }

    /**
     * This screen does not receive the WeChat result directly: the order summary is saved with
     * UserData.setPayInfo before launching WeChat, and the outcome arrives only through the two
     * broadcasts registered in initData.
     */
    private void wechatPayInfo() {
        model.wechatPayInfo(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean result) {
                // Re-arms the cancel receiver for this new payment attempt.
                isCancelCallBack = false;

                BaseApplication.chongzhi = "9";

                OrderInfoBean info = new OrderInfoBean();
                info.setTel(tel);
                info.setName(classOrderBean.getGood_name());
                info.setSubjectName(getMajorName());
                info.setModule(getCateName());
                UserData.setPayInfo(context, new Gson().toJson(info, OrderInfoBean.class));

                Call_Pay.call_wxpay(context, result.getAppid(), result.getPartnerid(), result.getPrepayid(), result.getNoncestr(), result.getTimestamp(), result.getPackageX(), result.getSign());
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, classOrderBean.getId(), getMajorId(), getCateId());
    }

    /**
     * Fetches the Alipay order string, then runs PayTask.payV2 on a new thread because it blocks
     * until the user finishes; the result map is posted to mHandler as message 20 for handling on
     * the main thread.
     */
    private void alipayInfo() {
        model.alipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivityCoursePay.this);

                    Map<String, String> result1 = alipay.payV2(result, true);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result1;
                    mHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, classOrderBean.getId(), etBak.getText().toString().trim(), getMajorId(), getCateId());
    }

    /**
     * The flag is set before the request, so even a failed request makes the next pay-row click go
     * through mixPayToSinglePayCheckInfo.
     */
    private void wechatMixPay() {
        isRequestMixPay = true;

        model.weChatMixPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean result) {
                isCancelCallBack = false;

                BaseApplication.chongzhi = "9";

                OrderInfoBean info = new OrderInfoBean();
                info.setTel(tel);
                info.setName(classOrderBean.getGood_name());
                info.setSubjectName(getMajorName());
                info.setModule(getCateName());
                UserData.setPayInfo(context, new Gson().toJson(info, OrderInfoBean.class));

                Call_Pay.call_wxpay(context, result.getAppid(), result.getPartnerid(), result.getPrepayid(), result.getNoncestr(), result.getTimestamp(), result.getPackageX(), result.getSign());
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, 8, classOrderBean.getId(), paytype, etBak.getText().toString().trim(), getMajorId(), getCateId());
    }

    /**
     * Same thread-and-handler path as alipayInfo, but with the mixed code ("12") and the same
     * mixed-pay flag behaviour as wechatMixPay.
     */
    private void alipayMixPay() {
        isRequestMixPay = true;

        model.alipayMixPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivityCoursePay.this);

                    Map<String, String> result1 = alipay.payV2(result, true);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result1;
                    mHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, 8, classOrderBean.getId(), paytype, etBak.getText().toString().trim(), getMajorId(), getCateId());
    }

    /**
     * Resets to the state before a phone was entered: the pay section is hidden, the phone field
     * cleared and the order reloaded, so the user must enter the number again to get a fresh
     * CheckUserBean.
     */
    private void payCancel() {
        Utils.showtoast(context, "用户取消支付");

        //重置参数
        lyPay.setVisibility(View.GONE);
        etTel.setText("");
        requestData();
    }

    /**
     * Agency payment is tied to the order number from checkUser, not the course id; success
     * follows the same record-and-result path as accountPay.
     */
    private void agencyPay() {
        model.agencyPay(new IBaseModel.OnLoaderListener<String>() {

            @Override
            public void onComplete(String result) {
                OrderInfoBean info = new OrderInfoBean();
                info.setTel(tel);
                info.setName(classOrderBean.getGood_name());
                info.setSubjectName(getMajorName());
                info.setModule(getCateName());

                addOpenCourseRecord();

                Intent intent = new Intent();
                intent.putExtra("param", new Gson().toJson(info, OrderInfoBean.class));
                intent.setClass(context, ActivityPayResult.class);
                startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, checkUserBean.getOrder_sn(), getMajorId(), getCateId());
    }

    /**
     * Asks the server whether the current mixed payment may be changed; only on success is the
     * flag cleared and the clicked row applied through getPayType and changePayUI, while an error
     * keeps paytype unchanged.
     */
    private void mixPayToSinglePayCheckInfo(View v) {
        userPayModel.mixPayToSinglePayCheckInfo(new IBaseModel.OnLoaderListener<MixPayToSinglePayCheckInfoBean>() {
            @Override
            public void onComplete(MixPayToSinglePayCheckInfoBean bean) {
                //校验成功后，仅仅只是本地逻辑处理，需状态标志，暂且置为非请求状态（默认单拼）
                isRequestMixPay = false;

                getPayType(v);
                changePayUI();
            }

            @Override
            public void onError(String resultCode, String resultDesc) {
                Utils.showtoast(context, resultDesc);
            }
        }, classOrderBean.getId(), 8, paytype);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing; each request code is handled only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://优惠券回调
                    // A returned coupon id re-runs checkUser with isChoseCoupon true, so the
                    // amount updates but the pickers and pay method are kept.
                    String id = data.getStringExtra("coupon_id");
                    checkUser(tel, checkUserBean.getOrder_sn(), id, true);
                    break;
                case 1://短信验证码回调
                    accountPay();
                    break;
                case 2:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters both receivers registered in initData.
        if (!Utils.isEmpty(bRFinish + ""))
            unregisterReceiver(bRFinish);
        if (!Utils.isEmpty(bRPayCancel + ""))
            unregisterReceiver(bRPayCancel);
    }

    /**
     * Handles Alipay results posted from the payment threads; the handler is created during
     * activity construction, so it runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" leads to the result screen; any other status is handled
                    // like a cancellation and reloads the order through payCancel.
                    if (resultStatus.equals("9000")) {
                        addOpenCourseRecord();

                        OrderInfoBean info = new OrderInfoBean();
                        info.setTel(tel);
                        info.setName(classOrderBean.getGood_name());
                        info.setSubjectName(getMajorName());
                        info.setModule(getCateName());

                        Intent intent = new Intent();
                        intent.putExtra("param", new Gson().toJson(info, OrderInfoBean.class));
                        intent.setClass(context, ActivityPayResult.class);
                        startActivityForResult(intent, 2);

                        // This screen closes right after starting the result screen instead of
                        // waiting for request code 2.
                        finish();
                    } else {
                        payCancel();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Does nothing; every click listener is attached in setListener.
     */
    @Override
    public void onClick(View v) {

    }
}
