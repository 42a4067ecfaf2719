/*
 * Builds a boss spell-card attack with two phases, each recorded in the constructor between
 * beginPhase and finishPattern and followed by resetState. Phase one hands a DeferredCalls list to
 * a RandomScheduler. One of its two wind-ups fires a ring of spawners and then a wave of thirty
 * rings; the other fires five hidden bullets that each run a ring task. Phase two schedules a
 * launcher that creates a carrier bullet following the boss and a hidden emitter following that
 * carrier, which runs a task spawning three aimed shots. The pooled tasks share mutable option
 * objects and list cursors, so each spawn carries on from the state the previous one left.
 */
package com.symeto.pattern.trial;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;
import com.symeto.bullet2.SpawnBullet;

/**
 * Two-phase spell card attack.
 */
public final class BossPattern extends SpellCardAttack {

    /**
     * Only read once in the constructor, where it is copied into currentInterval.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int baseInterval;

    public BossPattern(GameScreen screen, GameStage stage) {
        super(screen, stage);

        // The hitbox is a circle of radius 15, created by the loader's factory for this attack and
        // attached before any pattern setup runs.
        Circle circle = screen.gameStateLoader.circleFactory.create( this );
        circle.radius = 15.0F;
        setHitbox(circle);

        this.initPatterns();
        this.restart();

        this.setAttackMode( this.config.sprites.bosses.spreadForm );
        this.setFireRate( 5f );

        fadeDistance = 40f;
        baseInterval = GameConstants.BASE_INTERVAL;
        currentInterval = baseInterval;
        this.interruptible = false;
        autoAdvance = true;

        // The white aura of size 40 is applied here only when the stage reports ready; the later
        // setAura call runs in either case.
        if ( stage.ready ) {
            setAura( Colors.white, 40f );
        }

        setTiming(40f, stage.enterDelay, Easing.DEFAULT, 5f);

        // finishSetup runs after each spell card that is present, so it is called zero, one or two
        // times depending on which stage spells are non-null.
        if (stage.previousSpell != null){
            this.addSpellCard(stage.previousSpell, 30f );
            this.finishSetup();
        }

        if (stage.currentSpell != null){
            this.setSpellCard(stage.currentSpell, stage.spellTurns );
            this.finishSetup();
        }

        this.setAura( Colors.white, Interpolation.f );
        this.applyLayout();
        this.setSpawner( stage.spawnManager.spawner );
        
        this.damageable = false;

        ColorScheme primaryScheme = ColorScheme.PRIMARY;
        ColorScheme secondaryScheme = ColorScheme.SECONDARY;
        ColorScheme tertiaryScheme = ColorScheme.TERTIARY;
        ColorScheme quaternaryScheme = ColorScheme.QUATERNARY;
        
        // ringTask overwrites tint and size before every ring it spawns, so these starting values
        // hold only until the first dispatch; flashTask reads tint at call time and therefore
        // picks up whatever ring colour was set last.
        RingEffect.Options ringA = new RingEffect.Options();
        ringA.size = 10;
        ringA.tint = secondaryScheme.glow;
        ringA.lifetime = GameConstants.LIFETIME;
        ringA.count = 0;
        ringA.angle = 0f;

        // Colours, sizes and delays are each advanced once per ring. With three entries and three
        // rings per dispatch, each dispatch consumes one full round of every list, so the lists
        // stay in step across dispatches.
        CyclicList<ColorScheme> colorList = new CyclicList<ColorScheme>();
        colorList.add( primaryScheme );
        colorList.add( secondaryScheme );
        colorList.add( tertiaryScheme );

        CyclicList<Integer> sizes = new CyclicList<Integer>();
        sizes.add( 20 );
        sizes.add( 15 );
        sizes.add( 10 );

        CyclicList<Integer> delays = new CyclicList<Integer>();
        delays.add( 0 );
        delays.add( 60 );
        delays.add( 120 );

        // Creates one effect on the dispatched bullet, tinted with ringA's current tint rather
        // than a fixed colour.
        PooledTask flashTask = new PooledTask() {
            @Override
            public final void dispatch(final Bullet2 bullet) {
                this.accept(screen.titleMenu.effects.factory.create(screen, stage, bullet, ringA.tint, screen.loader.effectAssets.sprites.effectSprite));
            }
        };

        // three rings per call, each in the next colour and size of the lists
        PooledTask ringTask = new PooledTask() {
            // The vector is reused across dispatches and reset at the start of each one, so no
            // offset carries over between calls.
            private final Vector2 position = new Vector2();
            @Override
            public final void dispatch(final Bullet2 bullet) {
                float rotation = bullet.worldRotation.getAngle();
                int rotationIndex = this.getValue();
                // The task value sets a step of 10 degrees added to the bullet's rotation; a value
                // of 3 gives 30 degrees.
                int angle = rotationIndex * 10;
                float destY = 40f;

                this.position.a(0f, destY);
                this.position.e(angle + rotation);
                for ( int n = 0; n < 3; n++ ){
                    ringA.tint = colorList.next().glow;
                    ringA.size = sizes.next();

                    RingEffect ring = screen.resultScreen.create(screen, stage).spawn(ringA);
                    ring.setScale( 0.5f );
                    ring.setPosition(bullet.worldPosition);
                    ring.setRotation(rotation);

                    ring.addAction(bulletFactory.aimed.createOffset( ring, position.a, 0f, 30, Interpolation.f));
                    ring.beginPhase();
                    // Each ring waits 60 frames plus its list delay, giving 60, 120 and 180 frames
                    // for the three rings of one dispatch, which staggers their fire, fade and
                    // spread.
                    ring.waitFrames( delays.next() + 60 );
                    ring.addAction(actionFactory.fire.create( ring, flashTask ));
                    ring.addAction(actionFactory.fade.createAlpha( ring, 1f, 30, Interpolation.a));
                    // The spread direction is the task angle turned by 90 degrees; for the value 3
                    // that is a 120-degree rotation.
                    ring.addAction(actionFactory.spread.create( ring, 0f, 3f, AngleCache.getAngle(angle + 90), 30, Interpolation.a));
                    ring.finishPattern();

                    this.accept(ring);

                    // Runs after the ring has been queued, so the first ring uses the vector
                    // exactly as set before the loop.
                    position.g(120f);
                }

                // Because this runs after the loop, the closing effect takes the tint of the third
                // ring spawned in this dispatch.
                this.accept(screen.titleMenu.effects.factory.create(screen, stage, bullet, ringA.tint, screen.loader.effectAssets.sprites.effectSprite));
            }
        };

        // five bullets spread evenly from a random start angle, each running the ring task
        PooledItem orbitBurst = new PooledItem() {
            @Override
            public final void init() {
                // Five bullets 72 degrees apart cover a full turn from a random start; a start of
                // 10 gives 10, 82, 154, 226 and 298.
                float startAngle = screen.inputHandler.random(0f, 360f);
                for (int i = 0; i < 5; i++) {
                    Bullet fire = screen.scoreBoard.createBullet( screen, stage );
                    fire.makeInvisible();

                    fire.setPosition( BossPattern.this.worldPosition );
                    fire.setRotationFromDegrees(startAngle);
                    fire.addAction(bulletFactory.aimed.create( fire, 15f, AngleCache.ANGLE_90));
                    // Each hidden bullet runs ringTask between its two aimed moves, so the rings
                    // spawn from wherever the bullet has moved to at that point.
                    fire.addAction(bulletFactory.repeat.create( fire, ringTask, 1));
                    fire.addAction(bulletFactory.aimed.create( fire, 300f));
                    this.accept(fire);
                    startAngle += 72;
                }
            }
        };

        // Handed to the second wind-up as its completion action, so the orbit burst only fires
        // once that wind-up finishes.
        Runnable startOrbit = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactory.fire.create( orbitBurst ));
            }
        };

        // Unlike ringA, no task modifies these options, so every ring in ringWave uses size 40 and
        // the secondary glow.
        RingEffect.Options ringB = new RingEffect.Options();
        ringB.size = 40;
        ringB.tint = secondaryScheme.glow;
        ringB.lifetime = GameConstants.LIFETIME;
        ringB.count = 0;
        ringB.angle = 0f;

        // One parameter object is shared by every SpawnBullet created in spawnRingTask, so any
        // change to it would affect every later spawn.
        SpawnBullet.SpawnParams spawnParams = new SpawnBullet.SpawnParams();
        spawnParams.tint = Color.a;
        spawnParams.radius = 90f;
        spawnParams.count = 80;
        spawnParams.startAngle = Interpolation.a;
        spawnParams.endAngle = Interpolation.a;
        spawnParams.scale = 0.6f;

        // 30 spawners around the bullet, 12 degrees apart
        PooledTask spawnRingTask = new PooledTask() {
            // The angle field persists between dispatches. Thirty steps of 12 degrees add 360, so
            // the first dispatch rotates spawners from 180 to 528 and the next starts at 630, one
            // full turn further, covering the same directions.
            private float angle = 270f;
            @Override
            public final void dispatch(final Bullet2 bullet) {
                for ( int i = 0; i < 30; i++ ){
                    SpawnBullet spawn = new SpawnBullet( screen, stage, spawnParams );
                    spawn.setPosition(bullet.worldPosition);
                    spawn.setRotation( angle - 90f );
                    this.accept(spawn);
                    angle += 12f;
                }
            }
        };

        // 30 rings around the boss, 12 degrees apart
        PooledItem ringWave = new PooledItem() {
            // Same stepping as spawnRingTask, but the rotation is the angle itself rather than the
            // angle minus 90, so rings start at 270 degrees instead of 180.
            private float angle = 270f;
            @Override
            public final void init() {
                for (int n = 0; n < 30; n++) {
                    RingEffect ring = screen.resultScreen.create(screen, stage).spawn(ringB);

                    ring.setPosition(BossPattern.this.worldPosition);
                    ring.setRotationFromDegrees( angle );

                    ring.addAction(bulletFactory.aimed.create( ring, 15f, 0f, AngleCache.ANGLE_90, 30, Interpolation.a));
                    ring.beginPhase();
                    ring.waitFrames( 30 );
                    ring.addAction(actionFactory.spread.create( ring, 0f, 30f, AngleCache.ANGLE_90, 30, Interpolation.a));
                    ring.finishPattern();

                    this.accept(ring);

                    angle += 12f;
                }
            }
        };

        // Fires the spawner ring from the boss, waits 30 frames, then adds a 15-frame wait whose
        // callback fires the ring wave and waits another 5 frames.
        Runnable spiralSequence = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactory.fire.create( BossPattern.this, spawnRingTask));
                waitFrames(30);
                addAction(actionFactory.wait.create( BossPattern.this, 15, new Runnable(){
                    @Override
                    public final void run() {
                        addAction(actionFactory.fire.create( ringWave ));
                        waitFrames(5);
                    }
                }));
            }
        };

        // Two charge wind-ups in the primary scheme, each followed by an option value: 100 after
        // the spiral wind-up and 300 after the orbit wind-up.
        DeferredCalls calls = new DeferredCalls(this);
        calls.queue( attackFactory.windup.create( this, stage, false, 3, AngleCache.AIMED, false, screen.loader.soundAssets.charge, primaryScheme, screen.loader.effectAssets.sprites.chargeSprite, spiralSequence ) );
        calls.queueOption( 100 );
        calls.queue( attackFactory.windup.create( this, stage, false, 3, AngleCache.AIMED, false, screen.loader.soundAssets.charge, primaryScheme, screen.loader.effectAssets.sprites.chargeSprite, startOrbit ) );
        calls.queueOption( 300 );

        RandomScheduler scheduler = new RandomScheduler( screen.inputHandler, false );
        scheduler.add( calls );

        // Phase one gets the time limits 3000 and 10000 before its actions are recorded; phase two
        // sets the same pair.
        setTimeLimit(3000, 10000);
        beginPhase();
        effectFactory.spawn.create( this, stage, primaryScheme.glow );
        effectFactory.spawn.create( this );
        // The boss's phase action waits on the scheduler, which drives the queued wind-ups.
        addAction(actionFactory.wait.create( this, scheduler));
        finishPattern();

        /* Phase 2 */
        resetState();

