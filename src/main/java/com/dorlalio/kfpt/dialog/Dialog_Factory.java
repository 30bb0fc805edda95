/*
 * Static helpers that show loading overlays, dismiss them and show toasts, each guarded by the
 * state of the Activity passed as context. Both loaders inflate a layout and use its dialog_view
 * child as the content of a Dialog with the loading style. They return that Dialog, or null when
 * the Activity is null or finishing. Callers pass the result to dialogDismiss, which accepts null.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorlalio.kfpt.R;

/**
 * 加载框
 * 
 */
public class Dialog_Factory {

	// 加载框 - 黑色背景
	public static Dialog loadDialogBlack(Context context, String hint) {
		// Returned as null when the Activity is absent or finishing.
		Dialog dialog = null;
		// The cast throws ClassCastException for a context that is not an Activity.
		Activity activity = (Activity) context;
		if (activity != null && !activity.isFinishing()) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.dialog_loading_black, null);
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
			dialog = new Dialog(context, R.style.style_dialog_loading);
			// The content fills the dialog window in both directions.
			dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			dialog.show();
			// The back key can cancel the overlay, but a touch outside it cannot.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
		}

		return dialog;
	}

	// 加载框 - 透明背景 - 不带提示文字
	public static Dialog loadDialogTran(Context context) {
		Dialog dialog = null;
		Activity activity = (Activity) context;
		if (activity != null && !activity.isFinishing()) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.dialog_loading_tran, null);
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
			dialog = new Dialog(context, R.style.style_dialog_loading);
			dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			dialog.show();
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
		}

		return dialog;
	}

	// 关闭dialog
	public static void dialogDismiss(Context context, Dialog dialog) {
		try {
			// Null or already-hidden dialogs are skipped, and any exception from dismiss() is
			// swallowed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	// Toast
	public static void showToast(Context context, String content) {
		Activity activity = (Activity) context;
		// No toast is shown for a finishing Activity.
		if (activity != null && !activity.isFinishing()) {
			Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same guard as showToast, but with the long duration.
	 */
	public static void showToastLong(Context context, String content) {
		Activity activity = (Activity) context;
		if (activity != null && !activity.isFinishing()) {
			Toast.makeText(context, content, Toast.LENGTH_LONG).show();
		}
	}
}
