/*
 * Full-window popup of actions for a resource image whose relative path arrives as the "img_url"
 * extra; each action puts UrlTools.BASE_URL_PIC in front of it. Share sends the image to WeChat
 * through UMeng's ShareAction. Save passes the URL to DonwloadSaveImg and closes the popup.
 * Cancel, or a touch outside the window, just closes it.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

public class Activity_ZiYuanDownload extends Activity {

    private LinearLayout ly_fenxiang;
    private LinearLayout ly_baocun;
    private LinearLayout ly_quxiao;
    /**
     * Filled in by init() from the launching intent; the listeners read it only when clicked, so
     * setting it after they are wired in onCreate still works.
     */
    private String img_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyuandownload);
        BaseApplication.getInstance().addActivity(this);
        findid();
        setonclick();
        init();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping outside the window's bounds finishes the activity, the same as cancel.
        setFinishOnTouchOutside(true);
    }
    private void findid() {
        ly_fenxiang = (LinearLayout) findViewById(R.id.ly_fenxiang);
        ly_baocun = (LinearLayout) findViewById(R.id.ly_baocun);
        ly_quxiao = (LinearLayout) findViewById(R.id.ly_quxiao);
    }

    private void setonclick(){
        ly_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ly_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full image and its thumbnail use the same URL, and QUALITY compression is
                // applied to the shared image.
                UMImage image = new UMImage(Activity_ZiYuanDownload.this, UrlTools.BASE_URL_PIC + img_url);
                image.setThumb(new UMImage(Activity_ZiYuanDownload.this, UrlTools.BASE_URL_PIC + img_url));
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(Activity_ZiYuanDownload.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share();
            }
        });
        ly_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty path shows an error toast and keeps the popup open; otherwise the
                // download starts and the popup closes right away.
                if (Utils.isEmpty("" + img_url)) {
                    Utils.showtoast(Activity_ZiYuanDownload.this, "无效的下载链接");
                } else {
                    DonwloadSaveImg.donwloadImg(Activity_ZiYuanDownload.this, UrlTools.BASE_URL_PIC + img_url);
                    finish();
                }
            }
        });
    }

    private void init() {
        img_url = getIntent().getStringExtra("img_url");
    }
}
