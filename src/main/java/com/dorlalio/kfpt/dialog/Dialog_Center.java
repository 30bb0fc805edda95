/*
 * Builds and shows a centred confirmation dialog whose message, button labels and cancel-button
 * visibility come from fields on the outer object. The caller constructs it, may call
 * setButtonText and setOnAlertListener, and then calls dialog(), which shows the inner
 * AlertDialog. That dialog's onCreate runs during the first show() and reads the outer fields, so
 * button text must be set before dialog(). A click on either button dismisses the dialog first and
 * then calls the matching listener method, and the dialog also closes itself whenever its window
 * loses focus.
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
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 
 * 给定一个context上下文和显示内容，就能生成居中的dialog。
 */

public class Dialog_Center{
	private Context context;
	private String str;
	private String type;
	private String cancelStr;
	private String okStr;
	public Dialog_Center(Context context, String str, String type) {
		this.context = context;
		this.str = str;
		this.type = type;
	}
	/**
	 * Must be called before dialog(), because both values are read only when onCreate runs inside
	 * the first show(); null or empty keeps the layout's own label.
	 */
	public void setButtonText(String cancelStr,String okStr){
		this.cancelStr=cancelStr;
		this.okStr=okStr;
	}

	public void dialog() {
		// Any exception thrown below, such as a ClassCastException when context is not an
		// Activity, is swallowed and nothing is shown.
		try {
			if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
				return;
			}

			FindPassword dialog = new FindPassword(context);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);// 居中显示
			dialog.show();
			// Width is changed after show(), so the window already holds its content; it is 0.75
			// of the screen width, e.g. 1080 px gives 810.
			WindowManager.LayoutParams p = window.getAttributes();
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			p.width = (int) (dm.widthPixels * 0.75);
			window.setAttributes(p);

		} catch (Exception e) {
			
		}

	}

	class FindPassword extends AlertDialog implements View.OnClickListener {
		private TextView ok;
		private TextView cancel;
		private TextView tv_content;

		public FindPassword(Context context) {
			super(context,R.style.Theme_dialog); // 结合自定义样式
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_center);
			ok = (TextView) findViewById(R.id.yes);
			cancel = (TextView) findViewById(R.id.cancel);
			tv_content=(TextView) findViewById(R.id.tv_content);
			
			tv_content.setText(str);
			ok.setOnClickListener(this);
			cancel.setOnClickListener(this);
			// type must be non-null; "0" hides the cancel button, and any other value leaves it
			// shown.
			if(type.equals("0")){
				cancel.setVisibility(View.GONE);
			}
			if(!Utils.isEmpty(cancelStr)){
				cancel.setText(cancelStr);
			}
			if(!Utils.isEmpty(okStr)){
				ok.setText(okStr);
			}
		}

		@Override
		public void onClick(View v) {
			// Dismisses before calling back. The listener is read from the outer field at click
			// time, so one set after dialog() still applies.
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

		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);

			// Any loss of window focus closes the dialog without calling the listener.
			if (!hasFocus) {
				dismiss();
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
}
