/*
 * Sets up a pooled spell enemy that fires volleys of bullets aimed with a random angle offset.
 * begin sets the shape, layer and tint, then builds three pieces: one shared AimedParams, the
 * shotTask PooledItem that spawns one step's bullets and muzzle flash, and the emitFan Runnable
 * that queues totalShots runs of shotTask with spawnDelay frames between them. emitFan goes on the
 * repeater loop, next to a hover movement, between beginSequence and endSequence.
 * computeAspectScale forwards to begin.
 */
package com.symeto.boss.spellcard;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class AimedFanSpell extends PatternEnemy {
    /**
     * Set to the same LAYER_SPELL value as layer in begin; nothing in this class reads it back.
     */
    private int spellId;

    AimedFanSpell(GameScreen host, GameStage stage) {
        super(host, stage);
    }

    /**
     * spellColors.glow is the only color input: it tints each bullet through fanParams, each
     * muzzle flash and the 200-unit glow.
     */
    public final void begin(final ColorScheme spellColors) {
        this.setProfile(SpawnTables.aimedFan);
        Circle spellShape = this.game.shapeFactory.circleFactory.createCircle(this);
        spellShape.radius = 15.0F;
        this.pattern = spellShape;
        this.clearPattern();
        this.setTexture(this.textures.enemies.fairies.spellGlow);
        this.setSpeedScale(3.0F);
        this.turnAngle = 20.0F;
        this.layer = this.spellId = GameConstants.LAYER_SPELL;
        this.resetLayer();
        this.hasFixedAim = true;
        this.initCounters();
        this.resetFlags();
        this.tintTo(Colors.white, com.badlogic.gdx.math.Interpolation.f);
        this.updateLayers();
        final AimedShot.AimedParams fanParams = new AimedShot.AimedParams();
        // One of five values picked by stage.byDifficulty: 15 on the first four and 20 on the
        // last. This params speed is separate from the acceleration speeds set for each shot
        // below.
        fanParams.speed = (float) this.stage.byDifficulty(15, 15, 15, 15, 20);
        fanParams.color = spellColors.glow;
        fanParams.layer = GameConstants.LAYER_BULLET;
        // A fan is totalShots steps, spawnDelay frames apart: the third values give 10 steps 30
        // frames apart, about 300 frames per fan, against 5 steps 80 frames apart on the first.
        final int totalShots = this.stage.byDifficulty(5, 5, 10, 15, 25);
        final int spawnDelay = this.stage.byDifficulty(80, 60, 30, 20, 20);
        final PooledItem shotTask = new PooledItem() {
            @Override public final void init() {
                // Each step draws its own angle: the game.aiming angle plus
                // rng.between(-halfSpread, halfSpread), so ±5 degrees on the first four settings
                // and ±3 on the last. For example, aim 250 and jitter -2 fire at 248.
                int halfSpread = AimedFanSpell.this.stage.byDifficulty(5, 5, 5, 5, 3);
                float aimAngle = AimedFanSpell.this.game.aiming.startAngle(AimedFanSpell.this);
                float jitter = AimedFanSpell.this.game.rng.between((float) (-halfSpread), (float) halfSpread);
                float fireAngle = aimAngle + jitter;
                float shotSpeed = (float) AimedFanSpell.this.stage.byDifficulty(3, 4, 4, 5, 7);

                AimedShot baseShot = AimedFanSpell.this.game.aimedFactory.get(AimedFanSpell.this.game, AimedFanSpell.this.stage).spawn(fanParams);
                baseShot.setPosition(AimedFanSpell.this.worldPosition);
                baseShot.setRotationFromDegrees(fireAngle);
                // Passes 10 in the start-speed slot and shotSpeed in the end-speed slot, the order
                // RadialBurstSpell.fire uses, so shots ease from 10 to, for example, 4 on the
                // second setting.
                baseShot.setEffect(AimedFanSpell.this.spawnRegistry.acceleration.create(baseShot, 10.0F, shotSpeed, AngleCache.START, 60, com.badlogic.gdx.math.Interpolation.a));
                AimedFanSpell.this.ringStep();
                this.accept(baseShot);

                // On Lunatic the step adds four bullets at ±30 and ±60 degrees around the same
                // fireAngle, five in all, each with the same speed ramp; ringStep above still runs
                // once per step.
                if (AimedFanSpell.this.stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
                    float[] spreadAngles = new float[]{30.0F, -30.0F, 60.0F, -60.0F};

                    for(float offset : spreadAngles) {
                        AimedShot extraShot = AimedFanSpell.this.game.aimedFactory.get(AimedFanSpell.this.game, AimedFanSpell.this.stage).spawn(fanParams);
                        extraShot.setPosition(AimedFanSpell.this.worldPosition);
                        extraShot.setRotationFromDegrees(fireAngle + offset);
                        extraShot.setEffect(AimedFanSpell.this.spawnRegistry.acceleration.create(extraShot, 10.0F, shotSpeed, AngleCache.START, 60, com.badlogic.gdx.math.Interpolation.a));
                        this.accept(extraShot);
                    }
                }

                this.accept(AimedFanSpell.this.game.effects.shots.muzzleFlash.create(AimedFanSpell.this.game, AimedFanSpell.this.stage, AimedFanSpell.this, spellColors.glow, AimedFanSpell.this.game.sceneFactory.ui.hud.largeSpark));
            }
        };
        final Runnable emitFan = new Runnable() {
            @Override public final void run() {
                for(int fanShot = 0; fanShot < totalShots; ++fanShot) {
                    // The loop counts steps, not bullets: each pass queues one shotTask run and
                    // then waits spawnDelay frames.
                    AimedFanSpell.this.addAction(AimedFanSpell.this.patterns.bulletSpawner.run(shotTask));
                    AimedFanSpell.this.waitFrames(spawnDelay);
                }
            }
        };
        this.setAngle(270.0F);
        this.beginSequence();
        this.resetAll();
        this.repeater.loop.schedule(this, true, 3, AngleCache.CENTER, false, emitFan);
        this.addAction(this.patterns.movements.hover((Bullet2) this));
        this.runOnReset();
        this.endSequence();
        this.clearTransitions();
        this.emitGlow(spellColors.glow, 200.0F);
        this.setDeathSound(this.textures.sounds.defeat);
        this.setSubsystem(this.stage.subsystem);
        this.addDeathCallback(new EnemyBase.Callback() {
            @Override public final void onEvent(EnemyBase enemy) {
                // On death the stage freezes for 2 frames and the enemy is unsuspended.
                // stage.score goes to the HUD counter, and an item drop and an explosion are
                // queued as stage events.
                AimedFanSpell.this.stage.freezeFrames = 2;
                AimedFanSpell.this.setSuspended(false);
                AimedFanSpell.this.game.sceneFactory.ui.hud.scoreCounter.add(AimedFanSpell.this.stage.score);
                AimedFanSpell.this.stage.addEvent(AimedFanSpell.this.spawnRegistry.items.create(AimedFanSpell.this.stage, 10.0F, 10));
                AimedFanSpell.this.stage.addEvent(AimedFanSpell.this.spawnRegistry.explosions.create(AimedFanSpell.this));
            }
        });
    }

    /** begin under the name the stage's pool calls on each reuse: sets the spell up in colors. */
    public final void computeAspectScale(final ColorScheme colors) {
        begin(colors);
    }
}
