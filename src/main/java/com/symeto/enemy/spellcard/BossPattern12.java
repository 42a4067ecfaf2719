/*
 * Plays a soft spark effect and sound at the given entity in the scheme's main colour and spawns
 * no bullets.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;

final class BossPattern12 extends PooledTask {

	private SpellCardBoss owner;

	private GameScreen world;

	private GameStage stage;
	private ColorScheme color;

	BossPattern12(SpellCardBoss owner, GameScreen world, GameStage stage, ColorScheme color) {
		this.owner = owner;
		this.world = world;
		this.stage = stage;
		this.color = color;
	}

	@Override
	public void spawnAt(Bullet2 entity) {
		// BossPattern13 fires this from each of its bullets as their follow-up, so every bullet of
		// a fan sparks when it begins accelerating.
		add(world.effects.shots.fromEntity.playSoft(world, stage, entity, color.color, world.assets.audio.sounds.spark));
	}

}
