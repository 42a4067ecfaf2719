/*
 * Defeat callback that ends the spell. It sets the stage pause mode, marks the pattern inactive,
 * clears its bullets, resumes the stage music, shakes the camera and despawns the pattern.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class EndCallback extends EnemyBase.Callback
{
	private BossSpellPattern pattern;
	private GameStage stage;
	private GameScreen screen;
	
	EndCallback(BossSpellPattern pattern, GameStage stage, GameScreen screen)
	{
		super();
		this.pattern = pattern;
		this.stage = stage;
		this.screen = screen;
	}
	
	@Override
	public final void onEvent(EnemyBase caster)
	{
		stage.pauseMode = 4;
		pattern.setSpellActive(false);
		pattern.active = false;
		// Clearing runs before the despawn is queued, so no leftover shots outlive the pattern.
		pattern.clearBullets();
		
		screen.loader.audio.boss.music.play(stage.bgm);
		stage.addAction(pattern.actions.camera.shake(stage, 30f, 15));
		pattern.addAction(this.pattern.actions.spawner.despawn(pattern));
	}
}
