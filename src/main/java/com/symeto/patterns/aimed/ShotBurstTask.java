/*
 * Entity task run through ChainCallback at each head-laser hit: at the dispatched entity's
 * position it spawns a ring ShotBullet that grows to 240 over 10 frames, starts a 20-frame fade
 * after 120 and rotates by 3, plus a laser from shot whose script removes it after 120 frames, and
 * accepts both. The shot params SpellCardBoss passes have speed 120 and lifetime 10.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.palette.Tints;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.entity.task.EntityTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.shot.pattern.LaserShot;

/**
 * Spawns a spinning burst and a laser removed after 120 frames
 * at the entity it is dispatched on.
 */
final class ShotBurstTask extends EntityTask {
    private SpellCardBoss owner;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef character;
    private LaserShot.LaserParams shot;

    ShotBurstTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage,
        CharacterDef character, LaserShot.LaserParams shot) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.character = character;
        this.shot = shot;
    }

    @Override public final void dispatch(Bullet2 proj) {
        SpriteSequence seq =
            screen.assets.sequences.ring;
        ShotBullet bullet =
            new ShotBullet(
                screen, stage, seq, Tints.primary,
                0.3f,
                false);
        bullet.setPosition(proj.position);
        bullet.growTo(240f, 10,
            Interpolation.f);
        bullet.fadeAfter(
            120, 20,
            Interpolation.e);
        accept(bullet);
        bullet.addAction(owner.actions.motion
            .rotate(bullet, 3f, 0));

        LaserShot laser =
            screen.hudState.forStage(screen, stage)
                .spawn(shot);
        laser.widthScale = 1.0f;
        laser.setPosition(proj.position);
        laser.beginScript();
        // 120 matches the delay before the ring starts fading, so the laser goes as the ring
        // begins to fade.
        laser.delay(120);
        laser.addAction(owner.script.motion.remove(laser));
        laser.endScript();
        accept(laser);
    }

}
