package com.dorlalio.kfpt.http.api;

import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.Entity_Banner;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * @Description: 接口数据层接口
 */
public interface AppApi {
    /**
     * 公开启动页
     *
     * @return
     */
    @GET("api/home/openScreen")
    Observable<ResponseData<List<Entity_Banner>>> getOpenScreen();
}
