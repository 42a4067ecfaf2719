package com.symeto.script.boss;

import com.symeto.SymeTo.Utils.Placement;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.entity.Collisions.HitListener;
import com.symeto.SymeTo.entity.collision.Collider;
import com.symeto.SymeTo.entity.enemy.Attacker;
import com.symeto.effect.SpriteEffect;
import com.symeto.GameConstants;

/**
 * Shared by every head laser. On each hit it spawns a spark at the contact point and queues the
 * hit sound and spark start on the player.
 */
final class ArcHit extends HitListener {
	private ArcSpawner owner;
	ArcHit (final ArcSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void onHit(final Attacker self, final Collider enemy) {
		SpriteEffect eh = this.owner.screen.titleMenu.spawnEffect(this.owner.screen, this.owner.stage, this.owner.screen.assets.sprites.hitSpark);
		Placement.placeAtContact(enemy, self, eh);
		eh.layer = GameConstants.EFFECT_LAYER;
		eh.color = Palette.HIT;
		this.owner.stage.addAction(this.owner.owner.actions.sound.play(this.owner.stage, this.owner.screen.assets.audio.sfx.hit));
		this.owner.stage.addAction(this.owner.owner.actions.lifecycle.start(eh));
	}
}
