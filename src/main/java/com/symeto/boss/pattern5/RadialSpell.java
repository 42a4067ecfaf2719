/*
 * Sets this enemy up as a spell card with two pooled spawners. The first builds a hub bullet
 * parented to the enemy and hangs 25 orbiting children on it. The second releases a single slower
 * bullet at a random angle: it expands, waits 80 frames and is then released. The hub runnable is
 * passed once to the radial launch runner, while the single-bullet runnable goes to the repeating
 * scheduler with a one-frame wait per run. The defeat callback matches the other cards in this
 * package.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * Spell card built around a hub bullet carrying a ring of 25 child
 * bullets, plus single bullets released at random angles.
 */
final class RadialSpell extends PatternEnemy {

    RadialSpell(GameScreen game10, GameStage stage) { super(game10, stage); }

    final void computeAspectScale(final ColorScheme colors) {
        setStage(SpawnTables.RADIAL);
        pattern = game10.gameStateLoader.shapePool.acquire(this);
        ((Circle)pattern).radius = 15f;
        clearPattern();

        setStage(spawner2.tables.spells.spellT);

        setTimeLimit(3.8999999f);
        layer = bulletSprite = GameConstants.BULLET_LAYER_TOP;

        bossMode = true;

        fireSpreadSmall();
        setGlowColor(colors.glow);
        tintTo(Colors.white, Interpolation.f);
        swapScreenLists();

        // count is not a bullet total here; it is passed on as a parameter to the children's orbit
        // actions and to the free bullets' expand actions.
        final int count = stage6.pickByDifficulty(150, 200, 200, 200, 210);

        final AimedShot.AimedParams shot = new AimedShot.AimedParams();
        shot.speed = 20;
        shot.color = colors.glow;
        shot.layer = GameConstants.BULLET_LAYER_BACK;
        shot.length = 300;

        final RadialSpell self = this;

        // Each run builds one hub: a Bullet2 parented to this enemy and set to 90 degrees with
        // rotation inheritance turned off, carrying 25 AimedShot children.
        final PooledItem r = new PooledItem() {

            @Override
            public void init() {

                Bullet2 b = game10.bulletPool.obtain(game10, stage6);
                b.setParent(self);
                b.spawnEffects();
                b.disableInheritRotation();
                b.setAngle(90f);

                b.addAction(actionFactory.spin.rotateTo(b));
                b.addAction(actionFactory.spin.orbit(b, 1, 0));

                accept(b);

                // The 25 children are spaced 360/25 = 14.4 degrees apart: index 0 at 0, index 1 at
                // 14.4, index 24 at 345.6. Each child is parented to the hub, not to the enemy.
                for (int index = 0; index < 25; index++) {
                    AimedShot child = game10.shotPool.obtain(game10, stage6).spawn(shot);
                    child.setParent(b);
                    child.activateListeners();
                    child.setAngle(index * 360f / 25);
                    child.addAction(actionFactory.spin.orbit(child, 0, count, 100, Interpolation.f));
                    accept(child);
                }

                accept(game10.effects.spell.burst.create(game10, stage6, self, colors.glow, game10.loader.config.effects.spellEffectD));
            }
        };

        // Same setup as shot but at half its speed (10 against 20), and used only by the free
        // bullets in r1.
        final AimedShot.AimedParams shot2 = new AimedShot.AimedParams();
        shot2.speed = 10;
        shot2.color = colors.glow;
        shot2.layer = GameConstants.BULLET_LAYER_BACK;
        shot2.length = 300;

        final PooledItem r1 = new PooledItem() {
            @Override
            public void init() {
                // When the enemy's position is not inside the stage's sprite set, this run spawns
                // nothing at all.
                if (!stage6.spriteSet.sprites.contains(position)) return;

                AimedShot b = game10.shotPool.obtain(game10, stage6).spawn(shot2);
                b.setParent(self);
                b.activateListeners();
                // Each free bullet gets its own uniform random heading between 0 and 360 degrees.
                b.setAngle(game10.inputHandler.randomRange(0, 360));

                // The free bullet runs its own sequence in order: expand, an 80-frame wait, then
                // release.
                b.startSequence();

                b.addAction(spellRunners.radial.expand(b, 0, count, 100, Interpolation.f));

                b.waitFrames(80);
                b.addAction(spellRunners.radial.release(b));

                b.endSequence();

                accept(b);
            }
        };

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                // Wraps one hub build; launch receives this runnable once.
                addAction(spellRunners.pooled.wrap(r));
            }
        };

        final Runnable action2 = new Runnable() {
            @Override
            public void run() {
                // One free bullet per run, followed by a one-frame wait before the scheduler runs
                // it again.
                addAction(spellRunners.pooled.wrap(r1));
                waitFrames(1);
            }
        };

        setDirection(270f);

        startSequence();

        disposeCurrentScreen();

        addAction(spellRunners.radial.launch(this, action));
        addAction(spellRunners.radial.scheduleRepeating(this, action2));

        addAction(spellRunners.anchor.attachFacing(this, Direction.RIGHT));

        runOnReset();

        endSequence();

        startLoop();
        // Two pulses in the glow colour are queued, one with 200 and one with 300.
        pulseTo(colors.glow, 200);
        pulseTo(colors.glow, 300);

        setStage(spawner2.enabled.activated);

        setDelay(stage6.unusedCounter);

        // Same defeat handling as the other cards: a two-frame freeze, resume, banner, then the
        // dissolve event before the finish event.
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
