/*
 * Abstract callback whose onSelect is handed an int index by its caller.
 */
package com.symeto.SymeTo.callback;

public abstract class IntListener
{
	public abstract void onSelect(int index);
}
