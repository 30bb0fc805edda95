package com.dorlalio.kfpt.common;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.dorlalio.kfpt.base.UserData;

/**
 * WebViewClient of the H5 pages opened inside the playback rooms (homework): hands the user's
 * token to the page through localStorage as Activity_Web does.
 */
public class WebViewCallBack extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        String token = UserData.getUserToken(view.getContext());
        view.evaluateJavascript("window.localStorage.setItem('token','" + token + "');", null);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        view.clearHistory();
        view.clearSslPreferences();
    }
}
