/*
 * Spawns, on each dispatch, a fan of three SpeedShot bullets that ride on a fresh pooled anchor
 * placed at the source bullet. The anchor takes the source's position and the angle from
 * source.velocity.g() plus 90. The shots are parented to the anchor, so they move with it rather
 * than with the source. In this card, RadialBurstTask's hidden emitters fire this task in phase 3.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.SpeedShot;

final class AimedFanTask extends PooledTask {
    AimedFanTask(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, SpeedShot.SpeedParams speedParams, ColorScheme colorScheme) {
        super();
        boss = spellCard;
        screen = gameScreen;
        stage = gameStage;
        params = speedParams;
        scheme = colorScheme;
    }

    @Override
    public final void dispatch(Bullet2 source) {
        Bullet2 anchor = this.screen.scoreBoard.spawn(this.screen, this.stage);
        anchor.addMover(this.boss.moves.motion.alignToVelocity(anchor));
        anchor.setPosition(source.position);
        anchor.setAngle(source.velocity.g() + 90.0f);
        this.accept(anchor);
        this.offset.a(0.0f, 9.0f);
        this.offset.e(90.0f);
        for (int i = 0; i < 3; ++i) {
            SpeedShot shot = this.screen.characterMenu.obtain(this.screen, this.stage).spawn(this.params);
            shot.setParent(anchor);
            shot.setAngle(this.offset.g());
            shot.setPosition(this.offset);
            // Each shot's script holds it for 30 frames and then runs the tint, the glow and the
            // speed change. The tint and the glow each take 10 frames toward scheme.glow, while
            // changeSpeed is given 0.0 and 5.0 over 60 frames.
            shot.beginScript();
            shot.waitFrames(30);
            shot.addAction(this.boss.actions.tweens.tintTo(shot, this.scheme.glow, 10, Interpolation.a));
            shot.addAction(this.boss.actions.glows.glowTo(shot, this.scheme.glow, 10, Interpolation.a));
            shot.addAction(this.boss.actions.motions.changeSpeed(shot, 0.0f, 5.0f, AngleCache.FORWARD, 60, Interpolation.a));
            shot.endScript();
            this.accept(shot);
            this.offset.g(120.0f);
        }
    }

    private BossSpellCard boss;
    private GameScreen screen;
    private GameStage stage;
    private SpeedShot.SpeedParams params;
    private ColorScheme scheme;
    private Vector2 offset = new Vector2();
}
