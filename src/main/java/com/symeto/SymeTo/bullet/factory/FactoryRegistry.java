package com.symeto.SymeTo.bullet.factory;

import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.actions.ActionFactory2;

/**
 * Holds one factory per action backend. All of them are built on the single pool list of this
 * group.
 */
public final class FactoryRegistry extends PoolGroup<ReflectComponentPool> {
    public StreamFactory lineFactory;
    public ActionFactory glowFactory;
    public BulletFactory2 trailFactory;
    public BulletFactory3 rippleFactory;
    public TrailFactory sparkFactory;
    public EffectFactory2 burstFactory;
    public CommandFactory shockFactory;
    public EffectFactory3 ringFactory;
    public BulletFactory4 flashFactory;
    public ShapeFactory pulseFactory;
    public PatternFactory vortexFactory;
    public SpriteFactory shakeFactory;
    public ScrollFactory sceneFactory;
    public BulletFactory beamFactory;
    public EffectFactory effectFactory;
    public EffectActionFactory particleFactory;
    public ShapeFactory2 textFactory;
    // The content's names for the bullet motions it calls through the registry (moveBy, turn,
    // accelerate, changeSpeed ...): they are actions.sceneFactory's. tween (colorTo) is
    // trailFactory, whose obtainColorBullet has colorTo's arguments.
    public com.symeto.SymeTo.actions.BulletFactory motion, movement, moves, mover, motions;
    public BulletFactory2 tween;
    // pattern4's name for the same bullet motions (changeSpeed, spin, moveTo ...).
    public com.symeto.SymeTo.actions.BulletFactory bulletFactory;
    // Further content names: scales and display (scaleTo, alphaTo) are actions.sceneFactory's,
    // sound (play) is actions.sound, flow (spawn) is actions.flow.
    public com.symeto.SymeTo.actions.BulletFactory scales, display;
    public com.symeto.SymeTo.actions.ActionFactory sound;
    public com.symeto.SymeTo.actions.BulletTaskFactory flow;
    // More content names. actions, tweens and motionBuilder are actions.sceneFactory's bullet
    // moves (orbit, pulse, call, moveBy, turn, hold); entities are actions.trailFactory's spawner
    // tasks (run); motionFactory is actions.motionFactory; timed is trailFactory (alpha and offset
    // tweens); fades is vortexFactory (alpha tweens on text); bindings is textFactory (set a
    // flag or value); controlFactory is burstFactory (scheduler release and waits).
    public com.symeto.SymeTo.actions.BulletFactory actions, tweens, motionBuilder;
    public com.symeto.SymeTo.actions.BulletTaskFactory entities;
    public com.symeto.SymeTo.actions.ActionFactory3 motionFactory;
    public BulletFactory2 timed;
    public PatternFactory fades;
    public ShapeFactory2 bindings;
    public EffectFactory2 controlFactory;
    // shots is flashFactory (delayed shots), bullets is beamFactory (sound cues); the rest are the
    // small factories of actions: hit and toggles set a flag, rotation, sprite and effectBuilder
    // tween, ends, removals, activator and sprites run one-shot tasks, card and camera are stage effects.
    public BulletFactory4 shots;
    public BulletFactory bullets;
    public com.symeto.SymeTo.actions.FlagActions hit, toggles;
    public com.symeto.SymeTo.actions.TweenActions rotation, sprite, effectBuilder;
    public com.symeto.SymeTo.actions.TaskActions ends, removals, sprites;
    /** Bullet2.activate's closing event (activator.create(this)) is a flag step, not a spawn. */
    public com.symeto.SymeTo.actions.FlagActions activator;
    public com.symeto.SymeTo.actions.StageEffects card, camera;
    // spawns, cleanup, scheduler, tasks, lifecycle and sequences are actions.trailFactory's spawner
    // tasks (fire, despawn, run, launch ...); audio is actions.sound; curves, factory3, colors,
    // behaviors and collision are actions.sceneFactory's moves, speed tweens, flashes and switches.
    public com.symeto.SymeTo.actions.BulletTaskFactory spawns, cleanup, scheduler, tasks, lifecycle, sequences;
    public com.symeto.SymeTo.actions.ActionFactory audio;
    public com.symeto.SymeTo.actions.BulletFactory curves, factory3, colors, behaviors, collision;
    /** Sets and toggles flags (actions.flags). */
    public com.symeto.SymeTo.actions.ActionFactory4 flags;