        // These are the same scheme constants as phase one under new names, so both phases use
        // identical colours.
        ColorScheme primaryScheme2 = ColorScheme.PRIMARY;
        ColorScheme secondaryScheme2 = ColorScheme.SECONDARY;
        ColorScheme tertiaryScheme2 = ColorScheme.TERTIARY;
        ColorScheme quaternaryScheme2 = ColorScheme.QUATERNARY;
        
        RingEffect.Options ringC = new RingEffect.Options();
        ringC.size = 10;
        ringC.tint = secondaryScheme2.glow;
        ringC.lifetime = GameConstants.LIFETIME;
        ringC.count = 0;
        ringC.angle = 0f;

        // Shared by every shot in laserTask; speed is overwritten from the speeds list before each
        // spawn, so after the first shot every shot uses 20 rather than 8.
        AimedShot.AimedParams aimed = new AimedShot.AimedParams();
        aimed.speed = 8f;
        aimed.color = Color.a;
        aimed.layer = GameConstants.LAYER;

        CyclicList<ColorScheme> colorList2 = new CyclicList<ColorScheme>();
        colorList2.add( primaryScheme2 );
        colorList2.add( secondaryScheme2 );
        colorList2.add( tertiaryScheme2 );

        CyclicList<Integer> speeds = new CyclicList<Integer>();
        speeds.add( 20 );
        speeds.add( 20 );
        speeds.add( 20 );

