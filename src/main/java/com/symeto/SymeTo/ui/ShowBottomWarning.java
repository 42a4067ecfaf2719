package com.symeto.SymeTo.ui;

/**
 * ShowBottomWarning shows the bottom banner in the WarningBanner
 * object.
 */
public final class ShowBottomWarning implements Runnable {
    /**
     * The owner of this ShowBottomWarning instance.
     */
    private WarningBanner owner;

    /**
     * Creates a ShowBottomWarning with the supplied owner.
     *
     * @param owner The owner of this ShowBottomWarning instance.
     */
    public ShowBottomWarning(WarningBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Counterpart of HideBottomWarning. Only the flag changes, so running it twice in a row
        // has no further effect.
        owner.bottomWarning.visible = true;
    }
}
