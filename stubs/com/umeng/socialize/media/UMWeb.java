// Stand-in for com.umeng.socialize.media.UMWeb of the UMeng share SDK (not served by any
// registry): a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
