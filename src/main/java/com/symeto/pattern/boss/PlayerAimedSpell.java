/*
 * Builds a boss that fires a single shot at the player on each pass of an endless loop. After a
 * random initial wait, attackLoop schedules the shots task and then waits 60. The task reads the
 * player's direction at that moment and fires only while the boss is inside the play area, along
 * with a large flash. setColors starts the spell, and setEntryMove can add a stage move alongside
 * it.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class PlayerAimedSpell extends PatternEnemy {

    private int sprite;

    PlayerAimedSpell(GameScreen game10, GameStage s) { super(game10, s); }

    public final void firePlayerAimed(final ColorScheme b) {
        final PlayerAimedSpell self = this;
        super.initLife(120);
        final Circle hitbox = game.physics.circles.obtain(this);
        hitbox.radius = 15.0F;
        super.pattern = hitbox;
        super.clearPattern();
        super.setSprite(assets.sprites.bosses.blue);
        super.setDrawScale(3);
        super.offsetY = 20;
        super.spriteId = sprite = GameConstants.ENEMY_SPRITE;
        super.homing = true;
        super.fireSpreadSmall();
        super.fireWhiteRing();
        super.tintTo(Colors.white, Interpolation.f);
        super.activate();

        final AimedParams params = new AimedParams();
        params.speed = 9; params.color = b.glow; params.layer = GameConstants.BULLET_LAYER;

        final PooledItem shots = new PooledItem() {
            @Override public final void init() {
                // only fire while the enemy is inside the play area
                if (self.stage.bounds.playArea.contains(self.position)) {
                    // The aim is read inside init, so each shot targets where the player is when
                    // that pass runs, not where the player was when the boss was built.
                    float angle = self.game.aiming.angleToPlayer(self);
                    AimedShot shot = self.game.aimedShots.obtain(self.game, self.stage).configure(params);
                    shot.setPosition(self.position);
                    shot.setAngle(angle);
                    // The shot eases from 7 to 6 over 30, so it keeps nearly its launch speed.
                    shot.addAction(self.effects.motion.changeSpeed(shot, 7, 6, AngleCache.ANGLE_90, 30, Interpolation.a));
                    accept(shot);
                    // The large flash is added only together with a shot, so nothing flashes while
                    // the boss is outside the play area.
                    accept(self.game.particles.flashes.large.spawn(self.game, self.stage, self, b.glow, self.game.audio.sounds.boss.shot));
                }
            }
        };
        // Each pass schedules one shot and then waits 60, so consecutive shots are at least 60
        // delay units apart.
        final Runnable attackLoop = new Runnable() {
            @Override public final void run() {
                self.addAction(self.actions.tasks.schedule(shots));
                self.delay(60);
            }
        };

        super.setAngle(270);
        super.beginSequence();
        super.beginAttack();
        // A random wait of 2 to 10 before the loop starts means several of these bosses built at
        // the same moment do not fire in step.
        super.delay(game.random.rangeInt(2, 10));
        super.addAction(actions.loops.repeatForever(this, attackLoop));
        super.endAttack();
        super.endSequence();
        super.build();
        super.setPhase(0);
        super.scheduleEffect(100, false);
        super.setDeathSound(assets.sfx.bossDefeat);
        super.joinGroup(stage.enemyGroup);
        // On defeat, the callback sets bonusState, makes the boss unhittable, plays the defeat
        // sound, and adds drops and an explosion.
        super.setOnDefeat(new EnemyBase.Callback() {
            @Override public final void onEvent(EnemyBase e) {
                self.stage.bonusState = 2;
                self.setHittable(false);
                self.game.audio.sounds.boss.defeat.play(self.stage.sfxVolume);
                self.stage.add(self.effects.drops.scatter(self.stage, 5.0F, 6));
                self.stage.add(self.effects.blasts.explode(self));
            }
        });
    }

    /** firePlayerAimed under the name the stage scripts call. */
    public final void setColors(ColorScheme b) {
        firePlayerAimed(b);
    }

    /** Runs the stage's entry move alongside the spell's own script (a null move is skipped). */
    public final void setEntryMove(com.symeto.SymeTo.timeline.TimelineEvent move) {
        if (move != null) addAction(move);
    }
}
