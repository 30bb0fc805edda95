/*
 * Retrofit endpoint that uploads one image as a multipart POST.
 */
package com.dorlalio.kfpt.http.api;

import com.google.gson.JsonObject;
import com.learn.http.reponse.ResponseData;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @Multipart
    @POST("api/Uploads/uploadImg")
    Observable<ResponseData<JsonObject>> uploadImg(@Part MultipartBody.Part file);

}
