/*
 * Downloads a file from an arbitrary URL to a local path. It runs a synchronous Retrofit Call on a
 * new background thread and copies the response body to disk. Results reach the listener from that
 * worker thread, so UI work in the callbacks needs its own switch to the main thread.
 */
package com.dorlalio.kfpt.http.model;

import com.learn.http.RetrofitUtil;
import com.dorlalio.kfpt.http.api.FileDownloadApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileDownloadModel {

    private FileDownloadApi api = RetrofitUtil.getRetrofit().create(FileDownloadApi.class);

    public void downloadFile(final IBaseModel.OnLoaderListener resultListener, String fileUrl, final String destFilePath) {
        // The Call is built on the caller's thread but only executed inside the thread below,
        // because execute blocks.
        final Call call = api.downloadFileWithDynamicUrlSync(fileUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = call.execute();
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        InputStream is = body.byteStream();
                        // FileOutputStream truncates any existing file at destFilePath.
                        FileOutputStream fos = new FileOutputStream(new File(destFilePath));
                        byte[] buffer = new byte[1024];
                        int ch;
                        // Copies the body in 1024-byte chunks and writes only the ch bytes
                        // actually read, so the last partial chunk is not padded.
                        while ((ch = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, ch);
                        }
                        fos.flush();
                        fos.close();
                        is.close();
                        if (resultListener != null) {
                            resultListener.onComplete(destFilePath);
                        }
                    }
                } catch (IOException e) {
                    // Any IOException, whether from the request or the copy, ends in the fixed
                    // code "1001".
                    if (resultListener != null) {
                        resultListener.onError("1001", "文件下载失败");
                    }
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
