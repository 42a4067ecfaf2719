/*
 * Builds a boss whose attack is wired up entirely in the constructor. It reads three upgrade
 * counts and turns them into bullet counts, an orbit distance and a spell-card duration, then
 * queues everything as actions. A handler spins and flashes the boss, then summons seven
 * TwinTurret instances one at a time through an indexed task. Each turret orbits and is despawned
 * once the same duration given to the card has passed. Two loops then repeat the nested
 * RingBurstTask and AimedVolleyTask, which create bullets from shared param templates. A defeat
 * listener cancels the boss's actions and queues its removal.
 */
package com.symeto.boss2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Spell-card boss: summons seven turrets that orbit it, then loops a ring burst
 * and a spreading volley. The upgrade levels add bullets, bursts and duration.
 */
public class SpellCardBoss extends PlayerShip {

    public SpellCardBoss(final GameScreen screen, final GameStage stage, final CharacterDef character, boolean upgraded) {
        super(screen, stage, character, upgraded);

        setHealthBars(1);
        loadSprite(character);
        showHealthBar();
        showPortrait();
        loadPortrait(character);
        loadName(character);
        loadTheme(character);

        setScale(3f);
        hitRadius = 20f;
        layer = GameConstants.LAYER_FRONT;
        setAura(Color.m, character);

        // Upgrade slot 0 drives both bullet tasks: the ring fires phaseCount + 4 bullets, the
        // loops gain a third burst and a fourth volley from 3 upward, and volleys widen to five
        // bullets from 4.
        final int phaseCount = countUpgrade(0);
        final int turretBulletCount = countUpgrade(1);
        final int turretCycles = countUpgrade(2);
        // Turret lifetime and the spell-card duration share this value: with turretCycles = 2 it
        // is 2 * 60 + 240 = 360, and with 0 it is still 240.
        final int turretTtl = turretCycles * 60 + 240;

        startSpellCard(character);
        setDuration(turretTtl);

        final SpellCardBoss self = this;

        // Summons one turret orbiting the boss; the task index picks its place among seven
        PooledItem turretCycle = new PooledItem() {
            // One IntState starting at 15, held by this task object and handed as it is to each
            // orbit action created in init.
            private IntState turretFrame = new IntState(15);
            @Override public void init() {
                // Each extra turret bullet pushes the orbit out by 15: with turretBulletCount = 2
                // the distance is 2 * 15 + 70 = 100, and TwinTurret reuses this number for its
                // disc size and hit radius.
                final int orbitDist = turretBulletCount * 15 + 70;
                // getValue() returns the index passed by runIndexed, 0 to 6, so the seven calls
                // get seven different base angles from the same spread call.
                float baseAngle = GameUtils.spreadPosition(7, getValue(), 90f, 90f, false, Interpolation.a);
                // The turret is built with the heavy look as soon as turretBulletCount is above
                // zero.
                final TwinTurret turret = new TwinTurret(
                    screen, stage, character, self, baseAngle, orbitDist, turretBulletCount > 0
                );
                // The turret starts on the boss's position and then moves only under the orbit
                // action added next.
                turret.setPosition(self.position);
                turret.addAction(self.actions.motion.orbit(turret, 30f, 20f, baseAngle, 30, Interpolation.a, turretFrame, stage.timer));
                // Delay and despawn are sequenced, so despawn runs only after turretTtl has passed
                // and not at once.
                turret.beginSequence();
                turret.delay(turretTtl);
                turret.addAction(self.timeline.paths.despawn(turret));
                turret.endSequence();
                // The appear effect is added before the turret itself.
                add(screen.effects.presets.appear.create(screen, stage, turret, Palette.BULLET_BASE));
                add(turret);
            }
        };

        addHandler(new Handler() {
            @Override public void run() {
                // halt() comes first, so the boss stops moving before the spin, flash and summons
                // are queued.
                self.halt();

                // Spin (360 over 20) and flash are added before beginSequence, so they are not
                // part of the summon sequence below.
                SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.rotateBy(
                    self, 360f, 20, Interpolation.a
                ));

                SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.flash(
                    self, Color.m, Interpolation.d, 20, 2
                ));

                self.beginSequence();
                // Seven rounds, each a turret summon, a summon sound and a pause of 3, so the
                // turrets appear one by one. The count must stay 7 to match the seven positions
                // the turret task spreads over.
                for (int t = 0; t < 7; t++) {
                    SpellCardBoss.this.addAction(SpellCardBoss.this.timeline.tasks.runIndexed(turretCycle, t));
                    SpellCardBoss.this.addAction(SpellCardBoss.this.timeline.sounds.play(stage, screen.audio.sounds.enemy.summon));
                    self.delay(3);
                }
                self.endSequence();
            }
        });

        // Template the ring bursts use, drawn on the layer below the regular bullet layer.
        AimedShot.AimedParams turretBullet = new AimedShot.AimedParams();
        turretBullet.radius = 5f;
        turretBullet.color = Palette.BULLET_BASE;
        turretBullet.layer = GameConstants.LAYER_BULLETS_BELOW;
        turretBullet.shape = 5;
        turretBullet.rotation = 0f;
        turretBullet.hitScale  = 0.4f;
        // Template the volleys use: slightly larger, in the accent colour and on the regular
        // bullet layer.
        AimedShot.AimedParams aimedBullet = new AimedShot.AimedParams();
        aimedBullet.radius = 6f;
        aimedBullet.color = Palette.BULLET_ACCENT;
        aimedBullet.layer = GameConstants.LAYER_BULLETS;
        aimedBullet.shape = 2;
        aimedBullet.rotation = 0f;
        aimedBullet.hitScale  = 0.4f;

        // phaseCount is passed in as the ring's bulletCount.
        RingBurstTask ringBurst = new RingBurstTask(this, phaseCount, screen, stage, character, turretBullet);

        // Ring loop: a burst after 2, another after 1 more, and a third only when phaseCount is at
        // least 3. The same task object is run each time.
        beginLoop();
        delay(2);
        addAction(timeline.tasks.run(ringBurst));
        delay(1);
        addAction(timeline.tasks.run(ringBurst));
        if (phaseCount >= 3) {
            delay(1);
            addAction(timeline.tasks.run(ringBurst));
        }
        endLoop();

        // Volley loop: three volleys spaced 2, 1 and 1, plus a fourth when phaseCount is at least
        // 3.
        AimedVolleyTask aimedVolley = new AimedVolleyTask(this, screen, stage, character, aimedBullet, phaseCount);
        beginLoop();
        delay(2);
        addAction(timeline.tasks.run(aimedVolley));
        delay(1);
        addAction(timeline.tasks.run(aimedVolley));
        delay(1);
        addAction(timeline.tasks.run(aimedVolley));
        if (phaseCount >= 3) {
            delay(1);
            addAction(timeline.tasks.run(aimedVolley));
        }
        endLoop();

        // Everything above only queues actions. The boss is unfrozen and attached to the
        // spell-card scene and the HUD, and only then entered and activated.
        setFrozen(false);
        attach(res.scenes.spellCard, false);
        attach(stage.hud, false);
        enter();
        activate();

        addDefeatListener(new EnemyBase.Callback() {
            @Override public void onDefeated(EnemyBase enemy) {
                stage.freezeFrames = 4;
                self.setActive(false);
                self.hittable = false;
                // Cancelling drops the running loops, so no more bursts, volleys or summons are
                // queued after defeat.
                self.cancelActions();
                screen.audio.sounds.enemy.explode.play(stage.sfxVolume);
                // The shake goes on the stage rather than the boss, and the removal is added after
                // cancelActions, so neither is among the actions that call cleared.
                stage.addAction(self.actions.camera.shake(stage, 30f, 15));
                self.addAction(self.actions.entities.remove(self));
            }
        });
    }

    /** Fires a ring of bullets from the boss's position. */
    private static final class RingBurstTask extends PooledItem {

        /**
         * world supplies the bullet pool and audio. owner is the stage passed to the pool and read
         * for sfxVolume.
         */
        private GameScreen world;
        private GameStage owner;
        private CharacterDef scene;
        private AimedShot.AimedParams bulletTemplate;
        /**
         * Holds the boss's phaseCount, not the final number of bullets.
         */
        private int bulletCount;
        private SpellCardBoss boss;

        RingBurstTask(SpellCardBoss jellyBoss, int bulletCount, GameScreen world,
                                  GameStage owner, CharacterDef scene,
                                  AimedShot.AimedParams bulletTemplate) {
            boss = jellyBoss;
            this.bulletCount = bulletCount;
            this.world = world;
            this.owner = owner;
            this.scene = scene;
            this.bulletTemplate = bulletTemplate;
        }
        @Override public void init() {
            // With bulletCount 3 the ring has 7 bullets and the value passed to spreadPosition is
            // 3 * 3 + 15 = 24. With 0 it has 4 bullets and 15.
            int ringQty = bulletCount + 4;
            int phaseSpeed = bulletCount * 3 + 15;
            for (int i = 0; i < ringQty; i++) {
                // i runs from 0 to ringQty - 1, so each bullet gets its own direction from the
                // same spread call.
                float dir = GameUtils.spreadPosition(ringQty, i, phaseSpeed, 90f, true, Interpolation.q);
                AimedShot bullet = world.bullets.get(world, owner).create(bulletTemplate);
                bullet.setAngle(dir);
                // Every bullet starts on the boss and is then shifted sideways by its
                // spreadOffset, over a range of 60, before it moves.
                bullet.setPosition(boss.position);
                float spreadOffset = GameUtils.spreadOffset(ringQty, i, 60f, false, Interpolation.a);
                bullet.setOffset(spreadOffset, 0f);
                // Acceleration from 35 to 35 along its heading over 10 is the bullet's only
                // movement, so no sequence is needed here.
                bullet.addAction(boss.actions.motion.accelerate(bullet, 35f, 35f, AngleCache.HEADING, 10, Interpolation.a));
                add(bullet);
            }
            // One shoot sound per ring, not one per bullet.
            world.audio.sounds.enemy.shoot.play(owner.sfxVolume);
        }
    }

    /** Fires bullets from the boss that first slide sideways, then move on. */
    private static final class AimedVolleyTask extends PooledItem {

        private GameScreen scene; private GameStage stage;
        private CharacterDef character;
        private AimedShot.AimedParams bulletTemplate;
        private int phases;
        /**
         * volleySize is the duration of the sideways slide, not a bullet count. volleyDelay is the
         * duration of the acceleration that follows it.
         */
        private final int volleySize = 10;
        private final int volleyDelay = 25;
        private SpellCardBoss boss;

        AimedVolleyTask(SpellCardBoss jellyBoss, GameScreen scene, GameStage stage, CharacterDef character,
                                    AimedShot.AimedParams bulletTemplate, int phase) {
            boss = jellyBoss;
            this.scene = scene;
            this.stage = stage;
            this.character = character;
            this.bulletTemplate = bulletTemplate;
            this.phases = phase;
        }
        @Override public void init() {
            // Each side bullet is built the same way: start on the boss, slide 25 to one side over
            // volleySize, then accelerate from 40 to 40 along its heading over volleyDelay.
            AimedShot rightShot = scene.bullets.get(scene, stage).create(bulletTemplate);
            rightShot.moveTo(boss.position.a, boss.position.b);
            // The sequence makes the acceleration wait until the slide has finished.
            rightShot.beginSequence();
            rightShot.addAction(boss.timeline.paths.moveBy (rightShot, 25f, 0f, volleySize, Interpolation.k_2));
            rightShot.addAction(boss.timeline.paths.accelerate(rightShot, 40f, 40f, AngleCache.HEADING, volleyDelay, Interpolation.e));
            rightShot.endSequence();
            add(rightShot);

            AimedShot leftShot = scene.bullets.get(scene, stage).create(bulletTemplate);
            leftShot.moveTo(boss.position.a, boss.position.b);
            leftShot.beginSequence();
            leftShot.addAction(boss.timeline.paths.moveBy(leftShot, -25f, 0f, volleySize, Interpolation.k_2));
            leftShot.addAction(boss.timeline.paths.accelerate(leftShot, 40f, 40f, AngleCache.HEADING, volleyDelay, Interpolation.e));
            leftShot.endSequence();
            add(leftShot);

            // With phases >= 4 a volley grows from three bullets to five, and the extra pair
            // slides 50 instead of 25.
            if (phases >= 4) {
                // Two more bullets at wider side offsets
                AimedShot farRightShot = scene.bullets.get(scene, stage).create(bulletTemplate);
                farRightShot.moveTo(boss.position.a, boss.position.b);
                farRightShot.beginSequence();
                farRightShot.addAction(boss.timeline.paths.moveBy (farRightShot, 50f, 0f, volleySize, Interpolation.k_2));
                farRightShot.addAction(boss.timeline.paths.accelerate(farRightShot, 40f, 40f, AngleCache.HEADING, volleyDelay, Interpolation.e));
                farRightShot.endSequence();
                add(farRightShot);

                AimedShot farLeftShot = scene.bullets.get(scene, stage).create(bulletTemplate);
                farLeftShot.moveTo(boss.position.a, boss.position.b);
                farLeftShot.beginSequence();
                farLeftShot.addAction(boss.timeline.paths.moveBy(farLeftShot, -50f, 0f, volleySize, Interpolation.k_2));
                farLeftShot.addAction(boss.timeline.paths.accelerate(farLeftShot, 40f, 40f, AngleCache.HEADING, volleyDelay, Interpolation.e));
                farLeftShot.endSequence();
                add(farLeftShot);
            }
            // The center bullet skips the slide and accelerates from 25 to 35 over 25.
            AimedShot centerShot = scene.bullets.get(scene, stage).create(bulletTemplate);
            centerShot.moveTo(boss.position.a, boss.position.b);
            centerShot.beginSequence();
            centerShot.addAction(boss.timeline.paths.accelerate(centerShot, 25f, 35f, AngleCache.HEADING, 25, Interpolation.e));
            centerShot.endSequence();
            add(centerShot);
            // One shoot sound per volley.
            scene.audio.sounds.enemy.shoot.play(stage.sfxVolume);
        }
    }
}
