package com.symeto.SymeTo.actions.sequence.visual;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;

/**
 * The visual actions of a sequence: the pooled colour flashes, filled by the caller field by field
 * and added as they are. The tweens (sizeTo, alphaTo, lengthTo) are the factory's own. It carries
 * the laser moves (MoveActionFactory) too, which the shots read on actions.moves.
 */
public abstract class VisualActions extends com.symeto.SymeTo.actions.MoveActionFactory {
    public GameScreen game;
    public final ReflectActorPool<ColorFlash> colorFlashes =
            new ReflectActorPool<ColorFlash>(new com.badlogic.gdx.utils.a_2<ReflectActorPool>(), ColorFlash.class, 10);

    /**
     * Tints the target towards color and back, repeats times, each flash taking duration frames
     * (half towards, half back); with restoreColor the tint it had on the first update is set
     * again at the end.
     */
    public static class ColorFlash extends TextStyle {
        public GameScreen game;
        public TintedActor target;
        public Color color;
        public Interpolation interpolation;
        public int duration;
        public int repeats;
        public boolean restoreColor;
        private int frame;
        private float r, g, b, a;

        @Override
        public final void update() {
            if (frame == 0) {
                Color c = target.getColor();
                r = c.J; g = c.K; b = c.L; a = c.M;
                frame = 1;
            }
            int length = Math.max(2, duration);
            int half = length / 2, step = (frame - 1) % length + 1;
            float w = interpolation.apply(step <= half ? step / (float) half : (length - step) / (float) (length - half));
            target.setBounds(r + (color.J - r) * w, g + (color.K - g) * w, b + (color.L - b) * w, a + (color.M - a) * w);
            if (frame >= length * repeats) {
                if (restoreColor) target.setBounds(r, g, b, a);
                frame = 0;
                detach();
                return;
            }
            frame++;
        }
    }
}
