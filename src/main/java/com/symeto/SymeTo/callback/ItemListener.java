/*
 * Abstract callback whose onItem is handed a PlayerShip by its caller.
 */
package com.symeto.SymeTo.callback;

import com.symeto.SymeTo.enemy.attack.PlayerShip;

public abstract class ItemListener
{
	public abstract void onItem(PlayerShip ship);
}
