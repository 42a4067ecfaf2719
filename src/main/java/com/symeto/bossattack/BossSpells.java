package com.symeto.bossattack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.shot.pattern.LaserShot;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.events.Handler;
import com.symeto.bullet2.FollowerBullet;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * The bomb thrower. Its special throws a bomb (SpellBoss, BossSpells$6) that lives for the bomb
 * lifetime, fires a chained laser line and a ring of shots, then comes back to the ship; while it
 * is out the ship fades (BossSpells$1), its two fans (BossSpells$11, $12) stop and the bomb fan
 * (BossSpells$2) fires instead, and once it is back the ship comes back (BossSpells$5). Its
 * options (BurstPattern, launched by BossSpells$7 through $8, $9 or $10) fire waves (BossSpells$3).
 *
 * The constructor is written from its parts, in the order of the dummy creator's
 * (boss3.BossSpellCard), whose special, start and return hooks, fans and defeat take the same
 * steps.
 */
public final class BossSpells extends PlayerShip {
    /** Where the ship's shots and bomb start (activateIfMatch): the ship's own position. */
    public Vector2 target;
    /** True until the ship despawns; a bomb that comes back after that restores nothing (BossSpells$5). */
    public boolean ready = true;
    /** The effect the ship plays on itself as it comes back (BossSpells$5). */
    public SpritePool startAction;
    /** The companion the bombs are put under (BossSpells$6), as the dummy creator's phase controller. */
    public Bullet2 parent;

    public BossSpells(final GameScreen game, final GameStage stage, final CharacterDef character, boolean storeMode) {
        super(game, stage, character, storeMode);
        setPlayerIndex(1);
        applyStats(character);
        clearTransitions();
        resetPosition();
        applySprites(character);
        applyShots(character);
        applyAnimations(character);
        advance(3);
        baseSize = 20;
        renderLayer = GameConstants.LAYER_CHARACTER;
        setTint(Color.h, character);
        target = worldPosition;
        startAction = game.loader.resources.textures.spriteSheet;

        // Upgrades: 0 lengthens the bomb's life, 1 widens the fan, 2 adds the swinging fan, 3
        // launches more pairs of options.
        final int lifeLevel = countUpgrade(0);
        final int fanLevel = countUpgrade(1);
        final boolean swing = hasUpgrade(2);
        final int optionLevel = countUpgrade(3);
        // For example, level 2 gives a bomb that lives 300 frames.
        final int bombLifetime = lifeLevel * 50 + 200;

        parent = game.scoreBoard.createCompanion(game, stage);
        parent.attachTo(this);
        parent.initialize();
        addAction(bulletFactories.lifecycle.spawn(parent));
        applySounds(character);

        // Set while no bomb is out: the special waits on it and the fans read it.
        final BooleanState flag = new BooleanState(true);
        CompositeCondition noBombOut = new CompositeCondition();
        noBombOut.addCondition(flag);
        setCondition(noBombOut);

        final com.badlogic.gdx.utils.a_2<Bullet2> bombs = new com.badlogic.gdx.utils.a_2<>();
        Runnable onThrow = new BossSpells$1(this, game);
        Runnable onBack = new BossSpells$5(this, flag, stage, game);
        setHandler(new BossSpells$6(this, flag, game, stage, character, bombLifetime, onThrow, onBack, bombs));

        LaserShot.LaserParams fan = new LaserShot.LaserParams();
        fan.speed = 15;
        fan.color = Colors.blue;
        fan.layer = GameConstants.LAYER_SHOT;
        fan.count = 2;
        fan.width = 0;
        fan.angle = 0.5f;

        LaserShot.LaserParams swingFan = new LaserShot.LaserParams();
        swingFan.speed = 18;
        swingFan.color = Colors.cornflowerBlue;
        swingFan.layer = GameConstants.LAYER_SHOT_BACK;
        swingFan.count = 4;
        swingFan.width = 0;
        swingFan.angle = 0.5f;

        LaserShot.LaserParams bombFan = new LaserShot.LaserParams();
        bombFan.speed = 25;
        bombFan.color = Colors.blue;
        bombFan.layer = GameConstants.LAYER_SHOT_FRONT;
        bombFan.count = 2;
        bombFan.width = 0;
        bombFan.angle = 0.65f;

        // Each loop fires its fan twice every 3 ticks; each fan reads the flag itself.
        BossSpells$11 fanShot = new BossSpells$11(this, flag, fanLevel, game, stage, character, fan);
        beginLoop();
        pause(2);
        addAction(bulletFactories.lifecycle.fire(fanShot));
        pause(1);
        addAction(bulletFactories.lifecycle.fire(fanShot));
        endLoop();
        BossSpells$2 bombShot = new BossSpells$2(this, flag, game, bombFan, stage, character);
        beginLoop();
        pause(2);
        addAction(bulletFactories.lifecycle.fire(bombShot));
        pause(1);
        addAction(bulletFactories.lifecycle.fire(bombShot));
        endLoop();
        if (swing) {
            BossSpells$12 swingShot = new BossSpells$12(this, flag, game, stage, character, swingFan);
            beginLoop();
            pause(2);
            addAction(bulletFactories.lifecycle.fire(swingShot));
            pause(1);
            addAction(bulletFactories.lifecycle.fire(swingShot));
            endLoop();
        }

        // The options: one pair 60 ticks in (two or three pairs, a quarter or a sixth of their
        // movement cycle apart, with upgrade 3), each firing a wave twice every 3 ticks.
        TimedSet options = new TimedSet();
        BossSpells$7 launch = new BossSpells$7(this, game, stage, options);
        Runnable optionsOut = optionLevel >= 2 ? new BossSpells$10(this, stage, game, launch)
                : optionLevel == 1 ? new BossSpells$9(this, stage, game, launch) : new BossSpells$8(this, stage, game, launch);
        beginLoop();
        pause(60);
        addAction(bulletFactories.lifecycle.create(optionsOut));
        // Six million ticks keeps the options from going out again in play.
        pause(6000000);
        endLoop();

        LaserShot.LaserParams wave = new LaserShot.LaserParams();
        wave.speed = 15;
        wave.color = Colors.cornflowerBlue;
        wave.layer = GameConstants.LAYER_SHOT;
        wave.count = 2;
        wave.width = 0;
        wave.angle = 0.5f;
        BossSpells$3 optionShot = new BossSpells$3(this, game, stage, character, wave, options);
        beginLoop();
        pause(2);
        addAction(bulletFactories.lifecycle.attach(this, optionShot, 0));
        pause(1);
        addAction(bulletFactories.lifecycle.attach(this, optionShot, 1));
        endLoop();

        setShooting(false);
        bindKey(game.inputHandler.keys.special, false);
        bindKey(stage.pauseKey, false);
        finishSetup();
        start();
        setDeathCallback(new BossSpells$4(this, stage, game));
    }

