package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.l.style.TextStyle;

/**
 * One-shot actions that set a state of their target when they run (the content's state, damage,
 * firing, behavior, visibility, hit and toggles): a pooled call from the scene factory.
 */
public final class FlagActions {
    final ActionFactory2 actions;

    FlagActions(ActionFactory2 actions) {
        this.actions = actions;
    }

    private TextStyle call(Runnable r) { return actions.sceneFactory.createCall(r); }

    /** An enemy takes damage only while vulnerable. */
    public final TextStyle setVulnerable(final Bullet2 target, final boolean vulnerable) {
        return call(() -> { if (target instanceof EnemyBase) ((EnemyBase) target).damageable = vulnerable; });
    }

    /** An enemy collides and is hit only while hittable. */
    public final TextStyle setHittable(final EnemyBase target, final boolean hittable) {
        return call(() -> target.setHittable(hittable));
    }

    public final TextStyle setEnabled(final EnemyBase target, final boolean enabled) {
        return call(() -> target.setEnabled(enabled));
    }

    /** A managed entity (a shooter) is switched on or off. */
    public final TextStyle setEnabled(final ManagedEntity target, final boolean enabled) {
        return call(() -> target.enabled = enabled);
    }

    /** An entity runs (moves, fires) only while active; an inactive one is frozen. */
    public final TextStyle setActive(final ManagedEntity target, final boolean active) {
        return call(() -> { target.enabled = active; target.frozen = !active; });
    }

    public final TextStyle setFiring(final ManagedEntity target, final boolean firing) { return setActive(target, firing); }

    public final TextStyle toggle(final ManagedEntity target, final boolean on) { return setActive(target, on); }

    public final TextStyle setHoming(final Bullet target, final boolean homing) {
        return call(() -> target.homing = homing);
    }

    /** Scale wobbles around its current value, amplitude over period frames, until stopWobble. */
    public final TextStyle startWobble(final TintedActor target, int amplitude, int period) {
        return actions.spriteActionFactory.newWobbleAction(target, amplitude, period);
    }

    /** Ends a wobble: the target's pending wobble is cleared by restoring its unit scale. */
    public final TextStyle stopWobble(final TintedActor target) {
        return call(() -> target.setScale2(1f));
    }

    /**
     * The closing step of a managed entity's end (ManagedEntity.disposeCurrentScreen: a shot spent
     * on a hit, once its fade is over): it leaves the field.
     */
    public final com.symeto.SymeTo.timeline.TimelineEvent create(final ManagedEntity target) { return actions.trailFactory.despawn(target); }

    /**
     * Bullet2.activate's closing event, run once the object is on the field and its shake wait is
     * over: a managed entity is set active as on joining the stage; any other object is left as it
     * is. It puts nothing on the field: the content spawns what it activates itself.
     */
    public final TextStyle create(final Bullet2 target) {
        return target instanceof ManagedEntity ? setActive((ManagedEntity) target, true) : call(() -> { });
    }

    // ---- More content names (visibility, hitbox, gates, toggle, flag, spellBuilder, firing,
    // modifiers, targeting, tints, flagSwitch and FactoryRegistry.flash) ----

    /** Shows or hides the target (visibility.apply). */
    public final TextStyle apply(com.symeto.SymeTo.bullet.TransformActor target, boolean visible) {
        return actions.sceneFactory.setVisible(target, visible);
    }

    public final TextStyle hide(com.symeto.SymeTo.bullet.TransformActor target) { return actions.sceneFactory.hide(target); }

    public final TextStyle fadeTo(TintedActor target, float alpha, int frames, com.badlogic.gdx.math.Interpolation path) {
        return actions.sceneFactory.createAlphaTo(target, alpha, frames, path);
    }

    /** The enemy can be hit only while its hitbox is enabled (hitbox.enable). */
    public final TextStyle enable(EnemyBase target, boolean enabled) { return setHittable(target, enabled); }

    /** The enemy fires only while its attack is enabled. */
    public final TextStyle setAttackEnabled(EnemyBase target, boolean enabled) { return setEnabled(target, enabled); }

    /** A bullet's flash state (FactoryRegistry.flash.create(bullet, on)): shown or hidden. */
    public final TextStyle create(com.symeto.SymeTo.bullet.TransformActor target, boolean on) { return apply(target, on); }

    // Flag switches on a BooleanState.
    public final TextStyle set(BooleanState flag, boolean value) { return actions.endFactory.set(flag, value); }

    public final TextStyle build(BooleanState flag, boolean value) { return actions.endFactory.set(flag, value); }

    public final TextStyle raise(BooleanState flag) { return actions.endFactory.raise(flag); }

    public final TextStyle flip(BooleanState flag) { return actions.endFactory.flip(flag); }

    public final TextStyle toggle(BooleanState flag) { return actions.endFactory.toggle(flag); }

    /** flag.create(stop) and toggle.create(flag) raise it. */
    public final TextStyle create(BooleanState flag) { return actions.endFactory.raise(flag); }

