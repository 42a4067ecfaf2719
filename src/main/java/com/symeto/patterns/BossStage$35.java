package com.symeto.patterns;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

/**
 * On each update spawns a {@link TrailShot} at the actor's world position,
 * tinted like the actor and turned 90 degrees from its rotation.
 */
final class BossStage$35 extends UpdateTask {
	private SpreadShot.Params params;

	private GameStage gameStage;

	private BossStage stage;

	private GameScreen screen;

	BossStage$35(BossStage stage, SpreadShot.Params params, GameScreen screen, GameStage gameStage) {
		super();
		this.stage = stage;
		this.params = params;
		this.screen = screen;
		this.gameStage = gameStage;
	}

	@Override
	public final void update(TransformActor actor) {
		// Written into the shared params on every update, before the shot is activated with them.
		params.tint = actor.getTintColor();
		final BurstShot b = new BurstShot(screen, gameStage).activateIfMatch(params);
		b.setOrigin(actor.worldPosition);
		// Adding 90 turns the trail perpendicular to the actor: an actor at 0 degrees gives 90.
		b.setRotationFromDegrees(actor.worldRotation.getAngle() + 90);
		dispatch(b);
	}
}
