/*
 * Replay controller built on StandardVideoController, adding a definition (resolution) picker and
 * a speed label. Both appear only in non-live full screen. The picker's rows are built lazily in
 * setProgress the first time it runs with the rate option on. They come from the definition map
 * the attached player exposes through DefinitionMediaPlayerControl. Tapping a row recolours the
 * rows and relabels the button. It also asks the player to switch source and closes the panel.
 * PlayBackView creates this controller and sets both flags before attaching it.
 */
package com.dorlalio.kfpt.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class PlayBackController extends StandardVideoController{
    protected TextView multiRate;
    private LinearLayout ly_rate,ly_beisu;
    protected TextView tv_yibei;
    private List<String> mRateStr;
    /**
     * Set only by the one-argument constructor, after the chained constructors return, so it is
     * still null while initView runs; only the switch toast reads it.
     */
    private Context context;
    public PlayBackController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayBackController(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public PlayBackController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // multiRate is found through mControllerView while the two panels and the speed label are
        // found from this view; both lookups rely on ids in the controller layout.
        multiRate = (TextView) mControllerView.findViewById(R.id.tv_multi_rate);
        multiRate.setOnClickListener(this);
        ly_rate = (LinearLayout) findViewById(R.id.ly_rate);
        tv_yibei = (TextView) findViewById(R.id.tv_yibei);
        ly_beisu = (LinearLayout) findViewById(R.id.ly_beisu);
    }

    /**
     * Both flags are read only when the player enters full screen, so they must be set before that
     * to take effect.
     */
    private boolean isShowSpeed=false;
    public void setShowSpeed(boolean isShow) {
        isShowSpeed=isShow;
    }
    private boolean isShowRate=false;

    public void setShowRate(boolean showRate) {
        isShowRate = showRate;
    }

    /**
     * Runs after the parent's handling. Normal mode hides both labels. Full screen shows each one
     * only for non-live playback whose flag is set.
     */
    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                multiRate.setVisibility(GONE);
                tv_yibei.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                if (mIsLive) {
                    multiRate.setVisibility(GONE);
                    tv_yibei.setVisibility(GONE);
                } else {
                    if (isShowSpeed) {
                        tv_yibei.setVisibility(VISIBLE);
                    }else{
                        tv_yibei.setVisibility(GONE);
                    }
                    if (isShowRate) {
                        multiRate.setVisibility(VISIBLE);
                    } else {
                        multiRate.setVisibility(GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The parent's click handling runs first. The definition button also opens the definition
        // panel and closes the speed panel. A NullPointerException anywhere here is caught and
        // ignored.
        try {
            String s = "" + v;
            if (Utils.isEmpty(s)) {
                return;
            }
            super.onClick(v);
            if (v.getId() == R.id.tv_multi_rate) {    //多清晰度
                ly_rate.setVisibility(View.VISIBLE);
                ly_beisu.setVisibility(GONE);
            }
        }catch (NullPointerException e){

        }
    }

    @Override
    public void hide() {
        super.hide();
        ly_rate.setVisibility(GONE);
    }

    /**
     * 重写此方法，支持多清晰度显示
     */
    @Override
    protected int setProgress() {
        // An empty button label marks the list as not built yet. After the first pass sets
        // multiRate's text, later progress ticks skip this block. When the player has no
        // definition map yet, building is tried again on the next tick.
        if (isShowRate && multiRate != null && TextUtils.isEmpty(multiRate.getText())) {
            LinkedHashMap<String, String> map = ((DefinitionMediaPlayerControl) mMediaPlayer).getDefinitionData();
            if (map == null) {
                return super.setProgress();
            }
            mRateStr = new ArrayList<>();
            List<Map.Entry<String, String>> list = new ArrayList<>(map.entrySet());
            // Starting the iterator at map.size() and walking backwards adds rows in reverse
            // insertion order. Tag j matches the row's position in both ly_rate and mRateStr.
            // Example: map keys A, B, C give rows C (0), B (1), A (2).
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
            // The last row, index j − 1, holds the map's first entry, the same one
            // PlayBackView.setDefinitionVideos starts with. So it is marked selected and shown on
            // the button. In the A, B, C example, row 2 (A) is selected and currentIndex becomes
            // 2.
            if (Utils.isEmpty("" + ly_rate.getChildAt(j - 1))) {
                return super.setProgress();
            }
            ((TextView) ly_rate.getChildAt(j - 1)).setTextColor(ContextCompat.getColor(getContext(), R.color.lan));
            multiRate.setText(mRateStr.get(j - 1));
            currentIndex = j - 1;
        }
        return super.setProgress();
    }

    /**
     * Row index of the selected definition, valid for both ly_rate and mRateStr.
     */
    private int currentIndex;
    /**
     * Used for unselected rows. lan is the colour of the selected row.
     */
    private int bai=Color.WHITE;
    private int lan= 0xFF0287FF;
    /**
     * A row's tag indexes ly_rate and mRateStr alike, so one value recolours the rows and picks
     * the key. Tapping the current row does nothing. Otherwise the player switches source and the
     * panel and controls close. currentIndex moves only at the end, so the old row is recoloured
     * first.
     */
    private View.OnClickListener rateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            if (currentIndex == index) return;
            ((TextView) ly_rate.getChildAt(currentIndex)).setTextColor(bai);
            ((TextView) ly_rate.getChildAt(index)).setTextColor(lan);
            multiRate.setText(mRateStr.get(index));
            ((DefinitionMediaPlayerControl) mMediaPlayer).switchDefinition(mRateStr.get(index));
            init_speed();
            Toast.makeText(context, "切换成功", Toast.LENGTH_SHORT).show();
            ly_rate.setVisibility(GONE);
            hide();
            currentIndex = index;
        }
    };
}
