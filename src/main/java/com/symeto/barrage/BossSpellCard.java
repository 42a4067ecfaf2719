/*
 * Sets up a boss enemy on top of PlayerShip and schedules all of its attacks from the constructor;
 * everything after that runs through pooled items, tasks and callbacks. The handler
 * (BossSpellCard$5) runs a fixed sequence of charge flare, aura, then a single burst laser. A
 * burst hit can launch the spiral task (BossSpellCard$1) when upgrade 0 is held. Separately,
 * orbiting markers are created once into a TimedSet, and that set is read by a repeating pellet
 * volley; a second repeat block fires laser rings. Two objects are shared: the TimedSet between
 * the marker builder ($6) and the pellet item ($8), and the BooleanState inside the enemy's
 * condition, which the handler clears and later restores.
 */
package com.symeto.barrage;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot.LaserParams;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.enemy.attack.EnemyBase;

public final class BossSpellCard extends PlayerShip {
    /**
     * All setup happens here. Each attack object must be built before anything that takes it as an
     * argument: the spiral task before the burst item, and the charge, aura and burst items before
     * the handler.
     */
    public BossSpellCard(GameScreen screen, GameStage stage, CharacterDef character, boolean alternate) {
        super(screen, stage, character, alternate);
        setPhaseCount(1);
        applyStats(character);
        initHitbox();
        disposeCurrentScreen();
        applySprite(character);
        applySounds(character);
        applyPortrait(character);
        setScale(3.0F);
        hitRadius = 20.0F;
        layer = GameConstants.ENEMY_LAYER;
        setTint(Color.A, character);
        // The upgrade flags are read once at construction. Index 0 lets burst hits spawn the
        // spiral task, the level at index 1 adds to the marker count, and index 2 adds a boost
        // motion to the burst shot (fastMode in BossSpellCard$4).
        boolean MillisecondsA = hasUpgrade(0);
        int MillisecondsB = upgradeLevel(1);
        boolean MillisecondsC = hasUpgrade(2);
        applyName(character);
        setSpecialAbility(15);
        // The condition holds one BooleanState that starts true. BossSpellCard$5 sets it false
        // when it runs and ends its sequence with a restore of the same object, so the two must
        // stay the same instance.
        CompositeCondition MillisecondsAA = new CompositeCondition();
        BooleanState MillisecondsAB = new BooleanState(true);
        MillisecondsAA.addCondition(MillisecondsAB);
        setCondition(MillisecondsAA);

        // Head style of the burst shot in BossSpellCard$4. MillisecondsBB is that shot's trail
        // style, and its speed is overwritten before each trail segment is created.
        LaserParams MillisecondsBA = new LaserParams();
        MillisecondsBA.speed = 25;
        MillisecondsBA.color = Colors.red;
        MillisecondsBA.layer = GameConstants.BULLET_LAYER;
        MillisecondsBA.count = 1400;
        MillisecondsBA.width = 0;
        MillisecondsBA.angle = 0.7f;
        MillisecondsBA.glow = false;

        LaserParams MillisecondsBB = new LaserParams();
        MillisecondsBB.speed = 20;
        MillisecondsBB.color = Colors.red;
        MillisecondsBB.layer = GameConstants.BULLET_LAYER;
        MillisecondsBB.count = 0;
        MillisecondsBB.width = 0;
        MillisecondsBB.angle = 0.7f;

        // Head and trail styles for the spiral task. MillisecondsCB's speed is rewritten per
        // segment, the same way as MillisecondsBB.
        LaserParams MillisecondsCA = new LaserParams();
        MillisecondsCA.speed = 10;
        MillisecondsCA.color = Colors.red;
        MillisecondsCA.layer = GameConstants.BULLET_LAYER;
        MillisecondsCA.count = 40;
        MillisecondsCA.width = 0;
        MillisecondsCA.angle = 0.3f;
        MillisecondsCA.glow = false;

        LaserParams MillisecondsCB = new LaserParams();
        MillisecondsCB.speed = 10;
        MillisecondsCB.color = Colors.red;
        MillisecondsCB.layer = GameConstants.BULLET_LAYER;
        MillisecondsCB.count = 0;
        MillisecondsCB.width = 0;
        MillisecondsCB.angle = 0.3f;

        // The spiral task is constructed here but not scheduled. It only runs through the burst
        // hit listener, and only when MillisecondsA is true.
        PooledTask spiralTask = new BossSpellCard$1(this, screen, stage, character, MillisecondsCA, MillisecondsCB);
        PooledItem auraItem = new BossSpellCard$2(this, screen, stage);
        PooledItem chargeItem = new BossSpellCard$3(this, screen, stage);
        PooledItem burstItem = new BossSpellCard$4(this, screen, stage, MillisecondsA, spiralTask, character,
                MillisecondsBA, MillisecondsC, MillisecondsBB);
        // Handler argument order maps chargeItem to firstVolley, auraItem to secondVolley and
        // burstItem to finalVolley.
        setHandler(new BossSpellCard$5(this, MillisecondsAB, chargeItem, auraItem, stage, screen, burstItem));

        // Head and trail styles for the two-wave ring item BossSpellCard$7.
        LaserParams MillisecondsF = new LaserParams();
        MillisecondsF.speed = 12;
        MillisecondsF.color = Colors.ring;
        MillisecondsF.layer = GameConstants.BULLET_LAYER;
        MillisecondsF.count = 20;
        MillisecondsF.width = 0;
        MillisecondsF.angle = 0.3f;

        LaserParams MillisecondsG = new LaserParams();
        MillisecondsG.speed = 12;
        MillisecondsG.color = Colors.ring;
        MillisecondsG.layer = GameConstants.BULLET_LAYER;
        MillisecondsG.count = 0;
        MillisecondsG.width = 0;
        MillisecondsG.angle = 0.3f;

        // Written only by BossSpellCard$6, which adds one BulletPattern per marker. It is read by
        // BossSpellCard$8 on every pellet volley.
        final TimedSet MillisecondsE = new TimedSet();

        // Queued through actions rather than inside a repeat block, so the markers are built once.
        // The count is the upgrade level plus 4; for example, level 2 gives 6 markers spaced 60
        // degrees apart.
        addAction(actions.tasks.run(new BossSpellCard$6(this, MillisecondsB + 4, screen, stage, MillisecondsE)));

        PooledItem MillisecondsH = new BossSpellCard$7(this, screen, stage, character, MillisecondsF, MillisecondsG);

        // Each repeat cycle waits 30 delay units and then fires one ring item, that is two waves
        // of ten-segment lasers.
        beginRepeat();
        delay(30);
        addAction(timeline.tasks.run(MillisecondsH));
        endRepeat();

        // Style for the plain pellets fired from each marker by BossSpellCard$8.
        LaserParams MillisecondsI = new LaserParams();
        MillisecondsI.speed = 5;
        MillisecondsI.color = Colors.pellet;
        MillisecondsI.layer = GameConstants.BULLET_LAYER;
        MillisecondsI.count = 3;
        MillisecondsI.width = 0;
        MillisecondsI.angle = 0.4f;

        PooledItem MillisecondsJ = new BossSpellCard$8(this, MillisecondsE, screen, stage, character, MillisecondsI);

        // Pellets from every orbiting marker, six volleys in quick succession
        beginRepeat();
        // One cycle adds up to 2 + 5×1 = 7 delay units, and MillisecondsJ runs six times. With 6
        // markers, that is 36 pellets per cycle.
        delay(2);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        endRepeat();

        setVulnerable(false);
        setReward(resources.drops.power, false);
        setReward(stage.unusedCounter, false);
        startTimer();
        activate();
        // The defeat callback stops, silences and despawns this enemy; see BossSpellCard$9.
        setOnDefeat(new BossSpellCard$9(this, stage, screen));
    }

