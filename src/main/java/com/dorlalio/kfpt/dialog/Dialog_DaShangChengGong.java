/*
 * Shows a centred dialog with a single ok button, using its own layout at 75% of screen width.
 * dialog() shows the inner AlertDialog, whose onCreate runs during that first show() and applies
 * okStr when it is non-empty. Tapping ok dismisses the dialog and then calls the listener's only
 * method.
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

public class Dialog_DaShangChengGong {
	private Context context;
	private String str;
	private String type;
	private String cancelStr;
	private String okStr;
	public Dialog_DaShangChengGong(Context context, String str, String type) {
		this.context = context;
		this.str = str;
		this.type = type;
	}
	public void setButtonText(String cancelStr,String okStr){
		this.cancelStr=cancelStr;
		this.okStr=okStr;
	}

	public void dialog() {
		// The cast requires an Activity context; nothing is shown once it is finishing.
		if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
			return;
		}

		FindPassword dialog = new FindPassword(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);// 居中显示
		dialog.show();
		WindowManager.LayoutParams p = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Set after show(); e.g. a 1440 px wide screen gives 1080.
		p.width = (int) (dm.widthPixels * 0.75);
		window.setAttributes(p);

	}

	class FindPassword extends AlertDialog implements View.OnClickListener {
		private TextView ok;

		public FindPassword(Context context) {
			super(context,R.style.Theme_dialog); // 结合自定义样式
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog__dashangchenggong);
			ok = (TextView) findViewById(R.id.yes);
			ok.setOnClickListener(this);
			// okStr is read here, so setButtonText must run before dialog() to change the label.
			if(!Utils.isEmpty(okStr)){
				ok.setText(okStr);
			}
		}

		@Override
		public void onClick(View v) {
			// The listener is read at click time; if none is set, the tap only dismisses the
			// dialog.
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
		void ok();
	}
}
