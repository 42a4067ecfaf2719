package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.popup.HitCountEffect;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.l.style.CircleStyle;
import com.symeto.SymeTo.l.style.TextStyle;

/**
 * The end of a spell or an enemy under the content's names (dissolve, lasers, finish, explosions,
 * blasts, debris, particles, hitBuilder, sinkBuilder, flashBuilder, bulletClears): the stage
 * shakes, the defeated enemy is taken off the field, effects go on the spawner and sounds play, each
 * one of the pooled actions of the sub-factories. Under the names of items and score (items,
 * rewards, drops, bonus, scoreEffects, scores, loot) the spell's end scatters score pickups instead
 * of shaking the stage (dropsItems).
 */
public final class DropActions {
    final ActionFactory2 actions;
    /** Set for the item and score names: (stage, spread, count) and (enemy) spawn score pickups. */
    final boolean dropsItems;
    /** Pickups an enemy's end spawns when the call gives no count (drops.spawn(self), scores.award). */
    public static final int ENEMY_DROPS = 10;

    DropActions(ActionFactory2 actions) {
        this(actions, false);
    }

    DropActions(ActionFactory2 actions, boolean dropsItems) {
        this.actions = actions;
        this.dropsItems = dropsItems;
    }

    /**
     * The stage shakes by amplitude over frames, fading (create(stage, 10f, 10) as camera.shake).
     * Under the item names the same call scatters frames score pickups from the field's centre,
     * amplitude setting how far they fly (see spawnItems).
     */
    public final TextStyle create(final GameStage stage, final float amplitude, final int frames) {
        if (dropsItems) {
            final Vector2 at = new Vector2(stage.defaultFocus);
            return actions.motionFactory.run(() -> spawnItems(stage, at, frames, amplitude));
        }
        return actions.motionFactory.shake(stage, amplitude, frames);
    }

    public final TextStyle drop(GameStage stage, float spread, int count) { return create(stage, spread, count); }

    public final TextStyle dropItems(GameStage stage, float spread, int count) { return create(stage, spread, count); }

    /**
     * Score pickups where the enemy stands now (drops.spawn(self), drops.release(me),
     * scores.award(self) at a pattern's end); under the other names the enemy goes on the spawner
     * as any bullet.
     */
    public final TimelineEvent release(EnemyBase enemy) {
        if (!dropsItems) return release((Bullet2) enemy);
        final GameStage stage = enemy.stage;
        return actions.motionFactory.run(() -> spawnItems(stage, new Vector2(enemy.worldPosition), ENEMY_DROPS, 10f));
    }

    public final TimelineEvent spawn(EnemyBase enemy) {
        if (!dropsItems) return spawn((Bullet2) enemy);
        return release(enemy);
    }

    public final TimelineEvent award(EnemyBase enemy) { return release(enemy); }

    /**
     * Spawns count hit-count pickups (the smallest tier, as EnemyBase.spawnHitCounts builds them)
     * at the point, each flying off at a random angle with a speed of 1 to 1 + spread / 2 and
     * slowing to a stop, then following the player as every score pickup does. Nothing spawns
     * while the stage is frozen.
     */
    public final void spawnItems(GameStage stage, Vector2 at, int count, float spread) {
        if (stage.frozen) return;
        GameScreen game = actions.game;
        for (int i = 0; i < count; i++) {
            BulletLayerBase item = HitCountEffect.applyHitCountStyle(
                    game.hitCountPool.obtain(game, stage), game, stage, HitCountEffect.HitCountTier.ONE);
            item.moveTo(at);
            float speed = game.inputHandler.randomFloat(1f, 1f + Math.max(0f, spread) / 2f);
            Rotation angle = AngleCache.getAngle(game.inputHandler.random(1, 360));
            item.prepare();
            int life = k.f(speed) * 5;
            item.addAction(actions.sceneFactory.createMove(item, speed, 0f, angle, life, Interpolation.a));
            item.setLifetime(life);
            item.addAction(actions.sceneFactory.createFollowUp(item));
            item.activate();
            stage.add(actions.trailFactory.wrap(item));
        }
    }

    public final TextStyle buildAndReset(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }

    public final TextStyle build(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }

    public final TextStyle scatter(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }

    public final TextStyle spawn(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }

    /**
     * A defeated pattern's last step after its shake (finish, explosions, blasts, debris, as
     * pattern7's endings.create(self)): it is taken off the field.
     */
    public final CircleStyle create(PatternEnemy pattern) {
        return actions.trailFactory.despawn(pattern);
    }

    public final CircleStyle explode(PatternEnemy pattern) { return create(pattern); }

    public final CircleStyle burst(PatternEnemy pattern) { return create(pattern); }

    /** Lets the bullet (a spark, a laser) go from the parent that holds it, where it stands (motion.release). */
    public final TimelineEvent release(Bullet2 bullet) { return actions.motion.release(bullet); }

    public final CircleStyle spawn(Bullet2 bullet) { return actions.trailFactory.spawn(bullet); }

    /** Plays the effect's sound on the stage (hitBuilder, sinkBuilder). */
    public final TextStyle build(GameStage stage, SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }

