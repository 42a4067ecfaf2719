/*
 * Abstract callback whose onEvent is handed a PatternEnemy by its caller.
 */
package com.symeto.SymeTo.callback;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public abstract class EventListener
{
	public abstract void onEvent(PatternEnemy enemy);
}
