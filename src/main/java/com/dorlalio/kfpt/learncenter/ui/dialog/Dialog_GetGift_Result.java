/*
 * Shows a centred, transparent-backed alert with a title, a message and one OK button, three
 * quarters of the screen wide. dialog stores the texts in outer fields that CustomDialog reads in
 * its onCreate, which runs while show() executes. An optional OnBtnClickListener, set through
 * setListener, is told when OK is pressed, just before the dialog closes.
 */
package com.dorlalio.kfpt.learncenter.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.DialogGetgiftResultBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;

public class Dialog_GetGift_Result {

    private String strContent="";
    private String strTitle="";
    private OnBtnClickListener listener;
    private Context mContext;

    public void dialog(Context context,String title,String content) {
        // Nothing is shown for a null or finishing context; the context must be an Activity, as it
        // is cast without a check.
        if (context!=null&& !((Activity) context).isFinishing()){
            // The texts must be stored before show(), because CustomDialog.onCreate reads them
            // when show() first runs it.
            strContent=content;
            strTitle=title;
            mContext=context;
            CustomDialog dialog = new CustomDialog(context);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);       //显示在中间
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
            DisplayMetrics dm =new DisplayMetrics();  //获取屏幕宽、高用
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is set after show() and written back to the window. Example: a 1080 px wide
            // screen gives 810 px.
            layoutParams.width = (int) (dm.widthPixels*0.75);
            dialog.getWindow().setAttributes(layoutParams);
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    class CustomDialog extends AlertDialog implements View.OnClickListener {

        private DialogGetgiftResultBinding mBinding;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.dialog_getgift_result,null,false);
            setContentView(mBinding.getRoot());
            mBinding.tvTitle.setText(strTitle);
            mBinding.tvContent.setText(strContent);
            mBinding.btnOk.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
            mBinding.btnOk.setOnClickListener(this);
        }

        public CustomDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        public void onClick(View v) {
            // listener is read at click time, so setListener may be called before or after
            // dialog(); the dialog dismisses whether or not a listener is set.
            if (v==mBinding.btnOk){
                if (listener!=null){
                    listener.ok();
                }
            }
            dismiss();
        }
    }

    /**
     * Called for the OK button only; a dismissal that does not go through onClick never reaches
     * it.
     */
    public interface OnBtnClickListener{
        void ok();
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
