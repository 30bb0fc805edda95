/*
 * Opens a uni-app mini program by id through the DCUniMPSDK singleton, and also sets up that SDK
 * and sends Umeng share actions. startApp reads the first saved version record for the id from the
 * local database and compares it with the version the SDK reports as deployed. On a match it
 * launches directly through startApp2; otherwise it passes the record's link, md5 and a file name
 * to DownLoadFileUtils.downloadUniApp. handleDowlandWgtError falls back to a deployed copy or to a
 * .wgt bundled in assets. startApp2 only launches once one of the two init methods has initialized
 * the SDK.
 */
package com.dorlalio.kfpt.uniapp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_uniapp.Entity_Share;
import com.dorlalio.kfpt.greendao.AppDbController;
import com.dorlalio.kfpt.greendao.Entity_Save_Uniapp_Version;
import com.dorlalio.kfpt.greendao.UniappVersionDao;
import com.dorlalio.kfpt.tools.DownLoadFileUtils;
import com.dorlalio.kfpt.tools.FileUtils;
import com.dorlalio.kfpt.tools.Utils;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAppControl {

    /**
     * Tag for the SDK init callbacks only; the other log calls in this class pass literal tags.
     */
    public String TAG="UniAppControl";
    /**
     * flash selects the splash class that startApp2 uses, and rediectPage, when not empty, names
     * the page to open; both are passed unchanged into every download call, so the same choice
     * applies after a download.
     */
    public void startApp(final Context context, final String appid, final boolean flash, final String rediectPage) {

        File filesDir = context.getExternalFilesDir("");
        //下载路径
        final String baseDir=filesDir.toString()+"/"+appid+"uni/";
        File file=new File(baseDir);
        if (!file.exists()){//不存在，创建
            file.mkdir();
        }

       // Only the first matching record is used; a null or empty result means no version is known
       // for this id, so nothing is downloaded or launched and only the toast below is shown.
       List<Entity_Save_Uniapp_Version> list= new UniappVersionDao(AppDbController.getInstance(context).getEntity_Save_Uniapp_VersionDao()).searchByWhere(appid);
       if (list!=null&&list.size()>0) {
           final Entity_Save_Uniapp_Version entity_save_uniapp_version = list.get(0);
           //查询是否已经有版本，且版本是否是一样的。
           if (DCUniMPSDK.getInstance().isExistsApp(appid)) {
               // The deployed version is read from the "name" key; a null info object or a missing
               // key (JSONException) leads to a fresh download, the same as a version mismatch.
               JSONObject versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appid);
               if (versionInfo != null) {
                   String version = null;
                   try {
                       version = versionInfo.getString("name");
                       Log.e("DownLoadFileUtils", appid + "已部署版本号" + version);
                       // Compared as plain strings, so "1.0" and "1.0.0" count as different and
                       // trigger a download.
                       if (entity_save_uniapp_version.getVersion().equals(version)) {//版本一致直接跳转
                           startApp2(context, appid, flash, rediectPage);
                       } else {//版本不一致，则下载
                           // The file name is appid plus version, e.g. "__UNI__A" and "1.0.2" give
                           // "__UNI__A1.0.2", so each version gets its own name inside baseDir;
                           // the record's md5 is passed along with it.
                           DownLoadFileUtils.downloadUniApp(context,entity_save_uniapp_version.getLink(), baseDir, entity_save_uniapp_version.getAppid()+entity_save_uniapp_version.getVersion(), entity_save_uniapp_version.getMd5(), entity_save_uniapp_version.getAppid(), flash, rediectPage);
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                       //解析失败，下载
                       DownLoadFileUtils.downloadUniApp(context,entity_save_uniapp_version.getLink(), baseDir, entity_save_uniapp_version.getAppid()+entity_save_uniapp_version.getVersion(), entity_save_uniapp_version.getMd5(), entity_save_uniapp_version.getAppid(), flash, rediectPage);
                   }
               } else {
                   //版本号为空，下载
                   DownLoadFileUtils.downloadUniApp(context,entity_save_uniapp_version.getLink(), baseDir, entity_save_uniapp_version.getAppid()+entity_save_uniapp_version.getVersion(), entity_save_uniapp_version.getMd5(), entity_save_uniapp_version.getAppid(), flash, rediectPage);
               }
           } else {
               //未部署，先部署
               DownLoadFileUtils.downloadUniApp(context,entity_save_uniapp_version.getLink(), baseDir, entity_save_uniapp_version.getAppid()+entity_save_uniapp_version.getVersion(), entity_save_uniapp_version.getMd5(), entity_save_uniapp_version.getAppid(), flash, rediectPage);
           }
       }else{
           Utils.showtoast(context,"该功能暂时不可用！");
       }
    }

    /**
     * 处理下载失败逻辑
     */
    public void handleDowlandWgtError(final Context context,final String appid,final boolean flash,final String rediectPage,final String baseDir){
        // A deployed copy is opened whatever its version, and is preferred over the bundled asset.
        if (DCUniMPSDK.getInstance().isExistsApp(appid)){
            startApp2(context,appid,flash,rediectPage);
            Log.e("DownLoadFileUtils","下载失败，打开已部署版本");
        }else{
            // The bundle is looked up in assets as "<appid>.wgt" and copied to baseDir +
            // "<appid>.wgt", so baseDir must end with a separator for the copy to land inside it.
            String wgtName = appid + ".wgt";
            String wgtPath = baseDir +appid+ ".wgt";
            //尝试copy assets文件
            if (new FileUtils().copyAssentsFileToSdcard(context,wgtName,wgtPath)){
                // Unpacks the copied bundle into the SDK run path; callback code 1 launches the
                // app and any other code shows the -02 toast. If the asset copy returns false, no
                // release is attempted and only the log below runs.
                DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appid,wgtPath, new ICallBack() {
                    @Override
                    public Object onCallBack(int i, Object o) {
                        if (i==1){
                            startApp2(context,appid,flash,rediectPage);
                        }else{
                            Utils.showtoast(context, "当前网络异常-02！");
                        }
                        return null;
                    }
                });
            }
            // Written as soon as the release is requested, before its callback has reported a
            // result.
            Log.e("DownLoadFileUtils","下载失败，打开默认版本");
        }


    }





    /**
     * Launches an already deployed app without checking its version.
     */
    public void startApp2(Context context, final String appid, final boolean flash, final String rediectPage) {
        try {
            // Extra data handed to the mini program at launch: store id, user token and user id
            // from UserData, a fixed type "1" and the host app's version name.
            JSONObject data = new JSONObject();
            data.put("appid", UserData.getDianpuID(context));// 店铺id
            data.put("token", UserData.getUserToken(context));// token
            data.put("id", UserData.getUserId(context));// id
            data.put("type", "1");
            data.put("version_code", Utils.getVersionName(context));// 版本号
            // When the SDK is not initialized, this call only starts initialization and shows a
            // toast; the app is not launched, so the caller has to call again later.
            if (DCUniMPSDK.getInstance().isInitialize()) {
                // flash picks MySplashView, otherwise MySplashView2; an empty rediectPage uses the
                // overload that takes no page argument.
                if (flash) {
                    if (rediectPage.equals("")) {
                        DCUniMPSDK.getInstance().startApp(context, appid, MySplashView.class, data);
                    } else {
                        DCUniMPSDK.getInstance().startApp(context, appid, MySplashView.class, rediectPage, data);
                    }
                } else {
                    if (rediectPage.equals("")) {
                        DCUniMPSDK.getInstance().startApp(context, appid, MySplashView2.class, data);
                    } else {
                        DCUniMPSDK.getInstance().startApp(context, appid, MySplashView2.class, rediectPage, data);
                    }
                }
            } else {
                Utils.showtoast(context, "数据出现异常，正在处理中，请稍后重试！");
                initUniAppNoCapsule(context);//初始化内核
            }
        } catch (Exception e) {
            Utils.showtoast(context, "当前网络异常-01！");
        }

        // Runs on every path, including the not-initialized and exception cases.
        Log.e("DownLoadFileUtils","下载成功或已是最新版本，正常打开版本");
    }

    /**
     * Turns off both the capsule and background running, and registers a close listener that only
     * logs; the init result is only logged in onInitFinished.
     */
    public void initUniAppNoCapsule(Context context) {
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setEnableBackground(false)
                .build();
        DCUniMPSDK.getInstance().initialize(context, config, new DCUniMPSDK.IDCUNIMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
                Log.i(TAG, "uniapp初始化成功" + b);
            }
        });
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new DCUniMPSDK.IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String appid) {
                Log.i("CommonModule", appid + "被关闭了");
            }
        });
    }

    //true小程序胶囊样式，启动只联网能使用，false关闭胶囊样式
    public void initUniAppCapsule(Context context) {
        MenuActionSheetItem item1 = new MenuActionSheetItem("关于", "gy");
        List<MenuActionSheetItem> sheetItems = new ArrayList<MenuActionSheetItem>();
        sheetItems.add(item1);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .build();
        DCUniMPSDK.getInstance().initialize(context, config, new DCUniMPSDK.IDCUNIMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
                Log.i(TAG, "uniapp初始化成功" + b);
            }
        });
    }

    /**
     * 分享
     *
     * @param share
     */
    public void share_init(final Activity context, final Entity_Share share, final UMShareListener shareListener) {
        final UMImage thumb = new UMImage(context, share.getImgUrl());
        final UMWeb web = new UMWeb(share.getLink());
        web.setTitle(share.getTitle());
        web.setThumb(thumb);
        web.setDescription(share.getDesc());
        final String type = share.getType() + "";// 1：微信好友 2：微信朋友圈 3：QQ好友 4：QQ空间 5：复制口令并打开微信
        // These are separate ifs, but the type values exclude each other, so at most one branch
        // runs.
        if (type.equals("1")) {
            new ShareAction(context).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                    .share();
        }

        if (type.equals("2")) {
            new ShareAction(context).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                    .share();
        }
        if (type.equals("3")) {
            new ShareAction(context).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
        }
        if (type.equals("4")) {
            new ShareAction(context).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
        }
        if (type.equals("5")) {
            // Type 5 acts only when the com.tencent.mm package is installed. It sets the ifselfad
            // flag to "0", puts share.getPass() on the clipboard, then starts that package's
            // launch intent. Otherwise nothing happens and shareListener is not called.
            if (Utils.isAvilible(context, "com.tencent.mm")) {
                UserData.set_ifselfad(context, "0");
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", share.getPass());
                cm.setPrimaryClip(mClipData);
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
            }
        }
    }
}