    /**
     * The spiral task. Each dispatch fires a full circle of chained lasers from the source's
     * position. The angle field persists between dispatches, so repeated calls rotate the pattern.
     */
    static final class BossSpellCard$1 extends PooledTask {
        final BossSpellCard this$0;
        final GameScreen screen;
        final GameStage stage;

        /**
         * Starts pointing at 90 and only ever grows: by 6 per shot, then by 3 after each full
         * dispatch.
         */
        private float angle = 90;
        private CharacterDef baseStyle;
        private LaserParams fromStyle;
        private LaserParams toStyle;

        private DualArgCallback aimedListener = new BossSpellCard$1$1(this);

        BossSpellCard$1(BossSpellCard this$0, GameScreen screen, GameStage stage, CharacterDef character, LaserParams fromStyle, LaserParams toStyle) {
            this.this$0 = this$0;
            this.screen = screen;
            this.stage = stage;
            baseStyle = character;
            this.fromStyle = fromStyle;
            this.toStyle = toStyle;
        }

        @Override
        public void dispatch(Bullet2 source) {
            // Sixty shots 6 degrees apart cover 360 degrees. Each shot is one colliding head plus
            // three non-colliding trail segments.
            for (int shot = 0; shot < 60; ++shot) {
                LaserShot child = screen.hudState.curveShots(screen, stage).create(fromStyle);
                child.stuckFrames = getValue();
                child.thickness = 1.3f;
                child.setPosition(source.worldPosition);
                // A random offset between -1 and 1 is added to the stepped angle, so no two
                // circles line up exactly.
                child.setAngle(angle + screen.inputHandler.randomFloat(-1.0f, 1.0f));
                // The first accelerate argument is drawn between 10 and 20 for each shot, so heads
                // fired in the same dispatch spread out over time.
                child.addMotion(this$0.actions.motion.accelerate(child, screen.inputHandler.randomFloat(10.0f, 20.0f), 10, 90, 120, Interpolation.a));
                accept(child);
                // Only the head gets the hit listener. Trail segments set collides to false, so
                // hits register only on the head.
                child.setOnHit(aimedListener);
                LaserShot last = child; {
                    final float FRICTION = 3;
                    for (int j = 0; j < 3; ++j) {
                        // toStyle is shared, so its speed is rewritten before every create. The
                        // fraction (j+1)/3 takes the values 1/3, 2/3 and 1 as j runs 0 to 2,
                        // blending from the head speed toward 4.
                        toStyle.speed = Interpolation.e.apply(fromStyle.speed, 4, (j+1)/FRICTION);
                        child = screen.hudState.curveShots(screen, stage).create(toStyle);
                        child.thickness = 2.0f;
                        child.collides = false;
                        child.setPosition(source.worldPosition);
                        child.hideHead();
                        // Each segment follows the one created before it, and link records the
                        // chain head → trail1 → trail2 → trail3. Moving last forward keeps that
                        // order.
                        child.addMotion(this$0.actions.motion.follow(child, last, 0.7f));
                        last.link(child);
                        accept(child);
                        last = child;
                    }
                }
                angle += 6;
            }
            // An extra 3 degrees, half the 6-degree step, shifts the next dispatch. For example,
            // the first call ends at 450 and the next one starts at 453.
            angle += 3;
        }
    }

