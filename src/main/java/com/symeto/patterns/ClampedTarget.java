/*
 * Fills the owning FollowAttack's target from the spell card layer anchor's a, clamped to the
 * stage edges, and grid cell (0, 25)'s b.
 */
package com.symeto.patterns;

final class ClampedTarget implements Runnable {
	private FollowAttack attack;
	
	ClampedTarget(FollowAttack attack) {
		this.attack = attack;
	}
	
	@Override
	public final void run() {
		// Keep the target at least 100 units inside the stage's side edges
		float newX = attack.gameStage.spellCardLayer.anchor.a;
		// With width 800 the limit is 300, so an a of 350 becomes 300.
		if(newX > attack.gameStage.stageSize.width / 2F - 100.0F)
			newX = attack.gameStage.stageSize.width / 2F - 100.0F;
		if(newX < -attack.gameStage.stageSize.width / 2F + 100.0F)
			newX = -attack.gameStage.stageSize.width / 2F + 100.0F;
		attack.target.a(newX, attack.gameStage.gridLayout.cell(0, 25).b);
	}
}
