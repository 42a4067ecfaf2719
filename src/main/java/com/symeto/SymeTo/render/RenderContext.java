package com.symeto.SymeTo.render;

import com.symeto.SymeTo.render.scheduling.TaskScheduler;

/**
 * Per-game state of the render system. GameScreen takes its frame task scheduler from here.
 */
public final class RenderContext {
    private final TaskScheduler scheduler = new TaskScheduler();

    public final TaskScheduler getScheduler() {
        return this.scheduler;
    }
}
