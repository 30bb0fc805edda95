/*
 * Downloads one file into a shared directory and reports its absolute path to a listener. Below
 * Android Q it first asks for storage permission and uses an app-named folder under external
 * storage; from Q on it uses the app's own Downloads folder. If the target file already exists, no
 * download happens. Otherwise FileDownloadModel writes the file, and its callbacks post to a
 * Handler that shows a toast and notifies the listener.
 */
package com.dorlalio.kfpt.http;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.learn.base.permission.PermissionsUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.http.model.FileDownloadModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;

import java.io.File;
import java.io.IOException;

public class DonwloadFileToPubDir {
    private Context context;
    private String filePath;
    private String destFileName;

    private String mSaveMessage = "失败";
    private OnDownloadListener mDownloadListener;

    /**
     * Below Android Q, context must be a FragmentActivity, because donwloadFile casts it to
     * request the permission.
     */
    public DonwloadFileToPubDir(Context context, String filePath, String destFileName,
                                OnDownloadListener mDownloadListener) {
        this.context = context;
        this.filePath = filePath;
        this.destFileName = destFileName;
        this.mDownloadListener = mDownloadListener;
    }

    public void donwloadFile() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionsUtil.getInstance().requestStoragePerm((FragmentActivity) context, "", new PermissionsUtil.BaseRequestCallback() {
                @Override
                public void onCallBack() {
                    // The download starts only once the permission callback fires.
                    startDownload();
                }
            });
        } else {
            startDownload();
        }
    }

    private void startDownload() {
        String downloadFileDir = getDownloadFileDir();
        //1、生成文件夹
        File srcDir = new File(downloadFileDir);
        if (!srcDir.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            srcDir.mkdir();
        }
        // 2、生成文件
        final File saveFile = new File(downloadFileDir, destFileName);

        // An existing file counts as already downloaded, so its path goes straight to onSuccess
        // with no toast.
        if (!saveFile.exists()) {
            try {
                // An empty placeholder is created before the download starts.
                saveFile.createNewFile();
                FileDownloadModel fileDownloadModel = new FileDownloadModel();
                fileDownloadModel.downloadFile(new IBaseModel.OnLoaderListener<String>() {
                    @Override
                    public void onComplete(String s) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = s;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The placeholder is deleted on error; otherwise a later call would find
                        // it and report success for an empty file.
                        saveFile.delete();
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }, filePath, downloadFileDir + "/" + destFileName);
            } catch (IOException e) {
                mSaveMessage = "下载文件失败！";
                Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (mDownloadListener != null) {
                mDownloadListener.onSuccess(saveFile.getAbsolutePath());
            }
        }
    }

    /**
     * The Handler is created with the object, so it runs on the looper of the thread that
     * constructed it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is a success, and then obj holds the path passed to the listener; any
            // other value shows the failure toast and does not call the listener.
            switch (msg.what) {
                case 1:
                    mSaveMessage = "下载文件成功！";
                    Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
                    if (mDownloadListener != null) {
                        mDownloadListener.onSuccess(msg.obj.toString());
                    }
                    break;
                default:
                    mSaveMessage = "下载文件失败！";
                    Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 获取下载的地址
     */
    private String getDownloadFileDir() {

        String appname = context.getString(R.string.appname);
        String fileDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appname;
        } else {
            fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
        return fileDir;
    }

    public interface OnDownloadListener {
        void onSuccess(String absolutePath);
    }
}