    /**
     * A sweep laser (lasers.create at a boss's spell): the effect stands at (x, y) on the stage,
     * grows, fires its shot and shrinks away as SweepEffect.launch lays out, and is spawned here;
     * the caller attaches it to its anchor bullet. The boss, layer and blast arguments do not
     * change it.
     */
    public final com.symeto.effects.SweepEffect create(Bullet2 boss, GameStage stage, float x, float y, int layer,
            com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams blast,
            com.symeto.effects.SweepEffect.Config config, com.symeto.effects.SweepEffect.Params params) {
        com.symeto.effects.SweepEffect sweep = new com.symeto.effects.SweepEffect(actions.game, stage);
        sweep.setPosition(x, y);
        sweep.launch(config, params);
        stage.add(actions.trailFactory.wrap(sweep));
        return sweep;
    }

    public final com.symeto.effects.SweepEffect sweep(Bullet2 boss, GameStage stage, float x, float y, int layer,
            com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams blast,
            com.symeto.effects.SweepEffect.Config config, com.symeto.effects.SweepEffect.Params params) {
        return create(boss, stage, x, y, layer, blast, config, params);
    }

    /**
     * As create(pattern), once: every other pattern on the stage is first handed to the task,
     * whose bullets spawn from it (bind, then onto the spawner, as the spawner tasks do), and is
     * then cleared (bulletClears.create(self, task) turns what the spell clears into new shots).
     */
    public final TextStyle create(final PatternEnemy pattern, final com.symeto.SymeTo.bullet.tasks.PooledTask task) {
        return actions.motionFactory.run(() -> {
            com.badlogic.gdx.utils.a_2<PatternEnemy> patterns = pattern.stage.objectManager.patterns;
            int count = patterns.b;
            for (int index = 0; index < count; index++) {
                PatternEnemy other = patterns.a(index);
                if (other == pattern) continue;
                java.util.Iterator spawned = task.bind(actions.trailFactory.bulletSource, other).j();
                while (spawned.hasNext()) {
                    Bullet2 bullet = (Bullet2) spawned.next();
                    bullet.stage.spawner2.add(bullet);
                }
                task.recycle();
                other.clear();
            }
        });
    }

    /**
     * The pattern4 bosses' wind-up before a volley (bossPatterns.blasts.windUp): pe turns once
     * around (clockwise or not) over frames, then next runs (the spell effects' drawRingSpin).
     */
    public final void windUp(PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) {
        actions.spellEffects.drawRingSpin(pe, clockwise, frames, rotation, withBullets, next);
    }

    /** The charge before the blasts: pool's effect where pe stands, pe glowing in color over frames (drawOrbAt). */
    public final void chargeUp(PatternEnemy pe, GameStage stage, com.symeto.SymeTo.sound.SpritePool pool,
            com.badlogic.gdx.graphics.Color color, int frames) {
        actions.spellEffects.drawOrbAt(pe, stage, pool, color, frames);
    }

    /**
     * A blast (the sweep of create) at (x, y), laid out by config and by the ring options it emits
     * its shot with: their size is the shot's radius, their count, interval, start and end its own,
     * and their lifetime the frames the sweep shrinks away in. The caller attaches it to its carrier.
     */
    public final com.symeto.effects.SweepEffect spawnBlast(Bullet2 boss, GameStage stage, float x, float y, int layer,
            com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams blast,
            com.symeto.effects.SweepEffect.Config config, com.symeto.effects.RingEffect.Options emit) {
        com.symeto.effects.SweepEffect.Params params = new com.symeto.effects.SweepEffect.Params();
        params.radius = emit.size;
        params.count = emit.count;
        params.interval = emit.interval;
        params.gap = emit.lifetime;
        params.start = emit.start;
        params.end = emit.end;
        return create(boss, stage, x, y, layer, blast, config, params);
    }


    /** The broken card's last step (cleanup.clearBullets(card)): it is taken off the field. */
    public final CircleStyle clearBullets(PatternEnemy pattern) { return actions.trailFactory.despawn(pattern); }

    /** The debris of an orb's end (debris.scatter(this, colors)): every other pattern's steps are cleared, once. */
    public final TextStyle scatter(PatternEnemy pattern, float[] colors) { return actions.motionFactory.spawnClear(pattern.stage, pattern, 1); }

    /** Runs a pooled item once (items.fire), as boss9's boss fires its volleys. */
    public final com.symeto.SymeTo.l.style.CircleStyle fire(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }

    /** create (the stage shake, or the items under the item names) under pattern5's SpreadShooter's name (screenShake.start). */
    public final TextStyle start(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }
    /** The defeated spread shooter's last step (deferred.wrap(self)): it is taken off the field. */
    public final CircleStyle wrap(EnemyBase enemy) { return actions.trailFactory.despawn(enemy); }
    /** Runs the pooled item once (fire) under SpreadShooter's name (deferred.wrapItem). */
    public final CircleStyle wrapItem(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return fire(item); }
    /** The stage may cull the bullet once it leaves the field (despawnOnExit), under SpreadShooter's name (cleanup.attach). */
    public final TextStyle attach(Bullet2 bullet) { return actions.trailFactory.despawnOnExit(bullet); }
}