    /** A bomb that comes back after the ship despawned restores nothing; the companion goes with the ship. */
    @Override
    public final void onDespawn() {
        ready = false;
        parent.addAction(bulletFactories.lifecycle.remove(parent));
    }

    /**
     * Hides the overlay after queuing the pulse actions; BossSpells$5 shows it again once the boss is
     * ready.
     */
    static final class BossSpells$1 implements Runnable {
        private BossSpells boss;
        private GameScreen screen;

        BossSpells$1(BossSpells boss, GameScreen screen) {
            this.boss = boss;
            this.screen = screen;
        }

        @Override
        public final void run() {
            this.boss.addAction(this.boss.spawnRegistry.pulse.createAt((TransformActor)this.boss, 0.5F, 10, Interpolation.a));
            this.boss.addAction(this.boss.spawnRegistry.pulse.attach(this.boss));
            this.boss.addAction(this.screen.loader.resources.textures.spriteSheet);
            this.boss.getOverlay().setVisible(false);
        }
    }

    static final class BossSpells$2 extends PooledItem {
        private BossSpells boss;
        private BooleanState flag;
        private GameScreen screen;
        private LaserShot.LaserParams params;
        private GameStage stage;
        private CharacterDef charDef;

        BossSpells$2(BossSpells boss, BooleanState flag, GameScreen screen, LaserShot.LaserParams params, GameStage stage, CharacterDef charDef) {
            this.boss = boss;
            this.flag = flag;
            this.screen = screen;
            this.params = params;
            this.stage = stage;
            this.charDef = charDef;
        }

