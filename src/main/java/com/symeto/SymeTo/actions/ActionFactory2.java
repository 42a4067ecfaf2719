package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.GameScreen;

public final class ActionFactory2 extends PoolGroup<ReflectActorPool> {
    public SpriteActionFactory rootFactory;
    public BulletTaskFactory trailFactory;
    public ConditionActionFactory particleFactory;
    public StateActionFactory spriteStateFactory;
    public TweenFactory timerFactory;
    public ActionFactory3 motionFactory;
    public MotionFactory spawnFactory;
    public BulletFactory sceneFactory;
    public SpriteActionFactory2 spriteActionFactory;
    public EffectFactory2 bulletMoveFactory;
    public MoveActionFactory tweenFactory;
    public EffectFactory fadeFactory;
    public SeededActionFactory seededFactory;
    public ActionFactory waitFactory;
    public EffectTaskFactory delayFactory;
    public FlagTaskFactory lifeFactory;
    public ActionFactory4 endFactory;
    // The content's name for endFactory, whose actions set and toggle flags.
    public ActionFactory4 flags;
    // More of the content's names, each kept in step with the factory it reads: motion and
    // movement are sceneFactory (bullet moves), camera, screen, screenEffects and fx are
    // motionFactory (screen shakes), sounds, audio and sound are waitFactory (sound cues), and
    // spawner, spawning, entities, tasks and basic are trailFactory (spawn and despawn tasks).
    public BulletFactory motion, movement;
    public ActionFactory3 camera, screen, screenEffects, fx;
    public ActionFactory sounds, audio, sound;
    public BulletTaskFactory spawner, spawning, entities, tasks, basic;
    // The content also reads sceneFactory (bullet moves, turns, sways, scale, tint, alpha and
    // flash tweens) under the names below, and trailFactory (spawner tasks: add, remove, run a
    // pooled item or task once or every few updates) under the names after them.
    public BulletFactory moves, motions, transform, paths, control, speed, visuals, visual, tweens, tween, scale, scaling, sizing,
            bulletMoves, turning, steering, spins, acceleration, movers, enemyMoves, bossMoves, bulletMovement, rotations,
            actions, tint, tints, fade, fades, glow, glows, colors, flashes, shoot, timing, scales, grows, shrinks;
    public BulletTaskFactory lifecycle, patterns, waits, triggers, spawn, schedule, scheduler, timers, events, hooks, loops,
            emitters, groups;
    // Further content names: move, sprays, bulletFactory, actionFactory, delay and effects call
    // sceneFactory's bullet moves, turns, speed, scale and tint tweens; spawns, flow, scripts,
    // callbacks, fire and effectFactory call trailFactory's spawn and pooled-task actions;
    // fillColor and glowColor tween a color (spriteActionFactory); spellEffects holds the spell-card
    // effect settings.
    public BulletFactory move, sprays, bulletFactory, actionFactory, delay, effects;
    public BulletTaskFactory spawns, flow, scripts, callbacks, fire, effectFactory;
    public SpriteActionFactory2 fillColor, glowColor;
    // Built by FactoryRegistry, whose bullet factories the effects also use.
    public com.symeto.SymeTo.logic.boss.spell.SpellCardEffects spellEffects;
    // The screen these factories serve, kept for the spell-card effects.
    public final GameScreen game;
    // actions.flash sets flags on and off (set(flag, value)) and blinks a tint (FlagActions).
    public FlagActions flash;
    // Pattern-folder names: taskFactory, calls, loot, repeat and sequence call trailFactory's
    // spawn and pooled-task actions; idle, shapeFactory, shake, speeds and turns call
    // sceneFactory's bullet moves, speed, turn and scale tweens.
    public BulletTaskFactory taskFactory, calls, repeat, sequence;
    public BulletFactory idle, shapeFactory, shake, speeds, turns;
    // shakes is motionFactory (screen shakes), signals is endFactory (set a flag), tracking is
    // trailFactory (follow), lighting is sceneFactory (glowTo) and opacityTweens is timerFactory
    // (alpha tweens on text).
    public ActionFactory3 shakes;
    public ActionFactory4 signals;
    public BulletTaskFactory tracking;
    public BulletFactory lighting;
    public TweenFactory opacityTweens;
    // Small factories for the remaining content names, each built on the sub-factories above:
    // flags set a state on their target (vulnerable, active, firing, homing, hittable); boss steps
    // are a boss's moves and casts; stage effects shake, tint, fade and track the stage; tweens
    // ease alpha, colour, offsets and paths; tasks run a scheduler or callback once.
    public FlagActions state, damage, firing, behavior, visibility, activation;
    public BossSteps boss, charge, spellCircle, aura, cards, minions;
    /** The spell card's opening steps (presentation.standard.showName ...): the same BossSteps. */
    public BossSteps standard;
    public StageEffects stage, background;
    public ColorActions color;
    public TweenActions alpha, drifts, pulses, offsets, path, ring, rippleFactory, timed, kinds, spreads, anchor, bullet;
    public TaskActions scheduling, custom, run, signal, cues;
    public PositionResolver positions;
    // Still more content names: linear, velocity, bullets, spin, factory, rotateBuilder,
    // moveBuilder, aim, spread, creator and behaviors are sceneFactory's bullet moves, turns and tints; builder, runner,
    // pauseBuilder, bulletBuilder and single are trailFactory's spawner tasks (schedule, wrap,
    // build); sequences runs scripts (as scheduling); casts, spell and intro are boss steps;
    // radius is the tweens' expand.
    public BulletFactory linear, velocity, bullets, spin, factory, rotateBuilder, moveBuilder, aim;
    public BulletTaskFactory builder, runner, pauseBuilder, bulletBuilder, single;
    public BulletFactory spread, creator, behaviors;
    public TweenActions radius;
    // states tweens a float state and waits on a flag (endFactory); sway and movements are
    // sceneFactory's sideways moves and holds, outline its tints; basics are the ring patterns'
    // plain steps (repeat, finish, halt, attach, a pooled MoveTo) built on sceneFactory.
    public ActionFactory4 states;
    public BulletFactory sway, movements, outline;
    public com.symeto.SymeTo.logic.action.factory.BasicActions basics;
    // Spawn rows read through the factory (spawner.tables, spawner.counters, spawner.spawnData).
    public final SpawnData.Tables tables = new SpawnData.Tables();
    public final SpawnData.Counters counters = new SpawnData.Counters();
    public final SpawnData spawnData = new SpawnData();
    /** Read as bullet.motion.distance (BossPatterns' sway); no step writes it. */
    public float distance;
    // Lifetime countdowns, the stopper and orbit.around (actionFactory.lifetime, pathFollower, Motions.orbit).
    public LifetimeActions lifetime, pathFollower, orbit;
    /** links.follow.create(trail, previous, factor): the follow moves. */
    public BulletFactory follow;
    /** repeater.loop.start(this, true, 3, ANGLE_270, false, action): the boss steps. */
    public BossSteps loop;
    /** spellRunners.radial.schedule / expand / release: the spawner tasks. */
    public BulletTaskFactory radial;
    // toggles switch a shooter (an enemy) on or off.
    public FlagActions toggles;
    public TaskActions sequences;
    public BossSteps casts, spell, intro;

