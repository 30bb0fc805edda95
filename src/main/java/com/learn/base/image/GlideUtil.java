/*
 * Builds Glide RequestOptions that center-crop an image and then round its corners by a radius
 * converted from dp to px.
 */
package com.learn.base.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.learn.base.util.UnitConvert;

/**
 * Glide 常用加载参数
 */
public class GlideUtil {

    /**
     * 居中裁剪并加圆角，radius 单位 dp；不大于 0 时只裁剪
     */
    public static RequestOptions getCenterCropAndRadiusRP(float radius) {
        int px = UnitConvert.dp2px(radius);
        // The check uses the converted pixels, so a small positive dp that converts to 0 px also
        // gets the crop-only options.
        if (px <= 0) {
            return new RequestOptions().transform(new CenterCrop());
        }
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }
}
