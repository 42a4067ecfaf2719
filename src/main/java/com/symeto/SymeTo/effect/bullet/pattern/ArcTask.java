package com.symeto.SymeTo.effect.bullet.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/**
 * The wave barrage's arc: while the enemy travels to target, the stage takes the scheme's glow
 * over life frames and goes back to white over fade frames. The sprites, radius and delay
 * describe the arc's own drawing, which the stage tint stands for.
 */
public final class ArcTask implements Runnable {
    private final SpellCardEffects effects;
    private final GameStage stage;
    private final SpriteSequence sprites;
    private final ColorScheme colors;
    private final int life;
    private final int fade;
    private final Vector2 target;
    private final float radius;
    private final int delay;

    public ArcTask(SpellCardEffects effects, GameStage stage, SpriteSequence sprites, ColorScheme colors, int life, int fade,
            Vector2 target, float radius, int delay) {
        this.effects = effects;
        this.stage = stage;
        this.sprites = sprites;
        this.colors = colors;
        this.life = life;
        this.fade = fade;
        this.target = target;
        this.radius = radius;
        this.delay = delay;
    }

    @Override
    public final void run() {
        stage.beginSequence();
        stage.addAction(effects.actionFactory.motionFactory.spawnColorFade(stage, colors.glow, Math.max(1, life), Interpolation.a));
        stage.waitFrames(Math.max(1, life));
        stage.addAction(effects.actionFactory.motionFactory.spawnColorFade(stage, Color.a, Math.max(1, fade), Interpolation.a));
        stage.endSequence();
    }
}
