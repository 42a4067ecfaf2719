/*
 * Spawn task for the spell's timed finish: it places an OrbitRing at the boss with the given
 * angle, a laser from shot that removes itself after delay frames, and a light-green back-layer
 * flare, and accepts all three. Each of them also gets a second script that waits on owner.gate
 * and then removes or fades it, so it is cleared when the spell ends even before its own timer
 * runs out. EntryHandler runs this task at the opening.
 */
package com.symeto.patterns.aimed;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.BulletColors;
import com.symeto.SymeTo.entity.Prop;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.symeto.shot.pattern.LaserShot;

final class DeathSequenceTask extends SpawnTask {
    private SpellCardBoss owner;
    private GameScreen screen;
    private GameStage stage;
    /**
     * Set from sideAngle in SpellCardBoss, which is the time limit minus 20.
     */
    private int innerAngle;

    private CharacterDef character;
    private LaserShot.LaserParams shot;
    private int delay;

    DeathSequenceTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage,
        int innerAngle, CharacterDef character,
        LaserShot.LaserParams shot,
        int delay) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.innerAngle = innerAngle;
        this.character = character;
        this.shot = shot;
        this.delay = delay;
    }

    @Override public final void init() {
        int orbitAngle = innerAngle;

        Prop orb1 =
            new OrbitRing(screen, stage, orbitAngle);
        orb1.setPosition(owner.position);
        orb1.appear();
        owner.adopt(orb1);

        // Laser removed after delay frames.
        LaserShot revealLaser =
            screen.hudState.forStage(screen, stage)
                .spawn(shot);
        revealLaser.beginScript();
        revealLaser.delay(delay);
        revealLaser.addAction(owner.script.motion.remove(revealLaser));
        revealLaser.endScript();
        revealLaser.spawnEffects();
        owner.adopt(revealLaser);

        // Flare that fades out 60 frames before the laser goes.
        EffectActor effect =
            screen.titleMenu.obtain(
                screen, stage,
                screen.assets.textures.chargeFlash);
        effect.layer = GameConstants.LAYER_BACK;
        effect.color = BulletColors.lightGreen;
        effect.beginScript();
        // With SpellCardBoss's delay of durationStep * 25 + 225, a durationStep of 0 gives a
        // 225-frame laser and a flare that starts fading at 165.
        effect.delay(delay - 60);
        effect.addAction(owner.script.fades.fadeOut(effect));
        effect.endScript();

        accept(orb1);
        accept(revealLaser);
        accept(effect);

        // Whatever is still there goes once the spell ends.
        orb1.beginScript();
        // owner.gate is raised by the boss's resume() and by OnDefeatCallback.
        orb1.waitFor(owner.gate);
        orb1.addAction(owner.script.motion.remove(orb1));
        orb1.endScript();

        revealLaser.beginScript();
        revealLaser.waitFor(owner.gate);
        revealLaser.addAction(owner.script.motion.remove(revealLaser));
        revealLaser.endScript();

        effect.beginScript();
        effect.waitFor(owner.gate);
        effect.addAction(owner.script.fades.fadeOut(effect));
        effect.endScript();
    }
}
