/*
 * Fires rings of trailed shots from the boss each time execute runs: waveCount waves of rayCount
 * heads, each head followed by a chain of seven trail segments. The constructor fixes the speeds
 * and the follow factor once, from the session's difficulty values. execute picks the next colour
 * scheme, writes its glow into the two style objects it was given, and then rewrites
 * trailStyle.size for each segment, so those Options objects are left changed after every call. A
 * Cycler sized to waveCount supplies the fraction used for each wave's launch speed and is
 * advanced once per wave.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossSpellPattern$10 extends Task {
    private BossSpellPattern boss;
    private int waveCount;
    private GameStage session;
    private ColorScheme colors;
    private CyclicList colorCycle;
    private RingEffect.Options headStyle;
    private RingEffect.Options trailStyle;
    private GameScreen screen;
    private int rayCount;
    private Cycler cycler;
    private int finalSpeed;
    private int minSpeed;
    private float followFactor;

    BossSpellPattern$10(BossSpellPattern boss, int waveCount, GameStage session, ColorScheme colors,
            CyclicList colorCycle, RingEffect.Options headStyle, RingEffect.Options trailStyle, GameScreen screen,
            int rayCount) {
        super();
        this.boss = boss;
        this.waveCount = waveCount;
        this.session = session;
        this.colors = colors;
        this.colorCycle = colorCycle;
        this.headStyle = headStyle;
        this.trailStyle = trailStyle;
        this.screen = screen;
        this.rayCount = rayCount;
        // Created only here and only advanced in execute. Its position after one call is where the
        // next call starts.
        cycler = new Cycler(waveCount);
        // byDifficulty picks one of five listed values for the session. Here it sets the speed
        // reached after the pause, the floor of the launch speed, and the factor trail segments
        // follow with.
        finalSpeed = session.byDifficulty(4, 5, 5, 5, 4);
        minSpeed = session.byDifficulty(7, 8, 8, 8, 10);
        followFactor = session.byDifficulty(0.3F, 0.3F, 0.3F, 0.3F, 0.5F);
    }

    @Override
    public final void execute() {
        // Takes the next entry of the cycle and copies it into colors, an object other tasks of
        // the boss also hold. With the boss's two-entry cycle, successive calls alternate schemes.
        colors.set((ColorScheme) colorCycle.next());
        headStyle.color = colors.glow;
        trailStyle.color = colors.glow;
        // A random base angle makes each call start its rings at a different heading.
        float angle = screen.random.range(0.0F, 360.0F);
        for (int wave = 0; wave < waveCount; wave++) {
            // Launch speed eases down from wave to wave
            float startSpeed = Interpolation.a.apply(waveCount + minSpeed, minSpeed, cycler.fraction());
            for (int ray = 0; ray < rayCount; ray++) {
                RingEffect head = screen.bullets.forSession(screen, session).create(headStyle);
                head.setPosition(boss.position);
                head.setAngle(angle);
                // The actions between beginSequence and endSequence run in order: a speed change
                // from startSpeed to 0 over 80, an 80 delay, then a change from 0 up to finalSpeed
                // over 80.
                head.beginSequence();
                head.addAction(boss.actions.speed.create(head, startSpeed, 0.0F, AngleCache.fixed, 80,
                        Interpolation.a));
                head.delay(80);
                head.addAction(boss.actions.speed.create(head, 0.0F, finalSpeed, AngleCache.fixed, 80,
                        Interpolation.a));
                head.endSequence();
                spawn(head);
                // previous walks down the chain, so each new segment follows and is linked from
                // the one before it, with the head as the first link.
                Bullet2 previous = head;
                int segment = 0;
                while (segment < 7) {
                    segment++;
                    // Trail segments shrink towards size 5
                    trailStyle.size = Interpolation.e.apply(headStyle.size, 5.0F, segment / 7.0F);
                    RingEffect trail = screen.bullets.forSession(screen, session).create(trailStyle);
                    trail.renderLayer = GameConstants.TRAIL_LAYER;
                    trail.setPosition(head.position);
                    trail.addAction(boss.links.follow.create(trail, previous, followFactor));
                    trail.markAsTrail();
                    // Every segment becomes a child of the head itself rather than of the previous
                    // segment. The follow action and link build the chain order.
                    head.addChild(trail);
                    previous.link(trail);
                    spawn(trail);
                    previous = trail;
                }
                // Spreads rays evenly: 30 rays gives a 12-degree step, so one wave's inner loop
                // turns the angle a full 360.
                angle += 360.0F / rayCount;
            }
            // rayCount << 1 is twice rayCount, so each next wave turns by half a ray step. With 30
            // rays that adds 6 degrees, putting the next wave's rays between the previous wave's
            // rays.
            angle += 360.0F / (rayCount << 1);
            cycler.advance();
        }
    }
}
