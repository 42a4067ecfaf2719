package com.symeto.content.stages;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.enemy.BossStat;
import com.symeto.effects.AimedShot;
import com.symeto.spellcard2.SpellCardAttack;

/**
 * The boss a themed stage's CharacterFactory creates: a non-spell phase and two spell cards whose
 * health and time come from the stage's boss values (stage.stat), then the defeat sequence, as the
 * registered stage bosses lay them out. The themed subclass gives the colour scheme its shots take:
 * the scheme's glow is the main colour, its outline the second.
 * <ul>
 * <li>non-spell: a shot aimed at the player (an AimedShot, as the aimed bosses fire) at an interval set by
 * difficulty;</li>
 * <li>spell card 1: rings (fireRing) in the main colour, each followed by a wide ring
 * (fireWideRing) in the second;</li>
 * <li>spell card 2: a spiral of rings and wide rings close together, the colours taking turns,
 * with a spread (fireSpreadWith) and an aimed shot between.</li>
 * </ul>
 */
public class StageBoss extends SpellCardAttack {

    public StageBoss(GameScreen screen, final GameStage stage, ColorScheme scheme) {
        super(screen, stage);
        // The boss collides through a 15-radius circle, as the other bosses (BossActor).
        final com.symeto.SymeTo.shape.Circle hitbox = screen.collision.circles.create(this);
        hitbox.radius = 15;
        setHitbox(hitbox);
        initPatterns();
        // Drawn as the registered stage bosses are: a boss sprite set at five times its size.
        setSprite(assets.sprites.bosses.bossImage);
        setSpeed(5);
        setColors(scheme);
        final Color main = scheme.glow;
        final Color second = scheme.outline;
        color = main;
        secondaryColor = second;
        final StageBoss self = this;

        beginNonSpell(stage.stat(BossStat.PHASE_ONE_HEALTH), stage.stat(BossStat.PHASE_ONE_TIME));
        // The shot the non-spell phase fires at the player; fireAimed only awards the score popup.
        final AimedShot.AimedParams aimed = new AimedShot.AimedParams();
        aimed.speed = 9;
        aimed.color = main;
        aimed.layer = GameConstants.BULLET_LAYER;
        final PooledItem aimedShot = new PooledItem() {
            @Override
            public void init() {
                AimedShot shot = self.game.aimedShots.obtain(self.game, self.stage).configure(aimed);
                shot.setPosition(self.worldPosition);
                shot.setAngle(self.game.aiming.angleToPlayer(self));
                // A touch costs the ship one life, as the pattern shots' sendTargeted(1).
                shot.sendTargeted(1);
                shot.addAction(self.effects.motion.changeSpeed(shot, 7, 6, AngleCache.ANGLE_90, 30, Interpolation.a));
                accept(shot);
            }
        };
        beginLoop();
        delay(stage.byDifficulty(40, 30, 25, 20, 15));
        addAction(actions.tasks.schedule(aimedShot));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_TWO_HEALTH), stage.stat(BossStat.PHASE_TWO_TIME), new BooleanState(false));
        final int ringGap = stage.byDifficulty(60, 50, 40, 30, 25);
        beginLoop();
        delay(ringGap);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireRing(main);
            }
        }));
        delay(ringGap / 2);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireWideRing(second);
            }
        }));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_THREE_HEALTH), stage.stat(BossStat.PHASE_THREE_TIME), new BooleanState(false));
        final int spiralGap = stage.byDifficulty(16, 14, 12, 10, 8);
        beginLoop();
        delay(spiralGap);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireRing(main);
            }
        }));
        delay(spiralGap);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireWideRing(second);
            }
        }));
        endLoop();
        final int spreadCount = stage.byDifficulty(3, 5, 7, 9, 11);
        beginLoop();
        delay(stage.byDifficulty(60, 50, 45, 40, 35));
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireSpreadWith(spreadCount, 20f, 3.5f);
                self.fireAimed(4, 0f);
            }
        }));
        endLoop();
        nextPhase();

        addDefeatSequence(stage.stat(BossStat.DEFEAT_REWARD), 1000, main, second, screen.assets.cutIns.front, screen.assets.cutIns.back);
    }
}
