/*
 * Each init spawns twenty RingEffects from the shared options at the owner's world position,
 * eighteen degrees apart so the ring closes, and gives each one its own changeSpeed action. The
 * sprite follows the two flags, which are read once per init; the start angle advances by nine
 * degrees on every call whatever the flags say.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.RingEffect;

/**
 * Twenty orbs around the boss that slow from 20 to 3. Either flag makes them medium.
 */
final class BossStage$88 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private BooleanState ready;
    private BooleanState other;
    private RingEffect.Options options;
    private int mediumSprite;
    private int smallSprite;
    private float angle = 270.0F;

    BossStage$88(BossStage owner, GameScreen context, GameStage stage, BooleanState ready, BooleanState other, RingEffect.Options options, int mediumSprite, int smallSprite) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.ready = ready;
        this.other = other;
        this.options = options;
        this.mediumSprite = mediumSprite;
        this.smallSprite = smallSprite;
    }

    @Override
    public final void init() {
        boolean on = ready.test() || other.test();
        for (int n = 0; n < 20; n++) {
            RingEffect orb = new RingEffect(context, stage).apply(options);
            orb.setPosition(owner.getWorldPosition());
            orb.setRotationFromDegrees(angle + n * 18.0F);
            orb.setSprite(on ? mediumSprite : smallSprite);
            // A new action is built per orb, so no two orbs share speed-change state.
            orb.addAction(owner.shots.paths.changeSpeed(orb, 20.0F, 3.0F, AngleCache.ANGLE_0, 30, Interpolation.a));
            spawn(orb);
        }
        // Half the 18-degree gap gives starts of 270, 279, 288 and so on, so each ring's orbs fall
        // between the previous ring's.
        angle += 9.0F;
    }
}
