/*
 * Abstract callback whose onValue is handed a GameStage by its caller.
 */
package com.symeto.SymeTo.callback;

import com.symeto.SymeTo.debug.GameStage;

public abstract class ValueListener
{
	public abstract void onValue(GameStage stage);
}
