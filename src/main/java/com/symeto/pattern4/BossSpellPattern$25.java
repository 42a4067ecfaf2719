/*
 * Launches one ShotBullet at the target bullet's position each time it is dispatched, spinning at
 * a random rate between 3 and 5. After a 60-unit delay in its sequence, it runs the followUp task
 * and then two animate actions sized from radius.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$25 extends PooledTask {

    private BossSpellPattern owner;
    private GameScreen context;
    private com.symeto.SymeTo.debug.GameStage stage;
    private com.symeto.SymeTo.anchors.ColorScheme colors;
    private PooledTask followUp;

    BossSpellPattern$25(BossSpellPattern owner, GameScreen context, com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.anchors.ColorScheme colors, PooledTask followUp) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.colors = colors;
        this.followUp = followUp;
    }

    /**
     * Reused across dispatch calls; it is passed through a with the target's world position before
     * each use.
     */
    private Vector2 offset = new Vector2();

    /**
     * Fixed at 150. The effect animation below uses twice this value, so 300.
     */
    private float radius = 150f;

    @Override
    public final void dispatch(Bullet2 target) {
        offset.a(target.worldPosition);

        ShotBullet shot = new ShotBullet(context, stage, context.loader.shotTextures.secondary, colors, 0.8f, true);
        shot.spiralBurst(100f, 20, Interpolation.s);
        shot.setPosition(offset);
        shot.addAction(owner.factories.bulletFactory.spin(shot, context.inputHandler.random(3f, 5f), 0));

        shot.waveBurst(180, 20, Interpolation.e);
        shot.beginSequence();
        shot.delay(60);
        // followUp runs before the two animate actions because they are queued after it in the
        // same sequence.
        shot.addAction(owner.bulletFactories.taskFactory.invoke(shot, followUp));
        shot.addAction(owner.bulletFactories.bulletFactory2.animate(shot, radius,radius,10,Interpolation.a));
        shot.addAction(owner.bulletFactories.effectFactory.animate(shot, radius*2,10,Interpolation.a));
        shot.endSequence();

        accept(shot);
    }

}
