package com.symeto.barrage;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

/**
 * Final burst: a screen shake and one head laser fired at 90 degrees from the boss, followed by a
 * 40-segment trail.
 */
final class BossSpellCard$4 extends PooledItem {
    final BossSpellCard this$0;
    final GameScreen screen;
    final GameStage stage;
    final boolean upgradedShot;
    final PooledTask task;

    private CharacterDef character;
    private LaserParams stageStyle;
    private boolean fastMode;
    private LaserParams trailStyle;

    BossSpellCard$4(BossSpellCard this$0, GameScreen screen, GameStage stage, boolean upgradedShot, PooledTask task, CharacterDef character, LaserParams stageStyle, boolean fastMode, LaserParams trailStyle) {
        this.this$0 = this$0;
        this.screen = screen;
        this.stage = stage;
        this.upgradedShot = upgradedShot;
        this.task = task;
        this.character = character;
        this.stageStyle = stageStyle;
        this.fastMode = fastMode;
        this.trailStyle = trailStyle;
    }

    /**
     * Java runs field initializers before the constructor body, so this callback exists even
     * though it is declared after the constructor.
     */
    private DualArgCallback shotListener = new BossSpellCard$4$1(this);

    @Override
    public void init() {
        stage.add(this$0.actions.shake.start(stage, 20, 20));
        LaserShot child = screen.hudState.curveShots(screen, stage).create(stageStyle); {
            child.thickness = 1.3f;
            child.setPosition(this$0.worldPosition);
            child.setAngle(90);
            child.addMotion(this$0.actions.motion.accelerate(child, 40, 40, 90, 120, Interpolation.a));
            // Only with upgrade 2; the boost is added on top of the acceleration.
            if (fastMode)
                child.addMotion(this$0.actions.motion.boost(child, 400, 2));
            accept(child);
            child.setOnHit(shotListener); /** @see #shotListener */
            LaserShot last = child; {
                // FRICTION is only the divisor. The fraction runs from 1/40 = 0.025 up to 40/40 =
                // 1.
                final float FRICTION = 40;
                for (int step = 0; step < 40; ++step) {
                    // Written before each create, so every segment receives its own speed.
                    trailStyle.speed = Interpolation.e.apply(stageStyle.speed, 4, (step+1)/FRICTION);
                    child = screen.hudState.curveShots(screen, stage).create(trailStyle);
                    child.thickness = 2.0f;
                    child.collides = false;
                    child.setPosition(this$0.worldPosition);
                    child.hideHead();
                    child.addMotion(this$0.actions.motion.follow(child, last, 0.9f));
                    last.link(child);
                    accept(child);
                    last = child;
                }
            }
        }/* end child */
    }
}
