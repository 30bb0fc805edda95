// Stand-in for com.just.agentweb.AbsAgentWebSettings (AgentWeb, not served): the usual settings for an
// app page (scripts, storage, mixed content) on android.webkit.WebSettings; subclasses add their own.
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);
        // Cache mode is always LOAD_DEFAULT in this stub, while the library's own settings switch
        // to LOAD_CACHE_ELSE_NETWORK when the device has no network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    void bind(AgentWeb agentWeb) {
        bindAgentWebSupport(agentWeb);
    }
}
