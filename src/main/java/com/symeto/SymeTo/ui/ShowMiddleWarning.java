package com.symeto.SymeTo.ui;

/**
 * ShowMiddleWarning shows the middle banner in the WarningBanner
 * object.
 */
public final class ShowMiddleWarning implements Runnable {
    /**
     * The owner of this ShowMiddleWarning instance.
     */
    private WarningBanner owner;

    /**
     * Creates a ShowMiddleWarning with the supplied owner.
     *
     * @param owner The owner of this ShowMiddleWarning instance.
     */
    public ShowMiddleWarning(WarningBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Counterpart of HideMiddleWarning. Setting the flag rebuilds nothing, so the same stripe
        // image reappears.
        owner.middleWarning.visible = true;
    }
}