    // The remaining content names: drops and clears at a spell's end (DropActions), boss and
    // spell-card steps (BossSteps), runner tasks (TaskActions), flag switches (FlagActions),
    // tweens (TweenActions), stage-wide effects and cues (StageEffects), the spell-card block
    // effect (SpellBlocks) and the spell-card effects themselves (spellCards, set with spellEffects).
    public DropActions drops, bonus, items, rewards, scoreEffects, dissolve, lasers, finish, explosions, blasts, debris, particles,
            hitBuilder, sinkBuilder, flashBuilder;
    // The item and score names (drops, bonus, items, rewards, scoreEffects, scores, loot) scatter
    // score pickups at a spell's end instead of shaking the stage (DropActions.dropsItems).
    public DropActions scores, loot;
    // body moves the shooter by offsets (tweens), chargeUp is a boss's charge-then-cast step and
    // music plays a stage sound cue.
    public TweenActions body;
    public BossSteps chargeUp;
    public StageEffects music;
    // More receivers of the boss scripts: spells casts and declares (boss steps); repeaters,
    // ship and show switch their target (flags); link and chain attach a shot
    // (tweens); task and script run a task (runner tasks); spellEnd shows the spell's end dialog
    // (motionFactory); positioning moves a bullet (sceneFactory).
    public BossSteps spells;
    public FlagActions repeaters, ship, show;
    public TweenActions link;
    /** The bomb thrower's spawns and removal (chain.attach(follower), chain.create(ship)): trailFactory. */
    public BulletTaskFactory chain;
    /** The bomb thrower's sound cues (cluster) and defeat shake (bloom): tweens. */
    public TweenActions cluster, bloom;
    public TaskActions task, script;
    public ActionFactory3 spellEnd;
    public BulletFactory positioning;
    // aimed moves a bullet by an offset or sets its speed along an angle (tweens).
    public TweenActions aimed;
    // delayed runs a script once and eases speeds (spawnFactory).
    public MotionFactory delayed;
    // scaleIn launches and turns the shots (sceneFactory), taskRunner spawns and ends them
    // (trailFactory), pulse and wobble tint them (tweens).
    public BulletFactory scaleIn;
    // outlines tweens the tint, as outline (sceneFactory).
    public BulletFactory outlines;
    public BulletTaskFactory taskRunner;
    // curveActions puts a spell's curve bullet on the spawner (trailFactory, create(bullet)).
    public BulletTaskFactory curveActions;
    public TweenActions pulse, wobble;
    public CastSteps helper;
    public BossSteps casting, windup, looped, stops, entrance, transitions, guides, common, animations, drift, sweeps,
            anchors, hud;
    public TaskActions bulletSpawner, runs, sequencer, schedulers, spawners, timer, repeater, pooled, circle, shots, wait,
            ringSpawner, delays, exit, exits, expiry, conditions, bounds, zones, entry;
    public FlagActions gates, patternFactory, toggle, flag, spellBuilder, guards, modifiers, hitbox, targeting;
    public com.symeto.SymeTo.logic.actions.shot.ShotActions shooter;
    public BulletFactory rotationBuilder;
    public TweenActions growth, rings, size, transforms, fader, wiggle, extension, resetBuilder,
            speedBuilder, speedChange, oscillation, burst, sparks, bulletFactory2, rotation, timings;
    public StageEffects group, stageEffects, sfx, soundCues, waveFactory;
    public SpellBlocks blocks;
    // Stage scripts: scene (scroll, boss cut-in, end), appear/activate (put an enemy on and switch
    // it on), bosses (spawn), bulletClears (clear other patterns), speedChanges and appearance
    // (tweens), timeline (loop a schedule); shapes is FactoryRegistry's shape factory.
    public ActionFactory3 scene;
    public TaskActions appear, timeline;
    public FlagActions activate;
    public BossSteps bosses, steps, escorts;
    public DropActions bulletClears;
    public TweenActions speedChanges, appearance;
    public com.symeto.SymeTo.bullet.factory.ShapeFactory2 shapes;
    // The shots' unqualified helpers (Sequence.Motion, Effects.Shake ...).
    public TweenActions Motion, Bounds, Size, Rotation, Shake, Warning;
    public FlagActions State, pattern, collision;
    public TweenActions laser;
    public com.symeto.SymeTo.logic.boss.spell.SpellCardEffects curveLasers;
    public TaskActions Life;
    public com.symeto.SymeTo.logic.boss.spell.SpellCardEffects spellCards;
    // The spell-card scripts (effect.sequence.SpellScripts), built by FactoryRegistry with
    // spellEffects; BossAttackPattern reads them where the other bosses read spell (BossSteps).
    public com.symeto.SymeTo.effect.sequence.SpellScripts spellScripts;

