/*
 * Sets up a one-life enemy whose attack is scheduled in the constructor. A task fires a rapid
 * burst of orb groups, and two branches launch horizontal bullet lines. A third branch, present
 * only with the tower upgrade, sends SpiralPatterns shots to fixed points. A shared BooleanState
 * is raised for the length of the orb burst, and both line groups return without firing while it
 * is set. Upgrade counts read once at construction size the burst, the fan and the number of
 * spiral shots, and a life listener ends the fight with a shake and sound and queues removal.
 */
package com.symeto.attackpattern.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.conditions.FlagCondition;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Points;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.entity.Sprite;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.callback.Task;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.projectile.types.standard.Explosion;

/**
 * Enemy that releases a burst of orbs, two kinds of bullet lines and, when
 * upgraded, spiral shots from fixed points. On defeat it shakes the stage and
 * removes itself.
 */
public final class SpellcardBoss extends PlayerShip {

    public SpellcardBoss(final GameScreen screen, final GameStage stage, final CharacterDef enemy, boolean hasSlot) {
        super(screen, stage, enemy, hasSlot);

        initLife(1);

        setDefault(enemy);

        beginMainSequence();
        endMainSequence();
        setSpecialAbility(enemy);

        setSpecialCost(enemy);
        addSpecialCharge(enemy);

        setSpeed(3f);

        radiusRef = 20f;

        layerRef = GameConstants.LAYER_BACK;
        addShader(Color.o, enemy);

        // Upgrade counts are read once into final locals and captured by the groups below, so the
        // pattern is fixed at construction.
        final int spreadUpgrade = countUpgrade(0);
        final int towerUpgrade = countUpgrade(1);
        final int burstUpgrade = countUpgrade(2);

        // Raised while the orb burst runs; the line volleys skip their shots meanwhile.
        final BooleanState bursting = new BooleanState(false);
        final FlagCondition burstCondition = new FlagCondition(bursting);

        // This one template object is passed to create for every orb carrier, so any change here
        // affects all of them.
        final AimedShot.AimedParams orbTemplate = new AimedShot.AimedParams();
        orbTemplate.size = 10f;
        orbTemplate.color = Colors.alphaAsh;
        orbTemplate.layer = GameConstants.LAYER_MID;
        orbTemplate.trailLength = 0;
        orbTemplate.spin = 0f;
        orbTemplate.glow = false;
        orbTemplate.range = 50.0f;

        setupHitBox(enemy);

        CompositeCondition sc = new CompositeCondition();
        sc.addCondition(burstCondition);
        addCondition2(sc);

        // orbGroup is a single instance launched many times; each launch runs init, which creates
        // five carriers at the enemy's position, each with a homing orb sprite and a glow sprite
        // as children.
        final SpawnGroup orbGroup = new SpawnGroup() {
            // Offset source built once with the group and reused by every launch.
            private CircleGenerator timer = new CircleGenerator(100f);
            // A single listener shared by every carrier; it spawns an explosion with the crash
            // sound at the hit entity's position.
            private Callbacks.DualArgCallback onHit = new Callbacks.DualArgCallback() {
                @Override
                public void onHit(PatternEnemy source, ManagedEntity hitState) {
                    int style = Explosion.Style.BASIC;
                    int pattern = Explosion.Pattern.BASIC;
                    Color tint = Colors.PastelColors.lemonCream;
                    Explosion explosion = new Explosion(screen, stage, style, pattern);
                    explosion.sound = screen.content.audio.sfx.crash;
                    stage.addAction(SpellcardBoss.this.spawnRegistry.lifecycle.spawnAt(
                            explosion, hitState.position, null, null));
                }
            };

            @Override
            public void init() {
                for (int i = 0; i < 5; i++) {
                    // The carrier comes from the orbs pool, built from orbTemplate; the two
                    // sprites below are parented to it.
                    LaserShot knit = screen.hudState.orbs(screen, stage).create(orbTemplate);
                    Sprite w = screen.sprites.create(screen, stage);
                    w.persistent = true;
                    w.setAnimation(SpellcardBoss.this.textures.bullets.orb);
                    w.setRotation(225f);
                    w.setSpeed(2.5f);
                    w.layerRef = GameConstants.LAYER_FRONT;
                    w.homing = true;
                    w.setParent(knit);
                    w.activate();
                    knit.addAction(SpellcardBoss.this.spawnRegistry.lifecycle.spawn(w));
                    Sprite w2 = screen.sprites.create(screen, stage);
                    w2.persistent = true;
                    w2.setAnimation(SpellcardBoss.this.textures.orbs.glow);
                    w2.setPosition2(0f, 0f);
                    // The glow scales to 40 on both axes over 10 frames.
                    w2.addAction(SpellcardBoss.this.spawnRegistry.tween.scaleTo(
                            w2, 40f, 40f, 10, Interpolation.a));
                    w2.setColor(Colors.yellow);
                    w2.layerRef = GameConstants.LAYER_MID;
                    w2.setParent(knit);
                    w2.activate();
                    knit.addAction(SpellcardBoss.this.spawnRegistry.lifecycle.spawn(w2));
                    knit.addHitListener(onHit);
                    // Placed at the enemy's current position, then shifted by an offset drawn from
                    // timer with the screen's random source, so the five carriers of one launch
                    // spread out.
                    knit.placeAt(SpellcardBoss.this.position);
                    knit.setOffset(timer.generate(screen.random, false));
                    knit.setDirection(90f);
                    knit.addAction(SpellcardBoss.this.spawnRegistry.movement.accelerateOver(
                            knit, 30f, 30f, AngleCache.FORWARD, 30, Interpolation.a));
                    // A yellow spawn flash is added for each carrier alongside the carrier itself.
                    addAction(screen.effects.bullets.spawnFlash.create(screen, stage, knit, Colors.yellow));
                    addAction(knit);
                }
            }
        };

        addTask(
            new Task() {
                @Override
                public void run() {
                    // waitUntilDone comes first; the 360-degree turn over 20 frames, the flash and
                    // the flag raise are added after it.
                    SpellcardBoss.this.waitUntilDone();
                    SpellcardBoss.this.addAction(SpellcardBoss.this.spawnRegistry.tween.rotateBy(
                        SpellcardBoss.this, 360f, 20, Interpolation.a));
                    SpellcardBoss.this.addAction(SpellcardBoss.this.spawnRegistry.tween.flash(
                        SpellcardBoss.this, Color.t, Interpolation.d, 20, 2));
                    SpellcardBoss.this.addAction(SpellcardBoss.this.spawnRegistry.flags.set(bursting, true));
                    SpellcardBoss.this.beginSequence();
                    // Launch count is burstUpgrade * 7 + 30, two frames apart. With no upgrade
                    // that is 30 launches of 5 carriers, 150 in all over 60 frames; with
                    // burstUpgrade 2 it is 44 launches over 88 frames.
                    for (int idx = 0; idx < burstUpgrade * 7 + 30; idx++) {
                        SpellcardBoss.this.addAction(SpellcardBoss.this.spriteFactory.lifecycle.launch(orbGroup));
                        SpellcardBoss.this.addAction(SpellcardBoss.this.spriteFactory.audio.play(stage,
                            screen.content.audio.sfx.burst));
                        SpellcardBoss.this.waitFrames(2);
                    }
                    // The flag is lowered inside the sequence, after the last launch and its wait,
                    // so the line groups stay silent for the whole burst.
                    SpellcardBoss.this.addAction(SpellcardBoss.this.spriteFactory.flagSwitch.set(bursting, false));
                    SpellcardBoss.this.endSequence();
                }
            }
        );

        // Feeds the six carriers of lineGroup.
        final AimedShot.AimedParams spiral1 = new AimedShot.AimedParams();
        spiral1.size = 15.0f;
        spiral1.color = Colors.lineTint;
        spiral1.layer = GameConstants.LAYER_FRONT;
        spiral1.trailLength = 10;
        spiral1.spin = 0f;
        spiral1.glow = true;

        // Feeds the carriers of fanGroup, drawn from the shards pool.
        final AimedShot.AimedParams spiral2 = new AimedShot.AimedParams();
        spiral2.size = 8.0f;
        spiral2.color = Colors.alphaAsh;
        spiral2.layer = GameConstants.LAYER_MID;
        spiral2.trailLength = 3;
        spiral2.spin = 0f;
        spiral2.glow = true;

        // Line of 6 bullets centered on the enemy; outer bullets get a higher end speed.
        final SpawnGroup lineGroup = new SpawnGroup() {
            @Override
            public void init() {
                // Returns before creating any bullet or playing the sound while the burst flag is
                // raised.
                if (bursting.value) return;
                Vector2 c = SpellcardBoss.this.position;
                for (int i = 0; i < 6; i++) {
                    LaserShot knit = screen.hudState.orbs(screen, stage).create(spiral1);
                    // x steps from 50 left of the enemy to 50 right in steps of 20: offsets -50,
                    // -30, -10, 10, 30 and 50.
                    knit.setPosition(c.a - 50f + 100f * i / 5f, c.b);
                    knit.addAction(SpellcardBoss.this.spawnRegistry.movement.accelerateOver(
                        knit, 40f, 40f - Math.abs(2.5f - i) * 3f, AngleCache.FORWARD, 10, Interpolation.a));
                    addAction(knit);
                }
                screen.content.audio.sfx.shot.play(stage.soundSource);
            }
        };

        // This branch waits 20 frames and launches the line once.
        beginBranch();
        waitFrames(20);
        addAction(spriteFactory.lifecycle.launch(lineGroup));
        endBranch();

        // Wider line whose bullet count grows with the spread upgrade.
        final SpawnGroup fanGroup = new SpawnGroup() {
            @Override
            public void init() {
                if (bursting.value) return;
                Vector2 c = SpellcardBoss.this.position;
                // With spreadUpgrade 0, n_red is 3 and span is 60, giving offsets -30, 0 and 30.
                int n_red = spreadUpgrade + 3;
                float span = n_red * 20;
                for (int i = 0; i < n_red; i++) {
                    LaserShot knit = screen.hudState.shards(screen, stage).create(spiral2);
                    // Spacing is span / (n_red - 1), so the first and last bullets sit at -span/2
                    // and +span/2; n_red - 1 is at least 2 whenever spreadUpgrade is 0 or more.
                    knit.setPosition(
                        c.a - span / 2f + i * span / (float) (n_red - 1),
                        c.b);
                    // The middle index is (n_red - 1) / 2; with 3 bullets the second values are
                    // 37, 40 and 37.
                    knit.addAction(SpellcardBoss.this.spawnRegistry.movement.accelerateOver(
                        knit, 40f, 40f - Math.abs((n_red - 1) / 2f - i) * 3f, AngleCache.FORWARD, 10, Interpolation.a));
                    addAction(knit);
                }
                screen.content.audio.sfx.shot.play(stage.soundSource);
            }
        };
        // Launches the fan twice, 2 and 4 frames after the branch starts; each launch checks the
        // burst flag on its own.
        beginBranch();
        waitFrames(2);
        addAction(spriteFactory.lifecycle.launch(fanGroup));
        waitFrames(2);
        addAction(spriteFactory.lifecycle.launch(fanGroup));
        endBranch();

        final SpawnGroup towerGroup = new SpawnGroup() {
            @Override
            public void init() {
                // One spiral goes toward Points.primary from towerUpgrade 1, and a second goes
                // toward Points.secondary from towerUpgrade 2.
                if (towerUpgrade > 0) {
                    addAction(
                        SpiralPatterns.createSpiral(screen,
                            stage, enemy, SpellcardBoss.this, Points.primary));
                }
                if (towerUpgrade >= 2) {
                    addAction(
                        SpiralPatterns.createSpiral(screen,
                            stage, enemy, SpellcardBoss.this, Points.secondary));
                }
            }
        };
        // With no tower upgrade this branch is never created, so towerGroup is never launched.
        if (towerUpgrade > 0) {
            beginBranch();
            waitFrames(25);
            addAction(spriteFactory.lifecycle.launch(towerGroup));
            endBranch();
        }

        setSuspended(false);
        setEnabled(textures.misc.marker, false);
        setEnabled(stage.hud, false);
        setDamageable2();
        onDefeat();
        addLifeListener(
                new EnemyBase.Callback() {
                    @Override
                    public void onEvent(EnemyBase lifeBar) {
                        // Impact level 4 and a 30f, 15 shake, against level 1 and 5f, 5 for a
                        // barrage hit.
                        stage.impactLevel = 4;
                        SpellcardBoss.this.setShooting(false);
                        SpellcardBoss.this.hittable = false;
                        // Pending events are cleared before the removal is added, so the removal
                        // comes after the clear rather than before it.
                        SpellcardBoss.this.clearEvents();
                        screen.content.audio.sfx.explosion.play(stage.soundSource);
                        stage.addAction(
                                SpellcardBoss.this.spawnRegistry.camera.shake(
                                        stage, 30f, 15));
                        SpellcardBoss.this.addAction(SpellcardBoss.this.spawnRegistry.lifecycle.remove(
                                SpellcardBoss.this));
                    }
                });
    }
}