        @Override
        public final void init() {
            // Fires only while the flag is off, the opposite of the fans in BossSpells$11 and $12.
            if (!this.flag.enabled) {
                // One random tilt between -1 and 1 is shared by all five shots.
                float baseAngle = this.screen.inputHandler.randomRange(-1.0F, 1.0F);

                for (int index = 0; index < 5; ++index) {
                    // offset runs 2, 1, 0, 1, 2 across the fan. Speed is therefore 19, 22, 25, 22, 19 and
                    // travel is 24, 27, 30, 27, 24.
                    int offset = Math.abs(2 - index);
                    float spreadAngle = GameUtils.spreadPosition(5, index, 45.0F, 90.0F, true, Interpolation.a);
                    int spacing = offset * 3;
                    // params is shared between iterations, and its speed is rewritten before every create.
                    this.params.speed = 25 - spacing;
                    LaserShot shot = this.screen.hudState.forSpell(this.screen, this.stage).create(this.params);
                    shot.setAngle(baseAngle + spreadAngle);
                    shot.activateIfMatch(this.boss.target);
                    shot.addAction(this.boss.spawnRegistry.jitter.create(shot, 30.0F, 30 - spacing, AngleCache.ANGLE_90, 10, Interpolation.a));
                    shot.addAction(this.boss.spawnRegistry.jitter.create(shot, 90.0F - spreadAngle, 15, Interpolation.a));
                    this.accept(shot);
                }

                this.screen.loader.stageConfig.theme.ringSprite.create(this.stage.drawCharacterInfo);
            }
        }
    }

    /**
     * The options' shot: one wave from every option still out (BossSpells$7 launches them), turning
     * 15 degrees to one side or the other by the value it is bound with.
     */
    static final class BossSpells$3 extends BossSpells$Wave {
        private TimedSet options;

        BossSpells$3(BossSpells boss, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params, TimedSet options) {
            super(boss, screen, stage, charDef, params);
            this.options = options;
        }

        @Override
        public final void spawnAt(Bullet2 parent) {
            for (Bullet2 option : this.options) {
                this.fireWave(option, 90.0F, this.getValue() == 0 ? 15.0F : -15.0F);
            }
        }
    }

    static final class BossSpells$4 extends EnemyBase.Callback {
        private BossSpells boss;
        private GameStage stage;
        private GameScreen screen;

        BossSpells$4(BossSpells boss, GameStage stage, GameScreen screen) {
            this.boss = boss;
            this.stage = stage;
            this.screen = screen;
        }

        @Override
        public final void onEvent(EnemyBase enemy) {
            // Holds the stage for 4 frames and makes the boss non-damageable. Pending events are cleared
            // before the effects and chain action are queued.
            this.stage.freezeFrames = 4;
            this.boss.setSuspended(false);
            this.boss.damageable = false;
            this.boss.clearEvents();
            this.screen.loader.stageConfig.theme.effectSpawner.create(this.stage.drawCharacterInfo);
            this.stage.addCondition(this.boss.spawnRegistry.bloom.create(this.stage, 30.0F, 15));
            this.boss.addAction(this.boss.spawnRegistry.chain.create(this.boss));
        }
    }

    static final class BossSpells$5 implements Runnable {
        private BossSpells boss;
        private BooleanState flag;
        private GameStage stage;
        private GameScreen screen;

        BossSpells$5(BossSpells boss, BooleanState flag, GameStage stage, GameScreen screen) {
            this.boss = boss;
            this.flag = flag;
            this.stage = stage;
            this.screen = screen;
        }

        @Override
        public final void run() {
            // Does nothing until the boss is ready. This is the only place shown that enables the flag;
            // BossSpells$6 disables it again.
            if (this.boss.ready) {
                this.flag.setEnabled(true);
                this.boss.addAction(this.boss.spawnRegistry.pulse.createAt((TransformActor)this.boss, 1.0F, 10, Interpolation.a));
                this.boss.addAction(this.boss.spawnRegistry.pulse.create(this.boss));
                this.boss.addAction(this.boss.spawnRegistry.cluster.create(this.stage, this.screen.loader.stageConfig.theme.highlight));
                this.boss.addAction(this.boss.startAction);
                this.boss.flash(Colors.cornflowerBlue, Interpolation.a, 10, 2);
                // Shows the overlay that BossSpells$1 hid.
                this.boss.getOverlay().setVisible(true);
            }
        }
    }

