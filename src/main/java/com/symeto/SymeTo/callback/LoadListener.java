/*
 * Abstract callback whose onLoad is handed a Bullet2 by its caller.
 */
package com.symeto.SymeTo.callback;

import com.symeto.SymeTo.bullet.Bullet2;

public abstract class LoadListener
{
	public abstract void onLoad(Bullet2 loaded);
}
