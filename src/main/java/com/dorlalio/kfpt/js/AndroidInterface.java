/*
 * Bridges JavaScript in an AgentWeb page to native code. The page calls an Android_* method with
 * an action keyword plus string arguments. The method forwards to the matching
 * WebJsInterfaceCallback method only when the keyword equals the one it expects and a callback is
 * set, and otherwise does nothing. Some methods reorder or drop arguments on the way, so page and
 * callback parameter orders differ. JavascriptInterface methods run on the WebView's bridge thread
 * rather than the main thread, so callback implementations that touch views must post to the UI
 * thread.
 */
package com.dorlalio.kfpt.js;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * Js的调用Android方法的
 * 注入本对象,提供数据给Js
 */

public class AndroidInterface {



    private Context context;

    /**
     * Receiver for every bridged call; when null, each bridge method returns without effect.
     */
    private WebJsInterfaceCallback interfaceCallback;

    private AgentWeb agentWeb;

    private String TAG = "AndroidInterfaceWeb";

    /**
     * Nothing is registered with the WebView here; the caller injects this object into the page.
     */
    public AndroidInterface(AgentWeb agentWeb, Context context,WebJsInterfaceCallback interfaceCallback) {
        this.agentWeb = agentWeb;
        this.context = context;
        this.interfaceCallback = interfaceCallback;
    }

    /**
     * A null androidMethod makes any of these switch statements throw NullPointerException,
     * because switching on a String calls its hashCode.
     */
    @JavascriptInterface
    public void Android_BuyVip(String androidMethod, String money, String has_maijia){
        switch (androidMethod) {
            case "tobuy":
                if (interfaceCallback != null){
                    interfaceCallback.tobuy(money, has_maijia);
                }
                break;
        }
    }

    /**
     * The three amounts arrive as strings and pass through unchanged and in the same order.
     */
    @JavascriptInterface
    public void Android_Buy_Tk_Vip(String androidMethod, String pay_money, String vip_money, String has_maijia){
        switch (androidMethod) {
            case "tobuy_tkvip":
                if (interfaceCallback != null){
                    interfaceCallback.tobuy_tkvip(pay_money, vip_money, has_maijia);
                }
                break;
        }
    }

    /**
     * The page's id arrives in the callback's parameter named code.
     */
    @JavascriptInterface
    public void Android_subject(String androidMethod, String id){
        switch (androidMethod) {
            case "update_subject":
                if (interfaceCallback != null){
                    interfaceCallback.update_subject(id);
                }
                break;
        }
    }

    /**
     * js调用该方法(定义)
     */
    @JavascriptInterface
    public void Android_shwodialog(String androidMethod, String data) {
        // Any keyword other than show_dialog falls through the switch with no effect.
        switch (androidMethod) {
            case "show_dialog":
                if (interfaceCallback != null) {
                    interfaceCallback.show_dialog(data);
                }
                break;
        }
    }

    @JavascriptInterface
    public void Android_download_picture(String androidMethod, String data) {
        switch (androidMethod) {
            case "download_picture":
                if (interfaceCallback != null) {
                    interfaceCallback.download_picture(data);
                }
                break;
        }
    }

    @JavascriptInterface
    public void Android_send_circle(String androidMethod, String data) {
        switch (androidMethod) {
            case "send_circle":
                if (interfaceCallback != null) {
                    interfaceCallback.send_circle(data);
                }
                break;
        }
    }

    @JavascriptInterface
    public void Android_to_share(String androidMethod, String content, String imgUrl, String title, String url) {
        switch (androidMethod) {
            case "to_share":
                if (interfaceCallback != null) {
                    // The page sends content, imgUrl, title, url; to_share takes title, content, imgUrl, url.
                    interfaceCallback.to_share(title, content, imgUrl, url);
                }
                break;
        }
    }

    /**
     * toCode is passed on as given.
     */
    @JavascriptInterface
    public void Android_to_nologin(String androidMethod, String toCode) {
        switch (androidMethod) {
            case "to_nologin":
                if (interfaceCallback != null) {
                    interfaceCallback.to_nologin(toCode);
                }
                break;
        }
    }

