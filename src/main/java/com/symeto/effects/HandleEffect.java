/*
 * Builds a composite entity that follows its target at half opacity with a locked transform, then
 * spawns one BurstShot for each point in the loader's handle shape table. Each shot is placed at
 * its point, turned by its angle column, parented, synced, linked and added as a child. The parent
 * therefore moves the whole set of shots.
 */
package com.symeto.effects;

import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class HandleEffect extends Bullet2 {
	public HandleEffect (
		GameScreen world, 
		GameStage origin, 
		BurstShot.BurstParams inParams, 
		BurstShot.BurstParams outParams
	) {
		super(world, origin);
		
		this.addAction(actions.motion.follow(this));
		this.setOpacity(0.5f);
		this.lockTransform();
		
		ExportedPoints pos = world.loader.shapes.handle;
		int hInd = pos.indexOf("handle");
		int aInd = pos.indexOf("angleFromCenter");
		int oInd = pos.indexOf("orderFromTip");
		int dInd = pos.indexOf("distanceFromCenter");
		// Largest orderFromTip and distanceFromCenter values, truncated to int. They invert the
		// order and centre the shape vertically.
		int max = (int) pos.columnMax(oInd);
		int offY = (int) pos.columnMax(dInd);
		
		for (int i = 0; i < pos.length; i++) {
			// Handle points use their own parameters; the others are ordered from the tip.
			boolean handle = pos.value(hInd, i) == 1.0f;
			BurstShot shot;
			if (handle) {
				shot = new BurstShot(world, origin).launch(outParams);
			} else {
				// Inverts the order, so the point farthest from the tip launches first. With max
				// 5, a point with orderFromTip 5 gets order 0 and the tip point (0) gets order 5.
				int order = max - (int) pos.value(oInd, i);
				shot = new BurstShot(world, origin).launchOrdered(inParams, order);
			}
			// Shifts every point down by half the largest distance, using integer division (offY 7
			// gives 3).
			shot.setPosition(pos.positionX.a(i), pos.positionY.a(i) - (offY / 2));
			shot.setAngle(pos.value(aInd, i));
			shot.setParent(this);
			shot.syncToParent();
			this.addAction(actions.link.attach(shot));
			this.addChild(shot);
		}
	}
}
