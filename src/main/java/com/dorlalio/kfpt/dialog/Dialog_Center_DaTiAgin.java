/*
 * Shows a centred two-button dialog built the same way as Dialog_Center, but with its own layout
 * and an extra close icon. The caller sets the button text and a listener, then calls dialog().
 * The inner dialog's onCreate runs during the first show() and reads the outer message, type and
 * label fields. The ok and cancel buttons dismiss the dialog and then notify the listener, while
 * the close icon only dismisses it. A context that is not an Activity makes the cast in dialog()
 * throw to the caller.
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

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 
 * 给定一个context上下文和显示内容，就能生成居中的dialog。
 */

public class Dialog_Center_DaTiAgin{
	private Context context;
	private String str;
	private String type;
	private String cancelStr;
	private String okStr;
	public Dialog_Center_DaTiAgin(Context context, String str, String type) {
		this.context = context;
		this.str = str;
		this.type = type;
	}
	public void setButtonText(String cancelStr,String okStr){
		this.cancelStr=cancelStr;
		this.okStr=okStr;
	}

	public void dialog() {
		// Returns without showing anything once the Activity is finishing.
		if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
			return;
		}

		FindPassword dialog = new FindPassword(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);// 居中显示
		dialog.show();
		WindowManager.LayoutParams p = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Applied after show(), at 0.75 of the screen width; e.g. a 720 px wide screen gives 540.
		p.width = (int) (dm.widthPixels * 0.75);
		window.setAttributes(p);

	}

	class FindPassword extends AlertDialog implements View.OnClickListener {
		private TextView ok;
		private TextView cancel;
		private TextView tv_content;
		private ImageView ig_chahao;

		public FindPassword(Context context) {
			super(context,R.style.Theme_dialog); // 结合自定义样式
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_center_dati_agin);
			ok = (TextView) findViewById(R.id.yes);
			cancel = (TextView) findViewById(R.id.cancel);
			tv_content=(TextView) findViewById(R.id.tv_content);
			ig_chahao=(ImageView) findViewById(R.id.ig_chahao);
			tv_content.setText(str);
			ok.setOnClickListener(this);
			cancel.setOnClickListener(this);
			// The close icon dismisses the dialog without calling the listener, so neither ok()
			// nor cancel() fires.
			ig_chahao.setOnClickListener(v->{
				dismiss();
			});
			// type must be non-null; only "0" hides the cancel button.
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

	/**
	 * Typed as Dialog_Center's listener interface, so callers pass a Dialog_Center.AlertListener.
	 * It is read at click time, so setting it after dialog() still works.
	 */
	private Dialog_Center.AlertListener listener;

	/**
	 * 给外界提供一个接口
	 */
	public void setOnAlertListener(Dialog_Center.AlertListener listener) {
		this.listener = listener;
	}

	public interface AlertListener {
		void cancel();
		void ok();
	}
}
