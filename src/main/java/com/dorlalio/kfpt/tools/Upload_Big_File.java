/*
 * Lets a screen pick a video and upload it to object storage, reporting through a Handler.
 * chose_video sends the chosen path with what 0, which a caller can pass to upload_video.
 * upload_video uploads asynchronously and sends what 2 with the stored object key on success, or
 * what 3 on failure. A message is sent only when the handler is non-null.
 */
package com.dorlalio.kfpt.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;

import java.util.List;

public class Upload_Big_File {

    /**
     * @param context
     * @param activity
     * 选择视频
     */
    public static void chose_video(Context context, final Activity activity, Handler mhandler) {

        ChoseMediaUtils.choseVideo(context, 1, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> paths) {
                String  realPath = paths.get(0);
                Utils.showtoast(context,realPath);

                if (mhandler!=null){
                    Message msg = new Message();
                    msg.what=0;
                    msg.obj=realPath;
                    mhandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * @param context
     * @param path
     * @param task
     * 上传视频文件
     * @param mHandler
     */
    public static void upload_video(final Context context, String path, OSSAsyncTask task, Handler mHandler) {
        // The provider obtains temporary credentials from the configured STS endpoint. A new
        // client and configuration are built on every call.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://sts.example/sts-server/sts.php");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSSClient oss = new OSSClient(context, "https://oss-cn-zhangjiakou.aliyuncs.com", credentialProvider,conf);
        // The object key is Uploads/video/ plus Utils.getCurrentTime_sss() plus .mp4, and the
        // local file at path is the upload source.
        PutObjectRequest put = new PutObjectRequest("example-bucket", "Uploads/video/" + Utils.getCurrentTime_sss() + ".mp4", path);

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,long totalSize) {
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // A leading slash is added, so key Uploads/video/x.mp4 is reported as
                // /Uploads/video/x.mp4.
                String objectKey = "/"+request.getObjectKey();

                if (mHandler!=null){
                    Message msg = new Message();
                    msg.what=2;
                    msg.obj=objectKey;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Utils.showtoast(context,"上传失败");
                }

                // Failure is reported the same way, with what 3 and obj "03", whether the error
                // was local, from the service or both.
                if (mHandler!=null){
                    Message msg = new Message();
                    msg.what=3;
                    msg.obj="03";
                    mHandler.sendMessage(msg);
                }
            }

        });
    }
}