        CyclicList<Integer> delays2 = new CyclicList<Integer>();
        delays2.add( 0 );
        delays2.add( 10 );
        delays2.add( 20 );

        // Consumed once per shot as the second spread amount: 2, 4 and 7 for the three shots of
        // one dispatch.
        CyclicList<Integer> counts2 = new CyclicList<Integer>();
        counts2.add( 2 );
        counts2.add( 4 );
        counts2.add( 7 );

        // three shots per call, each with its own glow effect
        PooledTask laserTask = new PooledTask() {
            private final Vector2 position = new Vector2();
            @Override
            public final void dispatch(final Bullet2 bullet) {
                float rotation = bullet.worldRotation.getAngle();
                int rotationIndex = this.getValue();
                // From one task value two angles are derived: for value 2 the offset angle is 20
                // degrees and the spread rotation is 2 times 5 plus 90, which is 100 degrees.
                int angle = rotationIndex * 10;
                float destY = 40f;

                this.position.a(0f, destY);
                this.position.d(angle + rotation);
                for ( int n = 0; n < 3; n++ ){
                    ColorScheme colors = colorList2.next();
                    aimed.speed = speeds.next();
                    Rotation rotEffect = AngleCache.getAngle(rotationIndex * 5 + 90);
                    
                    AimedShot shot = screen.charSelect.create(screen, stage).spawn(aimed);
                    // Each shot gets its own glow effect targeting it. The glow is only fired,
                    // linked to the shot, once the shot's delay of 60, 70 or 80 frames has passed.
                    EffectActor glow = screen.titleMenu.effects.factory.create(screen, stage, shot, colors.glow, screen.loader.effectAssets.sprites.effectSprite);
                    glow.setTarget( shot );
                    shot.setPosition(bullet.worldPosition);
                    shot.setRotation(rotation);

                    shot.addAction(bulletFactory.aimed.createOffset( shot, position.a, 0f, 30, Interpolation.f));
                    shot.beginPhase();
                    shot.waitFrames(delays2.next() + 60 );
                    shot.addAction(actionFactory.fire.createLinked( glow ));
                    shot.addAction(actionFactory.fade.create( shot, colors.glow, 30, Interpolation.a));
                    shot.addAction(actionFactory.tint.create( shot, colors.glow, 30, Interpolation.a));
                    
                    shot.addAction(actionFactory.spread.create( shot, 10f, 0f, rotEffect, 30, Interpolation.a));
                    shot.addAction(actionFactory.fade.createAlpha( shot, 1f, 30, Interpolation.a));
                    
                    int count = counts2.next();
                    // The first spread uses a fixed 10; this one uses the per-shot count from
                    // counts2, both in the same rotEffect direction.
                    shot.addAction(actionFactory.spread.create( shot, 0f, count, rotEffect, 30, Interpolation.a));
                    shot.finishPattern();

                    this.accept(shot);
                    this.position.f(120f);
                }

                // Unlike ringTask, the closing effect here always uses the fixed colour instead of
                // the last shot's colour.
                this.accept(screen.titleMenu.effects.factory.create(screen, stage, bullet, Color.a, screen.loader.effectAssets.sprites.effectSprite));
            }
        };

