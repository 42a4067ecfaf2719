/*
 * Update task that sends a ring of spinning bullet arms out from the actor and then one trail
 * bullet. The ring starts at a random angle and is split into count equal steps. Each arm is five
 * BurstShot bullets with staggered start delays, a spin whose sign follows the shared flip state,
 * and a shrink and grow using the actor's tint that start 30 frames in. The first bullet of each
 * arm takes the other four as pending children.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.bullet2.TrailBullet;

final class BossSpellPattern$7 extends com.symeto.SymeTo.bullet.tasks.UpdateTask
{
    private GameScreen screen;
    private com.symeto.SymeTo.debug.GameStage stage;
    private BossSpellPattern pattern;
    private BurstShot.BurstParams params;
    private BooleanState flip;
    /**
     * Reusable colour owned by this task; it is refreshed from the actor's tint each run and
     * handed to the shrink and grow actions.
     */
    private Color color;
    /**
     * Number of arms per run. If it is zero or less, the loop is skipped and only the trail bullet
     * is sent, and the 360 / count step is never computed.
     */
    private int count;
    
    BossSpellPattern$7(final BossSpellPattern pattern, final GameScreen screen, final BurstShot.BurstParams params, final BooleanState flip, final int count, final com.symeto.SymeTo.debug.GameStage stage) {
        super();
        this.color = new Color();
        this.pattern = pattern;
        this.screen = screen;
        this.params = params;
        this.flip = flip;
        this.count = count;
        this.stage = stage;
    }
    
    @Override
    public final void update(final TransformActor actor) {
        float nextFloat = this.screen.inputHandler.nextFloat(0.0f, 360.0f);
        // params.color is set to the constant Color.a, while this.color is filled from the actor's
        // tint through a(...) for the shrink and grow actions.
        this.params.color = Color.a;
        this.color.a(actor.getTintColor());
        // spin direction
        float n;
        if (this.flip.enabled) {
            n = -1.0f;
        }
        else {
            n = 1.0f;
        }
        Bullet2 spawnBullet = null;
        for (int i = 0; i < this.count; ++i) {
            // These are drawn once per arm, so all five bullets of an arm share the two spin
            // values and the start offset drawn below.
            final float nextFloat2 = this.screen.inputHandler.nextFloat(10.0f, 15.0f);
            final float nextFloat3 = this.screen.inputHandler.nextFloat(4.0f, 6.0f);
            final float n2 = n * 60.0f;
            final int nextInt = this.screen.inputHandler.nextInt(0, 50);
            // each arm is a chain of five bullets attached to its first one
            for (int j = 0; j < 5; ++j) {
                final BurstShot create = this.screen.settingsMenu.create(this.screen, this.stage).create(this.params);
                create.setPosition(actor.worldPosition);
                create.setRotationFromDegrees(nextFloat);
                create.beginSequence();
                // Bullet j starts at nextInt + 3j frames; for example, nextInt 20 gives 20, 23,
                // 26, 29 and 32, so the arm unrolls one bullet every three frames.
                create.waitFrames(nextInt + j * 3);
                create.addAction(this.pattern.effectActions.spins.createSpin(create, n2, 180, com.badlogic.gdx.math.Interpolation.a));
                create.addAction(this.pattern.effectActions.spins.createSpin(create, nextFloat2, nextFloat3, AngleCache.ANGLE_90, 30, com.badlogic.gdx.math.Interpolation.a));
                create.endSequence();
                create.beginSequence();
                create.waitFrames(30);
                create.addAction(this.pattern.effectActions.shrinks.createShrink(create, this.color, 30, com.badlogic.gdx.math.Interpolation.a));
                create.addAction(this.pattern.effectActions.grows.createGrow(create, this.color, 30, com.badlogic.gdx.math.Interpolation.a));
                create.endSequence();
                this.dispatch(create);
                // spawnBullet is set at j == 0 before any child is attached, so it is never null
                // when j > 0, and it points at the current arm's first bullet.
                if (j == 0) {
                    spawnBullet = create;
                }
                else {
                    spawnBullet.addPendingChild(create);
                    // Only the four followers get the default render order; the lead bullet of
                    // each arm keeps the order it was created with.
                    create.renderOrder = GameConstants.DEFAULT_ORDER;
                }
            }
            // Steps to the next arm; for example, count 6 gives a 60-degree step from the random
            // start angle.
            nextFloat += 360.0f / this.count;
        }
        // Sent after all arms, with the pattern rather than the actor as its third argument and
        // the actor's tint as its colour.
        this.dispatch(new TrailBullet(this.screen, this.stage, this.pattern, actor.getTintColor(), 0.6f, 500.0f, 30));
    }
}
