/*
 * Builds pooled EventSpawner objects, and each one later yields a single TimelineEvent from an
 * EffectFactory2. Each obtain method takes a spawner from its own ReflectComponentPool, stores the
 * shared renderContext and the call's arguments in it, and returns it. When the timeline later
 * calls createEvent, the spawner either passes the stored values to one of the factory's create
 * methods or takes an effect from one of the factory's pools and fills it directly. The
 * constructor must run first, because it builds every pool and sets renderContext. The methods at
 * the end skip spawners and build events at once through renderContext.engine(), giving script
 * code its own names for single steps.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.EffectFactory2;

/**
 * Hands out pooled spawners; each spawner later creates its timeline event through the effect factory.
 * The spawners without fields call the effect factory through a null reference.
 */
public final class BulletFactory2 {
    /**
     * Every obtain method copies this factory into the spawner it hands out, and createEvent reads
     * the stored copy rather than this field. The methods at the end call engine() on it directly.
     * The field context below holds the same object.
     */
    public final EffectFactory2 renderContext;
    /**
     * Each spawner class has a pool of its own, built with the number given in the constructor.
     * The numbers differ widely by class, from 20 for BlankBullet and TimedBullet up to 4000 for
     * TintBullet.
     */
    private final ReflectComponentPool<BasicBullet> basicBulletPool;
    private final ReflectComponentPool<ConeBullet> coneBulletPool;
    /**
     * This pool holds TwinSpinBullet and feeds obtainSpinBullet, not obtainTwinBullet, which has a
     * pool of its own below.
     */
    private final ReflectComponentPool<TwinSpinBullet> spinBulletPool;
    private final ReflectComponentPool<WaveBullet> waveBulletPool;
    private final ReflectComponentPool<CleanBullet> cleanBulletPool;
    private final ReflectComponentPool<MissingBullet> missingBulletPool;
    /**
     * This pool is public because StripeBullet has no obtain method in this class. Callers take
     * instances from here and set its public fields themselves before the timeline calls
     * createEvent.
     */
    public final ReflectComponentPool<StripeBullet> stripeBulletPool;
    /**
     * This pool holds RotateBullet, and obtainAimBullet is the method that hands these out.
     */
    private final ReflectComponentPool<RotateBullet> rotateBulletPool;
    private final ReflectComponentPool<ResetBullet> resetBulletPool;
    private final ReflectComponentPool<ArcBullet> arcBulletPool;
    private final ReflectComponentPool<EmptyTintBullet> emptyTintBulletPool;
    private final ReflectComponentPool<TintBullet> tintBulletPool;
    private final ReflectComponentPool<PulseBullet> pulseBulletPool;
    private final ReflectComponentPool<TwinBullet> twinBulletPool;
    private final ReflectComponentPool<NullBullet> nullBulletPool;
    private final ReflectComponentPool<GravityBullet> gravityBulletPool;
    /**
     * This pool is public and holds WaveSpiralBullet, not SpiralBullet. No obtain method here
     * fills it, so callers set factory, origin, duration and path, or world, target and
     * interpolation, themselves.
     */
    public final ReflectComponentPool<WaveSpiralBullet> spiralBulletPool;
    /**
     * Despite its name, this pool holds SpiralBullet. Like spiralBulletPool, it has no obtain
     * method here, so callers fill the public fields of the instances they take.
     */
    public final ReflectComponentPool<SpiralBullet> starBulletPool;
    /**
     * This pool is public and also reachable as orbitPool. Callers must set the OrbitBullet fields
     * context and actor themselves.
     */
    public final ReflectComponentPool<OrbitBullet> orbitBulletPool;
    /**
     * This pool holds WarpBullet, which obtainSpiralBullet and create hand out.
     */
    private final ReflectComponentPool<WarpBullet> warpBulletPool;
    private final ReflectComponentPool<ChaseBullet> chaseBulletPool;
    private final ReflectComponentPool<ScaleBullet> scaleBulletPool;
    private final ReflectComponentPool<SlowBullet> slowBulletPool;
    private final ReflectComponentPool<SinkBullet> sinkBulletPool;
    private final ReflectComponentPool<FadeBullet> fadeBulletPool;
    private final ReflectComponentPool<BlankBullet> blankBulletPool;
    private final ReflectComponentPool<TimedBullet> timedBulletPool;
    private final ReflectComponentPool<DropBullet> dropBulletPool;
    private final ReflectComponentPool<ColorBullet> colorBulletPool;
    /**
     * This pool is public because ShadowBullet is only filled by callers. They set all its public
     * fields, flag included, before createEvent runs.
     */
    public final ReflectComponentPool<ShadowBullet> shadowBulletPool;
    private final ReflectComponentPool<BeamBullet> beamBulletPool;
    private final ReflectComponentPool<StreamBullet> streamBulletPool;
    private final ReflectComponentPool<TrailBullet> trailBulletPool;
    private final ReflectComponentPool<SimpleBullet> simpleBulletPool;
    private final ReflectComponentPool<HomingBullet> homingBulletPool;
    private final ReflectComponentPool<RingBullet> ringBulletPool;
    private final ReflectComponentPool<FanBullet> fanBulletPool;
    private final ReflectComponentPool<SpreadBullet> spreadBulletPool;
    private final ReflectComponentPool<CurvedBullet> curvedBulletPool;
    private final ReflectComponentPool<DefaultBullet> defaultBulletPool;
    private final ReflectComponentPool<ClearedBullet> clearedBulletPool;
    private final ReflectComponentPool<AnimatedBullet> animatedBulletPool;

