/*
 * Builds a boss whose constructor sets up everything it does. It sets the boss's stats and visuals
 * and builds two color sets of bullet configs. It creates a per-call spiral task that sends orb
 * chains in from one side, and a trigger that bursts a ring of arrows from a chain's head bullet.
 * Two BooleanState flags, kept opposite, choose the side, branch count and color set on every
 * spawn, and flipPatterns swaps them. Charge-and-dash sequences drive the fight: the first
 * sequence's dash installs the spiral, wrapped in whileFlag with firstBulletPattern. Stage fields
 * such as hasAura, hoverAmount, introEffect and bounds shape the boss and its spawn geometry.
 */
package com.symeto.stage.pattern2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ActionSelector;
import com.symeto.SymeTo.Utils.ActionSequence;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.QuasiRandom;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Visuals;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.StageMetrics;
import com.symeto.SymeTo.motion.Mover;
import com.symeto.SymeTo.placement.Axis;
import com.symeto.SymeTo.placement.SpawnZone;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.world.tasks.SpawnTask;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.effects.RingEffect;
import com.symeto.objects.shots.bullets.ArrowBullet;
import com.symeto.objects.shots.bullets.OrbBullet;

public final class SpiralEnemy extends com.symeto.spellcard2.SpellCardAttack {
    /**
     * Multiplier in timePerCircle; at a play area height equal to StageMetrics.referenceSize it
     * gives 50 / 60 ≈ 0.83 spawn credit per spiral task call.
     */
    private final static float timeScale = 50F;
    /**
     * Starting life, copied from GameConstants.bossLife and written to life once in the
     * constructor.
     */
    private int initialLife;

