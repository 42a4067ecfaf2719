/*
 * Builds a spinning wheel at the boss: a held hub spins slowly, 16 spoke bullets parented to it
 * are set 22.5 degrees apart, each carrying a ring effect, and each neighbouring pair of spokes is
 * joined by a dashed line of aimed shots placed by the between action. Children linked to a spoke
 * are counted on its countdown. Each call shifts the start angle and flips isDark, swapping ring
 * and shot styles and the hub's spin direction.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;

final class BossStage$19 extends PooledItem {
    private BossStage owner;
    private GameScreen scene;
    private GameStage origin;
    private RingEffect.Options styleA;
    private RingEffect.Options styleB;
    private AimedShot.AimedParams aimedA;
    private AimedShot.AimedParams aimedB;
    private ColorScheme mode;
    private boolean isDark = false;
    /**
     * Grows by 22.5 per init, exactly one spoke gap.
     */
    private float angle = 0.0f;
    private a_2<Bullet2> children = new a_2<Bullet2>();
    /**
     * Filled in step with children: entry n is the countdown of spoke n, which the line loop
     * relies on.
     */
    private a_2<Bullet2.ChildCounter> counters = new a_2<Bullet2.ChildCounter>();

    BossStage$19(final BossStage owner, final GameScreen scene, final GameStage origin, final RingEffect.Options options, final RingEffect.Options options2, final AimedShot.AimedParams spec, final AimedShot.AimedParams spec2, final ColorScheme mode) {
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.styleA = options;
        this.styleB = options2;
        this.aimedA = spec;
        this.aimedB = spec2;
        this.mode = mode;
    }

    @Override
    public final void init() {
        // The extra 11.25 is half a spoke gap, so spokes sit midway between 22.5-degree steps
        // counted from angle + 270.
        float spokeAngle = this.angle + 270.0f + 11.25f;
        this.children.f();
        this.counters.f();
        final Bullet2 hub = new Bullet2(this.scene, this.origin);
        hub.setPosition(this.owner.worldPosition);
        hub.addAction(this.owner.spawnRegistry.movement.hold(hub));
        hub.addAction(this.owner.spawnRegistry.movement.spin(hub, this.isDark ? 0.1f : -0.1f, 0));
        this.accept(hub);
        for (int i = 0; i < 16; ++i) {
            final Bullet2 spoke = new Bullet2(this.scene, this.origin);
            spoke.setParent(hub);
            spoke.setRotationFromDegrees(spokeAngle);
            final Bullet2.ChildCounter countdown = spoke.createCountdown();
            this.children.a(spoke);
            this.counters.a(countdown);
            // Even spokes get changeSpeed with 10 and 4 over 30 frames; odd spokes run 8 then 0
            // over 30 frames, pause 30, then 0 and 5 over 300.
            if (i % 2 == 0) {
                spoke.addAction(this.owner.spawnRegistry.movement.changeSpeed(spoke, 10.0f, 4.0f, AngleCache.ANGLE_90, 30, Interpolation.a));
            }
            else {
                spoke.beginSequence();
                spoke.addAction(this.owner.spriteFactory.motion.changeSpeed(spoke, 8.0f, 0.0f, AngleCache.ANGLE_90, 30, Interpolation.a));
                spoke.waitFrames(30);
                spoke.addAction(this.owner.spriteFactory.motion.changeSpeed(spoke, 0.0f, 5.0f, AngleCache.ANGLE_90, 300, Interpolation.a));
                spoke.endSequence();
            }
            this.accept(spoke);
            final RingEffect ring = new RingEffect(this.scene, this.origin).activateIfMatch(this.isDark ? this.styleA : this.styleB);
            ring.setParent(spoke);
            ring.linkTo(spoke);
            // One count for the linked ring; each line shot below adds one to both of its end
            // spokes.
            countdown.increment();
            this.accept(ring);
            spokeAngle += 22.5f;
        }
        // Connect each spoke to the next with a line of shots
        for (int index = 0; index < this.children.b; ++index) {
            final Bullet2 from = this.children.a(index);
            final Bullet2 to = this.children.a((index + 1) % this.children.b);
            final Bullet2.ChildCounter fromCounter = this.counters.a(index);
            final Bullet2.ChildCounter toCounter = this.counters.a((index + 1) % this.children.b);
            for (int j = 0; j < 50; ++j) {
                // Keeps 7 of every 10 positions: j 0-6, 10-16 and so on, 35 shots per pair, 560
                // for the 16 spokes.
                if (j % 10 < 7) {
                    final AimedShot shot = new AimedShot(this.scene, this.origin).withParams(this.isDark ? this.aimedA : this.aimedB);
                    shot.setPosition(this.owner.worldPosition);
                    // j / 50 sets how far along from one spoke toward the next the shot sits: 0.0,
                    // 0.02, up to 0.92 for j = 46.
                    shot.addAction(this.owner.spawnRegistry.movement.between(shot, from, to, j / 50.0f));
                    shot.linkTo(from);
                    shot.linkTo(to);
                    fromCounter.increment();
                    toCounter.increment();
                    this.accept(shot);
                }
            }
        }
        this.accept(this.scene.titleMenu.effects.spawnFlash.create(this.scene, this.origin, this.owner, this.mode.glow, this.scene.loader.sounds.shots.bossShot));
        this.angle += 22.5f;
        this.isDark = !this.isDark;
    }
}
