/*
 * Builds one piercing trail shot that starts on its owner and moves to a given point over 15
 * frames. It then stops for a frame, accelerates forward, drops its target and drifts. The whole
 * route is queued at creation, and a hit listener spawns an explosion at the hit entity's
 * position. SpellcardBoss calls this with Points.primary and Points.secondary and adds each
 * returned shot as an action.
 */
package com.symeto.attackpattern.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.projectile.types.standard.Explosion;

/**
 * Factory for the spiral shot that {@link SpellcardBoss} fires towards fixed points.
 */
public final class SpiralPatterns {

    /**
     * Builds a shot attached to the owner that flies to the target, stops,
     * accelerates away and explodes when it hits.
     */
    public static Bullet createSpiral(
            final GameScreen screen, final GameStage stage,
            final CharacterDef enemy,
            final EnemyBase owner, final Vector2 target) {
        // The shot comes from createBullet on the HUD state, not from a pool built from a
        // template.
        final LaserShot shot = screen.hudState.createBullet(screen, stage);
        shot.beginMainSequence();

        shot.setTrail(200f, 15);

        shot.setHitRadius(15.0f);

        shot.piercing = true;
        shot.setAnimation(screen.content.bulletFrames.laser);
        shot.setRotation(225.0f);
        shot.setAlpha(0.8f);
        shot.setSpeed(3.0f);
        shot.layerRef = GameConstants.LAYER_FRONT;
        shot.setAnimation(screen.content.trailFrames.thin);

        // Parented and synced to the owner before activation, so its start follows the owner.
        shot.setParent(owner);
        shot.syncToParent();
        shot.activate();

        shot.beginSequence();
            // moveTo runs 15 frames, and the 14 + 1 frame waits around stop add up to the same 15,
            // so the stop lands at the end of the move.
            shot.addAction(shot.spriteFactory.movement.moveTo(shot,
                    target, 15, Interpolation.f));
            shot.waitFrames(14);
            shot.addAction(shot.spriteFactory.movement.stop(shot));
            shot.waitFrames(1);
            // Accelerates forward with 8 and 20, then waits 15 frames before the target is cleared
            // and the drift with 1000f, 2f and 400 begins.
            shot.addAction(shot.spriteFactory.movement.accelerate(shot,
                    8.0f, 20f, AngleCache.FORWARD, Interpolation.a));
            shot.waitFrames(15);
            shot.addAction(shot.spriteFactory.movement.clearTarget(shot));
            shot.addAction(shot.spriteFactory.movement.drift(shot,
                    1000f, 2f, 400));
        shot.endSequence();

        shot.addHitListener(new Callbacks.DualArgCallback() {
            @Override
            public void onHit(PatternEnemy source, ManagedEntity hitState) {
                int style = Explosion.Style.BASIC;
                int pattern = Explosion.Pattern.BASIC;
                Color tint = Colors.PastelColors.secondaryTint;
                // Built with 20 and a null last argument, then spawned through the hit entity's
                // own spawnRegistry at its position.
                Explosion explosion = new Explosion(screen, stage, 20, style, pattern, null);
                stage.addAction(hitState.spawnRegistry.lifecycle.spawnAt(explosion,
                        hitState.position, null, null));
            }
        });

        return shot;
    }

}