    /**
     * Builds each pool from the shared reflectComponentPools collection, the spawner class and
     * that class's number, then stores the factory. After this, renderContext and context refer to
     * the same object, and orbitPool refers to the same pool as orbitBulletPool.
     */
    BulletFactory2(com.badlogic.gdx.utils.a_2<ReflectComponentPool> reflectComponentPools, EffectFactory2 renderContext) {
        basicBulletPool = new ReflectComponentPool<BasicBullet>(reflectComponentPools, BasicBullet.class, 300);
        coneBulletPool = new ReflectComponentPool<ConeBullet>(reflectComponentPools, ConeBullet.class, 300);
        spinBulletPool = new ReflectComponentPool<TwinSpinBullet>(reflectComponentPools, TwinSpinBullet.class, 2000);
        waveBulletPool = new ReflectComponentPool<WaveBullet>(reflectComponentPools, WaveBullet.class, 500);
        cleanBulletPool = new ReflectComponentPool<CleanBullet>(reflectComponentPools, CleanBullet.class, 50);
        missingBulletPool = new ReflectComponentPool<MissingBullet>(reflectComponentPools, MissingBullet.class, 50);
        stripeBulletPool = new ReflectComponentPool<StripeBullet>(reflectComponentPools, StripeBullet.class, 50);
        rotateBulletPool = new ReflectComponentPool<RotateBullet>(reflectComponentPools, RotateBullet.class, 50);
        resetBulletPool = new ReflectComponentPool<ResetBullet>(reflectComponentPools, ResetBullet.class, 50);
        arcBulletPool = new ReflectComponentPool<ArcBullet>(reflectComponentPools, ArcBullet.class, 50);
        emptyTintBulletPool = new ReflectComponentPool<EmptyTintBullet>(reflectComponentPools, EmptyTintBullet.class, 50);
        tintBulletPool = new ReflectComponentPool<TintBullet>(reflectComponentPools, TintBullet.class, 4000);
        pulseBulletPool = new ReflectComponentPool<PulseBullet>(reflectComponentPools, PulseBullet.class, 1000);
        twinBulletPool = new ReflectComponentPool<TwinBullet>(reflectComponentPools, TwinBullet.class, 2000);
        nullBulletPool = new ReflectComponentPool<NullBullet>(reflectComponentPools, NullBullet.class, 50);
        gravityBulletPool = new ReflectComponentPool<GravityBullet>(reflectComponentPools, GravityBullet.class, 500);
        spiralBulletPool = new ReflectComponentPool<WaveSpiralBullet>(reflectComponentPools, WaveSpiralBullet.class, 50);
        starBulletPool = new ReflectComponentPool<SpiralBullet>(reflectComponentPools, SpiralBullet.class, 50);
        orbitBulletPool = new ReflectComponentPool<OrbitBullet>(reflectComponentPools, OrbitBullet.class, 50);
        warpBulletPool = new ReflectComponentPool<WarpBullet>(reflectComponentPools, WarpBullet.class, 100);
        chaseBulletPool = new ReflectComponentPool<ChaseBullet>(reflectComponentPools, ChaseBullet.class, 50);
        scaleBulletPool = new ReflectComponentPool<ScaleBullet>(reflectComponentPools, ScaleBullet.class, 50);
        slowBulletPool = new ReflectComponentPool<SlowBullet>(reflectComponentPools, SlowBullet.class, 100);
        sinkBulletPool = new ReflectComponentPool<SinkBullet>(reflectComponentPools, SinkBullet.class, 50);
        fadeBulletPool = new ReflectComponentPool<FadeBullet>(reflectComponentPools, FadeBullet.class, 200);
        blankBulletPool = new ReflectComponentPool<BlankBullet>(reflectComponentPools, BlankBullet.class, 20);
        timedBulletPool = new ReflectComponentPool<TimedBullet>(reflectComponentPools, TimedBullet.class, 20);
        dropBulletPool = new ReflectComponentPool<DropBullet>(reflectComponentPools, DropBullet.class, 200);
        colorBulletPool = new ReflectComponentPool<ColorBullet>(reflectComponentPools, ColorBullet.class, 50);
        shadowBulletPool = new ReflectComponentPool<ShadowBullet>(reflectComponentPools, ShadowBullet.class, 50);
        beamBulletPool = new ReflectComponentPool<BeamBullet>(reflectComponentPools, BeamBullet.class, 50);
        streamBulletPool = new ReflectComponentPool<StreamBullet>(reflectComponentPools, StreamBullet.class, 50);
        trailBulletPool = new ReflectComponentPool<TrailBullet>(reflectComponentPools, TrailBullet.class, 50);
        simpleBulletPool = new ReflectComponentPool<SimpleBullet>(reflectComponentPools, SimpleBullet.class, 200);
        homingBulletPool = new ReflectComponentPool<HomingBullet>(reflectComponentPools, HomingBullet.class, 100);
        ringBulletPool = new ReflectComponentPool<RingBullet>(reflectComponentPools, RingBullet.class, 50);
        fanBulletPool = new ReflectComponentPool<FanBullet>(reflectComponentPools, FanBullet.class, 200);
        spreadBulletPool = new ReflectComponentPool<SpreadBullet>(reflectComponentPools, SpreadBullet.class, 50);
        curvedBulletPool = new ReflectComponentPool<CurvedBullet>(reflectComponentPools, CurvedBullet.class, 200);
        defaultBulletPool = new ReflectComponentPool<DefaultBullet>(reflectComponentPools, DefaultBullet.class, 50);
        clearedBulletPool = new ReflectComponentPool<ClearedBullet>(reflectComponentPools, ClearedBullet.class, 50);
        animatedBulletPool = new ReflectComponentPool<AnimatedBullet>(reflectComponentPools, AnimatedBullet.class, 100);
        // No obtain method can run before the constructor returns, so it does not matter that the
        // factory is stored after the pools. Every spawner obtained later copies this value.
        this.renderContext = renderContext;
        // context is the name the boss scripts use for the factory. It is set from the same
        // argument, so changing one of the two public fields later does not change the other.
        this.context = renderContext;
        // Both names hold one pool object, so a spawner taken through orbitPool and one taken
        // through orbitBulletPool come from the same set of instances.
        this.orbitPool = orbitBulletPool;
    }

    /**
     * The returned spawner holds only the factory and origin, and its createEvent passes origin to
     * createPrepare.
     */
    public final EventSpawner obtainBasicBullet(Bullet origin) {
        BasicBullet effect = basicBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = origin;
        return effect;
    }

    /**
     * This works like obtainBasicBullet, but the event comes from createRelease instead of
     * createPrepare.
     */
    public final EventSpawner obtainConeBullet(Bullet origin) {
        ConeBullet effect = coneBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = origin;
        return effect;
    }

