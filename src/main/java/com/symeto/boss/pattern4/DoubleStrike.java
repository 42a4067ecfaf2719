/*
 * Fires a fan of aimed shots from the owner's position when run. Each shot is spawned through the
 * owner, given an angle from a 270-degree spread plus the game session's angle to that shot, and a
 * launch motion. It is then added as an action of this item.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

final class DoubleStrike extends PooledItem {
	/**
	 * The count sets both the loop bound and the spread's slot count, so changing it keeps the
	 * 270-degree fan evenly filled.
	 */
	private int count = 15;
	private PetalStage owner;
	private GameStage stage;
	private AimedShot.AimedParams params;
	private BurstShot.BurstParams burstParams;
	private GameScreen screen;

	DoubleStrike(PetalStage owner, final GameStage stage, final AimedShot.AimedParams params, final BurstShot.BurstParams burstParams, final GameScreen screen) {
		this.owner = owner;
		this.stage = stage;
		this.params = params;
		this.burstParams = burstParams;
		this.screen = screen;
	}

	@Override
	public final void init() {
		int index = 0;

		for (int total = this.count; index < total; ++index) {
			AimedShot aimedShotItem = this.owner.spawnAimedShot(this.stage, this.params, this.burstParams, 3.0F, 20);
			// The position is set before the angle is computed because angleTo is passed the shot
			// itself. The int cast truncates the angle, so a sum of 275.9 is passed as 275.
			aimedShotItem.setPosition(this.owner.position);
			// Spread over 270 degrees, turned away from the player
			aimedShotItem.setAngle(AngleCache.get((int) (GameUtils.spreadPosition(this.count, index, 270.0F, 0.0F, true, Interpolation.a) + 180.0F + this.screen.gameSession.angleTo(aimedShotItem))));
			aimedShotItem.addAction(this.owner.bulletActions.motion.launch(aimedShotItem, 5.0F, 3.5F, AngleCache.PRIMARY, 15, Interpolation.d));
			this.addAction(aimedShotItem);
		}

	}
}
