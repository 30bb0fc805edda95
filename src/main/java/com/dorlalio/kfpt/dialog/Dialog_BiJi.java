/*
 * Shows a note-entry dialog and sends the text to the server. On confirm, the inner dialog checks
 * that the text is not empty, creates a MyHttpUtils bound to the handler, shows a loading dialog,
 * sends the request through biji_http and closes itself. Replies reach the handler, which removes
 * the loading dialog for every message and passes the object of code 201 to get_biji. A reply with
 * errcode "0" sends the refresh broadcast and a success toast; any other reply shows the server's
 * msg. The cancel view closes the dialog and calls the listener's cancel().
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记
 */

public class Dialog_BiJi {
    private Context context;
    /**
     * Only cancel() of this listener is called, from the cancel view.
     */
    private Dialog_Center.AlertListener listener;
    private String cancelStr, okStr, content, type;
    /**
     * These views belong to the most recently created inner dialog and stay null until its
     * onCreate has run.
     */
    private TextView ok, cancel, tv_content, tv_textcount;
    private Gson gson = new Gson();
    private String id = "", pid = "", class_type = "";
    //定义全局的http回调变量
    private MyHttpUtils xhu = null;
    //刷新广播的动作
    public static final String action = "shuaxin";
    /**
     * A Handler built with no Looper binds to the thread that creates this object, so the class
     * must be built on a thread with a looper, normally the main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //移除loading弹框
            Dialog_Factory.dialogDismiss(context, dialog);
            switch (msg.what) {
                // msg.obj must be non-null here; get_biji parses its string form as JSON.
                case 201:
                    //留言
                    get_biji(msg.obj.toString());
                    break;
            }
        }
    };
    private Dialog dialog;

    /**
     * @param context
     * @param type    =0不显示取消按钮
     */
    public Dialog_BiJi(Context context, String type, String class_type, String id, String pid) {
        this.context = context;
        this.id = id;
        this.pid = pid;
        this.type = type;
        this.class_type = class_type;
    }

    /**
     * 设置按钮文字
     *
     * @param ok
     */
    public void setButtonText(String cancel, String ok) {
        this.cancelStr = cancel;
        this.okStr = ok;
    }

    /**
     * 加载dialog
     */
    public void dialog() {
        //当窗口正在finishing。还打开了个对话框
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            //压制
        } else {
            Dialog_BiJiDialog findpw = new Dialog_BiJiDialog(context);
            findpw.getWindow().setGravity(Gravity.CENTER);
            findpw.show();
            WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Ninety percent of the width, so a 1080-pixel screen gives 972.
            params.width = (int) ((metrics.widthPixels) * 0.9);
            findpw.getWindow().setAttributes(params);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window use the soft keyboard, so the
            // text view can be edited.
            findpw.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * 获取填写的内容
     *
     * @return
     */
    public String getcontext() {
        // tv_content is set only in onCreate, so calling this before the dialog is created throws
        // a NullPointerException.
        return tv_content.getText().toString();
    }


    /**
     * 添加笔记数据请求
     */
    private void biji_http(String message, String id, String pid) {
        // Any exception, such as a null class_type or an unparsable stamp, ends the method
        // silently with no request sent.
        try {
            Map<String, String> params = new HashMap<>();
            // A class_type other than "1", "2" or "3" sends no type key and no pid.
            if (class_type.equals("1")) {
                params.put("type", "1");
            } else if (class_type.equals("2")) {
                //专题
                params.put("type", "2");
                params.put("special_id", pid);
            } else if (class_type.equals("3")) {
                //课堂
                params.put("type", "3");
                params.put("classroom_id", pid);
            }
            // The note text goes Base64-encoded from the platform default charset; Base64.DEFAULT
            // wraps long output and ends it with a newline.
            String str = Base64.encodeToString((message.toString()).getBytes(), Base64.DEFAULT);
            params.put("course_id", id);
            // The parsed stamp is divided by 1000 with integer division, so 1700000000123 becomes
            // 1700000000.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // The signed JSON holds only the entries present at this point: type, the pid key,
            // course_id and timestamp. marvel and content are added afterwards and are not part of
            // it, so moving those puts would change what is signed.
            byte[] sign = MyRSAUtil_Normal.encrypt(gson.toJson(params).getBytes());
            String result = Base64.encodeToString(sign, Base64.DEFAULT);
            params.put("marvel", result);
            params.put("content", str);
            xhu.httpUtils("Note/sendNote", params);
        } catch (Exception e) {
            //防止挂了
        }
    }

    /**
     * 添加笔记
     *
     * @param r
     */
    private void get_biji(String r) {
        try {
            JSONObject jsonObject = new JSONObject(r);
            String err_code = jsonObject.getString("errcode");
            // Only an errcode string equal to "0" counts as success; getString throws
            // JSONException when the key is missing, which is caught below.
            if (err_code.equals("0") || err_code == "0") {
                Intent intent = new Intent();
                intent.setAction(action);
                // Sends the "shuaxin" action to receivers registered for it.
                context.sendBroadcast(intent);
                Dialog_BiJiDialog findpw = new Dialog_BiJiDialog(context);
                findpw.dismiss();
                Toast.makeText(context, "发表留言成功", Toast.LENGTH_SHORT).show();
            } else {
                //不成功
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 笔记的dialog
     */
    class Dialog_BiJiDialog extends AlertDialog implements View.OnClickListener {
        public Dialog_BiJiDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_biji);
            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_textcount = (TextView) findViewById(R.id.tv_textcount);
            tv_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows the current length against 200, so 37 characters gives "37/200"; this
                    // code only shows the count and does not cut the text.
                    tv_textcount.setText(charSequence.length() + "/200");
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            ok.setOnClickListener(view -> {
                // An empty text only raises a toast and leaves the dialog open; no request or
                // loading dialog is made.
                if (Utils.isEmpty(tv_content.getText().toString())) {
                    Toast.makeText(context, "请输入留言内容", Toast.LENGTH_SHORT).show();
                } else {
                    //创建http请求工具
                    xhu = new MyHttpUtils(context, handler);
                    //显示加载框
                    dialog = Dialog_Factory.loadDialogBlack(context, "提交中..");
                    //笔记请求
                    biji_http(tv_content.getText().toString(), id, pid);
                    // The note dialog closes as soon as the request starts, without waiting for
                    // the reply; get_biji reports the outcome by toast.
                    dismiss();
                }
            });
            tv_content.setText(content);
            cancel.setOnClickListener(this);
            // type "0" hides the cancel view.
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }
            if (!Utils.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            }
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View view) {
            // Only the cancel view is routed here; the confirm view has its own listener above.
            if (view == cancel) {
                dismiss();
                if (listener != null) {
                    //回调
                    listener.cancel();
                }
            }
        }
    }

    public interface AlertListener {
        public String ok();

        public void cancel();
    }
}
