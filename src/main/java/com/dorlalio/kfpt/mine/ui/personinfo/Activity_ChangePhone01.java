/*
 * First step of changing the bound phone: proves ownership of the old number by SMS. Tapping
 * tv_time requests a code to the old phone (User/sendOldSmsCode). Tapping tv_bt checks the typed
 * code (User/checkOldPhone). MyHttpUtils delivers replies to MyHandler, which closes the loading
 * dialog and sends what 202 to get_code and what 201 to get_jiaoyan. A successful send starts a
 * 60-second resend countdown. A successful check opens Activity_ChangePhone02 carrying the
 * verified code.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChangePhone01 extends BaseActivity {
	private Intent intent;
	private ImageView imgBack;
	private TextView titleName,tv_time,tv_bt,tv_phone;
	private EditText ed_code;
	/**
	 * Opaque ARGB text colours: lan for the re-enabled code link, hui for disabled states, bai for
	 * the enabled submit button.
	 */
	private int lan=0xff0287ff;
	private int hui=0xff999999;
	private int bai=0xffffffff;
	private int line=0xffd6d6d6;
	private MyHandler mMyHandler;
	private MyHttpUtils httpUtils = null;
	private Gson gson = new Gson();
	/**
	 * Created once in initData and started only after a successful send, so the resend link stays
	 * locked for 60 seconds.
	 */
	private TimeCount time;
	
	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_changephone01, null);
	}
	
	@Override
	protected void findViewById() {
		titleName = (TextView) this.findViewById(R.id.titleName);
		imgBack=(ImageView) this.findViewById(R.id.imgBack);
		tv_time=(TextView)this.findViewById(R.id.tv_time);
		tv_bt=(TextView) this.findViewById(R.id.tv_bt);
		ed_code=(EditText) this.findViewById(R.id.ed_code);
		tv_phone=(TextView) this.findViewById(R.id.tv_phone);
		tv_bt.setEnabled(false);
	}
	
	@Override
	protected void setListener() {
		imgBack.setOnClickListener(view -> finish());
		// Each tap shows a blocking loading dialog stored in the inherited dialog field; MyHandler
		// dismisses it when any reply arrives.
		tv_time.setOnClickListener(view -> {
			dialog = Dialog_Factory.loadDialogBlack(Activity_ChangePhone01.this, "加载中..");
			code_http();
		});
		// The submit button is disabled in findViewById and only enabled by the text watcher once
		// enough characters are typed.
		tv_bt.setOnClickListener(view -> {
			dialog = Dialog_Factory.loadDialogBlack(Activity_ChangePhone01.this, "加载中..");
			jiaoyan_http();
		});
		ed_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Four characters is the threshold: "123" keeps the button grey and disabled, and
				// "1234" turns it enabled with the shap_money background and white text.
				if(ed_code.getText().toString().length()<4){
					tv_bt.setEnabled(false);
					tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
					tv_bt.setTextColor(hui);
				}else{
					tv_bt.setEnabled(true);
					tv_bt.setBackgroundResource(R.drawable.shap_money);
					tv_bt.setTextColor(bai);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
	}
	
	@Override
	protected void initData() {
		titleName.setText("更换绑定");
		intent = getIntent();
		// The old number, passed in as the "tel" extra, is shown in parentheses, e.g. "(<tel>)".
		tv_phone.setText("("+intent.getStringExtra("tel")+")");
		mMyHandler = new MyHandler(this);
		httpUtils = new MyHttpUtils(this, mMyHandler);
		// 60000 ms total with a 1000 ms step, so onTick runs about once a second.
		time=new TimeCount(60000L,1000L);
	}
	
	@Override
	public void onClick(View v) {
		
	}
	

	private void code_http() {
		try {
			Map<String, String> map = new HashMap<>();
			// The stamp string is parsed as a long and integer-divided by 1000, e.g. 12345678
			// becomes "12345". If building the request throws, it is silently skipped.
			map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000)+ "");
			httpUtils.httpUtils_2("User/sendOldSmsCode", map);
		} catch (Exception e) {

		}
	}
	/**
	 * Handles the send-code reply. errcode "0" means success; anything else shows the server's
	 * msg. Malformed JSON is only logged.
	 */
	private void get_code(String message) {
		JSONObject object = null;
		try {
			object = new JSONObject(message);
			String errcode = object.getString("errcode");
			if (errcode.equals("0")||errcode=="0") {
				// Skips the success dialog if the activity is already finishing, but still starts
				// the countdown below.
				if(!isFinishing()){
					new Dialog_Alert_Black().dialog(Activity_ChangePhone01.this, "发送成功");
				}
				time.start();
				tv_time.setTextColor(hui);
				tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
			} else {
				Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	private void jiaoyan_http() {
		try {
			Map<String, String> map = new HashMap<>();
			map.put("code", ed_code.getText().toString());
			map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000)+ "");
			httpUtils.httpUtils("User/checkOldPhone", map);
		} catch (Exception e) {

		}
	}
	/**
	 * Handles the check reply. Only errcode "0" moves on to the next step; otherwise the server's
	 * msg is toasted and the user can retry.
	 */
	private void get_jiaoyan(String message) {
		JSONObject object = null;
		try {
			object = new JSONObject(message);
			String errcode = object.getString("errcode");
			if (errcode.equals("0")||errcode=="0") {
				Intent intent=new Intent(this, Activity_ChangePhone02.class);
				// The verified old-phone code is carried forward so later steps can send it with
				// the new number.
				intent.putExtra("code", ed_code.getText().toString());
				startActivity(intent);
			} else {
				Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Drives the resend link: each tick disables it and shows the remaining seconds, and onFinish
	 * restores the "获取验证码" label, colour and background.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			tv_time.setText("获取验证码");
			tv_time.setEnabled(true);
			tv_time.setTextColor(lan);
			tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division truncates, e.g. 59500 ms left shows "重新发送(59)".
			tv_time.setText("重新发送(" + millisUntilFinished / 1000 +")");
			tv_time.setEnabled(false);
			tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);
			tv_time.setTextColor(hui);
		}
	}
	
	/**
	 * Holds the activity weakly so a reply arriving late does not keep it alive through the
	 * handler.
	 */
	private class MyHandler extends Handler {
		private WeakReference<Activity_ChangePhone01> mWeakReference;

		public MyHandler(Activity_ChangePhone01 activity) {
			mWeakReference = new WeakReference<Activity_ChangePhone01>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Activity_ChangePhone01 activity = mWeakReference.get();
			if(!Utils.isEmpty(activity+"")){
				// Dismisses the loading dialog for every message, including codes neither case
				// handles.
				Dialog_Factory.dialogDismiss(Activity_ChangePhone01.this, dialog);
				switch (msg.what){
					case 201:
						get_jiaoyan(msg.obj.toString());
						break;
					case 202:
						get_code(msg.obj.toString());
						break;
				}
			}
		}
	}
	
	/**
	 * Cancels requests MyHttpUtils still has pending for this activity so their replies do not
	 * reach a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(!Utils.isEmpty(httpUtils+"")){
			httpUtils.cancel(Activity_ChangePhone01.this);
		}
	}
}
