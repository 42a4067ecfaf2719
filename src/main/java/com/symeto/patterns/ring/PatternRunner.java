/*
 * Bullet that carries the charge shot. Its pause runs the pattern's current start and end actions.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class PatternRunner extends Bullet2
{
	private BossSpellPattern pattern;
	PatternRunner(BossSpellPattern p, final GameScreen g, GameStage s)
	{
		super(g, s);
		pattern = p;
	}
	
	@Override
	public final void pause()
	{
		// Start runs before end, so a pause plays the whole charge at once: the block goes up then
		// down and slow motion goes on then off. Each action's own guard makes later pauses do
		// nothing for that cast.
		if (pattern.startAction != null) pattern.startAction.run();
		if (pattern.endAction != null) pattern.endAction.run();
	}
}