    public SpiralEnemy(GameScreen o, GameStage s) {
        super(o, s);

        // Movement pattern initialization
        Mover mover = o.factories.movers.create(this);
        mover.radius = 15F;
        pattern = mover;

        initState();
        initHitbox();

        setSprite(content.sprites.enemies.boss);
        setDrawScale(5F);
        collisionRadius = 40F;

        // Life setup
        initialLife = GameConstants.bossLife;
        life = initialLife;
        dropsItems = false;
        isBoss = true;

        // Effect and positioning setup
        if (s.hasAura)
            attachEffect(Visuals.glow, 40F);
        startHover(40F, s.hoverAmount, Axis.vertical, 5F);

        // Each optional stage effect is skipped when null, and each one that is added is followed
        // by its own applyEffects call.
        if (s.introEffect != null) {
            playSpawnEffect(s.introEffect, 30F);
            applyEffects();
        }
        if (s.secondaryEffect != null) {
            addEffect(s.secondaryEffect, s.secondaryEffectScale);
            applyEffects();
        }

        // Visual setup
        fadeEffect(Visuals.glow, Interpolation.f);
        show();
        setBounds(s.layout.enemyBounds);
        mirrored = false;

        // Color scheme for bullets
        final var mainColor = ColorScheme.mainOrb;
        final var accentColor = ColorScheme.mainArrow;
        final var secondaryMainColor = ColorScheme.altOrb;
        final var secondaryAccentColor = ColorScheme.altArrow;

        // Flags that switch between the two bullet color sets
        final BooleanState firstBulletPattern = new BooleanState(false);
        final BooleanState alternateBulletPattern = new BooleanState(true);
        final BooleanState initialBulletPattern = new BooleanState(!alternateBulletPattern.get());

        // Initialize bullet parameters
        var arrowConfig = new ArrowBullet.Config();
        arrowConfig.size = 8F;
        arrowConfig.color = accentColor.color;
        arrowConfig.shape = GameConstants.arrowShape;

        var outlineConfig = new OrbBullet.Config();
        outlineConfig.size = 10F;
        outlineConfig.color = mainColor.color;
        outlineConfig.shape = GameConstants.orbShape;
        outlineConfig.fadeTime = 60;
        outlineConfig.fadeAlpha = 0.8F;

        var arrowConfigAlt = new ArrowBullet.Config();
        arrowConfigAlt.size = 8F;
        arrowConfigAlt.color = secondaryAccentColor.color;
        arrowConfigAlt.shape = GameConstants.arrowShape;

        var outlineConfigAlt = new OrbBullet.Config();
        outlineConfigAlt.size = 10F;
        outlineConfigAlt.color = secondaryMainColor.color;
        outlineConfigAlt.shape = GameConstants.orbShape;
        outlineConfigAlt.fadeTime = 60;
        outlineConfigAlt.fadeAlpha = 0.8F;

        // These are separate objects from outlineConfig and outlineConfigAlt, so the branch loop's
        // size writes land here and the main bullets keep size 10.
        var finalOutlineConfig = new OrbBullet.Config(outlineConfig);
        var finalOutlineConfigAlt = new OrbBullet.Config(outlineConfigAlt);

        // Spiral spawn rate per frame, scaled by the play area height
        var timePerCircle = s.bounds.height * timeScale / StageMetrics.referenceSize / 60F;

        // Task for bullet spawning
        var spawnBulletTask = new SpawnTask() {
            // Arrows per ring; each arrow is turned 360 / 10 = 36 degrees from the previous one.
            private int count = 10;

            @Override
            public final void onTrigger(Bullet2 myself) {
                ArrowBullet.Config bulletConfig;
                Color bulletColor;
                BooleanState flag;

                // The flag picks the arrow color set and which flag new objects are bound to;
                // while the flip pair keeps the two flags opposite, the bound flag is the one that
                // is currently false.
                if (alternateBulletPattern.value) {
                    bulletConfig = arrowConfig;
                    bulletColor = accentColor.color;
                    flag = initialBulletPattern;
                } else {
                    bulletConfig = arrowConfigAlt;
                    bulletColor = secondaryAccentColor.shade;
                    flag = alternateBulletPattern;
                }

                // Only burst inside the play area
                if (!s.playfield.inner.contains(myself.position)) {
                    return;
                }

                // Starting angle for new bullets
                float originAngle = o.random.nextInt(0, 360);

                // Spawn a full circle of arrow bullets
                for (int i = 0; i < count; ++i) {
                    var bullet = o.arrowPool.obtain(o, s).configure(bulletConfig);
                    bullet.setPosition(myself.position);
                    bullet.setAngle(originAngle);

                    bullet.addBehavior(SpiralEnemy.this.movements.linear.accelerate(bullet, 0F, 0.5F, AngleCache.forward, 120, Interpolation.a));
                    bullet.enable();
                    bullet.bindFlag(flag);
                    bullet.addBehavior(SpiralEnemy.this.behaviors.expiry.offscreen(bullet));

                    bullet.finishSetup();

                    track(bullet);
                    originAngle += 360F / count;
                }

                // Add ring effect
                var decorativeTrail = new RingEffect(o, s, myself, bulletColor, 0.2F, 300F, 500);
                decorativeTrail.followParent();
                decorativeTrail.enable();
                decorativeTrail.bindFlag(flag);
                decorativeTrail.addBehavior(SpiralEnemy.this.behaviors.expiry.offscreen(decorativeTrail));

                decorativeTrail.finishSetup();
                track(decorativeTrail);
            }
        };

        // Task for spiral pattern creation
        var spiralPatternTask = new PooledItem() {
            private Vector2 point = new Vector2();
            // Index into the quasi-random sequence; raised after each main bullet, so every chain
            // takes the next point.
            private int counter = 1;
            // Drawn once per task and passed unchanged with counter to QuasiRandom.fill on every
            // spawn.
            private int xPos = o.random.nextInt(0, 1000000);
            // Fractional spawn credit carried between calls; each call ends with it at or below 1.
            private float timeAccumulator = 0F;
            private int layerCount = 5; // Branch bullets trailing each main bullet

            // Example with 0.83 credit per call: the first call reaches 0.83 and spawns nothing,
            // the second reaches 1.67 and spawns one chain leaving 0.67, and the third reaches 1.5
            // and spawns one leaving 0.5; a total of exactly 1 waits because the test is strict.
            @Override
            public final void init() {
                // Accumulate spawn time
                timeAccumulator += timePerCircle;

                // Loop to possibly spawn multiple layers in one frame
                while (timeAccumulator > 1F) {
                    // Subtracting rather than zeroing keeps the leftover fraction, so the long-run
                    // spawn count follows timePerCircle.
                    timeAccumulator -= 1F;

                    Rotation direction;
                    int branchCount;
                    float zOffset;
                    OrbBullet.Config config, alternateConfig;
                    BooleanState flag;

                    // True flag: the first coordinate is half the width plus 50 and the direction
                    // is AngleCache.left. False flag: that coordinate is negated and the direction
                    // is AngleCache.right. branchCount, 2 or 8, is passed to drift.
                    if (alternateBulletPattern.value) {
                        direction = AngleCache.left;
                        branchCount = 2;
                        zOffset = s.bounds.width / 2F + 50F;
                        config = outlineConfig;
                        alternateConfig = finalOutlineConfig;
                        flag = initialBulletPattern;
                    } else {
                        direction = AngleCache.right;
                        branchCount = 8;
                        zOffset = -s.bounds.width / 2F - 50F;
                        config = outlineConfigAlt;
                        alternateConfig = finalOutlineConfigAlt;
                        flag = alternateBulletPattern;
                    }

                    // Final speed for changeSpeed, 2 plus nextFloat(0, 2); changeSpeed also
                    // receives 5.0 and 60.
                    var targetSpeed = 2F + o.random.nextFloat(0F, 2F);
                    var layerWidth = s.bounds.height;
                    // Maps the b component onto the height centred at zero; e.g. b = 0.25 with
                    // height 400 gives -200 + 100 = -100.
                    QuasiRandom.fill(point, counter, xPos);
                    var currentYPos = -layerWidth / 2F + point.b * layerWidth;

                    // Create the main spiral bullet
                    OrbBullet mainBullet = o.orbBullets.obtain(o, s).configure(config);
                    mainBullet.setCoordinates(zOffset, currentYPos);
                    mainBullet.addBehavior(SpiralEnemy.this.movements.linear.changeSpeed(mainBullet, 5.0F, targetSpeed, direction, 60, Interpolation.a));
                    mainBullet.enable();
                    mainBullet.bindFlag(flag);
                    // offscreenThen gives this bullet's offscreen expiry spawnBulletTask, which
                    // produces the arrow ring.
                    mainBullet.addBehavior(SpiralEnemy.this.behaviors.expiry.offscreenThen(mainBullet, spawnBulletTask));
                    mainBullet.setLayer(1);
                    mainBullet.addBehavior(SpiralEnemy.this.behaviors.modifiers.faceVelocity(mainBullet));
                    mainBullet.finishSetup();
                    mainBullet.addBehavior(SpiralEnemy.this.movements.linear.drift(mainBullet, 100F, branchCount));
                    track(mainBullet);

                    // Create branch bullets
                    var previousBullet = (Bullet2) mainBullet;
                    for (int i = 0; i < layerCount; ++i) {
                        // Set before configure so each branch gets its own size; the fraction runs
                        // 0.2, 0.4 … 1.0 from size 10 toward 4.
                        alternateConfig.size = Interpolation.e.apply(outlineConfig.size, 4F, (float) (i + 1) / layerCount);
                        OrbBullet branchBullet = o.orbBullets.obtain(o, s).configure(alternateConfig);
                        branchBullet.setPosition(mainBullet.position);
                        branchBullet.addBehavior(SpiralEnemy.this.movements.linear.follow(branchBullet, previousBullet, 0.4F));
                        branchBullet.enable();
                        branchBullet.bindFlag(flag);
                        branchBullet.addBehavior(SpiralEnemy.this.behaviors.modifiers.faceVelocity(branchBullet));
                        branchBullet.finishSetup();
                        previousBullet.attachChild(branchBullet);
                        track(branchBullet);
                        previousBullet = branchBullet;
                    }

                    // Raised once per spawned chain, so chains spawned in the same call still use
                    // distinct sequence points.
                    ++counter;
                }
            }
        };

        // Runs the spiral task while the first flag is set
        Runnable startSpiral = () -> addBehavior(behaviors.modifiers.whileFlag(movements.timers.repeat(spiralPatternTask, 5, 0), firstBulletPattern));
        // Flashes the screen and swaps the color sets
        Runnable flipPatterns = () -> {
            // Both flags are flipped in the same runnable, which keeps initialBulletPattern the
            // negation of alternateBulletPattern, so sides and color sets switch as a pair.
            addBehavior(behaviors.screen.flash(s, 0.7F, 2, 50, 10.0F, 20, Color.a));
            addBehavior(behaviors.toggles.flip(alternateBulletPattern));
            addBehavior(behaviors.toggles.flip(initialBulletPattern));
        };

        // First sequence: gather in the accent color for 60, wait 50, then dash; startSpiral is
        // passed to this dash, and that is the only place the spiral task is installed.
        var firstList = new ActionSequence(this);
        firstList.add(attacks.charge.gather(this, s,
                accentColor.color, 60));
        firstList.delay(50);
        firstList.add(attacks.charge.dash(this, s, true,
                3, AngleCache.aimed, true, o.content.sfx.dash, accentColor, o.content.particles.trails.streak, startSpiral));
        // Second sequence: wait 300, gather and dash with the secondary set, then wait 300, gather
        // and dash with the main set; both dashes carry flipPatterns.
        var secondList = new ActionSequence(this);
        secondList.delay(300);
        secondList.add(attacks.charge.gather(this, s,
                secondaryAccentColor.color, 20));
        secondList.add(attacks.charge.dash(this, s,
                true,
                3, AngleCache.aimed, false, o.content.sfx.dash,
                secondaryAccentColor, o.content.particles.trails.streak, flipPatterns));
        secondList.delay(300);
        secondList.add(attacks.charge.gather(this, s,
                accentColor.color, 20));
        secondList.add(attacks.charge.dash(this, s,
                true,
                3, AngleCache.aimed, true, o.content.sfx.dash,
                accentColor, o.content.particles.trails.streak, flipPatterns));
        // Selector over both sequences using the shared random source; firstList is inserted at
        // index 0 and secondList appended.
        var musicVolume = new ActionSelector(o.random, false);
        musicVolume.insert(0, firstList);
        musicVolume.add(secondList);

        // firstBulletPattern is false at construction, and this scheduled toggle is the only shown
        // code that changes it.
        scheduleToggle(3000, 10000, firstBulletPattern);
        enable();

        ui.healthBar.attach(this);
        addBehavior(behaviors.scripts.run(this, musicVolume));
        addBehavior(behaviors.exits.leave(this, SpawnZone.BOTTOM));

        finishSetup();
        enter();

        // The death effect is set after enter, with the same Color.a value in both color slots.
        var c = Color.a;
        setDeathEffect(50, 1000, c, c, content.spell.explosionEffect, content.spell.flashEffect);
    }
}
