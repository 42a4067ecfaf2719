/*
 * Self-contained popup built entirely in its constructor; it shows the localised inGame-maxMP text
 * in cyan at the given position on the popup layer. Its sequence moves it up by the up60 offset
 * over 30 frames, starts a 20-frame fade at frame 20 while the move is still running, and removes
 * it at frame 40.
 */
package com.symeto.SymeTo.popup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.TextActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class MaxMpPopup extends TextActor {
    public MaxMpPopup(GameScreen screen, GameStage stage, Vector2 position) {
        super(screen, stage);
        this.completed = false;

        this.setFont(screen.loader.fonts.maxMp, screen.loader.i18n.strings.get("inGame-maxMP"));

        this.beginSequence();
        this.addAction(this.spriteFactory.moves.moveByOffset(this, PositionOffsets.up60, 30, Interpolation.f));
        this.waitFrames(20);
        this.addAction(this.spriteFactory.fades.fadeTo(this, 0, 20, Interpolation.d));
        this.waitFrames(20);
        this.addAction(this.spriteFactory.removals.remove(this));
        this.endSequence();

        this.setColor(Colors.cyan);
        this.setPosition(position.a, position.b);

        this.layer = GameConstants.popupLayer;
    }
}
