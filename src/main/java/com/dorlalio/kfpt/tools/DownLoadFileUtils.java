/*
 * Downloads files with OkGo in two ways. downloadUniApp appends the URL's extension to the name
 * and shows a loading dialog. After the download it compares the saved file's MD5 with the
 * expected digest via sameDigest. If they match, it asks DCUniMPSDK to release the package to its
 * run path and then starts it through UniAppControl. Every failure goes to handleDowlandWgtError.
 * downloadFile2 shows no dialog and reports through a DownloadListener. Both methods overwrite the
 * shared static mBasePath.
 */
package com.dorlalio.kfpt.tools;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.uniapp.UniAppControl;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;

public class DownLoadFileUtils {

    public static String TAG = "DownLoadFileUtils";

    /**
     * Holds the absolute path of the most recent successful download from either method. It is
     * static, so every caller shares and overwrites it.
     */
    private static String mBasePath;

    public static void downloadUniApp(Context context,String downUrl, String destFileDir, String destFileName,String filemd5,String appid,boolean typeStart,String redirectPath) {
        // A URL with no dot makes lastIndexOf return -1, and substring then throws before the
        // dialog is created. For ".../pkg.wgt" with name "app", the file is saved as "app.wgt".
        String suffix =  downUrl.substring(downUrl.lastIndexOf("."),downUrl.length());
        String mDestFileName = destFileName+suffix;
        final Dialog dialog = Dialog_Factory.loadDialogBlack(context,"加载中");
        OkGo.<File>get(downUrl)
                .tag(context)
                .execute(new FileCallback(destFileDir,mDestFileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.e(TAG,"开始下载文件");
                    }
                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e(TAG,"下载文件成功");
                        mBasePath = response.body().getAbsolutePath();
                        // The digest is computed on the directory and name joined directly, so
                        // destFileDir is expected to end with a separator.
                        String path =  destFileDir+mDestFileName;

                        String md5 = Utils.getFileMD5(new File(path));
                        // The release call runs only when the computed MD5 matches filemd5.
                        // Otherwise the else branch treats the download as failed.
                        if (sameDigest(filemd5, md5)){
                            // The dialog stays up until the SDK calls back. A callback code of 1
                            // is treated as a successful release; any other code goes to the error
                            // handler.
                            DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appid, path, new ICallBack() {
                                @Override
                                public Object onCallBack(int i, Object o) {
                                    if (i == 1) {
                                        Dialog_Factory.dialogDismiss(context,dialog);
                                        UniAppControl uniAppControl = new UniAppControl();
                                        uniAppControl.startApp2(context,appid,typeStart,redirectPath);

                                    } else {
                                        Dialog_Factory.dialogDismiss(context,dialog);
                                        UniAppControl uniAppControl = new UniAppControl();
                                        uniAppControl.handleDowlandWgtError(context,appid,typeStart,redirectPath,destFileDir);
                                    }
                                    return null;
                                }
                            });
                        }else {
                            // A digest mismatch is handled exactly like a failed release: the
                            // dialog is closed and the error path is taken.
                            Dialog_Factory.dialogDismiss(context,dialog);
                            UniAppControl uniAppControl = new UniAppControl();
                            uniAppControl.handleDowlandWgtError(context,appid,typeStart,redirectPath,destFileDir);
                        }

                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish only logs here. The dialog is closed in the success and error
                        // branches instead, so that it can stay open through the asynchronous
                        // release.
                        Log.e(TAG,"下载文件完成");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // A network or write failure closes the dialog and goes down the same
                        // error path as a digest mismatch.
                        Dialog_Factory.dialogDismiss(context,dialog);
                        Log.e(TAG,"下载失败");
                        UniAppControl uniAppControl = new UniAppControl();
                        uniAppControl.handleDowlandWgtError(context,appid,typeStart,redirectPath,destFileDir);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        float fraction = progress.fraction;// 完成进度
                        Log.e("文件下载的进度","DDDDD");
                    }
                });
    }

    /**
     * Compares two hex digests after trimming, dropping leading zeros and ignoring case. For
     * example, "0AB12" and "ab12" both reduce to "ab12" and match. A null on either side is never
     * a match.
     */
    private static boolean sameDigest(String expected, String actual) {
        if (expected == null || actual == null) {
            return false;
        }
        String e = expected.trim().replaceFirst("^0+", "");
        String a = actual.trim().replaceFirst("^0+", "");
        // An actual digest that is blank or all zeros reduces to empty and is rejected.
        return !a.isEmpty() && e.equalsIgnoreCase(a);
    }

    /**
     * The file is saved under destFileName exactly as given, with no suffix, no existence check
     * and no dialog.
     */
    public static void downloadFile2(Context context,String downUrl, String destFileDir, String destFileName,DownloadListener listener) {
        OkGo.<File>get(downUrl)
                .tag(context)
                .execute(new FileCallback(destFileDir,destFileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.e(TAG,"开始下载文件");
                    }
                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e(TAG,"下载文件成功");
                        mBasePath = response.body().getAbsolutePath();
                        // The listener is optional. When it is null, the result is visible only
                        // through mBasePath.
                        if (listener != null){
                            listener.success(mBasePath);
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e(TAG,"下载文件完成");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.e("下载文件出错","DDDDD");
                        if (listener != null){
                            listener.error("文件下载出错");
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        float fraction = progress.fraction;// 完成进度
                        Log.e("文件下载的进度","DDDDD");
                    }
                });
    }


    /**
     * success receives the absolute path of the saved file. error receives a fixed message rather
     * than the underlying response.
     */
    public interface DownloadListener{

        public void success(String path);
        public void error(String desc);
    }
}
