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
}
