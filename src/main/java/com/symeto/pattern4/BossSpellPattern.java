/*
 * Builds a three-phase boss attack entirely in the constructor, followed by a defeat finale. The
 * constructor first sets up the hitbox, sprite, decorations and health. Each phase then creates
 * its own bullet style objects and builds its shot tasks leaf-first, so that later tasks can hold
 * the earlier ones. It chains them into a DeferredCalls sequence, wraps that in a RandomScheduler
 * and registers the phase with addPhase. Last, it queues the intro and the schedule action between
 * beginSequence and endSequence and calls nextPhase. Mutable ColorScheme and BooleanState objects
 * are shared among a phase's tasks, so a change made by one task is seen by the others holding
 * them.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.display.Anchor;
import com.symeto.SymeTo.display.Layer;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.stages.ValueKey;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.entities.bullets.effects.BeamEffect;
import com.symeto.SymeTo.popup.BurstEffect;
import com.symeto.effects.RingEffect;
import com.symeto.effects.ScaledBurstEffect;

public final class BossSpellPattern extends SpellCardAttack {
    /**
     * Starting health comes from GameConstants, and it also seeds maxHealth below.
     */
    private int health;
    /**
     * The boss's own world position under the names its shot tasks read: the point the formations
     * are laid out around (center) and the point the shots start from (spawnTarget).
     */
    public com.symeto.SymeTo.marker.MarkerItem center;
    public com.symeto.SymeTo.marker.MarkerItem spawnTarget;

    public BossSpellPattern(GameScreen screen, com.symeto.SymeTo.debug.GameStage session) {
        super(screen, session);
        // Both markers are the same worldPosition object, so they move with the boss and with each
        // other.
        center = worldPosition;
        spawnTarget = worldPosition;
        // A circular hitbox of radius 15 is created through the physics hitbox factory and
        // attached before the sprite is set up.
        Circle box = screen.physics.hitboxes.create(this);
        box.radius = 15.0F;
        setHitbox(box);
        setupSprite();
        setupShadow();
        setAnimation(sprites.bosses.caster.idle);
        setMoveSpeed(5.0F);
        spriteSize = 40.0F;
        health = GameConstants.BOSS_HEALTH;
        maxHealth = health;
        shielded = false;
        persistent = true;
        // The aura, overlay and trail are each optional per session. applyDecorations follows both
        // the overlay and the trail, so with both present it runs twice.
        if (session.aura) {
            addAura(Colors.white, 40.0F);
        }
        // The halo is added whatever the session, in the session's halo colour.
        addHalo(40.0F, session.haloColor, Layer.main, 5.0F);
        if (session.overlay != null) {
            addOverlay(session.overlay, 30.0F);
            applyDecorations();
        }
        if (session.trail != null) {
            addTrail(session.trail, session.trailLength);
            applyDecorations();
        }
        setTint(Colors.white, Interpolation.f);
        setupHealthBar();
        setTheme(session.music.bossTheme);
        mirrored = false;
        // Every phase takes its colours from these two schemes. Option colours start at
        // primary.glow, and tasks such as BossSpellPattern$10 overwrite them at run time from a
        // colour cycle.
        ColorScheme primary = ColorScheme.MAIN;
        ColorScheme secondary = ColorScheme.ALTERNATE;

        // Phase 1
        CyclicList colorCycle = new CyclicList<>();
        // Holds primary then secondary, for the tasks that cycle colours.
        colorCycle.add(primary);
        colorCycle.add(secondary);
        RingEffect.Options largeRing = new RingEffect.Options();
        largeRing.size = 20.0F;
        largeRing.color = primary.glow;
        largeRing.sprite = GameConstants.ROUND_BULLET;
        // These plain rings use fadeTime 0 and fadeTo 0. The fading rings of later phases use 60
        // and 0.8 instead.
        largeRing.fadeTime = 0;
        largeRing.fadeTo = 0.0F;
        RingEffect.Options smallRing = new RingEffect.Options();
        smallRing.size = 10.0F;
        smallRing.color = primary.glow;
        smallRing.sprite = GameConstants.ROUND_BULLET;
        smallRing.fadeTime = 0;
        smallRing.fadeTo = 0.0F;
        ScaledBurstEffect.Settings largeBurst = new ScaledBurstEffect.Settings();
        largeBurst.count = 20;
        largeBurst.color = primary.glow;
        largeBurst.sprite = GameConstants.ROUND_BULLET;
        largeBurst.spacing = 10.0F;
        ScaledBurstEffect.Settings smallBurst = new ScaledBurstEffect.Settings();
        smallBurst.count = 10;
        smallBurst.color = primary.glow;
        smallBurst.sprite = GameConstants.ROUND_BULLET;
        smallBurst.spacing = 10.0F;
        RingEffect.Options tinyRing = new RingEffect.Options();
        tinyRing.size = 8.0F;
        tinyRing.color = primary.glow;
        tinyRing.sprite = GameConstants.SMALL_BULLET;
        tinyRing.fadeTime = 0;
        tinyRing.fadeTo = 0.0F;
        BurstEffect.BurstParams starBurst = new BurstEffect.BurstParams();
        starBurst.size = 8.0F;
        starBurst.color = primary.glow;
        starBurst.sprite = GameConstants.STAR_BULLET;
        // byDifficulty returns one of its five arguments for the session, so starCount lies
        // between 15 and 50.
        int starCount = session.byDifficulty(15, 25, 30, 40, 50);
        int waveCount = session.byDifficulty(6, 10, 10, 10, 14);
        // One ColorScheme is shared by the spark emitter, the large burst shot and the wave task,
        // so setting it in one task changes the object the others read.
        ColorScheme waveColors = new ColorScheme();
        // This single flag is held by both starBurstShot and waveRunner.
        BooleanState starToggle = new BooleanState(false);
        // Construction runs leaf-first: the plain shots, then largeBurstShot holding four of them,
        // then waveTask, then waveRunner. Reordering would reference variables not yet declared.
        BossSpellPattern$1 sparkEmitter = new BossSpellPattern$1(this, screen, session, waveColors);
        BossSpellPattern$12 plainShot = new BossSpellPattern$12(this, screen, session);
        BossSpellPattern$23 smallBurstShot = new BossSpellPattern$23(this, smallBurst, screen, session);
        BossSpellPattern$29 tinyRingShot = new BossSpellPattern$29(this, screen, tinyRing, session);
        BossSpellPattern$30 starBurstShot = new BossSpellPattern$30(this, screen, starBurst, starToggle, starCount,
                session);
        BossSpellPattern$31 largeBurstShot = new BossSpellPattern$31(this, largeBurst, screen, session, primary,
                smallBurstShot, starBurstShot, plainShot, tinyRingShot, smallRing, waveColors);
        BossSpellPattern$32 waveTask = new BossSpellPattern$32(this, waveCount, screen, waveColors, colorCycle,
                session, sparkEmitter, plainShot, largeBurstShot);
        BossSpellPattern$33 waveRunner = new BossSpellPattern$33(this, waveCount, waveTask, starToggle);
        CyclicList beamColorCycle = new CyclicList<>();
        beamColorCycle.add(primary);
        beamColorCycle.add(secondary);
        BeamEffect.Options beamStyle = new BeamEffect.Options();
        beamStyle.size = 15.0F;
        beamStyle.color = primary.glow;
        beamStyle.sprite = GameConstants.BEAM_SPRITE;
        // A second, separate Options object started from beamStyle, so the beam trail can be
        // changed without touching the head style.
        BeamEffect.Options beamTrailStyle = new BeamEffect.Options(beamStyle);
        // beamInterval goes only to beamRunner; beamCount, beamSpeed and beamRows go to beamTask.
        int beamInterval = session.byDifficulty(30, 60, 60, 60, 70);
        ColorScheme beamColors = new ColorScheme();
        int beamCount = session.byDifficulty(10, 10, 10, 10, 15);
        int beamSpeed = session.byDifficulty(4, 5, 5, 5, 13);
        int beamRows = session.byDifficulty(1, 3, 4, 5, 8);
        BossSpellPattern$34 beamTask = new BossSpellPattern$34(this, screen, beamRows, beamColors, beamColorCycle,
                beamStyle, beamTrailStyle, session, beamCount, beamSpeed);
        BossSpellPattern$2 beamRunner = new BossSpellPattern$2(this, beamInterval, beamTask);
        // The phase 1 script runs in order: a charge at the top anchor whose cast starts
        // waveRunner, a wait of 260, a cast with the beam sound that starts beamRunner, then a
        // wait of 100. The inner cast is built first and handed to chargeAndCast.
        DeferredCalls sequence1 = new DeferredCalls(this);
        sequence1.add(casts.common.chargeAndCast(this, session, session.anchors.top, 300, 20, 3.0F,
                screen.resources.textures.charge, primary,
                casts.common.cast(this, session, true, 2, AngleCache.aimed, false, screen.resources.textures.cast,
                        primary, screen.resources.audio.sounds.shot, waveRunner)));
        sequence1.wait(260);
        sequence1.add(casts.common.cast(this, session, true, 2, AngleCache.aimed, false,
                screen.resources.textures.cast, primary, screen.resources.audio.sounds.beam, beamRunner));
        sequence1.wait(100);
        // The scheduler holds only this one sequence.
        RandomScheduler scheduler1 = new RandomScheduler(screen.random, false);
        scheduler1.add(sequence1);
        BooleanState phaseState1 = new BooleanState(false);
        // The phase's health and time values come from the session's value table, and phaseState1
        // is handed to the phase with them.
        addPhase(session.value(ValueKey.SPELL_ONE_HEALTH).intValue(),
                session.value(ValueKey.SPELL_ONE_TIME).intValue(), phaseState1);
        // The intro is grouped into one sequence: the name, the portrait, then the schedule action
        // that runs scheduler1.
        beginSequence();
        presentation.standard.showName(this, session, primary.glow);
        presentation.standard.showPortrait(this);
        addAction(actions.schedule.create(this, scheduler1));
        endSequence();
        // Called once per phase, after that phase's actions are queued.
        nextPhase();

        // Phase 2
        CyclicList colorCycle2 = new CyclicList<>();
        colorCycle2.add(primary);
        colorCycle2.add(secondary);
        // Phase 2 builds its own copies of the phase 1 styles instead of sharing them, so run-time
        // changes to one phase's Options never reach another phase.
        RingEffect.Options largeRing2 = new RingEffect.Options();
        largeRing2.size = 20.0F;
        largeRing2.color = primary.glow;
        largeRing2.sprite = GameConstants.ROUND_BULLET;
        largeRing2.fadeTime = 0;
        largeRing2.fadeTo = 0.0F;
        RingEffect.Options smallRing2 = new RingEffect.Options();
        smallRing2.size = 10.0F;
        smallRing2.color = primary.glow;
        smallRing2.sprite = GameConstants.ROUND_BULLET;
        smallRing2.fadeTime = 0;
        smallRing2.fadeTo = 0.0F;
        ScaledBurstEffect.Settings largeBurst2 = new ScaledBurstEffect.Settings();
        largeBurst2.count = 20;
        largeBurst2.color = primary.glow;
        largeBurst2.sprite = GameConstants.ROUND_BULLET;
        largeBurst2.spacing = 10.0F;
        ScaledBurstEffect.Settings smallBurst2 = new ScaledBurstEffect.Settings();
        smallBurst2.count = 10;
        smallBurst2.color = primary.glow;
        smallBurst2.sprite = GameConstants.ROUND_BULLET;
        smallBurst2.spacing = 10.0F;
        RingEffect.Options tinyRing2 = new RingEffect.Options();
        tinyRing2.size = 8.0F;
        tinyRing2.color = primary.glow;
        tinyRing2.sprite = GameConstants.SMALL_BULLET;
        tinyRing2.fadeTime = 0;
        tinyRing2.fadeTo = 0.0F;
        // Star counts are larger than phase 1's on every setting, from 30 to 90.
        int starCount2 = session.byDifficulty(30, 50, 60, 70, 90);
        ColorScheme waveColors2 = new ColorScheme();
        BooleanState starToggle2 = new BooleanState(false);
        BurstEffect.BurstParams starBurst2 = new BurstEffect.BurstParams();
        starBurst2.size = 8.0F;
        starBurst2.color = primary.glow;
        starBurst2.sprite = GameConstants.STAR_BULLET;
        // These rings use fadeTime 60 and fadeTo 0.8. Together with fadingTrail2, they become the
        // head and trail styles of spiralTask2.
        RingEffect.Options fadingRing2 = new RingEffect.Options();
        fadingRing2.size = 20.0F;
        fadingRing2.color = primary.glow;
        fadingRing2.sprite = GameConstants.SMALL_BULLET;
        fadingRing2.fadeTime = 60;
        fadingRing2.fadeTo = 0.8F;
        RingEffect.Options fadingTrail2 = new RingEffect.Options(fadingRing2);
        // rayCount2 is the ray count and spiralWaves2 the wave count of BossSpellPattern$10. On
        // the last setting that is 9 waves of 40 rays, each ray a head plus seven segments: 9 × 40
        // × 8 = 2880 bullets per call.
        int rayCount2 = session.byDifficulty(15, 30, 35, 40, 40);
        int spiralWaves2 = session.byDifficulty(2, 2, 3, 4, 9);
        BossSpellPattern$3 sparkEmitter2 = new BossSpellPattern$3(this, screen, session, waveColors2);
        BossSpellPattern$4 plainShot2 = new BossSpellPattern$4(this, screen, session);
        BossSpellPattern$5 smallBurstShot2 = new BossSpellPattern$5(this, smallBurst2, screen, session);
        BossSpellPattern$6 tinyRingShot2 = new BossSpellPattern$6(this, screen, tinyRing2, session);
        BossSpellPattern$7 starBurstShot2 = new BossSpellPattern$7(this, screen, starBurst2, starToggle2, starCount2,
                session);
        BossSpellPattern$8 largeBurstShot2 = new BossSpellPattern$8(this, largeBurst2, screen, session, primary,
                smallBurstShot2, starBurstShot2, plainShot2, tinyRingShot2, smallRing2, waveColors2);
        // Unlike phase 1's wave task, waveTask2 takes no wave count.
        BossSpellPattern$9 waveTask2 = new BossSpellPattern$9(this, session, screen, waveColors2, sparkEmitter2,
                plainShot2, largeBurstShot2);
        BossSpellPattern$10 spiralTask2 = new BossSpellPattern$10(this, spiralWaves2, session, waveColors2,
                colorCycle2, fadingRing2, fadingTrail2, screen, rayCount2);
        // spiralRunner2 runs spiralTask2 once, flips starToggle2, then runs waveTask2 five times,
        // 30 apart.
        BossSpellPattern$11 spiralRunner2 = new BossSpellPattern$11(this, spiralTask2, starToggle2, waveTask2);
        DeferredCalls sequence2 = new DeferredCalls(this);
        sequence2.add(casts.common.chargeAndCast(this, session, session.anchors.top, 300, 20, 3.0F,
                screen.resources.textures.charge, primary,
                casts.common.cast(this, session, true, 2, AngleCache.aimed, false, screen.resources.textures.cast,
                        primary, screen.resources.audio.sounds.shot, spiralRunner2)));
        // Phase 2's script is only the charged cast and a 300 wait, with no beam step.
        sequence2.wait(300);
        RandomScheduler scheduler2 = new RandomScheduler(screen.random, false);
        scheduler2.add(sequence2);
        BooleanState phaseState2 = new BooleanState(false);
        addPhase(session.value(ValueKey.SPELL_TWO_HEALTH).intValue(),
                session.value(ValueKey.SPELL_TWO_TIME).intValue(), phaseState2);
        beginSequence();
        presentation.standard.showName(this, session, primary.glow);
        // The background is placed at layout offset 0,25 and tinted primary.glow; phase 3 tints it
        // Colors.highlight instead.
        presentation.standard.showBackground(this, session, session.layout.offset(0, 25), primary.glow);
        addAction(actions.schedule.create(this, scheduler2));
        endSequence();
        nextPhase();

        // Phase 3
        BooleanState sharedState3 = new BooleanState(false);
        // Passed to both waveTask3 and riceTask.
        int spreadCount3 = session.byDifficulty(5, 10, 12, 14, 18);
        CyclicList colorCycle3 = new CyclicList<>();
        colorCycle3.add(primary);
        colorCycle3.add(secondary);
        RingEffect.Options largeRing3 = new RingEffect.Options();
        largeRing3.size = 20.0F;
        largeRing3.color = primary.glow;
        largeRing3.sprite = GameConstants.ROUND_BULLET;
        largeRing3.fadeTime = 0;
        largeRing3.fadeTo = 0.0F;
        RingEffect.Options smallRing3 = new RingEffect.Options();
        smallRing3.size = 10.0F;
        smallRing3.color = primary.glow;
        smallRing3.sprite = GameConstants.ROUND_BULLET;
        smallRing3.fadeTime = 0;
        smallRing3.fadeTo = 0.0F;
        ScaledBurstEffect.Settings largeBurst3 = new ScaledBurstEffect.Settings();
        largeBurst3.count = 20;
        largeBurst3.color = primary.glow;
        largeBurst3.sprite = GameConstants.ROUND_BULLET;
        largeBurst3.spacing = 10.0F;
        // Only phase 3's large burst sets glowing to false.
        largeBurst3.glowing = false;
        ScaledBurstEffect.Settings smallBurst3 = new ScaledBurstEffect.Settings();
        smallBurst3.count = 10;
        smallBurst3.color = primary.glow;
        smallBurst3.sprite = GameConstants.ROUND_BULLET;
        smallBurst3.spacing = 10.0F;
        RingEffect.Options tinyRing3 = new RingEffect.Options();
        tinyRing3.size = 8.0F;
        tinyRing3.color = primary.glow;
        tinyRing3.sprite = GameConstants.SMALL_BULLET;
        tinyRing3.fadeTime = 0;
        tinyRing3.fadeTo = 0.0F;
        BurstEffect.BurstParams starBurst3 = new BurstEffect.BurstParams();
        starBurst3.size = 8.0F;
        starBurst3.color = primary.glow;
        starBurst3.sprite = GameConstants.STAR_BULLET;
        RingEffect.Options fadingRing3 = new RingEffect.Options();
        fadingRing3.size = 20.0F;
        fadingRing3.color = primary.glow;
        fadingRing3.sprite = GameConstants.SMALL_BULLET;
        fadingRing3.fadeTime = 60;
        fadingRing3.fadeTo = 0.8F;
        RingEffect.Options fadingTrail3 = new RingEffect.Options(fadingRing3);
        // Fewer waves than phase 2 on the first and last settings (1 against 2, 7 against 9), and
        // equal on the middle three.
        int spiralWaves3 = session.byDifficulty(1, 2, 3, 4, 7);
        ColorScheme waveColors3 = new ColorScheme();
        BooleanState starToggle3 = new BooleanState(false);
        BossSpellPattern$13 sparkEmitter3 = new BossSpellPattern$13(this, screen, session, waveColors3);
        BossSpellPattern$14 sparkBurst3 = new BossSpellPattern$14(this, screen, session, sparkEmitter3, sharedState3);
        BossSpellPattern$15 plainShot3 = new BossSpellPattern$15(this, screen, session);
        BossSpellPattern$16 smallBurstShot3 = new BossSpellPattern$16(this, smallBurst3, screen, session);
        BossSpellPattern$17 tinyRingShot3 = new BossSpellPattern$17(this, screen, tinyRing3, session);
        // Unlike phases 1 and 2, the star shot here takes no star count.
        BossSpellPattern$18 starBurstShot3 = new BossSpellPattern$18(this, screen, starBurst3, starToggle3, session);
        // largeBurstShot3 gets no wave ColorScheme, unlike its counterparts in phases 1 and 2.
        BossSpellPattern$19 largeBurstShot3 = new BossSpellPattern$19(this, largeBurst3, screen, session, primary,
                smallBurstShot3, starBurstShot3, plainShot3, tinyRingShot3, smallRing3);
        BossSpellPattern$20 waveTask3 = new BossSpellPattern$20(this, spreadCount3, screen, session, waveColors3,
                sparkBurst3, sharedState3, largeBurstShot3);
        BossSpellPattern$21 spiralTask3 = new BossSpellPattern$21(this, spiralWaves3, waveColors3, colorCycle3,
                fadingRing3, fadingTrail3, screen, session);
        BossSpellPattern$22 openingTask3 = new BossSpellPattern$22(this, session, screen, spiralTask3, waveTask3,
                starToggle3);
        BurstEffect.BurstParams riceBurst = new BurstEffect.BurstParams();
        riceBurst.size = 8.0F;
        riceBurst.color = primary.glow;
        riceBurst.sprite = GameConstants.RICE_BULLET;
        // The rice cycle lists secondary first, the reverse of the order used by the other cycles.
        CyclicList riceColorCycle = new CyclicList<>();
        riceColorCycle.add(secondary);
        riceColorCycle.add(primary);
        // riceColors is shared by riceShot, riceSparks and riceTask.
        ColorScheme riceColors = new ColorScheme();
        int riceCount = session.byDifficulty(4, 8, 9, 10, 14);
        BossSpellPattern$24 riceShot = new BossSpellPattern$24(this, riceBurst, riceColors, riceCount, screen,
                session);
        BossSpellPattern$25 riceSparks = new BossSpellPattern$25(this, screen, session, riceColors, riceShot);
        BossSpellPattern$26 riceTask = new BossSpellPattern$26(this, riceColors, riceColorCycle, spreadCount3, screen,
                session, riceSparks, sharedState3);
        BossSpellPattern$27 riceRunner = new BossSpellPattern$27(this, riceTask);
        BossSpellPattern$28 finisher = new BossSpellPattern$28(this, sharedState3);
        // The phase 3 script is a flash, the opening task, riceRunner, a 250 wait, a cast with the
        // wave sound that runs finisher, and a 150 wait.
        DeferredCalls sequence3 = new DeferredCalls(this);
        sequence3.add(casts.common.flash(this, session, primary.glow, primary.glow));
        sequence3.add(openingTask3);
        sequence3.add(riceRunner);
        sequence3.wait(250);
        sequence3.add(casts.common.cast(this, session, true, 3, AngleCache.aimed, true,
                screen.resources.textures.cast, primary, screen.resources.audio.sounds.wave, finisher));
        sequence3.wait(150);
        RandomScheduler scheduler3 = new RandomScheduler(screen.random, false);
        scheduler3.add(sequence3);
        // Unlike phases 1 and 2, this addPhase call passes no BooleanState.
        addPhase(session.value(ValueKey.SPELL_THREE_HEALTH).intValue(),
                session.value(ValueKey.SPELL_THREE_TIME).intValue());
        beginSequence();
        presentation.standard.showName(this, session, primary.glow);
        presentation.standard.showBackground(this, session, session.layout.offset(0, 25), Colors.highlight);
        addAction(actions.schedule.create(this, scheduler3));
        // Queued after the schedule action, inside the same intro sequence.
        addAction(actions.anchor.create(this, Anchor.BOTTOM));
        endSequence();
        nextPhase();

        // Defeat sequence
        int defeatBonus = session.value(ValueKey.DEFEAT_BONUS).intValue();
        Color finaleColor = Color.a;
        addFinale(defeatBonus, 1000, finaleColor, finaleColor, sprites.backgrounds.front, sprites.backgrounds.back);
    }
}
