/*
 * Scripts the first stage. onPrepare sets the background, turns the boss cut-in off and sets rank
 * 4. onStart builds three emitter waves, two of which track the player, along with an entering
 * AnimatedBoss, a swinging pivot with two attached shooters, and a halo drop for each character.
 * Each wave stacks several looped spawn schedules. Finally the waves are chained and the screen
 * fades between beginMainSequence and endMainSequence.
 */
package com.symeto.stage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.GameConstants;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.display.Anchor;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.entity.task.EntityFactory;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.bullet2.FadingBullet;
import com.symeto.bullet2.SpawnBullet;
import com.symeto.bullet2.StyledBullet;
import com.symeto.actors.bullets.bosses.AnimatedBoss;
import com.symeto.actors.bullets.formations.Formation;
import com.symeto.effects.AimedShot;
import com.symeto.effects.FlashEffect;
import com.symeto.pattern.shot.BurstShot;
import com.symeto.pattern.shot.CircleShot;
import com.symeto.pattern.shot.FanShot;

import java.util.Iterator;

public final class Stage1 extends GameStage {

    @Override
    public final void addCreator(GameAssets assets) {
    }

    @Override
    public final void onPrepare() {
        frameDelta = 1.0f;

        setBackground(game.content.mapAssets.plains);
        setBackgroundColor(Colors.BlueGrays.slateLight);

        showBossCutin(false);
        int colorKind = StyledBullet.ColorKind.DIM;
        rank = 4;
        ready = true;
        delay = 0.4f;

        previousSpell = game.content.effects.halo;
        setEffect(game.content.effects.sparkle, 35);
    }

