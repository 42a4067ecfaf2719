/*
 * Handler registered by FadeTask; the finished flag lets the flash finish on the first handle call
 * only, however often handle is called afterwards.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.events.Handler;

final class FadeEndListener extends Handler {
    private FadeTask task;
    private boolean finished;

    FadeEndListener(FadeTask task) {
        this.finished = false;
        this.task = task;
    }

    @Override
    public final void handle() {
        if (!this.finished) {
            this.finished = true;
            this.task.flash.finish();
        }
    }
}
