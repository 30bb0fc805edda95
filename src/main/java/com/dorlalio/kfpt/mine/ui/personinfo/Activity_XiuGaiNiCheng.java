/*
 * Lets the user edit their nickname, choose whether it syncs, and submit both to the server.
 * initData fills the field from UserData and sets the sync box. A save click checks the field,
 * opens a wait dialog and calls nicheng_http. The reply is delivered to MyHandler, which passes
 * message 201 to get_nicheng. The box state is kept only in the tag of iv_select ("select" or
 * "unselect"), and both onClick and nicheng_http read that tag.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_XiuGaiNiCheng extends BaseActivity {

    /**
     * Wait dialog for the current request; nicheng_http replaces it, and MyHandler dismisses
     * whatever it holds when a reply arrives.
     */
    private Dialog dialog;
    private ImageView imgBack;
    private TextView titleName;
    private EditText ed_name;
    private TextView tv_baocun;
    private ImageView iv_select;
    private LinearLayout ly_select;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_xiugainicheng, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ed_name = (EditText) findViewById(R.id.ed_name);
        tv_baocun = (TextView) findViewById(R.id.tv_baocun);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        ly_select = (LinearLayout) findViewById(R.id.ly_select);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        tv_baocun.setOnClickListener(this);
        ly_select.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleName.setText("修改昵称");

        // The handler must exist before MyHttpUtils is built, because the helper is given this
        // handler to deliver replies.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        ed_name.setText(UserData.getUserName(this));

        // A stored value of "1" starts the box ticked and any other value starts it unticked. The
        // tag is set along with the image because later code reads the tag, not the picture.
        if (UserData.getSyncWeixinName(this).equals("1")) {
            iv_select.setImageResource(R.drawable.cb_blue_select);
            iv_select.setTag("select");
        } else {
            iv_select.setImageResource(R.drawable.cb_blue_unselect);
            iv_select.setTag("unselect");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_baocun:
                // A blank nickname stops here with a toast, so no dialog opens and no request is
                // sent.
                if (Utils.isEmpty(ed_name.getText().toString())) {
                    Toast.makeText(this, "昵称不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                nicheng_http();
                break;
            case R.id.ly_select:
                // Flips between the two tag values and keeps the image in step, so the box always
                // shows what will be sent.
                if (iv_select.getTag().equals("unselect")) {
                    iv_select.setImageResource(R.drawable.cb_blue_select);
                    iv_select.setTag("select");
                } else {
                    iv_select.setImageResource(R.drawable.cb_blue_unselect);
                    iv_select.setTag("unselect");
                }
                break;
        }
    }

    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    /**
     * Builds the update request from the field's nickname, an is_sync flag ("0" for an unticked
     * box, "1" otherwise) and a timestamp. The dialog opened by onClick is dismissed first and
     * then replaced, so only one wait dialog stays open.
     */
    private void nicheng_http() {
        try {
            Dialog_Factory.dialogDismiss(this, dialog);
            dialog = Dialog_Factory.loadDialogBlack(this, "提交中");
            Map<String, String> params = new HashMap<String, String>();
            params.put("nickname", ed_name.getText().toString());

            if (iv_select.getTag().equals("unselect")) {
                params.put("is_sync", "0");
            } else {
                params.put("is_sync", "1");
            }
            // Integer division by 1000 drops the last three digits; for example, 12345678 becomes
            // "12345".
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("user/updateName", params);
        } catch (Exception e) {
            
        }
    }

    /**
     * Parses the reply body. An errcode of "0" counts as success; any other value shows a failure
     * toast and leaves the screen open for another try. A body that is not JSON or has no errcode
     * is only logged.
     */
    private void get_nicheng(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Intent intent = new Intent();
                // Receivers registered for the action "change" are told before this screen closes,
                // so they can pick up the new name.
                intent.setAction("change");
                Activity_XiuGaiNiCheng.this.sendBroadcast(intent);
                Toast.makeText(Activity_XiuGaiNiCheng.this, "修改成功", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the caller the nickname changed.
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                Utils.showtoast(Activity_XiuGaiNiCheng.this, "修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels this activity's outstanding requests so no reply is handled after it is
        // destroyed.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * Holds the activity weakly so a pending message does not keep it alive. Each message first
     * closes the wait dialog; only 201 is then parsed, and any other code just closes the dialog.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_XiuGaiNiCheng> mWeakReference;

        public MyHandler(Activity_XiuGaiNiCheng activity) {
            mWeakReference = new WeakReference<Activity_XiuGaiNiCheng>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_XiuGaiNiCheng activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                Dialog_Factory.dialogDismiss(Activity_XiuGaiNiCheng.this, dialog);//取消等待框
                switch (msg.what) {
                    case 201:
                        get_nicheng(msg.obj.toString());
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
