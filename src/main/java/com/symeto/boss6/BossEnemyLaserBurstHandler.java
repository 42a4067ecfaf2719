/*
 * Hit callback for a burst's head laser: it places an outer and an inner burst effect where the
 * laser meets the object it hit, attaches both through stage actions and plays the laser-hit
 * sound.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.GameConstants;

final class BossEnemyLaserBurstHandler extends Callbacks.DualArgCallback {

	private BossEnemyLaserBurst owner;

	BossEnemyLaserBurstHandler(BossEnemyLaserBurst owner) {
		this.owner = owner;
	}

	@Override
	public final void onHit(PatternEnemy _this, ManagedEntity obj) {
		// Both effects use this single seed, so the pair is generated from the same random value.
		int rand = owner.game.random.nextInt(0, 100000);
		
		EffectActor lightB = owner.game.effectPool.obtainSeeded(owner.game, owner.stage, owner.game.assets.regions.burstOuter, rand);
		GameUtils.placeAtContact(obj, _this, lightB);
		lightB.layer = GameConstants.LAYER_GLOW;
		
		EffectActor lightA = owner.game.effectPool.obtainSeeded(owner.game, owner.stage, owner.game.assets.regions.burstInner, rand);
		GameUtils.placeAtContact(obj, _this, lightA);
		lightA.layer = GameConstants.LAYER_GLOW;
		lightA.color = Colors.HIGHLIGHT;
		
		owner.stage.addAction(owner.owner.actions.tasks.attach(lightA));
		owner.stage.addAction(owner.owner.actions.tasks.attach(lightB));
		
		owner.stage.addAction(owner.owner.actions.sounds.playSound(owner.stage, owner.game.assets.audio.effects.laserHit));
	}

}
