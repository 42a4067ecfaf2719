/*
 * Builds a pooled small enemy with a fixed hitbox, sprite, health and flags, then runs one
 * scripted sequence. In that sequence it faces 270 degrees, schedules a stop that queues a fan
 * wave for each wave, and then locks on. The numbers that change with the setting come from
 * scene.pick, which takes five values; bullet radius, fan size, spread, wave count and wait all
 * grow on the last one. The nested AimedFanWave task does the firing each time it runs, using the
 * spell's position and one shared params object. On death the listener moves the scene to phase 2,
 * deactivates the enemy, plays the explosion and adds a shake and a bullet clear.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.entity.Targetable;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.entity.task.ShotTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.style.SpeedMode;
import com.symeto.SymeTo.style.Tint;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/// <summary>
/// Small enemy that fires fans of bullets aimed around the player,
/// with counts and sizes depending on the difficulty.
/// </summary>
final class AimedFanSpell extends PatternEnemy {

    private int count;

    AimedFanSpell(GameScreen app, GameStage scene) { super(app, scene); }

    /**
     * The stage's pool reset calls this, so the whole setup is reapplied each time a pooled
     * instance is reused; colors supplies the glow used for bullets and the death effect.
     */
    public final void build(ColorScheme colors) {
        setPattern(SpawnTables.AIMED_FAN);
        Circle box = app.gameStateLoader.clock.obtain(this);
        box.radius = 15f;
        setHitbox(box);
        applyHitbox();
        setSpriteId(assets.enemies.fairies.blue);
        setRadius(3f);
        turnAngle = 12f;
        hitPoints = count = GameConstants.ZAKO_HIT_POINTS;
        resetCounters();
        hasFixedAim = true;
        spawnFlags();
        activate();
        setColorRgba(Tint.FLASH, Interpolation.f);
        disableDrops();

        // One params object is built per build call and handed to every shot of every wave, so
        // configure reads the same radius, color and sprite each time.
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = scene.pick(15, 15, 15, 15, 30);
        params.color = colors.glow;
        params.sprite = GameConstants.BULLET_SPRITE_MAIN;

        // With shotsPerWave 1 the fan is a single aimed shot; on the fourth and fifth settings it
        // widens to 3 and 4 shots, and the spread doubles to 10 on the fifth.
        final int shotsPerWave = scene.pick(1, 1, 1, 3, 4);
        final int spread = scene.pick(5, 5, 5, 5, 10);

        // The wave task is created once and reused; each time queueWave runs, it wraps that same
        // instance in a fresh shot task.
        final ShotTask wave = new AimedFanWave(this, shotsPerWave, params, spread, colors);
        final AimedFanSpell self = this;

        // Queues one fan wave
        final Runnable queueWave = new Runnable() {
            @Override public void run() { self.addTask(self.tasks.shots.create(wave)); }
        };

        // The loop schedules one stop-and-fire per wave and waits only between waves, not after
        // the last: on the fifth setting 10 waves give 9 waits of 5 frames, while the single wave
        // on the first three settings gives no wait at all.
        final int waves = scene.pick(1, 1, 1, 3, 10);
        setDirection(270f);
        beginSequence();
        disposeCurrentScreen();
        for (int n = 0; n < waves; n++) {
            motion.stops.schedule(this, true, 3, SpeedMode.RELATIVE, false, queueWave);
            if (n != waves - 1) waitFrames(scene.pick(30, 30, 30, 30, 5));
        }
        // The lock-on task is added inside the sequence, after the last wave has been scheduled.
        addTask(tasks.targeting.lockOn((Targetable) this));
        runOnReset();
        endSequence();
        disableInheritRotation();
        setDeathEffect(colors.glow, 200f);
        setDeathTexture(assets.textures.explosion);
        setLevel(scene.level);

        // self is captured because inside the anonymous callback, this would refer to the
        // callback, not the enemy.
        addDeathListener(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase source) {
                self.scene.phase = 2;
                self.setActive(false);
                self.app.assets.sounds.effects.explosion.play(self.scene.explosionVolume);
                self.scene.addEffect(self.spawner.shakes.create(self.scene, 10f, 10));
                self.scene.addEffect(self.spawner.bulletClears.create(self));
            }
        });
    }

    /// <summary>
    /// One fan wave: picks a center angle near the aim direction and fires
    /// the fan of aimed shots around it.
    /// </summary>
    private static final class AimedFanWave extends ShotTask {
        private AimedFanSpell spell;
        private int count;
        private AimedShot.AimedParams params;
        private int spread;
        private ColorScheme colors;

        AimedFanWave(AimedFanSpell spell, int count, AimedShot.AimedParams params,
                     int spread, ColorScheme colors) {
            this.spell = spell;
            this.count = count;
            this.params = params;
            this.spread = spread;
            this.colors = colors;
        }

        @Override
        public final void execute() {
            // Speed is picked on each execution, from 2 on the first setting up to 14 on the
            // fifth, and all shots in this fan share it.
            float speed = spell.scene.pick(2, 3, 4, 7, 14);
            // The fan's center is randomAngle for this spell plus one random offset between -2 and
            // 2 degrees; it is drawn once, so the whole fan shifts together.
            float baseAngle = spell.app.sceneFactory.randomAngle(spell) + spell.app.random.between(-2f, 2f);
            for (int n = 0; n < count; n++) {
                AimedShot shot = spell.app.aimedFactory.create(spell.app, spell.scene).configure(params);
                shot.setPosition(spell.position);
                // Each shot n of count gets its direction from spreadAngle, given the fan size,
                // the shot's index, the picked spread and the shared base angle.
                shot.setDirection(GameUtils.spreadAngle(count, n, spread, baseAngle, false, Interpolation.a));
                // Each shot starts at the spell's position and gets a speed change built from 10f,
                // the picked speed and a count of 60.
                shot.addMotion(spell.spawner.speedChanges.create(shot, 10f, speed,
                        SpeedMode.ABSOLUTE, 60, Interpolation.a));
                add(shot);
            }
            // One flash with the fan sound is added per wave, not per shot.
            add(spell.app.particles.effects.flashes.create(spell.app, spell.scene, spell, colors.glow,
                    spell.app.assets.sounds.effects.fanShot));
            // Here the flash is added before signalShot. The burst enemy does these two
            // steps in the reverse order.
            spell.signalShot();
        }
    }
}
