package com.symeto.content.bosses.patterns;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.enemy.BossStat;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;
import com.symeto.spellcard2.SpellCardAttack;

/**
 * The boss whose attacks are this package's parts, written from their calls (they name a
 * same-package BossStage and read its origin, factories, effects, schedule and waitFrames): a
 * non-spell phase and two spell cards with the stage's boss values, then the defeat sequence.
 * <ul>
 * <li>non-spell: the wheel of 150 shots (SpellWheel), one every 150 frames (ActorAddRunnable);</li>
 * <li>spell card 1: a ring burst (RingBurst, ActorAddRunnable2) and a cycle of 20 creeping rings
 * (RotatingFan, DelayedRepeatRunnable: 20 launches 5 frames apart) held by two flags, which
 * SequenceRunnable pulses once the cycle is out; the fan's rings scatter (ScatterTask) as they go;</li>
 * <li>spell card 2: the six aimed arms (AimedRingEffect, ActorAddRunnable3) with their flash and
 * strike tasks, then the rapid fans (SpiralBurst, BurstRepeater: 200 launches over 100 frames),
 * released by the flag pulse.</li>
 * </ul>
 * PelletRing, the one part that takes a SpawnTask and a BatchDispatcher, is given none: no part of
 * the package is such a task.
 */
public final class BossStage extends SpellCardAttack {

    public BossStage(GameScreen screen, GameStage stage) {
        super(screen, stage);
        // The boss collides through a 15-radius circle, as the other bosses.
        final com.symeto.SymeTo.shape.Circle hitbox = screen.collision.circles.create(this);
        hitbox.radius = 15;
        setHitbox(hitbox);
        initPatterns();
        final ColorScheme main = ColorScheme.PALETTE_K;
        final ColorScheme second = ColorScheme.PALETTE_I;
        setColors(main);
        color = main.glow;
        secondaryColor = second.glow;

        beginNonSpell(stage.stat(BossStat.PHASE_ONE_HEALTH), stage.stat(BossStat.PHASE_ONE_TIME));
        final AimedShot.AimedParams wheelShot = new AimedShot.AimedParams();
        wheelShot.speed = 6;
        wheelShot.color = main.glow;
        wheelShot.layer = GameConstants.BULLET_LAYER;
        final SpellWheel wheel = new SpellWheel(this, screen, stage, wheelShot);
        beginLoop();
        new ActorAddRunnable(this, wheel).run();
        delay(stage.byDifficulty(180, 165, 150, 135, 120));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_TWO_HEALTH), stage.stat(BossStat.PHASE_TWO_TIME), new BooleanState(false));
        final BooleanState heldA = new BooleanState(false);
        final BooleanState heldB = new BooleanState(false);
        final BooleanState heldC = new BooleanState(false);
        final RingEffect.Options ringOptions = new RingEffect.Options();
        ringOptions.color = second.glow;
        final RingBurst ring = new RingBurst(this, screen, stage, heldA, heldB, ringOptions,
                GameConstants.MEDIUM_BULLET, GameConstants.SMALL_BULLET);
        final AimedShot.AimedParams fanShot = new AimedShot.AimedParams();
        fanShot.speed = 8;
        fanShot.color = main.glow;
        fanShot.layer = GameConstants.BULLET_LAYER;
        final RotatingFan fan = new RotatingFan(this, screen, stage, heldA, heldB, fanShot,
                GameConstants.SMALL_BULLET, new ScatterTask(this, screen, stage, second), GameConstants.ORB_BULLET);
        beginLoop();
        new ActorAddRunnable2(this, ring).run();
        new DelayedRepeatRunnable(this, fan).run();
        delay(110);
        new SequenceRunnable(this, stage, heldA, heldB, heldC).run();
        delay(stage.byDifficulty(120, 100, 90, 80, 70));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_THREE_HEALTH), stage.stat(BossStat.PHASE_THREE_TIME), new BooleanState(false));
        final BooleanState armsA = new BooleanState(false);
        final BooleanState armsB = new BooleanState(false);
        final BooleanState armsC = new BooleanState(false);
        final AimedShot.AimedParams armShot = new AimedShot.AimedParams();
        armShot.speed = 7;
        armShot.color = second.glow;
        armShot.layer = GameConstants.BULLET_LAYER;
        final AimedRingEffect arms = new AimedRingEffect(this, screen, stage, armsA, armsB, armShot,
                new FlashTask(this, screen, stage, main), new StrikeTask(this, screen, stage, second),
                GameConstants.SMALL_BULLET, GameConstants.ORB_BULLET);
        final BurstShot.BurstParams burstA = new BurstShot.BurstParams();
        burstA.speed = 8;
        burstA.color = main.glow;
        burstA.sprite = GameConstants.SMALL_BULLET;
        final BurstShot.BurstParams burstB = new BurstShot.BurstParams();
        burstB.speed = 8;
        burstB.color = second.glow;
        burstB.sprite = GameConstants.SMALL_BULLET;
        final SpiralBurst fans = new SpiralBurst(this, burstA, burstB, screen, stage);
        beginLoop();
        new ActorAddRunnable3(this, arms).run();
        delay(60);
        new BurstRepeater(this, fans).run();
        new SequenceRunnable(this, stage, armsA, armsB, armsC).run();
        delay(stage.byDifficulty(150, 130, 120, 110, 100));
        endLoop();
        nextPhase();

        addDefeatSequence(stage.stat(BossStat.DEFEAT_REWARD), 1000, main.glow, second.glow, screen.assets.cutIns.front, screen.assets.cutIns.back);
    }
}
