package com.symeto.SymeTo.ui;

/**
 * HideTopWarning hides the top banner of the WarningBanner object.
 */
public final class HideTopWarning implements Runnable {
    private WarningBanner owner;

    /**
     * Creates a HideTopWarning with the supplied owner.
     */
    public HideTopWarning(WarningBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the visible flag is cleared, and the items and their actions are left untouched.
        owner.topWarning.visible = false;

    }
}
