/*
 * Spawns a TrailBullet that follows the owner enemy, in the given colour, and adds it to the
 * owner's stage through the lifecycle wrapper each time the callback runs.
 */
package com.symeto.SymeTo.enemy.attack;

import com.badlogic.gdx.graphics.Color;
import com.symeto.bullet2.TrailBullet;

public final class TrailBulletCallback extends EnemyBase.Callback
{
    private EnemyBase owner;
    private Color texture;
    private float width;
    private float length;
    private int segments;

    public TrailBulletCallback(EnemyBase enemy, Color texture1)
    {
        owner = enemy;
        texture = texture1;
        // Only the colour comes from the caller; width, length and segment count are fixed here.
        width = 0.6f;
        length = 2000f;
        segments = 40;
    }

    @Override
    public final void onEvent(EnemyBase enemy)
    {
        TrailBullet trail = new TrailBullet(owner.game, owner.stage, owner, texture, width, length, segments);
        owner.stage.add(owner.spawnRegistry.lifecycle.wrap(trail));
    }
}