        // a carrier bullet tied to the boss, and a hidden emitter tied to the carrier that runs the laser task
        PooledItem laserLauncher = new PooledItem() {
            private int counter = 1;
            @Override
            public final void init() {
                // The carrier follows the boss at rotation 180 and then repeats a loop of a spread
                // action with 270 and 60, followed by a 120-frame wait.
                Bullet carrier = screen.scoreBoard.createBullet( screen, stage );
                carrier.setTarget( BossPattern.this );
                carrier.setRotationFromDegrees( 180f );
                carrier.addAction(bulletFactory.aimed.createOffset( carrier, 1f, 0 ));
                carrier.beginLoop();
                carrier.addAction(actionFactory.spread.create( carrier, 270f, 60, Interpolation.d ));
                carrier.waitFrames( 120 );
                carrier.finishLoop();
                this.accept(carrier);

                // The invisible emitter follows the carrier at offset (0, 200) with rotation 90,
                // runs laserTask once, and then fires after a 180-frame wait.
                Bullet emitter = screen.scoreBoard.createBullet( screen, stage );
                emitter.makeInvisible();
                emitter.setTarget( carrier );
                emitter.setRotation( 90f );
                emitter.setOffset( 0f, 200f );
                emitter.addAction(bulletFactory.repeat.create( emitter, laserTask, 1 ));
                emitter.beginPhase();
                emitter.waitFrames( 180 );
                emitter.addAction(actionFactory.fire.create( emitter ));
                emitter.finishPattern();
                this.accept(emitter);
            }
        };

