package com.symeto.SymeTo.ui;

/** Adds the flash actor to the stage behind everything else */
public final class RestoreRunnable implements Runnable
{
    private FlashEffect flash;
    public RestoreRunnable(FlashEffect flashEffect)
    {
        super();
        this.flash = flashEffect;
    }

    @Override
    public void run()
    {
        // Needs the popup on a stage and flashActor set; toBack keeps the glow behind.
        flash.getStage().a(flash.flashActor);
        flash.flashActor.toBack();
    }
}
