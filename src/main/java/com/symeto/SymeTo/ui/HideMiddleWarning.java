package com.symeto.SymeTo.ui;

/**
 * This object hides the middle banner in the WarningBanner.
 */
public final class HideMiddleWarning implements Runnable {
    /**
     * The owner of this HideMiddleWarning instance.
     */
    private WarningBanner owner;

    /**
     * Creates a HideMiddleWarning with the supplied owner.
     *
     * @param owner The owner of this HideMiddleWarning instance.
     */
    public HideMiddleWarning(WarningBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the visible flag is cleared. The stripe and the height set for the row are left as
        // they are.
        owner.middleWarning.visible = false;

    }
}
