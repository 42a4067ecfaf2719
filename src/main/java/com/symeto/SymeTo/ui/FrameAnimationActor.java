package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.callbacks.Trigger;
import com.symeto.GameScreen;

import java.util.HashMap;

/**
 * Plays a frame list at a fixed 60 ticks per second, with optional per-frame holds and a wait
 * condition that fires onComplete at most once.
 */
public final class FrameAnimationActor extends PopupActor {
    private float accumulator;
    private boolean finished;
    private com.badlogic.gdx.h.a.b.e frameImage;
    private com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> frames;
    public Trigger onComplete;
    private int frameIndex;
    private Condition condition;
    private HashMap<Integer, Integer> holdCounts;
    private int holdRemaining;
    private boolean holding;

    public abstract static class Condition {
        public abstract boolean isMet();
    }

    /**
     * frames must hold at least one element, since frame 0 is read here.
     */
    public FrameAnimationActor(GameScreen game, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> frames) {
        super(game);
        this.frames = frames;
        this.holdCounts = new HashMap<Integer, Integer>();
        this.holding = false;
        this.holdRemaining = 0;
        this.finished = false;
        this.frameIndex = 0;
        this.accumulator = 0.0F;
        this.frameImage = new com.badlogic.gdx.h.a.b.e(frames.a(0));
        this.frameImage.a(com.badlogic.gdx.utils.ah.b);
        c(this.frameImage).n();
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // At most one tick runs per act call. Leftover time stays in the accumulator, so a long
        // frame is worked off over the following calls.
        this.accumulator += delta;
        // Advance one frame per 1/60 s; marked frames are held for their count of ticks
        if (this.accumulator >= 0.016666668F) {
            // The condition is checked only when a tick elapses. finished ensures onComplete runs
            // once even if the condition stays true.
            if (!this.finished && this.condition != null && this.condition.isMet()) {
                this.finished = true;
                if (this.onComplete != null) {
                    this.onComplete.run();
                }
            }
            this.frameIndex++;
            // On a held frame the index is stepped back after drawing, so the same frame repeats.
            // With holdFrame's count of 7 the frame stays on screen for 8 ticks: the tick it is
            // reached plus 7 more.
            if (this.holdCounts.keySet().contains(this.frames.b(this.frameIndex))) {
                if (this.holding) {
                    this.holdRemaining--;
                    if (this.holdRemaining <= 0) {
                        this.holding = false;
                    }
                } else {
                    this.holding = true;
                    this.holdRemaining = this.holdCounts.get(this.frames.b(this.frameIndex));
                }
            }
            ((com.badlogic.gdx.h.a.c.n) this.frameImage.a).a(this.frames.a(this.frameIndex));
            if (this.holding) {
                this.frameIndex--;
            }
            this.accumulator -= 0.016666668F;
        }
    }

    /**
     * Run once the animation has zoomed in, as the show listener: callers name it onLoad or
     * onCancel. Taken over by play/playFrames.
     */
    public Action onLoad;
    public Action onCancel;
    /**
     * Run once the animation has zoomed out, as the hide listener: callers name it onSweepStart or
     * onDone. Taken over by rewind/waitSeconds.
     */
    public Action onSweepStart;
    public Action onDone;

    /** Zooms the animation in over duration, then runs onLoad (or onCancel). */
    public final void playFrames(float duration, boolean enableTouch) {
        if (onLoad != null) {
            showListener = onLoad;
        }
        if (onCancel != null) {
            showListener = onCancel;
        }
        zoomIn(duration, enableTouch);
    }

    public final void play(float duration, boolean enableTouch) {
        playFrames(duration, enableTouch);
    }

    /** Zooms the animation out over duration, then runs onSweepStart (or onDone). */
    public final void rewind(float duration) {
        if (onSweepStart != null) {
            hideListener = onSweepStart;
        }
        if (onDone != null) {
            hideListener = onDone;
        }
        zoomOut(duration);
    }

    public final void waitSeconds(float duration) {
        rewind(duration);
    }

    /**
     * The hold length is always 7 ticks. Calling again for the same frame just overwrites the
     * entry.
     */
    public final void holdFrame(int frame) {
        this.holdCounts.put(frame, 7);
    }

    // The delay is measured in milliseconds from the first check
    public final void setWaitCondition(float delayMillis, final Condition next) {
        // Replaces any earlier condition. The clock starts at the first isMet call, not here. next
        // is consulted only once the delay has passed, and the strict > means even a 0 delay needs
        // a millisecond to elapse.
        final float finalDelay = delayMillis;
        this.condition = new Condition() {
            private boolean started = false;
            private long startTime;

            @Override
            public final boolean isMet() {
                if (!this.started) {
                    this.startTime = System.currentTimeMillis();
                    this.started = true;
                }
                if (next != null) {
                    return System.currentTimeMillis() - this.startTime > finalDelay && next.isMet();
                } else {
                    return System.currentTimeMillis() - this.startTime > finalDelay;
                }
            }
        };
    }
}
