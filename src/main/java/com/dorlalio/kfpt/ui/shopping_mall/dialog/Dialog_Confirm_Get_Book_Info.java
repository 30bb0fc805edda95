/*
 * Shows a centered confirmation dialog that displays either a delivery address with the
 * recipient's name and phone, or a self-pickup panel, and reports the user's choice through a
 * listener. Callers construct it with a context and type, call setData before dialog() when type
 * is 1, and may register an AlertListener. The inner AlertDialog reads the outer fields in its
 * onCreate, which runs during show(), so they must be set beforehand. After showing, the window
 * width is set to three quarters of the screen width.
 */
package com.dorlalio.kfpt.ui.shopping_mall.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.DialogConfirmGetBookInfoBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressList;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_Confirm_Get_Book_Info {

    private Context context;
    private AlertListener listener;
    private int type; //1：地址物流 2:门店自取
    /**
     * Read only when type is 1; onCreate dereferences it in that case, so setData must be called
     * with a non-null value before dialog().
     */
    private Entity_ShoppingMall_AddressList.DataBean.ListsBean addressBean;

    /**
     * Each callback is called after the dialog has been dismissed by the matching button; neither
     * is called when the dialog closes because it lost focus.
     */
    public interface AlertListener {

        public void cancel();

        public void ok();
    }

    public Dialog_Confirm_Get_Book_Info(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(Entity_ShoppingMall_AddressList.DataBean.ListsBean addressBean) {
        this.addressBean = addressBean;
    }

    /**
     * Context must be an Activity, since it is cast for both the finishing check and the display
     * metrics. Any exception thrown here is caught and ignored, so a bad context ends the call
     * silently.
     */
    public void dialog() {
        try {
            if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
                return;
            }
            final Dialog_Confirm dialog = new Dialog_Confirm(context);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 75% of the screen width, truncated to an int: a 1080 px wide screen gives
            // 810 px.
            lp.width = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    class Dialog_Confirm extends AlertDialog implements View.OnClickListener {

        private DialogConfirmGetBookInfoBinding mBinding;

        public Dialog_Confirm(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflates with the outer class's context rather than the dialog's own.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_get_book_info, null, false);
            setContentView(mBinding.getRoot());
            mBinding.root.setBackground(ShapeUtils.getGradientDrawable(1, "#E0EDFF", "#FFFFFF", Utils.dip2Px(context, 5)));
            mBinding.lyAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7FAFF"), 0, Color.parseColor("#F7FAFF"), UnitConvert.dp2px(5)));
            mBinding.lySelfFetch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7FAFF"), 0, Color.parseColor("#F7FAFF"), UnitConvert.dp2px(5)));
            mBinding.tvCancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
            mBinding.tvOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(5)));
            // Any type other than 1, not only 2, shows the self-pickup panel.
            if (type == 1) {
                mBinding.lyAddress.setVisibility(View.VISIBLE);
                mBinding.lySelfFetch.setVisibility(View.GONE);
                // The address parts are joined with no separator, in the order province, city,
                // district, street address.
                mBinding.tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
                mBinding.tvUserinfo.setText(addressBean.getName() + " " + addressBean.getTel());
            } else {
                mBinding.lyAddress.setVisibility(View.GONE);
                mBinding.lySelfFetch.setVisibility(View.VISIBLE);
            }
            mBinding.tvOk.setOnClickListener(this);
            mBinding.tvCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dismisses first, then notifies the listener if one is set.
            if (v == mBinding.tvOk) {
                dismiss();
                if (listener != null)
                    listener.ok();
            }
            if (v == mBinding.tvCancel) {
                dismiss();
                if (listener != null)
                    listener.cancel();
            }

        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Losing window focus, for example when another window comes on top, closes the dialog
            // without calling either listener method.
            if (!hasFocus) {
                dismiss();
            }
        }
    }


}
