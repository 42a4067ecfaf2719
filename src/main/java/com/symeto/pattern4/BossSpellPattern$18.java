package com.symeto.pattern4;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;
import com.symeto.effects.BurstShot;

/**
 * Fires twenty chains of five bullets in a ring from the given actor, then adds one TrailBullet
 * bound to the pattern. The chains start 18 degrees apart from a random base angle, so the twenty
 * cover 360 degrees. Within a chain each bullet waits a shared random delay plus 3 per position.
 * It then turns 60 degrees over 180 while its speed goes from a random 10..15 to 4..6. A second
 * sequence tweens its colour and outline toward the actor's colour after a delay of 30. signal
 * only picks the turn sense: raised gives -60, otherwise +60.
 */
final class BossSpellPattern$18 extends UpdateTask {
    private BossSpellPattern pattern;
    private GameScreen screen;
    private BurstShot.BurstParams burstParams;
    private BooleanState signal;
    private GameStage stage;
    /**
     * One Color object per task, handed to every colour and outline tween created in update, and
     * refreshed from the actor's colour at the start of each call.
     */
    private Color targetColor = new Color();

    BossSpellPattern$18(BossSpellPattern pattern, GameScreen screen, BurstShot.BurstParams burstParams, BooleanState signal, GameStage stage) {
        this.pattern = pattern;
        this.screen = screen;
        this.burstParams = burstParams;
        this.signal = signal;
        this.stage = stage;
    }

    @Override
    public final void update(TransformActor actor) {
        float angle = this.screen.inputHandler.random(0.0f, 360.0f);
        // Every chain bullet is configured with the same starting tint from burstParams; only the
        // later tweens move it toward the actor's colour.
        this.burstParams.tint = Color.a;
        this.targetColor.a(actor.getColor());
        float direction = this.signal.raised ? -1.0f : 1.0f;
        // Speeds and the start delay are rolled once per chain, so all five bullets of a chain
        // share them.
        for (int i = 0; i < 20; i++) {
            float startSpeed = this.screen.inputHandler.random(10.0f, 15.0f);
            float endSpeed = this.screen.inputHandler.random(4.0f, 6.0f);
            // The five bullets of a chain leave at startDelay, +3, +6, +9 and +12; with startDelay
            // 40 the last one leaves at 52.
            int startDelay = this.screen.inputHandler.randomInt(0, 60);
            Bullet head = null;
            for (int i2 = 0; i2 < 5; i2++) {
                BurstShot bullet = this.screen.trailBulletPool.obtain(this.screen, this.stage).configure(this.burstParams);
                bullet.setPosition(actor.position);
                bullet.setDirection(angle);
                bullet.beginSequence();
                bullet.delay((i2 * 3) + startDelay);
                bullet.addAction(this.pattern.effectFactory.moves.turnBy(bullet, 60.0f * direction, 180, Interpolation.a));
                bullet.addAction(this.pattern.effectFactory.moves.accelerate(bullet, startSpeed, endSpeed, AngleCache.DEFAULT, 30, Interpolation.a));
                bullet.endSequence();
                // The colour tweens sit in a second sequence with their own delay of 30, not after
                // the launch delay of the first sequence.
                bullet.beginSequence();
                bullet.delay(30);
                bullet.addAction(this.pattern.effectFactory.colors.tweenTo(bullet, this.targetColor, 30, Interpolation.a));
                bullet.addAction(this.pattern.effectFactory.outlines.tweenTo(bullet, this.targetColor, 30, Interpolation.a));
                bullet.endSequence();
                addBullet((Bullet) bullet);
                // The first bullet of each chain becomes head, and every later one is linked to it
                // and marked FOLLOWER. head is reset to null per chain, so links never cross
                // chains.
                if (i2 == 0) {
                    head = bullet;
                } else {
                    head.addLinked(bullet);
                    bullet.role = GameConstants.FOLLOWER;
                }
            }
            // The angle advances only after the inner loop, so all five bullets of a chain share
            // one heading.
            angle += 18.0f;
        }
        // The trail is tied to pattern rather than to actor, using the actor's colour and the
        // fixed values 0.05, 2000 and 100.
        addBullet((Bullet) new TrailBullet(this.screen, this.stage, this.pattern, actor.getColor(), 0.05f, 2000.0f, 100));
    }
}
