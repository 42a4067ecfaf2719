/*
 * A chained bullet that runs an opening shoot action, then a repeating cycle of spin and spiral
 * actions, and queues a teardown for itself and its partner when a change event reaches it. The
 * constructor sets motion, tint and layer, queues those actions and attaches the shot to emit_src.
 * The change listener calls fireOnce, whose fired flag lets the teardown be queued only once.
 */
package com.symeto.boss4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.events.ChangeListener;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ChainShot extends Bullet
{
    GameScreen game19;

    /**
     * Set once fireOnce has queued its teardown, so later change events do nothing.
     */
    boolean fired = false;

    public ChainShot(final GameScreen screen, final GameStage stage, Bullet2 emit_src)
    {
        super(screen, stage);

        // Captured so the anonymous listener can call back into this shot.
        final ChainShot self = this;
        game19 = screen;

        this.setFlag(screen.loader.sprites.main, false);

        this.offsetY = 20f;

        this.layer = GameConstants.layerFront;

        this.advance(3f);

        this.frameSpeed = 5f;

        this.setupMotion(20f, stage.delay, Easing.easeOut, 3f);

        this.applyTint(Colors.yellow, 60f);

        this.addAction(actions.shoot.createFrom(this, 20f, 20, Interpolation.d));

        // Each loop pass waits 30 frames, queues a spin, waits 30 more frames and queues a spiral.
        this.beginLoop();
        this.waitFrames(30);
        this.addAction(triggers.shoot.createSpin(this, 10f, 20, Interpolation.d));
        this.waitFrames(30);
        this.addAction(triggers.shoot.createSpiral(this, 10f, 20, Interpolation.d));
        this.endLoop();


        emit_src.attach(this);

        this.addListener(new ChangeListener()
        {
            @Override
            public void onChange(BulletGroup source)
            {
                self.fireOnce();
            }
        });
    }

    public void fireOnce()
    {
        if (!this.fired)
        {
            final ChainShot shot0 = this;
            
            this.beginSequence();
            this.addAction(triggers.shoot.create(shot0, 0f, shot0.getRadius(), 10, Interpolation.j));
            // Reads partner through getPartner, so partner has to be assigned before the first
            // change event arrives.
            this.addAction(triggers.shoot.create(shot0.getPartner(), 0f, shot0.getPartner().getRadius(), 10, Interpolation.j));
            this.addAction(triggers.fade.create(shot0, 0f, 10, Interpolation.j));
            this.waitFrames(10);
            this.addAction(triggers.circle.create(shot0));
            this.endSequence();

            this.fired = true;
        }
    }

    /** The shot chained to this one, shrunk with it as it is torn down; set by its maker. */
    public ChainShot partner;

    public ChainShot getPartner() { return partner; }

    /** The screen's action factories, under the name the loop and the teardown read them by. */
    final com.symeto.SymeTo.actions.ActionFactory2 triggers = this.actions;

    public float getRadius() { return radius; }
}
