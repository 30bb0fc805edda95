/*
 * Static helpers that show a full-screen loading dialog or a toast on an Activity, and later close
 * the dialog. Both loaders inflate a layout, take its dialog_view container and set it as content
 * at MATCH_PARENT in both directions; they differ only in layout and style. They return the shown
 * Dialog, or null when the Activity is finishing, and the caller passes that result to
 * dialogDismiss to close it.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorlalio.kfpt.R;

/**
 * 加载框
 *
 */
public class Dialog_Post {
    public static Dialog loadDialogBlack(Context context, String information) {
        Dialog pDialog = null;
        // The cast means context must be an Activity; any other context throws ClassCastException
        // before the null check is reached.
        if (((Activity)context)!=null&&!((Activity)context).isFinishing()){
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.dialog_post_loading, null);
            LinearLayout layout = v.findViewById(R.id.dialog_view);
            pDialog = new Dialog(context, R.style.style_post_loading);
            pDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pDialog.show();
            // The back key cancels the dialog, but a touch outside it does not.
            pDialog.setCancelable(true);
            pDialog.setCanceledOnTouchOutside(false);
        }

        return pDialog;
    }

    public static Dialog loadDialogTran(Context context) {
        Dialog pDialog = null;
        if (((Activity)context)!=null&&!((Activity)context).isFinishing()){
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.dialog_loading_tran, null);
            LinearLayout layout = v.findViewById(R.id.dialog_view);
            pDialog = new Dialog(context, R.style.style_dialog_loading);
            pDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pDialog.show();
            pDialog.setCancelable(true);
            pDialog.setCanceledOnTouchOutside(false);
        }
        return pDialog;
    }

    public static void dialogDismiss(Context context , Dialog pDialog){
        try{
            // Accepts the null a loader returns for a finishing Activity and skips dialogs that
            // are no longer showing. An exception from dismiss() is swallowed, and the context
            // argument is not used.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }catch (Exception e){}
    }

    public static void showToast(Context context, String msg) {
        // Same rule as the loaders: no toast once the Activity is finishing.
        if (((Activity)context)!=null&&!((Activity)context).isFinishing()){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastLong(Context context, String msg) {
        if (((Activity)context)!=null&&!((Activity)context).isFinishing()){
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

}