    // More content names: behaviour is the boss-move factory (trailFactory); commands, timing,
    // callbacks, conditions and laserFactory run tasks (actions.run); sizing, shapes, scaling and
    // factory2 are tweens (actions.alpha); flagSwitch, flash and tints set flags (actions.state);
    // pulses are stage pulses (actions.stage).
    public BulletFactory2 behaviour;
    public com.symeto.SymeTo.actions.TaskActions commands, timing, callbacks, conditions, laserFactory;
    // items (drop) and scores (award) scatter score pickups at a spell's end (actions.items);
    // routines start a runner task (actions.run).
    public com.symeto.SymeTo.actions.DropActions items, scores;
    public com.symeto.SymeTo.actions.TaskActions routines;
    // events (release, emit) are actions.events' spawner tasks, sounds plays a sound, waits sets
    // a flag (actions.state) and scripts runs a task from a bullet (actions.run).
    public com.symeto.SymeTo.actions.BulletTaskFactory events;
    public com.symeto.SymeTo.actions.ActionFactory sounds;
    public com.symeto.SymeTo.actions.FlagActions waits;
    public com.symeto.SymeTo.actions.TaskActions scripts;
    public com.symeto.SymeTo.actions.TweenActions sizing, shapes, scaling, factory2;
    public com.symeto.SymeTo.actions.FlagActions flagSwitch, flash, tints;
    public com.symeto.SymeTo.actions.StageEffects pulses;
    /** The bomb thrower's option launches (ring.attach), their fade (scatter) and tint (fader). */
    public com.symeto.SymeTo.actions.BulletTaskFactory ring;
    public com.symeto.SymeTo.actions.TweenActions scatter;
    public com.symeto.SymeTo.actions.ColorActions fader;

