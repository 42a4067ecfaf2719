/*
 * Sets this enemy up as a spell card that fires chains of bullets. Each pooled run takes one
 * session angle and builds three groups 120 degrees apart. Each group has arms arms, and each arm
 * is a chain of bulletCount bullets. Every bullet in a chain shares one heading but gets a lower
 * speed as the cycler's progress grows. The chain's first bullet keeps the later ones as pending
 * children. The runnable goes to the repeater loop, and the defeat callback matches the other
 * cards.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.EnemyUnit;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * Spell card that fires chained bullet arms in three groups; the first
 * bullet of each chain becomes the parent of the rest.
 */
final class SpiralSpell extends PatternEnemy {

    SpiralSpell(GameScreen game10, GameStage stage) { super(game10, stage); }

    final void computeAspectScale(final ColorScheme colors) {
        setStage(SpawnTables.SPIRAL);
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
        shot.speed = 25;
        shot.color = colors.glow;
        shot.layer = GameConstants.BULLET_LAYER_BACK;

        // Bullets per chain; one run spawns 3 * arms * bulletCount bullets, for example 3 * 7 * 8
        // = 168 on the middle pick.
        final int bulletCount = stage6.pickByDifficulty(6, 8, 8, 8, 10);

        final SpiralSpell self = this;

        final int arms = stage6.pickByDifficulty(3, 5, 7, 9, 13);
        final float maxV = stage6.pickByDifficulty(60, 80, 80, 90, 100);

        final PooledItem spiral = new PooledItem() {
            // Sized to the chain length so that one pass of the cycler covers exactly one chain.
            private final Cycler cycler = new Cycler(bulletCount);

            @Override
            public void init() {
                // One base angle per run, shared by all three groups.
                float angle = game10.gameSession.nextAngle(self);

                // The groups are offset by 360/3 = 120 degrees from the base angle.
                for (int group = 0; group < 3; group++) {
                    for (int j = 0; j < arms; j++) {
                        Bullet2 parent = null;

                        for (int k = 0; k < bulletCount; k++) {
                            // shot is shared and changed in place, so each spawn reads the speed
                            // set just before it, blended from 25 down toward 10 along the chain.
                            shot.speed = Interpolation.a.apply(25, 10, cycler.progress());
                            final float initialSpeed = Interpolation.a.apply(15, 10, cycler.progress());

                            // v depends only on the arm index, arm count, maxV and the group's
                            // base, not on k, so all bullets in a chain share this heading and
                            // differ only in speed.
                            final float v = GameUtils.spreadPosition(arms, j, maxV, angle + group * 360 / 3f, true, Interpolation.a);

                            AimedShot bullet = game10.shotPool.obtain(game10, stage6).spawn(shot);

                            bullet.setPosition(position);
                            bullet.setAngle(v);

                            bullet.addAction(actionFactory.spin.aimed(bullet, initialSpeed, 10, AngleCache.ANGLE_90, 30, Interpolation.a));

                            accept(bullet);

                            accept(game10.effects.spell.ring.create(game10, stage6, self, shot.color, game10.loader.config.effects.spellEffect));

                            // the first bullet of each chain leads the following ones
                            if (cycler.isFirst()) {
                                parent = bullet;
                            } else {
                                // This relies on the cycler reporting first exactly when k is 0;
                                // otherwise parent would still be null here.
                                parent.addPendingChild(bullet);

                                // Followers go to the middle layer, while the chain's leader keeps
                                // the back layer from shot.
                                bullet.layer = GameConstants.BULLET_LAYER_MIDDLE;
                            }

                            cycler.advance();
                        }
                    }
                }
            }
        };

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                addAction(spellRunners.pooled.wrap(spiral));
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
