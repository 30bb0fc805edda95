/*
 * Retrofit GET to a full URL given per call, streaming the body instead of buffering it.
 */
package com.dorlalio.kfpt.http.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
