/*
 * Stores the app's per-user and per-app settings as string key-value pairs through
 * Utils.setDataToShare and Utils.getDataFromShare, always under the one store name
 * BaseApplication.APP_NAME, so all keys share a single namespace. Nearly every setting is a static
 * setter paired with a getter. The setter returns early when Utils.isEmpty judges the context's
 * string form empty; the getter passes the context straight through with no check. A few getters
 * substitute a default for empty text, and three decode stored JSON into config entities with
 * Gson. setUserId also sends the stored token and the new id to the application's remote service,
 * so the token should be saved first. resetUserData stops and removes download tasks, drops
 * database references and blanks a chosen subset of keys at logout.
 */
package com.dorlalio.kfpt.base;

import android.content.Context;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.dorlalio.kfpt.data_uni.UniDataBaseDao;
import com.dorlalio.kfpt.entity.Entity_Home_Share_Config;
import com.dorlalio.kfpt.entity.Entity_ShopConfig;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Setting;
import com.dorlalio.kfpt.greendao.DbController;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.RealmDbControl;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.Map;

/**
 * Holds no fields; the shared store named BaseApplication.APP_NAME is its only state. A key string
 * must therefore match exactly between a setter and its getter, even where the method names differ
 * from the key.
 */
public class UserData {

    /*设置用户token*/
    public static void setUserToken(Context context, String data) {
        // The guard tests the text built from the context, not the context object. In Java a null
        // context becomes the four-character text "null" in this concatenation, so the result for
        // null rests on how Utils.isEmpty treats that text. Every setter below repeats this guard.
        if (Utils.isEmpty("" + context))
            return;
        // Stored under "token". setUserId reads this key back when it notifies the remote service,
        // and resetUserData writes the empty string here.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "token", data);
    }

    /*获取用户token*/
    public static String getUserToken(Context context) {
        // Getters have no context guard. Whatever Utils.getDataFromShare returns for an absent key
        // comes back unchanged, with no default substituted.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "token");
    }
    //是否开启加群
    public static String get_ifopen_jiaqun(Context context) {
        // Returns the raw stored text. Callers compare it themselves, because this getter maps no
        // values.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifopen_jiaqun");
    }
    //是否开启支付宝支付
    public static void set_ifopen_alipay(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // None of the "ifopen_" payment switches is touched by resetUserData, so their values
        // survive a logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ifopen_alipay", data);
    }

    public static String get_ifopen_alipay(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifopen_alipay");
    }

    //是否开启微信支付
    public static void set_ifopen_wechatpay(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Same write pattern as the other payment switches: the value is stored as given, with no
        // check that it is "0" or "1".
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ifopen_wechatpay", data);
    }

    public static String get_ifopen_wechatpay(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifopen_wechatpay");
    }

    /*设置支付方式：0：打开支付，1：关闭支付*/
    public static void set_ifopen_yuepay(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "ifopen_yuepay". Like the other switches, it is not cleared by
        // resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ifopen_yuepay", data);
    }

    public static String get_ifopen_yuepay(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifopen_yuepay");
    }

    /*设置支付方式：是否开启京东支付0：打开支付，1：关闭支付*/
    public static void set_ifopen_jdpay(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Stored text only; the 0 and 1 meanings in the comment above are applied by callers, not
        // here.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ifopen_jdpay", data);
    }

    public static String get_ifopen_jdpay(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifopen_jdpay");
    }

    /*设置是否开启截屏*/
    public static void setScreenCap(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "ScreenCap" and kept across resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ScreenCap", data);
    }

    public static String getScreenCap(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ScreenCap");
    }

    /*设置支付方式：是否开启花呗支付0：打开支付，1：关闭支付*/
    public static void set_ifopen_huabeipay(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "ifopen_huabeipay"; any check of the value happens in callers.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ifopen_huabeipay", data);
    }

    public static String get_ifopen_huabeipay(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifopen_huabeipay");
    }

