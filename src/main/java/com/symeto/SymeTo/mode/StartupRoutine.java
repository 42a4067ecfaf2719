package com.symeto.SymeTo.mode;

/** What an enemy runs when its startup phase begins. */
public abstract class StartupRoutine {
	public abstract void start();
}
