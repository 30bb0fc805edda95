/*
 * Builds a cover overlay for the player: a full-size image stretched to fill the view, with a
 * centered play icon on top whose taps go to an optional listener.
 */
package com.learn.webrtcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 播放器封面
 */
public class WebRTCClover extends RelativeLayout {

    private ImageView ivCover;
    private ImageView ivPlay;

    public WebRTCClover(Context context) {
        this(context, null);
    }

    public WebRTCClover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebRTCClover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added first, so the play icon added after it is drawn on top. FIT_XY stretches any image
        // a caller sets through getIvCover to the cover's full size, ignoring its aspect ratio.
        ivCover = new ImageView(getContext());
        ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(ivCover, coverParams);
        ivPlay = new ImageView(getContext());
        ivPlay.setImageResource(R.drawable.img_live_play);
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(ivPlay, playParams);
    }

    public ImageView getIvCover() {
        return ivCover;
    }

    /**
     * Only the play icon is clickable, not the whole cover. A null listener is allowed and makes
     * taps do nothing, and each call replaces the earlier listener.
     */
    public void setOnPlayClickListener(final OnPlayClickListener onPlayClickListener) {
        ivPlay.setOnClickListener((View.OnClickListener) view -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onPlayClick();
            }
        });
    }

    public interface OnPlayClickListener {
        void onPlayClick();
    }
}
