/*
 * Sets up a pooled spell enemy that sprays rings in random directions every frame after a short
 * entry. begin sets the shape, tint and layers, and queues an entry move followed by a left and
 * then a right drift. Then, between beginSequence and endSequence, it starts emitBursts through
 * the sequencer next to a hover movement. emitBursts queues spawnRing waveCount times, one frame
 * apart. Each spawnRing run fires ringShots rings, steps the ring counter and adds a muzzle flash.
 * Death handling matches the other spell classes.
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
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;

final class SpreadShotSpell extends PatternEnemy {
    private int spellId;

    SpreadShotSpell(GameScreen host, GameStage stage) {
        super(host, stage);
    }

    public final void begin(final ColorScheme spellColors) {
        this.setProfile(SpawnTables.spreadShot);
        Circle spellShape = this.game.shapeFactory.circleFactory.createCircle(this);
        spellShape.radius = 15.0F;
        this.pattern = spellShape;
        this.clearPattern();
        this.setTexture(this.textures.enemies.fairies.spellBurst);
        this.setSpeedScale(3.9F);
        this.turnAngle = 20.0F;
        this.layer = this.spellId = GameConstants.LAYER_SPELL;
        this.resetLayer();
        this.hasFixedAim = true;
        this.updateCounters();
        // The body is tinted with the glow color first, and tintTo then moves it to white.
        this.setColorTint(spellColors.glow);
        this.tintTo(Colors.white, com.badlogic.gdx.math.Interpolation.f);
        this.updateLayers();
        RingEffect.Options burstRingParams = new RingEffect.Options();
        burstRingParams.size = 14.0F;
        burstRingParams.tint = spellColors.glow;
        burstRingParams.lifetime = GameConstants.LAYER_BULLET;
        // waveCount steps one frame apart with ringShots rings each: 300 × 3 = 900 rings over
        // about 300 frames on the fourth setting, and 150 × 1 on the first.
        final int waveCount = this.stage.byDifficulty(150, 300, 300, 300, 300);
        final int ringShots = this.stage.byDifficulty(1, 1, 2, 3, 5);
        final PooledItem spawnRing = new PooledItem() {
            @Override
            public final void init() {
                for(int shot = 0; shot < ringShots; ++shot) {
                    // Each ring takes a random angle over the full circle. It passes 10 in the
                    // start-speed slot and a value from 2 to 6 in the end-speed slot, the order
                    // RadialBurstSpell.fire uses.
                    float spawnAngle = SpreadShotSpell.this.game.rng.between(0.0F, 360.0F);
                    float baseSpeed = SpreadShotSpell.this.game.rng.between(2.0F, 6.0F);
                    RingEffect burstBullet = SpreadShotSpell.this.game.ringFactory.obtain(SpreadShotSpell.this.game, SpreadShotSpell.this.stage).spawn(burstRingParams);
                    burstBullet.setPosition(SpreadShotSpell.this.worldPosition);
                    burstBullet.setRotationFromDegrees(spawnAngle);
                    burstBullet.setEffect(SpreadShotSpell.this.spawnRegistry.acceleration.create(burstBullet, 10.0F, baseSpeed, AngleCache.START, 60, com.badlogic.gdx.math.Interpolation.a));
                    this.accept(burstBullet);
                }

                // ringStep and the flash happen once per step, after all ringShots rings.
                SpreadShotSpell.this.ringStep();
                this.accept(SpreadShotSpell.this.game.effects.shots.muzzleFlash.create(SpreadShotSpell.this.game, SpreadShotSpell.this.stage, SpreadShotSpell.this, spellColors.glow, SpreadShotSpell.this.game.sceneFactory.ui.hud.smallSpark));
            }
        };
        final Runnable emitBursts = new Runnable() {
            @Override
            public final void run() {
                for(int wave = 0; wave < waveCount; ++wave) {
                    SpreadShotSpell.this.addAction(SpreadShotSpell.this.patterns.bulletSpawner.run(spawnRing));
                    SpreadShotSpell.this.waitFrames(1);
                }
            }
        };
        this.setAngle(270.0F);
        // The entry runs before beginSequence. driftLeft and driftRight are each given 30, and
        // each is followed by a 30-frame wait, so the right drift is queued after the left drift's
        // span.
        this.addAction(this.spawnRegistry.moves.enter(this, 15.0F, 20, com.badlogic.gdx.math.Interpolation.d));
        this.clearFlags();
        this.addAction(this.patterns.movements.driftLeft(this, 20.0F, 30, com.badlogic.gdx.math.Interpolation.i_3));
        this.waitFrames(30);
        this.addAction(this.patterns.movements.driftRight(this, 20.0F, 30, com.badlogic.gdx.math.Interpolation.i_3));
        this.waitFrames(30);
        this.endEntry();
        this.beginSequence();
        this.resetAll();
        // Unlike the other spells, emitBursts is started through the sequencer rather than
        // scheduled on the repeater loop.
        this.addAction(this.patterns.sequencer.start(this, emitBursts));
        this.addAction(this.patterns.movements.hover((Bullet2) this));
        this.runOnReset();
        this.endSequence();
        this.clearTransitions();
        this.emitGlow(spellColors.glow, 200.0F);
        // A second glow at 300 in the same color, on top of the 200 one.
        this.emitGlow(spellColors.glow, 300.0F);
        this.setDeathSound(this.textures.sounds.defeat);
        this.setSubsystem(this.stage.subsystem);
        this.addDeathCallback(new EnemyBase.Callback() {
            @Override public final void onEvent(EnemyBase enemy) {
                SpreadShotSpell.this.stage.freezeFrames = 2;
                SpreadShotSpell.this.setSuspended(false);
                SpreadShotSpell.this.game.sceneFactory.ui.hud.scoreCounter.add(SpreadShotSpell.this.stage.score);
                SpreadShotSpell.this.stage.addEvent(SpreadShotSpell.this.spawnRegistry.items.create(SpreadShotSpell.this.stage, 10.0F, 10));
                SpreadShotSpell.this.stage.addEvent(SpreadShotSpell.this.spawnRegistry.explosions.create(SpreadShotSpell.this));
            }
        });
    }

    /** begin under the name the stage's pool calls on each reuse: sets the spell up in colors. */
    public final void computeAspectScale(final ColorScheme colors) {
        begin(colors);
    }
}
