/*
 * Shows a centred dialog that displays an image loaded from a URL, with a text ok button and an
 * image cancel button. dialog() shows the inner AlertDialog and then widens it to 90% of the
 * screen. Its onCreate runs during that first show(): it stores the looked-up views in fields of
 * the outer object, starts the image load and applies the ok label. Either button dismisses the
 * dialog and then notifies the listener held by the outer object.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 
 * 给定一个context上下文和显示内容，就能生成居中的dialog。
 */

public class Dialog_Class_CodeShare {
	private Context context;
	private String type;
	private String cancelStr;
	private String okStr;
	private String img_url="";
	/**
	 * These view fields live on the outer object and stay null until onCreate has run inside
	 * dialog().
	 */
	private TextView ok;
	private ImageView cancel;
	private ImageView ig_erweima;
	public Dialog_Class_CodeShare(Context context,String img_url, String type) {
		this.context = context;
		this.img_url=img_url;
		this.type = type;
	}
	/**
	 * Call before dialog(). okStr is read in onCreate, and null or empty keeps the layout's label.
	 */
	public void setButtonText(String cancelStr,String okStr){
		this.cancelStr=cancelStr;
		this.okStr=okStr;
	}

	public void dialog() {
		if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
			return;
		}

		Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);// 居中显示
		dialog.show();
		WindowManager.LayoutParams p = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 0.9 of the screen width, applied after show(); e.g. 1080 px gives 972.
		p.width = (int) (dm.widthPixels * 0.9);
		window.setAttributes(p);
	}


	class Dialog extends AlertDialog implements View.OnClickListener {

		public Dialog(Context context) {
			super(context,R.style.Theme_dialog); // 结合自定义样式
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_classcode_share);
			ok = (TextView) findViewById(R.id.yes);
			cancel = (ImageView) findViewById(R.id.cancel);
			ig_erweima=(ImageView) findViewById(R.id.ig_erweima);
			ok.setOnClickListener(this);
			cancel.setOnClickListener(this);
			// Universal Image Loader fetches the image asynchronously with the shared normal
			// options, so it may appear after the dialog is already visible.
			ImageLoader.getInstance().displayImage(img_url, ig_erweima, BaseApplication.OPTIONS_NORMAL);
			// type must be non-null; "0" hides the cancel image.
			if(type.equals("0")){
				cancel.setVisibility(View.GONE);
			}

			if(!Utils.isEmpty(cancelStr)){
			}
			if(!Utils.isEmpty(okStr)){
				ok.setText(okStr);
			}
		}

		@Override
		public void onClick(View v) {
			// Dismisses first, then calls the listener if one was set; the listener is read at
			// click time.
			if (v == cancel) {
				dismiss();
				if(listener!=null){
					listener.cancel();
				}
			}
			if (v == ok) {
				dismiss();
				if(listener!=null){
					listener.ok();
				}
			}
		}
	}

	private AlertListener listener;

	/**
	 * 给外界提供一个接口
	 */
	public void setOnAlertListener(AlertListener listener) {
		this.listener = listener;
	}

	public interface AlertListener {
		void cancel();
		void ok();
	}
	public void setImge(String img){

	}
}
