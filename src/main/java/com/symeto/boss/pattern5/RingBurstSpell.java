/*
 * Sets this enemy up as a spell card that fires whole rings of front-layer bullets. Each pooled
 * run starts at a fresh random angle and lays count bullets evenly around the enemy. Each bullet
 * gets two aimed actions, one of them with a random component. The runnable is handed to the
 * repeater loop, and on LUNATIC it is handed over a second time after a 60-frame wait. The defeat
 * callback freezes the stage, shows the banner and queues dissolve and finish.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.enemy.EnemyUnit;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * Spell card that fires full rings of bullets from a random start angle;
 * on LUNATIC the volley sequence runs a second time.
 */
final class RingBurstSpell extends PatternEnemy {

    RingBurstSpell(GameScreen game10, GameStage stage) { super(game10, stage); }

    public final void computeAspectScale(final ColorScheme colors) {
        setStage(SpawnTables.RING_BURST);
        pattern = game10.gameStateLoader.shapePool.acquire(this);
        ((Circle)pattern).radius = 15f;
        clearPattern();

        setStage(spawner2.tables.spells.spellS);

        setTimeLimit(3f);
        offsetY = 20;
        layer = bulletSprite = GameConstants.BULLET_LAYER_TOP;

        enableVisuals();
        bossMode = true;

        fireSpreadSmall();
        fireWhiteRing();
        tintTo(Colors.white, Interpolation.f);
        swapScreenLists();

        final AimedShot.AimedParams shot = new AimedShot.AimedParams();
        shot.speed = 14;
        shot.color = colors.glow;
        shot.layer = GameConstants.BULLET_LAYER_FRONT;

        // Ring size per difficulty, from 50 to 120 bullets.
        final int count = stage6.pickByDifficulty(50, 70, 80, 100, 120);

        final RingBurstSpell self = this;
        final PooledItem r = new PooledItem() {
            @Override
            public void init() {
                // A random start angle for each ring keeps successive rings from lining up.
                float angle = game10.inputHandler.randomRange(0, 360);

                // Picked on every run, though it varies only with difficulty: 3 on the first pick,
                // 7 on the last.
                final float speed = stage6.pickByDifficulty(3, 4, 4, 4, 7);

                for (int index = 0; index < count; index++) {
                    AimedShot bullet = game10.shotPool.obtain(game10, stage6).spawn(shot);

                    bullet.setPosition(position);

                    bullet.setAngle(angle);

                    bullet.addAction(actionFactory.spin.aimed(bullet, 10, speed, AngleCache.ANGLE_90, 60, Interpolation.a));
                    // The second aimed action gets a random first argument between -2 and 2, so
                    // bullets in the same ring differ slightly.
                    bullet.addAction(actionFactory.spin.aimed(bullet, game10.inputHandler.randomRange(-2, 2), 60, Interpolation.a));

                    accept(bullet);

                    // With count 80 the step is 360/80 = 4.5 degrees, so the ring closes after the
                    // last bullet.
                    angle += 360f / count;
                }

                // Called after every bullet of the ring is accepted and before the burst effect is
                // added.
                self.finishRing();

                accept(game10.effects.spell.burst.create(game10, stage6, self, colors.glow, game10.loader.config.effects.spellEffect));
            }
        };

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                addAction(spellRunners.pooled.wrap(r));
            }
        };

        setDirection(270f);

        startSequence();

        disposeCurrentScreen();

        repeater.loop.start(this, true, 3, AngleCache.ANGLE_270, false, action);

        // Only LUNATIC adds the 60-frame pause and the second loop; the other difficulties get a
        // single loop.
        if (stage6.isDifficulty(Difficulty.LUNATIC)) {
            waitFrames(60);
            repeater.loop.start(this, true, 3, AngleCache.ANGLE_270, false, action);
        }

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
