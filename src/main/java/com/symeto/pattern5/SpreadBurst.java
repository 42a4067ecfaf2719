/*
 * Sets up a boss enemy that, after a grow-and-shrink pulse and its entrance, fires one ring of
 * shots that splits into two behaviours. Even-indexed shots later recolor and rotate in place,
 * while odd-indexed shots recolor, re-aim at the player and accelerate. Each shot ends by running
 * a PooledTask that spawns a ring particle at the shot. The spread PooledItem, the two tasks and
 * the params object are built once per shootSpread call and captured by the closures. Color scheme
 * c colors the boss and the initial shots, aimedC the even shots and slowC the odd shots.
 */
package com.symeto.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceStyle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class SpreadBurst extends PatternEnemy {

    /**
     * Assigned SPELL_VALUE together with spellValue; this field is not the spellId(...) method.
     */
    private int spellId;

    SpreadBurst(GameScreen game, GameStage stage) { super(game, stage); }

    public final void shootSpread(ColorScheme c, ColorScheme aimedC, ColorScheme slowC) {
        spellId(SpawnTables.SPREAD_SPELL);
        Circle circle = game.shapes.circles.obtain(this);
        circle.radius = 15.0F;
        setHitbox(circle);
        startPatternBuilder();
        setSprite(assets.textures.enemies.spreadCaster);
        destinationY(3.8999999F);
        offscreenY = 20.0F;
        spellValue = this.spellId = GameConstants.SPELL_VALUE;
        startManualScaling();
        isBoss = true;
        enableAura();
        setGlow(c.glow);
        appear(EntranceStyle.FADE, Interpolation.f);
        activate();
        AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = 15.0F;
        params.color = c.glow;
        params.layer = GameConstants.SPREAD_LAYER;
        params.length = 300.0F;
        // Shots in the single ring, from 20 to 130 by tier; count also sets the even shots' waits.
        int count = stage.getDifficulty(20, 40, 70, 100, 130).intValue();
        // Used by the odd, re-aimed shots, so its particle keeps c's color even though those shots
        // turn to slowC.
        PooledTask primaryBurst = new PooledTask() {
            @Override
            public final void dispatch(Bullet2 bullet) {
                accept(game.particles.shots.ring.spawn(game, stage, bullet, c.glow, game.audio.library.sfx.bounce));
            }
        };
        // Used by the even shots, matching the aimedC color they turn to.
        PooledTask secondaryBurst = new PooledTask() {
            @Override
            public final void dispatch(Bullet2 bullet) {
                accept(game.particles.shots.ring.spawn(game, stage, bullet, aimedC.glow, game.audio.library.sfx.bounce));
            }
        };
        PooledItem spread = new PooledItem() {
            @Override
            public final void init() {
                float angle = 90.0F;
                for (int n = 0; n < count; n++) {
                    AimedShot shot = game.aimedShots.get(game, stage).create(params);
                    shot.setColor(shotColor);
                    shot.setAngle(angle);
                    shot.enqueue(instantActions.speeds.accelerate(shot, 6.0F, 2.5F, AngleCache.ANGLE_90, 15, Interpolation.a));
                    // Even shots turn in place, odd shots re-aim at the player and speed up.
                    if (n % 2 == 0) {
                        int turn = stage.getDifficulty(30, 40, 65, 40, 40).intValue();
                        shot.pulse(30.0F, 15);
                        shot.beginQueue();
                        // Later even shots wait less: with count 40, shot 0 waits 100 frames and
                        // shot 38 waits 62, so they react in reverse order around the ring.
                        shot.waitFrames(count + 60 - n);
                        shot.enqueue(queuedActions.visuals.recolor(shot, aimedC.glow, 30, Interpolation.a));
                        shot.enqueue(queuedActions.tints.fade(shot, aimedC.glow, 30, Interpolation.a));
                        shot.enqueue(queuedActions.turns.rotate(shot, turn, 10, Interpolation.a));
                        shot.enqueue(queuedActions.tasks.runFor(shot, secondaryBurst));
                        shot.endQueue();
                    } else {
                        float speed = stage.getDifficulty(2.0F, 2.5F, 2.5F, 4.0F, 4.0F).floatValue();
                        shot.beginQueue();
                        // Odd shots wait n + 60, so with count 40 shot 1 waits 61 frames and shot
                        // 39 waits 99, the opposite order to the even shots.
                        shot.waitFrames(n + 60);
                        shot.enqueue(queuedActions.visuals.recolor(shot, slowC.glow, 30, Interpolation.a));
                        shot.enqueue(queuedActions.tints.fade(shot, slowC.glow, 30, Interpolation.a));
                        shot.enqueue(queuedActions.speeds.aimAtPlayer(shot));
                        shot.enqueue(queuedActions.speeds.accelerate(shot, 0.0F, speed, AngleCache.ANGLE_90, 30, Interpolation.a));
                        shot.enqueue(queuedActions.tasks.runFor(shot, primaryBurst));
                        shot.endQueue();
                    }
                    accept(shot);
                    // Spacing is 360 / count starting from 90, which gives 9 degrees apart for 40
                    // shots.
                    angle += 360.0F / count;
                }
                // The launch burst uses params.color, which is c.glow.
                accept(game.particles.shots.burst.spawn(game, stage, SpreadBurst.this, params.color, game.audio.library.sfx.shoot));
            }
        };
        Runnable fire = new Runnable() {
            @Override
            public final void run() {
                enqueue(queuedActions.tasks.run(spread));
            }
        };
        setAngle(270.0F);
        enqueue(instantActions.visuals.pulse(this, 15.0F, 20, Interpolation.d));
        lockMovement();
        // Each 30-frame wait matches the 30-frame grow or shrink, so the shrink follows the grow,
        // and movement stays locked across both.
        enqueue(queuedActions.visuals.grow(this, 20.0F, 30, Interpolation.i_3));
        waitFrames(30);
        enqueue(queuedActions.visuals.shrink(this, 20.0F, 30, Interpolation.i_3));
        waitFrames(30);
        unlockMovement();
        beginQueue();
        holdPosition();
        routines.entrance.play(this, true, 3, AngleCache.ANGLE_0, true, fire);
        runOnReset();
        endQueue();
        resumeMovement();
        addGlowRing(c.glow, 200.0F);
        addGlowRing(c.glow, 300.0F);
        setEnemyType(assets.enemyTypes.boss);
        setLifeBar(stage.lifeBar);
        onExit(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.clearState = 2;
                dropSpellId(false);
                game.audio.library.sfx.defeat.play(stage.volume);
                stage.schedule(instantActions.drops.scatter(stage, 10.0F, 10));
                stage.schedule(instantActions.tasks.despawn(SpreadBurst.this));
            }
        });
    }
}
