package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ColorFilter;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

/**
 * Places 15 shots on a circle of radius 200 around the origin, one every 4 frames, then releases
 * the shared filter.
 */
final class FanSweep implements Runnable {
    private PetalStage owner;
    private GameStage stage;
    private AimedShot.AimedParams aimedParams;
    private BurstShot.BurstParams burstParams;
    private GameScreen screen;
    private int count;
    private float radius;
    private Vector2 offset;

    FanSweep(PetalStage owner, GameStage stage, AimedShot.AimedParams aimedParams, BurstShot.BurstParams burstParams, GameScreen screen) {
        super();
        this.owner = owner;
        this.stage = stage;
        this.aimedParams = aimedParams;
        this.burstParams = burstParams;
        this.screen = screen;
        this.count = 15;
        this.radius = 200.0F;
        this.offset = new Vector2();
    }

    @Override
    public final void run() {
        // The offset is reset on each run, so every ring starts from (0, radius) relative to the
        // origin.
        this.offset.a(0.0F, this.radius);
        ColorFilter filter = new ColorFilter(false);
        // ring of shots placed around the boss, one every 4 frames
        for(int i = 0; i < this.count; ++i) {
            float x = this.owner.origin.a + this.offset.a;
            float y = this.owner.origin.b + this.offset.b;
            AimedShot shot = PetalStage.access$1600(this.owner, this.stage, this.aimedParams, this.burstParams, -3.0F, 20);
            shot.setPosition(x, y);
            // The heading is i * 24 degrees, taken from the index rather than from the rotated
            // offset.
            shot.setHeading(i * 360.0F / this.count);
            shot.beginScript();
            // All 15 shots share one filter, released only after the loop via release(filter,
            // true).
            shot.setFilter(filter);
            shot.addAction(this.owner.bullets.builder.wrap(this.screen.effects.shots.glow.attach(this.screen, this.stage, shot, this.owner.tertiaryTint.glow, null)));
            shot.addAction(this.owner.bullets.fader.fadeTo(shot, this.owner.quinaryTint.glow, 5, Interpolation.a));
            shot.addAction(this.owner.bullets.shooter.orient(shot));
            shot.addAction(this.owner.bullets.shooter.accelerate(shot, 0.0F, 3.0F, AngleCache.ANGLE_0, 50, Interpolation.d));
            shot.delay(200);
            shot.addAction(this.owner.bullets.shooter.travel(shot, 200.0F));
            shot.endScript();
            this.owner.addAction(this.owner.bullets.builder.wrap(shot));
            this.owner.addAction(this.owner.bullets.builder.wrap(this.screen.effects.shots.glow.attach(this.screen, this.stage, shot, this.aimedParams.color, this.screen.assets.sounds.enemy.fire)));
            // 15 shots at 4 frames each take 60 frames to place.
            this.owner.waitFrames(4);
            this.offset.f(360.0F / this.count);
        }

        this.owner.addAction(this.owner.bullets.pattern.release(filter, true));
    }
}