    /**
     * toCode, intoCode and tudiid keep the page's order.
     */
    @JavascriptInterface
    public void Android_to_activity(String androidMethod, String toCode, String intoCode,String tudiid) {
        switch (androidMethod) {
            case "to_activity":
                if (interfaceCallback != null) {
                    interfaceCallback.to_activity(toCode, intoCode,tudiid);
                }
                break;
        }
    }

    /**
     * The page's id becomes the callback's order_id parameter.
     */
    @JavascriptInterface
    public void Android_to_nativepay(String androidMethod, String type,String id) {
        switch (androidMethod) {
            case "to_nativepay":
                if (interfaceCallback != null) {
                    interfaceCallback.to_nativepay(type,id);
                }
                break;
        }
    }

    /**
     * No payload; only the keyword is checked before to_refresh runs.
     */
    @JavascriptInterface
    public void Android_to_refresh(String androidMethod) {
        switch (androidMethod) {
            case "to_refresh":
                if (interfaceCallback != null) {
                    interfaceCallback.to_refresh();
                }
                break;
        }
    }

    /**
     * Android_to_Call
     * @param androidMethod Android_to_Call
     * @param s callPhone
     */
    @JavascriptInterface
    public void Android_to_Call(String androidMethod , String s) {
        switch (androidMethod) {
            case "to_call":
                if (interfaceCallback != null){
                    interfaceCallback.to_call(s);
                }
                break;
        }
    }

    /**
     * 页面退出登录
     * @param androidMethod Android_method
     */
    @JavascriptInterface
    public void Android_to_Exit_User(String androidMethod) {
        switch (androidMethod) {
            case "to_exit_user":
                if (interfaceCallback != null){
                    interfaceCallback.to_exit_user();
                }
                break;
        }
    }

    /**
     * web_close
     * @param androidMethod
     */
    @JavascriptInterface
    public void Android_Web_Close(String androidMethod, String androidMethodStr){
        // Logging happens before the keyword check, so every call is logged at error level even
        // when the keyword does not match.
        Log.e("dashebei",androidMethod +"-"+androidMethodStr);
        switch (androidMethod) {
            case "web_close":
                if (interfaceCallback != null){
                    interfaceCallback.web_close(androidMethodStr);
                }
                break;
        }
    }

    /**
     * 获取token
     * @param androidMethod
     */
    @JavascriptInterface
    public void Android_get_token(String androidMethod){
        switch (androidMethod) {
            case "get_token":
                if (interfaceCallback != null){
                    interfaceCallback.get_token();
                }
                break;
        }
    }

    /**
     * 右上角按钮
     * @param androidMethod
     */
    @JavascriptInterface
    public void Android_Show_Right(String androidMethod, String str){
        switch (androidMethod) {
            case "showRightItem":
                if (interfaceCallback != null){
                    interfaceCallback.showRightItem(str);
                }
                break;
        }
    }

    /**
     * 关闭Activity
     * @param androidMethod Android_method
     */
    @JavascriptInterface
    public void Android_Finsh_act(String androidMethod){
        switch (androidMethod) {
            case "finsh_activity":
                if (interfaceCallback != null){
                    interfaceCallback.finsh_activity();
                }
                break;
        }
    }

    /**
     * 重置题目刷新样式
     * @param androidMethod Android_method
     */
    @JavascriptInterface
    public void Android_Test_HaveDone(String androidMethod){
        switch (androidMethod) {
            case "test_havedone":
                if (interfaceCallback !=null){
                    interfaceCallback.test_havedone();
                }
                break;
        }
    }

    /**
     * Takes no payload; only the keyword SendPicture is checked.
     */
    @JavascriptInterface
    public void Android_SendPicture(String androidMethod){
        switch (androidMethod) {
            case "SendPicture":
                if (interfaceCallback != null){
                    interfaceCallback.SendPicture();
                }
                break;
        }
    }

    /**
     * The keyword here is lowercase savepicture, unlike the method name, and switch matching is
     * case-sensitive.
     */
    @JavascriptInterface
    public void Android_SavePicture(String androidMethod,String picurl){
        switch (androidMethod) {
            case "savepicture":
                if (interfaceCallback != null){
                    interfaceCallback.savepicture(picurl);
                }
                break;
        }
    }

    /**
     * 购买课程跳转收银台
     * @param androidMethod
     * @param name
     * @param money
     * @param use_money
     * @param curriculum
     */
    @JavascriptInterface
    public void Android_Buy_Course(String androidMethod,String name,String money,String use_money,String curriculum){
        switch (androidMethod){
            case "tobuy_course":
                if (interfaceCallback != null){
                    interfaceCallback.tobuy_course(name,money,use_money,curriculum);
                }
                break;
        }
    }

