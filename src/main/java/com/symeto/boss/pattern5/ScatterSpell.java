/*
 * Sets this enemy up as a spell card that launches ring effects rather than bullets. Each pooled
 * run takes the session's next angle, jitters it by up to 5 degrees, then spawns one ring effect
 * with an orbit action and an aimed action at a random speed. A burst effect anchored to that ring
 * goes with it. The action runnable queues count runs five frames apart and is passed once to the
 * radial schedule runner. The defeat callback matches the rest of the package.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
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
import com.symeto.effects.RingEffect;

/**
 * Spell card that sends rings out around the session's angle, in bursts
 * whose size depends on the difficulty.
 */
final class ScatterSpell extends PatternEnemy {

    ScatterSpell(GameScreen game10, GameStage stage) { super(game10, stage); }

    final void computeAspectScale(final ColorScheme colors) {
        setStage(SpawnTables.SCATTER);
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

        // Shared options read by every spawned ring; only size depends on difficulty, 16 on all
        // picks but the last, which is 23.
        final RingEffect.Options ring = new RingEffect.Options();
        ring.size = stage6.pickByDifficulty(16, 16, 16, 16, 23);
        ring.tint = com.badlogic.gdx.graphics.Color.a;
        ring.layer = GameConstants.BULLET_LAYER_FRONT;
        ring.count = 0;
        ring.angle = 0;

        // Rings per action run, from 1 on the first pick to 20 on the last.
        final int count = stage6.pickByDifficulty(1, 3, 7, 10, 20);

        final ScatterSpell self = this;

        final PooledItem r = new PooledItem() {
            @Override
            public void init() {
                float angle = game10.gameSession.nextAngle(self);

                RingEffect effect = game10.ringPool.obtain(game10, stage6).spawn(ring);

                effect.setPosition(position);
                // Jitter between -5 and 5 degrees around the session angle, so rings from the same
                // base angle do not overlap exactly.
                effect.setAngle(angle + game10.inputHandler.randomRange(-5, 5));

                effect.addAction(actionFactory.spin.orbit(effect, 0, 25, 1, Interpolation.a));

                // Each ring draws its own speed between 6 and 9.
                effect.addAction(actionFactory.spin.aimed(effect, 10, game10.inputHandler.randomRange(6, 9), AngleCache.ANGLE_90, 60, Interpolation.a));

                accept(effect);

                // Unlike the bullet cards, the burst is anchored to the ring effect itself instead
                // of to this enemy.
                accept(game10.effects.spell.burst.create(game10, stage6, effect, colors.glow, game10.loader.config.effects.spellEffect));
            }
        };

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                for (int index = 0; index < count; index++) {
                    addAction(spellRunners.pooled.wrap(r));
                    // Five frames between rings: with count 10 a run spreads over about 50 frames.
                    waitFrames(5);
                }
            }
        };

        setDirection(270f);

        startSequence();

        disposeCurrentScreen();

        // The runnable is handed to the schedule runner once, here inside the sequence.
        addAction(spellRunners.radial.schedule(this, action));

        addAction(spellRunners.anchor.attach((EnemyUnit) this));

        runOnReset();

        endSequence();

        startLoop();
        pulseTo(colors.glow, 200);

        setStage(spawner2.enabled.activated);

        setDelay(stage6.unusedCounter);

        // Defeat handling: a two-frame freeze, resume, banner, then dissolve before finish.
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
