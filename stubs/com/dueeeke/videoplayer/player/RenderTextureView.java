// Part of the stand-in for dkplayer 3.x (com.dueeeke.videoplayer), which no Maven registry serves:
// the TextureView a VideoView draws into, sized from the video size and the screen scale.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

class RenderTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private final AbstractPlayer player;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private int screenScale;

    RenderTextureView(Context context, AbstractPlayer player) {
        super(context);
        this.player = player;
        setSurfaceTextureListener(this);
    }

    void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    void setScreenScale(int scale) {
        screenScale = scale;
        requestLayout();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        if (surfaceTexture != null) {
            // Re-attached (e.g. moved into or out of full screen): keep drawing into the same texture.
            setSurfaceTexture(surfaceTexture);
        } else {
            surfaceTexture = st;
            surface = new Surface(st);
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        // The texture is kept so the picture survives being moved to another parent.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            setMeasuredDimension(width, height);
            return;
        }
        float ratio;
        switch (screenScale) {
            case VideoView.SCREEN_SCALE_16_9:
                ratio = 16f / 9f;
                break;
            case VideoView.SCREEN_SCALE_4_3:
                ratio = 4f / 3f;
                break;
            case VideoView.SCREEN_SCALE_MATCH_PARENT:
                setMeasuredDimension(width, height);
                return;
            case VideoView.SCREEN_SCALE_ORIGINAL:
                setMeasuredDimension(Math.min(videoWidth, width), Math.min(videoHeight, height));
                return;
            case VideoView.SCREEN_SCALE_CENTER_CROP: {
                float scale = Math.max(width / (float) videoWidth, height / (float) videoHeight);
                setMeasuredDimension((int) (videoWidth * scale), (int) (videoHeight * scale));
                return;
            }
            default:
                ratio = videoWidth / (float) videoHeight;
        }
        // Largest box of the ratio that fits inside the space.
        if (width / (float) height > ratio) {
            setMeasuredDimension((int) (height * ratio), height);
        } else {
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }
}