    public FactoryRegistry(ActionFactory2 actions) {
        // The list exists before any factory below is built, because each one is handed
        // this.pools.
        super(new com.badlogic.gdx.utils.a_2<ReflectComponentPool>());
        // Field names do not match the types or the actions member they get. For example,
        // lineFactory is a StreamFactory fed actions.rootFactory, and effectFactory gets
        // actions.delayFactory. Match them by constructor, not by name.
        this.lineFactory = new StreamFactory(this.pools, actions.rootFactory);
        this.glowFactory = new ActionFactory(this.pools, actions.trailFactory);
        this.trailFactory = new BulletFactory2(this.pools, actions.bulletMoveFactory);
        // The motion factory hands out this factory's spiral spawners and ramps (tweens.waveSpiralPool, tweens.world).
        actions.sceneFactory.world = actions.bulletMoveFactory;
        actions.sceneFactory.game = actions.game;
        actions.sceneFactory.waveSpiralPool = this.trailFactory.spiralBulletPool;
        actions.sceneFactory.spiralPool = this.trailFactory.starBulletPool;
        this.rippleFactory = new BulletFactory3(this.pools, actions.sceneFactory);
        this.sparkFactory = new TrailFactory(this.pools, actions.spriteStateFactory);
        this.burstFactory = new EffectFactory2(this.pools, actions.particleFactory);
        this.shockFactory = new CommandFactory(this.pools, actions.motionFactory);
        this.shockFactory.game = actions.game;
        this.ringFactory = new EffectFactory3(this.pools, actions.spawnFactory);
        this.ringFactory.moves = actions.sceneFactory;
        this.flashFactory = new BulletFactory4(this.pools, actions.tweenFactory);
        this.pulseFactory = new ShapeFactory(this.pools, actions.fadeFactory);
        this.vortexFactory = new PatternFactory(this.pools, actions.timerFactory);
        this.vortexFactory.moves = actions.sceneFactory;
        this.shakeFactory = new SpriteFactory(this.pools, actions.spriteActionFactory);
        this.sceneFactory = new ScrollFactory(this.pools, actions.seededFactory);
        this.beamFactory = new BulletFactory(this.pools, actions.waitFactory);
        this.effectFactory = new EffectFactory(this.pools, actions.delayFactory);
        this.particleFactory = new EffectActionFactory(this.pools, actions.lifeFactory);
        this.textFactory = new ShapeFactory2(this.pools, actions.endFactory);
        this.motion = this.movement = this.moves = this.mover = this.motions = actions.sceneFactory;
        this.tween = this.trailFactory;
        this.bulletFactory = actions.sceneFactory;
        this.scales = this.display = actions.sceneFactory;
        this.sound = actions.sound;
        this.flow = actions.flow;
        this.actions = this.tweens = this.motionBuilder = actions.sceneFactory;
        this.entities = actions.trailFactory;
        this.motionFactory = actions.motionFactory;
        this.timed = this.trailFactory;
        this.fades = this.vortexFactory;
        this.bindings = this.textFactory;
        this.controlFactory = this.burstFactory;
        this.shots = this.flashFactory;
        this.bullets = this.beamFactory;
        this.hit = this.toggles = actions.state;
        this.rotation = this.sprite = this.effectBuilder = actions.alpha;
        this.ends = this.removals = this.sprites = actions.run;
        this.activator = actions.activation;
        this.card = this.camera = actions.stage;
        this.sceneFactory.calls = actions.sceneFactory;
        this.spawns = this.cleanup = this.scheduler = this.tasks = this.lifecycle = this.sequences = actions.trailFactory;
        this.audio = actions.sound;
        this.curves = this.factory3 = this.colors = this.behaviors = this.collision = actions.sceneFactory;
        this.flags = actions.flags;
        actions.spellEffects = new com.symeto.SymeTo.logic.boss.spell.SpellCardEffects(actions.game, actions, this);
        actions.spellCards = actions.curveLasers = actions.spellEffects;
        actions.spellScripts = new com.symeto.SymeTo.effect.sequence.SpellScripts(actions.spellEffects, actions, this);
        this.behaviour = this.trailFactory;
        this.commands = this.timing = this.callbacks = this.conditions = this.laserFactory = actions.run;
        this.sizing = this.shapes = this.scaling = this.factory2 = actions.alpha;
        this.flagSwitch = this.flash = this.tints = actions.state;
        this.pulses = actions.stage;
        this.ring = actions.trailFactory;
        this.scatter = actions.alpha;
        this.fader = actions.color;
        actions.shapes = this.textFactory;
        this.items = this.scores = actions.items;
        this.routines = actions.run;
        this.events = actions.events;
        this.sounds = actions.sounds;
        this.waits = actions.state;
        this.scripts = actions.run;
    }

    /** A pooled bullet bound to the game and stage (spawner.create(screen, stage)), from the game's bullet pool (scoreBoard). */
    public final com.symeto.SymeTo.bullet.Bullet2 create(com.symeto.GameScreen screen, com.symeto.SymeTo.debug.GameStage stage) {
        return screen.scoreBoard.create(screen, stage);
    }

    /** The factories under the barrage attack's name for switching an entity on and off (activity.setActive). */
    public final FactoryRegistry activity = this;

    /** An entity runs (moves, fires) only while active; an inactive one is frozen (as FlagActions.setActive). */
    public final com.symeto.SymeTo.l.style.TextStyle setActive(final com.symeto.SymeTo.bullet.entity.ManagedEntity target, final boolean active) {
        return motion.createCall(() -> { target.enabled = active; target.frozen = !active; });
    }

    /**
     * The spawner tasks (spawns) under the name the boss pattern items attach a task to a shot by
     * (factories.spawner.attach(shot, task)); read from spawns when called.
     */
    public final Spawner spawner = new Spawner();

    public final class Spawner {
        public final com.symeto.SymeTo.l.style.CircleStyle attach(com.symeto.SymeTo.bullet.Bullet2 bullet, com.symeto.SymeTo.bullet.tasks.PooledTask task) {
            return spawns.attach(bullet, task);
        }
    }
}
