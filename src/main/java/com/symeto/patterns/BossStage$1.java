/*
 * On each update, obtains an effect from the title menu with the loader's scale frames, copies the
 * updated actor's tint and layer onto it, and parents it to that actor.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossStage$1 extends UpdateTask {
	private BossStage stage;
	private GameScreen screen;
	private GameStage gameStage;
	
	BossStage$1(BossStage stage, GameScreen screen, GameStage gameStage) {
		this.stage = stage;
		this.screen = screen;
		this.gameStage = gameStage;
	}
	
	@Override
	public final void update(TransformActor actor) {
		EffectActor effect = screen.titleMenu.obtain(screen, gameStage, screen.loader.frames.scale);
		effect.tint3 = actor.getTintColor();
		effect.setParent(actor);
		effect.layer = actor.layer;
		// Runs only after tint, parent and layer have been copied from the actor.
		effect.spawnEffects();
		actor.addChild(effect);
		// Dispatch comes after addChild, so the effect is handed on already attached to the actor.
		dispatch(effect);
	}
}
