/*
 * Uploads images as multipart form parts named "file" through a Retrofit-created UploadApi and
 * reports the server's "path" values back through an OnLoaderListener. The list form re-encodes
 * each image as JPEG and collects every response before making one callback. The single-path form
 * sends the file unchanged. Each response passes through ResponseTransformer before it reaches the
 * listener.
 */
package com.dorlalio.kfpt.http.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;
import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.http.api.UploadApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadModel implements IBaseModel{
    /**
     * Built once per model from the shared Retrofit instance; both upload methods send their
     * requests through it.
     */
    private UploadApi uploadApi;
    public UploadModel(){
        uploadApi = RetrofitUtil.getRetrofit().create(UploadApi.class);
    }
    public void uploadImg(OnLoaderListener listener, List<String> paths) {
        // Held in a one-element array so the lambdas below can change it; it limits the listener
        // to one callback, either onComplete or onError.
        final boolean[] isStop = {false};
        Observable.fromIterable(paths)
                .flatMap((Function<String, ObservableSource<JsonObject>>) s -> {
                    File file = new File(s);
                    Bitmap bmp= BitmapFactory.decodeFile(file.getAbsolutePath());
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    // Re-encodes the decoded bitmap as JPEG at quality 80, so the uploaded bytes
                    // are JPEG whatever the source format was.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, bs);
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), bs.toByteArray());
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
                    return uploadApi.uploadImg(photo).compose(new ResponseTransformer<>());
                })
                .toList()
                .subscribe(jsonObjects -> {
                    if(!isStop[0]){
                        String[] str = null;
                        // toList waits for every upload to finish. An empty paths list yields an
                        // empty list, which leaves str null, so onComplete receives null. With two
                        // responses, the array holds their two "path" strings.
                        if(jsonObjects!=null && jsonObjects.size() > 0){
                            str = new String[jsonObjects.size()];
                            for(int i=0;i<jsonObjects.size();i++){
                                str[i] = jsonObjects.get(i).get("path").getAsString();
                            }
                        }
                        isStop[0] = true;
                        listener.onComplete(str);
                    }
                }, throwable -> {
                    // A single failed upload ends the whole batch here, and no partial results are
                    // passed on.
                    if(!isStop[0]) {
                        isStop[0] = true;
                        listener.onError("", "上传失败");
                    }
                });
    }
    public void uploadImg(OnLoaderListener resultListener,String imgPath) {
        File file = new File(imgPath);
        // Unlike the batch method, this sends the file's bytes as they are, without decoding or
        // compressing them again.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        uploadApi.uploadImg(photo)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject s) throws Exception {
                        // Only the "path" field of the transformed response is passed on, as a
                        // String.
                        resultListener.onComplete(s.get("path").getAsString());
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }
}
