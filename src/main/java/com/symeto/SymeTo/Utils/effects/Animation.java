package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

public abstract class Animation {
    public final ShaderProgram frameBuffer;
    private final a_2<Runnable> listeners;

    /**
     * A null group leaves the animation unregistered, so its owner must drive update itself.
     */
    public Animation(ShaderProgram frameBuffer, AnimationGroup group) {
        if (group != null) {
            group.animations.a(this);
        }

        this.frameBuffer = frameBuffer;
        this.listeners = new a_2<>();
    }

    public final void addListener(Runnable runnable) {
        this.listeners.a(runnable);
    }

    /** addListener under the name the reveal steps call: runnable runs when the animation finishes. */
    public final void setOnComplete(Runnable runnable) {
        addListener(runnable);
    }

    public abstract void update();

    /**
     * Runs each listener once and then clears them, so a repeated finish runs nothing.
     */
    public final void finish() {
        Iterator iterator = this.listeners.j();

        while(iterator.hasNext()) {
            Runnable runnable = (Runnable)iterator.next();
            runnable.run();
        }

        this.listeners.f();
    }

    public abstract void begin();

    /** Binds the effect's shader state for drawing: begin, then end. */
    public final void bind() {
        begin();
        end();
    }

    public void end() {
    }
}
