/*
 * Downloads a file from a URL into a local directory with OkGo, but first validates the inputs and
 * refuses when the target file already exists. downloadFile runs checkDowland, then builds the
 * final name with addFileSuffix and shows a loading dialog. The anonymous FileCallback dismisses
 * that dialog only in onFinish, and reports success or failure with toasts. Both helpers take the
 * extension from the URL when the given name has no dot.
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

import java.io.File;

public class DownLoadFileManager {

    public String TAG = "DownLoadFileManager";

    public void downloadFile(Context context,String downUrl, String destFileDir, String destFileName) {

        // checkDowland already shows its own toast when it rejects the request, so nothing else is
        // shown here when it returns false.
        boolean result = checkDowland(context,downUrl,destFileDir,destFileName);
        if (result){
            // The suffix is worked out again because the name that checkDowland extends is local
            // to that method. For example, URL ".../setup.apk" with name "setup" gives
            // "setup.apk".
            String mDestFileName = addFileSuffix(downUrl,destFileName);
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
                            // The directory and the name are joined with no separator, here and in
                            // the existence check, so destFileDir is expected to end with one.
                            Utils.showtoast(context,"下载文件成功！文件路径为"+destFileDir+mDestFileName);
                        }
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            Dialog_Factory.dialogDismiss(context,dialog);
                            Log.e(TAG,"下载文件完成");
                        }
                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            Log.e(TAG,"下载文件完成");
                            Utils.showtoast(context,"下载文件失败！");
                        }
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            float fraction = progress.fraction;// 完成进度
                            Log.e("文件下载的进度","DDDDD");
                        }
                    });
        }

    }

    /*** 判断下载条件 ***/
    public boolean checkDowland(Context context,String URL,String DIR,String FILENAME){
        if (new EmptyUtil().isEmpty(URL)){
            Utils.showtoast(context,"下载链接不能为空");
            return  false;
        }
        if (new EmptyUtil().isEmpty(DIR)){
            Utils.showtoast(context,"下载目录不能为空");
            return  false;
        }
        if (new EmptyUtil().isEmpty(FILENAME)){
            Utils.showtoast(context,"下载至本地的名称不能为空");
            return false;
        }else {
            // A name that already contains a dot, such as "report.pdf", is kept exactly as given.
            if (FILENAME.contains(".")){

            }else {
                // The suffix is everything from the last dot in the whole URL. A URL with no dot
                // at all is rejected here, so addFileSuffix never has to handle that case when
                // called from downloadFile.
                int i = URL.lastIndexOf(".");
                if (i < 0){
                    Utils.showtoast(context,"下载链接不正确"+URL);
                    return false;
                }
                String fileType = URL.substring(i);
                FILENAME = FILENAME + fileType;
            }
        }
        // If the file is already present under the final name, no download is started.
        String isExitFilename = DIR + FILENAME;
        File file_file = new File(isExitFilename);
        if (file_file.exists()){
            Utils.showtoast(context,"该文件已下载！");
            return false;
        }
        return true;
    }

    /*** 给文件名称添加后缀 ***/
    public String addFileSuffix(String URL,String FILENAME){
        // This stays empty only when neither the name nor the URL contains a dot, which
        // checkDowland rules out beforehand.
        String mDestFileName = "";
        if (FILENAME.contains(".")){
            mDestFileName = FILENAME;
        }else {
            int i = URL.lastIndexOf(".");
            String suffix = "";
            if (i >= 0){
                suffix = URL.substring(i);
                mDestFileName = FILENAME + suffix;
            }
        }
        return mDestFileName;
    }

}
