/*
 * Fires two large lasers at angle 90 from the card's position, one shifted 20 units right and one
 * 20 units left. Both get the same acceleration. The shot sound plays after each laser, so twice
 * per call.
 */
package com.symeto.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class PairAttack extends PooledItem {
    private BossSpellCard outer;
    private GameScreen stage;
    private GameStage actor;
    private CharacterDef anchor;
    private LaserShot.LaserParams bulletSpec;

    PairAttack(BossSpellCard owner, GameScreen screen, GameStage gameStage, CharacterDef def, LaserShot.LaserParams params) {
        outer = owner;
        stage = screen;
        actor = gameStage;
        anchor = def;
        bulletSpec = params;
    }

    @Override
    public final void init() {
        LaserShot right = stage.hudState.large(stage, actor).build(bulletSpec);
        right.setAngle(90f);
        right.setOrigin(outer.position);
        // The sign of this shift is the only difference between the two shots built in this
        // method.
        right.shift(20f, 0f);
        right.addAction(outer.bulletFactory.shake.accelerate(right, 35f, 35f, AngleCache.initial, 10, Interpolation.a));
        accept(right);
        stage.loader.sounds.effects.shotSound.playAt(actor.anchor);

        LaserShot left = stage.hudState.large(stage, actor).build(bulletSpec);
        left.setAngle(90f);
        left.setOrigin(outer.position);
        left.shift(-20f, 0f);
        left.addAction(outer.bulletFactory.shake.accelerate(left, 35f, 35f, AngleCache.initial, 10, Interpolation.a));
        accept(left);
        stage.loader.sounds.effects.shotSound.playAt(actor.anchor);
    }
}