    /**
     * Only the target and table vary from call to call. The segment count is fixed at 20, and
     * createEvent uses it as the duration of an XY lerp effect whose end values are both zero and
     * whose path is null.
     */
    public final EventSpawner obtainSpinBullet(TransformActor target, float[] table) {
        TwinSpinBullet effect = spinBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.startX = 0.0f;
        effect.startY = 0.0f;
        // This value becomes the lerp effect's duration in TwinSpinBullet.createEvent, so every
        // spin from this method has a duration of 20.
        effect.segments = 20;
        effect.table = table;
        return effect;
    }

    /**
     * duration and count are both fixed at 20, so only the target and table come from the caller.
     * createEvent passes them to a table ramp effect whose amount is zero and whose path is null.
     */
    public final EventSpawner obtainTwinBullet(TransformActor target, float[] table) {
        TwinBullet effect = twinBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.amount = 0.0f;
        effect.duration = 20;
        effect.table = table;
        effect.count = 20;
        return effect;
    }

    /**
     * startX goes into amount and startY into offset, and createEvent passes them to createLerpXY
     * in that order, followed by count as the duration and then the path.
     */
    public final EventSpawner obtainWaveBullet(TransformActor target, float startX, float startY, int count, Interpolation path) {
        WaveBullet effect = waveBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.amount = startX;
        effect.offset = startY;
        effect.duration = count;
        effect.path = path;
        return effect;
    }

    /**
     * Despite the method's name, the spawner is a RotateBullet, and its event comes from
     * createLerpY with amount, count as the duration, and path.
     */
    public final EventSpawner obtainAimBullet(TransformActor target, float amount, int count, Interpolation path) {
        RotateBullet effect = rotateBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.amount = amount;
        effect.duration = count;
        effect.path = path;
        return effect;
    }

    // FactoryRegistry.timed's names: spawn tweens the target's alpha (obtainGravityBullet),
    // obtainOffsetBullet lerps its offset (obtainWaveBullet).
    public final EventSpawner spawn(TransformActor target, float alpha, int frames, Interpolation path) {
        return obtainGravityBullet(target, alpha, frames, path);
    }

    public final EventSpawner obtainOffsetBullet(TransformActor target, float startX, float startY, int count, Interpolation path) {
        return obtainWaveBullet(target, startX, startY, count, path);
    }

    /**
     * createEvent takes a linear move effect from the factory and fills in distance, duration and
     * path. It then calls markFirstTick and resetLastValue on that effect before returning it.
     */
    public final EventSpawner obtainArcBullet(Bullet origin, float distance, int duration, Interpolation path) {
        ArcBullet effect = arcBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = origin;
        effect.distance = distance;
        effect.duration = duration;
        effect.path = path;
        return effect;
    }

    /**
     * The stored values go unchanged to createRampDefault, with frameCount becoming the duration.
     */
    public final EventSpawner obtainGravityBullet(TransformActor target, float value, int frameCount, Interpolation path) {
        GravityBullet effect = gravityBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.amount = value;
        effect.duration = frameCount;
        effect.path = path;
        return effect;
    }

    /**
     * Despite the method's name, this hands out a WarpBullet. Its event is an apply effect with
     * direction as its payload, and create at the end reaches the same spawner.
     */
    public final EventSpawner obtainSpiralBullet(TransformActor target, Direction direction) {
        WarpBullet effect = warpBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.payload = direction;
        return effect;
    }

    /**
     * Its event is a spawn effect that holds transform as its target, bullet as its anchor, and
     * the factory itself. It is the only effect in this class that is given the factory.
     */
    public final EventSpawner obtainChaseBullet(TransformActor transform, Bullet2 bullet) {
        ChaseBullet effect = chaseBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = transform;
        effect.anchor = bullet;
        return effect;
    }

    /**
     * Its event is an action effect that carries only the target.
     */
    public final EventSpawner obtainScaleBullet(TransformActor target) {
        ScaleBullet effect = scaleBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        return effect;
    }

    /**
     * Its event comes from createReset on the target, and follow at the end hands out this same
     * spawner.
     */
    public final EventSpawner obtainSlowBullet(TransformActor target) {
        SlowBullet effect = slowBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        return effect;
    }

    /**
     * Its event comes from createSink on the target, with no other values stored.
     */
    public final EventSpawner obtainSinkBullet(TransformActor target) {
        SinkBullet effect = sinkBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        return effect;
    }

    /**
     * Despite the name, the event is an enable effect on origin. By contrast, obtainDropBullet
     * leads to createDisable.
     */
    public final EventSpawner obtainFadeBullet(Bullet origin) {
        FadeBullet effect = fadeBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = origin;
        return effect;
    }

    /**
     * Here the arguments are stored before the factory, unlike in the other obtain methods.
     * Nothing reads the spawner until createEvent, so the order changes nothing. The event comes
     * from createSpinDefault, with range stored as amount.
     */
    public final EventSpawner obtainTimedBullet(Bullet origin, float range, int frameCount, Interpolation path) {
        TimedBullet effect = timedBulletPool.obtain();
        effect.origin = origin;
        effect.amount = range;
        effect.duration = frameCount;
        effect.path = path;
        effect.factory = this.renderContext;
        return effect;
    }

    /**
     * The stored bullet is passed alone to createDisable when the timeline asks for the event.
     */
    public final EventSpawner obtainDropBullet(Bullet event) {
        DropBullet effect = dropBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = event;
        return effect;
    }

    /**
     * This builds a ColorBullet, whose event comes from createDraw. arg is stored as first and
     * intensity as second. Unlike ShadowBullet, it carries no flag.
     */
    // The content's name (FactoryRegistry.tween.colorTo) for obtainColorBullet.
    public final EventSpawner colorTo(Bullet target, Color source, Interpolation offset, int arg, int intensity) {
        return obtainColorBullet(target, source, offset, arg, intensity);
    }

