/*
 * Builds the whole boss in its constructor: a circular hitbox, a sprite and a stage-driven aura
 * and glow, then two scripted phases that fire bullet chains from BossPatterns.SpiralPattern. Four
 * emitters each spawn anchor and head pairs and pass them, with a BooleanState, to a pattern's
 * emit. Each sets that flag once the head has launched, which starts the chain's teardown.
 * Runnables start an emitter on the boss, and a Script strings them together with delays. Each
 * phase's actions are queued between startPhase and finishPhase, in order, and the death effect is
 * set last.
 */
package com.symeto.boss.pattern2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.PointPicker;
import com.symeto.SymeTo.Utils.Script;
import com.symeto.SymeTo.Utils.ScriptSelector;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.patterns.Emitter;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.types.Direction2;
import com.symeto.SymeTo.types.GlowShape;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;

public final class SpiralBoss extends SpellCardAttack {
    private int maxHealth;

    public SpiralBoss(GameScreen screen, GameStage stage) {
        super(screen, stage);
        Circle hitbox = screen.world.colliders.create(this);
        // A hit radius of 15 sits well inside the boss's drawn size of 40 at scale 5.
        hitbox.radius = 15.0F;
        collider = hitbox;
        initSprite();
        initHealthBar();
        setSprite(assets.sprites.bosses.spinner);
        setScale(5.0F);
        size = 40.0F;
        maxHealth = GameConstants.BOSS_HIT_POINTS;
        health = maxHealth;
        contactDamage = false;
        showHealthBar = true;
        // Stage fields decide the boss's look. The glow always uses the stage's bossGlowAlpha,
        // while aura and overlay depend on what the stage set.
        if (stage.bossAura) {
            setAura(Palette.AURA, 40.0F);
        }
        setGlow(40.0F, stage.bossGlowAlpha, GlowShape.SOFT, 5.0F);
        // Both an overlay and a custom aura colour refresh the aura after they are applied. A set
        // bossAuraColor replaces the Palette.AURA aura chosen above.
        if (stage.bossOverlay != null) {
            setOverlay(stage.bossOverlay, 30.0F);
            refreshAura();
        }
        if (stage.bossAuraColor != null) {
            setAura(stage.bossAuraColor, stage.bossAuraSize);
            refreshAura();
        }
        setFlash(Palette.AURA, Interpolation.f);
        show();
        setColor(stage.bossAuraColor);
        autoRemove = false;

        // Spawn points are picked inside the play area inset by 10 units.
        RectGenerator aimedGrid = stage.playArea.inset(10.0F, 10.0F, 0.0F);
        // baseDistance -300 makes these chains follow their target at 1200 units, against 1500 for
        // ringPattern, which has baseDistance 0.
        BossPatterns.SpiralPattern aimedPattern = new BossPatterns.SpiralPattern(screen, stage, Palette.SPIRAL,
                -300.0F);
        // Inside the anonymous emitters, this is the emitter itself, which is also the sink passed
        // to emit and the receiver of accept. self reaches the boss's motions and actions.
        SpiralBoss self = this;
        Emitter aimedBurst = new Emitter() {
            private final Vector2 position = new Vector2();
            // Each emitter draws its seed once, and count advances per anchor across every fire.
            // PointPicker is therefore asked for indices 0 to 4 on the first fire, 5 to 9 on the
            // next, and so on.
            private final int seed = screen.random.range(0, 1000000);
            private int count = 0;

            @Override
            public final void fire() {
                for (int i = 0; i < 5; i++) {
                    BooleanState flag = new BooleanState(false);
                    // The wind-up grows by 5 frames per chain (60, 65, 70, 75, 80), so the five
                    // heads launch one after another.
                    int frames = i * 5 + 60;
                    PointPicker.pick(aimedGrid, this.position, this.count, seed);
                    // The anchor holds position and heading. The head is attached to it and moves
                    // relative to it.
                    Bullet2 anchor = screen.scoreBoard.spawn(screen, stage);
                    anchor.setPosition(this.position);
                    // The anchor starts at the angle targeting gives from its spot, then aims at
                    // the player with 0.1 over the same wind-up frames.
                    anchor.setAngle(screen.targeting.angleFrom(anchor));
                    anchor.add(self.motions.paths.aimAt(anchor, stage.player, false, 0.1F, frames));
                    Bullet2 head = screen.scoreBoard.spawn(screen, stage);
                    head.attachTo(anchor);
                    // The head slides 200 out during the wind-up and launches 1000 over 30 frames.
                    // Only then does it set flag, the shouldDie condition that starts its chain's
                    // staggered vanish.
                    head.add(self.motions.paths.moveBy(head, 0.0F, 200.0F, frames, Interpolation.f));
                    head.beginSequence();
                    head.waitFrames(frames);
                    head.add(self.actions.control.launch(head, 0.0F, 1000.0F, 30, Interpolation.o));
                    head.waitFrames(30);
                    head.add(self.actions.flags.set(flag, true));
                    head.endSequence();
                    // head becomes lSrc, so the link chain trails the head. anchor becomes rSrc,
                    // which carries the chain's follow target.
                    aimedPattern.emit(head, anchor, this, flag);
                    accept(anchor);
                    accept(head);
                    this.count++;
                }
            }
        };
        Runnable startAimedBurst = new Runnable() {
            @Override
            public final void run() {
                SpiralBoss boss = self;
                // The emitter only exists as an object above; nothing fires until this runnable
                // adds a start action for it to the boss.
                boss.add(boss.actions.lifecycle.start(aimedBurst));
            }
        };
        BossPatterns.SpiralPattern ringPattern = new BossPatterns.SpiralPattern(screen, stage, Palette.RING, 0.0F);
        Emitter ring = new Emitter() {
            @Override
            public final void fire() {
                // Five chains cover a full circle: a random start angle plus 72 per anchor, and 5
                // × 72 = 360. For example, a start of 10 gives 10, 82, 154, 226 and 298.
                float angle = screen.random.range(0.0F, 360.0F);
                for (int i = 0; i < 5; i++) {
                    BooleanState flag = new BooleanState(false);
                    Bullet2 anchor = screen.scoreBoard.spawn(screen, stage);
                    // Ring anchors start at the boss itself rather than at a picked point, and
                    // drift with 1.0 over 60 frames instead of aiming.
                    anchor.setPosition(self.position);
                    anchor.setAngle(angle);
                    anchor.add(self.motions.paths.drift(anchor, 1.0F, 60));
                    Bullet2 head = screen.scoreBoard.spawn(screen, stage);
                    head.attachTo(anchor);
                    // The head moves out 100 in 30 frames and waits 60. It then sets its flag 30
                    // frames into a 60-frame launch, so these chains start dissolving before the
                    // launch ends.
                    head.add(self.motions.paths.moveBy(head, 0.0F, 100.0F, 30, Interpolation.e));
                    head.beginSequence();
                    head.waitFrames(60);
                    head.add(self.actions.control.launch(head, 0.0F, 1000.0F, 60, Interpolation.o));
                    head.waitFrames(30);
                    head.add(self.actions.flags.set(flag, true));
                    head.endSequence();
                    ringPattern.emit(head, anchor, this, flag);
                    accept(anchor);
                    accept(head);
                    angle += 72.0F;
                }
            }
        };
        Runnable startRing = new Runnable() {
            @Override
            public final void run() {
                SpiralBoss boss = self;
                boss.add(boss.actions.lifecycle.start(ring));
            }
        };
        RectGenerator sweepGrid = stage.playArea.inset(10.0F, 10.0F, 0.0F);
        BossPatterns.SpiralPattern sweepPattern = new BossPatterns.SpiralPattern(screen, stage, Palette.SPIRAL,
                -300.0F);
        Emitter sweep = new Emitter() {
            private final Vector2 position = new Vector2();
            private final int seed = screen.random.range(0, 1000000);
            private int count = 0;

            @Override
            public final void fire() {
                for (int i = 0; i < 5; i++) {
                    BooleanState flag = new BooleanState(false);
                    int frames = i * 5 + 60;
                    PointPicker.pick(sweepGrid, this.position, this.count, seed);
                    Bullet2 anchor = screen.scoreBoard.spawn(screen, stage);
                    anchor.setPosition(this.position);
                    // Sweep differs from the aimed burst only in its fixed 270 angle and the
                    // absence of aimAt, so all five chains point the same way.
                    anchor.setAngle(270.0F);
                    Bullet2 head = screen.scoreBoard.spawn(screen, stage);
                    head.attachTo(anchor);
                    head.add(self.motions.paths.moveBy(head, 0.0F, 200.0F, frames, Interpolation.f));
                    head.beginSequence();
                    head.waitFrames(frames);
                    head.add(self.actions.control.launch(head, 0.0F, 1000.0F, 30, Interpolation.o));
                    head.waitFrames(30);
                    head.add(self.actions.flags.set(flag, true));
                    head.endSequence();
                    sweepPattern.emit(head, anchor, this, flag);
                    accept(anchor);
                    accept(head);
                    this.count++;
                }
            }
        };
        Runnable startSweep = new Runnable() {
            @Override
            public final void run() {
                SpiralBoss boss = self;
                boss.add(boss.actions.lifecycle.start(sweep));
            }
        };
        // First phase
        Script firstScript = new Script(this);
        // One pass runs aimed burst, 150 frames, ring, 50, sweep, 150, ring, 50: 400 frames of
        // delay before the loop runs it again.
        firstScript.then(startAimedBurst);
        firstScript.delay(150);
        firstScript.then(startRing);
        firstScript.delay(50);
        firstScript.then(startSweep);
        firstScript.delay(150);
        firstScript.then(startRing);
        firstScript.delay(50);
        // The selector holds only this one script, so every pick runs the same pass.
        ScriptSelector firstSelector = new ScriptSelector(screen.random, false);
        firstSelector.add(firstScript);
        // Everything queued from beginSequence up to finishPhase is this phase's action list. The
        // spell card is declared first, then the selector loop runs.
        startPhase(3000, 10000);
        beginSequence();
        effects.spellCards.declare(this);
        add(actions.loops.run(this, firstSelector));
        endSequence();
        finishPhase();

        // Second phase
        RectGenerator rainGrid = stage.playArea.inset(10.0F, 10.0F, 0.0F);
        BossPatterns.SpiralPattern rainPattern = new BossPatterns.SpiralPattern(screen, stage, Palette.SPIRAL,
                -300.0F);
        Emitter rain = new Emitter() {
            private final Vector2 position = new Vector2();
            private final int seed = screen.random.range(0, 1000000);
            private int count = 0;

            @Override
            public final void fire() {
                // Rain fires a single chain per call instead of five, with a fixed 60-frame
                // wind-up and a fixed angle of 270.
                BooleanState flag = new BooleanState(false);
                PointPicker.pick(rainGrid, this.position, this.count, seed);
                Bullet2 anchor = screen.scoreBoard.spawn(screen, stage);
                anchor.setPosition(this.position);
                anchor.setAngle(270.0F);
                Bullet2 head = screen.scoreBoard.spawn(screen, stage);
                head.attachTo(anchor);
                head.add(self.motions.paths.moveBy(head, 0.0F, 200.0F, 60, Interpolation.f));
                head.beginSequence();
                head.waitFrames(60);
                head.add(self.actions.control.launch(head, 0.0F, 1000.0F, 30, Interpolation.o));
                head.waitFrames(30);
                head.add(self.actions.flags.set(flag, true));
                head.endSequence();
                rainPattern.emit(head, anchor, this, flag);
                accept(anchor);
                accept(head);
                this.count++;
            }
        };
        Runnable startRain = new Runnable() {
            @Override
            public final void run() {
                SpiralBoss boss = self;
                boss.add(boss.actions.lifecycle.start(rain));
            }
        };
        // The rain pass starts one chain and then waits 50 frames, so the loop starts a new chain
        // every 50 frames.
        Script rainScript = new Script(this);
        rainScript.then(startRain);
        rainScript.delay(50);
        ScriptSelector rainSelector = new ScriptSelector(screen.random, false);
        rainSelector.add(rainScript);
        // phaseFlag goes both to startPhase and to every guard queued below, tying the boss's
        // approach moves to this phase's state.
        BooleanState phaseFlag = new BooleanState(false);
        startPhase(3000, 10000, phaseFlag);
        beginSequence();
        // This declaration also takes the stage, a random value from the range 0 to 25, and the
        // card colour.
        effects.spellCards.declare(this, stage, stage.random.range(0, 25), Palette.CARD);
        add(actions.loops.run(this, rainSelector));
        // The bottom clamp is queued right after the rain loop.
        add(actions.bounds.clamp(this, Direction2.BOTTOM));
        add(actions.loops.repeat(this, new Runnable() {
            @Override
            public final void run() {
                SpiralBoss boss = SpiralBoss.this;
                boss.add(boss.actions.control.call(new Runnable() {
                    @Override
                    public final void run() {
                        // Each repetition adds one approach toward the play-area centre, with 100
                        // and 200 and wrapped in a guard on phaseFlag. The next is added 150
                        // frames later.
                        SpiralBoss.this.add(SpiralBoss.this.motions.paths.guard(
                                SpiralBoss.this.motions.paths.approach(SpiralBoss.this, stage.playArea.center,
                                        100.0F, 200, Interpolation.d),
                                phaseFlag, 200));
                    }
                }));
                SpiralBoss.this.waitFrames(150);
            }
        }));
        endSequence();
        finishPhase();
        // The same colour fills both colour slots of the death effect, which is set only after
        // both phases are queued.
        Color flashColor = Color.a;
        setDeathEffect(50, 1000, flashColor, flashColor, assets.textures.burstLarge, assets.textures.burstSmall);
    }
}
