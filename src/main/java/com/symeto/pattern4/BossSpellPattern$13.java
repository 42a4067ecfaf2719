/*
 * Builds a beam from each bullet it dispatches. The beam is a fresh ShotBullet with the beam
 * texture and the shared colorScheme, placed at the bullet's position and rotation. It gets a
 * width growth and a fade-out, then goes to accept.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.emitter.BulletEmitter;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$13 extends BulletEmitter {
    private BossSpellPattern pattern;
    private GameScreen screen;
    private GameStage stage;
    /**
     * Held by reference, so a change made to this same object elsewhere before a dispatch shows up
     * in the beams built afterwards.
     */
    private ColorScheme colorScheme;

    BossSpellPattern$13(BossSpellPattern pattern, GameScreen screen, GameStage stage, ColorScheme colorScheme) {
        this.pattern = pattern;
        this.screen = screen;
        this.stage = stage;
        this.colorScheme = colorScheme;
    }

    @Override
    public final void dispatch(Bullet bullet) {
        // A new ShotBullet is built on every dispatch instead of being obtained from a pool as in
        // the other tasks.
        ShotBullet beam = new ShotBullet(this.screen, this.stage, this.screen.loader.textures.beam, this.colorScheme, 1.0f, true);
        beam.setPosition(bullet.position);
        beam.setRotation(bullet.rotation);
        // The growth and fade timings are fixed values unrelated to the source bullet, so every
        // beam from this emitter has the same lifetime shape.
        beam.growWidth(50.0f, 20, Interpolation.s);
        beam.fadeOut(60, 30, Interpolation.e);
        accept(beam);
    }
}