    /**
     * The Color and Interpolation are stored as references, not copied. If a caller changes the
     * Color object before createEvent runs, createDraw receives the changed colour.
     */
    public final EventSpawner obtainColorBullet(Bullet target, Color source, Interpolation offset, int arg, int intensity) {
        ColorBullet effect = colorBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.color = source;
        effect.offset = offset;
        effect.first = arg;
        effect.second = intensity;
        return effect;
    }

    /**
     * Its event is a flush effect that holds only origin.
     */
    public final EventSpawner obtainBeamBullet(Bullet target) {
        BeamBullet effect = beamBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        return effect;
    }

    /**
     * The parameter text is the Interpolation and value is the amount. createEvent puts them into
     * a line-width lerp effect together with count as the duration.
     */
    public final EventSpawner obtainStreamBullet(Bullet target, float value, int count, Interpolation text) {
        StreamBullet effect = streamBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.amount = value;
        effect.duration = count;
        effect.path = text;
        return effect;
    }

    /**
     * Its event is a line-width effect that receives width directly, with no duration or path,
     * unlike obtainStreamBullet, which lerps the width.
     */
    public final EventSpawner obtainTrailBullet(Bullet target, float width) {
        TrailBullet effect = trailBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.lineWidth = width;
        return effect;
    }

    /**
     * This builds the same createTwoPhase event as obtainHomingBullet but without a Bullet2.
     * SimpleBullet.createEvent passes null in that position.
     */
    public final EventSpawner obtainSimpleBullet(Bullet target, float amount, int duration) {
        SimpleBullet effect = simpleBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.amount = amount;
        effect.duration = duration;
        return effect;
    }

    /**
     * The argument named event is the Bullet2 target. createEvent passes origin, target, amount
     * and duration to createTwoPhase in that order.
     */
    public final EventSpawner obtainHomingBullet(Bullet origin, Bullet2 event, float value, int frameCount) {
        HomingBullet effect = homingBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = origin;
        effect.target = event;
        effect.amount = value;
        effect.duration = frameCount;
        return effect;
    }

    /**
     * createEvent calls createRotating with origin, amount, the Bullet2 target, duration and path.
     * The parameter order here differs from that call, with value coming before event.
     */
    public final EventSpawner obtainRingBullet(Bullet target, float value, Bullet2 event, int frameCount, Interpolation text) {
        RingBullet effect = ringBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.amount = value;
        effect.target = event;
        effect.duration = frameCount;
        effect.path = text;
        return effect;
    }

    /**
     * This is the variant of obtainRingBullet without a Bullet2, and its event comes from
     * createRotatingDefault.
     */
    public final EventSpawner obtainFanBullet(Bullet event, float amount, int count, Interpolation path) {
        FanBullet effect = fanBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = event;
        effect.amount = amount;
        effect.duration = count;
        effect.path = path;
        return effect;
    }

    /**
     * This works like obtainRingBullet but goes to createOrbit. The parameter named position is
     * the Interpolation that becomes the path.
     */
    public final EventSpawner obtainSpreadBullet(Bullet target, float amount, Bullet2 bullet, int duration, Interpolation position) {
        SpreadBullet effect = spreadBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.amount = amount;
        effect.target = bullet;
        effect.duration = duration;
        effect.path = position;
        return effect;
    }

    /**
     * This is the variant of obtainSpreadBullet without a Bullet2, and its event comes from
     * createOrbitDefault.
     */
    public final EventSpawner obtainCurvedBullet(Bullet target, float amount, int duration, Interpolation path) {
        CurvedBullet effect = curvedBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.amount = amount;
        effect.duration = duration;
        effect.path = path;
        return effect;
    }

    /**
     * The last three values are stored by position as startFrame, frameCount and frameDuration,
     * whatever the parameter names say. createEvent copies them, with the frames, into a sprite
     * effect.
     */
    public final EventSpawner obtainAnimatedBullet(
            Bullet target,
            a_2<o> regions2,
            int regions1,
            int regions,
            float textureRegions
    ) {
        AnimatedBullet effect = animatedBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.origin = target;
        effect.frames = regions2;
        effect.startFrame = regions1;
        effect.frameCount = regions;
        effect.frameDuration = textureRegions;
        return effect;
    }

    /**
     * The count becomes the duration and easing becomes the path, and createEvent hands them to
     * createColorFade with the tint.
     */
    public final EventSpawner obtainTintBullet(TransformActor target, Color tint, int count, Interpolation easing) {
        TintBullet effect = tintBulletPool.obtain();
        effect.factory = this.renderContext;
        effect.target = target;
        effect.color = tint;
        effect.duration = count;
        effect.path = easing;
        return effect;
    }

    /**
     * The values are stored by position, not by name: offsetY becomes targetX, width becomes
     * targetY, target2 becomes targetWidth, and the int path becomes the duration.
     */
    public final EventSpawner obtainPulseBullet(TransformActor target, float offsetY, float width, float target2, int path, Interpolation interpolation) {
        PulseBullet pulseBullet = pulseBulletPool.obtain();
        pulseBullet.factory = this.renderContext;
        pulseBullet.target = target;
        pulseBullet.targetX = offsetY;
        pulseBullet.targetY = width;
        pulseBullet.targetWidth = target2;
        // The height is fixed at 1.0 and is not taken from the caller. Its event is a colour shift
        // effect.
        pulseBullet.targetHeight = 1.0f;
        pulseBullet.duration = path;
        pulseBullet.path = interpolation;
        return pulseBullet;
    }

