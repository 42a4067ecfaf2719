/*
 * Builds pooled frame-stepped tweens on a TextActor. One writes the alpha field directly between
 * two given values, one eases alpha from the value the actor has when the tween first runs, and
 * one eases three colour channels toward a target colour while passing the current fourth channel
 * back unchanged. Each update uses elapsed/frames as progress, with elapsed counting up from 1,
 * and detaches on the update where elapsed equals frames.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.TextActor;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;

public final class TweenFactory {
    private ReflectActorPool<InterpolateTween> interpolatePool;
    public ReflectActorPool<AlphaTween> alphaPool;
    public ReflectActorPool<ColorTween> colorPool;

    /**
     * elapsed starts at 1, so frames 4 gives 0.25, 0.5, 0.75 and 1, and the tween detaches on the
     * fourth update. With frames below 1, elapsed never matches, so the tween never detaches by
     * itself.
     */
    public final TextStyle obtainInterpolate(TextActor target, float from, float to, int frames, Interpolation interpolation) {
        InterpolateTween out = interpolatePool.obtain();
        out.target = target; out.startValue = from; out.endValue = to;
        out.frames = frames; out.interpolation = interpolation;
        out.started = false; out.elapsed = 1;
        return out;
    }

    // ActionFactory2.opacityTweens' name for obtainInterpolate.
    public final TextStyle fade(TextActor target, float from, float to, int frames, Interpolation interpolation) {
        return obtainInterpolate(target, from, to, frames, interpolation);
    }

    /**
     * Creates the three tween pools against the shared pools list; every factory method needs them
     * in place.
     */
    TweenFactory(a_2<ReflectActorPool> pools){
        alphaPool = new ReflectActorPool<>(pools, AlphaTween.class, 50);
        colorPool = new ReflectActorPool<>(pools, ColorTween.class, 50);
        interpolatePool = new ReflectActorPool<>(pools, InterpolateTween.class, 50);
    }

    //tweens the alpha field of the target directly
    public static class InterpolateTween extends TextStyle {
        TextActor target; private float startValue, endValue; int frames; Interpolation interpolation;
        private boolean started; private int elapsed;
        @Override
        public final void update(){
            if (!started){started = true;}
            target.alpha = interpolation.apply(startValue, endValue, elapsed / (float)frames);
            if(elapsed == frames){detach();}
            elapsed++;
        }
    }

    public static class AlphaTween extends TextStyle {
        public TextActor target; public Interpolation interpolation; public int frames; public float endValue;
        private boolean started;private int elapsed;private float startValue;
        // PatternFactory's static resets: the tween reads its start alpha again and counts from 1,
        // as obtainInterpolate's tweens do.
        public static boolean clearStarted(AlphaTween tween) { tween.started = false; return false; }
        public static int resetElapsed(AlphaTween tween) { tween.elapsed = 1; return 1; }
        @Override
        public final void update(){
            // The start value is read from the target's colour on the first update, not when
            // obtained, so the fade begins wherever earlier actions left it.
            if (!started){startValue = target.getColor().M; started = true;}
            target.setAlpha( interpolation.apply(startValue, endValue, elapsed / (float)frames));
            if(elapsed == frames){detach();}
            elapsed++;
        }
    }

    public static class ColorTween extends TextStyle {
        public TextActor target; public Interpolation interpolation; public int frames; public Color color;
        public boolean started;public int elapsed;private float startX, startY, startZ, currentX, currentY, currentZ;
        @Override
        public final void update(){
            // The start channels are read once on the first update; color's matching channels are
            // the end values.
            if (!started){
                startX = target.getColor().J; //red, green and blue channels, alpha is kept
                startY = target.getColor().K;
                startZ = target.getColor().L;
                started = true;
            }
            currentX = interpolation.apply(startX, color.J, (float) elapsed / frames);
            currentY = interpolation.apply(startY, color.K, (float) elapsed / frames);
            currentZ = interpolation.apply(startZ, color.L, (float) elapsed / frames);
            // The fourth channel is read again every frame, so an alpha tween running alongside
            // keeps its effect.
            target.setColor(currentX, currentY, currentZ, target.getColor().M);
            if (elapsed == frames){detach();}
            elapsed++;
        }
    }
}