    @JavascriptInterface
    public void Android_Download_Files(String androidMethod,String name,String url){
        // This case has no break, but as the last case in the switch, running off its end has the
        // same effect.
        switch (androidMethod){
            case "download_files":
                if (interfaceCallback != null){
                    interfaceCallback.download_files(name,url);
                }
        }
    }

    @JavascriptInterface
    public void Android_Cash_BindWechat(String androidMethod){
        // No break is needed here either, since this is the only case.
        switch (androidMethod){
            case "Cash_BindWechat":
                if (interfaceCallback != null){
                    interfaceCallback.Cash_BindWechat();
                }
        }
    }

    /**
     * Same single-case switch with no break, so control simply leaves after the call.
     */
    @JavascriptInterface
    public void Android_Upload_Video(String androidmethod){
        switch (androidmethod){
            case "upload_video":
                if (interfaceCallback != null){
                    interfaceCallback.upload_video();
                }
        }
    }

    /**
     * order_type is accepted from the page but not forwarded, and url and title trade places to
     * fit to_share_mini's order of time, title, url.
     */
    @JavascriptInterface
    public void Android_To_Share_Mini(String androidmethod,String dec,String image,String time,String url,String title,String order_type,String order_id){
        switch (androidmethod){
            case "to_share_mini":
                if (interfaceCallback != null){
                    interfaceCallback.to_share_mini(dec,image,time,title,url,order_id);
                }
        }
    }

    /**
     * usrid is not forwarded, and miniid moves ahead of path to fit open_mini(miniid, path).
     */
    @JavascriptInterface
    public void Android_Open_Mini(String androidmethod,String path,String usrid,String miniid){
        switch (androidmethod){
            case "open_mini":
                if (interfaceCallback != null){
                    interfaceCallback.open_mini(miniid,path);
                }
        }
    }
    /**
     * Implemented by the screen hosting the page. Each method here answers one bridge method above
     * and receives that method's strings as the page sent them, apart from the renaming and
     * reordering noted there.
     */
    public interface WebJsInterfaceCallback {

        /**
         * 点击分享按钮
         * @param title title
         * @param content content
         * @param imgUrl imgUrl
         * @param url url
         */
        void to_share(String title, String content, String imgUrl, String url);

        /**
         * Receives the page's data string from Android_send_circle unchanged.
         */
        void send_circle(String json);

        /**
         * 文件上传（作业，等等，需要Java层回调的）
         */
        void upload_video();

        /**
         * 跳转到登陆
         */
        void to_nologin(String tocode);

        /**
         * 跳转到其他Activity
         * @param toCode toCode
         * @param intoCode 跳转到的Activity名称
         * @param tudiid 跳转ID
         */
        void to_activity(String toCode, String intoCode,String tudiid);

        /**
         * 跳转到原生支付页面
         * @param type
         * @param order_id
         */
        void to_nativepay(String type,String order_id);

        /**
         * 跳转刷新
         */
        void to_refresh();

        /**
         *拨打电话
         */
        void to_call(String callPhone);

        /**
         * 退出登录
         */
        void to_exit_user();

        /**
         * 关闭WebView
         */
        void web_close(String msg);

        void finsh_activity();

        void get_token();

        void showRightItem(String str);

        void test_havedone();

        void SendPicture();

        /**
         * url holds the picurl string sent to Android_SavePicture.
         */
        void savepicture(String url);

        void show_dialog(String dialog);

        /**
         * The dialog parameter holds the data string from Android_download_picture.
         */
        void download_picture(String dialog);

        void tobuy(String money,String has_maijia);

        void tobuy_tkvip(String pay_money,String vip_money,String has_maijia);

        /**
         * code holds the page's id from Android_subject.
         */
        void update_subject(String code);

        void tobuy_course(String name,String money,String use_money,String course_id);

        void download_files(String name,String url);

        void Cash_BindWechat();

        /**
         * order_id is forwarded, but the page's order_type never reaches this method.
         */
        void to_share_mini(String dec, String image, String time, String title, String url,String order_id);

        void open_mini(String miniid,String path);
    }
}
