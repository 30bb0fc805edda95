// Stand-in for com.just.agentweb.AgentWeb (AgentWeb, not served): builds an android.webkit.WebView
// into the given parent, with a thin progress bar, an optional error page, JS bridge objects, JS calls
// through evaluateJavascript, and back navigation.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();
    }

    private final Context context;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;
    private boolean errorShown;

    private AgentWeb(CommonBuilder builder) {
        context = builder.context;
        errorLayout = builder.errorLayout;
        errorClickId = builder.errorClickId;
        frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicator) {
            indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = Math.round(3 * context.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            indicator = null;
        }
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(frame, builder.layoutParams);
            } else {
                builder.parent.addView(frame);
            }
        }
        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        settings.toSetting(webView);
        android.webkit.WebViewClient client = builder.webViewClient;
        if (client == null) {
            client = new WebViewClient();
        }
        if (client instanceof WebViewClient) {
            ((WebViewClient) client).agentWeb = this;
            ((WebViewClient) client).helper = builder.helper;
        }
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bind(this);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder js = new StringBuilder(method).append('(');
                if (params != null) {
                    for (int i = 0; i < params.length; i++) {
                        if (i > 0) {
                            js.append(',');
                        }
                        String p = params[i] == null ? "" : params[i];
                        js.append('\'').append(p.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r")).append('\'');
                    }
                }
                js.append(')');
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(js.toString(), null);
                } else {
                    webView.loadUrl("javascript:" + js);
                }
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                hideErrorPage();
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                hideErrorPage();
                webView.reload();
            }
        };
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            hideErrorPage();
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    public void clearWebCache() {
        webView.clearCache(true);
        AgentWebConfig.clearDiskCache(context);
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) frame.getParent();
        if (parent != null) {
            parent.removeView(frame);
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.removeAllViews();
        webView.destroy();
    }

    void showErrorPage() {
        if (errorLayout == 0 || errorLayout == -1) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(context).inflate(errorLayout, frame, false);
            View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUrlLoader().reload();
                    }
                });
            }
            frame.addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorShown = true;
        errorView.setVisibility(View.VISIBLE);
        errorView.bringToFront();
    }

    void pageFinished() {
        if (!errorShown && errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        errorShown = false;
    }

    private void hideErrorPage() {
        errorShown = false;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public static class AgentBuilder {
        private final Context context;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(context);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int errorLayout;
        private int errorClickId = -1;
        private android.webkit.WebViewClient webViewClient;
        private IAgentWebSettings settings;
        private boolean helper = true;

        CommonBuilder(Context context) {
            this.context = context;
        }

        public CommonBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** The layout shown when the page fails; a tap on clickViewId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder closeWebViewClientHelper() {
            helper = false;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * In the library, ready() is the step that sets up the WebView's settings, clients and
         * bridge. This stub does all of that already in createAgentWeb, so ready() changes nothing
         * here.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && url.length() > 0) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
