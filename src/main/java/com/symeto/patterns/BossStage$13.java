/*
 * The constructor fills one shared AimedParams with speed 6, the scheme's color, the orb sprite
 * and aiming off. On each call, init casts every entry in gates to Bullet2 and spawns 20 shots at
 * that gate's world position. The angle field persists between calls.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A ring of 20 unaimed orbs in the card's color from each spawn gate; rings turn half a step
 * per call.
 */
final class BossStage$13 extends PooledItem {
    private BossStage owner;
    private com.badlogic.gdx.utils.a_2 gates;
    private GameScreen context;
    private GameStage stage;
    private ColorScheme color;
    private float angle = 270.0F;
    private AimedShot.AimedParams params = new AimedShot.AimedParams();

    BossStage$13(BossStage owner, com.badlogic.gdx.utils.a_2 gates, GameScreen context, GameStage stage, ColorScheme color) {
        this.owner = owner;
        this.gates = gates;
        this.context = context;
        this.stage = stage;
        this.color = color;
        // This params object is filled only here and reused by every shot that init makes.
        params.speed = 6.0F;
        params.color = color.color;
        params.sprite = com.symeto.GameConstants.ORB_BULLET;
        params.aimed = false;
    }

    @Override
    public final void init() {
        for (int g = 0; g < gates.b; g++) {
            Bullet2 gate = (Bullet2) gates.a(g);
            for (int n = 0; n < 20; n++) {
                AimedShot shot = new AimedShot(context, stage).apply(params);
                shot.setPosition(gate.getWorldPosition());
                // 20 × 18 = 360; the first call's shot 0 heads at 270, and the next call's shot 0
                // heads at 279.
                shot.setRotationFromDegrees(angle + n * 18.0F);
                spawn(shot);
            }
        }
        // The turn is applied once, after all gates, so every gate's ring in one call has the same
        // headings.
        angle += 9.0F;
    }
}
