package com.symeto.SymeTo.ui;

/** Sets the popup's state once its closing animation is done */
final class ShowRunnable implements Runnable
{
    private PopupWidget popup;
    ShowRunnable(PopupWidget popup)
    {
        this.popup = popup;
    }

    @Override
    public void run()
    {
        // Both close paths check closing first, so this runs once per close.
        popup.onShown.setEnabled(true);
    }
}
