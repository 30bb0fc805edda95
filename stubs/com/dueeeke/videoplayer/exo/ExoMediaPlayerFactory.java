// Stand-in for com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory (dkplayer 3.x), which no Maven
// registry serves; ExoPlayer itself is not on the class path either, so the players it makes are
// backed by android.media.MediaPlayer.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.AndroidMediaPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create(Context context) {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
