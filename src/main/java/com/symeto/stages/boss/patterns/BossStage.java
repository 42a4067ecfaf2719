package com.symeto.stages.boss.patterns;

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
 * same-package BossStage and read its actions, scheduled, worldPosition, addAction and
 * waitFrames): a non-spell phase and two spell cards with the stage's boss values, then the
 * defeat sequence.
 * <ul>
 * <li>non-spell: an even ring of aimed shots (AimedRingTask, SpawnOnceRunnable) and, after it, eight
 * fans of 100 shots (RingShotTask, SpawnOnceRunnable2);</li>
 * <li>spell card 1: waves of ring effects (SpiralTask) five times 5 frames apart
 * (SpawnLoop5Runnable), then the eight fans of ring effects (FanShotTask, SpawnOnceRunnable3) held
 * by a flag that ToggleRunnable pulses: each then fires two burst shots to its sides
 * (DualLaserTask);</li>
 * <li>spell card 2: the boss glides toward the field's anchor while the flag holds
 * (DelayedBannerRunnable), and the aimed rings come thirty times 2 frames apart
 * (SpawnLoop30Runnable).</li>
 * </ul>
 * RingBurstTask and BulletSpawnTask go with the parts built on effects.HandleEffect
 * (BurstPatternTask, RotatingTask, WaveTask), which stand out of the build.
 */
public final class BossStage extends SpellCardAttack {

    public BossStage(GameScreen screen, GameStage stage) {
        super(screen, stage);
        // The boss collides through a 15-radius circle, as the other bosses.
        final com.symeto.SymeTo.shape.Circle hitbox = screen.collision.circles.create(this);
        hitbox.radius = 15;
        setHitbox(hitbox);
        initPatterns();
        final ColorScheme main = ColorScheme.PALETTE_N;
        final ColorScheme second = ColorScheme.PALETTE_I;
        setColors(main);
        color = main.glow;
        secondaryColor = second.glow;

        beginNonSpell(stage.stat(BossStat.PHASE_ONE_HEALTH), stage.stat(BossStat.PHASE_ONE_TIME));
        final AimedShot.AimedParams ringShot = new AimedShot.AimedParams();
        ringShot.speed = 6;
        ringShot.color = main.glow;
        ringShot.layer = GameConstants.BULLET_LAYER;
        final AimedShot.AimedParams fanShot = new AimedShot.AimedParams();
        fanShot.speed = 5;
        fanShot.color = second.glow;
        fanShot.layer = GameConstants.BULLET_LAYER;
        final AimedRingTask aimedRing = new AimedRingTask(this, screen, stage, ringShot, main);
        final RingShotTask fans = new RingShotTask(this, screen, stage, fanShot, second);
        beginLoop();
        new SpawnOnceRunnable(this, aimedRing).run();
        delay(stage.byDifficulty(90, 80, 70, 60, 50));
        new SpawnOnceRunnable2(this, fans).run();
        delay(stage.byDifficulty(150, 130, 120, 110, 100));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_TWO_HEALTH), stage.stat(BossStat.PHASE_TWO_TIME), new BooleanState(false));
        final RingEffect.Options spiralRings = new RingEffect.Options();
        spiralRings.tint = main.glow;
        final SpiralTask spiral = new SpiralTask(this, screen, stage, spiralRings);
        final BooleanState held = new BooleanState(false);
        final BurstShot.BurstParams left = new BurstShot.BurstParams();
        left.speed = 8;
        left.color = second.glow;
        left.sprite = GameConstants.SMALL_BULLET;
        final BurstShot.BurstParams right = new BurstShot.BurstParams();
        right.speed = 8;
        right.color = main.glow;
        right.sprite = GameConstants.SMALL_BULLET;
        final RingEffect.Options fanRings = new RingEffect.Options();
        fanRings.tint = second.glow;
        final FanShotTask heldFans = new FanShotTask(this, screen, stage, fanRings, held,
                new DualLaserTask(this, stage, screen, left, right, second), second);
        beginLoop();
        new SpawnLoop5Runnable(this, spiral).run();
        delay(40);
        new SpawnOnceRunnable3(this, heldFans).run();
        delay(60);
        new ToggleRunnable(this, held).run();
        delay(stage.byDifficulty(120, 100, 90, 80, 70));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_THREE_HEALTH), stage.stat(BossStat.PHASE_THREE_TIME), new BooleanState(false));
        final BooleanState gliding = new BooleanState(true);
        beginLoop();
        new DelayedBannerRunnable(this, stage, gliding).run();
        new SpawnLoop30Runnable(this, aimedRing).run();
        delay(stage.byDifficulty(120, 100, 90, 80, 70));
        endLoop();
        nextPhase();

        addDefeatSequence(stage.stat(BossStat.DEFEAT_REWARD), 1000, main.glow, second.glow, screen.assets.cutIns.front, screen.assets.cutIns.back);
    }
}