    /**
     * Hit listener for spiral heads. It places a spark effect between the hit source and the
     * enemy, then queues a hit sound and the spawn of that effect on the stage.
     */
    static final class BossSpellCard$1$1 extends DualArgCallback {
        private BossSpellCard$1 owner;
        BossSpellCard$1$1(BossSpellCard$1 this$1) { super(); owner = this$1; }
        @Override
        public void onEvent(PatternEnemy e, ManagedEntity source) {
            EffectActor projectile = owner.screen.titleMenu.obtain(owner.screen, owner.stage, owner.screen.loader.sprites.hitSpark);
            GameUtils.alignEffect(source, e, projectile);
            projectile.layer = GameConstants.EFFECT_LAYER;
            projectile.color = Colors.spark;
            owner.stage.add(owner.this$0.actions.sounds.play(owner.stage, owner.screen.loader.audio.sfx.hit));
            owner.stage.add(owner.this$0.actions.tasks.spawn(projectile));
        }
    }

    /**
     * Aura effect. Both timed effects get the same random seed, are parented to the boss and are
     * offset (0, 25), so they move with it as one pair.
     */
    static final class BossSpellCard$2 extends PooledItem {
        private BossSpellCard owner;
        private GameScreen screen;
        private GameStage stage;

        BossSpellCard$2(BossSpellCard owner, GameScreen screen, GameStage stage) {
            this.owner = owner;
            this.screen = screen;
            this.stage = stage;
        }

