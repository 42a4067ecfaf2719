/*
 * Builds a boss that circles its home point while firing rings of 15 bullets that follow the boss
 * before accelerating away. The shots task keeps an angle and a phase between calls. At phase 0 it
 * picks a new random start angle. Each call fires a ring only while the boss is inside the play
 * area, and the phase steps from 0 to 3 and wraps. attackLoop repeats forever and schedules shots
 * four times per pass; the script queues it after the move home, followed by a four-turn circle
 * move sized from the spell style.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.logic.action.move.MoveActions;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class HomingSpiralSpell extends PatternEnemy {

    private int sprite;

    HomingSpiralSpell(GameScreen game10, GameStage s) { super(game10, s); }

    public final void fireHomingSpiral(final ColorScheme d) {
        final HomingSpiralSpell self = this;
        super.initLife(600);
        final Circle hitbox = game.physics.circles.obtain(this);
        hitbox.radius = 15.0F;
        super.pattern = hitbox;
        super.clearPattern();
        super.setSprite(assets.sprites.bosses.red);
        super.setDrawScale(3);
        super.offsetY = 20;
        super.spriteId = sprite = GameConstants.ENEMY_SPRITE;
        super.homing = true;
        super.fireSpreadSmall();
        super.fireWhiteRing();
        super.tintTo(Colors.white, Interpolation.f);
        super.activate();

        // The style is built from baseStyle. attackLoop applies it on every pass, and its
        // startSize also sets the circle-move distance.
        final BlockStyle style = new BlockStyle(behaviors.spell.baseStyle);
        final AimedParams params = new AimedParams();
        params.speed = 9; params.color = d.glow; params.layer = GameConstants.BULLET_LAYER;

        final PooledItem shots = new PooledItem() {
            private float angle;
            private int phase = 0;
            @Override public final void init() {
                // A random angle is drawn only at phase 0, so the four rings of one cycle share a
                // starting heading. Fifteen steps of 24 degrees add exactly 360, so each ring ends
                // where it began.
                if (phase == 0) {
                    angle = self.game.random.range(0.0F, 360.0F);
                }
                // only fire while the enemy is inside the play area
                if (self.stage.bounds.playArea.contains(self.position)) {
                    // phase / 3f gives 0, 1/3, 2/3 and 1, so each ring in a cycle takes a starting
                    // speed further along from 3 toward 2.
                    float speed = Interpolation.a.apply(3.0f, 2.0f, phase / 3f);
                    for (int i = 0; i < 15; i++) {
                        AimedShot shot = self.game.aimedShots.obtain(self.game, self.stage).configure(params);
                        shot.setPosition(self.position);
                        shot.setAngle(angle);
                        // Each shot tracks the boss and eases to 2 over 50. Its inner sequence
                        // then waits phase × 5 + 60, which is 60, 65, 70 or 75, before
                        // accelerating from 0 to 4 over 120. Later rings in a cycle therefore
                        // break away later.
                        shot.addAction(self.effects.motion.trackOwner(shot));
                        shot.addAction(self.effects.motion.changeSpeed(shot, speed, 2, AngleCache.ANGLE_90, 50, Interpolation.a));
                        shot.beginSequence();
                        shot.delay(phase * 5 + 60);
                        shot.addAction(self.actions.moves.accelerate(shot, 0, 4, AngleCache.ANGLE_90, 120, Interpolation.a));
                        shot.endSequence();
                        accept(shot);
                        angle += 360f / 15;
                    }
                    accept(self.game.particles.flashes.small.spawn(self.game, self.stage, self, d.glow, self.game.audio.sounds.boss.shot));
                }
                // The phase advances even when the boss is outside the play area, so a skipped
                // ring still uses up its phase and its speed.
                phase = ++phase % 4;
            }
        };
        final Runnable attackLoop = new Runnable() {
            @Override public final void run() {
                // Each pass reapplies the style and queues the charge sound and a wander move. It
                // then schedules shots four times, five units apart, and waits 60 before
                // repeating.
                self.behaviors.spell.applyStyle(self, style);
                self.addAction(self.actions.audio.playSound(self.stage, self.game.audio.sounds.boss.charge));
                self.addAction(self.actions.moves.wander(self, 7.0F, 15));
                for (int i = 0; i < 4; i++) {
                    self.addAction(self.actions.tasks.schedule(shots));
                    self.delay(5);
                }
                self.delay(60);
            }
        };

        super.setAngle(270);
        super.beginSequence();
        super.beginAttack();
        super.addAction(actions.moves.toHome(this));
        super.delay(20);
        super.addAction(actions.loops.repeatForever(this, attackLoop));
        final MoveActions moves = actions.moves;
        // For example, a startSize of 50 gives a circle-move distance of 150.
        float distance = style.startSize + 100;
        // The CircleMove is obtained from circleMovePool rather than constructed, so all of its
        // fields are set here before it is queued.
        MoveActions.CircleMove circleMove = moves.circleMovePool.obtain();
        circleMove.target = this;
        circleMove.distance = distance;
        circleMove.turns = 4;
        circleMove.curve = moves.defaultCurve;
        super.addAction(circleMove);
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
                self.stage.add(self.effects.drops.scatter(self.stage, 10.0F, 10));
                self.stage.add(self.effects.blasts.explode(self));
            }
        });
    }

    /** fireHomingSpiral under the name the stage scripts call. */
    public final void setColors(ColorScheme d) {
        fireHomingSpiral(d);
    }
}
