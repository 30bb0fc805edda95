package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.http.api.ShopingMallApi;
import com.dorlalio.kfpt.js.WebJsCallBack;
import com.dorlalio.kfpt.pay.PayControll;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Activity_ShoppingMall_OrderConfirmH5 extends WebJsCallBack {
    private static final String TAG = "OrderConfirmH5";

    private static final String ALIPAYS_SCHEME = "alipays://";
    private static final String WXPAYS_SCHEME = "weixin://";
    private static final String WX_TRADE_SUCCESS = "SUCCESS";
    private static final int ALIPAYS_TYPE = 0;
    private static final int WXPAYS_TYPE = 1;

    private final ShopingMallApi api = RetrofitUtil.getRetrofit().create(ShopingMallApi.class);
    /**
     * Stays -1 until a payment URL is intercepted and is never reset afterwards; onResume reads it
     * to decide whether to poll WeChat status.
     */
    private int payType = -1;

    private String orderId = "";
    private String referer = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shopping_mall_order_confirm_h5, null);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Used both in the page URL and as the key for the WeChat status query.
        orderId = intent.getStringExtra("order_id");
        initTitle();
        initWebView();
    }

    private void initTitle() {
        TextView title = findViewById(R.id.titleName);
        title.setText("确认订单");

        View ly_title = findViewById(R.id.ly_title);
        View back = ly_title.findViewById(R.id.imgBack);
        // The back arrow is looked up inside the ly_title container rather than the whole layout.
        back.setOnClickListener((v) -> finish());
    }

    private void initWebView() {
        WebView wv = findViewById(R.id.wv_order);
        String pre_url = UserData.getWebPrefix(this) + "/pages/shop/goodsorder?is_app=1&order_id=";
        // The order id is appended right after "order_id=", so the page gets, for example,
        // ".../pages/shop/goodsorder?is_app=1&order_id=123" before combin_url is applied.
        String url = combin_url(pre_url + orderId);
        // Scripts are enabled so the web page's own scripts can run.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every navigation is checked for the Alipay return URL first; that URL matches
                // neither payment scheme, so it still loads in the WebView.
                checkIsAlipayResult(url);
                if (url.startsWith(WXPAYS_SCHEME)) {
                    payType = WXPAYS_TYPE;
                    toPay(url);
                    // Returning true stops the WebView from loading a URL it cannot handle and
                    // leaves it to the external app.
                    return true;
                }
                if (url.startsWith(ALIPAYS_SCHEME)) {
                    payType = ALIPAYS_TYPE;
                    toPay(url);
                    return true;
                }
                return false;
            }
        });
        wv.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start, when payType is still -1, so no query is sent then.
        checkIsWxpayResult();
    }

    @Override
    public void onClick(View v) {

    }

    private void toPay(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Splits on "&" and keeps only pieces with text on both sides of their first "="; for example
     * "a=1&b=&=c&d" yields only {a=1}, and keys and values are URL-decoded, so "+" becomes a
     * space.
     */
    private Map<String, String> splitQuery(String queryParams) {
        Map<String, String> result = new HashMap<>();
        if (queryParams == null) {
            return result;
        }

        String[] pairs = queryParams.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx > 0 && idx < pair.length() - 1) {
                try {
                    String key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
                    String value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
                    result.put(key, value);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return result;
    }

    private void checkIsWxpayResult() {
        // 返回应用后向后台请求订单状态
        if (payType == WXPAYS_TYPE) {
            getWxPayOrderPayInfo(orderId);
        }
    }

    private void checkIsAlipayResult(String str) {
        String returnUrl = "api/Alipay/returnUrl";
        // A plain substring match, so the marker may appear anywhere in the URL.
        if (str.contains(returnUrl)) {
            Map<String, String> queryParams = splitQuery(str);
            String out_trade_no = queryParams.get("out_trade_no");
            if (out_trade_no != null && !out_trade_no.isEmpty()) {
                getAliPayOrderPayInfo(out_trade_no);
            }
        }
    }

    /**
     * The parameter shadows the orderId field; here it carries the out_trade_no taken from the
     * return URL, not the id from the intent.
     */
    private void getAliPayOrderPayInfo(String orderId) {
        api.getAliPayOrderPayInfo(orderId)
                .compose(new ResponseTransformer<>())
                .subscribe(entity_order_alipay_orderPayInfos -> {
                    // As for WeChat, only a trade state of "SUCCESS" counts as paid. On errors the
                    // page simply stays open.
                    if (WX_TRADE_SUCCESS.equals(entity_order_alipay_orderPayInfos.getTrade_state())) {
                        PayControll payControll = new PayControll();
                        payControll.shoppingMallSuccess(context);
                        finish();
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                    }
                });
    }

    private void getWxPayOrderPayInfo(String orderId) {
        api.getWxPayOrderPayInfo(orderId)
                .compose(new ResponseTransformer<>())
                .subscribe(result -> {
                    // Any trade state other than "SUCCESS" leaves the page open, so a later resume
                    // polls again.
                    if (WX_TRADE_SUCCESS.equals(result.getTrade_state())) {
                        PayControll payControll = new PayControll();
                        payControll.shoppingMallSuccess(context);
                        finish();
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                    }
                });
    }

}
