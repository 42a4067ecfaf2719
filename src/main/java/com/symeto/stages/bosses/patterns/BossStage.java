package com.symeto.stages.bosses.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.enemy.BossStat;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;
import com.symeto.spellcard2.SpellCardAttack;

/**
 * The boss whose attacks are this package's parts, written from their calls (they name a
 * same-package BossStage and read its position, spells, shapes, addAction and waitFrames): a
 * non-spell phase and two spell cards with the stage's boss values, then the defeat sequence.
 * <ul>
 * <li>non-spell: arms carrying rings from the boss (SpiralTask), twice a pass (ItemSequenceTask,
 * then ItemDelayTask), and the three-way shots near three points (AimedRingTask, ItemRemover);</li>
 * <li>spell card 1: spinning double rings (SpinRingTask) in two colours taken in turn, with the
 * two ring spawners attached to the boss at the card's start (PairSequenceTask: RingSpawnTask,
 * whose rings leave shots in turn, ItemUpdateTask);</li>
 * <li>spell card 2: the boss approaches the player's sprite while the flag holds
 * (FlagSequenceTask) and lets out the 13-arm spread (SpreadTask).</li>
 * </ul>
 * The sweeps (FlipSequenceTask, RingFlipTask) take sweep settings no caller gives, and the burst
 * sequence (BurstSequenceTask) stands out of the build.
 */
public final class BossStage extends SpellCardAttack {

    public BossStage(GameScreen screen, GameStage stage) {
        super(screen, stage);
        // The boss collides through a 15-radius circle, as the other bosses.
        final com.symeto.SymeTo.shape.Circle hitbox = screen.collision.circles.create(this);
        hitbox.radius = 15;
        setHitbox(hitbox);
        initPatterns();
        final ColorScheme main = ColorScheme.PALETTE_A;
        final ColorScheme second = ColorScheme.PALETTE_J;
        setColors(main);
        color = main.glow;
        secondaryColor = second.glow;

        beginNonSpell(stage.stat(BossStat.PHASE_ONE_HEALTH), stage.stat(BossStat.PHASE_ONE_TIME));
        final AimedShot.AimedParams armShotA = new AimedShot.AimedParams();
        armShotA.speed = 6;
        armShotA.color = main.glow;
        armShotA.layer = GameConstants.BULLET_LAYER;
        final AimedShot.AimedParams armShotB = new AimedShot.AimedParams();
        armShotB.speed = 6;
        armShotB.color = second.glow;
        armShotB.layer = GameConstants.BULLET_LAYER;
        final SpiralTask arms = new SpiralTask(this, stage.byDifficulty(2, 3, 3, 4, 5), screen, stage, 5f, armShotA, armShotB, 30f, main);
        final com.badlogic.gdx.utils.a_2<Vector2> points = new com.badlogic.gdx.utils.a_2<>();
        points.a(new Vector2(-100f, 0f));
        points.a(new Vector2(0f, 50f));
        points.a(new Vector2(100f, 0f));
        final AimedRingTask threeWay = new AimedRingTask(this, points, screen, stage, armShotB, second);
        beginLoop();
        new ItemSequenceTask(this, arms).run();
        new ItemDelayTask(this, arms, stage.byDifficulty(60, 50, 40, 35, 30)).run();
        new ItemRemover(this, threeWay).run();
        delay(stage.byDifficulty(90, 80, 70, 60, 50));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_TWO_HEALTH), stage.stat(BossStat.PHASE_TWO_TIME), new BooleanState(false));
        final AimedShot.AimedParams spinShot = new AimedShot.AimedParams();
        spinShot.speed = 5;
        spinShot.color = main.glow;
        spinShot.layer = GameConstants.BULLET_LAYER;
        final CyclicList<ColorScheme> colours = new CyclicList<>();
        colours.add(main);
        colours.add(second);
        final SpinRingTask spin = new SpinRingTask(this, 20, stage.byDifficulty(8, 10, 12, 14, 16), 2, spinShot, colours, 3f, false, screen, stage, main);
        final RingEffect.Options ring = new RingEffect.Options();
        ring.tint = second.glow;
        final RingSpawnTask ringsLeft = new RingSpawnTask(this, screen, stage, ring, new ItemUpdateTask(this, screen, stage, armShotB));
        final RingSpawnTask ringsRight = new RingSpawnTask(this, screen, stage, ring, new ItemUpdateTask(this, screen, stage, armShotA));
        new PairSequenceTask(this, ringsLeft, ringsRight).run();
        beginLoop();
        new ItemSequenceTask(this, spin).run();
        delay(stage.byDifficulty(40, 35, 30, 25, 20));
        endLoop();
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_THREE_HEALTH), stage.stat(BossStat.PHASE_THREE_TIME), new BooleanState(false));
        final BooleanState approaching = new BooleanState(true);
        final SpreadTask spread = new SpreadTask(this, screen, stage, armShotA, armShotB, 4f);
        beginLoop();
        new FlagSequenceTask(this, stage, approaching).run();
        new ItemRemover(this, spread).run();
        delay(stage.byDifficulty(240, 210, 180, 160, 140));
        endLoop();
        nextPhase();

        addDefeatSequence(stage.stat(BossStat.DEFEAT_REWARD), 1000, main.glow, second.glow, screen.assets.cutIns.front, screen.assets.cutIns.back);
    }
}