    public ActionFactory2(ReflectionCalculator angleCalc, RandomSource random, GameScreen gameScreen, PoolRegistry poolRegistry) {
        // Every sub-factory below registers its pools into this one shared collection, which the
        // superclass exposes as pools.
        super(new com.badlogic.gdx.utils.a_2<>());
        game = gameScreen;
        rootFactory = new SpriteActionFactory(pools);
        // gameScreen.gameStateLoader.bulletPool is read once, when this constructor runs.
        trailFactory = new BulletTaskFactory(pools, gameScreen.gameStateLoader.bulletPool);
        particleFactory = new ConditionActionFactory(pools);
        spriteStateFactory = new StateActionFactory(pools);
        timerFactory = new TweenFactory(pools);
        motionFactory = new ActionFactory3(pools, random, gameScreen);
        // Construction order matters: spawnFactory and motionFactory must exist before
        // sceneFactory, sceneFactory before bulletMoveFactory, and bulletMoveFactory before
        // tweenFactory. Moving a line up would pass null to a later constructor.
        spawnFactory = new MotionFactory(pools, angleCalc, poolRegistry);
        sceneFactory = new BulletFactory(pools, spawnFactory, motionFactory, angleCalc, random, poolRegistry);
        spriteActionFactory = new SpriteActionFactory2(pools, random);
        bulletMoveFactory = new EffectFactory2(pools, random, angleCalc, sceneFactory, gameScreen, poolRegistry);
        tweenFactory = new MoveActionFactory(pools, bulletMoveFactory);
        sceneFactory.effects2 = bulletMoveFactory;
        ((MoveActionFactory) sceneFactory).moveFactory = bulletMoveFactory;
        fadeFactory = new EffectFactory(pools);
        seededFactory = new SeededActionFactory(pools);
        waitFactory = new ActionFactory(pools, random);
        delayFactory = new EffectTaskFactory(pools);
        lifeFactory = new FlagTaskFactory(pools);
        endFactory = new ActionFactory4(pools);
        flags = endFactory;
        motion = movement = sceneFactory;
        camera = screen = screenEffects = fx = motionFactory;
        sounds = audio = sound = waitFactory;
        spawner = spawning = entities = tasks = basic = trailFactory;
        sceneFactory.sprites = spriteActionFactory;
        sceneFactory.tasks = trailFactory;
        moves = motions = transform = paths = control = speed = visuals = visual = tweens = tween = scale = scaling = sizing = sceneFactory;
        bulletMoves = turning = steering = spins = acceleration = movers = enemyMoves = bossMoves = bulletMovement = rotations = sceneFactory;
        actions = tint = tints = fade = fades = glow = glows = colors = flashes = shoot = timing = scales = grows = shrinks = sceneFactory;
        lifecycle = patterns = waits = triggers = spawn = schedule = scheduler = timers = events = hooks = loops = trailFactory;
        emitters = groups = trailFactory;
        move = sprays = bulletFactory = actionFactory = delay = effects = sceneFactory;
        spawns = flow = scripts = callbacks = fire = effectFactory = trailFactory;
        fillColor = glowColor = spriteActionFactory;
        taskFactory = calls = repeat = sequence = trailFactory;
        idle = shapeFactory = shake = speeds = turns = sceneFactory;
        jitter = sceneFactory;
        shakes = motionFactory;
        signals = endFactory;
        tracking = trailFactory;
        lighting = sceneFactory;
        opacityTweens = timerFactory;
        state = damage = firing = behavior = visibility = activation = new FlagActions(this);
        boss = charge = spellCircle = aura = cards = minions = new BossSteps(this);
        standard = boss;
        stage = background = new StageEffects(this);
        color = new ColorActions(this);
        alpha = drifts = pulses = offsets = path = ring = rippleFactory = timed = kinds = spreads = anchor = bullet = new TweenActions(this);
        scheduling = custom = run = signal = cues = new TaskActions(this);
        positions = new PositionResolver(this);
        sceneFactory.taskActions = run;
        linear = velocity = bullets = spin = factory = rotateBuilder = moveBuilder = aim = sceneFactory;
        builder = runner = pauseBuilder = bulletBuilder = single = trailFactory;
        spread = creator = behaviors = sceneFactory;
        radius = alpha;
        states = endFactory;
        sway = movements = outline = sceneFactory;
        basics = new com.symeto.SymeTo.logic.action.factory.BasicActions(pools, sceneFactory);
        toggles = state;
        sequences = run;
        casts = spell = intro = boss;
        trailFactory.moves = sceneFactory;
        waitFactory.calls = sceneFactory;
        spawnFactory.tasks = trailFactory;
        spawnFactory.scene = sceneFactory;
        trailFactory.taskActions = run;
        trailFactory.owner = this;
        dissolve = lasers = finish = explosions = blasts = debris = particles = new DropActions(this);
        hitBuilder = sinkBuilder = flashBuilder = dissolve;
        bonus = items = rewards = scoreEffects = drops = scores = loot = new DropActions(this, true);
        body = alpha;
        chargeUp = boss;
        music = stage;
        spells = boss;
        repeaters = ship = show = state;
        link = cluster = bloom = alpha;
        chain = trailFactory;
        task = run;
        // boss9's patterns hand their volleys to script.run and script.wrap to lay them out once,
        // where the other runners' run repeats the steps for as long as the owner lives.
        script = new TaskActions(this) {
            @Override
            public com.symeto.SymeTo.l.style.TextStyle run(com.symeto.SymeTo.bullet.Bullet2 owner, Runnable steps) {
                return fork(owner, steps);
            }
        };
        spellEnd = motionFactory;
        positioning = sceneFactory;
        aimed = alpha;
        delayed = spawnFactory;
        scaleIn = outlines = sceneFactory;
        taskRunner = trailFactory;
        curveActions = trailFactory;
        pulse = wobble = alpha;
        helper = new CastSteps(this);
        casting = windup = looped = stops = entrance = transitions = guides = common = animations = drift = sweeps = boss;
        anchors = hud = boss;
        bulletSpawner = runs = sequencer = schedulers = spawners = timer = repeater = pooled = circle = shots = wait = run;
        ringSpawner = delays = exit = exits = expiry = conditions = bounds = zones = entry = run;
        gates = patternFactory = toggle = flag = spellBuilder = guards = modifiers = hitbox = targeting = state;
        shooter = new com.symeto.SymeTo.logic.actions.shot.ShotActions(this);
        rotationBuilder = sceneFactory;
        growth = rings = size = transforms = fader = wiggle = extension = resetBuilder = alpha;
        speedBuilder = speedChange = oscillation = burst = sparks = bulletFactory2 = rotation = timings = alpha;
        group = stageEffects = sfx = soundCues = waveFactory = stage;
        blocks = new SpellBlocks(this);
        scene = motionFactory;
        appear = timeline = run;
        activate = state;
        bosses = steps = escorts = boss;
        bulletClears = dissolve;
        speedChanges = appearance = alpha;
        Motion = Bounds = Size = Rotation = Shake = Warning = alpha;
        State = pattern = flash = collision = state;
        laser = alpha;
        Life = run;
        lifetime = pathFollower = orbit = new LifetimeActions(sceneFactory);
        endFactory.actions = this;
        follow = sceneFactory;
        loop = boss;
        radial = trailFactory;
        emitter = trailFactory;
        spiral = defeat = boss;
    }