    static final class BossSpells$6 extends Handler {
        private BossSpells boss;
        private BooleanState flag;
        private GameScreen screen;
        private GameStage stage;
        private CharacterDef charDef;
        private int index;
        private Runnable onFinish;
        private Runnable onCancel;
        private a_2 actions;

        BossSpells$6(
            BossSpells boss, BooleanState flag, GameScreen screen, GameStage stage, CharacterDef charDef, int index, Runnable onFinish, Runnable onCancel, a_2 actions
        ) {
            this.boss = boss;
            this.flag = flag;
            this.screen = screen;
            this.stage = stage;
            this.charDef = charDef;
            this.index = index;
            this.onFinish = onFinish;
            this.onCancel = onCancel;
            this.actions = actions;
        }

        @Override
        public final void handle() {
            // Clearing the flag first stops the fans in BossSpells$11 and $12, and lets the BossSpells$2
            // fan fire.
            this.flag.setEnabled(false);
            SpellBoss spell = new SpellBoss(
                this.screen, this.stage, this.charDef, this.boss, this.charDef.spriteSet.bottom, this.index, this.boss, this.onFinish, this.onCancel
            );
            // The two followers mirror each other on the left and right play-field edges with opposite
            // 3.0 and -3.0 values. Both are set to normal speed and half size below.
            FollowerBullet left = new FollowerBullet(this.screen, this.stage, spell, Color.h, this.screen.loader.playField.left, 120.0F, 3.0F);
            FollowerBullet right = new FollowerBullet(this.screen, this.stage, spell, Color.h, this.screen.loader.playField.right, 120.0F, -3.0F);
            left.speedScale = 1.0F;
            right.speedScale = 1.0F;
            left.sizeScale = 0.5F;
            right.sizeScale = 0.5F;
            this.boss.addAction(this.boss.spawnRegistry.chain.attach(left));
            this.boss.addAction(this.boss.spawnRegistry.chain.attach(right));
            spell.activateIfMatch(this.boss.target);
            this.boss.addAction(this.boss.spawnRegistry.cluster.create(this.stage, this.screen.loader.stageConfig.theme.glowColor));
            this.boss.addAction(this.boss.spawnRegistry.chain.attach(spell));
            // The spell goes under the boss's parent, not the boss, and is recorded in actions last.
            this.boss.parent.addChild(spell);
            this.actions.a(spell);
        }
    }

    /**
     * Launches a pair of options, one either side of the ship (BossSpells$8, $9 and $10 bind it with
     * their offsets).
     */
    static final class BossSpells$7 extends BossSpells$Burst {
        BossSpells$7(BossSpells boss, GameScreen screen, GameStage stage, TimedSet options) {
            super(boss, screen, stage, options);
        }

        @Override
        public final void spawnAt(Bullet2 parent) {
            this.launchBurst(false);
            this.launchBurst(true);
        }
    }

    static final class BossSpells$8 implements Runnable {
        private BossSpells boss;
        private GameStage stage;
        private GameScreen screen;
        private PooledTask action;

        BossSpells$8(BossSpells boss, GameStage stage, GameScreen screen, PooledTask action) {
            this.boss = boss;
            this.stage = stage;
            this.screen = screen;
            this.action = action;
        }

        @Override
        public final void run() {
            this.boss.effectFactory.spawner.create(
                this.boss, this.stage, this.screen.loader.playField.right, ColorScheme.PALETTE_L, this.screen.loader.stageConfig.theme.accent
            );
            // A single attachment at offset 0, the one-step form of the schedules in BossSpells$9 and
            // $10, but through spawnRegistry.chain.
            this.boss.addAction(this.boss.spawnRegistry.chain.attach(this.boss, this.action, 0));
        }
    }

    static final class BossSpells$9 implements Runnable {
        private BossSpells boss;
        private GameStage stage;
        private GameScreen screen;
        private PooledTask action;

