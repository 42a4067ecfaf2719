/*
 * A bullet group that, at construction, builds one orb shooter tinted colorIn, parents it to
 * itself, spawns its effects and queues a circle action for it. The shooter is an orb with zero
 * velocity on the top layer, whose own actions rotate it and run 30-frame shoot and burst actions.
 */
package com.symeto.patterns.spell;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class OrbitBurst extends Bullet2
{
    public OrbitBurst(GameScreen screen, GameStage stage, Color colorIn)
    {
        super(screen, stage);
        // OrbitShooter is an inner class, so it has to be built here, where an enclosing
        // OrbitBurst exists. The local variable shadows the type name.
        OrbitShooter OrbitShooter = new OrbitShooter(screen, stage, colorIn);
        OrbitShooter.setParent(this);
        OrbitShooter.spawnEffects();
        this.addAction(actions.circle.createFor(OrbitShooter));
    }

    final class OrbitShooter extends Bullet
    {
        public OrbitShooter(GameScreen screen, GameStage stage, Color colorIn)
        {
            super(screen, stage);

            this.setSprite(sprites.orb.main);
            this.setTint(colorIn);
            this.setGlow(sprites.orb.glow);
            this.setVelocity(0f, 0f);

            this.layer = GameConstants.layerTop;
            this.applyTint(colorIn, 0f);

            this.addAction(actions.delay.createRotation(this, 5f, 0));
            this.addAction(actions.shoot.create(this, 12f, 12f, 30, Interpolation.f));
            this.addAction(actions.burst.create(this, 50f, 30, Interpolation.f));
        }
    }
}
