// Stand-in for com.dueeeke.videoplayer.player.PlayerFactory (dkplayer 3.x), which no Maven registry
// serves: makes the AbstractPlayer a VideoView plays with.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory {
    public abstract AbstractPlayer createPlayer(Context context);
}