    /**
     * A pooled bullet bound to the game and stage (context.bulletSystem.create(context, world)),
     * from the game's bullet pool (scoreBoard, an OutlineFactory).
     */
    public final com.symeto.SymeTo.bullet.Bullet2 create(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage) {
        return screen.scoreBoard.create(screen, stage);
    }
    /** The boss steps under the name SpiralBoss sweeps by (routines.arcs.sweep). */
    public final BossSteps arcs = new BossSteps(this);


    /** The boss steps under the burst emitters' name (emitters.bursts.fire); they keep no state of their own. */
    public final BossSteps bursts = new BossSteps(this);

    /** The flag actions under the name the pattern6 spells release their latches by (latches.release). */
    public final FlagActions latches = new FlagActions(this);

    /** The boss steps under the name the pattern6 spells time their volleys by (timers.interval.schedule). */
    public final BossSteps interval = new BossSteps(this);

    /** The boss steps under the names the boss/attack2 enemies cast (attacks.perform) and die (deathEffects.explosion) by. */
    public final BossSteps attacks = new BossSteps(this);
    public final BossSteps deathEffects = new BossSteps(this);

    /** The factory under the name the patterns' shot tasks queue a pooled item by (actionHelper.pooledActions.removeLater). */
    public final ActionFactory2 pooledActions = this;

