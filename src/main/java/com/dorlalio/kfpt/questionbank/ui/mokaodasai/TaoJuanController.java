/*
 * Builds the two paper-detail requests (by paper id, or by invite id plus type id) and sends them
 * through MyHttpUtils_TiKu, which reports results back to a private Handler. The handler turns
 * each reply into a call on the single OnTaoJuanDataArrive listener. Set the listener with
 * setOnTaoJuanDataArrive before issuing requests, because replies that arrive with no listener are
 * dropped. Call cacel to stop pending requests when the screen goes away.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TaoJuanController {
    private Context context;
    private MyHttpUtils_TiKu httpUtils = null;
    private MyHandler mMyHandler;
    private TaoJuanController.OnTaoJuanDataArrive onTaoJuanDataArrive;

    public TaoJuanController(Context c) {
        this.context = c;
        // The constructor casts the context to Activity_YuYueBaoMing, so any other Context type
        // fails here with a ClassCastException.
        mMyHandler = new TaoJuanController.MyHandler((Activity_YuYueBaoMing) context);
        httpUtils = new MyHttpUtils_TiKu(context, mMyHandler);
    }

    /**
     * request_over fires before either data callback for every reply, so it can end a loading
     * state even when the reply code matches no case.
     */
    public interface OnTaoJuanDataArrive {
        void taojuan_detail(String Json);

        void taojuan_share_detail(String Json);

        void request_over();
    }

    public OnTaoJuanDataArrive getOnTaoJuanDataArrive() {
        return onTaoJuanDataArrive;
    }

    public void setOnTaoJuanDataArrive(OnTaoJuanDataArrive onTaoJuanDataArrive) {
        this.onTaoJuanDataArrive = onTaoJuanDataArrive;
    }

    /**
     * 获取套卷详情
     */
    public void taojuan_detail_http(String id){
        try{
            Map<String, String> map = new HashMap<String, String>();
            map.put("yati_id", id);
            // The current time in milliseconds is divided by 1000 to give seconds. For example,
            // 5999 ms is sent as "5".
            Long yourmilliseconds = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", yourmilliseconds / 1000 + "");
            httpUtils.httpUtils("Examnew/yatiModel", map);
        }catch (Exception e){

        }

    }


    /**
     * 获取分享套卷详情
     */
    public void taojuan_share_detail_http(String id,String type_id){
        try{
            Map<String, String> map = new HashMap<String, String>();
            map.put("invite_id", id);
            map.put("other_id", type_id);
            Long yourmilliseconds = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", yourmilliseconds / 1000 + "");
            httpUtils.httpUtils_3("Examnew/taoPowerDetails", map);
        }catch (Exception e){

        }

    }

    /**
     * This only does something after the constructor has created httpUtils. It cancels requests
     * tied to the same context that was passed in.
     */
    public void cacel(){
        if(httpUtils!=null){
            httpUtils.cancel(context);
        }
    }

    /**
     * 消息处理者
     *
     */
    private class MyHandler extends Handler {
        // WeakReference to the outer class's instance.
        private WeakReference<Activity> mWeakReference;

        public MyHandler(Activity a) {
            mWeakReference = new WeakReference<Activity>(a);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Without a listener the message is discarded before its code is looked at.
            if (onTaoJuanDataArrive != null) {
                onTaoJuanDataArrive.request_over();
            } else {
                return;
            }
            switch (msg.what) {
                case 201:
                    onTaoJuanDataArrive.taojuan_detail(msg.obj.toString());
                    break;
                // Codes 201 and 202 both deliver the reply text to taojuan_detail. Only 203 goes
                // to taojuan_share_detail.
                case 202:
                    onTaoJuanDataArrive.taojuan_detail(msg.obj.toString());
                    break;
                case 203:
                    onTaoJuanDataArrive.taojuan_share_detail(msg.obj.toString());
                    break;
            }
        }
    }
}