    /** Runs the task on the owner every interval frames (firing.every). */
    public final com.symeto.SymeTo.l.style.CircleStyle every(Bullet2 owner, com.symeto.SymeTo.bullet.tasks.PooledTask task, int interval) {
        return actions.trailFactory.repeat(owner, task, interval);
    }

    /** Runs the event only while the flag is set (modifiers.whileFlag). */
    public final TextStyle whileFlag(final com.symeto.SymeTo.timeline.TimelineEvent event, final BooleanState flag) {
        return actions.run.everyFrame(null, () -> { if (flag.enabled) event.update(); });
    }

    /** Turns the bullet along its velocity (modifiers.faceVelocity). */
    public final TextStyle faceVelocity(Bullet2 bullet) { return actions.sceneFactory.createAlignToVelocity(bullet); }

    /** The player can target this enemy from now on (targeting.lockOn). */
    public final TextStyle lockOn(final EnemyBase target) { return call(() -> target.setHittable(true)); }

    /**
     * The enemy is switched on (activate.of): the finale's targets, put on the field unhittable
     * (BurstSpell), take the player's shots from then on.
     */
    public final TextStyle of(final EnemyBase enemy) { return call(() -> enemy.damageable = true); }

    /** Sets a shared filter flag (pattern.release(filter, true)). */
    public final TextStyle release(BooleanState flag, boolean value) { return set(flag, value); }

    /** The target flashes color times times, frames each (flash.blink). */
    public final TextStyle blink(TintedActor target, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation path,
            int frames, int times) {
        return actions.sceneFactory.createFlash(target, color, path, frames, times);
    }

    /** The target flashes color times times (FactoryRegistry.tints.flash), as blink. */
    public final TextStyle flash(TintedActor target, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation path,
            int frames, int times) {
        return blink(target, color, path, frames, times);
    }

    /** Ends a blink at once: the target's flash tint is taken off (timeline.flash.reset). */
    public final TextStyle reset(com.symeto.SymeTo.bullet.TransformActor target) { return actions.sceneFactory.stopFlash(target); }

    /** Sets the flag back on after a pause (toggles.restore(shakeController)). */
    public final TextStyle restore(BooleanState flag) { return set(flag, true); }

    /** The target leaves the field along its course, speeding up until it is culled (state.leave). */
    public final TextStyle leave(com.symeto.SymeTo.bullet.TransformActor target) { return actions.sceneFactory.leave(target); }

    /** A bullet (a laser) is in the hit tests only while enabled (collision.setEnabled). */
    public final TextStyle setEnabled(final Bullet target, final boolean enabled) {
        return call(() -> target.collidable = enabled);
    }

    /** Sets the flag to value (waits.create(active, false)). */
    public final TextStyle create(BooleanState flag, boolean value) { return set(flag, value); }

    /** Runs the step every frame until the flag is raised (guards.until). */
    public final TextStyle until(com.symeto.SymeTo.timeline.TimelineEvent step, BooleanState flag) { return actions.sceneFactory.until(step, flag); }

    /**
     * The charge before a spell's shots (state.charge(this) after the charge sound): the shooter
     * flashes white for 30 frames, as a cast's charge flashes its glow colour; no colour is given.
     */
    public final TextStyle charge(TintedActor target) {
        return actions.sceneFactory.createFlash(target, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.a, 30, 1);
    }


    /** lockOn for an enemy handed over as Targetable (AimedFanSpell): it becomes hittable. */
    public final TextStyle lockOn(final com.symeto.SymeTo.entity.Targetable target) { return call(() -> target.setHittable(true)); }

    /** Lets go of a latch that holds a sequence (latches.release(flag)): the flag is raised. */
    public final TextStyle release(BooleanState flag) { return raise(flag); }

    /**
     * The white blink RingBoss gives itself when the stage is ready: interval seconds per flash
     * (at 60 frames a second), times flashes, as blink with white and a linear fade.
     */
    public final TextStyle blink(TintedActor target, float interval, float times) {
        return blink(target, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.a,
                Math.max(1, Math.round(interval * 60f)), Math.round(times));
    }

    /** The object is switched on: its scripts start (show.of(boss)). */
    public final TextStyle of(final Bullet2 target) { return call(() -> target.activate()); }

    /** A ship is frozen (may leave the playfield) or not (ship.toggle(ship, false) once it has entered). */
    public final TextStyle toggle(final com.symeto.SymeTo.enemy.attack.PlayerShip ship, final boolean frozen) { return call(() -> ship.frozen = frozen); }

    /** The spawn flash: the spell-card turn of a caster, then next (boss.start), as the directed shooters write it. */
    public final void create(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, com.symeto.SymeTo.Utils.Rotation rotation,
            boolean withBullets, Runnable next) {
        actions.boss.start(pe, clockwise, count, rotation, withBullets, next);
    }
}
