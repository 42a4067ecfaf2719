package com.symeto.barrage;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

/**
 * Spiral burst. Each dispatch fires 60 arms, each a head laser with three non-colliding trail
 * segments behind it.
 */
final class BossSpellCard$1 extends PooledTask {
    final BossSpellCard this$0;
    final GameScreen screen;
    final GameStage stage;

    /**
     * The angle persists across dispatches. One dispatch adds 60 × 6 + 3 = 363, so the next spiral
     * starts 3 degrees further round, half a step off the last one.
     */
    private float angle = 90;
    private CharacterDef baseStyle;
    private LaserParams fromStyle;
    private LaserParams toStyle;

    private DualArgCallback aimedListener = new BossSpellCard$1$1(this);

    BossSpellCard$1(BossSpellCard this$0, GameScreen screen, GameStage stage, CharacterDef character, LaserParams fromStyle, LaserParams toStyle) {
        this.this$0 = this$0;
        this.screen = screen;
        this.stage = stage;
        baseStyle = character;
        this.fromStyle = fromStyle;
        this.toStyle = toStyle;
    }

    @Override
    public void dispatch(Bullet2 source) {
        for (int shot = 0; shot < 60; ++shot) {
            LaserShot child = screen.hudState.curveShots(screen, stage).create(fromStyle);
            child.stuckFrames = getValue();
            child.thickness = 1.3f;
            child.setPosition(source.worldPosition);
            // Jitter of up to 1 degree either side of the base angle.
            child.setAngle(angle + screen.inputHandler.randomFloat(-1.0f, 1.0f));
            child.addMotion(this$0.actions.motion.accelerate(child, screen.inputHandler.randomFloat(10.0f, 20.0f), 10, 90, 120, Interpolation.a));
            accept(child);
            // Only the head gets the hit callback; the trail segments are created with collides =
            // false.
            child.setOnHit(aimedListener);
            LaserShot last = child; {
                // FRICTION is only the divisor here. For j = 0, 1, 2 the fraction is 1/3, 2/3 and
                // 1.
                final float FRICTION = 3;
                for (int j = 0; j < 3; ++j) {
                    // Speed is written to the shared toStyle before create, so each segment is
                    // built with its own value.
                    toStyle.speed = Interpolation.e.apply(fromStyle.speed, 4, (j+1)/FRICTION);
                    child = screen.hudState.curveShots(screen, stage).create(toStyle);
                    child.thickness = 2.0f;
                    child.collides = false;
                    child.setPosition(source.worldPosition);
                    child.hideHead();
                    child.addMotion(this$0.actions.motion.follow(child, last, 0.7f));
                    // Each segment links to and follows the previous one, forming a chain behind
                    // the head.
                    last.link(child);
                    accept(child);
                    last = child;
                }
            }
            angle += 6;
        }
        angle += 3;
    }
}
