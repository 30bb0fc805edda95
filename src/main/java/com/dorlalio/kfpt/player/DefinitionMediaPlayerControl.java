package com.dorlalio.kfpt.player;

import com.dueeeke.videoplayer.controller.MediaPlayerControl;

import java.util.LinkedHashMap;

/**
 * A player that holds several definitions (name -> url) and can switch between them.
 */
public interface DefinitionMediaPlayerControl extends MediaPlayerControl {

    LinkedHashMap<String, String> getDefinitionData();

    void switchDefinition(String definition);
}
