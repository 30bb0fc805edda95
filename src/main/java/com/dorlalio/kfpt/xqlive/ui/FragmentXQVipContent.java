/*
 * Shows one VIP item, decoded from a JSON string argument, as an optional video player with a
 * cover image plus HTML content in a WebView. If the item cannot be read, it shows a no-data panel
 * instead. Once the content is in place, the fragment measures its root layout at full width with
 * unbounded height and reports that height through InitCallBack, so the host can size the
 * container that holds it. When HTML is loaded, a global-layout listener on the WebView repeats
 * the measurement each time the WebView's height settles on a new non-zero value, and onDestroy
 * removes that listener. The callback must be set before the fragment first becomes visible, or
 * the first heights are kept only in the height field.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.databinding.FragmentXqliveVipContentBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.player.DefinitionController_Home_Video;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVipInfo;

public class FragmentXQVipContent extends BaseLazyFragment {

    private FragmentXqliveVipContentBinding mBinding;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Stores the JSON under "info", which initData reads back; a null or empty string leads to the
     * no-data panel.
     */
    public static FragmentXQVipContent newInstance(String json){
        Bundle bundle = new Bundle();
        bundle.putString("info", json);
        FragmentXQVipContent fragment = new FragmentXQVipContent();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Records whether the layout listener was registered, so that onDestroy removes it only when
     * it was added.
     */
    private boolean isAddOnGloalListener = false;
    /**
     * Last non-zero WebView height that was acted on; it starts at 0, so the first real layout
     * triggers a measurement.
     */
    private int webHeight = 0;
    // Re-measures the page whenever the web content's height changes
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // This listener is only registered in the branch where info is non-null, so the log
            // line can read it.
            int currentHeight = mBinding.webDet.getMeasuredHeight();
            Log.e("onGlobalLayout", info.getQuesion()+"-onGlobalLayout:"+currentHeight);
            // Zero heights and repeated heights are ignored. For example, the layout passes 0,
            // 800, 800 and 1200 cause measurements at 800 and 1200 only.
            if (webHeight != currentHeight && currentHeight != 0){
                webHeight = currentHeight;
                Log.e("onGlobalLayout", "measureHeight");
                measureHeight();
            }
        }
    };

    /**
     * Receives the root height after every call to measureHeight; it may be called several times
     * as the web content grows.
     */
    private InitCallBack initCallBack;

    public interface InitCallBack {
        void onInit(int height);
    }

    public void setInitCallBack(InitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    @Override
    public View getLayoutView() {
        // The layout is inflated with no parent and not attached; every other method reaches views
        // through the mBinding kept here.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_vip_content, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // initData runs only once the base class's root view exists, since every step afterwards
        // touches mBinding.
        if (rootView != null){
            initData();
        }
    }

    private EntityXqVipInfo.ListBean info;

    private void initData() {
        // Assumes the arguments were set by newInstance; info stays null when the string is empty.
        String infoStr = getArguments().getString("info");
        if (infoStr != null && !TextUtils.isEmpty(infoStr)){
            Gson gson = new Gson();
            info = gson.fromJson(infoStr, EntityXqVipInfo.ListBean.class);
        }
        // Runs even when parsing was skipped, so a missing item still reaches the no-data branch
        // and gets measured.
        initViewUI();
    }

    private void initViewUI() {
        if (info == null){
            mBinding.lyContent.setVisibility(View.GONE);
            mBinding.lyNodata.setVisibility(View.VISIBLE);
            // Nothing loads asynchronously here, so the height can be measured at once.
            measureHeight();
        }else{
            mBinding.lyContent.setVisibility(View.VISIBLE);
            mBinding.lyNodata.setVisibility(View.GONE);
            initPlayView(info.getVideo(), info.getThumb());
            if (!TextUtils.isEmpty(info.getContent())){
                // HTML rendering is asynchronous, so the height is not final at this point; the
                // listener registered below re-measures as the WebView grows.
                mBinding.webDet.loadDataWithBaseURL(null, Utils.getNewContent(info.getContent()), "text/html", "utf-8", null);
                isAddOnGloalListener = true;
                mBinding.webDet.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }else{
                // Without HTML nothing changes size later, so one measurement is enough.
                measureHeight();
            }
        }
    }

    private void initPlayView(String video, String thumb) {
        // An empty video hides the whole player block, and the thumb is then not loaded.
        if (TextUtils.isEmpty(video)){
            mBinding.ryPlayview.setVisibility(View.GONE);
        }else {
            mBinding.ryPlayview.setVisibility(View.VISIBLE);
            DefinitionController_Home_Video controller = new DefinitionController_Home_Video(getActivity());
            controller.setTitle("");
            mBinding.pyPlayview.setScreenScale(DefinitionVideoView.SCREEN_SCALE_DEFAULT);
            // Losing focus pauses playback.
            mBinding.pyPlayview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        mBinding.pyPlayview.pause();
                    }
                }
            });
            mBinding.pyPlayview.setUrl(video);
            mBinding.pyPlayview.setVideoController(controller);
            controller.home_video();

            // Tapping the play icon hides the cover and the icon, reveals the player and starts
            // playback.
            mBinding.igBofang.setOnClickListener(v -> {
                mBinding.igCover.setVisibility(View.GONE);
                mBinding.igBofang.setVisibility(View.GONE);
                mBinding.pyPlayview.setVisibility(View.VISIBLE);
                mBinding.pyPlayview.start();
            });

            // The cover URL is BASE_URL_PIC followed by thumb. The cover and play icon are made
            // visible only when loading completes, and a failed load leaves them untouched.
            if (!TextUtils.isEmpty(thumb)) {
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + thumb, mBinding.igCover, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        mBinding.igBofang.setVisibility(View.VISIBLE);
                        mBinding.igCover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        }
    }

    private int height;
    private void measureHeight(){
        // Before the first layout the root width is 0, so the screen width is used instead; for
        // example, on a 1080-pixel-wide screen the root is measured at exactly 1080.
        int width = mBinding.lyRoot.getWidth() > 0 ? mBinding.lyRoot.getWidth()
                : getResources().getDisplayMetrics().widthPixels;
        int mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets the root report its full content height instead of being
        // clipped to any parent bound.
        int mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mBinding.lyRoot.measure(mWidthMeasureSpec, mHeightMeasureSpec);
        // getHeight returns this value; it is 0 until the first measurement.
        height = mBinding.lyRoot.getMeasuredHeight();
        if (initCallBack != null){
            initCallBack.onInit(getHeight());
        }
    }

    public int getHeight() {
        return height;
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Pauses the video whenever the fragment pauses, so playback does not continue in the
        // background.
        if (mBinding.pyPlayview != null){
            mBinding.pyPlayview.pause();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("testtest", "onPageFinished: ");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    measureHeight();
                }
            }, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Below API 16 only the older method name removeGlobalOnLayoutListener exists, so the
        // version check selects it.
        if (isAddOnGloalListener){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBinding.webDet.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            } else {
                mBinding.webDet.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }
        }
    }
}
