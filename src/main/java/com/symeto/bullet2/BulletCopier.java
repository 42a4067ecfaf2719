/*
 * Pooled task that builds a fresh Bullet when init runs. The new Bullet copies the source bullet's
 * position, image, animation, trail and y offset. It is tinted, set to 0.7 alpha, placed one layer
 * below the source, and bound to this item. The copy runs timed.spawn to 0 over 20 frames and then
 * ends itself.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class BulletCopier extends PooledItem {

    public Color tint;
    
    private Bullet source;
    private GameScreen screen;
    private GameStage stage;
    
    public BulletCopier(GameScreen s, GameStage g, Color c, Bullet b) {
        screen = s;
        stage = g;
        tint = c;
        source = b;
    }
    
    @Override
    public final void init() {

        // The source is read here, not in the constructor, so the copy reflects the source's state
        // at the moment init runs.
        Bullet bullet = new Bullet(screen, stage);

        bullet.setPosition(source.worldPosition);
        bullet.setRegion(source.getImage());
        bullet.setAnimation(source.getAnimation());
        bullet.setTrail(source.getTrail());
        bullet.offsetY = source.offsetY;
        
        bullet.layer = source.layer - 1;
        bullet.setColor(tint);
        bullet.setAlpha(.7f);

        bullet.beginSequence();
        {
            bullet.addAction(screen.spawner.timed.spawn((TransformActor) bullet, 0f, 20, Interpolation.a));
            bullet.waitFrames(20);
            bullet.addAction(screen.spawner.ends.end(bullet));
        }
        bullet.endSequence();

        bind(bullet);
    }
}
