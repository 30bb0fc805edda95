// Stand-in for com.umeng.socialize.media.UMMin of the UMeng share SDK (not served by any
// registry): a WeChat mini-program card to share (fallback web page URL, path, original id).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