        Runnable startLaser = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactory.fire.create( laserLauncher ));
            }
        };

        // Phase two queues a single entry, the launcher, with option value 300.
        DeferredCalls calls2 = new DeferredCalls(this);
        calls2.queue( startLaser );
        calls2.queueOption( 300 );

        RandomScheduler scheduler2 = new RandomScheduler( screen.inputHandler, false );
        scheduler2.add( calls2 );

        setTimeLimit(3000, 10000);
        beginPhase();
        effectFactory.spawn.create( this, stage, primaryScheme2.glow );
        // A second spawn effect appears at grid position (0, 25) in cornflower blue, separate from
        // the boss's own spawn effect.
        effectFactory.spawn.create( this, stage, stage.gridLayout.position(0, 25), Colors.cornflowerBlue );
        addAction(actionFactory.wait.create( this, scheduler2));
        // Added after the scheduler wait, so the fade toward the bottom only starts once that wait
        // ends.
        addAction(actionFactory.fade.create( this, Direction.BOTTOM));
        finishPattern();
        resetState();

        Color color = Color.a;
        // Finishes the attack's layout with the values 50 and 1000, one colour used for both
        // colour arguments, and the configured death burst and flash effects.
        this.setLayout(50, 1000, color, color, config.effects.deathBurst, config.effects.deathFlash);
    }
}
