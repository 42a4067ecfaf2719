/*
 * Builds a boss on top of the player-ship base and scripts its whole attack in the constructor.
 * The constructor loads the character's sprite, shot, bomb, stats and options, then queues nested
 * sequences and groups of pooled spawners on itself. Three upgrade counts read once at build time
 * size the attack. The special-ability handler summons five PairedTurrets through one shared
 * spawner. The scripted part fires a mirrored orb pair and a spread of RingShooters, which it
 * collects in a TimedSet for later bursts, plus an aimed straight stream; defeat or cancel sets
 * the shared gate flag.
 */
package com.symeto.danmaku.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.TimedShot;

public final class MainBoss extends PlayerShip {

    /**
     * Starts false; the defeat listener and onCancel both switch it on, so it ends up set however
     * the fight stops.
     */
    BooleanState gate;

    public MainBoss(GameScreen game, GameStage stage, CharacterDef character, boolean multi) {
        super(game, stage, character, multi);
        gate = new BooleanState(false);
        setSpawnFrames(1);
        loadSprite(character);
        clearTransitions();
        disposeCurrentScreen();
        loadShot(character);
        loadBomb(character);
        loadStats(character);
        setMoveSpeed(3.0f);
        grazeRadius = 20.0f;
        layer = GameConstants.LAYER_BOSS;
        setAuraColor(Colors.alphaHoney, character);
        // Upgrade slots 0, 1 and 2 are read once here and captured by the spawners below. Slot 0
        // adds rings, slot 1 lengthens each turret's stay, and slot 2 widens the turret scatter
        // and beam range.
        final int shotCount = countUpgrade(0);
        final int shotSpeed = countUpgrade(1);
        final int shotRange = countUpgrade(2);
        loadOptions(character);
        setSpecialAbility(15);
        final MainBoss self = this;
        final PooledItem turretSpawner = new PooledItem() {
            // One counter per spawner instance, so all five summoned turrets hand the same
            // IntState to scatter.
            private IntState counter = new IntState(15);

            @Override
            public void init() {
                // The fraction is getValue() over 5, so the distance runs from 20 toward 40 + 5 ×
                // shotRange. For example, with shotRange 2 the far end is 50.
                float y = Interpolation.a.apply(20.0f, 40 + (shotRange * 5), getValue() / 5.0f);
                // With shotRange 2 this gives 80, which the turret turns into a hit radius of 80 /
                // 2 + 10 = 50 and an 80-unit outline ring.
                final int turretRange = 50 + (shotRange * 15);
                final PairedTurret turret = new PairedTurret(game, stage, character, self, turretRange);
                turret.setPosition(self.position);
                turret.addAction(self.spawnRegistry.motion.scatter(turret, y, 20.0f, 90.0f, 30, Interpolation.a, this.counter, stage.spriteSet.bounds));
                turret.beginSequence();
                // The turret holds for 240 + 50 × shotSpeed frames before leaving; shotSpeed 2
                // gives 340 frames.
                turret.waitFrames(240 + (shotSpeed * 50));
                turret.addAction(self.spriteFactory.movement.leave(turret));
                turret.endSequence();
                // The cyan warning indicator is tied to this turret and is added before it.
                add(game.titleMenu.indicators.warning.create(game, stage, turret, Colors.cyan));
                add(turret);
            }
        };
        setHandler(new Handler() {

            @Override
            public void run() {
                // Clears whatever the boss had queued, so the spin, flash and summon start from an
                // empty action list.
                self.resetActions();
                self.addAction(self.spawnRegistry.transform.rotateBy(self, 360.0f, 20, Interpolation.a));
                self.addAction(self.spawnRegistry.transform.flash(self, com.badlogic.gdx.graphics.Color.w, Interpolation.d, 20, 2));
                // Only the sound and the five spawns are inside the sequence, so they run in order
                // after each other, while the spin and flash above are queued outside it.
                self.beginSequence();
                self.addAction(self.spriteFactory.audio.play(stage, game.loader.audio.sfx.summon));
                for (int index = 0; index < 5; index++) {
                    // Each call passes its loop index, 0 to 4, along with the one shared
                    // turretSpawner.
                    self.addAction(self.spriteFactory.scheduler.runIndexed(turretSpawner, index));
                }
                self.endSequence();
            }
        });
        // Parameters for both orbs of the mirrored pair: a straight laser with speed 9 and count
        // 50.
        final LaserShot.LaserParams bulletParams1 = new LaserShot.LaserParams();
        bulletParams1.speed = 9.0f;
        bulletParams1.color = Colors.deepViolet;
        bulletParams1.layer = GameConstants.LAYER_DEFAULT;
        bulletParams1.count = 50;
        bulletParams1.width = 0.0f;
        bulletParams1.angle = 0.0f;
        // Spawns two mirrored orbs that turn in opposite directions before launching.
        final PooledItem orbPairSpawner = new PooledItem() {
            // One instance is shared by both orbs. On an event it spawns a small normal TimedShot
            // at the position of the entity that was hit, not at the orb.
            private Callbacks.DualArgCallback hitCallback = new Callbacks.DualArgCallback() {
                @Override
                public void onEvent(PatternEnemy enemy, ManagedEntity target) {
                    int mode = TimedShot.Mode.NORMAL;
                    int level = TimedShot.Level.SMALL;
                    com.badlogic.gdx.graphics.Color tint = Colors.PastelColors.orchidPink;
                    TimedShot shot = new TimedShot(game, stage, 0, mode, level, null);
                    stage.add(self.spawnRegistry.lifecycle.spawnAt(shot, target.position, null, null));
                }
            };

            @Override
            public void init() {
                LaserShot first = createOrb();
                first.setPosition(self.position);
                first.beginSequence();
                // A full turn and then a turn to the left side offset, each over 15 frames.
                first.addAction(self.spriteFactory.movement.turnBy(first, 360.0f, 15, Interpolation.e));
                first.addAction(self.spriteFactory.movement.turnBy(first, PositionOffsets.sideLeft, 15, Interpolation.f));
                // The 14-frame wait plus the 1-frame wait after halt add up to 15, the length of
                // each turn above.
                first.waitFrames(14);
                first.addAction(self.spriteFactory.movement.halt(first));
                first.waitFrames(1);
                // The orb speeds up from 0 to 10 toward the player, is re-aimed after 15 more
                // frames, and is then launched.
                first.addAction(self.spriteFactory.movement.accelerate(first, 0.0f, 10.0f, AngleCache.toPlayer, Interpolation.a));
                first.waitFrames(15);
                first.addAction(self.spriteFactory.movement.aim(first));
                first.addAction(self.spriteFactory.movement.launch(first, 1000.0f, 4.0f, 400));
                first.endSequence();
                add(first);
                LaserShot second = createOrb();
                second.setPosition(self.position);
                second.beginSequence();
                // Mirrors the first orb with a -360 turn and the right side offset, on the same
                // timings, so the pair spreads symmetrically.
                second.addAction(self.spriteFactory.movement.turnBy(second, -360.0f, 15, Interpolation.e));
                second.addAction(self.spriteFactory.movement.turnBy(second, PositionOffsets.sideRight, 15, Interpolation.f));
                second.waitFrames(14);
                second.addAction(self.spriteFactory.movement.halt(second));
                second.waitFrames(1);
                second.addAction(self.spriteFactory.movement.accelerate(second, 0.0f, 10.0f, AngleCache.toPlayer, Interpolation.a));
                second.waitFrames(15);
                second.addAction(self.spriteFactory.movement.aim(second));
                second.addAction(self.spriteFactory.movement.launch(second, 1000.0f, 4.0f, 400));
                second.endSequence();
                add(second);
            }

            // Draws a laser from the straight pool and attaches a lilac outline core, a spinning
            // spark at 0.8 alpha and a glow effect, each parented to the orb. The follow actions
            // for all three are queued on the boss, not on the orb.
            private LaserShot createOrb() {
                LaserShot orb = game.shotPools.straight(game, stage).obtain(bulletParams1);
                Bullet core = game.gameOverMenu.obtainBullet(game, stage);
                core.followsParent = true;
                core.setTexture(self.atlas.rings.outline);
                core.setOffset(0.0f, 0.0f);
                core.addAction(self.spawnRegistry.transform.scaleTo(core, 30.0f, 30.0f, 10, Interpolation.a));
                core.setColor(Colors.lilac);
                core.layer = GameConstants.LAYER_DEFAULT;
                core.setParent(orb);
                core.spawnEffects();
                self.addAction(self.spawnRegistry.lifecycle.follow(core));
                Bullet spark = game.gameOverMenu.obtainBullet(game, stage);
                spark.followsParent = true;
                spark.setTexture(self.atlas.orbs.spark);
                spark.setOffset(0.0f, 0.0f);
                spark.addAction(self.spawnRegistry.transform.scaleTo(spark, 30.0f, 30.0f, 10, Interpolation.a));
                spark.addAction(self.spawnRegistry.motion.spin(spark, 6.0f, 0));
                spark.layer = GameConstants.LAYER_DEFAULT;
                spark.setColor(Colors.white);
                spark.setAlpha(0.8f);
                spark.setParent(orb);
                spark.spawnEffects();
                self.addAction(self.spawnRegistry.lifecycle.follow(spark));
                EffectActor effect = game.titleMenu.createEffect(game, stage, game.loader.effects.glow);
                effect.tintEnabled = true;
                effect.setParent(orb);
                // The cast requires the pooled LaserShot to be a BulletGroup at runtime; otherwise
                // it throws ClassCastException.
                effect.setGroup((BulletGroup) orb);
                self.addAction(self.spawnRegistry.lifecycle.follow(effect));
                orb.addCallback(hitCallback);
                return orb;
            }
        };
        // After 50 frames the orb pair is fired once.
        beginGroup();
        waitFrames(50);
        addAction(spriteFactory.scheduler.run(orbPairSpawner));
        endGroup();
        final LaserShot.LaserParams bulletParams3 = new LaserShot.LaserParams();
        bulletParams3.speed = 5.0f;
        bulletParams3.color = Colors.yellow;
        bulletParams3.layer = GameConstants.LAYER_DEFAULT;
        bulletParams3.count = 3;
        bulletParams3.width = 0.0f;
        bulletParams3.angle = 0.45f;
        final LaserShot.LaserParams bulletParams2 = new LaserShot.LaserParams();
        bulletParams2.speed = 15.0f;
        bulletParams2.color = Colors.deepViolet;
        bulletParams2.layer = GameConstants.LAYER_DEFAULT;
        bulletParams2.count = 5;
        bulletParams2.width = 0.0f;
        bulletParams2.angle = 0.5f;
        // Collects every RingShooter that ringSpawner creates; each burst reads whatever the set
        // holds at the moment it runs.
        final TimedSet set = new TimedSet();
        // With no upgrades there are 3 rings, and each slot-0 upgrade adds one.
        final int ringCount = 3 + shotCount;
        final PooledItem ringSpawner = new PooledItem() {

            @Override
            public void init() {
                RingShooter ringShooter = new RingShooter(game, stage, Colors.yellow);
                ringShooter.initPosition();
                ringShooter.setParent(self);
                ringShooter.setDirection(90.0f, 0.0f);
                ringShooter.spawnEffects();
                add(ringShooter);
                set.add(ringShooter);
            }
        };
        beginSequence();
        for (int index = 0; index < ringCount; index++) {
            addAction(spriteFactory.scheduler.run(ringSpawner));
            // The gaps come from integer division of 120: 3 rings get 40 frames each and 7 rings
            // get 17, for a total of 119.
            waitFrames(120 / ringCount);
        }
        endSequence();
        final PooledItem burstSpawner = new PooledItem() {

            @Override
            public void init() {
                // Fires one curved yellow shot from each collected ring, orbiting toward the
                // player. If the set is empty no shot is made, but the sound on the next line
                // still plays.
                for (Bullet2 ring : set) {
                    LaserShot shot = game.shotPools.curved(game, stage).obtain(bulletParams3);
                    shot.setPosition(ring.position);
                    shot.addAction(self.spawnRegistry.motion.orbit(shot, 35.0f, 35.0f, AngleCache.toPlayer, 10, Interpolation.a));
                    add(shot);
                }
                game.loader.audio.sfx.burst.play(stage.drawCharacterInfo);
            }
        };
        // Three bursts come 2, 3 and 4 frames after the group starts, each firing from every ring
        // in the set at that moment.
        beginGroup();
        waitFrames(2);
        addAction(spriteFactory.scheduler.run(burstSpawner));
        waitFrames(1);
        addAction(spriteFactory.scheduler.run(burstSpawner));
        waitFrames(1);
        addAction(spriteFactory.scheduler.run(burstSpawner));
        endGroup();
        final PooledItem ringFlow = new PooledItem() {

            @Override
            public void init() {
                // A single fast violet shot from the boss's own position, set to angle 90, that
                // orbits toward the player.
                LaserShot shot = game.shotPools.straight(game, stage).obtain(bulletParams2);
                shot.setAngle(90.0f);
                shot.setPosition(self.position);
                shot.addAction(self.spawnRegistry.motion.orbit(shot, 35.0f, 35.0f, AngleCache.toPlayer, 10, Interpolation.a));
                add(shot);
            }
        };
        beginGroup();
        waitFrames(2);
        addAction(spriteFactory.scheduler.run(ringFlow));
        endGroup();
        setInvincible(false);
        register(atlas.icons.marker, false);
        register(stage.hud, false);
        initHud();
        start();
        addDefeatListener(new EnemyBase.Callback() {

            @Override
            public void onEvent(EnemyBase enemy) {
                // Switches off collision and activity before the sound and shake. Removal is only
                // queued as an action on the boss.
                gate.setEnabled(true);
                stage.freezeFrames = 4;
                self.setCollidable(false);
                self.active = false;
                self.deactivate();
                game.loader.audio.sfx.defeat.play(stage.drawCharacterInfo);
                stage.add(self.spawnRegistry.screen.shake(stage, 30.0f, 15));
                self.addAction(self.spawnRegistry.lifecycle.remove(self));
            }
        });
    }

    @Override
    public final void onCancel() {
        gate.setEnabled(true);
    }
}