        @Override
        public void init() {
            // A single seed drawn from 0 to 100000 is shared by both effects below, which keeps
            // the glow and the core in step.
            int seed = screen.inputHandler.randomInt(0, 100000);
            EffectActor projectile = screen.titleMenu.obtainTimed(screen, stage, screen.loader.sprites.auraGlow, seed);
            projectile.layer = GameConstants.EFFECT_LAYER;
            projectile.setParent(owner);
            projectile.setOffset(0, 25);

            EffectActor projectile2 = screen.titleMenu.obtainTimed(screen, stage, screen.loader.sprites.auraCore, seed);
            projectile2.layer = GameConstants.EFFECT_LAYER;
            projectile2.color = Colors.aura;
            projectile2.setParent(owner);
            projectile2.setOffset(0, 25);
            accept(projectile2);
            accept(projectile);
        }
    }

    /**
     * Charge flare, parented to the boss on the charge layer. This is the handler's first volley.
     */
    static final class BossSpellCard$3 extends PooledItem {
        private BossSpellCard owner;
        private GameScreen screen;
        private GameStage stage;

        BossSpellCard$3(BossSpellCard owner, GameScreen screen, GameStage stage) {
            this.owner = owner;
            this.screen = screen;
            this.stage = stage;
        }

        @Override
        public void init() {
            EffectActor projectile = screen.titleMenu.obtain(screen, stage, screen.loader.sprites.chargeFlare);
            projectile.layer = GameConstants.CHARGE_LAYER;
            projectile.setParent(owner);
            accept(projectile);
        }
    }

    /**
     * The burst, the handler's final volley. It shakes the stage and fires one laser from the
     * boss's position at angle 90 with a 40-segment trail; its head's hit listener may launch the
     * spiral task.
     */
    static final class BossSpellCard$4 extends PooledItem {
        final BossSpellCard this$0;
        final GameScreen screen;
        final GameStage stage;
        final boolean upgradedShot;
        final PooledTask task;

        private CharacterDef character;
        private LaserParams stageStyle;
        private boolean fastMode;
        private LaserParams trailStyle;

        BossSpellCard$4(BossSpellCard this$0, GameScreen screen, GameStage stage, boolean upgradedShot, PooledTask task, CharacterDef character, LaserParams stageStyle, boolean fastMode, LaserParams trailStyle) {
            this.this$0 = this$0;
            this.screen = screen;
            this.stage = stage;
            this.upgradedShot = upgradedShot;
            this.task = task;
            this.character = character;
            this.stageStyle = stageStyle;
            this.fastMode = fastMode;
            this.trailStyle = trailStyle;
        }

        /**
         * A field initializer, so it runs before the constructor body even though it is declared
         * after the constructor; the listener exists before init is ever called.
         */
        private DualArgCallback shotListener = new BossSpellCard$4$1(this);

        @Override
        public void init() {
            stage.add(this$0.actions.shake.start(stage, 20, 20));
            LaserShot child = screen.hudState.curveShots(screen, stage).create(stageStyle); {
                child.thickness = 1.3f;
                child.setPosition(this$0.worldPosition);
                child.setAngle(90);
                child.addMotion(this$0.actions.motion.accelerate(child, 40, 40, 90, 120, Interpolation.a));
                // Only added when upgrade 2 is held, on top of the accelerate motion above.
                if (fastMode)
                    child.addMotion(this$0.actions.motion.boost(child, 400, 2));
                accept(child);
                child.setOnHit(shotListener); /** @see #shotListener */
                LaserShot last = child; {
                    final float FRICTION = 40;
                    for (int step = 0; step < 40; ++step) {
                        // The fraction steps as (step+1)/40, from 0.025 up to 1 on the last
                        // segment, so the final trail segment gets the value at the far end of the
                        // blend toward 4.
                        trailStyle.speed = Interpolation.e.apply(stageStyle.speed, 4, (step+1)/FRICTION);
                        child = screen.hudState.curveShots(screen, stage).create(trailStyle);
                        child.thickness = 2.0f;
                        child.collides = false;
                        child.setPosition(this$0.worldPosition);
                        child.hideHead();
                        child.addMotion(this$0.actions.motion.follow(child, last, 0.9f));
                        last.link(child);
                        accept(child);
                        last = child;
                    }
                }
            }/* end child */
        }
    }

