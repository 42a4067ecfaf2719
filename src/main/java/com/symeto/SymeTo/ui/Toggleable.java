package com.symeto.SymeTo.ui;

/** A widget that can be shown as checked or unchecked */
public interface Toggleable
{
    /**
     * Implementations decide how the checked state is shown.
     */
    void setChecked(boolean checked);
}
