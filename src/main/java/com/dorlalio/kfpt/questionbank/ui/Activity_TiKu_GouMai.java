/*
 * Runs the payment sheet for a question-bank item or a membership, letting the user pay by WeChat,
 * account balance or Alipay. onCreate calls find_id, then init_data, then click. init_data reads
 * price, id, subject and type from the intent, requests the user's balance and, for type "MHY",
 * requests an order number first. The pay button builds a request in get_payprams (flags 1 and 2)
 * or zhifubao_http (flag 3), choosing the endpoint by type. Every server reply comes back through
 * MyHandler, which routes it by message code to a parser. Those parsers update the shared fields
 * pay_flag, yu_e, order_sn and dialog.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_TiKu_GouMai extends Activity {
  private Intent intent;
  private View other_view;
  private TextView tv_quxiao, tv_bt;
  private Dialog dialog;
  private LinearLayout ly_weixin, ly_yue, ly_zhifubao;
  private ImageView ig_weixn, ig_yue, ig_zhifubao;
  private String pay_flag = "1";  //1代表微信支付，2代表余额支付，3代表支付宝支付
  private MyHandler mMyHandler;
  /**
   * price, id, subject and type come from the launching intent; yu_e is filled by get_userinfo and
   * order_sn by get_myvip, so both stay empty until their replies arrive.
   */
  private String price = "", id = "", subject = "", yu_e = "", type = "", order_sn = "";
  private TextView tv_yue;
  private String orderInfo = "";
  /**
   * Runs on the main thread and receives the Alipay result that the payment thread posts with code
   * 20, so the UI is only touched from here.
   */
  private Handler mHandler = new Handler() {
  @Override
  public void handleMessage(Message msg) {
  // Only status "9000" sets RESULT_OK and closes the sheet; any other status leaves the sheet open
  // with no message.
  if (msg.what == 20) {
  PayResult payResult = new PayResult((Map<String, String>) msg.obj);
  String resultInfo = payResult.getResult();// 同步返回需要验证的信息
  String resultStatus = payResult.getResultStatus();
  // 判断resultStatus 为9000则代表支付成功
  if (resultStatus.equals("9000")) {
  Toast.makeText(Activity_TiKu_GouMai.this, "购买成功", Toast.LENGTH_SHORT).show();
  Intent intent = new Intent();
  setResult(RESULT_OK, intent);
  finish();
  }
  }
  }
  };
  private MyHttpUtils xhu_nornal = null;
  private MyHttpUtils_TiKu xhu = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  Window window = getWindow();
  // Hides the navigation bar at start; the listener below hides it again each time the system bars
  // reappear.
  window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  setContentView(R.layout.activity_tiku_goumai);
  BaseApplication.getInstance().addActivity(this);
  find_id();
  init_data();
  click();
  window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
  @Override
  public void onSystemUiVisibilityChange(int visibility) {
  int flags;
  // IMMERSIVE_STICKY is only available from KitKat, so older versions fall back to LOW_PROFILE,
  // which dims the status bar instead.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
  // 得到当前界面的装饰视图
  flags =
  View.SYSTEM_UI_FLAG_LAYOUT_STABLE//布局位于状态栏下方。
  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION//布局位于导航栏下方，全屏模式会显示导航栏.
  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//全屏模式。
  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏屏幕底部虚拟按键。
  | View.SYSTEM_UI_FLAG_FULLSCREEN//全屏
  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;//沉浸式，配合View.SYSTEM_UI_FLAG_HIDE_NAVIGATION等属性使用，交互时会显示出来，时间到后再次隐藏。
  } else {

  flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE //布局位于状态栏下方。
  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //布局位于导航栏下方。
  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏模式。
  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏屏幕底部虚拟按键。
  | View.SYSTEM_UI_FLAG_FULLSCREEN //全屏
  | View.SYSTEM_UI_FLAG_LOW_PROFILE; //弱化状态栏图标。

  }
  getWindow().getDecorView().setSystemUiVisibility(flags);

  }
  });
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
  getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
  }
  getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
  // Together with the other_view click handler, a tap outside the content closes the sheet without
  // paying.
  setFinishOnTouchOutside(true);
  }

  private void find_id() {
  tv_bt = (TextView) findViewById(R.id.tv_bt);
  other_view = findViewById(R.id.other_view);
  tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
  ly_weixin = (LinearLayout) findViewById(R.id.ly_weixin);
  ig_weixn = (ImageView) findViewById(R.id.ig_weixn);
  ly_zhifubao = (LinearLayout) findViewById(R.id.ly_zhifubao);
  ig_zhifubao = (ImageView) findViewById(R.id.ig_zhifubao);
  ly_yue = (LinearLayout) findViewById(R.id.ly_yue);
  ig_yue = (ImageView) findViewById(R.id.ig_yue);
  tv_yue = (TextView) findViewById(R.id.tv_yue);
  }

  private void click() {
  other_view.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  finish();
  }
  });
  tv_quxiao.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  finish();
  }
  });
  // Each payment row sets pay_flag and highlights only its own icon, so exactly one method shows
  // as selected.
  ly_weixin.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  pay_flag = "1";
  ig_weixn.setImageResource(R.drawable.ig_lanyuan);
  ig_yue.setImageResource(R.drawable.ig_baiyuan);
  ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
  tv_bt.setText("立即支付¥" + price);
  }
  });
  ly_yue.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  pay_flag = "2";
  ig_weixn.setImageResource(R.drawable.ig_baiyuan);
  ig_yue.setImageResource(R.drawable.ig_lanyuan);
  ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
  tv_bt.setText("立即支付¥" + price);
  // With price "30" and yu_e "25.5", 30 > 25.5 and the button reads the top-up prompt. If either
  // value is still empty, the plain pay text stays.
  if (!Utils.isEmpty(price) && !Utils.isEmpty(yu_e)) {
  if (Double.parseDouble(price) > Double.parseDouble(yu_e)) {
  tv_bt.setText("余额不足,请充值");
  } else {
  tv_bt.setText("立即支付¥" + price);
  }
  }
  }
  });
  ly_zhifubao.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  pay_flag = "3";
  ig_weixn.setImageResource(R.drawable.ig_baiyuan);
  ig_yue.setImageResource(R.drawable.ig_baiyuan);
  ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
  tv_bt.setText("立即支付¥" + price);
  }
  });
  tv_bt.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  // The loading dialog is stored in the dialog field before any request is sent, so that MyHandler
  // can dismiss it when the reply arrives.
  if (pay_flag.equals("1")) {
  dialog = Dialog_Factory.loadDialogBlack(Activity_TiKu_GouMai.this, "加载中..");
  get_payprams();
  } else if (pay_flag.equals("2")) {
  // If the balance has not loaded yet, the tap does nothing. If the price exceeds the balance, the
  // recharge screen opens instead and this sheet closes.
  if (!Utils.isEmpty(yu_e + "")) {
  if (Double.parseDouble(price) > Double.parseDouble(yu_e)) {
  Intent intent;
  intent = new Intent(Activity_TiKu_GouMai.this, Activity_ChongZhi.class);
  startActivity(intent);
  finish();
  } else {
  dialog = Dialog_Factory.loadDialogBlack(Activity_TiKu_GouMai.this, "加载中..");
  get_payprams();
  }
  }
  } else if (pay_flag.equals("3")) {
  dialog = Dialog_Factory.loadDialogBlack(Activity_TiKu_GouMai.this, "加载中..");
  zhifubao_http();
  }
  }
  });
  }

  /**
   * The handler and both HTTP helpers must exist before userinfo_http runs, because its reply is
   * posted to mMyHandler.
   */
  private void init_data() {
  if (!Utils.isEmpty(UserData.get_ifopen_alipay(this) + "")) {
  if (UserData.get_ifopen_alipay(this).equals("1")) {
  ly_zhifubao.setVisibility(View.VISIBLE);
  } else {
  ly_zhifubao.setVisibility(View.GONE);
  }
  }
  mMyHandler = new MyHandler(Activity_TiKu_GouMai.this);
  xhu = new MyHttpUtils_TiKu(Activity_TiKu_GouMai.this, mMyHandler);
  xhu_nornal = new MyHttpUtils(Activity_TiKu_GouMai.this, mMyHandler);
  userinfo_http();
  intent = getIntent();
  price = intent.getStringExtra("price");
  id = intent.getStringExtra("id");
  subject = intent.getStringExtra("subject");
  type = intent.getStringExtra("type");
  tv_bt.setText("立即支付¥" + price);
  // For membership purchases an order number is requested up front; get_payprams only sends
  // order_sn if that reply has already arrived.
  if (type.equals("MHY")) {
  myvip_diadan_http();
  }
  }

  /**
   * 购买会员，请求订单号
   */
  private void myvip_diadan_http() {
  try {
  Map<String, String> params = new HashMap<>();
  params.put("id", id);
  // Integer division by 1000 drops the last three digits of the stamp, e.g. 1234567 becomes
  // "1234".
  params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
  xhu_nornal.httpUtils_2("User/buyVip", params);
  } catch (Exception e) {
  e.printStackTrace();
  }
  }

  /**
   * 获取会员订单号
   */
  private void get_myvip(String data) {
  try {
  JSONObject object = new JSONObject(data);
  String errcode = object.getString("errcode");
  // Any errcode other than "0" leaves order_sn empty, so a later payment request goes out without
  // it.
  if (errcode.equals("0") || errcode == "0") {
  JSONObject data_obj = object.getJSONObject("data");
  order_sn = data_obj.getString("sn");
  } else {
  Utils.showtoast(Activity_TiKu_GouMai.this, "创建订单失败");
  }
  } catch (JSONException e) {
  e.printStackTrace();
  }
  }

  //购买请求信息
  private void get_payprams() {
  try {
  Map<String, String> params = new HashMap<>();
  params.put("subject", subject);
  // For type "SJ" the id is sent as both test_id and vip_id, because the else branch below covers
  // every type except "MHY".
  if (type.equals("SJ") || type.equals("TJ")) {
  if (!Utils.isEmpty(id)) {
  params.put("test_id", id);
  }
  }
  if (type.equals("MHY")) {
  if (!Utils.isEmpty(order_sn)) {
  params.put("order_sn", order_sn);
  }
  } else {
  if (!Utils.isEmpty(id)) {
  params.put("vip_id", id);
  }
  }
  if (pay_flag.equals("1")) {
  params.put("is_type", "1");
  } else if (pay_flag.equals("2")) {
  params.put("is_type", "2");
  } else {
  params.put("is_type", "3");
  }
  params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
  // Types other than SJ, MHY and TJ all go to the subject VIP order endpoint.
  if (type.equals("SJ")) {
  xhu.httpUtils("MyTk/testpaperOrder", params);
  } else if (type.equals("MHY")) {
  xhu.httpUtils_3("User/vipPay", params);
  } else if (type.equals("TJ")) {
  xhu.httpUtils("MyTk/yatiOrder", params);
  } else {
  xhu.httpUtils("MyTk/subjectVipOrder", params);
  }
  } catch (Exception e) {
  e.printStackTrace();
  }
  }

  //购买返回信息
  private void get_buyinfo(String data) {
  try {
  JSONObject object = new JSONObject(data);
  String errcode = object.getString("errcode");
  // On success the sheet closes for every flag that reaches this method. Only the WeChat flag
  // first launches the WeChat payment, and no result code is set on this path.
  if (errcode.equals("0") || errcode == "0") {
  if (pay_flag.equals("1")) {
  // Sets the shared BaseApplication.chongzhi flag to "1" before handing off to WeChat.
  BaseApplication.chongzhi = "1";
  Entity_AppPay entity_appPay = new Gson().fromJson(data, new TypeToken<Entity_AppPay>() {
  }.getType());
  Call_Pay.call_wxpay(this, entity_appPay.getData().getAppid(), entity_appPay.getData().getPartnerid(),
  entity_appPay.getData().getPrepayid(), entity_appPay.getData().getNoncestr(),
  entity_appPay.getData().getTimestamp(), entity_appPay.getData().getPackageX(),
  entity_appPay.getData().getSign());
  }

  finish();
  } else {
  String msg = object.getString("msg");
  Toast.makeText(Activity_TiKu_GouMai.this, msg, Toast.LENGTH_SHORT).show();
  }
  } catch (JSONException e) {
  e.printStackTrace();
  }
  }

  /**
   * Builds the same request as get_payprams. The button calls it only when pay_flag is "3", so
   * is_type goes out as "3" on that path.
   */
  private void zhifubao_http() {
  try {
  Map<String, String> params = new HashMap<>();
  params.put("subject", subject);
  if (type.equals("SJ") || type.equals("TJ")) {
  if (!Utils.isEmpty(id)) {
  params.put("test_id", id);
  }
  }
  if (type.equals("MHY")) {
  if (!Utils.isEmpty(order_sn)) {
  params.put("order_sn", order_sn);
  }
  } else {
  if (!Utils.isEmpty(id)) {
  params.put("vip_id", id);
  }
  }
  if (pay_flag.equals("1")) {
  params.put("is_type", "2");
  } else if (pay_flag.equals("2")) {
  params.put("is_type", "1");
  } else if (pay_flag.equals("3")) {
  params.put("is_type", "3");
  }
  params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
  if (type.equals("SJ")) {
  xhu.httpUtils("MyTk/testpaperOrder", params);
  } else if (type.equals("MHY")) {
  xhu.httpUtils_3("User/vipPay", params);
  } else if (type.equals("TJ")) {
  xhu.httpUtils("MyTk/yatiOrder", params);
  } else {
  xhu.httpUtils("MyTk/subjectVipOrder", params);
  }
  } catch (Exception e) {
  e.printStackTrace();
  }
  }

  private void get_zhifubaogoumai(String data) {
  try {
  JSONObject object = new JSONObject(data);
  String errcode = object.getString("errcode");
  if (errcode.equals("0") || errcode == "0") {
  // The data field holds the signed order string that PayTask.payV2 expects for the Alipay path.
  orderInfo = object.getString("data");
  // For a balance payment, errcode "0" already means the purchase went through, so the sheet
  // reports success and returns RESULT_OK straight away.
  if (pay_flag.equals("2")) {//余额支付
  Toast.makeText(Activity_TiKu_GouMai.this, "购买成功", Toast.LENGTH_SHORT).show();
  Intent intent = new Intent();
  setResult(RESULT_OK, intent);
  finish();
  } else {//支付宝支付
  // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands the result map
  // back through mHandler.
  Runnable payRunnable = new Runnable() {
  @Override
  public void run() {
  PayTask alipay = new PayTask(Activity_TiKu_GouMai.this);
  Map<String, String> result = alipay.payV2(orderInfo, true);
  Message msg = new Message();
  msg.what = 20;
  msg.obj = result;
  mHandler.sendMessage(msg);
  }
  };

  Thread payThread = new Thread(payRunnable);
  payThread.start();
  }
  } else {
  String msg = object.getString("msg");
  Toast.makeText(Activity_TiKu_GouMai.this, msg, Toast.LENGTH_SHORT).show();
  }
  } catch (JSONException e) {
  e.printStackTrace();
  }
  }

  /**
   * Any failure building or sending this request is ignored, leaving yu_e empty, so balance
   * payment stays unavailable.
   */
  private void userinfo_http() {
  try {
  Map<String, String> params = new HashMap<>();
  params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
  xhu_nornal.httpUtils_4("User/getUserInfo", params);
  } catch (Exception e) {

  }

  }

  private void get_userinfo(String data) {
  try {
  JSONObject object = new JSONObject(data);
  String errcode = object.getString("errcode");
  if (errcode.equals("0") || errcode == "0") {
  Entity_UserInfo entity_userInfo = new Gson().fromJson(data, new TypeToken<Entity_UserInfo>() {
  }.getType());
  // Stores the balance as the server's string; the balance checks parse it with
  // Double.parseDouble.
  yu_e = entity_userInfo.getData().getMoney();
  tv_yue.setText("(¥" + yu_e + ")");
  }
  } catch (JSONException e) {
  e.printStackTrace();
  }

  }

  @Override
  protected void onDestroy() {
  super.onDestroy();
  // Cancels only the requests of the question-bank HTTP helper that belong to this activity.
  if (!Utils.isEmpty(xhu + "")) {
  xhu.cancel(this);
  }
  }

  /**
   * Holds the activity through a WeakReference and routes replies by code: 201 and 203 go to
   * get_buyinfo (WeChat) or get_zhifubaogoumai (balance or Alipay), 202 to get_myvip, and 204 to
   * get_userinfo.
   */
  private class MyHandler extends Handler {
  private WeakReference<Activity_TiKu_GouMai> mWeakReference;

  public MyHandler(Activity_TiKu_GouMai activity_login) {
  mWeakReference = new WeakReference<>(activity_login);
  }

  @Override
  public void handleMessage(Message msg) {
  super.handleMessage(msg);
  // 调用弱引用的引用
  final Activity_TiKu_GouMai mActivity = mWeakReference.get();
  if (!Utils.isEmpty(mActivity + "")) {
  // The loading dialog is dismissed for every reply, including the balance and order-number
  // replies.
  Dialog_Factory.dialogDismiss(Activity_TiKu_GouMai.this, dialog);
  switch (msg.what) {
  case 201:
  if (pay_flag.equals("1")) {
  get_buyinfo(msg.obj.toString());
  }
  if (pay_flag.equals("3") || pay_flag.equals("2")) {
  get_zhifubaogoumai(msg.obj.toString());
  }
  break;
  case 202:
  get_myvip(msg.obj.toString());
  break;
  case 203:
  if (pay_flag.equals("1")) {
  get_buyinfo(msg.obj.toString());
  }
  if (pay_flag.equals("3") || pay_flag.equals("2")) {
  get_zhifubaogoumai(msg.obj.toString());
  }
  break;
  case 204:
  get_userinfo(msg.obj.toString());
  break;
  default:
  break;
  }
  }
  }
  }
  }
