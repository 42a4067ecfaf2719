/*
 * Builds a small-fairy enemy that fires a volley of homing orbs once its spell is declared, with
 * more orbs on higher difficulty. fireChain sets up the body and hitbox and prepares a SpreadRing
 * and a ShotAction that every orb shares. It then hands a spawner Runnable to the spell
 * declaration, and that Runnable schedules the burst item once per chain with a delay of 3 between
 * them. Each orb is a HomingShot that takes the ring as its death task, so killing an orb runs the
 * ring. A death listener sets the stage's bossPhase to 2 and despawns the enemy.
 */
package com.symeto.pattern3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.ShotSpell;
import com.symeto.spell.shot.SpawnTables;

final class ChainShotPattern extends PatternEnemy {
    private int colorIndex;

    ChainShotPattern(GameScreen gameInput, GameStage stageInput) {
        super(gameInput, stageInput);
    }

    /**
     * opposing goes straight to GameUtils.spreadPosition for every orb, and primary supplies the
     * ring shade, the muzzle flash colour and the glow.
     */
    public final void fireChain(final ColorScheme primary, final Boolean opposing) {
        setPatternType(SpawnTables.CHAIN_SHOT);
        final Circle chainShape = game.collision.circles.obtain(this);
        chainShape.radius = 15.0f;
        pattern = chainShape;
        clearPattern();
        setSprite(resources.sprites.enemies.smallFairy);
        setScale(3.4499998f);
        spriteSize = 20.0f;
        tintColor = colorIndex = GameConstants.TINT_COLOR;
        applyDefaultOffset();
        persistent = true;
        registerHitbox();
        setupEntrance();
        tweenColor(Colors.TRANSPARENT, com.badlogic.gdx.math.Interpolation.f);
        show();

        final ShotSpell.ShotAction shotAction = new ShotSpell.ShotAction(game,
                stage);
        // This one ring instance is passed to every HomingShot as its onDeath task, and its last
        // argument takes one of five per-difficulty values from 10 to 30.
        final SpellPatterns.SpreadRing ring = new SpellPatterns.SpreadRing(game, stage,
                stage.byDifficulty(10, 15, 20, 25, 30));
        ring.shade = primary.shade;
        ring.count = 10;
        ring.speed = 10.0f;
        ring.spacing = 2.0f;

        // totalChains sets how many bursts the spawner schedules and, through ringNum, how many
        // slots the spread is divided into; on the lowest setting 3 orbs leave at indices 0, 1 and
        // 2.
        final int totalChains = stage.byDifficulty(3, 4, 5, 7, 9);
        final int ringNum = totalChains;

        final ChainShotPattern self = this;

        final PooledItem burst = new PooledItem() {
            // spawned is this orb's index in the spread and is raised after each execute, so
            // successive bursts take successive slots.
            private int spawned = 0;

            @Override
            public final void execute() {

                // Health is 200, and big is false so the orb gets a radius of 15; the shared ring
                // runs when the orb dies.
                HomingShot shot = new HomingShot(self.game, self.stage, primary, 200, false, ring);
                shot.launch(100.0f, 15);
                float angle = GameUtils.spreadPosition(ringNum, spawned, 50.0f, 270.0f, opposing,
                        com.badlogic.gdx.math.Interpolation.a);
                shot.setAngle(angle);
                shot.setPosition(self.position);
                // The single shotAction is bound to every orb through onExpire.
                shot.addAction(self.behaviors.lifecycle.onExpire(shot, shotAction));
                shot.addAction(self.behaviors.motion.accelerate(shot, 7.0f, 4.0f, AngleCache.FORWARD, 60,
                        com.badlogic.gdx.math.Interpolation.a));
                spawn(shot);
                spawn(self.game.fx.shots.muzzle.create(self.game, self.stage, shot, primary.color,
                        self.game.audio.sfx.enemy.chainShot));
                spawned++;
            }
        };

        final Runnable spawner = new Runnable() {
            @Override
            public final void run() {
                for (int i = 0; i < totalChains; i++) {
                    // Each pass schedules the shared burst item and then waits 3 before the next
                    // pass, so the orbs leave one at a time.
                    self.addAction(self.actions.schedule.run(burst));
                    self.delay(3);
                }
            }
        };

        setAngle(270.0f);
        resetTimer();
        startIntro();
        sequences.spells.declare(this, stage, true, 1, AngleCache.CENTER, true, game.audio.cues.charge, primary,
                game.audio.sfx.enemy.chainCharge, spawner);
        addAction(actions.effects.dissolve((Bullet2) this));
        beginAttack();
        waitForAll();
        leave();
        setGlow(primary.color, 200.0f);
        setDeathSound(resources.sounds.enemyDestroyed);
        setLayer(stage.enemyLayer);

        addDeathListener(new EnemyBase.Callback() {
            @Override
            public final void onDeath(EnemyBase enemy) {
                self.stage.bossPhase = 2;
                self.setHostile(false);
                self.game.audio.sfx.enemy.defeat.play(self.stage.sfxVolume);
                // Drops use 10.0f and 10, larger than the 3.0f and 5 that each orb scatters when
                // it dies.
                self.stage.addAction(self.behaviors.drops.scatter(self.stage, 10.0f, 10));
                self.stage.addAction(self.behaviors.lifecycle.despawn(self));
            }
        });
    }

}
