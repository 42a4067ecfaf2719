/*
 * Sets up a whole spell card inside its constructor, on top of a PlayerShip. It reads three
 * upgrade values and registers an intro handler that hides the card, moves it out and back, and
 * restores it. It then builds two laser specs and queues two repeat blocks that emit RingAttack
 * and PairAttack. Last, it installs a defeat callback. Upgrade 0 sizes the ring, upgrade 1 picks
 * the ring's color and homing, and upgrade 2 lengthens the intro.
 */
package com.symeto.spellcard;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

public final class BossSpellCard extends PlayerShip {

    public BossSpellCard(GameScreen screen, GameStage stage, CharacterDef def, boolean reverse) {
        super(screen, stage, def, reverse);
        setSpellTier(1);
        bindCharacter(def);
        clearTransitions();
        disposeCurrentScreen();
        applyCharacter(def);
        initFromDef(def);
        loadStats(def);
        setDuration(3f);
        lineOffset = 20f;
        layer = GameConstants.LAYER_TOP;
        setBodyColor(Colors.cyan, def);

        // count feeds RingAttack's ring size (count + 4) and spacing. colorFlag chooses bullet1's
        // color and is also passed to RingAttack as its homing switch.
        int count = countUpgrade(0);
        boolean colorFlag = hasUpgrade(1);
        int stage2 = countUpgrade(2);
        // fadeFrames is 90 + 15 per level and waitFrames is 130 + 10 per level. At stage2 = 2
        // these are 120 and 150.
        int fadeFrames = stage2 * 15 + 90;
        int waitFrames = stage2 * 10 + 130;

        attachCharacter(def);
        // This is set to fadeFrames + 5, which is 95 when stage2 is 0.
        setSpecialAbility(fadeFrames + 5);

        // A local alias lets the anonymous handler and callback reach the card, since this inside
        // them refers to the anonymous object.
        BossSpellCard self = this;
        // Intro step: the boss moves behind the field, then returns to the top layer.
        addSequenceStep(new Handler() {
            @Override
            public final void run() {
                screen.loader.sounds.effects.spellSound.playAt(stage.anchor);
                EffectActor effect = screen.titleMenu.effects.factory.create(screen, stage);
                effect.setAnchor(self.position);
                self.clearSequence();
                self.beginSequence();
                self.addAction(self.actions.motion.follow(effect));
                self.addAction(self.actions.timing.flash(self, Color.m, Interpolation.d, 20, 2));
                // The card is hidden, held, muted and moved behind the field here. Near the end of
                // the sequence each of these is reversed: shown, moved back to the top layer,
                // unmuted, released and restored.
                self.addAction(self.actions.fade.toggle(self, false));
                self.addAction(self.actions.timing.hold(self));
                self.addAction(self.actions.sound.setEnabled(self, false));
                self.addAction(self.actions.shake.setLayer(self, GameConstants.LAYER_BEHIND));
                self.addAction(self.actions.timing.settle(self));
                self.addAction(self.actions.fade.pulse(self, 7, fadeFrames));
                // The waits in this sequence are 20, then fadeFrames - 21, then 1, so fadeFrames
                // in total, the same length as the pulse. At stage2 = 0 that is 90 frames: the
                // outward move covers the first 20 and the return move the remaining 70.
                self.addAction(self.actions.timing.moveTo(self, waitFrames, 20, Interpolation.f));
                self.waitFrames(20);
                self.addAction(self.actions.timing.setRate(self, 20f));
                self.addAction(self.actions.timing.moveBack(self, waitFrames, fadeFrames - 20, Interpolation.a));
                self.waitFrames(fadeFrames - 1 - 20);
                // This comes fadeFrames - 1 frames in, one frame before the card is shown again.
                self.addAction(self.actions.timing.setRate(self, 0f));
                self.addAction(self.actions.fade.reset(self));
                self.waitFrames(1);
                self.addAction(self.actions.fade.toggle(self, true));
                self.addAction(self.actions.shake.setLayer(self, GameConstants.LAYER_TOP));
                self.addAction(self.actions.sound.setEnabled(self, true));
                self.addAction(self.actions.timing.release(self));
                self.addAction(self.actions.timing.restore(self));
                self.endSequence();
            }
        });

        // bullet1 goes to RingAttack. It is slower than bullet2 (8 against 12) and is drawn on the
        // mid layer.
        LaserShot.LaserParams bullet1 = new LaserShot.LaserParams();
        bullet1.speed = 8f;
        bullet1.color = colorFlag ? Colors.ringAlt : Colors.ringDefault;
        bullet1.layer = GameConstants.LAYER_MID;
        bullet1.count = 2;
        bullet1.width = 0f;
        bullet1.angle = 0.4f;

        LaserShot.LaserParams bullet2 = new LaserShot.LaserParams();
        bullet2.speed = 12f;
        bullet2.color = Colors.pairShot;
        bullet2.layer = GameConstants.LAYER_LOW;
        bullet2.count = 3;
        bullet2.width = 0f;
        bullet2.angle = 0.5f;
        bullet2.flip = false;

        RingAttack ringAttack = new RingAttack(this, count, screen, stage, def, bullet1, colorFlag);
        PairAttack pairAttack = new PairAttack(this, screen, stage, def, bullet2);

        // Each pass emits four ring volleys after waits of 2, 1, 1 and 1 frames, so a pass spends
        // 5 frames waiting.
        beginRepeat();
        waitFrames(2);
        addAction(actions.motion.emit(ringAttack));
        waitFrames(1);
        addAction(actions.motion.emit(ringAttack));
        waitFrames(1);
        addAction(actions.motion.emit(ringAttack));
        waitFrames(1);
        addAction(actions.motion.emit(ringAttack));
        endRepeat();

        // A separate repeat block emits one PairAttack after each one-frame wait.
        beginRepeat();
        waitFrames(1);
        addAction(actions.motion.emit(pairAttack));
        endRepeat();

        setVisible(false);
        setVisible(assets.enabled.activated, false);
        setEnabledFor(stage.unusedCounter, false);
        finishSetup();
        saveProgress();

        // These are the same steps as SpellEndHandler, written against self and this constructor's
        // screen and stage.
        setOnDefeat(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.freezeFrames = 4;
                self.setSuspended(false);
                self.damageable = false;
                self.clearEvents();
                screen.loader.sounds.effects.defeatSound.playAt(stage.anchor);
                stage.addAction(self.bulletFactory.burst.flash(stage, 30f, 15));
                self.addAction(self.bulletFactory.motion.bomb(self));
            }
        });
    }

    /** Drops what is still queued on the card before its next sequence (clearEvents). */
    public final void clearSequence() { clearEvents(); }
    /** A step of the card's intro, kept with the player's special handlers (addSpecialHandler). */
    public final void addSequenceStep(Handler step) { addSpecialHandler(step); }
}
