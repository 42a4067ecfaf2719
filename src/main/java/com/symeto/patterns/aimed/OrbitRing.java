package com.symeto.patterns.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.entity.Prop;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * The orbit ring DeathSequenceTask leaves on the boss: the orbit region, drawn behind, turning once
 * round over frames (the spell's time limit less 20).
 */
final class OrbitRing extends Prop {
    OrbitRing(GameScreen screen, GameStage stage, int frames) {
        super(screen, stage);
        setRegion(atlas.textures.orbit);
        layer = GameConstants.LAYER_BACK;
        addAction(actions.sceneFactory.createRotateBy(this, 360f, Math.max(1, frames), Interpolation.a));
    }
}
