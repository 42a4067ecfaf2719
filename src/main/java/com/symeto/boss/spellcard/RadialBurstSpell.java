/*
 * Sets up a pooled spell enemy that fires radial bursts from counterWave slots spaced evenly
 * around one aimed start angle. begin fills three AimedParams and a RingEffect.Options; each shot
 * briefly changes these shared objects. It also creates one Cycler(6) per slot and builds the wave
 * PooledItem. Each run of wave fires one burst for the slot given by index() and then advances
 * that slot's Cycler. emitWaves queues one ringSpawner action per slot, each running wave six
 * times, and is scheduled on the repeater loop next to a hover movement.
 */
package com.symeto.boss.spellcard;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;

final class RadialBurstSpell extends PatternEnemy {
    private int spellId;

    RadialBurstSpell(GameScreen host, GameStage stage) {
        super(host, stage);
    }

    public final void begin(final ColorScheme spellColors) {
        this.setProfile(SpawnTables.radialBurst);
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
        final AimedShot.AimedParams aimedFast = new AimedShot.AimedParams();
        aimedFast.speed = 12.0F;
        aimedFast.color = spellColors.glow;
        aimedFast.layer = GameConstants.LAYER_BULLET;
        final AimedShot.AimedParams aimedSlow = new AimedShot.AimedParams();
        aimedSlow.speed = 30.0F;
        aimedSlow.color = spellColors.glow;
        aimedSlow.layer = GameConstants.LAYER_BULLET;
        final AimedShot.AimedParams aimedSpread = new AimedShot.AimedParams();
        aimedSpread.speed = 40.0F;
        aimedSpread.color = spellColors.glow;
        aimedSpread.layer = GameConstants.LAYER_BULLET;
        final RingEffect.Options baseRingParams = new RingEffect.Options();
        baseRingParams.size = 15.0F;
        baseRingParams.tint = spellColors.glow;
        baseRingParams.lifetime = GameConstants.LAYER_BULLET;
        baseRingParams.count = 0;
        baseRingParams.angle = 0.0F;
        RingEffect.Options secondaryRingParams = new RingEffect.Options();
        secondaryRingParams.size = 10.0F;
        secondaryRingParams.tint = spellColors.glow;
        secondaryRingParams.lifetime = GameConstants.LAYER_BULLET;
        secondaryRingParams.count = 0;
        secondaryRingParams.angle = 0.0F;
        // counterWave is both the slot count and the divisor of the slot angle: 1, 3, 7, 9 or 15
        // slots around the circle.
        final int counterWave = this.stage.byDifficulty(1, 3, 7, 9, 15);
        final float primarySpeed = this.stage.byDifficulty(6.0F, 6.0F, 8.0F, 10.0F, 15.0F);
        final float baseSpeedMin = this.stage.byDifficulty(2.0F, 2.0F, 4.0F, 5.0F, 8.0F);
        // For example, 4 + 3 = 7 on the third setting; fire uses orbitSpeed as the lowest start
        // speed and baseSpeedMin as the lowest end speed for ring and fast shots.
        final float orbitSpeed = baseSpeedMin + 3.0F;
        // Holds one Cycler(6) per slot, added in slot order, so wave.init finds a slot's counter
        // by the same index it uses for the slot's angle.
        final com.badlogic.gdx.utils.a_2<Cycler> counterSlots = new com.badlogic.gdx.utils.a_2<>();

        for (int slot = 0; slot < counterWave; ++slot) {
            counterSlots.a(new Cycler(6));
        }

        final PooledItem wave = new PooledItem() {
            private float startAngle;
            private boolean first = true;

            @Override
            public final void init() {
                // the start angle is taken once, when the first slot fires
                if (this.first) {
                    this.first = false;
                    this.startAngle = RadialBurstSpell.this.game.aiming.startAngle(RadialBurstSpell.this);
                }
                // emitWaves hands slotIndex to runOffset, and index() picks both this slot's
                // Cycler and its angle. For example, counterWave 7 puts slot 3 at startAngle +
                // 360/7*3 ≈ 154.3 degrees.
                Cycler cycler = counterSlots.a(this.index());
                float angle = this.startAngle + 360.0F / counterWave * this.index();
                for (int shot = 0; shot < 4; shot++) {
                    // The params objects are shared by every shot of their kind. Saving the value,
                    // adding a ±3 jitter, spawning and restoring keeps each jitter from adding
                    // onto the next: 15 becomes, say, 17.2 for one ring, then goes back to 15.
                    float savedSize = baseRingParams.size;
                    baseRingParams.size += RadialBurstSpell.this.game.rng.between(-3.0F, 3.0F);
                    RingEffect ring = RadialBurstSpell.this.game.ringFactory.obtain(RadialBurstSpell.this.game, RadialBurstSpell.this.stage).spawn(baseRingParams);
                    // The angle offset is between(-5,5) times nextFloat, halved: 4 and 0.5 give
                    // 4*0.5/2 = 1 degree. With the third settings fire draws start speed from 7 to
                    // 8 and end speed from 4 up to that start.
                    this.fire(angle + RadialBurstSpell.this.game.rng.between(-5.0F, 5.0F) * RadialBurstSpell.this.game.rng.nextFloat() / 2.0F, ring, primarySpeed, orbitSpeed, primarySpeed, baseSpeedMin);
                    baseRingParams.size = savedSize;
                }
                for (int shot = 0; shot < 4; shot++) {
                    float savedSpeed = aimedFast.speed;
                    aimedFast.speed += RadialBurstSpell.this.game.rng.between(-3.0F, 3.0F);
                    AimedShot fastShot = RadialBurstSpell.this.game.aimedFactory.get(RadialBurstSpell.this.game, RadialBurstSpell.this.stage).spawn(aimedFast);
                    this.fire(angle + RadialBurstSpell.this.game.rng.between(-5.0F, 5.0F) * RadialBurstSpell.this.game.rng.nextFloat() / 2.0F, fastShot, primarySpeed, orbitSpeed, primarySpeed, baseSpeedMin);
                    aimedFast.speed = savedSpeed;
                }
                // Slow shots fire only while the slot's cycler step is below 2. Their start and
                // end speeds both come from 0.85 to 1 times primarySpeed, e.g. 6.8 to 8 for
                // primarySpeed 8.
                if (cycler.step < 2) {
                    for (int shot = 0; shot < 5; shot++) {
                        float savedSpeed = aimedSlow.speed;
                        aimedSlow.speed += RadialBurstSpell.this.game.rng.between(-3.0F, 3.0F);
                        AimedShot slowShot = RadialBurstSpell.this.game.aimedFactory.get(RadialBurstSpell.this.game, RadialBurstSpell.this.stage).spawn(aimedSlow);
                        float fireAngle = angle + RadialBurstSpell.this.game.rng.between(-5.0F, 5.0F) * RadialBurstSpell.this.game.rng.nextFloat() / 2.0F;
                        this.fire(fireAngle, slowShot, primarySpeed, primarySpeed * 0.85F, primarySpeed, primarySpeed * 0.85F);
                        aimedSlow.speed = savedSpeed;
                    }
                }
                // All four speed bounds are primarySpeed, so fire has no range to draw from, and
                // this shot takes the bare slot angle without jitter.
                if (cycler.atEnd()) {
                    AimedShot spreadShot = RadialBurstSpell.this.game.aimedFactory.get(RadialBurstSpell.this.game, RadialBurstSpell.this.stage).spawn(aimedSpread);
                    this.fire(angle, spreadShot, primarySpeed, primarySpeed, primarySpeed, primarySpeed);
                }
                this.accept(RadialBurstSpell.this.game.effects.shots.muzzleFlash.create(RadialBurstSpell.this.game, RadialBurstSpell.this.stage, RadialBurstSpell.this, spellColors.glow, RadialBurstSpell.this.game.sceneFactory.ui.hud.smallSpark));
                // advance comes last, so both step checks above see this burst's step rather than
                // the next one.
                cycler.advance();
            }

            // start and end speed are random; the end speed never exceeds the start speed
            private void fire(float angle, Bullet bullet, float startMax, float startMin, float endMax, float endMin) {
                // For example, startMin 7 and startMax 8 might draw 7.5; endSpeed then comes from
                // between 4 and min(8, 7.5) = 7.5.
                float startSpeed = RadialBurstSpell.this.game.rng.between(startMin, startMax);
                float endSpeed = RadialBurstSpell.this.game.rng.between(endMin, Math.min(endMax, startSpeed));
                bullet.setPosition(RadialBurstSpell.this.worldPosition);
                bullet.setRotationFromDegrees(angle);
                bullet.setEffect(RadialBurstSpell.this.spawnRegistry.acceleration.create(bullet, startSpeed, endSpeed, AngleCache.START, 30, com.badlogic.gdx.math.Interpolation.a));
                this.accept(bullet);
            }
        };

        final Runnable emitWaves = new Runnable() {

            @Override
            public final void run() {
                for (int slot = 0; slot < counterWave; ++slot) {
                    final int slotIndex = slot;
                    // Each slot gets its own ringSpawner action. Inside it, the slot's six runs of
                    // wave are 10 frames apart, matching the 6 each Cycler was built with.
                    RadialBurstSpell.this.addAction(RadialBurstSpell.this.patterns.ringSpawner.spawn(RadialBurstSpell.this, new Runnable() {

                        @Override
                        public final void run() {
                            for (int burst = 0; burst < 6; ++burst) {
                                RadialBurstSpell.this.addAction(RadialBurstSpell.this.patterns.bulletSpawner.runOffset(wave, slotIndex));
                                RadialBurstSpell.this.waitFrames(10);
                            }

                        }
                    }));
                }

            }
        };
        this.setAngle(270.0F);
        this.beginSequence();
        this.resetAll();
        // emitWaves is the repeating attack. The hover added next shares the same
        // beginSequence/endSequence block.
        this.repeater.loop.schedule(this, true, 3, AngleCache.CENTER, false, emitWaves);
        this.addAction(this.patterns.movements.hover((Bullet2) this));
        this.runOnReset();
        this.endSequence();
        this.clearTransitions();
        this.emitGlow(spellColors.glow, 200.0F);
        this.setDeathSound(this.textures.sounds.defeat);
        this.setSubsystem(this.stage.subsystem);
        this.addDeathCallback(new EnemyBase.Callback() {
            @Override public final void onEvent(EnemyBase enemy) {
                // Same death handling as AimedFanSpell: 2 freeze frames, score, then item-drop and
                // explosion events.
                RadialBurstSpell.this.stage.freezeFrames = 2;
                RadialBurstSpell.this.setSuspended(false);
                RadialBurstSpell.this.game.sceneFactory.ui.hud.scoreCounter.add(RadialBurstSpell.this.stage.score);
                RadialBurstSpell.this.stage.addEvent(RadialBurstSpell.this.spawnRegistry.items.create(RadialBurstSpell.this.stage, 10.0F, 10));
                RadialBurstSpell.this.stage.addEvent(RadialBurstSpell.this.spawnRegistry.explosions.create(RadialBurstSpell.this));
            }
        });
    }

    /** begin under the name the stage's pool calls on each reuse: sets the spell up in colors. */
    public final void computeAspectScale(final ColorScheme colors) {
        begin(colors);
    }
}