    @Override
    public final void onStart() {
        // wave1 and wave2 differ only in the third argument to track; both use mode 1 and 0.1f.
        final FlashEffect wave1 = new FlashEffect(game, this);
        wave1.mode = 1;
        final FlashEffect wave2 = new FlashEffect(game, this);
        wave2.mode = 1;

        wave1.addAction(behaviors.motion.track(wave1, player, false, 0.1f, 0));
        wave2.addAction(behaviors.motion.track(wave2, player, true, 0.1f, 0));

        // Each factory call below builds a new shot from the same Params instance declared next to
        // it.
        final CircleShot.Params circleParams =
                new CircleShot.Params();
        circleParams.size = 10;
        circleParams.range = 1000;
        circleParams.origin = vectors.at(0, 0);
        // Paired with origin (0, 0), a 60-frame duration and a range of 1000.
        circleParams.velocity = vectors.at(-30, -30);
        circleParams.duration = 60;
        circleParams.easing = Interpolation.d;
        circleParams.color = Color.h;
        circleParams.layer = GameConstants.LAYER_BULLETS;
        final EntityFactory circleFactory = new EntityFactory() {
            @Override
            public final Bullet2 create() {
                return new CircleShot(game, Stage1.this).configure(circleParams);
            }
        };

        final BurstShot.Params burstParams =
                new BurstShot.Params();
        burstParams.size = 5;
        burstParams.range = 100;
        burstParams.origin = vectors.at(0, 0);
        // Gives the burst a spread of 20 and a speed of 5 along the direction (1, 1), over 30
        // frames with no delay.
        burstParams.direction = vectors.at(1, 1);
        burstParams.spread = 20;
        burstParams.speed = 5;
        burstParams.duration = 30;
        burstParams.delay = 0;
        burstParams.easing = Interpolation.f;
        burstParams.color = Color.A;
        burstParams.layer = GameConstants.LAYER_BULLETS_TOP;
        final EntityFactory burstFactory = new EntityFactory() {
            @Override
            public final Bullet2 create() {
                return new BurstShot(game, Stage1.this).configure(burstParams);
            }
        };

        final FanShot.Params fanParams =
                new FanShot.Params();
        fanParams.size = 15;
        fanParams.duration = 60;
        fanParams.count = 30;
        fanParams.interval = 10;
        fanParams.easeIn = Interpolation.k_2;
        fanParams.easeOut = Interpolation.k_2;
        // Runs the fan between (-30, 30) and (30, -30), with 30 shots spaced 10 apart.
        fanParams.start = vectors.at(-30, 30);
        fanParams.end = vectors.at(30, -30);
        fanParams.color = Color.z;
        fanParams.layer = GameConstants.LAYER_BULLETS;
        final EntityFactory fanFactory = new EntityFactory() {
            @Override
            public final Bullet2 create() {
                return new FanShot(game, Stage1.this).configure(fanParams);
            }
        };

        // The first of three loops on wave1: it emits a circle, a burst and a fan shot together
        // every 200 frames.
        wave1.beginLoop();
        wave1.addAction(actions.flow.emit(circleFactory));
        wave1.addAction(actions.flow.emit(burstFactory));
        wave1.addAction(actions.flow.emit(fanFactory));
        wave1.waitFrames(200);
        wave1.endLoop();

        // Spawns a shockwave at its default position and a ring at (0, -200); wave1 runs it every
        // 30 frames.
        final SpawnTask flashTask = new SpawnTask() {
            @Override
            public final void execute() {
                spawn(game.effectFactory.create(game, Stage1.this,
                        game.content.effects.shockwave));
                final EffectActor ring =
                        game.effectFactory.create(game, Stage1.this,
                                game.content.effects.ring);
                ring.setPosition(new Vector2(0, -200));
                spawn(ring);
            }
        };

        // Spawns every bullet from Formation.build, then moves the element returned by a(0) to 200
        // units above the spawn centre. wave1 runs it every 300 frames.
        final SpawnTask formationTask = new SpawnTask() {
            @Override
            public final void execute() {
                final a_2<Bullet2> bullets = Formation.build(game, Stage1.this);
                final Iterator<Bullet2> it = bullets.j();
                while (it.hasNext()) {
                    final Bullet2 bullet = it.next();
                    spawn(bullet);
                }
                bullets.a(0).moveTo(spawnManager.center.a, spawnManager.center.b + 200);
            }
        };

        wave1.beginLoop();
        wave1.addAction(actions.flow.run(flashTask));
        wave1.waitFrames(30);
        wave1.endLoop();

        wave1.beginLoop();
        wave1.addAction(actions.flow.run(formationTask));
        wave1.waitFrames(300);
        wave1.endLoop();

        // Enters the boss at offset (-100, 0) using Anchor.OFFSET.
        final AnimatedBoss boss = new AnimatedBoss(game, this, 300, Color.A);
        addAction(behaviors.spawning.enter(boss, new Vector2(-100, 0), Anchor.OFFSET, null));

        final Bullet2 pivot = game.entityFactory.create(game, this);
        pivot.addAction(behaviors.motion.drift(pivot));

        // Tweens by 640 and then by -640, each over 120 frames with a matching wait, so each
        // 240-frame cycle ends where it began.
        pivot.beginLoop();
        pivot.addAction(actions.tween.tweenBy(pivot, 640, 120, Interpolation.d));
        pivot.waitFrames(120);
        pivot.addAction(actions.tween.tweenBy(pivot, -640, 120, Interpolation.d));
        pivot.waitFrames(120);
        pivot.endLoop();

        // A second loop on the same pivot tweens to 2.5 and back to 0, taking 55 frames each way
        // for a 110-frame cycle.
        pivot.beginLoop();
        pivot.addAction(actions.tween.tweenTo(pivot, 2.5f, 55, Interpolation.d));
        pivot.waitFrames(55);
        pivot.addAction(actions.tween.tweenTo(pivot, 0, 55, Interpolation.d));
        pivot.waitFrames(55);
        pivot.endLoop();

        final AimedShot.Params aimedA = new AimedShot.Params();
        aimedA.size = 10;
        aimedA.color = Color.G;
        aimedA.layer = GameConstants.LAYER_SHOOTERS;

        final AimedShot shooter1 = new AimedShot(game, this).configure(aimedA);
        shooter1.moveTo(30, 0);
        // The shooters sit 30 units on either side of the pivot and are attached to it, so the
        // pivot's loops carry them.
        shooter1.attachTo(pivot);
        final AimedShot shooter2 = new AimedShot(game, this).configure(aimedA);
        shooter2.moveTo(-30, 0);
        shooter2.attachTo(pivot);

        // The pivot and both shooters are shown only through these appear actions.
        addAction(behaviors.spawning.appear(pivot));
        addAction(behaviors.spawning.appear(shooter1));
        addAction(behaviors.spawning.appear(shooter2));

        final FlashEffect wave3 = new FlashEffect(game, this);
        wave3.mode = 1;

        final SpawnBullet.Params spawnParams = new SpawnBullet.Params();
        spawnParams.tint = ColorScheme.SPAWN.primary;
        spawnParams.size = 15;
        spawnParams.duration = 30;
        spawnParams.easeIn = Interpolation.k_2;
        spawnParams.easeOut = Interpolation.k_2;
        // Every 300 frames, places a spawn bullet at (0, 300) with a descend action of 10 and 0.
        final SpawnTask spawnTask = new SpawnTask() {
            @Override
            public final void execute() {
                final SpawnBullet spawned = new SpawnBullet(game, Stage1.this, spawnParams);
                spawned.moveTo(0, 300);
                spawned.addAction(behaviors.motion.descend(spawned, 10, 0));
                spawn(spawned);
            }
        };

        wave3.beginLoop();
        wave3.waitFrames(300);
        wave3.addAction(actions.flow.run(spawnTask));
        wave3.endLoop();

        final AimedShot.Params aimedB = new AimedShot.Params();
        aimedB.size = 10;
        aimedB.color = Color.G;
        aimedB.layer = GameConstants.LAYER_SHOOTERS;
        // aimedB matches aimedA except that aimAtPlayer is false, so these shots follow the spiral
        // path set in aimedTask.
        aimedB.aimAtPlayer = false;

        final SpawnTask aimedTask = new SpawnTask() {
            @Override
            public final void execute() {
                final AimedShot shot = new AimedShot(game, Stage1.this).configure(aimedB);
                shot.setPosition(spawnManager.target);
                shot.addAction(behaviors.motion.orient(shot, game.content.paths.spiral));
                spawn(shot);
            }
        };

        // A one-frame wait means wave3 spawns one spiral-oriented shot on every frame at
        // spawnManager.target.
        wave3.beginLoop();
        wave3.waitFrames(1);
        wave3.addAction(actions.flow.run(aimedTask));
        wave3.endLoop();

        // Every 100 frames, spawns a fading bullet with 200 at (200, -200).
        final SpawnTask fadingTask = new SpawnTask() {
            @Override
            public final void execute() {
                final FadingBullet fading = new FadingBullet(game, Stage1.this, Color.A, 200);
                fading.moveTo(200, -200);
                spawn(fading);
            }
        };

        wave3.beginLoop();
        wave3.waitFrames(100);
        wave3.addAction(actions.flow.run(fadingTask));
        wave3.endLoop();

        // Runs the same three character steps, in the same order, as MidBossStage.onStart before
        // its main sequence.
        advanceCharacter();

        initCharacterCallbacks();

        updateCharacters();
        // The raw iterator's elements are cast to PlayerShip, so every character must be one or
        // the cast throws.
        final Iterator iterator = characters.j();
        while (iterator.hasNext()) {
            final PlayerShip character = (PlayerShip) iterator.next();
            character.persistent = true;
            character.setAura(game.content.effects.sparkle, 35);
            character.refresh();
            // One factory per character. It captures that character and places the halo 15 units
            // below the character's position at the moment the halo is created.
            final EntityFactory haloFactory = new EntityFactory() {
                @Override
                public final Bullet2 create() {
                    final EffectActor halo = game.effectFactory.create(game, Stage1.this,
                            game.content.sprites.pulse.halo);
                    final Vector2 target = new Vector2(character.position);
                    target.b += -15;
                    halo.setPosition(target);
                    halo.layer = GameConstants.LAYER_EFFECTS;
                    return halo;
                }
            };
            // The drop threshold is three quarters of the character's health when this line runs;
            // for example, health 100 gives 75.
            character.addAction(behaviors.motion.dropOnDamage(character, haloFactory, character.health * 3.0f / 4.0f));
            character.flash(Colors.PRIMARY, 40);
        }

        beginMainSequence();

        // wave1 is chained to wave2 as its follow-on, while wave2 and wave3 are chained with no
        // follow-on.
        addAction(actions.flow.chain(wave1, new Vector2(100, 100), new Rotation(), wave2));
        addAction(actions.flow.chain(wave2, new Vector2(50, 50), new Rotation(), null));
        addAction(actions.flow.chain(wave3, vectors.at(-40, -40), new Rotation(), null));

        addAction(actions.screen.fade(this, 3, 100, Interpolation.e));

        // Holds the main sequence open for 100 frames after the fade is queued, and only then ends
        // it.
        delayFrames(100);
        endMainSequence();
    }
}
