/*
 * Second step of changing the bound phone: collects the new number and requests an SMS code for
 * it. The old-phone code verified in Activity_ChangePhone01 arrives as the "code" extra. Tapping
 * tv_bt sends the RSA-encrypted number to sms/getSmsCode. MyHandler routes the reply (what 202) to
 * get_code. On errcode "0" it opens Activity_ChangePhone03 with the plain number and the carried
 * code.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.content.Intent;
import android.os.Bundle;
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
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChangePhone02 extends BaseActivity {
	private ImageView imgBack;
	private TextView titleName,tv_bt;
	private EditText ed_phone;
	private int lan=0xff0287ff;
	private int hui=0xff999999;
	private int bai=0xffffffff;
	private int line=0xffd6d6d6;
	private MyHandler mMyHandler;
	private Gson gson = new Gson();
	/**
	 * Verification code for the old phone, read from the Intent in initData and only passed on,
	 * never sent from this screen.
	 */
	private String code="";
	private Intent intent;
	private MyHttpUtils httpUtils = null;
	
	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_changephone02, null);
	}
	
	@Override
	protected void findViewById() {
		titleName = (TextView) this.findViewById(R.id.titleName);
		imgBack=(ImageView) this.findViewById(R.id.imgBack);
		ed_phone=(EditText) this.findViewById(R.id.ed_phone);
		tv_bt=(TextView) this.findViewById(R.id.tv_bt);
	}
	
	@Override
	protected void setListener() {
		imgBack.setOnClickListener(view -> finish());
		// Shows the loading dialog that MyHandler dismisses when the reply arrives.
		tv_bt.setOnClickListener(view -> {
			dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
			code_http();
		});
		ed_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// The button enables at 11 characters or more; there is no check for digits or a
				// maximum length here.
				if(ed_phone.getText().toString().length()<11){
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
		mMyHandler = new MyHandler(this);
		httpUtils = new MyHttpUtils(this, mMyHandler);
		// Starts disabled so an empty field cannot submit before the watcher first runs.
		tv_bt.setEnabled(false);
		intent=getIntent();
		code=intent.getStringExtra("code");
	}
	
	@Override
	public void onClick(View v) {
		
	}
	

	private void code_http() {
		try {
			Map<String, String> map = new HashMap<>();
			// Only the encrypted form of the number goes into the request; the timestamp is the
			// stamp integer-divided by 1000, as in step one.
			map.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
			map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000)+ "");
			httpUtils.httpUtils_2("sms/getSmsCode", map);
		} catch (Exception e) {

		}
	}
	/**
	 * On errcode "0" moves to step three; on any other value toasts the server's msg and keeps the
	 * user on this screen to edit the number.
	 */
	private void get_code(String message) {
		JSONObject object = null;
		try {
			object = new JSONObject(message);
			String errcode = object.getString("errcode");
			if (errcode.equals("0")||errcode=="0") {
				Intent intent=new Intent(this, Activity_ChangePhone03.class);
				// The plain, unencrypted number is passed to the next screen along with the
				// old-phone code.
				intent.putExtra("phone", ed_phone.getText().toString());
				intent.putExtra("code", code);
				startActivity(intent);
			} else {
				Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Handles only what 202; any other reply still dismisses the loading dialog but is otherwise
	 * ignored.
	 */
	private class MyHandler extends Handler {
		private WeakReference<Activity_ChangePhone02> mWeakReference;

		public MyHandler(Activity_ChangePhone02 activity) {
			mWeakReference = new WeakReference<Activity_ChangePhone02>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Activity_ChangePhone02 activity = mWeakReference.get();
			if(!Utils.isEmpty(activity+"")){
				Dialog_Factory.dialogDismiss(Activity_ChangePhone02.this, dialog);
				switch (msg.what){
					case 202:
						get_code(msg.obj.toString());
						break;
				}
			}
		}
	}

	/**
	 * Cancels this activity's pending requests so a late reply is not handled after the screen is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(!Utils.isEmpty(httpUtils+"")){
			httpUtils.cancel(Activity_ChangePhone02.this);
		}
	}
}
