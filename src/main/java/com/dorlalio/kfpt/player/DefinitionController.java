/*
 * Extends the library video controller with a definition picker: setProgress builds, once, a row
 * of TextViews from the player's definition map, setPlayerState shows the picker button only in
 * full screen for non-live, non-short videos, and a click listener switches the player to the
 * chosen row. mRateStr, the ly_rate children and their tags share one index, and currentIndex
 * points into all three.
 */
package com.dorlalio.kfpt.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.dorlalio.kfpt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 清晰度切换控制器：全屏时显示当前清晰度，点开列表后切换
 */
public class DefinitionController extends StandardVideoController {
    /**
     * Shows the current definition's label; its text also marks whether the list has been built,
     * since setProgress builds only while it is empty.
     */
    protected TextView multiRate;
    private LinearLayout ly_rate, ly_beisu;
    /**
     * Stays null until setProgress finds a non-empty definition map, which setPlayerState checks
     * before showing multiRate.
     */
    private List<String> mRateStr;
    private int currentIndex;

    public DefinitionController(@NonNull Context context) {
        this(context, null);
    }

    public DefinitionController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        multiRate = (TextView) mControllerView.findViewById(R.id.tv_multi_rate);
        multiRate.setOnClickListener(this);
        ly_rate = (LinearLayout) mControllerView.findViewById(R.id.ly_rate);
        ly_beisu = (LinearLayout) mControllerView.findViewById(R.id.ly_beisu);
    }

    private boolean isShortVideo;

    /** "1": a short clip (post or answer video): no definition list, no speed choice, no lock. */
    public void set_shortvideo(String flag) {
        // A null or any other flag value gives false, since "1".equals handles null.
        isShortVideo = "1".equals(flag);
        if (isShortVideo) {
            mSpeedView.setVisibility(GONE);
            mLockButton.setVisibility(GONE);
            if (multiRate != null) multiRate.setVisibility(GONE);
        }
    }

    private TextView tvBanquan;
    private ImageView ivShuiyin;

    /** Scrolling notice along the top of the video (e.g. a copyright line); hidden when show is false. */
    public void setTop_banquan(String desc, boolean show) {
        // Built once on first call and reused, so repeated calls only change the text and
        // visibility.
        if (tvBanquan == null) {
            tvBanquan = new TextView(getContext());
            tvBanquan.setSingleLine(true);
            tvBanquan.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvBanquan.setMarqueeRepeatLimit(-1);
            // The marquee only scrolls while the view is selected; -1 repeats it without end.
            tvBanquan.setSelected(true);
            tvBanquan.setTextColor(0xCCFFFFFF);
            tvBanquan.setTextSize(12);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            addView(tvBanquan, lp);
        }
        tvBanquan.setText(desc);
        tvBanquan.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Watermark image over the video: size in px, alpha 0..1, position "1" top left, "2" top right,
     * "3" bottom left, "4" bottom right (anything else top left), padding in px from the edges.
     */
    public void set_shuiyin(boolean open, int size, float alpha, String position, int padding, String imgUrl) {
        // Turning off only hides an existing watermark; if none was ever created there is nothing
        // to do.
        if (!open) {
            if (ivShuiyin != null) ivShuiyin.setVisibility(GONE);
            return;
        }
        if (ivShuiyin == null) {
            ivShuiyin = new ImageView(getContext());
            ivShuiyin.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(ivShuiyin);
        }
        int gravity;
        // A null or unknown position falls to the top-left branch. Example: size 80, padding 16,
        // position "4" gives an 80 by 80 px view in the bottom-right corner, 16 px from the right
        // and bottom edges.
        if ("2".equals(position)) {
            gravity = Gravity.TOP | Gravity.END;
        } else if ("3".equals(position)) {
            gravity = Gravity.BOTTOM | Gravity.START;
        } else if ("4".equals(position)) {
            gravity = Gravity.BOTTOM | Gravity.END;
        } else {
            gravity = Gravity.TOP | Gravity.START;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, gravity);
        lp.setMargins(padding, padding, padding, padding);
        ivShuiyin.setLayoutParams(lp);
        ivShuiyin.setAlpha(alpha);
        ivShuiyin.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(imgUrl, ivShuiyin);
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        if (multiRate == null) return;
        // Short videos re-hide speed and lock after super, which may make them visible again on a
        // state change.
        if (isShortVideo) {
            mSpeedView.setVisibility(GONE);
            mLockButton.setVisibility(GONE);
            multiRate.setVisibility(GONE);
        } else if (playerState == VideoView.PLAYER_FULL_SCREEN && !mIsLive && mRateStr != null && mRateStr.size() > 0) {
            multiRate.setVisibility(VISIBLE);
        } else {
            multiRate.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_multi_rate) {
            // Opening the definition list hides the speed list so only one panel is open.
            ly_rate.setVisibility(VISIBLE);
            if (ly_beisu != null) ly_beisu.setVisibility(GONE);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (ly_rate != null) ly_rate.setVisibility(GONE);
    }

    @Override
    protected int setProgress() {
        // Runs on each progress tick but builds the list only while multiRate is empty; the
        // setText below makes the guard false afterwards.
        if (!isShortVideo && multiRate != null && TextUtils.isEmpty(multiRate.getText()) && mMediaPlayer instanceof DefinitionMediaPlayerControl) {
            LinkedHashMap<String, String> map = ((DefinitionMediaPlayerControl) mMediaPlayer).getDefinitionData();
            if (map == null || map.size() == 0) {
                // With no definitions nothing is built and multiRate stays empty, so the check
                // repeats on later ticks.
                return super.setProgress();
            }
            mRateStr = new ArrayList<>();
            ly_rate.removeAllViews();
            List<Map.Entry<String, String>> list = new ArrayList<>(map.entrySet());
            // Starting the iterator at size and walking back reverses insertion order: entries A,
            // B, C become rows C, B, A with tags 0, 1, 2, and currentIndex becomes 2, pointing at
            // A.
            ListIterator<Map.Entry<String, String>> listIterator = list.listIterator(map.size());
            int j = 0;
            while (listIterator.hasPrevious()) {
                Map.Entry<String, String> item = listIterator.previous();
                mRateStr.add(item.getKey());
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_item, null);
                tv.setText(item.getKey());
                tv.setTag(j);
                tv.setOnClickListener(rateOnClickListener);
                ly_rate.addView(tv);
                j++;
            }
            // the first definition put in plays first; it is the last one listed
            currentIndex = j - 1;
            ((TextView) ly_rate.getChildAt(currentIndex)).setTextColor(0xFF0287FF);
            multiRate.setText(mRateStr.get(currentIndex));
            // Shows the button right away in full screen, since setPlayerState may have hidden it
            // while mRateStr was still null.
            if (mMediaPlayer.isFullScreen() && !mIsLive) {
                multiRate.setVisibility(VISIBLE);
            }
        }
        return super.setProgress();
    }

    private final View.OnClickListener rateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            // Tapping the current definition does nothing, so there is no switch and no toast.
            if (currentIndex == index) return;
            ((TextView) ly_rate.getChildAt(currentIndex)).setTextColor(0xFFFFFFFF);
            ((TextView) ly_rate.getChildAt(index)).setTextColor(0xFF0287FF);
            // Label and player both use the key string at index; the cast that follows holds
            // because rows exist only after setProgress confirmed mMediaPlayer is a
            // DefinitionMediaPlayerControl.
            multiRate.setText(mRateStr.get(index));
            ((DefinitionMediaPlayerControl) mMediaPlayer).switchDefinition(mRateStr.get(index));
            init_speed();
            Toast.makeText(getContext(), "切换成功", Toast.LENGTH_SHORT).show();
            ly_rate.setVisibility(GONE);
            hide();
            currentIndex = index;
        }
    };
}
