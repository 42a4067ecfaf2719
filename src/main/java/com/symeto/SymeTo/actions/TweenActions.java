package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * Tweens the content reads under short names (alpha, drifts, pulses, offsets, path, rotation,
 * rippleFactory, timed, kinds, bullet, effectBuilder ...): each returns one of the pooled moves,
 * turns, alpha, colour and scale tweens of the scene and sprite factories.
 */
public final class TweenActions {
    final ActionFactory2 actions;

    TweenActions(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** Sets alpha to the first sampled value at once. */
    public final TextStyle fromValues(final TransformActor target, final float[] values) {
        return actions.sceneFactory.createCall(() -> target.setAlpha(values[0]));
    }

    /** Eases alpha to the last sampled value over 20 frames (the wait the callers queue after it). */
    /** The bomb thrower's options fade as they go (scatter.create and scatter.attach with the values): fromValues, toValues. */
    public final TextStyle create(TransformActor target, float[] values) { return fromValues(target, values); }
    public final TextStyle attach(TintedActor target, float[] values) { return toValues(target, values); }
    /** Width and height ease to size (pulse.create(option, 15, 15, 30, path)): resizeTo. */
    public final TextStyle create(TintedActor target, float width, float height, int frames, Interpolation path) { return resizeTo(target, width, height, frames, path); }

    public final TextStyle toValues(TintedActor target, float[] values) {
        return actions.sceneFactory.createAlphaTo(target, values[values.length - 1], 20, Interpolation.a);
    }

    public final TextStyle tween(TintedActor target, float alpha, int frames, Interpolation path) {
        return actions.sceneFactory.createAlphaTo(target, alpha, frames, path);
    }

    public final TextStyle fadeTo(TintedActor target, float alpha, int frames, Interpolation path) {
        return actions.sceneFactory.createAlphaTo(target, alpha, frames, path);
    }

    /** Moves by (dx, dy) from where the target stands, over frames. */
    public final TimelineEvent drift(Bullet2 target, float dx, float dy, int frames, Interpolation path) {
        return actions.sceneFactory.createMoveBy(target, dx, dy, frames, path);
    }

    /** Puts the bullet in zone (GameConstants.ZONE_*) when the action runs. */
    public final TextStyle setZone(final com.symeto.SymeTo.bullet.Bullet target, final int zone) {
        return actions.sceneFactory.createCall(() -> target.ZONE = zone);
    }

    /**
     * The score pickups' last set-up step (drifts.follow in HitCountEffect and BurstEffect), queued
     * on the pickup before the drop puts it on the field: each frame that the stage's steered ship
     * stands within its magnetic range (its MAGNETIC stat, drawn around it), the pickup closes a
     * fifth of the gap to it, so it reaches the ship, whose touch collects it (checkTouches).
     */
    public final TimelineEvent follow(Bullet2 target) {
        TextStyle pull = new TextStyle() {
            // target is the event's own field, set below
            @Override
            public void update() {
                com.symeto.SymeTo.enemy.attack.PlayerShip ship = target.stage.getPlayer();
                if (ship == null) return;
                float dx = ship.worldPosition.a - target.worldPosition.a, dy = ship.worldPosition.b - target.worldPosition.b;
                if (dx * dx + dy * dy < ship.magneticRange * ship.magneticRange) {
                    target.position.a += dx / 5f;
                    target.position.b += dy / 5f;
                }
            }
        };
        pull.target = target;
        return pull;
    }

    /** Each frame the follower takes the leader's position and rotation. */
    public final TextStyle follow(Bullet2 follower, Bullet2 leader) {
        return actions.sceneFactory.createFollow(follower, leader, 1f);
    }

    public final TextStyle follow(Bullet2 follower, Bullet2 leader, float factor) {
        return actions.sceneFactory.createFollow(follower, leader, factor);
    }

    /** Grows the scale by amount over frames. */
    public final TextStyle pulse(TintedActor target, float amount, int frames) {
        return actions.spriteActionFactory.newFloatInterpAction(target, 1f + amount, Math.max(frames, 1), Interpolation.a);
    }

    /** Scale tweens to size over frames. */
    public final TextStyle expand(TintedActor target, float size, int frames, Interpolation path) {
        return actions.spriteActionFactory.newFloatInterpAction(target, size, frames, path);
    }

    /** Scale tweens from from to to over frames. */
    public final TextStyle expand(final TintedActor target, final float from, float to, int frames, Interpolation path) {
        target.setScale2(from);
        return actions.spriteActionFactory.newFloatInterpAction(target, to, frames, path);
    }

    /** Moves to (x, y) at speed units per frame; then is the call the content gives after it (none so far). */
    public final TimelineEvent moveTo(Bullet2 target, float x, float y, float speed, Interpolation path, Runnable then) {
        float dx = x - target.position.a, dy = y - target.position.b;
        int frames = Math.max(1, (int) (Math.sqrt(dx * dx + dy * dy) / speed));
        return actions.sceneFactory.createMoveTo(target, new Vector2(x, y), frames, path);
    }

    public final TextStyle rotateTo(Bullet2 target, float angle, int frames, Interpolation path) {
        return actions.sceneFactory.createTurnTo(target, angle, frames, path);
    }

    /** Speed eases from from to to along angle over frames. */
    public final TextStyle moveBy(Bullet2 target, float from, float to, Rotation angle, int frames, Interpolation path) {
        return actions.sceneFactory.createSpeedTween(target, from, to, angle, frames, path);
    }

    public final TextStyle orbit(Bullet2 target, float from, float to, Rotation angle, int frames, Interpolation path) {
        return actions.sceneFactory.createSpeedTween(target, from, to, angle, frames, path);
    }

    /** An entering sprite fades in over 30 frames. */
    public final TextStyle entrance(TintedActor target) {
        return actions.sceneFactory.createAlphaTo(target, 1f, 30, Interpolation.a);
    }

    public final TextStyle accelerate(Bullet2 target, float acceleration, Rotation angle) {
        return actions.sceneFactory.accelerate(target, acceleration, angle);
    }

    /** Turns the bullet to face the target, once. */
    public final TextStyle aimAt(final TransformActor bullet, final Bullet2 target) {
        return actions.sceneFactory.createCall(() -> bullet.setDirectionFromAngle((float) Math.toDegrees(Math.atan2(
                target.worldPosition.b - bullet.worldPosition.b, target.worldPosition.a - bullet.worldPosition.a))));
    }

    /** Runs the pooled item once, delay frames from now. */
    public final TimelineEvent after(Bullet2 owner, PooledItem item, int delay) {
        return actions.trailFactory.spawnRange(item, delay, delay);
    }

    /** Plays the sprite's animation frames in a loop by easing its scale back to 1. */
    public final TextStyle animate(TintedActor target) {
        return actions.spriteActionFactory.newFloatInterpAction(target, 1f, 1, Interpolation.a);
    }

    public final TextStyle createTimedEffect(TintedActor target, float amount, int frames, Interpolation path) {
        return actions.spriteActionFactory.newFloatInterpAction(target, amount, frames, path);
    }

    public final TextStyle createValueEffect(TintedActor target, float amount, int frames) {
        return actions.spriteActionFactory.newFloatInterpAction(target, amount, Math.max(frames, 1), Interpolation.a);
    }

    public final TextStyle createColorEffect(TintedActor target, Color color, int frames, Interpolation path) {
        return actions.spriteActionFactory.newColorFadeAction(target, color, frames, path);
    }

    // ---- More content names (growth, rings, size, transforms, fader, wiggle, extension,
    // resetBuilder, speedBuilder, speedChange, oscillation, burst, sparks, bulletFactory2, rotation,
    // timed, offsets, anchor; FactoryRegistry sizing, shapes, scaling, factory2) ----

    /** Size (scale) tweens: grow, resize, extend a head or a laser, retract it. */
    public final TextStyle growTo(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, frames, path); }

