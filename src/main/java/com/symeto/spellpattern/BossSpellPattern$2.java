/*
 * Spawns one phase-two volley per call, re-aimed at the player each time: five spreads of
 * ringCount shots, each 60 degrees wide, centered 72 degrees apart starting at the player
 * direction. The shots ease from 15 toward 8 and carry no delayed behaviors. One ring effect in
 * the bullet color closes the volley. No timer is kept, so volleys differ only in their aim.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

// Five spread rings aimed around the player
final class BossSpellPattern$2 extends SpawnTask {
    
    private float angleOffset = 0.0F;
    private int ringCount;
    private AimedParams bulletSettings;
    private BossSpellPattern owner;
    private GameStage difficulty;
    private GameScreen game;

	BossSpellPattern$2(BossSpellPattern owner, GameScreen game, int ringCount, GameStage difficulty, AimedParams bulletSettings) {
        this.owner = owner;
        this.game = game;
        this.ringCount = ringCount;
        this.difficulty = difficulty;
        this.bulletSettings = bulletSettings;
    }

    @Override
    public final void execute() {
        
        this.angleOffset = game.gameSession.angleToPlayer(owner);

        for (int i = 0; i < 5; i++) {

            for (int ii = 0; ii < this.ringCount; ii++) {
                
                // With ringCount 5 and i = 1, the spread is centered 72 degrees past the aim, and
                // the five spreads give 25 shots per volley.
                float angle = GameUtils.spreadAngle(this.ringCount, ii, 60.0f, (360.0f/5.0f) * i + this.angleOffset, true, Interpolation.a);

                AimedShot shot = game.bulletPool.obtain(game, difficulty).configure(bulletSettings);

                shot.setPosition(owner.position);
                shot.setAngle(angle);

                shot.attachBehavior(owner.movements.linear.moveEased(
                    shot,
                    15.0f, 8.0f, AngleCache.ANGLE_0,
                    30, Interpolation.a
                ));

                this.spawn(shot);
            }
        }

        // Outside both loops: one ring per volley.
        this.spawn(game.effects.shots.ring.create(
            game, difficulty, owner, this.bulletSettings.color, game.loader.audio.sounds.shoot
        ));
    }
}
