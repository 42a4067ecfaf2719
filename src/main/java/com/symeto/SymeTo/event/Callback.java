package com.symeto.SymeTo.event;

import com.symeto.SymeTo.action.Action;

/**
 * The Action that the page transitions hand to dialogs' buttons and show and hide listeners;
 * users write its body as run2.
 */
public abstract class Callback extends Action {
}
