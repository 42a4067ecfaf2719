package com.symeto.SymeTo.event;

import com.symeto.SymeTo.callback.EventListener;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * Told of every pattern enemy announced on the stage (GameStage.addMessageListener), under the
 * name the HUD's listeners implement.
 */
public abstract class PatternEnemyListener extends EventListener {
	public abstract void onPattern(PatternEnemy enemy);

	@Override
	public final void onEvent(PatternEnemy enemy) {
		onPattern(enemy);
	}
}
