// Stand-in for com.umeng.socialize.media.UMImage of the UMeng share SDK (not served by any
// registry): an image to share, given by URL or local path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) {
        super(url);
    }
}
