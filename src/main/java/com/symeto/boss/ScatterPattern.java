/*
 * A hittable entity with a small familiar child that hovers. When hit, it spawns a dense TimedShot
 * and three RandomBurstPatterns at its position. RadialBurstPattern creates one of these and
 * spawns it at the point where the needle bursts. The child copies the stage's active spell, is
 * parented to the entity and follows it, and the hover runs with an empty callback for 400.
 */
package com.symeto.boss;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.EntityEvents;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.group.GroupMember;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

public final class ScatterPattern extends ScalableEntity {

	/** The loaded assets (assets) under the name the familiar's sprite is read from. */
	private final com.symeto.SymeTo.assets.GameAssets sharedAssets = this.assets;

	public ScatterPattern(GameScreen screen, GameStage stage,
			CharacterDef character, PlayerShip owner) {
		super(screen, stage);
		enableCollision();
		setLife(50f, 15);
		setSize(15f);

		Bullet familiar = new Bullet(screen, stage);
		familiar.setSprite(sharedAssets.sprites.familiars.small);
		familiar.setScale(2.4f);
		familiar.velocityScale = GameConstants.VELOCITY_FAMILIAR;
		familiar.animated = true;
		// The random start frame keeps familiars spawned together from animating in lockstep.
		familiar.animationFrame = screen.inputHandler.nextInt(0, 100);
		familiar.playSpawnEffect(20f, stage.delay, Easing.SMOOTH, 3f);
		// The spell is applied and committed only while the stage has a current spell.
		if (stage.currentSpell != null) {
			familiar.applySpell(stage.currentSpell, stage.spellTurns);
			familiar.commitSpell();
		}
		familiar.setParent(this);

		familiar.followParent();
		addAction(spawnRegistry.entities.spawn(familiar));
		final ScatterPattern self = this;
		addAction(spawnRegistry.tweens.hover(this, 200f, 10f, new java.lang.Runnable() {
			@Override
			public final void run() {
			}
		}, 400));
		// Uses EntityEvents.DualArgCallback with handle, not the Callbacks type that
		// ScatterAltPattern uses. The spawns are scheduled on the stage, not on this entity.
		setHitCallback(new EntityEvents.DualArgCallback() {
			@Override
			public final void handle(PatternEnemy enemy, GroupMember member) {
				Color tint = Colors.PastelColors.MUTED;
				stage.schedule(self.spawnRegistry.entities.spawnAt(new TimedShot(screen, stage, 50,
						TimedShot.Mode.DENSE, TimedShot.Level.BASE, null), self.position,
						null, null));
				for (int i = 0; i < 3; i++) {
					RandomBurstPattern burst = new RandomBurstPattern(screen, stage);
					burst.placeAt(self.position);
					stage.schedule(self.spawnRegistry.entities.spawn(burst));
				}
			}
		});
	}
}
