/*
 * Builds ActionSpec objects. Each builder returns an anonymous ActionSpec, or a DualLaserSpec,
 * that keeps its arguments and combines them with the inherited layer, and in some cases style and
 * pool, only when createRunnable is called. At that point it makes a new Runnable through the
 * shared SequenceFactory host or an effect action class, so building a spec runs nothing. The
 * one-line methods after the core builders forward their arguments, slot by slot, to one builder,
 * and Java overload resolution on argument count and types decides which builder a call reaches.
 * The final host field is the only state, and every spec reads it.
 */
package com.symeto.SymeTo.l.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.effect.sequence.BulletLaunchAction;
import com.symeto.SymeTo.effect.sequence.BulletSpawnAction;
import com.symeto.SymeTo.effect.sequence.RadialBurstAction;
import com.symeto.SymeTo.effect.sequence.ResetFadeAction;
import com.symeto.SymeTo.effect.sequence.RingBurstAction;
import com.symeto.SymeTo.effect.sequence.SequenceFactory;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.timeline.ActionSpec;

public final class EffectFactory {

    /**
     * Package-private so that DualLaserSpec, made by createEased, can hand the same host to its
     * action.
     */
    final SequenceFactory host;

    public EffectFactory(SequenceFactory host) {
        this.host = host;
    }

