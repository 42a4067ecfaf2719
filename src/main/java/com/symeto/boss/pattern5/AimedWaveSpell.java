/*
 * Sets this enemy up as a spell card and queues its attack. A pooled wave item fires one full ring
 * of bulletCount bullets plus a ring effect each time it runs, and the action runnable queues
 * count such waves two frames apart. The wave keeps its angle and cycler between runs, so the
 * waves in one cycle share a base angle while their speed and drift follow the cycler's progress.
 * Counts and speeds are chosen per difficulty. The defeat callback freezes the stage, shows the
 * banner and queues the dissolve and finish events.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.EnemyUnit;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * Spell card that fires rapid rings whose speed and angular drift change
 * over each volley; {@code mirror} flips the drift direction.
 */
final class AimedWaveSpell extends PatternEnemy {

    AimedWaveSpell(GameScreen game10, GameStage stage) { super(game10, stage); }

    final void fireAimedWave(final ColorScheme colors, final boolean mirror) {
        setStage(SpawnTables.AIMED_WAVE);
        pattern = game10.gameStateLoader.shapePool.acquire(this);
        ((Circle)pattern).radius = 15f;
        clearPattern();

        setStage(spawner2.tables.spells.spellS);

        setTimeLimit(3f);
        offsetY = 20;
        layer = bulletSprite = GameConstants.BULLET_LAYER_TOP;

        bossMode = true;

        fireSpreadSmall();
        fireWhiteRing();
        tintTo(Colors.white, Interpolation.f);
        swapScreenLists();

        final AimedShot.AimedParams shot = new AimedShot.AimedParams();
        shot.speed = stage6.pickByDifficulty(15, 15, 15, 15, 18);
        shot.color = colors.glow;
        shot.layer = GameConstants.BULLET_LAYER_BACK;

        final int count = stage6.pickByDifficulty(5, 7, 10, 10, 12);
        final int bulletCount = stage6.pickByDifficulty(15, 20, 30, 35, 40);
        final int triggerSpeed = stage6.pickByDifficulty(5, 8, 10, 12, 15);

        final AimedWaveSpell self = this;

        final PooledItem wave = new PooledItem() {
            // Kept between init calls because it is a field of the pooled item rather than a
            // local.
            private float angle;

            private final Cycler cycler = new Cycler(count);

            @Override
            public void init() {
                // A new base angle comes from the session only on the cycler's first step; later
                // waves keep the angle left by the previous ring. The ring loop adds
                // 360/bulletCount exactly bulletCount times, so that leftover angle is the
                // previous base plus 360, give or take float rounding.
                if (cycler.isFirst()) angle = game10.gameSession.nextAngle(self);

                // mirror only flips the sign of the drift: without it the offset runs from -1.5 to
                // 1.5 degrees over a cycle, and with it from 1.5 to -1.5.
                final float multiplier = mirror ? -1 : 1;

                // Both values are blended by cycler progress: speed goes from 7 toward
                // triggerSpeed (for example 10 on the middle pick), and offset moves between the
                // two signed 1.5 ends.
                final float speed = Interpolation.a.apply(7, triggerSpeed, cycler.progress());
                final float offset = Interpolation.a.apply(1.5f * -multiplier, 1.5f * multiplier, cycler.progress());

                for (int index = 0; index < bulletCount; index++) {
                    AimedShot bullet = game10.shotPool.obtain(game10, stage6).spawn(shot);

                    bullet.setPosition(position);

                    bullet.setAngle(angle + offset);

                    bullet.addAction(actionFactory.spin.aimed(bullet, 7, speed, AngleCache.ANGLE_90, 30, Interpolation.a));

                    accept(bullet);

                    // Even spacing: with bulletCount 20 each bullet sits 18 degrees after the
                    // previous one, and the 20th closes the circle.
                    angle += 360f / bulletCount;
                }

                accept(game10.effects.spell.ring.create(game10, stage6, self, shot.color, game10.loader.config.effects.spellEffectB));

                // Advancing after the ring makes the next run read the following progress value;
                // the Cycler was sized by count, which is the number of waves one action run
                // queues.
                cycler.advance();
            }
        };

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                for (int index = 0; index < count; index++) {
                    // Each wave is wrapped on its own and followed by a two-frame wait, so 7 waves
                    // span about 14 frames.
                    addAction(spellRunners.pooled.wrap(wave));
                    self.waitFrames(2);
                }
            }
        };

        setDirection(270f);

        startSequence();

        disposeCurrentScreen();

        repeater.loop.start(this, true, 3, AngleCache.ANGLE_270, false, action);

        addAction(spellRunners.anchor.attach((EnemyUnit) this));

        runOnReset();

        endSequence();

        startLoop();
        pulseTo(colors.glow, 200);

        setStage(spawner2.enabled.activated);

        setDelay(stage6.unusedCounter);

        // The defeat handler freezes the stage for two frames and resumes this enemy, then shows
        // the banner and adds the dissolve event before the finish event.
        setOnDefeat(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemy) {
                stage6.freezeFrames = 2;
                setSuspended(false);

                game10.loader.config.effects.spellBanner.show(stage6.bannerText);

                stage6.addEvent(actionFactory.dissolve.create(stage6, 10, 10));
                stage6.addEvent(actionFactory.finish.create(self));
            }
        });
    }

    private int bulletSprite;
}
