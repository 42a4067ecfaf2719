package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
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

    /** Marks a managed entity active when it joins the stage. */
    public final TextStyle create(final ManagedEntity target) { return setActive(target, true); }
}
