/*
 * Fires count rings of thirty chained RingEffect snakes from the pattern's position when init
 * runs, each snake being a head and seven trailing segments. Each init takes the next ColorScheme
 * from colorCycle into the shared colorScheme and tints the head and segment options with its
 * colour. Heads in a ring are 12 degrees apart, so thirty cover 360, and each new ring starts a
 * further 6 degrees round. progress advances once per ring and shapes the heads' starting speed.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossSpellPattern$21 extends PooledItem {
    private BossSpellPattern pattern;
    private int count;
    private ColorScheme colorScheme;
    private CyclicList colorCycle;
    private RingEffect.Options headOptions;
    private RingEffect.Options segmentOptions;
    private GameScreen screen;
    private GameStage stage;
    private Cycler progress;

    BossSpellPattern$21(BossSpellPattern pattern, int count, ColorScheme colorScheme, CyclicList colorCycle, RingEffect.Options headOptions, RingEffect.Options segmentOptions, GameScreen screen, GameStage stage) {
        this.pattern = pattern;
        this.count = count;
        this.colorScheme = colorScheme;
        this.colorCycle = colorCycle;
        this.headOptions = headOptions;
        this.segmentOptions = segmentOptions;
        this.screen = screen;
        this.stage = stage;
        // Created after count is assigned, since it depends on it
        this.progress = new Cycler(this.count);
    }

    @Override
    public final void init() {
        // The scheme is taken from colorCycle on every init, so successive calls can use different
        // colours; the cast requires the cycle's entries to be ColorScheme.
        this.colorScheme.set((ColorScheme) this.colorCycle.next());
        this.headOptions.tint = this.colorScheme.color;
        this.segmentOptions.tint = this.colorScheme.color;
        float angle = this.screen.inputHandler.random(0.0f, 360.0f);
        for (int i = 0; i < this.count; i++) {
            // Speed is interpolated between count + 8 and 8 at progress.progress(), so with count
            // 4 it ranges from 12 toward 8 as the rings advance; every head in one ring shares it.
            float speed = Interpolation.a.apply(this.count + 8, 8.0f, this.progress.progress());
            for (int i2 = 0; i2 < 30; i2++) {
                RingEffect head = this.screen.chainBulletPool.obtain(this.screen, this.stage).configure(this.headOptions);
                head.setPosition(this.pattern.position);
                head.setDirection(angle);
                // Heads accelerate from that speed to 5 over 80, so the earlier, faster rings
                // spread out ahead of later ones.
                head.addAction(this.pattern.spawnFactory.motions.accelerate(head, speed, 5.0f, AngleCache.DEFAULT, 80, Interpolation.a));
                addBullet(head);
                Bullet previous = head;
                for (int i3 = 0; i3 < 7; i3++) {
                    // Segment size goes from the head size toward 5 using (i3 + 1) / 7, so the
                    // seventh segment uses a factor of exactly 1; the shared options are rewritten
                    // before each configure.
                    this.segmentOptions.size = Interpolation.e.apply(this.headOptions.size, 5.0f, ((float) (i3 + 1)) / 7.0f);
                    RingEffect segment = this.screen.chainBulletPool.obtain(this.screen, this.stage).configure(this.segmentOptions);
                    segment.role = GameConstants.FOLLOWER;
                    // Segments start on the head and follow the previous link with 0.3, so each
                    // one trails the bullet just ahead of it rather than the head.
                    segment.setPosition(head.position);
                    segment.addAction(this.pattern.spawnFactory.motions.follow(segment, previous, 0.3f));
                    segment.useParentSpace();
                    head.addSegment(segment);
                    // previous moves down the chain, so links run head to first segment to second
                    // and so on, while addSegment registers every segment directly on the head.
                    previous.addLinked(segment);
                    addBullet(segment);
                    previous = segment;
                }
                angle += 12.0f;
            }
            // The 6 is added after a ring's thirty steps of 12 (360 in total), so ring k starts 6k
            // degrees past the random base angle.
            angle += 6.0f;
            this.progress.advance();
        }
    }
}
