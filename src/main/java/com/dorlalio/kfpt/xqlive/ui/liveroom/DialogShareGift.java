/*
 * Shows a fixed-width, centered dialog with a gift image and description from the given share
 * entry, closed only by its OK button. The outer class checks the activity and sizes the window;
 * the inner dialog fills its views from data in onCreate.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomShareBank;

public class DialogShareGift {

    private Context context;
    /**
     * Read in onCreate, so it must be non-null by the time dialog() is called.
     */
    private EntityLiveRoomShareBank.OwnBean data;

    public DialogShareGift(Context context, EntityLiveRoomShareBank.OwnBean ownBean) {
        this.context = context;
        this.data = ownBean;
    }

    public void dialog() {
        // The context is cast to Activity, so it must be one; nothing shows once it is finishing.
        if (!((Activity) context).isFinishing()) {
            if (!Utils.isEmpty(context + "")) {
                UpdateDialog updateDialog = new UpdateDialog(context);
                Window dialogWindow = updateDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                updateDialog.show();// 显示Dialog
                WindowManager.LayoutParams lp = updateDialog.getWindow().getAttributes();
                DisplayMetrics outMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // Width is set after show() so it overrides the theme's size: 300 dp wide, height
                // as in the layout.
                lp.width = Utils.dp2px(300);
                updateDialog.getWindow().setAttributes(lp);
                // Taps outside are ignored, leaving OK as the way to close.
                updateDialog.setCanceledOnTouchOutside(false);
            }

        }
    }

    class UpdateDialog extends AlertDialog implements View.OnClickListener {
        public UpdateDialog(Context context) {
            super(context, R.style.Theme_dialog); // theme是应用到此对话框Dialog的Context上的
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_share_gift);
            ImageView iv = (ImageView) findViewById(R.id.iv);
            TextView tv_content = (TextView) findViewById(R.id.tv_content);
            Button ok = (Button) findViewById(R.id.ok);
            // The entry's image path is appended to the picture base URL and loaded asynchronously
            // by Universal Image Loader with the app's normal options.
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getImages(), iv, BaseApplication.OPTIONS_NORMAL);
            tv_content.setText(data.getDescribe());
            ok.setOnClickListener(this);
        }

        public void onClick(View v) {
            dismiss();
        }
    }
}
