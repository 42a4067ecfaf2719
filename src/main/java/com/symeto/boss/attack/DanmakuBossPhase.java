/*
 * Configures a player ship entirely in its constructor: it loads the character's look, hitbox,
 * movement and palette, reads upgrade counts, and then wires laser parameter sets into pooled
 * tasks that are queued as actions. A fan task, run once, deploys side arms that later add
 * themselves to leftSet or rightSet. The left and right burst loops fire from those sets, while
 * the ring and laser-pair loops fire from the ship itself. The special handler disables readyFlag,
 * the only condition in the fire condition, plays a spark effect, then sets stopFlag while it
 * fires a series of chained lasers; stopFlag makes the ring and laser-pair bursts return early.
 * The destroyed callback stops, hides and despawns the ship.
 */
package com.symeto.boss.attack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

/**
 * Every behaviour is assembled in the constructor, and the anonymous tasks capture its final
 * locals, so the flags, parameter objects and arm sets are shared between them for the ship's
 * lifetime.
 */
public final class DanmakuBossPhase extends PlayerShip {
    public DanmakuBossPhase(final GameScreen context, final GameStage world, final CharacterDef character, boolean reserve) {
        super(context, world, character, reserve);
        setTeam(1);
        loadAppearance(character);
        createBody();
        createShadow();
        loadHitbox(character);
        loadMovement(character);
        loadPalette(character);
        setSpeed(3.0F);
        radius = 20.0F;
        layer = GameConstants.SHIP_LAYER;
        setTrailColor(Color.o, character);
        // Upgrade counts are read once into final locals, so the tasks keep these values.
        // burstLevel sizes the ring and laser-pair bursts, fanLevel adds arms, chargeLevel
        // lengthens the special volley, spreadLevel picks each arm's set and jolt adds
        // acceleration to special lasers.
        final int burstLevel = this.countUpgrade(4);
        final int fanLevel = this.countUpgrade(0);
        final int chargeLevel = this.countUpgrade(1);
        final int spreadLevel = this.countUpgrade(2);
        final boolean jolt = this.hasUpgrade(3);
        // stopFlag starts false. The special handler sets it during its volley, and the ring and
        // laser-pair bursts skip their shots while it is enabled.
        final BooleanState stopFlag = new BooleanState(false);
        loadBomb(character);
        setSpecialAbility(15);
        // readyFlag is the only condition added to the fire condition, and the special handler
        // disables it as its first step.
        final CompositeCondition playerAlive = new CompositeCondition();
        final BooleanState readyFlag = new BooleanState(true);
        playerAlive.addCondition(readyFlag);
        setFireCondition(playerAlive);
        // Head parameters for each special laser; flashTask reads them when it builds the
        // collidable head.
        final LaserShot.LaserParams mainShot = new LaserShot.LaserParams();
        mainShot.speed = 20.0F;
        mainShot.color = Colors.magenta;
        mainShot.layer = GameConstants.BULLET_LAYER;
        mainShot.count = 35;
        mainShot.width = 0.0F;
        mainShot.angle = 0.7F;
        mainShot.glow = false;
        // Shared by all trail segments of a special laser. flashTask rewrites its speed before
        // each build, so the stored speed is whatever the last segment used.
        final LaserShot.LaserParams subShot = new LaserShot.LaserParams();
        subShot.speed = 12.0F;
        subShot.color = Colors.magenta;
        subShot.layer = GameConstants.BULLET_LAYER;
        subShot.count = 0;
        subShot.width = 0.0F;
        subShot.angle = 0.7F;
        // Muzzle effect run once per special shot. Both actors are parented to the ship at offset
        // (0, 25) and are obtained with the same random seed, so the flash and its core get
        // matching randomness.
        final PooledItem onInitAction = new PooledItem() {
            @Override
            public final void init() {
                int seed = context.inputHandler.randomInt(0, 100000);
                EffectActor flash = context.titleMenu.obtainTimed(context, world, context.loader.effects.muzzleFlash, seed);
                flash.layer = GameConstants.EFFECT_LAYER;
                flash.setParent(DanmakuBossPhase.this);
                flash.placeAt(0.0F, 25.0F);
                EffectActor flashCore = context.titleMenu.obtainTimed(context, world, context.loader.effects.muzzleFlashCore, seed);
                flashCore.layer = GameConstants.EFFECT_LAYER;
                flashCore.color = Colors.pink;
                flashCore.setParent(DanmakuBossPhase.this);
                flashCore.placeAt(0.0F, 25.0F);
                spawn(flashCore);
                spawn(flash);
            }
        };
        // Spark effect run at the start of the special. It spawns a temporary pivot under the
        // given parent and queues a rotateBy of 120 and a scaleTo of 0 over 30 frames, then
        // removal. It then hangs 14 spark and core pairs off the pivot, so they follow it and are
        // released after 30 frames.
        final PooledTask spreadTask = new PooledTask() {
            // Reused across dispatches rather than allocated per call. The loop passes it to
            // setPosition for both actors of a pair and changes it between pairs.
            private final Vector2 offset = new Vector2();

            @Override
            public final void dispatch(Bullet2 parent) {
                Bullet2 pivot = context.bulletSystem.create(context, world);
                pivot.setParent(parent);
                pivot.beginSequence();
                pivot.addAction(DanmakuBossPhase.this.steps.motion.rotateBy(pivot, 120.0F, 30, Interpolation.a));
                pivot.addAction(DanmakuBossPhase.this.steps.motion.scaleTo(pivot, 0.0F, 30, Interpolation.a));
                pivot.waitFrames(30);
                pivot.addAction(DanmakuBossPhase.this.steps.lifecycle.remove(pivot));
                pivot.endSequence();
                spawn(pivot);
                this.offset.a(0.0F, 200.0F);
                this.offset.g(context.inputHandler.randomFloat(0.0F, 360.0F));
                for (int i = 0; i < 14; i++) {
                    // Each spark and its core share one seed, as the muzzle and hit effects do.
                    int seed = context.inputHandler.randomInt(1, 1000000);
                    EffectActor spark = context.titleMenu.obtainTimed(context, world, context.loader.effects.spark, seed);
                    spark.layer = GameConstants.PARTICLE_LAYER;
                    spark.color = Color.G;
                    spark.setParent(pivot);
                    spark.setPosition(this.offset);
                    spark.beginSequence();
                    spark.waitFrames(30);
                    spark.addAction(DanmakuBossPhase.this.steps.particles.release(spark));
                    spark.endSequence();
                    spawn(spark);
                    EffectActor sparkCore = context.titleMenu.obtainTimed(context, world, context.loader.effects.sparkCore, seed);
                    sparkCore.layer = GameConstants.PARTICLE_LAYER;
                    sparkCore.color = Color.a;
                    sparkCore.setParent(pivot);
                    sparkCore.setPosition(this.offset);
                    sparkCore.beginSequence();
                    sparkCore.waitFrames(30);
                    sparkCore.addAction(DanmakuBossPhase.this.steps.particles.release(sparkCore));
                    sparkCore.endSequence();
                    spawn(sparkCore);
                    // The offset is updated after every pair, so each pair is placed from a new
                    // offset relative to the pivot.
                    this.offset.g(25.714285F);
                }
            }
        };
        // Fires one special laser: a collidable head plus 20 non-collidable trail segments chained
        // with setNext.
        final PooledItem flashTask = new PooledItem() {
            private CharacterDef character2 = character;
            private LaserShot.LaserParams headParams = mainShot;
            private boolean boost = jolt;
            private LaserShot.LaserParams trailParams = subShot;
            // Hit callback for the special head. It positions a hit effect and its core through
            // aimAtTarget with a shared seed, then queues both and a sound on the world instead of
            // spawning them directly.
            private Callbacks.DualArgCallback onHit = new Callbacks.DualArgCallback() {
                @Override
                public final void onEvent(PatternEnemy enemy, ManagedEntity target) {
                    int seed = context.inputHandler.randomInt(0, 100000);
                    EffectActor hit = context.titleMenu.obtainTimed(context, world, context.loader.effects.laserHit, seed);
                    GameUtils.aimAtTarget(target, enemy, hit);
                    hit.layer = GameConstants.EFFECT_LAYER;
                    EffectActor hitCore = context.titleMenu.obtainTimed(context, world, context.loader.effects.laserHitCore, seed);
                    GameUtils.aimAtTarget(target, enemy, hitCore);
                    hitCore.layer = GameConstants.EFFECT_LAYER;
                    hitCore.color = Colors.magenta;
                    world.addAction(DanmakuBossPhase.this.actions.lifecycle.add(hitCore));
                    world.addAction(DanmakuBossPhase.this.actions.lifecycle.add(hit));
                    world.addAction(DanmakuBossPhase.this.actions.sound.play(world, context.loader.audio.sounds.laserHitSound));
                }
            };

            @Override
            public final void init() {
                // Every special shot shakes the camera before its laser appears.
                world.addAction(DanmakuBossPhase.this.actions.camera.shake(world, 5.0F, 10));
                LaserShot laser = context.hudState.createLaser(context, world).build(this.headParams);
                laser.scaleY2 = 1.3F;
                laser.setPosition(DanmakuBossPhase.this.position);
                // The angle is 90 plus a random value in [-1, 1], so heads scatter between 89 and
                // 91.
                laser.setAngle(context.inputHandler.randomFloat(-1.0F, 1.0F) + 90.0F);
                laser.addAction(DanmakuBossPhase.this.actions.motion.launchAt(laser, 40.0F, 40.0F, 90.0F, 120, Interpolation.a));
                // boost holds the captured jolt upgrade (upgrade 3); only then is the acceleration
                // action added.
                if (boost) {
                    laser.addAction(DanmakuBossPhase.this.actions.motion.accelerate(laser, 400.0F, 2.0F));
                }
                this.spawn(laser);
                // Only the head gets the hit callback; segments are built with collidable set to
                // false.
                laser.setOnHit(this.onHit);
                int i = 0;
                while (i < 20) {
                    // j runs from 1 to 20, so the fraction j / 20 goes from 0.05 to 1.0, and the
                    // segment speed is interpolated between the head speed of 20 and 4 using that
                    // fraction.
                    int j = ++i;
                    this.trailParams.speed = Interpolation.e.apply(headParams.speed, 4.0F, (float) j / 20.0F);
                    LaserShot segment = context.hudState.createLaser(context, world).build(this.trailParams);
                    segment.scaleY2 = 2.0F;
                    segment.collidable = false;
                    segment.setPosition(DanmakuBossPhase.this.position);
                    segment.markAsSegment();
                    segment.addAction(DanmakuBossPhase.this.actions.motion.trail(segment, laser, 0.9F));
                    // setNext links the current tail to the new segment, and reassigning laser
                    // moves the tail forward. Each segment therefore trails its predecessor at
                    // factor 0.9, not the head.
                    laser.setNext(segment);
                    this.spawn(segment);
                    laser = segment;
                }
            }
        };
        setSpecialHandler(new Handler() {
            // Volley length: chargeLevel 0 gives 30 shots, and chargeLevel 2 gives 2 × 5 + 30 =
            // 40.
            private final int shots = chargeLevel * 5 + 30;

            @Override
            public final void run() {
                // Disabling readyFlag first clears the ship's only fire condition for the duration
                // of the special.
                readyFlag.setEnabled(false);
                // This flash is added before the sequence opens, so it is not queued behind the
                // sequence's waits.
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.actions.tint.flash(DanmakuBossPhase.this, Color.G, Interpolation.d, 20, 2));
                DanmakuBossPhase.this.beginSequence();
                // The spark effect gets 30 frames before stopFlag is set and the volley starts.
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.lifecycle.runFor(DanmakuBossPhase.this, spreadTask));
                DanmakuBossPhase.this.waitFrames(30);
                // From here until the resets at the end, the ring and laser-pair bursts return
                // without firing.
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.flags.set(stopFlag, true));
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.tint.restore(DanmakuBossPhase.this));
                // Each shot queues the muzzle effect and sound, a 3-frame wait, then a tint flash
                // and the laser. With 40 shots the waits add 120 frames after the initial 30.
                for (int i = 0; i < this.shots; i++) {
                    DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.lifecycle.run(onInitAction));
                    DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.sfx.play(world, context.loader.audio.sounds.laserSound));
                    DanmakuBossPhase.this.waitFrames(3);
                    DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.tint.flash(DanmakuBossPhase.this, Color.G, Interpolation.d, 20, 2));
                    DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.lifecycle.run(flashTask));
                }
                // Both flags are reset as the last steps, so they change back only after every
                // queued shot has run.
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.flags.reset(readyFlag));
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.steps.flags.reset(stopFlag));
                DanmakuBossPhase.this.endSequence();
            }
        });
        // In the shown code only the fan task's arms add to these sets. The left and right burst
        // tasks fire one laser from each member, so bursts come from arm positions.
        final TimedSet leftSet = new TimedSet();
        final TimedSet rightSet = new TimedSet();
        // shotA and shotB are the head and trail parameters of the left burst, and shotC and shotD
        // those of the right burst; the two pairs differ only in colour.
        final LaserShot.LaserParams shotA = new LaserShot.LaserParams();
        shotA.speed = 12.0F;
        shotA.color = Colors.secondary;
        shotA.layer = GameConstants.BULLET_LAYER;
        shotA.count = 14;
        shotA.width = 0.0F;
        shotA.angle = 0.5F;
        final LaserShot.LaserParams shotB = new LaserShot.LaserParams();
        shotB.speed = 10.0F;
        shotB.color = Colors.secondary;
        shotB.layer = GameConstants.BULLET_LAYER;
        shotB.count = 0;
        shotB.width = 0.0F;
        shotB.angle = 0.5F;
        final LaserShot.LaserParams shotC = new LaserShot.LaserParams();
        shotC.speed = 12.0F;
        shotC.color = ColorScheme.accent.glow;
        shotC.layer = GameConstants.BULLET_LAYER;
        shotC.count = 14;
        shotC.width = 0.0F;
        shotC.angle = 0.5F;
        final LaserShot.LaserParams shotD = new LaserShot.LaserParams();
        shotD.speed = 10.0F;
        shotD.color = ColorScheme.accent.glow;
        shotD.layer = GameConstants.BULLET_LAYER;
        shotD.count = 0;
        shotD.width = 0.0F;
        shotD.angle = 0.5F;
        // ringShot and burstShot are single-shot parameters for the ring and laser-pair bursts,
        // built with createShot instead of createLaser.
        final LaserShot.LaserParams ringShot = new LaserShot.LaserParams();
        ringShot.speed = 6.0F;
        ringShot.color = Colors.magenta;
        ringShot.layer = GameConstants.BULLET_LAYER;
        ringShot.count = 3;
        ringShot.width = 0.0F;
        ringShot.angle = 0.45F;
        final LaserShot.LaserParams burstShot = new LaserShot.LaserParams();
        burstShot.speed = 5.0F;
        burstShot.color = Colors.secondary;
        burstShot.layer = GameConstants.BULLET_LAYER;
        burstShot.count = 2;
        burstShot.width = 0.0F;
        burstShot.angle = 0.45F;
        // Queued once, outside any loop. It spawns an anchor that follows the ship for firstDelay
        // frames, then deploys two to four arms from it.
        PooledItem fanTask = new PooledItem() {
            // firstDelay sets how long the anchor follows the ship. interval is halved to give the
            // 30-frame wait before each arm rotates and moves.
            private int firstDelay = 30;
            private int interval = 60;

            @Override
            public final void init() {
                Bullet2 anchor = context.bulletSystem.create(context, world);
                anchor.setPosition(DanmakuBossPhase.this.position);
                anchor.beginSequence();
                anchor.addAction(DanmakuBossPhase.this.steps.motion.follow(anchor, DanmakuBossPhase.this));
                anchor.waitFrames(this.firstDelay);
                anchor.addAction(DanmakuBossPhase.this.steps.motion.unfollow(anchor, DanmakuBossPhase.this));
                anchor.endSequence();
                // The anchor is attached to the ship and activated before it is spawned, and the
                // arms are parented to it afterwards.
                DanmakuBossPhase.this.attach(anchor);
                anchor.activate();
                this.spawn(anchor);
                // The set an arm joins comes from spreadLevel, not from its offset. With
                // spreadLevel 2 and fanLevel 2, the first two arms join rightSet and the last two
                // join leftSet.
                spawnArm(anchor, 360, 70, 0, spreadLevel > 0);
                spawnArm(anchor, -360, -70, 0, spreadLevel >= 2);
                // fanLevel 0 gives two arms, 1 gives three, and 2 or more gives four.
                if (fanLevel > 0) {
                    spawnArm(anchor, 360, 35, -60, spreadLevel >= 3);
                }
                if (fanLevel >= 2) {
                    spawnArm(anchor, -360, -35, -60, spreadLevel >= 4);
                }
            }

            // straight is the head's rotation, spread and delay are the two offsets passed to
            // moveBy, and right picks both the SideShooter variant and the set the arm joins.
            private void spawnArm(Bullet2 parent, int straight, int spread, int delay, boolean right) {
                final SideShooter arm = new SideShooter(context, world, right);
                arm.prepare();
                arm.setParent(parent);
                arm.placeAt(0.0F, 15.0F);
                // The head runs two separate sequences. One rotates it after half the interval;
                // the other fades it toward 50 from frame 90 and hides it 20 frames later.
                arm.head.beginSequence();
                arm.head.waitFrames(this.interval / 2);
                arm.head.addAction(DanmakuBossPhase.this.steps.motion.rotateBy(arm.head, straight, 60, Interpolation.f));
                arm.head.endSequence();
                arm.head.beginSequence();
                arm.head.waitFrames(90);
                arm.head.addAction(DanmakuBossPhase.this.steps.visibility.fadeTo(arm.head, 50.0F, 20, Interpolation.a));
                arm.head.waitFrames(20);
                arm.head.addAction(DanmakuBossPhase.this.steps.visibility.hide(arm.head));
                arm.head.endSequence();
                // The arm waits half the interval, moves by its two offsets over 60 frames, waits
                // another 60, and then registers itself in its set.
                arm.beginSequence();
                arm.waitFrames(this.interval / 2);
                arm.addAction(DanmakuBossPhase.this.steps.motion.moveBy(arm, spread, delay, 60, Interpolation.f));
                arm.waitFrames(60);
                // Once in place, the arm joins the set that the matching burst fires from
                arm.addAction(DanmakuBossPhase.this.steps.motion.invoke(arm, new Updater() {
                    @Override
                    public final void update(Bullet2 bullet) {
                        if (right) {
                            rightSet.add(arm);
                        } else {
                            leftSet.add(arm);
                        }
                    }
                }, false));
                arm.endSequence();
                arm.activate();
                spawn(arm);
            }
        };
        // fanTask is queued a single time; the arms it creates keep feeding the burst sets.
        addAction(actions.lifecycle.run(fanTask));
        // Fires from every arm in leftSet: each gets a head laser set to angle 90, launched and
        // accelerated, and trailed by ten non-collidable segments.
        final PooledItem leftBurstTask = new PooledItem() {
            private TimedSet bullets = leftSet;
            private CharacterDef character2 = character;
            private LaserShot.LaserParams bulletParams = shotA;
            private LaserShot.LaserParams trailParams = shotB;
            private Callbacks.DualArgCallback onHit = new Callbacks.DualArgCallback() {
                @Override
                public final void onEvent(PatternEnemy enemy, ManagedEntity target) {
                    // Unlike the special's hit, this uses the untimed obtain and a single effect
                    // with no core.
                    EffectActor hit = context.titleMenu.obtain(context, world, context.loader.effects.smallHit);
                    GameUtils.aimAtTarget(target, enemy, hit);
                    hit.layer = GameConstants.EFFECT_LAYER;
                    hit.color = Colors.secondary;
                    world.addAction(DanmakuBossPhase.this.actions.sound.play(world, context.loader.audio.sounds.hitSound));
                    world.addAction(DanmakuBossPhase.this.actions.lifecycle.add(hit));
                }
            };

            @Override
            public final void init() {
                // Each source adds its own head and chain, so the number of lasers per burst
                // equals the set's current size.
                for (Bullet2 source : this.bullets) {
                    LaserShot laser = context.hudState.createLaser(context, world).build(this.bulletParams);
                    laser.scaleY2 = 1.5F;
                    laser.setPosition(source.position);
                    laser.addAction(DanmakuBossPhase.this.actions.motion.launch(laser, 30.0F, 25.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
                    laser.addAction(DanmakuBossPhase.this.actions.motion.accelerate(laser, 400.0F, 2.0F));
                    laser.setAngle(90.0F);
                    this.spawn(laser);
                    laser.setOnHit(this.onHit);
                    LaserShot previous = laser;
                    int i = 0;
                    while (i < 10) {
                        int j = ++i;
                        // Same interpolation as the special's trail but over 10 steps: j / 10 goes
                        // from 0.1 to 1.0, between speed 12 and 4.
                        this.trailParams.speed = Interpolation.e.apply(this.bulletParams.speed, 4.0F, (float) j / 10.0F);
                        LaserShot segment = context.hudState.createLaser(context, world).build(this.trailParams);
                        segment.scaleY2 = 2.0F;
                        segment.collidable = false;
                        // Every segment starts at the head's position; only the trail target
                        // advances along the chain through previous.
                        segment.setPosition(laser.position);
                        segment.markAsSegment();
                        segment.addAction(DanmakuBossPhase.this.actions.motion.trail(segment, previous, 0.8F));
                        previous.setNext(segment);
                        this.spawn(segment);
                        previous = segment;
                    }
                }
            }
        };
        // Mirrors leftBurstTask over rightSet, using shotC and shotD and a magenta hit effect.
        final PooledItem rightBurstTask = new PooledItem() {
            private TimedSet bullets = rightSet;
            private CharacterDef character2 = character;
            private LaserShot.LaserParams bulletParams = shotC;
            private LaserShot.LaserParams trailParams = shotD;
            private Callbacks.DualArgCallback onHit = new Callbacks.DualArgCallback() {
                @Override
                public final void onEvent(PatternEnemy enemy, ManagedEntity target) {
                    EffectActor hit = context.titleMenu.obtain(context, world, context.loader.effects.smallHit);
                    GameUtils.aimAtTarget(target, enemy, hit);
                    hit.layer = GameConstants.EFFECT_LAYER;
                    hit.color = Colors.magenta;
                    world.addAction(DanmakuBossPhase.this.actions.sound.play(world, context.loader.audio.sounds.hitSound));
                    world.addAction(DanmakuBossPhase.this.actions.lifecycle.add(hit));
                }
            };

            @Override
            public final void init() {
                for (Bullet2 source : this.bullets) {
                    LaserShot laser = context.hudState.createLaser(context, world).build(this.bulletParams);
                    laser.scaleY2 = 1.5F;
                    laser.setPosition(source.position);
                    laser.addAction(DanmakuBossPhase.this.actions.motion.launch(laser, 30.0F, 25.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
                    laser.addAction(DanmakuBossPhase.this.actions.motion.accelerate(laser, 400.0F, 2.0F));
                    laser.setAngle(90.0F);
                    this.spawn(laser);
                    laser.setOnHit(this.onHit);
                    LaserShot previous = laser;
                    int i = 0;
                    while (i < 10) {
                        int j = ++i;
                        this.trailParams.speed = Interpolation.e.apply(this.bulletParams.speed, 4.0F, (float) j / 10.0F);
                        LaserShot segment = context.hudState.createLaser(context, world).build(this.trailParams);
                        segment.scaleY2 = 2.0F;
                        segment.collidable = false;
                        segment.setPosition(laser.position);
                        segment.markAsSegment();
                        segment.addAction(DanmakuBossPhase.this.actions.motion.trail(segment, previous, 0.8F));
                        previous.setNext(segment);
                        this.spawn(segment);
                        previous = segment;
                    }
                }
            }
        };
        // Fires three shots, or four when burstLevel is at least 3, offset side by side from the
        // ship's position.
        PooledItem ringBurstTask = new PooledItem() {
            private CharacterDef character2 = character;
            private int total = burstLevel >= 3 ? 4 : 3;

            @Override
            public final void init() {
                // Skipped entirely while stopFlag is set by the special's volley.
                if (stopFlag.enabled) {
                    return;
                }
                for (int i = 0; i < this.total; i++) {
                    LaserShot shot = context.hudState.createShot(context, world).build(ringShot);
                    shot.setPosition(DanmakuBossPhase.this.position);
                    // The spread width is total × 20, so 60 for three shots and 80 for four,
                    // passed to spreadOffset with each index.
                    shot.translate(GameUtils.spreadOffset(this.total, i, this.total * 20, true, Interpolation.a), 0.0F);
                    shot.setAngle(90.0F);
                    shot.addAction(DanmakuBossPhase.this.actions.motion.launch(shot, 35.0F, 35.0F, AngleCache.ANGLE_90, 10, Interpolation.a));
                    this.spawn(shot);
                }
            }
        };
        // Repeating fire loops
        beginLoop();
        // Each loop waits its frame count and then runs its task, repeating: one frame for the
        // ring burst, 30 for the left burst, 15 for the right burst and, further down, 2 for the
        // laser-pair burst.
        waitFrames(1);
        addAction(steps.lifecycle.run(ringBurstTask));
        endLoop();
        beginLoop();
        waitFrames(30);
        addAction(steps.lifecycle.run(leftBurstTask));
        endLoop();
        beginLoop();
        waitFrames(15);
        addAction(steps.lifecycle.run(rightBurstTask));
        endLoop();
        // Fires total = count × 2 shots in two angled halves, where count comes from burstLevel.
        PooledItem laserBurstTask = new PooledItem() {
            private DanmakuBossPhase boss = DanmakuBossPhase.this;
            private int count = burstLevel;
            private BooleanState stopFlagRef = stopFlag;
            private GameScreen screen = context;
            private GameStage stage = world;
            private CharacterDef character2 = character;
            private LaserShot.LaserParams bulletTemplate = burstShot;
            // Declared after count so that its initializer sees count's value; count 2 gives total
            // 4.
            private int total = this.count << 1;

            @Override
            public final void init() {
                // A burstLevel of 0 or below fires nothing, so this loop only produces shots with
                // that upgrade.
                if (this.count <= 0) {
                    return;
                }
                if (this.stopFlagRef.enabled) {
                    return;
                }
                Vector2 center = this.boss.position;
                for (int i = 0; i < this.total; i++) {
                    // Offsets span (total − 1) × 25, so with total 4 the width passed is 75.
                    float px = GameUtils.spreadOffset(this.total, i, (this.total - 1) * 25, true, Interpolation.a);
                    LaserShot shot = this.screen.hudState.createShot(this.screen, this.stage).build(this.bulletTemplate);
                    // Shots in the first half take 102.5 and the rest take 77.5, mirrored around
                    // 90.
                    shot.setAngle(i < this.total / 2 ? 12.5F + 90.0F : -12.5F + 90.0F);
                    shot.placeAt(center.a + px, center.b);
                    shot.addAction(this.boss.actions.motion.launch(shot, 35.0F, 35.0F, AngleCache.ANGLE_90, 10, Interpolation.a));
                    this.spawn(shot);
                }
                // The sound plays directly once per burst, not as a queued action.
                this.screen.loader.audio.sounds.shotSound.play(this.stage.drawCharacterInfo);
            }
        };
        beginLoop();
        waitFrames(2);
        addAction(steps.lifecycle.run(laserBurstTask));
        endLoop();
        setAutoFire(false);
        subscribe(session.triggers.primary, false);
        subscribe(world.unusedCounter, false);
        applyLayout();
        finishInit();
        // On destruction it freezes the world for 4 frames, deactivates and hides the ship, and
        // drops all its queued actions. That ends every fire loop and any special volley in
        // progress.
        setOnDestroyed(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                world.freezeFrames = 4;
                DanmakuBossPhase.this.setActive(false);
                DanmakuBossPhase.this.visible = false;
                DanmakuBossPhase.this.clearActions();
                context.loader.audio.sounds.destroySound.play(world.drawCharacterInfo);
                world.addAction(DanmakuBossPhase.this.actions.camera.shake(world, 30.0F, 15));
                // Despawn is queued after clearActions so the clear does not remove it.
                DanmakuBossPhase.this.addAction(DanmakuBossPhase.this.actions.lifecycle.despawn(DanmakuBossPhase.this));
            }
        });
    }
}