    /** Runs the pooled item once, putting what it spawns on the spawner (trailFactory.spawnList). */
    public final com.symeto.SymeTo.l.style.CircleStyle removeLater(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return trailFactory.spawnList(item); }

    /** The bullet steps (sceneFactory) under the name the bossattack lasers ease their speed and turn by (jitter.create). */
    public BulletFactory jitter;


    /** The bullet clear at a spell card's break (motions.cleanup.clearBullets); keeps no state of its own. */
    public final DropActions cleanup = new DropActions(this);

    /** boss9's patterns' names: emitter runs their volleys (trailFactory), spiral turns the caster and defeat removes it (boss). */
    public BulletTaskFactory emitter;
    public BossSteps spiral, defeat;


    // ---- The wave entries and exits under the names spellcard4's DirectedLaserStage gives them
    // (behaviors.shooter ...): each is the stage's spec factory's (EffectFactory) spec of that shape,
    // as spellcards.ShooterStage reaches them by createSource.
    private com.symeto.SymeTo.l.effects.EffectFactory waveSpecs;
    private com.symeto.SymeTo.l.effects.EffectFactory waveSpecs() {
        if (waveSpecs == null) waveSpecs = new com.symeto.SymeTo.l.effects.EffectFactory(game.waveSystem.options);
        return waveSpecs;
    }
    /** The angled straight entry (createTripleShot). */
    public final com.symeto.SymeTo.timeline.ActionSpec shooter(float speed, float endSpeed, float angle, int frames, int wait) { return waveSpecs().createTripleShot(speed, endSpeed, angle, frames, wait); }
    /** The timed entry from (x, y) (createTimed). */
    public final com.symeto.SymeTo.timeline.ActionSpec dropIn(float x, float y, int frames, int wait, com.badlogic.gdx.math.Interpolation easing) { return waveSpecs().createTimed(x, y, frames, wait, easing); }
    /** The paced exit by dy (createPaced). */
    public final com.symeto.SymeTo.timeline.ActionSpec rise(float dy, int frames, int wait, com.badlogic.gdx.math.Interpolation easing) { return waveSpecs().createPaced(dy, frames, wait, easing); }
    /** The angled exit (createRadialBurst). */
    public final com.symeto.SymeTo.timeline.ActionSpec drift(float speed, float angle, int frames, int wait, com.badlogic.gdx.math.Interpolation easing) { return waveSpecs().createRadialBurst(speed, angle, frames, wait, easing); }
    /** The exit after wait frames (createResetFade). */
    public final com.symeto.SymeTo.timeline.ActionSpec leaveAfter(int wait) { return waveSpecs().createResetFade(wait); }
    /**
     * The ring burst entry (EffectFactory.laser, createRingBurst) with the stage's ring sprites; the beam
     * and warning regions the stage hands over are not read, as in createRingBurst's sound form.
     */
    public final com.symeto.SymeTo.timeline.ActionSpec laser(int count, float speedMin, float speedRandom, float spawnRadius,
            com.badlogic.gdx.graphics.g2d.o beam, com.badlogic.gdx.graphics.g2d.o warning, int interval, com.badlogic.gdx.graphics.Color tint) {
        return waveSpecs().createRingBurst(count, speedMin, speedRandom, spawnRadius, (com.symeto.SymeTo.Utils.SoundPlayer) null,
                (com.symeto.SymeTo.Utils.SoundPlayer) null, interval, tint);
    }


