// Stand-in for com.just.agentweb.IAgentWebSettings (AgentWeb, not served): applies settings to a WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
