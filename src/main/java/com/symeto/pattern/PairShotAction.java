/*
 * Fires two shots side by side, both at angle 90 from the boss anchor, one offset 15 to the right
 * and one 15 to the left. Both are held at speed 35.
 */
package com.symeto.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class PairShotAction extends PooledItem {
    private SpiralBossAttack outer;
    private GameScreen game;
    private GameStage stage;
    private CharacterDef character;
    private LaserShot.LaserParams shotParams;

    PairShotAction(SpiralBossAttack outer, GameScreen game, GameStage stage, CharacterDef character,
                   LaserShot.LaserParams shotParams) {
        this.outer = outer;
        this.game = game;
        this.stage = stage;
        this.character = character;
        this.shotParams = shotParams;
    }

    @Override
    public final void init() {
        LaserShot shot = game.bullets.basicEmitter(game, stage).obtain(shotParams);
        shot.setAngle(90f);
        shot.attachTo(outer.anchor);
        // The second shot uses the mirrored offset of -15, so the pair is symmetric about the
        // anchor.
        shot.setOffset(15f, 0f);

        // Start and end speed are both 35, so this action keeps the speed constant over its
        // duration of 10 instead of ramping it.
        shot.addAction(outer.actions.motion.changeSpeed(shot, 35f, 35f, AngleCache.base, 10, Interpolation.a));
        spawn(shot);
        // A new shot is obtained for the second of the pair; the local is reused only after the
        // first shot has been spawned.
        shot = game.bullets.basicEmitter(game, stage).obtain(shotParams);
        shot.setAngle(90f);
        shot.attachTo(outer.anchor);
        shot.setOffset(-15f, 0f);
        shot.addAction(outer.actions.motion.changeSpeed(shot, 35f, 35f, AngleCache.base, 10, Interpolation.a));
        spawn(shot);
    }
}