    /*设置用户昵称*/
    public static void setUserName(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "name", which resetUserData blanks at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "name", name);
    }

    /*获取用户昵称*/
    public static String getUserName(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "name");
    }

    public static void setSyncWeixinName(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // Uses the key "sync_weixin_name", which is separate from "name". resetUserData blanks
        // "name" but leaves this key in place.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "sync_weixin_name", name);
    }

    public static String getSyncWeixinName(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "sync_weixin_name");
    }

    /*设置id*/
    public static void setUserId(Context context, String id) {
        if (Utils.isEmpty("" + context))
            return;
        // The id is written before the service call, so getUserId already returns the new value
        // whatever the remote call does.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "id", id);
        // A null mService skips the notification, and the id stays saved.
        if (BaseApplication.getInstance().mService != null) {
            try {
                // Sends the token currently stored under "token" with the new id, so a caller that
                // stores the token after the id sends a stale token. A RemoteException is caught
                // and dropped, and the saved id stays as written.
                BaseApplication.getInstance().mService.setToken(getUserToken(context), id);
            } catch (RemoteException e) {
            }
        }
        // The copy runs only when Utils.isEmpty does not judge the id's text empty. A null id is
        // concatenated into the text "null" before that check.
        if (!Utils.isEmpty("" + id)) {
            DB_Utils db_utils = new DB_Utils();
            // Calls DB_Utils.copyUniappTiKuDataToLocalRealm with the fixed table name
            // "chapter_app", on whatever thread called setUserId. Inside resetUserData that is the
            // main thread, through onProgressUpdate.
            db_utils.copyUniappTiKuDataToLocalRealm(context, "chapter_app");
        }
    }

    /*获取id*/
    public static String getUserId(Context context) {
        // Returns the value setUserId wrote under "id"; resetUserData sets it to empty through its
        // background task.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "id");
    }

    /*设置交易方式，是面议还是实时交易*/
    public static void set_ordertype(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "ordertype" and blanked by resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ordertype", data);
    }

    /*获取交易方式：0：面议 1：自己交易*/
    public static String get_ordertype(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ordertype");
    }

    /*设置支付状态：0：资料支付，1：课件支付*/
    public static void set_paytype(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "paytype" and kept across resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "paytype", data);
    }

    public static String get_paytype(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "paytype");
    }

    /*设置跳转情况： 0:模拟考试 1:继续考试*/
    public static void set_tiaozhuan(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // The key is "tiaozhuan_type", not the method's name. The value is kept across logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "tiaozhuan_type", data);
    }

    public static String get_tiaozhuan(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "tiaozhuan_type");
    }

    /*设置用户头像*/
    public static void setUserHeader(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "userheader" and blanked by resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "userheader", data);
    }

    /*获取用户头像*/
    public static String getUserHeader(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "userheader");
    }

    public static void set_pager_count(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // set_pager_count writes "zongfenn" and get_pager_count reads the same key. resetUserData
        // does not clear it.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "zongfenn", data);
    }

    public static String get_pager_count(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "zongfenn");
    }

    public static void set_countline(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // set_countline and get_count_line, spelled differently, share the key "jigexian", which
        // resetUserData blanks.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "jigexian", data);
    }

    public static String get_count_line(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "jigexian");
    }

    /*参与考试的班级id*/
    public static void set_exam_classid(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "exam_classid" and blanked at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "exam_classid", data);
    }

    public static String get_exam_classid(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "exam_classid");
    }

    /*参与考试的id*/
    public static void set_exam_id(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "exam_id" and blanked at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "exam_id",
                data);
    }

    public static String get_exam_id(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "exam_id");
    }

    //自身程序版本
    public static String getCurVersion(Context context) {
        // Reads "cur_version" with no default; the value survives resetUserData.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "cur_version");
    }

    public static void setCurVersion(Context context, String versionName) {
        if (Utils.isEmpty("" + context))
            return;
        // The version name is stored as plain text, and no comparison or parsing is done here.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "cur_version", versionName);
    }

    /**
     * get_Finalti and set_Fianlti are spelled differently but share the key "tikufinal", which
     * resetUserData blanks.
     */
    public static String get_Finalti(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "tikufinal");
    }

    public static void set_Fianlti(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "tikufinal", data);
    }

    /**
     * Reads "shijiucontent", the key set_ShiJuanContent writes; resetUserData blanks it.
     */
    public static String get_ShiJuanContent(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "shijiucontent");
    }

    public static void set_ShiJuanContent(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "shijiucontent", data);
    }

    /**
     * Reads "tis_id", which resetUserData blanks.
     */
    public static String get_tis_id(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "tis_id");
    }

    public static void set_tis_id(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "tis_id", data);
    }

    /**
     * get_fanxiang reads "fangxiang", the same key set_fangxiang writes; resetUserData blanks it.
     */
    public static String get_fanxiang(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "fangxiang");
    }

    /*设置考试的方向*/
    public static void set_fangxiang(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "fangxiang",
                data);
    }

    /**
     * Reads "resultid"; the value survives logout.
     */
    public static String get_resultid(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "resultid");
    }

    public static void set_resultid(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "resultid", data);
    }

    /**
     * Reads "datikadata" as raw text; any structure inside it is parsed by callers. The value
     * survives logout.
     */
    public static String get_datikadata(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "datikadata");
    }

    public static void set_datikadata(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "datikadata", data);
    }

    /**
     * "today" and "cishu" are both blanked by resetUserData. They are stored as text, so any date
     * or count comparison happens in callers.
     */
    public static String get_today(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "today");
    }

    public static void set_today(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "today", data);
    }

    public static String get_cishu(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "cishu");
    }

    /**
     * Stores the count as given, with no arithmetic or range check here.
     */
    public static void set_cishu(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "cishu", data);
    }

    /**
     * Reads "guanggao01", which resetUserData blanks.
     */
    public static String get_guanggao01(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "guanggao01");
    }

    /*广告01*/
    public static void set_guanggao01(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "guanggao01",
                data);
    }

    /*判断是否开启广告,0:不开启   1:开启*/
    public static String get_ifselfad(Context context) {
        // Reads "ifselfad"; empty is returned as is rather than mapped to 0 or 1, and the value
        // survives logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "ifselfad");
    }

    public static void set_ifselfad(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "ifselfad",
                data);
    }

    /*判断用户是否有顾问  0：没有顾问 1：有顾问*/
    public static String get_if_guwen(Context context) {
        // Reads "if_guwen", which resetUserData blanks.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "if_guwen");
    }

    public static void set_if_guwen(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "if_guwen",
                data);
    }

    /*判断是否弹出权限提示  0:弹出  1:不弹出*/
    public static String get_quanxian_tishi(Context context) {
        // Reads "quanxian_tishi"; resetUserData leaves it in place.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "quanxian_tishi");
    }

    public static void set_quanxian_tishi(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "quanxian_tishi", data);
    }

    /*顾问id*/
    public static String get_code_guwenid(Context context) {
        // "code_guwenid" is kept by resetUserData while "if_guwen" is blanked, so after logout the
        // flag reads empty while this id remains.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "code_guwenid");
    }

    public static void set_code_guwenid(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "code_guwenid",
                data);
    }

    /*融云的状态  0:正常 1:异地登录   2:登陆过期*/
    public static String get_ry_status(Context context) {
        // Reads "ry_status"; this key is not reset at logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ry_status");
    }

    public static void set_ry_status(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "ry_status",
                data);
    }

    /*客服电话*/
    public static String get_severice_phone(Context context) {
        // Reads "severice_phone", spelled as written; resetUserData blanks it.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "severice_phone");
    }

    public static void set_severice_phone(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "severice_phone", data);
    }

    /**
     * Reads "token_status", which resetUserData blanks.
     */
    public static String get_token_status(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "token_status");
    }

    public static void set_token_status(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "token_status",
                data);

    }

    /**
     * Reads "advertisement_path" with no default.
     */
    public static String get_advertisement_path(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "advertisement_path");
    }

    /*判断是否是代理*/
    public static String get_if_daili(Context context) {
        // The key "if_daili(" ends with a parenthesis, and the getter and setter use this exact
        // text. Changing one without the other would split the value across two keys.
        // resetUserData blanks it.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "if_daili(");
    }

    /*判断是否是代理   0:不是代理    1:是代理*/
    public static void set_if_daili(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "if_daili(",
                data);
    }

    /*是否显示授权*/
    public static String get_ifshow_shouquan(Context context) {
        // Reads "ifshow_shouquan"; it is kept across logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ifshow_shouquan");
    }

    public static void set_ifshow_shouquan(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ifshow_shouquan", data);
    }

    /**
     * Reads "down_classname", which resetUserData blanks.
     */
    public static String get_down_classname(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "down_classname");
    }

    /*下载保存的班级id*/
    public static void set_down_classname(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "down_classname", data);
    }

    /*是否弹出提示，  0:弹出，  1:不弹出*/
    public static String get_down_show_tishi(Context context) {
        // "down_show_tishi" is blanked at logout, so it then reads empty rather than 0 or 1, and
        // callers decide how empty is treated.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "down_show_tishi");
    }

    public static void set_down_show_tishi(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "down_show_tishi", data);
    }

    /*用户vip*/
    public static String get_uservip(Context context) {
        // Reads "uservip", which resetUserData blanks.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "uservip");
    }

    public static void set_uservip(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "uservip",
                data);
    }

    /*每日一练试卷提交*/
    public static String get_meiriyilian_shijuan_tijiao(Context context) {
        // Reads "meiriyilian_shijuan_tijiao"; it is not cleared at logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "meiriyilian_shijuan_tijiao");
    }

    public static void set_meiriyilian_shijuan_tijiao(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "meiriyilian_shijuan_tijiao", data);
    }

    /*用户拼团的id,用于支付课件拼团数据回传*/
    public static String get_pintuan_id(Context context) {
        // Reads "pintuan_id"; it is kept across resetUserData.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "pintuan_id");
    }

    public static void set_pintuan_id(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "pintuan_id",
                data);
    }

    /*商家的电话*/
    public static String get_shopphone(Context context) {
        // Reads "shopphone"; it survives logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "shopphone");
    }

    public static void set_shopphone(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "shopphone",
                data);
    }

    public static void setShopName(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "ShopName" and kept across resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "ShopName", data);
    }

    public static String getShopName(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ShopName");
    }

    public static void set_Class_paytype(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // "Class_paytype" is a separate key from "paytype", and neither is cleared at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "Class_paytype", data);
    }

    public static String get_Class_paytype(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "Class_paytype");
    }

    public static void set_buy_classtype(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "buy_classtype"; it survives logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "buy_classtype", data);
    }

    public static String get_buy_classtype(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "buy_classtype");
    }

    public static void set_seefree_if_login(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Both "seefree_" keys survive resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "seefree_if_login", data);
    }

    public static String get_seefree_if_login(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "seefree_if_login");
    }

    public static void set_seefree_ifshowpop(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "seefree_ifshowpop", data);
    }

    public static String get_seefree_ifshowpop(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "seefree_ifshowpop");
    }

    //试看  0 展示  1 不展示
    public static void set_ifshow_trysee(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "ifshow_trysee"; the 0 and 1 meaning is applied by callers.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "ifshow_trysee", data);
    }

    /*0展示 1不展示*/
    public static String get_ifshow_trysee(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "ifshow_trysee");
    }

    public static void set_trysee_countdown(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // The countdown is stored as text, and callers parse it into a number.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "trysee_countdown", data);
    }

    public static String get_trysee_countdown(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "trysee_countdown");
    }

    public static void set_tikufangxiang_first(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // "tikufangxiang_first" and "tikufangxiang_second" are separate from "fangxiang" and are
        // not cleared at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "tikufangxiang_first", data);
    }

    public static String get_tikufangxiang_first(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "tikufangxiang_first");
    }

    public static void set_tikufangxiang_second(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "tikufangxiang_second", data);
    }

    public static String get_tikufangxiang_second(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "tikufangxiang_second");
    }

    public static void set_test_starttime(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // The start time is stored as given text, and no format is imposed here.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "test_starttime", data);
    }

    public static String get_test_starttime(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "test_starttime");
    }

    public static String get_fenxiang_xiaochengxu(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "fenxiang_xiaochengxu");
    }

    public static void set_fenxiang_xiaochengxu(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "fenxiang_xiaochengxu"; resetUserData blanks it.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "fenxiang_xiaochengxu", data);
    }

    public static void set_tiku_fangxiang_name(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "tiku_fangxiang_name" and read back by getU_tiku_fangxiang_name.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "tiku_fangxiang_name", data);
    }

    public static String getU_tiku_fangxiang_name(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "tiku_fangxiang_name");
    }

    public static void set_into_room(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "into_room", data);
    }

    //0:不可观察     1：可观察
    public static String getU_into_room(Context context) {
        // Reads "into_room"; it is not cleared at logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "into_room");
    }

    /*筛选数据*/
    public static void set_shaixuan(Context context, String data) {
        if (Utils.isEmpty("" + context))
            return;
        // The filter data is stored under the key "kefu", and get_shaixuan reads that same key.
        // Any other code using "kefu" shares this slot. resetUserData blanks it.
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "kefu", data);
    }

    public static String get_shaixuan(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME, "kefu");
    }

    /* 退出时清空用户数据 */
    public static void resetUserData(Context context) {
        // Sets the static fields DbController.mDbController and UniDataBaseDao.uniDataBaseDao to
        // null before anything else runs. What those classes do on their next access is decided
        // inside them.
        DbController.mDbController = null;
        UniDataBaseDao.uniDataBaseDao = null;
        //完成数据恢复
        OkDownload.restore(DownloadManager.getInstance().getAll());
        //获取所有任务
        Map mTaskMap = OkDownload.getInstance().getTaskMap();

        // Logs only; the before and after sizes show how many tasks the removal took out.
        Log.i("MainActivity", "清除前"+mTaskMap.size());
        //暂停并移除所有任务
        OkDownload.getInstance().pauseAll();
        OkDownload.getInstance().removeAll();
        Log.i("MainActivity", "清除后"+OkDownload.getInstance().getTaskMap().size());
        Log.i("MainActivity", mTaskMap.size()+"");
        //取消所有任务，并同时删除任务数据和文件

        Aria.download(context)
                .removeAllTask(true);


        // doInBackground only publishes progress, so the cleanup runs in onProgressUpdate, which
        // Android calls on the main thread. resetUserData does not wait for it and continues
        // blanking keys below.
        new AsyncTask<Integer, String, String>() {

            @Override
            protected String doInBackground(Integer... params) {
                // The "0" passed here only triggers onProgressUpdate, which does not read it
                // beyond passing it to super.
                publishProgress("0");
                return null;
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                // Deletes in-progress course downloads through DowlandControll; this runs before
                // the Realm controller reference is set to null on the next line.
                DowlandControll.getInstance(context).deleteDowlandingCourse();
                RealmDbControl.realmDbControl = null;
                // When resetUserData is called on the main thread, this callback is queued behind
                // it. By then "token" has already been blanked below, so setUserId sends the
                // service an empty token with the empty id.
                UserData.setUserId(context, "");
            }

        }.execute(0);

        // These writes run at once, in this order. Keys not listed here, such as the payment
        // switches, the URLs and the reading preferences, keep their values after logout.
        setUserToken(context, "");
        setUserHeader(context, "");
        set_exam_id(context, "");
        set_tis_id(context, "");
        set_exam_classid(context, "");
        set_Fianlti(context, "");
        set_countline(context, "");
        set_ShiJuanContent(context, "");
        setUserName(context, "");
        set_ordertype(context, "");
        set_fangxiang(context, "");
        set_today(context, "");
        set_cishu(context, "");
        set_guanggao01(context, "");
        set_if_guwen(context, "");
        set_severice_phone(context, "");
        set_token_status(context, "");
        set_if_daili(context, "");
        set_down_classname(context, "");
        set_down_show_tishi(context, "");
        set_uservip(context, "");
        set_fenxiang_xiaochengxu(context, "");
        set_shaixuan(context, "");
        // After this, getIsDebugPeople returns its default "0", because the stored text is empty.
        setIsDebugPeople(context, "");

    }

    /*首页链接分享主标题*/
    public static void setHomeLinkTitle(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // The four "HomeLink" keys are kept across resetUserData.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HomeLinkTitle", name);
    }

    public static String getHomeLinkTitle(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HomeLinkTitle");
    }

    /*首页链接分享描述*/
    public static void setHomeLinkDesc(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HomeLinkDesc", name);
    }

    public static String getHomeLinkDesc(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HomeLinkDesc");
    }

    /*首页链接分享图片链接*/
    public static void setHomeLinkImgUrl(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // The image link is stored under "HomeLinkImageUrl", a longer name than the method uses,
        // and getHomeLinkImgUrl reads that same key.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HomeLinkImageUrl", name);
    }

    public static String getHomeLinkImgUrl(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HomeLinkImageUrl");
    }

    /*首页链接分享链接*/
    public static void setHomeLinkUrl(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // Stored as given text, with no URL format check.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HomeLinkUrl", name);
    }

    public static String getHomeLinkUrl(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HomeLinkUrl");
    }

    /*获客宝链接*/
    public static void setHuokebaoLinkUrl(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "HuokebaoLinkUrl"; it is not cleared at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HuokebaoLinkUrl", name);
    }

    public static String getHuokebaoLinkUrl(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HuokebaoLinkUrl");
    }

    /*听课链接*/
    public static void setTingkeLinkUrl(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        // Written under "TingkeLinkUrl"; it is not cleared at logout.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "TingkeLinkUrl", name);
    }

    public static String getTingkeLinkUrl(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "TingkeLinkUrl");
    }

    /*音频权限状态*/
    public static String getAudioPermissionState(Context context) {
        // Reads "AudioPermissionState" as raw text with no default.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "AudioPermissionState");
    }

    public static void setAudioPermissionState(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "AudioPermissionState", name);
    }

    /*音频路径*/
    public static String getAudioPath(Context context) {
        // Reads "AudioPath"; the path is stored as given, and no file check is made.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "AudioPath");
    }

    public static void setAudioPath(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "AudioPath", name);
    }

    /*店铺ID*/
    public static String getDianpuID(Context context) {
        // The key is "DianPuId", with a capital P, unlike the method name.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "DianPuId");
    }

    public static void setDianpuID(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "DianPuId", name);
    }

    /*商城URL*/
    public static String getShangChengURL(Context context) {
        // The URL keys "ShangChengURL", "TiKuURL" and "MainURL" are not cleared at logout and have
        // no default. An unset URL comes back however Utils.getDataFromShare reports an absent
        // key.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ShangChengURL");
    }

    public static void setShangChengURL(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ShangChengURL", name);
    }

    /*题库URL*/
    public static String getTiKuURL(Context context) {
        // Reads "TiKuURL".
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "TiKuURL");
    }

    public static void setTiKuURL(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "TiKuURL", name);
    }

    /*基础URL*/
    public static String getMainURL(Context context) {
        // Reads "MainURL".
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "MainURL");
    }

    public static void setMainURL(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "MainURL", name);
    }

    /*微信App ID*/
    public static String getWeiXinID(Context context) {
        // Reads "WeiXinID"; it survives resetUserData.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "WeiXinID");
    }

    public static void setWeiXinID(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "WeiXinID", name);
    }

    /*前缀*/
    public static String getWebPrefix(Context context) {
        // Reads "WebPrefix" with no default; callers joining it to paths get whatever is stored,
        // including empty text.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "WebPrefix");
    }

    public static void setWebPrefix(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "WebPrefix", name);
    }

    /*京东Id*/
    public static String getJiDongID(Context context) {
        // Reads "JiDongID"; it is kept across logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "JiDongID");
    }

    public static void setJiDongID(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "JiDongID", name);
    }

    //Uniapp是否有新版本
    public static String getUniappVersion(Context context, String tiKuName) {
        // The key is the caller's tiKuName itself. For example, tiKuName "chapter_app" reads the
        // key "chapter_app". A name equal to a fixed key such as "token" would share that slot.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                tiKuName);
    }

    //Uniapp下载进度
    public static void setUniappDowloadProgress(Context context, String tiKuName, String version) {
        if (Utils.isEmpty("" + context))
            return;
        // Writes the version text under the same caller-supplied key that getUniappVersion reads,
        // so both calls must use the identical name.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                tiKuName, version);
    }
    /*题库Uniapp*/
    public static String getTiKuUniName(Context context) {
        // Reads "tikuuniapp", a fixed key separate from the per-name version keys above.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "tikuuniapp");
    }

    public static void setTiKuUniName(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "tikuuniapp", name);
    }
    /*隐私协议*/
    public static String getXieyi(Context context) {
        // "yinsixieyi" and "yinsixieyi2" are two independent keys with separate getters and
        // setters.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "yinsixieyi");
    }

    public static void setXieyi(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "yinsixieyi", name);
    }

    public static String getYSXieyi(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "yinsixieyi2");
    }

    public static void setYSXieyi(Context context, String name) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "yinsixieyi2", name);
    }

    /**
     * Reads "ShopReceiveShop"; it survives logout.
     */
    public static String getShopReceiveShop(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ShopReceiveShop");
    }

    public static void setShopReceiveShop(Context context, String value) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ShopReceiveShop", value);
    }

    /**
     * Reads "is_band_wechat" as raw text, with no default.
     */
    public static String getIs_band_wechat(Context context) {
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "is_band_wechat");
    }

    public static void setIs_band_wechat(Context context, String is_band_wechat) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "is_band_wechat", is_band_wechat);
    }

    //UNI目录章节切换存储数据
    public static String getUniData(Context mContext, String tablename, String suoyin) {
        // The key is tablename and suoyin joined with nothing between them. For example,
        // "chapter_app" and "12" give "chapter_app12". Pairs whose joins match, such as "ab" with
        // "1" and "a" with "b1", share one slot.
        return Utils.getDataFromShare(mContext, BaseApplication.APP_NAME, tablename + suoyin);
    }

    public static void setUniData(Context mContext, String tablename, String suoyin, String chapter_id) {
        if (Utils.isEmpty("" + mContext))
            return;
        // Must be called with the same two strings, in the same order, that getUniData later uses
        // to read the chapter id back.
        Utils.setDataToShare(mContext, BaseApplication.APP_NAME, tablename + suoyin, chapter_id);
    }

    /*模拟考试菜单开启情况*/
    public static String getMockTishi(Context context) {
        // Reads "MockTishi" with no default, unlike the reading preferences below.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "MockTishi");
    }


    public static void setMockTishi(Context context, String is_open_mock) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "MockTishi", is_open_mock);
    }

    //白天黑夜模式
    //0：白天模式（默认）
    //1：黑夜模式
    public static String getSunNightModel(Context context) {
        // The store is read twice: once for the emptiness check and again for the result. A
        // never-set key yields "0", and a stored "1" yields "1".
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "SunNightModel"))) {
            return "0";
        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "SunNightModel");
    }


    public static void setSunNightModel(Context context, String state) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "SunNightModel", state);
    }

    //题库文字大小
    //0：小（默认）
    //1：中
    //2：大
    public static String getTiKuFontSize(Context context) {
        // Empty gives "0". A stored value outside 0 to 2, such as "5", is returned unchanged,
        // because neither this getter nor setTiKuFontSize checks the range.
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "TiKuFontSize"))) {
            return "0";

        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "TiKuFontSize");
    }


    public static void setTiKuFontSize(Context context, String size) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME, "TiKuFontSize", size);
    }

    //自动切换
    //0：关闭     1：开启
    public static String getNextPageSwitch(Context context) {
        // Empty gives "0"; otherwise the stored text is returned.
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "NextPageSwitch"))) {
            return "0";

        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "NextPageSwitch");
    }


    public static void setNextPageSwitch(Context context, String nextPageSwitch) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "NextPageSwitch", nextPageSwitch);
    }


    //右滑模式
    //0：关闭     1：开启
    //默认有动效
    public static String getRightDynamicEffect(Context context) {
        // This is the only default in this group that is "1" rather than "0", so an unset user
        // gets the effect turned on per the comment above.
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "RightDynamicEffect"))) {
            return "1";

        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "RightDynamicEffect");
    }


    public static void setRightDynamicEffect(Context context, String rightDynamicEffect) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "RightDynamicEffect", rightDynamicEffect);
    }

    //显示错题集
    //0：开启     1：关闭
    public static String getWrongQuestionSet(Context context) {
        // Empty gives "0", which by the comment above means the set is shown.
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "WrongQuestionSet"))) {
            return "0";

        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "WrongQuestionSet");
    }


    public static void setWrongQuestionSet(Context context, String state) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "WrongQuestionSet", state);
    }

    //显示自定义训练
    //0：开启     1：关闭
    public static String getCustomSet(Context context) {
        // Same default pattern: empty gives "0".
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "CustomSet"))) {
            return "0";

        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "CustomSet");
    }


    public static void setCustomSet(Context context, String rightDynamicEffect) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "CustomSet", rightDynamicEffect);
    }

    //是否是内测员
    //0：否     1：是
    public static String getIsDebugPeople(Context context) {
        // Empty gives "0". resetUserData writes the empty string here, so after logout this getter
        // reports "0".
        if (Utils.isEmpty(Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "IsDebugPeople"))) {
            return "0";

        }
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "IsDebugPeople");
    }


    public static void setIsDebugPeople(Context context, String rightDynamicEffect) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "IsDebugPeople", rightDynamicEffect);
    }

    //是否显示训圈
    //0：不显示     1：显示
    public static String getXQVip(Context context) {
        // Reads "XQVip" with no default; empty text is returned as is.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "XQVip");
    }


    public static void setXQVip(Context context, String rightDynamicEffect) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "XQVip", rightDynamicEffect);
    }

    //用户来源
    //0：刷题   1：三件套他推     2：小程序   3：其他
    public static String getUserSource(Context context) {
        // Reads "UserSource" with no default; the value survives logout.
        return Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "UserSource");
    }


    public static void setUserSource(Context context, String userSource) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "UserSource", userSource);
    }

    //直播间聊天框位置
    //0：右     1：左
    public static String getLiveRoomChatPos(Context context) {
        String chatPos = Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "LiveRoomChatPos");
        // This check uses EmptyUtil rather than Utils.isEmpty, and the default "1" is returned
        // without being written back to the store.
        if (new EmptyUtil<String>().isEmpty(chatPos)) {
            chatPos = "1";
        }
        return chatPos;
    }


    public static void setLiveRoomChatPos(Context context, String userSource) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "LiveRoomChatPos", userSource);
    }

    //支付提示是使用弹出框还是吐司
    //0：吐司     1：弹出框
    public static String getPayInfo(Context context) {
        String payInfo = Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "PayInfo");
        // Same pattern as getLiveRoomChatPos: empty gives "1", and the store is left unchanged.
        if (new EmptyUtil<String>().isEmpty(payInfo)) {
            payInfo = "1";
        }
        return payInfo;
    }


    public static void setPayInfo(Context context, String payInfo) {
        if (Utils.isEmpty("" + context))
            return;
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "PayInfo", payInfo);
    }

    //首页分享配置
    public static Entity_Home_Share_Config getHomeShareConfig(Context context) {
        String data = Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HomeShareConfig");
        // TextUtils.isEmpty treats both null and "" as empty, and in that case this method returns
        // null, so callers must check for null. Malformed JSON makes Gson throw
        // JsonSyntaxException here rather than return null.
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, Entity_Home_Share_Config.class);
        }
        return null;
    }


    public static void setHomeShareConfig(Context context, String homeShareConfig) {
        if (Utils.isEmpty("" + context))
            return;
        // The raw JSON string is stored without validation, so a bad string only shows up as a
        // parse failure when getHomeShareConfig reads it.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HomeShareConfig", homeShareConfig);
    }

    //首页配置
    public static Entity_ShopConfig getHomeConfig(Context context) {
        String data = Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "HomeConfig");
        if (!TextUtils.isEmpty(data)) {
            // Decodes "HomeConfig" into Entity_ShopConfig; empty text gives null, as in
            // getHomeShareConfig.
            return new Gson().fromJson(data, Entity_ShopConfig.class);
        }
        return null;
    }


    public static void setHomeConfig(Context context, String homeShareConfig) {
        if (Utils.isEmpty("" + context))
            return;
        // The JSON is stored as given and parsed only on read.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "HomeConfig", homeShareConfig);
    }

    //商城配置
    public static Entity_ShoppingMall_Setting getShoppingMallConfig(Context context) {
        // Starts from a default-constructed entity, so empty stored text yields an object rather
        // than null, unlike the two config getters above.
        Entity_ShoppingMall_Setting entity = new Entity_ShoppingMall_Setting();
        String data = Utils.getDataFromShare(context, BaseApplication.APP_NAME,
                "ShoppingMallConfig");
        if (!TextUtils.isEmpty(data)) {
            // The parsed object replaces the default one entirely, so none of the default's field
            // values carry over. Malformed JSON makes Gson throw here.
            entity = new Gson().fromJson(data, Entity_ShoppingMall_Setting.class);
        }
        return entity;
    }


    public static void setShoppingMallConfig(Context context, String homeShareConfig) {
        if (Utils.isEmpty("" + context))
            return;
        // The JSON is stored unchecked; getShoppingMallConfig parses it on each read with a new
        // Gson instance.
        Utils.setDataToShare(context, BaseApplication.APP_NAME,
                "ShoppingMallConfig", homeShareConfig);
    }
}