    /** 创建定时子弹动作 */
    public final ActionSpec createTimed(float x, float y, int count, int delayFrames, Interpolation color) {
        // layer is not captured here: createRunnable reads the inherited field when it is called,
        // so whatever value the spec holds by then goes to fireBullet, and the same holds for
        // every builder below.
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                return host.fireBullet(layer, x, y, count, delayFrames, color);
            }
        };
    }

    /** 创建均分子弹动作 */
    public final ActionSpec createPaced(float delta, int count, int interval, Interpolation color) {
        return new ActionSpec() {
            private float speed = 0;

            @Override
            public final Runnable createRunnable() {
                // delta, count and interval reach buildVolley unchanged; the dy aliases further
                // down fill them with dy, frames and wait.
                return host.buildVolley(layer, delta, count, interval, color);
            }
        };
    }

    /** 创建射击动作 */
    public final ActionSpec createFixed(int count, boolean slow, float arcSize) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                return host.buildTimedShot(layer, count, slow, arcSize);
            }
        };
    }

    /** 创建计数动作 */
    public final ActionSpec createCounted(int targetCount) {
        return new ActionSpec() {
            // Only the initializer assigns this field, so buildCountedShot always receives true.
            private boolean active = true;

            @Override
            public final Runnable createRunnable() {
                return host.buildCountedShot(layer, targetCount, active, style);
            }
        };
    }

    /** 创建子弹抛出动作 */
    public final ActionSpec createSpawn(Bullet2 template, float x, float y, int count,
                                    float speed, int spawnDelayFrames, int interval) {
        return new ActionSpec() {
            // Fixed at 270 and passed in the slot after count, so callers of createSpawn and its
            // aliases cannot change it.
            private float delta = 270;

            @Override
            public final Runnable createRunnable() {
                // style is the inherited field, read when the runnable is made, like layer.
                return new BulletSpawnAction(host, layer, template, x, y,
                    count, delta, speed, spawnDelayFrames, interval, style);
            }
        };
    }

    /** 创建三连弹动作 */
    public final ActionSpec createTripleShot(float x, float y, float fixedRandomRatio,
                                             int burstCount, int burstDelayFrames) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // Example: fixedRandomRatio 0.5 with a pool sample of 0.25 gives 0.75, and with
                // pool null it stays 0.5. The pool is sampled on each createRunnable call, not
                // once when the spec is built.
                float ratio = fixedRandomRatio;
                if (pool != null) {
                    ratio += pool.sample();
                }
                return host.buildTripleShot(layer, x, y, ratio,
                    burstCount, burstDelayFrames, style);
            }
        };
    }

    /** 创建放射子弹动作 */
    public final ActionSpec createRadialBurst(float x, float y, int waveCount, int betweenDelay, Interpolation color) {
        return new ActionSpec() {
            private float angle = 0;

            @Override
            public final Runnable createRunnable() {
                return new RadialBurstAction(host, layer, x, y, waveCount, betweenDelay, color, style);
            }
        };
    }

    /** 创建环形子弹爆发动作 */
    public final ActionSpec createRingBurst(int count, float speedMin, float speedRandom, float spawnRadius,
                                            SpritePool spawnSound, SpritePool fireSound, int interval, Color tint) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // The two SpritePool sounds go into RingBurstAction as they are, and nothing here
                // plays them around the run, unlike the SoundPlayer overload below.
                return new RingBurstAction(host, layer, count, speedMin, speedRandom,
                    spawnRadius, spawnSound, fireSound, interval, tint);
            }
        };
    }

    /**
     * The ring burst with the stage's sounds (SoundPlayer, as the sound assets give them). The
     * spokes' inner and outer sprites are then the game's ring pools (textures.ringInner and
     * ringOuter); spawnSound plays when the ring is built, fireSound when the runnable finishes.
     */
    public final ActionSpec createRingBurst(int count, float speedMin, float speedRandom, float spawnRadius,
                                            com.symeto.SymeTo.Utils.SoundPlayer spawnSound,
                                            com.symeto.SymeTo.Utils.SoundPlayer fireSound, int interval, Color tint) {
        // This overload differs from the one above only in the sound types, so a call with a
        // literal null for both sounds matches both and needs a cast to compile. The orbit, laser
        // and ring createTimed aliases declare SpritePool parameters and so reach the overload
        // above.
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // Made once per createRunnable call and reused by the wrapper below.
                // layer.game.assets is dereferenced here, so layer must be non-null by then, and
                // the two ring textures fill the slots that take sounds in the other overload.
                final Runnable ring = new RingBurstAction(host, layer, count, speedMin, speedRandom,
                    spawnRadius, layer.game.assets.textures.ringInner, layer.game.assets.textures.ringOuter, interval, tint);
                return new Runnable() {
                    @Override
                    public void run() {
                        // Either sound may be null and is then skipped, while the ring still runs;
                        // all three steps happen inside a single run call.
                        if (spawnSound != null) spawnSound.play();
                        ring.run();
                        if (fireSound != null) fireSound.play();
                    }
                };
            }
        };
    }

    /** 创建子弹发射动作 */
    public final ActionSpec createBulletLaunch(int count, ColorScheme colorScheme, SpriteSequence scheme,
                                               float radius, float outerRadius) {
        return new ActionSpec() {
            // The four fields are set to 25, 0.2, 10 and 0.3 and reach BulletLaunchAction as x, y,
            // weight and ringRadius. The ExportedPoints form of createSpawnPath repeats these
            // literals inline, so changing a value here does not change that one.
            private float x = 25;
            private float y = 0.2f;
            private int weight = 10;
            private float ringRadius = 0.3f;

            @Override
            public final Runnable createRunnable() {
                return new BulletLaunchAction(host, layer, x, y, count, weight,
                    colorScheme, scheme, ringRadius, radius, outerRadius);
            }
        };
    }

    /** 创建重置淡出动作 */
    public final ActionSpec createResetFade(int targetLayer) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // targetLayer is an int passed alongside the spec's own layer, and the single-int
                // aliases below put their wait argument here.
                return new ResetFadeAction(host, layer, targetLayer);
            }
        };
    }

    // The specs under the names the stage scripts use. Each stage reaches this factory under a
    // name of its own (GameStage.paths, moves, renderer, ...), and calls its methods by names of
    // its own too; every name below makes the spec of the method it calls.

    // Entry: moves the enemy by (x, y) over frames, then waits wait frames (createTimed).
    public final ActionSpec enter(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    /**
     * These overloads pass (x, y, frames, wait, easing) on as createTimed's (x, y, count,
     * delayFrames, color), so frames becomes count and wait becomes delayFrames with no
     * conversion.
     */
    public final ActionSpec move(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    public final ActionSpec moveTo(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    public final ActionSpec moveBy(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    public final ActionSpec glide(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    public final ActionSpec dropIn(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    public final ActionSpec enterAt(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    public final ActionSpec createMove(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    /**
     * A call to create with two floats, two ints and an Interpolation resolves here. The
     * four-argument create below reaches createPaced, and the one with a Bullet2 reaches
     * createSpawn.
     */
    public final ActionSpec create(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }

    // Exit: waits, moves the enemy vertically by dy and finishes it (createPaced).
    public final ActionSpec moveVertical(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    /**
     * dy becomes createPaced's delta, frames its count and wait its interval. This four-argument
     * createPaced is the volley builder, not the five-argument createPaced further down.
     */
    public final ActionSpec moveVertically(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    public final ActionSpec exitVertical(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    public final ActionSpec sweep(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    public final ActionSpec rise(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    /**
     * exit with four arguments resolves here, and exit with two floats, two ints and an
     * Interpolation resolves to createRadialBurst.
     */
    public final ActionSpec exit(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    public final ActionSpec createExitPath(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    public final ActionSpec create(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }

    // Exit: after wait, speeds the enemy up to speed at angle over frames (createRadialBurst).
    public final ActionSpec exit(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    /**
     * speed becomes createRadialBurst's x, angle its y, frames its waveCount and wait its
     * betweenDelay.
     */
    public final ActionSpec leave(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    public final ActionSpec moveAngled(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    public final ActionSpec moveAtAngle(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    public final ActionSpec moveInDirection(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    public final ActionSpec createDirectional(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    public final ActionSpec createSidePath(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    public final ActionSpec drift(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    /**
     * It shares the volley builder's name but takes five arguments, so it reaches
     * createRadialBurst and never buildVolley.
     */
    public final ActionSpec createPaced(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }

    // Entry: slows the enemy from speed to endSpeed at angle (tilted by the emitter's pattern),
    // then waits (createTripleShot).
    public final ActionSpec enter(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    /**
     * speed becomes createTripleShot's x, endSpeed its y, angle its fixedRandomRatio, frames its
     * burstCount and wait its burstDelayFrames. Because angle lands in the ratio slot, a pool that
     * is set adds its sample to it; for example, angle 90 with a sample of 5 reaches
     * buildTripleShot as 95.
     */
    public final ActionSpec straight(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec hover(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec scatter(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec fly(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    /**
     * createTimed with three floats and two ints resolves here rather than to the Interpolation
     * form above, and an all-int call would widen to fit here too.
     */
    public final ActionSpec createTimed(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec swing(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec enterSpread(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec aimed(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec approach(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec shooter(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec createCurve(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec createDrift(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }

    // Halts the enemy, sets its facing, waits and turns it (createFixed).
    public final ActionSpec descend(int wait, boolean mirrored, float angle) { return createFixed(wait, mirrored, angle); }
    /**
     * wait becomes createFixed's count, mirrored its slow flag and angle its arcSize.
     */
    public final ActionSpec wander(int wait, boolean mirrored, float angle) { return createFixed(wait, mirrored, angle); }
    /**
     * This reuses wander's name: the five-argument call reaches createTripleShot and the
     * three-argument call on the line above reaches createFixed.
     */
    public final ActionSpec wander(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }

    // Waits, then halts the enemy where it is (createCounted).
    public final ActionSpec pause(int wait) { return createCounted(wait); }

    // Waits, then fades the enemy out and finishes it (createResetFade).
    public final ActionSpec leaveAfter(int wait) { return createResetFade(wait); }
    /**
     * A single int argument sends these names to createResetFade, where wait arrives as
     * targetLayer.
     */
    public final ActionSpec createPaced(int wait) { return createResetFade(wait); }
    public final ActionSpec createTimed(int wait) { return createResetFade(wait); }

    // Ring bursts around the enemy (createRingBurst).
    public final ActionSpec orbit(int count, float speedMin, float speedRandom, float spawnRadius,
                                  SpritePool spawnSound, SpritePool fireSound, int interval, Color tint) {
        // The three ring aliases declare SpritePool sounds, so each reaches the overload that
        // hands the sounds to RingBurstAction rather than the one that plays SoundPlayer sounds
        // around the run.
        return createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
    }
    public final ActionSpec laser(int count, float speedMin, float speedRandom, float spawnRadius,
                                  SpritePool spawnSound, SpritePool fireSound, int interval, Color tint) {
        return createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
    }
    /**
     * This createTimed overload is told apart from the others by its eight parameters.
     */
    public final ActionSpec createTimed(int count, float speedMin, float speedRandom, float spawnRadius,
                                        SpritePool spawnSound, SpritePool fireSound, int interval, Color tint) {
        return createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
    }

    // Bullet launches (createBulletLaunch).
    public final ActionSpec createSpawnPath(int count, ColorScheme colorScheme, SpriteSequence scheme, float radius, float outerRadius) {
        // A SpriteSequence third argument resolves here and its sequence reaches the action, while
        // an ExportedPoints third argument picks the last method in the class.
        return createBulletLaunch(count, colorScheme, scheme, radius, outerRadius);
    }

    // The enemy orbits template while it moves (createSpawn).
    public final ActionSpec create(Bullet2 template, float x, float y, int count, float speed, int spawnDelayFrames, int interval) {
        // count, speed, spawnDelayFrames and interval pass through unchanged, and the angle stays
        // the fixed 270 from createSpawn.
        return createSpawn(template, x, y, count, speed, spawnDelayFrames, interval);
    }
    public final ActionSpec createChaser(Bullet2 template, float x, float y, int count, float speed, int spawnDelayFrames, int interval) {
        return createSpawn(template, x, y, count, speed, spawnDelayFrames, interval);
    }
    public final ActionSpec createSpread(Bullet2 template, float x, float y, int count, float speed, int spawnDelayFrames, int interval) {
        return createSpawn(template, x, y, count, speed, spawnDelayFrames, interval);
    }

    // The two-coloured laser pair (DualLaserSpec).
    public final ActionSpec createEased(Interpolation colorA, Interpolation colorB) {
        // The returned spec keeps this factory and reads its host only when its runnable is made,
        // so the host must not change meaning between the two.
        return new DualLaserSpec(this, colorA, colorB);
    }

    // spellcards.ShooterStage reaches this factory as sourceFactory: createSource is named for the
    // spec its arguments fit, the same as the names above; createRotatingSource is the angled exit.
    public final ActionSpec createSource(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    /**
     * The createSource overloads are chosen by argument types alone: four arguments led by one
     * float reach the volley, three floats then two ints reach the triple shot, (int, boolean,
     * float) reaches createFixed, and a single int reaches createResetFade.
     */
    public final ActionSpec createSource(float dy, int frames, int wait, Interpolation easing) { return createPaced(dy, frames, wait, easing); }
    public final ActionSpec createSource(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec createSource(int wait, boolean mirrored, float angle) { return createFixed(wait, mirrored, angle); }
    public final ActionSpec createSource(int wait) { return createResetFade(wait); }
    /**
     * speed and angle become createRadialBurst's x and y, as in the other radial aliases.
     */
    public final ActionSpec createRotatingSource(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }

    // boss9's stage reaches this factory as spawnHooks: start is the timed entry, startAtAngle the
    // angled straight entry, end the angled exit.
    public final ActionSpec start(float x, float y, int frames, int wait, Interpolation easing) { return createTimed(x, y, frames, wait, easing); }
    /**
     * Like the other triple-shot aliases, the angle here sits in the ratio slot and gets the pool
     * sample added.
     */
    public final ActionSpec startAtAngle(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }
    public final ActionSpec end(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    // boss7's stage reaches this factory as builder: createAimer is the angled exit,
    // createAngledSource the angled straight entry.
    public final ActionSpec createAimer(float speed, float angle, int frames, int wait, Interpolation easing) { return createRadialBurst(speed, angle, frames, wait, easing); }
    /**
     * Because angle lands in createTripleShot's ratio slot, the pool offset applies here as well.
     */
    public final ActionSpec createAngledSource(float speed, float endSpeed, float angle, int frames, int wait) { return createTripleShot(speed, endSpeed, angle, frames, wait); }


    /**
     * The launch spec (createBulletLaunch) for spellcard3's BossStage, which hands the stage's curve
     * path where the launch takes its effect's sprite sequence: the path is not a sprite sequence,
     * so the launch shows the stage's spark sequence (textures.spark) instead and the path is not read.
     */
    public final ActionSpec createSpawnPath(int count, ColorScheme colorScheme, com.symeto.SymeTo.Utils.ExportedPoints path, float radius, float outerRadius) {
        // Builds BulletLaunchAction directly instead of going through createBulletLaunch. layer is
        // dereferenced for textures.spark when createRunnable runs, so it must be non-null by
        // then.
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                return new BulletLaunchAction(host, layer, 25, 0.2f, count, 10,
                    colorScheme, layer.game.assets.textures.spark, 0.3f, radius, outerRadius);
            }
        };
    }
}