    /** The pattern clear at a mid-boss's defeat (actions.explosion.create(this)), as explosions. */
    public final DropActions explosion = new DropActions(this);

    /** The stage effects under the boss patterns' name (boss.fx.burstEffects: spawnAt lays a sweep laser, reset puts the stage tint back). */
    public final StageEffects burstEffects = new StageEffects(this);

    /** The stage shake under the name pattern5's SpreadShooter shakes by (screenShake.start, create). */
    public final DropActions screenShake = new DropActions(this);
    /**
     * A defeated enemy's last step under the names removal and endings (removal.create(self),
     * removal.remove(self), endings.create(self)): it is taken off the field (trailFactory.despawn).
     */
    public final class Removal {
        public final com.symeto.SymeTo.l.style.CircleStyle create(com.symeto.SymeTo.bullet.Bullet2 enemy) { return trailFactory.despawn(enemy); }
        public final com.symeto.SymeTo.l.style.CircleStyle remove(com.symeto.SymeTo.bullet.Bullet2 enemy) { return trailFactory.despawn(enemy); }
    }

    public final Removal removal = new Removal(), endings = removal;

    /** The pooled item's spawn (deferred.wrapItem) and the defeated spread shooter's removal (deferred.wrap(self)), under SpreadShooter's names. */
    public final DropActions deferred = new DropActions(this, true);
}
