/*
 * Lets the user write a note for one question and send it to the server. initData reads the
 * question id, type and any existing text from the launching intent. The submit button shows a
 * loading dialog and calls sendbiji_http, which posts to "Subject/writeNote". The reply comes back
 * as a message to MyHandler, which dismisses the dialog and hands code 201 to get_biji. On errcode
 * "0", get_biji returns the note text to the caller and closes the screen.
 */
package com.dorlalio.kfpt.ui.item_bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 写笔记
 */
public class Activity_Add_BiJi extends BaseActivity {
	private TextView titleName,tv_bt;
	private ImageView imgBack;
	private MyHttpUtils_TiKu httpUtils;
	private Gson gson=new Gson();
	private MyHandler mMyHandler;
    private Intent intent;
	private EditText tv_content;
	/**
	 * These defaults are overwritten in initData by the intent extras, so they become null when
	 * the caller leaves those extras out.
	 */
	private String question_id="",question_type="";
	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_tiku_addmarket, null);
	}
	@Override
	protected void findViewById() {
		titleName = (TextView) findViewById(R.id.titleName);
		imgBack = (ImageView) findViewById(R.id.imgBack);
		tv_content=(EditText)findViewById(R.id.tv_content);
		tv_bt=(TextView)findViewById(R.id.tv_bt);
	}
	@Override
	protected void setListener() {
		imgBack.setOnClickListener(v -> finish());
		// Nothing is sent when the text is empty; otherwise the dialog stored in the shared field
		// stays up until MyHandler receives any message.
		tv_bt.setOnClickListener(v -> {
			if(Utils.isEmpty(tv_content.getText().toString())){
				Toast.makeText(this, "请输入笔记内容", Toast.LENGTH_SHORT).show();
			}else{
				dialog= Dialog_Factory.loadDialogBlack(this,"加载中..");
				sendbiji_http();
			}
		});
	}
	@Override
	protected void initData() {
		titleName.setText("添加笔记");
		mMyHandler = new MyHandler(Activity_Add_BiJi.this);
		// The helper is bound to mMyHandler, so every server reply arrives as a Message on that
		// handler rather than as a return value.
		httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
		intent=getIntent();
		question_id=intent.getStringExtra("question_id");
		question_type=intent.getStringExtra("question_type");
		String content=intent.getStringExtra("content");
		// Prefilling the box lets the same screen edit a note that already exists, and the saved
		// text replaces the old note.
		if(!Utils.isEmpty(""+content)){
			tv_content.setText(content);
		}
	}
	private class MyHandler extends Handler {
		private WeakReference<Activity_Add_BiJi> mWeakReference;
		public MyHandler(Activity_Add_BiJi activity) {
			mWeakReference = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!Utils.isEmpty(""+mWeakReference.get())) {
				Dialog_Factory.dialogDismiss(Activity_Add_BiJi.this,dialog);
				// The dialog is dismissed before this check, so a message with any other code
				// still clears the loading state but shows no toast.
				if (msg.what == 201) {
					get_biji(msg.obj.toString());
				}
			}
		}
	}
	private void sendbiji_http(){
		try{
            Map<String, String> parmars = new HashMap<>();
            parmars.put("question_id",question_id);
            parmars.put("question_type", question_type);
            parmars.put("subject", TiKuUtils.getSubjectId(this));
            // The stamp string is parsed as a long and divided with integer division, so 1234567
            // becomes 1234.
            parmars.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            parmars.put("remark", tv_content.getText().toString());
            httpUtils.httpUtils("Subject/writeNote", parmars);
        }catch (Exception ex){

		}
	}
	private void get_biji(String s){
		try{
			JSONObject jsonObject=new JSONObject(s);
			// If the reply has no errcode key, getString throws JSONException; it is only printed,
			// so the user sees no toast and the screen stays open.
			String errcode=jsonObject.getString("errcode");
			if(errcode.equals("0")||errcode=="0"){
				Toast.makeText(this, "添加笔记成功", Toast.LENGTH_SHORT).show();
				Intent intent=new Intent();
				// The saved text is sent back under "biji" so the caller can show it without
				// loading it again.
				intent.putExtra("biji",tv_content.getText().toString());
				setResult(RESULT_OK,intent);
				finish();
			}else{
				Toast.makeText(this, "添加笔记失败", Toast.LENGTH_SHORT).show();
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any requests the helper still holds for this activity are cancelled when it is
		// destroyed.
		if(!Utils.isEmpty(""+httpUtils)){
			httpUtils.cancel(Activity_Add_BiJi.this);
		}
	}
	@Override
	public void onClick(View v) {

	}
}
