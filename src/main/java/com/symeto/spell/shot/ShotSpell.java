/*
 * Holds ShotAction, an entity action applied to a bullet. It takes a trail from the game's entity
 * factory, copies the bullet's direction and sprite id onto it, attaches and starts it, adds it as
 * the bullet's child and spawns it.
 */
package com.symeto.spell.shot;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.entity.effect.Trail;
import com.symeto.SymeTo.entity.task.EntityAction;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.render.pool.factory.OutlineFactory;
import com.symeto.GameScreen;

public final class ShotSpell {
	public static final class ShotAction extends EntityAction {
		private GameScreen game;
		private GameStage owner;

		public ShotAction(GameScreen g, GameStage o) {
			game = g; owner = o;
		}
		
		@Override
		public void apply(Bullet2 sprite) {
			OutlineFactory pool = game.entityFactory;
			Trail b = pool.createTrail(game, owner, game.loader.textures.trail);

			b.direction = sprite.getDirection();
			b.attachTo(sprite);
			b.spriteId = sprite.spriteId;
			
			b.start();
			sprite.addChild(b);
			spawn(b);
		}
	}
	
}