    /**
     * Its event is a sprite effect taken from the factory's spriteEffects pool, with every stored
     * value copied across. Unlike the lerp-style effects in this class, it gets no markFirstTick
     * or resetStarted call.
     */
    public static class AnimatedBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        a_2<o> frames;
        int startFrame;
        int frameCount;
        float frameDuration;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            a_2<o> regions2 = this.frames;
            int regions1 = this.startFrame;
            int regions = this.frameCount;
            float textureRegions = this.frameDuration;
            EffectFactory2.SpriteEffect cellEffect = effectFactory.spriteEffects.obtain();
            cellEffect.target = bullet;
            cellEffect.sprites = regions2;
            cellEffect.startFrame = regions1;
            cellEffect.frameCount = regions;
            cellEffect.frameDuration = textureRegions;
            return cellEffect;
        }
    }

    public static class ClearedBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            EffectFactory2.FrameEffect frameEffect = effectFactory.frameEffects.obtain();
            frameEffect.target = null;
            frameEffect.sprites = null;
            frameEffect.startFrame = 0;
            frameEffect.frameCount = 0;
            frameEffect.frameDuration = 0.0f;
            return frameEffect;
        }
    }

    public static class DefaultBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            return effectFactory.createZigzag(null, 0.0f, 0.0f, 0.0f, 0, 0);
        }
    }

    /**
     * The factory stored at obtain time is read only here, when the timeline asks for the event.
     */
    public static class CurvedBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createOrbitDefault(this.origin, this.amount, this.duration, this.path);
        }
    }

    /**
     * The five stored values go to createOrbit in the order origin, amount, target, duration,
     * path.
     */
    public static class SpreadBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        Bullet2 target;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createOrbit(this.origin, this.amount, this.target, this.duration, this.path);
        }
    }

    /**
     * This is the version of RingBullet without a Bullet2, and it calls createRotatingDefault.
     */
    public static class FanBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createRotatingDefault(this.origin, this.amount, this.duration, this.path);
        }
    }

    /**
     * The stored values go to createRotating, with the Bullet2 target between amount and duration.
     */
    public static class RingBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        Bullet2 target;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createRotating(this.origin, this.amount, this.target, this.duration, this.path);
        }
    }

    /**
     * Unlike SimpleBullet, this passes a stored Bullet2 to createTwoPhase.
     */
    public static class HomingBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        Bullet2 target;
        float amount;
        int duration;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createTwoPhase(this.origin, this.target, this.amount, this.duration);
        }
    }

    public static class SimpleBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        int duration;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            // A null Bullet2 in the second position is all that separates this event from the one
            // HomingBullet builds.
            Bullet2 entry = null;
            float f = this.amount;
            int i = this.duration;
            return effectFactory.createTwoPhase(bullet, entry, f, i);
        }
    }

    /**
     * Its event sets a line width on origin straight away, with no duration or interpolation.
     */
    public static class TrailBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float lineWidth;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            float f = this.lineWidth;
            EffectFactory2.LineWidthEffect lineWidthEffect = effectFactory.lineWidthEffects.obtain();
            lineWidthEffect.target = bullet;
            lineWidthEffect.lineWidth = f;
            return lineWidthEffect;
        }
    }

    /**
     * Its event is a line-width lerp effect taken from the factory's pool, with amount, duration
     * and path.
     */
    public static class StreamBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            float f = this.amount;
            int i = this.duration;
            Interpolation iVar = this.path;
            EffectFactory2.LineWidthLerpEffect lineWidthLerpEffect = effectFactory.lineWidthLerpEffects.obtain();
            lineWidthLerpEffect.target = bullet;
            lineWidthLerpEffect.path = iVar;
            lineWidthLerpEffect.amount = f;
            lineWidthLerpEffect.duration = i;
            // Because the effect comes from a pool, these two calls run every time, after all
            // fields are filled. The same pair appears on every effect here that has a duration.
            lineWidthLerpEffect.resetStarted();
            lineWidthLerpEffect.markFirstTick();
            return lineWidthLerpEffect;
        }
    }

    /**
     * Its event is a flush effect that holds only origin.
     */
    public static class BeamBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            EffectFactory2.FlushEffect flushEffect = effectFactory.flushEffects.obtain();
            flushEffect.target = bullet;
            return flushEffect;
        }
    }

    /**
     * All fields are public and no obtain method fills them, so callers taking from
     * shadowBulletPool set each one. The event is a draw effect built field by field, with offset
     * going into the effect's path.
     */
    public static class ShadowBullet extends EventSpawner {
        public EffectFactory2 factory;
        public Bullet origin;
        public Color color;
        public Interpolation offset;
        public int first;
        public int second;
        public boolean flag;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            Color c = this.color;
            Interpolation vec = this.offset;
            int n1 = this.first;
            int n2 = this.second;
            boolean flag = this.flag;
            EffectFactory2.DrawEffect drawEffect = effectFactory.drawEffects.obtain();
            drawEffect.target = bullet;
            drawEffect.color = c;
            drawEffect.path = vec;
            drawEffect.first = n1;
            drawEffect.second = n2;
            drawEffect.flag = flag;
            return drawEffect;
        }
    }

    /**
     * This carries the same values as ShadowBullet except the flag, but it hands them to
     * createDraw instead of filling a draw effect here.
     */
    public static class ColorBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        Color color;
        Interpolation offset;
        int first;
        int second;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createDraw(this.origin, this.color, this.offset, this.first, this.second);
        }
    }

    /**
     * The stored origin is passed alone to createDisable.
     */
    public static class DropBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createDisable(this.origin);
        }
    }

    /**
     * Its event comes from createSpinDefault with origin, amount, duration and path.
     */
    public static class TimedBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float amount;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createSpinDefault(this.origin, this.amount, this.duration, this.path);
        }
    }

    public static class BlankBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            return effectFactory.createSpin(null, 0.0f, 0, null, 0);
        }
    }

    /**
     * Its event is an enable effect taken from the factory's pool, with origin as its target.
     */
    public static class FadeBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            EffectFactory2.EnableEffect enableEffect = effectFactory.enableEffects.obtain();
            enableEffect.target = bullet;
            return enableEffect;
        }
    }

    /**
     * Its event is an action effect whose only field set here is the target.
     */
    public static class ScaleBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            EffectFactory2.ActionEffect actionEffect = effectFactory.actionEffects.obtain();
            actionEffect.target = transformActor;
            return actionEffect;
        }
    }

    /**
     * Its event comes from createReset, which needs only the target.
     */
    public static class SlowBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createReset(this.target);
        }
    }

    /**
     * Unlike other effects in this class, the spawn effect is given effectFactory as well as its
     * target and anchor.
     */
    public static class ChaseBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        Bullet2 anchor;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            Bullet2 bullet = this.anchor;
            EffectFactory2.SpawnEffect spawnEffect = effectFactory.spawnEffects.obtain();
            spawnEffect.target = transformActor;
            spawnEffect.anchor = bullet;
            // The factory goes into the effect itself, so the spawn effect has one to use when it
            // runs.
            spawnEffect.factory = effectFactory;
            return spawnEffect;
        }
    }

    /**
     * Its event is an apply effect that carries the stored Direction as its payload.
     */
    public static class WarpBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        Direction payload;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            Direction direction = this.payload;
            EffectFactory2.ApplyEffect applyEffect = effectFactory.applyEffects.obtain();
            applyEffect.target = transformActor;
            applyEffect.payload = direction;
            return applyEffect;
        }
    }

    /**
     * Its event comes from createSink on the stored target.
     */
    public static class SinkBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createSink(this.target);
        }
    }

    /**
     * Its fields are named context and actor rather than factory and target. No obtain method here
     * sets them, so callers taking from orbitBulletPool or orbitPool must set both. The event is a
     * toggle effect on actor.
     */
    public static class OrbitBullet extends EventSpawner {
        public EffectFactory2 context;
        public TransformActor actor;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.context;
            TransformActor transformActor = this.actor;
            EffectFactory2.ToggleEffect toggleEffect = effectFactory.toggleEffects.obtain();
            toggleEffect.target = transformActor;
            return toggleEffect;
        }
    }

    /**
     * Its event is a sweep effect on the bullet, using the stored duration and path and a start
     * value worked out from the bullet's frameCount. Callers fill either factory, origin and path,
     * or world, target and interpolation. In the second case, createEvent copies them over first.
     */
    public static class SpiralBullet extends EventSpawner {
        public EffectFactory2 factory;
        public Bullet origin;
        public int duration;
        public Interpolation path;
        // The names the grid cells fill in (world = actions.tweens.world, target, interpolation);
        // createEvent takes them over when world is set.
        public EffectFactory2 world;
        public Bullet target;
        public Interpolation interpolation;

        @Override
        public final TimelineEvent createEvent() {
            // When world is set, world replaces factory, target replaces origin and interpolation
            // replaces path, but duration is kept. world is then set back to null, so a later call
            // keeps the copied values unless a caller sets world again.
            if (this.world != null) { this.factory = this.world; this.origin = this.target; this.path = this.interpolation; this.world = null; }
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            int n = this.duration;
            Interpolation iVec = this.path;
            EffectFactory2.SweepEffect sweepEffect = effectFactory.sweepEffects.obtain();
            sweepEffect.target = bullet;
            sweepEffect.path = iVec;
            sweepEffect.duration = n;
            sweepEffect.markFirstTick();
            // The sum is cast to float before the multiply, so the start value is one below a
            // multiple of 60. For example, frameCount 2 gives (2 + 1) * 60 - 1 = 179, and
            // frameCount 0 gives 59. bullet must not be null, because frameCount is called on it.
            float f = (float) (bullet.frameCount() + 1) * 60.0f - 1.0f;
            sweepEffect.setStartValue(f);
            return sweepEffect;
        }
    }

    public static class WaveSpiralBullet extends EventSpawner {
        public EffectFactory2 factory;
        public Bullet origin;
        public int duration;
        public Interpolation path;
        // The names the grid cells fill in (world = actions.tweens.world, target, interpolation);
        // createEvent takes them over when world is set.
        public EffectFactory2 world;
        public Bullet target;
        public Interpolation interpolation;

        @Override
        public final TimelineEvent createEvent() {
            // This is the same takeover as in SpiralBullet: world, target and interpolation
            // replace factory, origin and path, and then world is cleared.
            if (this.world != null) { this.factory = this.world; this.origin = this.target; this.path = this.interpolation; this.world = null; }
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            int n = this.duration;
            Interpolation iVec = this.path;
            EffectFactory2.RampEffect rampEffect = effectFactory.rampEffects.obtain();
            rampEffect.target = bullet;
            rampEffect.path = iVec;
            rampEffect.duration = n;
            rampEffect.markFirstTick();
            // The start value is one above a multiple of 60. For example, frameCount 2 gives 2 *
            // 60 + 1 = 121, and SpiralBullet's sweep for the same bullet starts at 179.
            float f = (float) bullet.frameCount() * 60.0f + 1.0f;
            rampEffect.setStartValue(f);
            return rampEffect;
        }
    }

    /**
     * Its event comes from createRampDefault with target, amount, duration and path. spawn reaches
     * this spawner under its own name.
     */
    public static class GravityBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        float amount;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createRampDefault(this.target, this.amount, this.duration, this.path);
        }
    }

    public static class NullBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            Interpolation ivec2 = null;
            return effectFactory.createTableRamp(null, 0.0f, 0, ivec2, 0);
        }
    }

    /**
     * obtainTwinBullet sets duration and count to 20 each, and createEvent passes them with the
     * table.
     */
    public static class TwinBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        float amount;
        int duration;
        float[] table;
        int count;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            int n = this.duration;
            float[] fArr = this.table;
            int n2 = this.count;
            EffectFactory2.TableRampEffect tableRampEffect = effectFactory.tableRampEffects.obtain();
            tableRampEffect.target = transformActor;
            // The path and amount are fixed at null and zero. Only the duration, count and table
            // come from the spawner.
            tableRampEffect.path = null;
            tableRampEffect.amount = 0.0f;
            tableRampEffect.duration = n;
            tableRampEffect.count = n2;
            tableRampEffect.resetStarted();
            tableRampEffect.markFirstTick();
            tableRampEffect.table = fArr;
            return tableRampEffect;
        }
    }

    /**
     * Its event is a colour shift effect. Its four float values are set through setters, not
     * fields.
     */
    public static class PulseBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        float targetX;
        float targetY;
        float targetWidth;
        float targetHeight;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            float f1 = this.targetX;
            float f2 = this.targetY;
            float f3 = this.targetWidth;
            float f4 = this.targetHeight;
            int i = this.duration;
            Interpolation iVec = this.path;
            EffectFactory2.ColorShiftEffect colorShiftEffect = effectFactory.colorShiftEffects.obtain();
            colorShiftEffect.target = transformActor;
            colorShiftEffect.path = iVec;
            // The values go in the order X, Y, width, height. The height is the 1.0 that
            // obtainPulseBullet stores.
            colorShiftEffect.setTargetX(f1);
            colorShiftEffect.setTargetY(f2);
            colorShiftEffect.setTargetWidth(f3);
            colorShiftEffect.setTargetHeight(f4);
            colorShiftEffect.duration = i;
            colorShiftEffect.resetStarted();
            colorShiftEffect.markFirstTick();
            return colorShiftEffect;
        }
    }

    /**
     * The stored colour, duration and path go to createColorFade with the target.
     */
    public static class TintBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        Color color;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createColorFade(this.target, this.color, this.duration, this.path);
        }
    }

    public static class EmptyTintBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            return effectFactory.createColorFadeTo(null, null, null, 0, null);
        }
    }

    /**
     * Its event is a linear move effect. After filling it, createEvent calls markFirstTick and
     * then resetLastValue.
     */
    public static class ArcBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;
        float distance;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            Bullet bullet = this.origin;
            float f = this.distance;
            int i = this.duration;
            Interpolation iVec = this.path;
            EffectFactory2.LinearMoveEffect linearMoveEffect = effectFactory.linearMoveEffects.obtain();
            linearMoveEffect.target = bullet;
            linearMoveEffect.distance = f;
            linearMoveEffect.duration = i;
            linearMoveEffect.path = iVec;
            linearMoveEffect.markFirstTick();
            linearMoveEffect.resetLastValue();
            return linearMoveEffect;
        }
    }

    public static class ResetBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            EffectFactory2.MoveEffect moveEffect = effectFactory.moveEffects.obtain();
            moveEffect.target = null;
            moveEffect.distance = 0.0f;
            moveEffect.duration = 0;
            moveEffect.path = null;
            moveEffect.markFirstTick();
            moveEffect.resetLastValue();
            return moveEffect;
        }
    }

    /**
     * The stored values go to createLerpY.
     */
    public static class RotateBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        float amount;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createLerpY(this.target, this.amount, this.duration, this.path);
        }
    }

    /**
     * All fields are public, and callers fill them after taking an instance from stripeBulletPool.
     * The event is a Y lerp effect with a null path and zero amount, driven by the duration and
     * table.
     */
    public static class StripeBullet extends EventSpawner {
        public EffectFactory2 factory;
        public TransformActor target;
        public float amount;
        public int duration;
        public float[] table;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            int n = this.duration;
            float[] fArr = this.table;
            EffectFactory2.LerpYEffect lerpYEffect = effectFactory.lerpYEffects.obtain();
            lerpYEffect.target = transformActor;
            lerpYEffect.path = null;
            lerpYEffect.amount = 0.0f;
            lerpYEffect.duration = n;
            lerpYEffect.markFirstTick();
            lerpYEffect.resetStarted();
            lerpYEffect.table = fArr;
            return lerpYEffect;
        }
    }

    public static class MissingBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            return effectFactory.createLerpX(null, 0.0f, 0, null);
        }
    }

    public static class CleanBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = null;
            EffectFactory2.LerpXEffect lerpXEffect = effectFactory.lerpXEffects.obtain();
            lerpXEffect.target = null;
            lerpXEffect.path = null;
            lerpXEffect.amount = 0.0f;
            lerpXEffect.duration = 0;
            lerpXEffect.markFirstTick();
            lerpXEffect.resetStarted();
            lerpXEffect.table = null;
            return lerpXEffect;
        }
    }

    /**
     * The values named amount and offset are the two positional values createLerpXY takes after
     * the target.
     */
    public static class WaveBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        float amount;
        float offset;
        int duration;
        Interpolation path;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createLerpXY(this.target, this.amount, this.offset, this.duration, this.path);
        }
    }

    /**
     * obtainSpinBullet fills this spawner with segments fixed at 20.
     */
    public static class TwinSpinBullet extends EventSpawner {
        EffectFactory2 factory;
        TransformActor target;
        float startX;
        float startY;
        int segments;
        float[] table;

        @Override
        public final TimelineEvent createEvent() {
            EffectFactory2 effectFactory = this.factory;
            TransformActor transformActor = this.target;
            int n = this.segments;
            float[] fArr = this.table;
            EffectFactory2.LerpXYEffect lerpXYEffect = effectFactory.lerpXYEffects.obtain();
            lerpXYEffect.target = transformActor;
            lerpXYEffect.path = null;
            // Both end values are fixed at zero and the path at null. Only segments, as the
            // duration, and the table change what the effect does.
            lerpXYEffect.endX = 0.0f;
            lerpXYEffect.duration = n;
            lerpXYEffect.endY = 0.0f;
            lerpXYEffect.markFirstTick();
            lerpXYEffect.resetStarted();
            lerpXYEffect.table = fArr;
            return lerpXYEffect;
        }
    }

    /**
     * Its event comes from createRelease on origin.
     */
    public static class ConeBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createRelease(this.origin);
        }
    }

    /**
     * Its event comes from createPrepare on origin.
     */
    public static class BasicBullet extends EventSpawner {
        EffectFactory2 factory;
        Bullet origin;

        @Override
        public final TimelineEvent createEvent() {
            return this.factory.createPrepare(this.origin);
        }
    }

    // The content's names for single steps on an enemy or sprite, built on the bullet moves of
    // renderContext: mirror and unmirror face the sprite left or right; hold stops the enemy and
    // resume lets it move on its own again; release lets it fire again; reveal shows it; fadeTo,
    // scaleTo and swayTo ease alpha, scale and sway; dropIn lowers it by distance; flash blinks
    // it in a colour; create faces it toward a direction.
    public final TimelineEvent mirror(final TransformActor target) { return renderContext.engine().createCall(() -> target.setDirection(Direction.LEFT)); }

    /**
     * The lambda captures target and sets the direction only when the call event runs, not when
     * this method returns. The same holds for mirror.
     */
    public final TimelineEvent unmirror(final TransformActor target) { return renderContext.engine().createCall(() -> target.setDirection(Direction.RIGHT)); }

    /**
     * The hold event comes from the engine directly, with no spawner or pool involved.
     */
    public final TimelineEvent hold(Bullet2 target) { return renderContext.engine().createHold(target); }

    /**
     * autoMove is set to true when the event runs. Building the event does not change the enemy.
     */
    public final TimelineEvent resume(final com.symeto.SymeTo.enemy.attack.PatternEnemy enemy) { return renderContext.engine().createCall(() -> enemy.autoMove = true); }

    /**
     * autoFire is set to true when the event runs. Building the event does not change the enemy.
     */
    public final TimelineEvent release(final com.symeto.SymeTo.enemy.attack.PatternEnemy enemy) { return renderContext.engine().createCall(() -> enemy.autoFire = true); }

    /**
     * The event comes from engine().show on the target.
     */
    public final TimelineEvent reveal(TransformActor target) { return renderContext.engine().show(target); }

    /**
     * alpha, frames and path go unchanged to createAlphaTo.
     */
    public final TimelineEvent fadeTo(TransformActor target, float alpha, int frames, Interpolation path) { return renderContext.engine().createAlphaTo(target, alpha, frames, path); }

    /**
     * A single scale value goes to engine().to. The four-argument overload further down comes
     * here.
     */
    public final TimelineEvent scaleTo(TransformActor target, float scale, int frames, Interpolation path) { return renderContext.engine().to(target, scale, frames, path); }

    /**
     * All five arguments go unchanged to the engine's swayTo.
     */
    public final TimelineEvent swayTo(Bullet target, float amplitude, float period, int frames, Interpolation path) { return renderContext.engine().swayTo(target, amplitude, period, frames, path); }

    /**
     * The first offset is always zero and the second is the negated distance. For example,
     * distance 40 becomes createMoveBy(target, 0, -40, frames, path), and a negative distance
     * moves the other way.
     */
    public final TimelineEvent dropIn(Bullet2 target, float distance, int frames, Interpolation path) { return renderContext.engine().createMoveBy(target, 0f, -distance, frames, path); }

    /**
     * The arguments go to createFlash in the same order, path before frames and times.
     */
    public final TimelineEvent flash(Bullet target, Color color, Interpolation path, int frames, int times) { return renderContext.engine().createFlash(target, color, path, frames, times); }

    /**
     * This returns the WarpBullet spawner from obtainSpiralBullet, so the target is faced toward
     * the direction only when the timeline calls createEvent.
     */
    public final EventSpawner create(TransformActor target, Direction direction) { return obtainSpiralBullet(target, direction); }

    /** The sprite turns with its motion (velocity mode). */
    public final EventSpawner follow(TransformActor target) { return obtainSlowBullet(target); }

    // The boss scripts' names (factories.behaviour): the engine's steps, and the orbit pool under
    // the name they take it by, with renderContext as context.
    public EffectFactory2 context;
    /**
     * This is the same pool object as orbitBulletPool, assigned in the constructor, so both names
     * share one set of OrbitBullet instances.
     */
    public ReflectComponentPool<OrbitBullet> orbitPool;
    /**
     * The event comes from engine().alignTo with the target and direction.
     */
    public final TimelineEvent face(TransformActor target, Direction direction) { return renderContext.engine().alignTo(target, direction); }
    /**
     * This overload takes only a TransformActor and calls the engine's single-argument flash,
     * unlike the colour flash above.
     */
    public final TimelineEvent flash(TransformActor target) { return renderContext.engine().flash(target); }
    /**
     * This makes the same engine call as flash(TransformActor), so a charge step and a plain flash
     * produce the same kind of event.
     */
    public final TimelineEvent charge(TransformActor target) { return renderContext.engine().flash(target); }
    /**
     * Only strength and frames are passed to the engine's shake, along with the target.
     */
    public final TimelineEvent shake(Bullet2 target, float strength, float unused, int frames) { return renderContext.engine().shake(target, strength, frames); }
    /**
     * The event comes from engine().resetTransform on the target.
     */
    public final TimelineEvent reset(TransformActor target) { return renderContext.engine().resetTransform(target); }
    /** rider rides on target from now on. */
    public final TimelineEvent attach(Bullet2 target, Bullet2 rider) { return renderContext.engine().attachTo(rider, target); }
    /**
     * Emits bubbles of bubbleSize (Bullet.BubbleSize) over frames: the spell scripts' hop of the
     * sprite by height (renderContext.create); region, like the hop's colours, only styles the bubble.
     */
    public final TimelineEvent emit(Bullet target, o region, int frames, int bubbleSize, float height) { return renderContext.create(target, (com.symeto.SymeTo.anchors.ColorScheme) null, frames, bubbleSize, height); }

    /**
     * The boss turns toward point over frames (factories.behaviour.aimAt(boss, target.position, 50,
     * Mode.TRACKING, 40f)); the mode (the aim actions' TRACKING) and the last value have no place in the turn.
     */
    public final TimelineEvent aimAt(Bullet2 target, com.badlogic.gdx.math.Vector2 point, int frames, int mode, float unused) {
        // This works out the angle from the target's position to point. atan2 takes the b
        // difference first and the a difference second, and Math.toDegrees turns the radians into
        // degrees. Equal positive differences of 5 give 45 degrees, and a b difference of 0 with a
        // negative a difference gives 180. The turn always uses Interpolation.a as its path.
        return renderContext.engine().turnTo(target, (float) Math.toDegrees(Math.atan2(point.b - target.position.b, point.a - target.position.a)), frames, com.badlogic.gdx.math.Interpolation.a);
    }

    /** The barrage boss's scale step with both axes given: the scale eases to scaleX (the boss grows evenly). */
    public final TimelineEvent scaleTo(TransformActor target, float scaleX, float unusedScaleY, int frames, Interpolation path) { return scaleTo(target, scaleX, frames, path); }

    /** fadeTo for the enemies cast to Transformable (BarrageBoss). */
    public final TimelineEvent fadeTo(com.symeto.SymeTo.entities.Transformable target, float alpha, int frames, Interpolation path) { return fadeTo((TransformActor) target, alpha, frames, path); }
}
