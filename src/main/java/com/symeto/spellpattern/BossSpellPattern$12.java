/*
 * Spawns one volley per call: five spreads of ringCount bullets, their centers 72 degrees apart,
 * turned by the aim taken at the start of each timer cycle. Every bullet is configured from the
 * shared AimedParams, so the speed written before the loop applies to the whole volley. Each shot
 * first gets a move; then, after a 40-frame delay, it gets the shared color handler, a tint and
 * glow fade to the scheme's glow, and steering. A ring effect ends the volley, and the timer
 * advances last, so progress and isFirst refer to the volley being spawned.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

/**
 * Five spread rings around the player direction, slowing down over a 17-step cycle.
 */
final class BossSpellPattern$12 extends SpawnTask {

    private BossSpellPattern owner;
    private AimedParams bulletSettings;
    private int ringCount;
    private float radius;
    private GameStage difficulty;
    /**
     * Counts volleys; $13 fires exactly 17, so one run spans one cycle.
     */
    private final Cycler timer = new Cycler(17);
    private float angleOffset = 0.0F;
    private GameScreen screen;
    private UpdateHandler colorSource;
    private ColorScheme bulletType;

	BossSpellPattern$12(
        BossSpellPattern owner,
        GameScreen screen,
        AimedParams bulletSettings,
        int ringCount,
        float radius,
        GameStage difficulty,
        UpdateHandler colorSource,
        ColorScheme bulletType) {

        this.owner = owner;
        this.screen = screen;
        this.bulletSettings = bulletSettings;
        this.ringCount = ringCount;
        this.radius = radius;
        this.difficulty = difficulty;
        this.colorSource = colorSource;
        this.bulletType = bulletType;
    }

    @Override
    public final void execute() {
    	// Aim is taken only on a cycle's first volley; later volleys reuse it, so the spreads keep
    	// one heading through the cycle.
    	if (timer.isFirst()) {
            this.angleOffset = screen.gameSession.angleToPlayer(owner);
        }

        // Written into the shared settings before any obtain/configure, so every bullet of this
        // volley gets the same speed, between 15 and 7 depending on cycle progress.
        this.bulletSettings.speed = Interpolation.a.apply(15.0F, 7.0F, this.timer.progress());

        for (int ii = 0; ii < 5; ii++) {
            for (int i = 0; i < ringCount; i++) {
                // Example: with ringCount 5 and radius 30, spread ii = 2 is centered 144 degrees
                // past the aim, and its five shots are placed across 30 degrees by
                // GameUtils.spreadAngle.
                float angle = GameUtils.spreadAngle(this.ringCount, i, this.radius, (ii * 360.0f/5) + this.angleOffset, true, Interpolation.a);
                AimedShot recursiveAtom1 = screen.bulletPool.obtain(screen, difficulty).configure(bulletSettings);
                recursiveAtom1.setPosition(owner.position);
                recursiveAtom1.setAngle(angle);
                recursiveAtom1.attachBehavior(owner.movements.linear.move(
                    recursiveAtom1,
                    15.0f, 0.0f, AngleCache.ANGLE_0, 30, Interpolation.a, 30
                ));
                recursiveAtom1.beginBehaviors();
                // The behaviors attached between beginBehaviors and endBehaviors follow this
                // 40-frame delay; the move attached above sits outside that block.
                recursiveAtom1.delayFrames(40);
                recursiveAtom1.attachBehavior(owner.behaviors.triggers.bind(recursiveAtom1, this.colorSource));
                recursiveAtom1.attachBehavior(owner.behaviors.visuals.tint(recursiveAtom1, bulletType.glow, 10, Interpolation.a));
                recursiveAtom1.attachBehavior(owner.behaviors.glows.fade(recursiveAtom1, bulletType.glow, 10, Interpolation.a));
                recursiveAtom1.attachBehavior(owner.behaviors.motions.steer(recursiveAtom1, 12.0f, AngleCache.ANGLE_0));
                recursiveAtom1.endBehaviors();
                this.spawn(recursiveAtom1);
            }
        }

        // One ring per volley, after all 5 × ringCount shots.
        this.spawn(screen.effects.shots.ring.create(screen, difficulty, owner, this.bulletSettings.color, screen.loader.audio.sounds.shoot));

        this.timer.advance();
    }
}
