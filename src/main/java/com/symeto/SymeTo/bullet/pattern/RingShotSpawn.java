/*
 * Pooled task whose init builds one ShotBullet from the sprite sheet and color scheme and animates
 * its frames. It places the bullet relative to the ship, queues a drift of step * 5 and 0 plus a
 * fade-out, and passes the bullet to accept. Finally it plays the optional sound at the stage's
 * effect volume.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.bullet2.ShotBullet;

final class RingShotSpawn extends PooledItem {
    private RingAttack owner;
    private GameStage stage;
    private SpriteSequence sheet;
    private ColorScheme scheme;
    private PlayerShip ship;
    private int step;
    private SoundPlayer audio;

    RingShotSpawn(RingAttack owner, GameStage stage, SpriteSequence sheet, ColorScheme scheme,
            PlayerShip ship, SoundPlayer audio) {
        this.owner = owner;
        this.stage = stage;
        this.sheet = sheet;
        this.scheme = scheme;
        this.ship = ship;
        // step is never changed in this class, so drift always receives 5 and 0.
        this.step = 1;
        this.audio = audio;
    }

    @Override
    public final void init() {
        ShotBullet shot = new ShotBullet(owner.game, stage, sheet, scheme, 0.5F, true);
        shot.animate(sheet.frames, 70, Interpolation.s);
        // spawn just above the ship
        shot.placeAt(ship.position.a, ship.position.b - 10.0F - ship.bodyHeight());
        shot.addAction(owner.factory.sceneFactory.drift(shot, step * 5, 0));
        shot.fadeOut(50, 20, Interpolation.a);
        accept(shot);
        SoundPlayer player = audio;
        // A null player only skips the sound; the shot has already been passed to accept.
        if (player != null) {
            player.play(stage.sfxVolume);
        }
    }
}