    public final TextStyle resize(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, frames, path); }

    public final TextStyle resizeTo(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, frames, path); }

    public final TextStyle scaleTo(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.scaleTo(target, size, frames, path); }

    public final TextStyle scaleTo(TintedActor target, float width, float height, int frames, Interpolation path) {
        return actions.sceneFactory.scaleTo(target, width, height, frames, path);
    }

    public final TextStyle extendTo(TintedActor target, float length, int frames, Interpolation path) { return actions.sceneFactory.widthTo(target, length, frames, path); }

    public final TextStyle build(TintedActor target, float length, int frames, Interpolation path) { return extendTo(target, length, frames, path); }

    /** Back to unit size over 20 frames. */
    public final TextStyle retract(TintedActor target) { return actions.sceneFactory.widthTo(target, 1f, 20, Interpolation.a); }

    public final TextStyle build(TintedActor target) { return retract(target); }

    /** Size to size over frames (burst.create on a shooter). */
    public final TextStyle create(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, frames, path); }

    /** Alpha to alpha over frames (transforms.alphaTo). */
    public final TextStyle alphaTo(TintedActor target, float alpha, int frames, Interpolation path) { return actions.sceneFactory.createAlphaTo(target, alpha, frames, path); }

    // Colour tweens and flashes.
    public final TextStyle colorTo(TintedActor target, Color color, int frames, Interpolation path) { return actions.sceneFactory.colorTo(target, color, frames, path); }

    public final TextStyle create(TintedActor target, Color color, int frames, Interpolation path) { return actions.sceneFactory.tintTo(target, color, frames, path); }

    public final TextStyle animate(TintedActor target, Color color, int frames, Interpolation path) { return actions.sceneFactory.tintTo(target, color, frames, path); }

    public final TextStyle create(TintedActor target, Color from, Color to, int frames, Interpolation path) { return actions.sceneFactory.fadeFromTo(target, from, to, frames, path); }

    public final TextStyle flash(TintedActor target, Color color, Interpolation path, int frames, int times) { return actions.sceneFactory.createFlash(target, color, path, frames, times); }

    /** Speed from from to to along angle over frames (speedChange.create). */
    public final TextStyle create(Bullet2 target, float from, float to, Rotation angle, int frames, Interpolation path) {
        return actions.sceneFactory.createSpeedTween(target, from, to, angle, frames, path);
    }

    /** Bobs by distance over frames (oscillation.bob). */
    public final TimelineEvent bob(Bullet2 target, float distance, int frames, Interpolation path) {
        return actions.sceneFactory.createMoveBy(target, 0f, distance, frames, path);
    }

    /** Turns to face the player, once (rotation.faceTarget). */
    public final TextStyle faceTarget(TransformActor target) {
        return actions.sceneFactory.lookAt(target, target.stage.getPlayer());
    }

    /** After frames, then runs once (timed.create). */
    public final TextStyle create(Bullet2 owner, int frames, Runnable then) { return actions.run.create(owner, frames, then); }

    /** Anchors the boss at an edge (anchor.create(boss, Anchor.BOTTOM)): it faces that way. */
    public final TextStyle create(TransformActor boss, int anchor) {
        return actions.sceneFactory.alignTo(boss, anchor == 1 ? com.symeto.SymeTo.direction.Direction.BOTTOM : com.symeto.SymeTo.direction.Direction.TOP);
    }

    /** Plays the sound on the stage (offsets.createOffset). */
    public final TextStyle createOffset(com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.Utils.SoundPlayer sound) {
        return actions.waitFactory.play(stage, sound);
    }

    /** The caster's turn, then next (burst.start). */
    public final void start(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        actions.boss.start(pe, clockwise, count, rotation, withBullets, next);
    }

    /** The shot's tint eases to color (sparks.emit). */
    public final TextStyle emit(TintedActor shot, Color color, int frames, Interpolation path) { return actions.sceneFactory.tintTo(shot, color, frames, path); }

    /** Alpha of a bullet (appearance.fadeTo), and its size to width by height (appearance.resizeTo). */
    public final TextStyle fadeTo(Bullet2 target, float alpha, int frames, Interpolation path) { return actions.sceneFactory.fadeAlpha(target, alpha, frames, path); }

    public final TextStyle resizeTo(TintedActor target, float width, float height, int frames, Interpolation path) {
        return actions.sceneFactory.scaleTo(target, width, height, frames, path);
    }

    /** Put on the spawner with its follower task (anchor.attach); attachFacing faces a direction. */
    public final com.symeto.SymeTo.l.style.CircleStyle attach(Bullet2 target) { return actions.trailFactory.attach(target); }
    /**
     * The bomb thrower's ship as its bomb goes out (pulse.attach(this)) and comes back
     * (pulse.create(this)): deactivate and activate, as the dummy creator's ship takes them.
     */
    public final TextStyle attach(com.symeto.SymeTo.enemy.attack.PlayerShip ship) { return actions.sceneFactory.deactivate(ship); }
    public final TextStyle create(com.symeto.SymeTo.enemy.attack.PlayerShip ship) { return actions.sceneFactory.activate(ship); }
    /** A sound cue on the stage (cluster.create(stage, sound)): createOffset. */
    public final TextStyle create(com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.Utils.SoundPlayer sound) { return createOffset(stage, sound); }
    /** The stage shake at the bomb thrower's defeat (bloom.create(stage, 30, 15)): flash. */
    public final TextStyle create(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int frames) { return flash(stage, amplitude, frames); }

    public final TextStyle attachFacing(TransformActor target, com.symeto.SymeTo.direction.Direction direction) {
        return actions.sceneFactory.alignTo(target, direction);
    }

    // The shots' unqualified Sequence.* and Effects.* helpers (Motion, Bounds, Size, Rotation,
    // Shake, Warning).
    public final TimelineEvent moveBy(Bullet2 target, Vector2 offset, int frames, Interpolation path) {
        return actions.sceneFactory.createMoveBy(target, offset.a, offset.b, frames, path);
    }

    public final TextStyle stop(Bullet2 target) { return actions.sceneFactory.createStop(target); }

    /** A shot reaches its length at once. */
    public final TextStyle extend(TintedActor target, float length) { return actions.sceneFactory.widthTo(target, length, 1, Interpolation.a); }

    public final TextStyle grow(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, frames, path); }

    /** Size to size over 10 frames. */
    public final TextStyle expand(TintedActor target, float size, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, 10, path); }

    public final TextStyle sizeTo(TintedActor target, float size, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, size, frames, path); }

    public final TextStyle radiusTo(TintedActor target, float radius, int frames, Interpolation path) { return actions.sceneFactory.resizeTo(target, radius, frames, path); }

    public final TextStyle turnTo(Bullet2 target, float angle, int frames, Interpolation path) { return actions.sceneFactory.createTurnTo(target, angle, frames, path); }

    public final TextStyle shake(Bullet2 target, float amplitude, int frames) { return actions.sceneFactory.shake(target, amplitude, frames); }

    /** count white flashes, interval frames each (Shake.burst). */
    public final TextStyle burst(TintedActor target, int count, int interval) {
        return actions.sceneFactory.createFlash(target, Color.a, Interpolation.a, Math.max(1, interval), Math.max(1, count));
    }

    /** A warning: three quick white flashes (Warning.flash). */
    public final TextStyle flash(TintedActor target) { return actions.sceneFactory.createFlash(target, Color.a, Interpolation.a, 10, 3); }

    /** Size to width by height (bulletFactory2.animate); the tint to color (fader.fadeTo). */
    public final TextStyle animate(TintedActor target, float width, float height, int frames, Interpolation path) {
        return actions.sceneFactory.scaleTo(target, width, height, frames, path);
    }

    public final TextStyle fadeTo(TintedActor target, Color color, int frames, Interpolation path) { return actions.sceneFactory.tintTo(target, color, frames, path); }

    /** The caster glides to point over frames with a ring halo in the options' tint, then next (ring.moveTo). */
    public final void moveTo(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, Vector2 point, int frames,
            Interpolation path, com.symeto.effects.RingEffect.Options ring, Runnable next) {
        pe.addAction(actions.sceneFactory.createMoveTo(pe, point, Math.max(1, frames), path));
        actions.spellEffects.drawHaloStyled(pe, stage, point.a, point.b, ring);
        if (next != null) pe.addAction(actions.sceneFactory.createCall(next));
    }

    /** A spawned group waits delay frames, then fades in over frames (timings.delayed). */
    public final TextStyle delayed(final TintedActor group, final int delay, final Interpolation path, final int frames) {
        return actions.run.fork(group, () -> {
            group.waitFrames(delay);
            group.addAction(actions.sceneFactory.createAlphaTo(group, 1f, Math.max(1, frames), path));
        });
    }

    /** A laser's length to length over frames (laser.lengthTo). */
    public final TextStyle lengthTo(TintedActor target, float length, int frames, Interpolation path) { return actions.sceneFactory.widthTo(target, length, frames, path); }

    /** Runs the Runnable once (timed.call); turns by degrees over frames (timed.spin). */
    public final TextStyle call(Runnable action) { return actions.sceneFactory.createCall(action); }

    public final TextStyle spin(Bullet2 target, float degrees, int frames, Interpolation path) { return actions.sceneFactory.createRotateBy(target, degrees, frames, path); }

    /** Moves by (dx, dy) over frames (aimed.createOffset). */
    public final TimelineEvent createOffset(Bullet2 target, float dx, float dy, int frames, Interpolation path) {
        return actions.sceneFactory.createMoveBy(target, dx, dy, frames, path);
    }

    /** Keeps speed along angle (aimed.create(bullet, 15f, ANGLE_90)). */
    public final TextStyle create(Bullet2 target, float speed, Rotation angle) { return actions.sceneFactory.setSpeed(target, speed, angle); }

    /** The stage shakes by amplitude over frames at a boss's defeat (burst.flash(stage, 30f, 15)), as flashBuilder.build. */
    public final TextStyle flash(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int frames) { return actions.motionFactory.shake(stage, amplitude, frames); }

    /**
     * Puts the target's scale back to 0, the value a fresh actor starts with, in one frame
     * (size.reset(core) after its scaleTo in the boss scripts' waves).
     */
    public final TextStyle reset(TintedActor target) { return actions.sceneFactory.scaleTo(target, 0f, 1, Interpolation.a); }

    /**
     * A spread move of the ring: its radius eases to radius over frames along path
     * (spreads.createSpread(ring, SHOT_SPEED, 0, radius, 1, null, segments, path)); the speed, start,
     * count and callback are not read.
     */
    public final TextStyle createSpread(TransformActor ring, float unusedSpeed, float unusedFrom, float radius, int unusedCount, Runnable unusedCallback, int frames, Interpolation path) {
        return actions.sceneFactory.radiusTo(ring, radius, frames, path);
    }

    /**
     * The boss moves up distance and off the field over frames along path, then done runs
     * (timed.retreat(this, dispatcher, 20f, 5f, 1000f, path, 30f, done)).
     */
    public final TextStyle retreat(Bullet2 boss, Object unusedHost, float unusedSpeed, float unusedAcceleration, float distance, Interpolation path, float frames, Runnable done) {
        return actions.sceneFactory.rise(boss, distance, (int) frames, path, done);
    }

    /**
     * The bullet waits frames frames, times times (bullet.withSound(b, BULLET_SOUND, 30, 1)). The sound
     * is named by an int id that no table in the tree maps to a SoundPlayer, so nothing plays yet.
     */
    public final TextStyle withSound(Bullet2 b, int soundId, int frames, int times) {
        return actions.sceneFactory.createSpin(b, 0f, Math.max(1, frames) * Math.max(1, times));
    }

    /** The bullet faces the player, turned by offset degrees (aimed.createOffset(carrier, 1f, 0)); factor is not read. */
    public final TextStyle createOffset(Bullet2 b, float unusedFactor, int offset) { return actions.sceneFactory.aimAtPlayer(b, offset); }

    /** anchor.attach under the pattern5 spells' argument: the spell, already on the field, is anchored in its direction mode, keeping its side (attachFacing with no direction). */
    public final TextStyle attach(com.symeto.SymeTo.enemy.EnemyUnit target) { return actions.sceneFactory.createCall(((TransformActor) target)::setDirectionMode); }

    /** The stage shakes at amplitude for frames (Shake.shake on a stage, as TimedShot's hide). */
    public final TextStyle shake(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int frames) { return actions.motionFactory.shake(stage, amplitude, frames); }
    /** count stage shakes, interval frames each (Shake.burst on a stage): one shake of 5 over count * interval frames. */
    public final TextStyle burst(com.symeto.SymeTo.debug.GameStage stage, int count, int interval) {
        return actions.motionFactory.shake(stage, 5f, Math.max(1, count * interval));
    }

    /** burst.create(pe, clockwise, frames, rotation, withBullets, next): the spell's spin (drawRingSpin). */
    public final void create(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation,
            boolean withBullets, Runnable next) {
        actions.spellEffects.drawRingSpin(pe, clockwise, frames, rotation, withBullets, next);
    }
    /** The stage pulse at a boss's finish (pulses.pulse(stage, 30f, 15)): the defeat shake (flash). */
    public final TextStyle pulse(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int frames) { return flash(stage, amplitude, frames); }
    /** The bullet is removed after frames (aimed.create(fire, 300f)), as lifetime. */
    public final TextStyle create(Bullet2 target, float frames) { return actions.sceneFactory.lifetime(target, (int) frames); }


    /** alphaTo for an actor handed over as Tweenable (BossSpellAttack's bursts); the tweenable actors are tinted ones. */
    public final TextStyle alphaTo(com.symeto.SymeTo.bullet.Tweenable target, float alpha, int frames, Interpolation path) { return alphaTo((TintedActor) target, alpha, frames, path); }

    /** The caster's turn, then next (formations.rings.arrange), as create. */
    public final void arrange(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) {
        create(pe, clockwise, frames, rotation, withBullets, next);
    }

    /** The entrance sway's two halves under RingBoss's names: sideways by distance and back (swayOut, swayBack). */
    public final TimelineEvent swing(Bullet2 target, int distance, int frames, Interpolation path) { return actions.sceneFactory.swayOut(target, distance, frames, path); }
    public final TimelineEvent swingBack(Bullet2 target, int distance, int frames, Interpolation path) { return actions.sceneFactory.swayBack(target, distance, frames, path); }

    /** Fades the target to alpha over frames (alphaTo), under the name BossSpells dims (0.5) and restores (1) itself by. */
    public final TextStyle createAt(TintedActor target, float alpha, int frames, Interpolation path) { return alphaTo(target, alpha, frames, path); }


    /**
     * The magic circle's cast under spellcard3's name (patternLibrary.rings.fire): sound, glow in the
     * scheme's colour, a turn over frames, then next (BulletFactory.castMagicCircle).
     */
    public final void fire(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, boolean clockwise, int frames,
            com.symeto.SymeTo.Utils.Rotation rotation, boolean withBullets, com.badlogic.gdx.graphics.g2d.o circle,
            com.symeto.SymeTo.anchors.ColorScheme scheme, com.symeto.SymeTo.Utils.SoundPlayer sound, Runnable next) {
        actions.sceneFactory.castMagicCircle(pe, stage, clockwise, frames, rotation, withBullets, circle, scheme, sound, next);
    }

    /** The head is hidden (appearance.hide(head)), as the bullet factory's hide. */
    public final TextStyle hide(com.symeto.SymeTo.bullet.TransformActor t) { return actions.sceneFactory.hide(t); }

    /** The enemy leaves the field once its script is done (createLeave), as ShotPatternSpell ends it (transforms.restore). */
    public final TextStyle restore(com.symeto.SymeTo.bullet.TransformActor t) { return actions.sceneFactory.createLeave(t); }

    /** The end of a turret core's resize (size.finish(core)): it stops where it is (hold). */
    public final TextStyle finish(Bullet2 b) { return actions.sceneFactory.hold(b); }

    /** Turns the object to angle over frames (rotation.spinTo), as turnTo. */
    public final TextStyle spinTo(Bullet2 b, float angle, int frames, Interpolation path) { return actions.sceneFactory.turnTo(b, angle, frames, path); }

    /** The actor's alpha eases to alpha over frames (createAlphaTo), as BossSpellC fades its scatter out (alpha.fade). */
    public final TextStyle fade(com.symeto.SymeTo.bullet.TintedActor t, float alpha, int frames, com.badlogic.gdx.math.Interpolation path) { return actions.sceneFactory.createAlphaTo(t, alpha, frames, path); }

    /** The actor's tweened value eases to amount over frames (wobble.wave(shot, 1f, 120, path)), as createTimedEffect. */
    public final TextStyle wave(TintedActor target, float amount, int frames, Interpolation path) { return createTimedEffect(target, amount, frames, path); }
}