    /**
     * Burst hit listener. It places a glow and a red core with a shared seed at the hit point,
     * then queues both spawns and the burst sound.
     */
    static final class BossSpellCard$4$1 extends DualArgCallback {
        private BossSpellCard$4 owner;
        BossSpellCard$4$1(BossSpellCard$4 this$1) { super(); owner = this$1; }
        @Override
        public void onEvent(PatternEnemy e, ManagedEntity source) {
            int seed = owner.screen.inputHandler.randomInt(0, 100000);
            EffectActor projectile = owner.screen.titleMenu.obtainTimed(owner.screen, owner.stage, owner.screen.loader.sprites.burstGlow, seed);
            GameUtils.alignEffect(source, e, projectile);
            projectile.layer = GameConstants.EFFECT_LAYER;
            EffectActor projectile2 = owner.screen.titleMenu.obtainTimed(owner.screen, owner.stage, owner.screen.loader.sprites.burstCore, seed);
            GameUtils.alignEffect(source, e, projectile2);
            projectile2.layer = GameConstants.EFFECT_LAYER;
            projectile2.color = Colors.red;
            owner.stage.add(owner.this$0.actions.tasks.spawn(projectile2));
            owner.stage.add(owner.this$0.actions.tasks.spawn(projectile));
            owner.stage.add(owner.this$0.actions.sounds.play(owner.stage, owner.screen.loader.audio.sfx.burst));
            if (owner.upgradedShot)
                owner.stage.add(owner.this$0.actions.tasks.spawnFollowing(projectile, owner.task, (int)e.radius));
        }
    }

    /**
     * Handler that drives the spell opening. It clears the shared BooleanState, blinks at once
     * through actions, then queues a timeline sequence that ends by restoring that state.
     */
    static final class BossSpellCard$5 extends Handler {
        private BossSpellCard owner;
        private BooleanState shakeController;
        private PooledItem firstVolley;
        private PooledItem secondVolley;
        private PooledItem finalVolley;
        private GameStage stage;
        private GameScreen screen;

        BossSpellCard$5(BossSpellCard owner, BooleanState shakeController, PooledItem firstVolley, PooledItem secondVolley, GameStage stage, GameScreen screen, PooledItem finalVolley) {
            this.owner = owner;
            this.shakeController = shakeController;
            this.firstVolley = firstVolley;
            this.secondVolley = secondVolley;
            this.stage = stage;
            this.screen = screen;
            this.finalVolley = finalVolley;
        }

        @Override
        public void run() {
            shakeController.setEnabled(false);
            owner.addAction(owner.actions.flash.blink(owner, Color.A, Interpolation.d, 20, 2));
            // Timeline order: charge; 20 units later the aura and a flash reset; 6 more units,
            // then a second blink, the spell sound and the burst; then the restore. In total 26
            // delay units pass before the burst.
            owner.beginSequence();
            owner.addAction(owner.timeline.tasks.run(firstVolley));
            owner.delay(20);
            owner.addAction(owner.timeline.tasks.run(secondVolley));
            owner.addAction(owner.timeline.flash.reset(owner));
            owner.delay(6);
            owner.addAction(owner.timeline.flash.blink(owner, Color.A, Interpolation.d, 20, 2));
            owner.addAction(owner.timeline.music.play(stage, screen.loader.audio.sfx.spell));
            owner.addAction(owner.timeline.tasks.run(finalVolley));
            owner.addAction(owner.timeline.toggles.restore(shakeController));
            owner.endSequence();
        }

    }

