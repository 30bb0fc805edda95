/*
 * Builds a home-page video block from a RecordBean: inflates the layout, zeroes the side paddings,
 * applies background and margins, then sizes the player and cover from the screen width. A cover
 * image is loaded and a play button is wired to reveal and start the player, which stays invisible
 * until then. The player pauses whenever it loses focus. The host attaches the block with
 * addToRoot and can stop the player through pauseVideo and releaseVideo.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeVideoBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.player.DefinitionController_Home_Video;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Utils;

public class HomeVideoView {

    private ItemHomeVideoBinding mBinding;
    private ViewGroup rootView;
    private Context mContext;
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;


    public HomeVideoView(Context mContext, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = mContext;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        initView();
    }


    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_video, rootView, false);
        // Paddings are zeroed before initStyle parses them into the margin container's margins.
        handleData();
        initStyle();
        initContent();
    }

    private void handleData() {
        //左右边距置为0
        info.setPaddingLeft("0");
        info.setPaddingRight("0");
    }

    private void initContent() {
        // Sizing runs before the cover loads and the player gets its URL, so both start at their
        // final dimensions.
        setUISize();
        showVideoClover();
        setVideo();
    }

    private void setVideo() {
        String splitUrl = info.getDemand_url();
        //默认控制器
        DefinitionController_Home_Video mController = new DefinitionController_Home_Video(mContext);
        mController.setTitle("");
        mBinding.videoview.setScreenScale(DefinitionVideoView.SCREEN_SCALE_DEFAULT);
        // Kept invisible so only the cover and play button show until the user taps play.
        mBinding.videoview.setVisibility(View.INVISIBLE);
        mBinding.videoview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Pausing on focus loss stops playback once focus moves elsewhere.
                if (!hasFocus) {
                    mBinding.videoview.pause();
                }
            }
        });
        mBinding.videoview.setUrl(splitUrl);
        mBinding.videoview.setVideoController(mController);
        mController.home_video();
    }

    /**
     * Cover and play button stay hidden until the image loads. On failure or cancel only the
     * play button is shown, so the video can still be started.
     */
    private void showVideoClover() {
        //封面
        ///play button
        mBinding.igPlay.setVisibility(View.GONE);
        mBinding.igCover.setVisibility(View.GONE);

        // The cover URL is BASE_URL_PIC with coverimg appended.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + info.getCoverimg(), mBinding.igCover, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mBinding.igPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mBinding.igPlay.setVisibility(View.VISIBLE);
                mBinding.igCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                mBinding.igPlay.setVisibility(View.VISIBLE);
            }
        });
        // Tapping play hides the cover and button for good; nothing here shows them again.
        mBinding.igPlay.setOnClickListener(v -> {
            mBinding.igCover.setVisibility(View.GONE);
            mBinding.igPlay.setVisibility(View.GONE);
            mBinding.videoview.setVisibility(View.VISIBLE);
            mBinding.videoview.start();
        });
    }

    private void setUISize() {
        //获得当前屏幕宽度
        int screenWidth = Utils.getScreenWidth(mContext);
        //根据屏幕宽度以及显示比例算出画面宽度
        int videoWidth = (int) (screenWidth * (Double.valueOf(info.getVideobili()) / 100));
        int videoHeight = 0;
        if (info.getImgsize().equals("1")) {
            //16:9
            videoHeight = (videoWidth / 16) * 9;
        } else {
            //9:16
            videoHeight = (videoWidth / 9) * 16;
        }

        // The existing params objects are changed in place while the view is still unattached, so
        // the new sizes take effect at its first layout.
        ViewGroup.LayoutParams layoutParams = mBinding.videoview.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;

        ViewGroup.LayoutParams coverparams = mBinding.igCover.getLayoutParams();
        coverparams.width = videoWidth;
        coverparams.height = videoHeight;
    }


    private void initStyle() {
        // Type "1" is a solid colour, set only when its alpha is not empty; any other type hands
        // the background to ViewBgControl.
        if (info.getType().equals("1")) {
            //单色
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            //背景图
            ViewBgControl viewBgControl = new ViewBgControl();
            viewBgControl.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // Padding strings are parsed as dp and converted to px; a non-numeric value throws
        // NumberFormatException.
        layoutParams.setMargins(UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
    }


    public void addToRoot() {
        View viewRoot = mBinding.getRoot();
        // Detaches from any previous parent so addView does not throw and the call can be
        // repeated.
        ViewGroup parent = (ViewGroup) viewRoot.getParent();
        if (parent != null) {
            parent.removeView(viewRoot);
        }
        rootView.addView(viewRoot);
    }

    public void pauseVideo() {
        if (mBinding.videoview != null) {
            mBinding.videoview.pause();
        }
    }

    public void releaseVideo() {
        if (mBinding.videoview != null) {
            mBinding.videoview.pause();
            // Paused before release so playback stops first.
            mBinding.videoview.release();
        }
    }
}