        BossSpells$9(BossSpells boss, GameStage stage, GameScreen screen, PooledTask action) {
            this.boss = boss;
            this.stage = stage;
            this.screen = screen;
            this.action = action;
        }

        @Override
        public final void run() {
            this.boss.effectFactory.spawner.create(
                this.boss, this.stage, this.screen.loader.playField.right, ColorScheme.PALETTE_L, this.screen.loader.stageConfig.theme.accent
            );
            this.boss.beginSequence();
            this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, 0));
            // Two ring attachments a quarter interval apart. With interval 60 they use offsets 0 and 15,
            // and the wait between them is also 15 frames.
            this.boss.waitFrames(BurstPattern.interval / 4);
            this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, BurstPattern.interval / 4));
            this.boss.endSequence();
        }
    }

    static final class BossSpells$10 implements Runnable {
        private BossSpells boss;
        private GameStage stage;
        private GameScreen screen;
        private PooledTask action;

        BossSpells$10(BossSpells boss, GameStage stage, GameScreen screen, PooledTask action) {
            this.boss = boss;
            this.stage = stage;
            this.screen = screen;
            this.action = action;
        }

        @Override
        public final void run() {
            this.boss.effectFactory.spawner.create(
                this.boss, this.stage, this.screen.loader.playField.right, ColorScheme.PALETTE_L, this.screen.loader.stageConfig.theme.accent
            );
            this.boss.beginSequence();
            this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, 0));
            // Three ring attachments a sixth of BurstPattern.interval apart. With interval 60 the
            // offsets are 0, 10 and 20. Multiplying before dividing in interval * 2 / 6 rounds only
            // once.
            this.boss.waitFrames(BurstPattern.interval / 6);
            this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, BurstPattern.interval / 6));
            this.boss.waitFrames(BurstPattern.interval / 6);
            this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, BurstPattern.interval * 2 / 6));
            this.boss.endSequence();
        }
    }

    static final class BossSpells$11 extends PooledItem {
        private BossSpells boss;
        private BooleanState flag;
        private int count;
        private GameScreen screen;
        private GameStage stage;
        private CharacterDef charDef;
        private LaserShot.LaserParams params;

        BossSpells$11(BossSpells boss, BooleanState flag, int count, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params) {
            this.boss = boss;
            this.flag = flag;
            this.count = count;
            this.screen = screen;
            this.stage = stage;
            this.charDef = charDef;
            this.params = params;
        }

        @Override
        public final void init() {
            // Nothing fires while the flag is off. BossSpells$6 clears it, and BossSpells$5 sets it.
            if (this.flag.enabled) {
                // The shot count is always odd, so one shot sits at the centre. Count 0 gives 3 shots and
                // count 2 gives 7, and the fan spans shots * 5 (35 for 7).
                int shots = (this.count << 1) + 3;
                int spread = shots * 5;

                // With 7 shots the middle index is 3, so travel is 35 there and 26 at indices 0 and 6.
                for (int index = 0; index < shots; ++index) {
                    LaserShot shot = this.screen.hudState.forStage(this.screen, this.stage).create(this.params);
                    shot.setAngle(GameUtils.spreadPosition(shots, index, spread, 90.0F, true, Interpolation.a));
                    shot.activateIfMatch(this.boss.target);
                    // outer shots of the fan get a shorter travel distance
                    shot.addAction(
                        this.boss.spawnRegistry.jitter.create(shot, 35.0F, 35 - Math.abs(shots / 2 - index) * 3, AngleCache.ANGLE_90, 10, Interpolation.a)
                    );
                    this.accept(shot);
                }

                this.screen.loader.stageConfig.theme.ringSprite.create(this.stage.drawCharacterInfo);
            }
        }
    }

    static final class BossSpells$12 extends PooledItem {
        private BossSpells boss;
        private BooleanState flag;
        private GameScreen screen;
        private GameStage stage;
        private CharacterDef charDef;
        private LaserShot.LaserParams params;
        private int upperBound = 18;
        private int lowerBound = 10;
        /**
         * spread starts at upperBound and moves by step after each volley. Fans fire at 18, 13, 8, 13,
         * 18, 13, 8 and so on. It can reach 8, below lowerBound, because the bounds are checked only
         * after the step.
         */
        private int spread = this.upperBound;
        private int step = 5;
        private int direction = -this.step;

        BossSpells$12(BossSpells boss, BooleanState flag, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params) {
            this.boss = boss;
            this.flag = flag;
            this.screen = screen;
            this.stage = stage;
            this.charDef = charDef;
            this.params = params;
        }

        @Override
        public final void init() {
            if (this.flag.enabled) {
                // A fixed three-shot fan whose width is the current spread. The middle shot travels 35
                // and the two sides travel 32.
                for (int index = 0; index < 3; ++index) {
                    LaserShot shot = this.screen.hudState.forStageAt(this.screen, this.stage).create(this.params);
                    shot.setAngle(GameUtils.spreadPosition(3, index, this.spread, 90.0F, true, Interpolation.a));
                    shot.activateIfMatch(this.boss.target);
                    shot.addAction(
                         this.boss.spawnRegistry.jitter.create(shot, 35.0F, 35.0F - Math.abs(1.0F - (float)index) * 3.0F, AngleCache.ANGLE_90, 10, Interpolation.a)
                    );
                    this.accept(shot);
                }

                this.screen.loader.stageConfig.theme.ringSprite.create(this.stage.drawCharacterInfo);
                // the spread swings back and forth between the two bounds
                this.spread += this.direction;
                if (this.spread >= this.upperBound) {
                    this.direction = -this.step;
                } else if (this.spread <= this.lowerBound) {
                    this.direction = this.step;
                }
            }
        }
    }

    static abstract class BossSpells$Burst extends PooledTask {
        private BossSpells boss;
        private GameScreen screen;
        private GameStage stage;
        private TimedSet shotSet;

        public BossSpells$Burst(BossSpells boss, GameScreen screen, GameStage stage, TimedSet shotSet) {
            this.boss = boss;
            this.screen = screen;
            this.stage = stage;
            this.shotSet = shotSet;
        }

        public final void launchBurst(boolean rightSide) {
            BurstPattern burst = new BurstPattern(this.screen, this.stage, Colors.alphaFog, rightSide);
            burst.setParent(this.stage.spellCardLayer);
            // Bursts start 70 units either side of the spell-card layer origin.
            burst.setPosition((float)(rightSide ? 70 : -70), 0.0F);
            burst.spawnEffects();
            this.shotSet.add(burst);
            burst.beginSequence();
            // The spin starts later when getValue() is small: value 0 waits 120 frames, value 30 waits
            // 90.
            burst.waitFrames(120 - this.getValue());
            burst.addAction(this.boss.spriteFactory.mover.spin(burst));
            burst.endSequence();
            this.accept(burst);
        }
    }

    static abstract class BossSpells$Wave extends PooledTask {
        private BossSpells boss;
        private GameScreen screen;
        private GameStage stage;
        private CharacterDef charDef;
        private LaserShot.LaserParams params;

        BossSpells$Wave(BossSpells boss, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params) {
            this.boss = boss;
            this.screen = screen;
            this.stage = stage;
            this.charDef = charDef;
            this.params = params;
        }

        /**
         * Fires one laser from the bullet's position at the given angle. The 30-frame wait matches the
         * 30-frame duration of the first two movers, so the last two are queued after it.
         */
        public final void fireWave(Bullet2 bullet, float angle, float distance) {
            LaserShot shot = this.screen.hudState.forStageAt(this.screen, this.stage).create(this.params);
            shot.activateIfMatch(bullet.worldPosition);
            shot.setAngle(angle);
            shot.beginSequence();
            shot.addAction(this.boss.spriteFactory.mover.create(shot, distance, 30, Interpolation.e));
            shot.addAction(this.boss.spriteFactory.mover.create(shot, 8.0F, 3.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
            shot.waitFrames(30);
            shot.addAction(this.boss.spriteFactory.mover.create(shot, 0.0F, 30.0F, AngleCache.ANGLE_90, 30, Interpolation.a, 0));
            shot.addAction(this.boss.spriteFactory.mover.create(shot, 600.0F, 2.0F));
            shot.endSequence();
            // The shot is handed over through accept only after its whole sequence is queued.
            this.accept(shot);
        }
    }
}
