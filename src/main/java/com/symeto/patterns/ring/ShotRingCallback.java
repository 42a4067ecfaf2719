/*
 * Burst callback set on each ShotRingTask burst shot. On an event it spawns a black ring effect on
 * the effect layer, aimed with aimAtTarget from both arguments, and plays the boss burst sound.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.GameConstants;

final class ShotRingCallback extends Callbacks.DualArgCallback
{
	private ShotRingTask task;
	ShotRingCallback(ShotRingTask task)
	{
		super();
		this.task = task;
	}

	@Override
	public final void onEvent(PatternEnemy enemyRoot, ManagedEntity subRoot)
	{
		// Reads screen, stage and pattern from the task's package-visible fields.
		final EffectActor effect = task.screen.titleMenu.createEffect(task.screen, task.stage, task.screen.loader.effects.ring);
		GameUtils.aimAtTarget(subRoot, enemyRoot, effect);
		effect.renderLayer = GameConstants.EFFECT_LAYER;
		effect.tint3 = Colors.black;
		task.stage.addAction(task.pattern.actions.sound.play(task.stage, task.screen.loader.audio.boss.burstSound));
		task.stage.addAction(task.pattern.actions.spawner.spawn(effect));
	}
}
