package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.marker.MarkerItem;

/**
 * The content's positions.resolve: an effect given a sound plays it and is placed on the
 * stage's player, where the sound is heard.
 */
public final class PositionResolver {
    final ActionFactory2 actions;

    PositionResolver(ActionFactory2 actions) {
        this.actions = actions;
    }

    public final MarkerItem resolve(GameStage stage, SoundPlayer sound) {
        sound.play();
        return stage.getPlayer().worldPosition;
    }
}