    /**
     * Builds count orbiting markers around the boss. It runs once, from the constructor's actions.
     */
    static final class BossSpellCard$6 extends PooledItem {
        private int count;
        private GameScreen screen;
        private GameStage stage;
        private TimedSet markers;
        private BossSpellCard owner;

        BossSpellCard$6(BossSpellCard owner, int count, GameScreen screen, GameStage stage, TimedSet markers) {
            this.owner = owner;
            this.count = count;
            this.screen = screen;
            this.stage = stage;
            this.markers = markers;
        }

        @Override
        public void init() {
            float facing = 90;
            // The facing for marker i is 90 + i×360/count. With 4 markers that is 90, 180, 270 and
            // 360.
            for(int i = 0; i < count; i++) {
                Bullet2 child = screen.bulletSpawner.spawn(screen, stage);
                child.addMotion(owner.actions.motion.orbit(child, 7, 0));
                child.setAngle(facing);
                // Locking after setting the facing keeps each orbiting bullet pointed at its
                // starting angle.
                child.lockAngle();
                child.setParent(owner);
                child.register();
                // The BulletPattern rides 65 units out from its orbiting bullet. It, not the
                // bullet, goes into markers, so pellets start from the pattern's position.
                BulletPattern parent2 = new BulletPattern(screen, stage, Color.A);
                parent2.setParent(child);
                parent2.setOffset(0, 65);
                parent2.register();
                accept(child);
                accept(parent2);
                markers.add(parent2);
                facing += 360.0f / count;
            }
        }
    }

    /**
     * Ring item. Each run fires waveCount heads, each with pelletCount trail segments, and plays
     * the wave sound once after all waves are built.
     */
    static final class BossSpellCard$7 extends PooledItem {
        final BossSpellCard this$0;
        final GameScreen screen;
        final GameStage stage;

        private CharacterDef character;
        private LaserParams ringStyle;
        private LaserParams trailStyle;

        private int waveCount = 2,
                pelletCount = 10;

        private DualArgCallback ringListener = new BossSpellCard$7$1(this);

        BossSpellCard$7(BossSpellCard this$0, GameScreen screen, GameStage stage, CharacterDef character, LaserParams ringStyle, LaserParams trailStyle) {
            this.this$0 = this$0;
            this.screen = screen;
            this.stage = stage;
            this.character = character;
            this.ringStyle = ringStyle;
            this.trailStyle = trailStyle;
        }

        @Override
        public void init() {
            for(int wave = 0; wave < waveCount; wave++) {
                LaserShot parent = screen.hudState.curveShots(screen, stage).create(ringStyle);
                // spreadAngle spreads the waves over 180 around 90. The result is truncated to int
                // for the AngleCache lookup, so 135.7 becomes 135.
                float facing3 = GameUtils.spreadAngle(waveCount, wave, 180, 90, true, Interpolation.q);
                parent.setAngle(90);
                parent.setPosition(this$0.worldPosition);
                parent.beginSequence();
                // Each head starts at angle 90, steers toward its wave angle, waits 15, steers
                // toward AngleCache.DEFAULT and then boosts, in one motion sequence.
                parent.addMotion(this$0.timeline.motion.steer(parent, 15.0f, 0.0f, AngleCache.get((int)facing3), 15, Interpolation.a));
                parent.delay(15);
                parent.addMotion(this$0.timeline.motion.steer(parent, 30.0f, 15.0f, AngleCache.DEFAULT, 10, Interpolation.a));
                parent.addMotion(this$0.timeline.motion.boostFor(parent, 1000.0f, 2.0f, 300));
                parent.endSequence();
                accept(parent);
                // The listener is set here, before parent is reassigned to trail segments in the
                // loop below, so only the head gets it.
                parent.setOnHit(ringListener); /** @see #ringListener */
                for (int j2 = 0; j2 < pelletCount; ++j2) {
                    // The float cast matters: plain int division would give 0 for every segment
                    // but the last. With it, the fraction runs 0.1, 0.2 and so on up to 1.0.
                    trailStyle.speed = Interpolation.e.apply(ringStyle.speed, 4, (j2+1)/(float)pelletCount);
                    LaserShot child = screen.hudState.curveShots(screen, stage).create(trailStyle);
                    child.thickness = 2.0f;
                    child.collides = false;
                    child.setPosition(this$0.worldPosition);
                    child.hideHead();
                    child.addMotion(this$0.actions.motion.follow(child, parent, 0.8f));
                    parent.link(child);
                    accept(child);
                    // Reassigning parent chains each new segment onto the previous one, not onto
                    // the head.
                    parent = child;
                }
            }
            screen.loader.audio.sfx.wave.play(stage.sfxVolume);
        }

    }

