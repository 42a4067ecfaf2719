/*
 * Builds an orbiting cluster from the given actor on each update. A pooled ScaledBurstEffect with
 * the actor's colour orbits the pattern and repeatedly fires orbitEmitter; a BossSpellPattern$19$1
 * callback goes to its orbit action. A pooled anchor bullet is linked to the cluster bullet,
 * parented to it, marked as an anchor and given a rotation. Five RingEffect bullets are parented
 * to the anchor, 72 degrees apart. Several fields are package-private and final so that the
 * callback can read them. A TrailBullet on the actor, the cluster bullet and the anchor are added
 * after the rings.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;
import com.symeto.effects.ScaledBurstEffect;
import com.symeto.bullet2.TrailBullet;

final class BossSpellPattern$19 extends UpdateTask {
    final BossSpellPattern pattern;
    private ScaledBurstEffect.Settings spreadSettings;
    final GameScreen screen;
    final GameStage stage;
    final ColorScheme colorScheme;
    final UpdateTask firstEmitter;
    final UpdateTask secondEmitter;
    final UpdateTask thirdEmitter;
    private UpdateTask orbitEmitter;
    private RingEffect.Options ringOptions;
    /**
     * Scratch vector reused for every ring position in every call.
     */
    private Vector2 ringOffset = new Vector2();

    BossSpellPattern$19(BossSpellPattern pattern, ScaledBurstEffect.Settings spreadSettings, GameScreen screen, GameStage stage, ColorScheme colorScheme, UpdateTask firstEmitter, UpdateTask secondEmitter, UpdateTask thirdEmitter, UpdateTask orbitEmitter, RingEffect.Options ringOptions) {
        this.pattern = pattern;
        this.spreadSettings = spreadSettings;
        this.screen = screen;
        this.stage = stage;
        this.colorScheme = colorScheme;
        this.firstEmitter = firstEmitter;
        this.secondEmitter = secondEmitter;
        this.thirdEmitter = thirdEmitter;
        this.orbitEmitter = orbitEmitter;
        this.ringOptions = ringOptions;
    }

    @Override
    public final void update(TransformActor actor) {
        this.spreadSettings.tint = actor.getColor();
        ScaledBurstEffect bullet = this.screen.pauseMenu.obtain(this.screen, this.stage).configure(this.spreadSettings);
        // The scale is set to 1 explicitly after configure on the pooled bullet.
        bullet.setScale(1.0f);
        bullet.setPosition(actor.position);
        // The callback captures this task and the bullet, which gives it the three emitters and
        // the colour scheme when the orbit action invokes it.
        BossSpellPattern$19$1 onOrbitEnd = new BossSpellPattern$19$1(this, bullet);
        // The pattern is passed to orbit together with the fixed values 15, 25, 600 and 50.
        bullet.addAction(this.pattern.spawnFactory.motions.orbit(bullet, this.pattern, 15.0f, 25.0f, 600.0f, Interpolation.a, 50.0f, onOrbitEnd));
        bullet.addAction(this.pattern.spawnFactory.emitters.attachRepeating(bullet, this.orbitEmitter, 1));
        Bullet anchor = this.screen.scoreBoard.obtain(this.screen, this.stage);
        // The anchor gets both a link from the bullet and the bullet as its parent, and only then
        // is it marked as an anchor.
        bullet.addLinked(anchor);
        anchor.setParent(bullet);
        anchor.markAsAnchor();
        // The anchor carries its own rotate action with -5 and 0; the rings below are parented to
        // it rather than to the bullet.
        anchor.addAction(this.pattern.spawnFactory.motions.rotate(anchor, -5.0f, 0));
        this.ringOffset.a(0.0f, 50.0f);
        int i = 0;
        float angle = 0.0f;
        // Five ring bullets spaced evenly around the anchor
        while (i < 5) {
            // Each pass hands the current angle to d before placing a ring: 0, 72, 144, 216 and
            // 288, which is 360 split five ways.
            this.ringOffset.d(angle);
            RingEffect ringBullet = this.screen.chainBulletPool.obtain(this.screen, this.stage).configure(this.ringOptions);
            ringBullet.setParent(anchor);
            // useParentSpace is called before setPosition, so the offset is given to a ring
            // already switched to its parent's space.
            ringBullet.useParentSpace();
            ringBullet.setPosition(this.ringOffset);
            addBullet((Bullet) ringBullet);
            i++;
            angle += 72.0f;
        }
        // This trail follows the actor and uses the scheme colour with 0.4, 300 and 30.
        addBullet((Bullet) new TrailBullet(this.screen, this.stage, actor, this.colorScheme.color, 0.4f, 300.0f, 30));
        addBullet((Bullet) bullet);
        addBullet(anchor);
    }
}
