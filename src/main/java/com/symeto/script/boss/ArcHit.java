/*
 * Hit reaction for the arc lasers that ArcSpawner fires: each hit spawns a spark effect where the
 * two entities touch, tints it, and queues a hit sound and the start of the effect on the shared
 * stage.
 */
package com.symeto.script.boss;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

final class ArcHit extends Callbacks.DualArgCallback {
	private ArcSpawner owner;
	ArcHit (final ArcSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void onHit(final PatternEnemy self, final ManagedEntity enemy) {
		EffectActor eh = this.owner.screen.titleMenu.spawnEffect(this.owner.screen, this.owner.stage, this.owner.screen.assets.sprites.hitSpark);
		GameUtils.placeAtContact(enemy, self, eh);
		eh.layer = GameConstants.EFFECT_LAYER;
		eh.color = Palette.HIT;
		this.owner.stage.addAction(this.owner.owner.actions.sound.play(this.owner.stage, this.owner.screen.assets.audio.sfx.hit));
		// The start of the effect is queued last, after its position, layer and color are set, so
		// it first appears already placed and tinted.
		this.owner.stage.addAction(this.owner.owner.actions.lifecycle.start(eh));
	}
}
