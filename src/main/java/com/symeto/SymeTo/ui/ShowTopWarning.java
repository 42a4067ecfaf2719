package com.symeto.SymeTo.ui;

/**
 * An object of this class helps show  the top banner in the
 * WarningBanner.
 */
public final class ShowTopWarning implements Runnable {
    /**
     * The owner of this ShowTopWarning instance.
     */
    private WarningBanner owner;

    /**
     * Creates a ShowTopWarning with the supplied owner.
     *
     * @param owner The owner of this ShowTopWarning instance.
     */
    public ShowTopWarning(WarningBanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Counterpart of HideTopWarning. Only the visible flag changes, so nothing is rebuilt or
        // restarted when the banner shows again.
        owner.topWarning.visible = true;
    }
}
