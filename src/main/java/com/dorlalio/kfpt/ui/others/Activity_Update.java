/*
 * Shows an app-update screen that takes update JSON from the launching intent, displays the new
 * version and its description, then downloads the APK with OkGo into a private "apk" directory.
 * When the download ends, the file's MD5 is compared with the expected digest. On a match, the
 * screen sends a broadcast whose action is built from the package name and closes. Download errors
 * and digest mismatches share one counter, and the third failure closes the screen. In forced mode
 * the Back key is blocked; otherwise two presses within two seconds move the task to the
 * background.
 */
package com.dorlalio.kfpt.ui.others;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.util.PrivateDirUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_App;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Update extends BaseActivity {

	private TextView tv_banbenhao;
	private TextView update_content;
	private Intent intent;
	private String up_content;
	private ProgressBar pr_jindu;
	private TextView tv_jindu;
	private Boolean isExit = false;
	private String fileMd5="";
	private String fileUrl="";
	private String is_force="";
	/**
	 * Counts failed downloads and failed digest checks together, so any mix of three failures
	 * closes the screen.
	 */
	private int dowland_error_cishu = 0;
	private TextView tv_reload;
	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_update, null);
	}

	@Override
	protected void findViewById() {
		tv_banbenhao = (TextView) findViewById(R.id.tv_banbenhao);
		update_content = (TextView) findViewById(R.id.update_content);
		pr_jindu = (ProgressBar) findViewById(R.id.pr_jindu);
		tv_jindu = (TextView) findViewById(R.id.tv_jindu);
		tv_reload = (TextView) findViewById(R.id.tv_reload);
		tv_reload.setVisibility(View.GONE);
	}

	@Override
	protected void setListener() {
		tv_reload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries with the URL saved from the last parsed JSON; the button is hidden again
				// so only one retry starts per failure.
				loadApkNotify(fileUrl);
				tv_reload.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void initData() {
		intent = getIntent();
		up_content = intent.getStringExtra("up_content");
		is_force = intent.getStringExtra("is_force");
		if(!Utils.isEmpty(""+up_content)){
			get_update_http(up_content);
		}
	}

	private void get_update_http(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String error_code = jsonObject.getString("errcode");
			// Only errcode "0" fills the screen and starts the download; any other code leaves the
			// screen empty with no message.
			if (error_code.equals("0") || error_code == "0") {

				Entity_App entity_app = new Gson().fromJson(json, new TypeToken<Entity_App>() {
				}.getType());
				
				tv_banbenhao.setText("【"+getResources().getString(R.string.appname)+"】版本号："+"V"+ entity_app.getData().getCode());
				update_content.setText(entity_app.getData().getUpdateDescription());
				fileMd5=entity_app.getData().getMd5();
				fileUrl=entity_app.getData().getApkUrl();
				//文件下载到本地
				loadApkNotify(fileUrl);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private void loadApkNotify(String url) {
		String targetPath = PrivateDirUtils.createDir(context, "apk") + "/";
	    GetRequest getRequest = OkGo.get(url);
		getRequest.tag(this);
		getRequest.execute(new FileCallback(targetPath,BaseApplication.APP_NAME+".apk") {
			// 文件下载成功时回调
			@Override
			public void onSuccess(com.lzy.okgo.model.Response<File> response) {
				String	apkFile = response.body().getAbsolutePath();
				//md5校验，校验apk文件是否合法，如果成功，就发送Service_Update_Apk广播进行升级，否则提示用户重新下载。
				String file_md5_old=targetPath+BaseApplication.APP_NAME+".apk";
				File file=new File(file_md5_old);
				String file_md5_new=	Utils.getFileMD5(file);
				// The broadcast and finish happen only on a digest match; a mismatch falls through
				// to the retry-or-close branch.
				if (sameDigest(fileMd5, file_md5_new)) {
					Intent intent = new Intent();
					intent.setAction(getPackageName() + ".base.Service_Update_Apk");
					Activity_Update.this.sendBroadcast(intent);
					Activity_Update.this.finish();
				}else {
					 dowland_error_cishu=	dowland_error_cishu+1;
                    if (dowland_error_cishu>=3) {
                    	Activity_Update.this.finish();
					}else {
						tv_reload.setVisibility(View.VISIBLE);
						Utils.showtoast(Activity_Update.this, "apk文件校验失败，请重新下载！");
					}
					
				}
			}

			@Override
			public void downloadProgress(final com.lzy.okgo.model.Progress progress) {
				super.downloadProgress(progress);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// fraction runs from 0 to 1, so 0.456 becomes 46 for both the label and
						// the progress bar.
						int jindu_num=	Math.round(progress.fraction*100);
						tv_jindu.setText(jindu_num+"");
						pr_jindu.setProgress(jindu_num);
					}
				});
			}

			@Override
			public void onError(Response<File> response) {
				super.onError(response);
				 dowland_error_cishu=	dowland_error_cishu+1;
                 if (dowland_error_cishu>=3) {
                 	Activity_Update.this.finish();
				}else {
					tv_reload.setVisibility(View.VISIBLE);
					Utils.showtoast(Activity_Update.this, "apk文件下载失败，请重新下载！");
				}
			}
		});
	}

	private static boolean sameDigest(String expected, String actual) {
		if (expected == null || actual == null) {
			return false;
		}
		// Whitespace and leading zeros are stripped from both sides and the case is ignored, so
		// "00ab" and "AB" compare equal.
		String e = expected.trim().replaceFirst("^0+", "");
		String a = actual.trim().replaceFirst("^0+", "");
		// A computed digest that is empty after stripping (for example "000") never matches, even
		// if the expected digest strips to empty too.
		return !a.isEmpty() && e.equalsIgnoreCase(a);
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// When is_force is "1", Back is consumed here on both press and release, so onKeyDown
		// never sees it and the double-press exit is off.
		if (!Utils.isEmpty("" + is_force)&&is_force.equals("1")) {
			 if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {  
				 Utils.showtoast(this, "强制升级中，禁用返回键！");
	            return true;  
	        }  else   
	            return super.dispatchKeyEvent(event);  
		}else {
			return super.dispatchKeyEvent(event);  
		}
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the press event triggers exitBy2Click; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			exitBy2Click();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	private void exitBy2Click() {
	    if (!isExit) {    
	    	isExit = true; // 准备退出    
	           Toast.makeText(Activity_Update.this,"再按一次退出程序", Toast.LENGTH_SHORT).show();
	        // 如果2秒钟内没有再按返回键，则由定时器重置退出标记
	        TimerTask task = new TimerTask() {  
	       	 public void run() {
	       		 isExit = false; 
	       	 }  
	        };  
	        // Clears the flag after 2000 ms on a timer thread, so a second Back press only counts
	        // inside that window.
	        new Timer().schedule(task, 2000);
	    } else {
	    	// Sends the whole task to the background instead of finishing, so the activity and any
	    	// running download stay alive.
	    	moveTaskToBack(true);
	    }
	}

}
