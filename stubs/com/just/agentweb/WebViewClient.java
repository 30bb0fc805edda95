// Stand-in for com.just.agentweb.WebViewClient (AgentWeb, not served): an android.webkit.WebViewClient
// that shows AgentWeb's error page when the main frame fails and, unless the helper is closed, hands
// links with other schemes (tel:, mailto:, intent:, app links) to the system.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb agentWeb;
    boolean helper = true;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleScheme(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleScheme(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && agentWeb != null) {
            agentWeb.showErrorPage();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (agentWeb != null) {
            agentWeb.pageFinished();
        }
    }

    private boolean handleScheme(WebView view, String url) {
        if (!helper || url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("javascript") || scheme.equals("data")) {
            return false;
        }
        try {
            Intent intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            // No app takes this link; the page stays where it is.
        }
        return true;
    }
}