    /**
     * Ring head hit listener. It matches the spiral one except that the spark uses the ring color.
     */
    static final class BossSpellCard$7$1 extends DualArgCallback {
        private BossSpellCard$7 owner;
        BossSpellCard$7$1(BossSpellCard$7 this$1) { super(); owner = this$1; }
        @Override
        public void onEvent(PatternEnemy e, ManagedEntity source) {
            EffectActor projectile = owner.screen.titleMenu.obtain(owner.screen, owner.stage, owner.screen.loader.sprites.hitSpark);
            GameUtils.alignEffect(source, e, projectile);
            projectile.layer = GameConstants.EFFECT_LAYER;
            projectile.color = Colors.ring;
            owner.stage.add(owner.this$0.actions.sounds.play(owner.stage, owner.screen.loader.audio.sfx.hit));
            owner.stage.add(owner.this$0.actions.tasks.spawn(projectile));
        }
    }

    /**
     * Pellet volley. Each run fires one pellet from every marker in the shared TimedSet, so if the
     * set is empty nothing is fired.
     */
    static final class BossSpellCard$8 extends PooledItem {
        private BossSpellCard owner;
        private GameScreen screen;
        private GameStage stage;
        private TimedSet markers;
        private CharacterDef character;
        private LaserParams bulletStyle;

        BossSpellCard$8(BossSpellCard owner, TimedSet markers, GameScreen screen, GameStage stage, CharacterDef character, LaserParams bulletStyle) {
            this.owner = owner;
            this.markers = markers;
            this.screen = screen;
            this.stage = stage;
            this.character = character;
            this.bulletStyle = bulletStyle;
        }

        @Override
        public void init() {
            for(Bullet2 source: markers) {
                LaserShot parent2 = screen.hudState.pelletShots(screen, stage).create(bulletStyle);
                parent2.setPosition(source.worldPosition);
                parent2.setAngle(90);
                // Each pellet starts at angle 90 and then steers toward AngleCache.DEFAULT.
                parent2.addMotion(owner.actions.motion.steer(parent2, 30, 30, AngleCache.DEFAULT, 30, Interpolation.a));
                accept(parent2);
            }
        }
    }

    /**
     * Defeat callback. It freezes 4 frames, stops the boss from acting and colliding, clears its
     * bullets and plays the defeat sound.
     */
    static final class BossSpellCard$9 extends EnemyBase.Callback {
        private BossSpellCard owner;
        private GameStage stage;
        private GameScreen screen;

        BossSpellCard$9(BossSpellCard owner, GameStage stage, GameScreen screen) {
            this.owner = owner;
            this.stage = stage;
            this.screen = screen;
        }

        @Override
        public void onEvent(EnemyBase e) {
            stage.freezeFrames = 4;
            owner.setActive(false);
            owner.collidable = false;
            owner.clearBullets();
            screen.loader.audio.sfx.defeat.play(stage.sfxVolume);

            // The shake and the despawn are queued after the boss has been made inactive and
            // non-collidable. The despawn acts on the owner, not on the argument e.
            stage.add(owner.actions.shake.start(stage, 30, 15));
            owner.addAction(owner.actions.tasks.despawn(owner));
        }
    }
}
