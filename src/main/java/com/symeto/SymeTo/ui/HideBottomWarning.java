package com.symeto.SymeTo.ui;

/**
 * HideBottomWarning hides the bottom banner in the WarningBanner
 * object.
 */
public final class HideBottomWarning implements Runnable {
    /**
     * The owner of this HideBottomWarning instance.
     */
    private WarningBanner owner;

    /**
     * Creates a HideBottomWarning with the supplied owner.
     *
     * @param owner The owner of this HideBottomWarning instance.
     */
    public HideBottomWarning(WarningBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the visible flag is cleared. The bottom items and their repeating actions stay
        // attached to the banner.
        owner.bottomWarning.visible = false;

    }
}
