/*
 * Scripts a whole boss fight in its constructor: an intro, three attack phases and a result
 * screen, each queued on the boss in the order written. Each phase builds its pattern objects from
 * per-difficulty values and queues runnables and options into a DeferredCalls. It hands that
 * DeferredCalls to a RandomScheduler, then adds runScheduler between beginScript and endScript
 * inside a beginPhase or beginTimedPhase and endPhase pair. The runnables and tasks in this
 * package all hold the boss so they can add actions, movers and spawns to it.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.boss.BossValues;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;
import com.symeto.effects.SpeedShot;

public final class BossSpellCard extends SpellCardAttack
{
    private int color4;

    public BossSpellCard(GameScreen screen, GameStage stage)
    {
        super(screen, stage);

        Circle hitboxTemp = screen.gameStateLoader.hitboxes.create(this);
        hitboxTemp.radius = 15.0f;
        setHitbox(hitboxTemp);

        resetBoss();
        restart();
        setSprite(resources.sprites.bosses.bossImage);
        setSize(5.0f);
        auraSize = 40.0f;
        color4 = GameConstants.BOSS_COLOR;
        auraColor = color4;
        showHealth = false;
        isBoss = true;
        // The flash runs only when stage.ready is set. The dialog and the cutscene each run only
        // when their spell is non-null, and the waitForDialog after each keeps the following intro
        // steps behind it.
        if (stage.ready)
            flash(Colors.white, 40.0f);
        enterStage(40.0f, stage.delay, Easing.SLOW_IN, 5.0f);
        if (stage.previousSpell != null)
        {
            playDialog(stage.previousSpell, 30.0f);
            waitForDialog();
        }
        if (stage.currentSpell != null)
        {
            playCutscene(stage.currentSpell, stage.spellTurns);
            waitForDialog();
        }
        fadeFrom(Colors.white, Interpolation.f);
        beginIntro();
        playMusic(stage.spawnManager.bossTheme);
        // invincible is cleared before the float-in. After that, each 30-frame tween is followed
        // by a 30-frame wait of the same length, so the fade-in starts as the scale-in ends.
        invincible = false;
        addMover(moves.bossMoves.floatIn(this, 25.0f, 30, Interpolation.d));
        nextIntroStep();
        addAction(actions.tweens.scaleIn(this, 15.0f, 30, Interpolation.i_3));
        waitFrames(30);
        addAction(actions.tweens.fadeIn(this, 15.0f, 30, Interpolation.i_3));
        waitFrames(30);
        endIntro();

        // Phase 1
        ColorScheme scheme = ColorScheme.MAIN;
        ColorScheme updatedScheme = ColorScheme.SPARK;
        // colors is filled with glow and then outline. RingFanTask reads the next entry from it at
        // the start of every burst.
        CyclicList colors = new CyclicList<>();
        colors.add(scheme.glow);
        colors.add(scheme.outline);
        AimedShot.AimedParams aimedParams = new AimedShot.AimedParams();
        aimedParams.speed = 14.0f;
        aimedParams.color = scheme.glow;
        aimedParams.layer = GameConstants.LAYER_BULLETS;

        // Each byDifficulty call lists five values, e.g. vLunatic 10, 17, 20, 25, 70. vHard is
        // used as the burst count of the loop, vLunatic as the shots per ring and vExtra as the
        // ring layers of RingFanTask.
        int vHard = stage.byDifficulty(3, 5, 5, 7, 7);
        int vLunatic = stage.byDifficulty(10, 17, 20, 25, 70);
        int vExtra = stage.byDifficulty(3, 5, 7, 10, 15);
        RingFanTask task1 = new RingFanTask(this, aimedParams, colors, screen, vExtra, stage, vLunatic, scheme);
        BurstLoopRunnable loop = new BurstLoopRunnable(this, vHard, task1);
        SpeedShot.SpeedParams speedParams1 = new SpeedShot.SpeedParams();
        speedParams1.speed = stage.byDifficulty(13, 13, 13, 13, 10);
        speedParams1.color = scheme.glow;
        speedParams1.layer = GameConstants.LAYER_BULLETS;
        // spiralBursts sets both the Cycler size inside SpiralRingTask and how many times
        // FastBurstLoopRunnable fires it. For example, the second difficulty value gives 7 bursts
        // of 11 carriers.
        int spiralSides = stage.byDifficulty(7, 11, 13, 16, 19);
        int spiralBursts = stage.byDifficulty(7, 7, 7, 7, 10);
        SpiralRingTask task2 = new SpiralRingTask(this, spiralBursts, spiralSides, stage, screen, speedParams1, scheme);
        FastBurstLoopRunnable loop2 = new FastBurstLoopRunnable(this, spiralBursts, task2);
        SpeedShot.SpeedParams speedParams2 = new SpeedShot.SpeedParams();
        speedParams2.speed = 9.0f;
        speedParams2.color = scheme.glow;
        speedParams2.layer = GameConstants.LAYER_BULLETS_BACK;
        speedParams2.length = 11.0f;
        int scatterCount = stage.byDifficulty(2, 3, 4, 5, 7);
        AimedShot.AimedParams aimedParams2 = new AimedShot.AimedParams();
        aimedParams2.speed = 10.0f;
        aimedParams2.color = scheme.glow;
        aimedParams2.layer = GameConstants.LAYER_BULLETS;
        DropAimTask3 task = new DropAimTask3(this, screen, stage, aimedParams2);
        // scatterTasks gets exactly scatterCount ScatterShots, and OrbitRingTask receives the same
        // scatterCount, so orbiter i reads entry i. Raising the count passed to OrbitRingTask
        // without growing the list would index past its end.
        a_2 scatterTasks = new a_2<>();
        for (int i = 0; i < scatterCount; ++i)
        {
            scatterTasks.a(new ScatterShot(this, screen, stage, speedParams2, updatedScheme));
        }
        OrbitRingTask orbit = new OrbitRingTask(this, scatterCount, screen, stage, scheme, scatterTasks, task);
        ResumeRunnable runnable = new ResumeRunnable(this, orbit);
        DeferredCalls calls = new DeferredCalls(this);
        // The queue runs the RingFanTask loop, an option of 60, then the charge whose callback
        // starts OrbitRingTask. It continues with an option of 160, the SpiralRingTask loop and an
        // option of 50. The RandomScheduler is built from the input handler and false and runs
        // only this one DeferredCalls.
        calls.queue(loop);
        calls.queueOption(60);
        calls.queueCall(routines.common.chargeWithSound(this, stage, true, 3, AngleCache.REVERSE, false,
                screen.loader.textures.chargeTexture, scheme, screen.loader.sounds.spellSounds.chargeSound, runnable));
        calls.queueOption(160);
        calls.queue(loop2);
        calls.queueOption(50);
        RandomScheduler scheduler = new RandomScheduler(screen.inputHandler, false);
        scheduler.add(calls);
        // state is given both to beginPhase and to the repeated SpellIntroRunnable, whose glides
        // are wrapped in untilFlag on this same object.
        BooleanState state = new BooleanState(false);
        beginPhase(stage.value(BossValues.PHASE1_TIME), stage.value(BossValues.PHASE1_BONUS), state);
        beginScript();
        effects.spellEffects.spellBackground(this, stage, scheme.glow);
        effects.spellEffects.chargeUp(this);
        addAction(actions.flow.runScheduler(this, scheduler));
        addAction(actions.tweens.exitTo(this, Direction.BOTTOM));
        addAction(actions.flow.repeat(this, new SpellIntroRunnable(this, stage, state)));
        endScript();
        endPhase();

        // Phase 2
        new BooleanState(false);
        ColorScheme scheme1 = ColorScheme.MAIN;
        ColorScheme scheme2 = ColorScheme.SPARK;
        ColorScheme scheme3 = ColorScheme.BEAM;
        AimedShot.AimedParams aimedParams3 = new AimedShot.AimedParams();
        aimedParams3.speed = 10.0f;
        aimedParams3.color = scheme1.glow;
        aimedParams3.layer = GameConstants.LAYER_BULLETS_FRONT;
        // spiralCount sets how many lines each SpiralBurstTask run fires, and spiralSpeed becomes
        // its sides value. The third difficulty value gives 7 lines of 10 shots, which is 70 shots
        // per run and 350 per five-run wave.
        int spiralCount = stage.byDifficulty(3, 5, 7, 9, 17);
        int spiralSpeed = stage.byDifficulty(3, 4, 5, 7, 13);
        SpiralBurstTask spiralTask = new SpiralBurstTask(this, screen, spiralCount, spiralSpeed, stage, aimedParams3);
        WaveRunnable wave = new WaveRunnable(this, spiralTask);
        int fanCount = stage.byDifficulty(2, 3, 4, 7, 12);
        SpeedShot.SpeedParams speedParams3 = new SpeedShot.SpeedParams();
        speedParams3.speed = 7.0f;
        speedParams3.color = scheme1.glow;
        speedParams3.layer = GameConstants.LAYER_BULLETS;
        speedParams3.length = 11.0f;
        AimedShot.AimedParams aimedParams4 = new AimedShot.AimedParams();
        aimedParams4.speed = 10.0f;
        aimedParams4.color = scheme1.glow;
        aimedParams4.layer = GameConstants.LAYER_BULLETS_FRONT;
        DropAimTask dropTask = new DropAimTask(this, screen, stage, aimedParams4);
        // sparkTasks gets exactly fanCount SparkScatters, matching the count RotatingFanTask is
        // given, so arm i reads entry i.
        a_2 sparkTasks = new a_2<>();
        for (int i3 = 0; i3 < fanCount; i3++)
        {
            sparkTasks.a(new SparkScatter(this, screen, stage, speedParams3, scheme2));
        }
        RotatingFanTask fanTask = new RotatingFanTask(this, screen, stage, fanCount, sparkTasks, dropTask, scheme3);
        ChainRunnable chain = new ChainRunnable(this, stage, screen, fanTask);
        DeferredCalls calls2 = new DeferredCalls(this);
        // Phase 2 queues one charge that fires the rotating fan through ChainRunnable, then an
        // option of 200. Next come two waves, each followed by a goTo to the stage center and an
        // option of 30, and finally goNear the center with 100.0 and 5.0.
        calls2.queueCall(routines.common.charge(this, true, 1, AngleCache.REVERSE, false, chain));
        calls2.queueOption(200);
        calls2.queue(wave);
        calls2.queueCall(routines.common.goTo(this, stage.spriteSet.center));
        calls2.queueOption(30);
        calls2.queue(wave);
        calls2.queueCall(routines.common.goTo(this, stage.spriteSet.center));
        calls2.queueOption(30);
        calls2.queueCall(routines.common.goNear(this, stage.spriteSet.center, 100.0f, 5.0f));
        RandomScheduler scheduler2 = new RandomScheduler(screen.inputHandler, false);
        scheduler2.add(calls2);
        // Phase 2 opens through beginTimedPhase, so unlike phases 1 and 3 it passes no flag and
        // adds no repeating intro glide. Its two arguments are the PHASE2_TIME and PHASE2_BONUS
        // values.
        beginTimedPhase(stage.value(BossValues.PHASE2_TIME), stage.value(BossValues.PHASE2_BONUS));
        beginScript();
        effects.spellEffects.spellBackground(this, stage, scheme1.glow);
        effects.spellEffects.spellBanner(this, stage, stage.captions.get(0, 25), Colors.banner);
        addAction(actions.flow.runScheduler(this, scheduler2));
        endScript();
        endPhase();

        // Phase 3
        ColorScheme scheme4 = ColorScheme.MAIN;
        ColorScheme scheme5 = ColorScheme.SPARK;
        int chargeCount = stage.byDifficulty(3, 5, 6, 7, 9);
        BooleanState laserFlag = new BooleanState(false);
        int ringCount = stage.byDifficulty(4, 6, 8, 10, 12);
        SpeedShot.SpeedParams speedParams4 = new SpeedShot.SpeedParams();
        speedParams4.speed = 7.0f;
        speedParams4.color = scheme4.glow;
        speedParams4.layer = GameConstants.LAYER_BULLETS_FRONT;
        speedParams4.length = 9.0f;
        AimedShot.AimedParams aimedParams5 = new AimedShot.AimedParams();
        aimedParams5.speed = 10.0f;
        aimedParams5.color = scheme4.glow;
        aimedParams5.layer = GameConstants.LAYER_BULLETS;
        // Phase 3 wiring: each RingChainTask ring bursts into RingBurstTask and TrailBulletTask.
        // Each beam of that burst emits ScatterTask and DropAimTask2.
        DropAimTask2 dropTask2 = new DropAimTask2(this, screen, stage, aimedParams5);
        ScatterTask scatterTask = new ScatterTask(this, screen, stage, speedParams4, scheme5);
        RingBurstTask ringBurst = new RingBurstTask(this, screen, ringCount, stage, scheme4, scatterTask, dropTask2);
        TrailBulletTask trailTask = new TrailBulletTask(this, screen, stage, scheme4);
        RingEffect.Options ringOptions = new RingEffect.Options();
        ringOptions.size = 30.0f;
        ringOptions.color = scheme4.glow;
        ringOptions.layer = GameConstants.LAYER_EFFECTS;
        ringOptions.segments = 0;
        ringOptions.rotation = 0.0f;
        RingChainTask ringChain = new RingChainTask(this, screen, stage, ringOptions, ringBurst, trailTask);
        CharacterSequenceRunnable ringRunnable = new CharacterSequenceRunnable(this, stage, screen, ringChain);
        int beamCount = stage.byDifficulty(3, 4, 5, 6, 8);
        SpeedShot.SpeedParams speedParams5 = new SpeedShot.SpeedParams();
        speedParams5.speed = 9.0f;
        speedParams5.color = scheme4.glow;
        speedParams5.layer = GameConstants.LAYER_BULLETS;
        speedParams5.length = 320.0f;
        // The laser chain starts with LaserShotTask waiting on laserFlag; once released, it fires
        // RadialBurstTask, whose beamCount emitters each fire AimedFanTask. speedParams5, with its
        // length of 320.0, feeds those fan shots.
        AimedFanTask aimedFan = new AimedFanTask(this, screen, stage, speedParams5, scheme5);
        RadialBurstTask radial = new RadialBurstTask(this, screen, beamCount, stage, aimedFan);
        LaserShotTask laser = new LaserShotTask(this, screen, stage, scheme4, laserFlag, radial);
        ResumeRunnable2 laserRunnable = new ResumeRunnable2(this, laser);
        DelayedBurstRunnable toggleRunnable = new DelayedBurstRunnable(this, laserFlag);
        DeferredCalls calls3 = new DeferredCalls(this);
        // Each of the chargeCount charges (e.g. 6 on the third difficulty value) launches one ring
        // through CharacterSequenceRunnable, with an option of 15 after each.
        for (int i3 = 0; i3 < chargeCount; i3++)
        {
            calls3.queueCall(routines.common.charge(this, true, 1, AngleCache.REVERSE, false, ringRunnable));
            calls3.queueOption(15);
        }
        calls3.queueOption(100);
        // The laser's charge is queued before the toggle's charge. This way the LaserShotTask has
        // already been started when DelayedBurstRunnable pulses laserFlag.
        calls3.queueCall(routines.common.chargeWithSound(this, stage, true, 2, AngleCache.REVERSE, false,
                screen.loader.textures.chargeTexture, scheme4, screen.loader.sounds.spellSounds.chargeSound, laserRunnable));
        calls3.queueOption(120);
        calls3.queueCall(routines.common.chargeWithSound(this, stage, true, 2, AngleCache.REVERSE, false,
                screen.loader.textures.chargeTexture, scheme4, screen.loader.sounds.spellSounds.laserSound, toggleRunnable));
        calls3.queueOption(200);
        RandomScheduler scheduler3 = new RandomScheduler(screen.inputHandler, false);
        scheduler3.add(calls3);
        BooleanState state3 = new BooleanState(false);
        beginPhase(stage.value(BossValues.PHASE3_TIME), stage.value(BossValues.PHASE3_BONUS), state3);
        beginScript();
        effects.spellEffects.spellBackground(this, stage, scheme4.glow);
        effects.spellEffects.spellBanner(this, stage, stage.captions.get(0, 25), Colors.banner);
        addAction(actions.flow.runScheduler(this, scheduler3));
        addAction(actions.flow.repeat(this, new SpellIntroRunnable2(this, stage, state3)));
        endScript();
        endPhase();

        // Result after the last phase
        int clearBonus = stage.value(BossValues.CLEAR_BONUS);
        Color resultColor = Color.a;
        showResult(clearBonus, 1000, resultColor, resultColor, resources.strings.resultTitle, resources.strings.resultSubtitle);
    }

    /** Opens a phase's pattern, as beginPhase does but without a flag. */
    public final void beginTimedPhase(int hitPoint, int delay)
    {
        // Both arguments come from the stage.value lookups made in the constructor.
        resize(hitPoint, delay);
    }

    /** Closes the phase's pattern; the next phase starts once it is cleared. */
    public final void endPhase()
    {
        endPattern();
    }
}
