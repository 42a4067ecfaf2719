/*
 * Spawns one phase-three fan per call: ringCount shots placed by GameUtils.spreadAngle across 150
 * degrees, centered on the direction to the player, which is read fresh each call. All shots of
 * one call ease from 20 toward an end speed taken between 10 and 20 from the timer's progress. A
 * burst effect in the bullet color closes the fan. The timer is advanced once per call, so the end
 * speed drifts across the run that $6 fires.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

/**
 * A 150 degree fan aimed at the player whose end speed rises over the cycle.
 */
final class BossSpellPattern$5 extends SpawnTask {
    
    private BossSpellPattern owner;
    private GameScreen game;
	
    private int count;
    private int ringCount;
	private AimedParams bulletSettings;
	private GameStage difficulty;
	/**
	 * $6 receives the same number as its fire count, so one run spans one cycle.
	 */
	private Cycler timer;

	BossSpellPattern$5(BossSpellPattern owner, int count, GameScreen game, int ringCount, GameStage difficulty, AimedParams bulletSettings) {
        this.owner = owner;
        this.count = count;
        this.game = game;
        this.ringCount = ringCount;
        this.difficulty = difficulty;
        this.bulletSettings = bulletSettings;
        // Sized by the volley count, so it is built once that is known
        this.timer = new Cycler(this.count);
    }

    @Override
    public final void execute() {
        float width = 150;
        float baseAngle = game.gameSession.angleToPlayer(owner);

        for (int i = 0; i < this.ringCount; i++) {
            float alt = GameUtils.spreadAngle(ringCount, i, width, baseAngle, true, Interpolation.d);

            // The same for every shot in the loop, because it depends only on the timer, which
            // advances after the loop.
            float endSpeed = Interpolation.a.apply(10.0F, 20.0F, this.timer.progress());


            AimedShot shot = game.bulletPool.obtain(game, difficulty).configure(bulletSettings);
            shot.setPosition(owner.position);
            shot.setAngle(alt);

            shot.attachBehavior(owner.movements.linear.moveEased(
                shot,
                20.0f, endSpeed, AngleCache.ANGLE_0,
                30, Interpolation.a
            ));

            this.spawn(shot);

            
        }

        // One burst per fan, in the settings' color.
        this.spawn(game.effects.shots.burst.create(game, difficulty, owner, bulletSettings.color, game.loader.audio.sounds.shoot));

        timer.advance();
    }
}
