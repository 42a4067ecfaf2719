/*
 * Reset hook that clears the three flags it is given; BossSpellPattern passes s4, s3 and s2.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.Utils.BooleanState;

final class ResetFlags implements Runnable
{
	private BossSpellPattern pattern;
	private BooleanState s1, s3, s2;
	ResetFlags(BossSpellPattern a, BooleanState s1, BooleanState s3, BooleanState s2)
	{
		pattern = a;
		this.s1 = s1;
		this.s3 = s3;
		this.s2 = s2;
	}
	@Override
	public final void run()
	{
		// Clearing these lets both ring loops fire again and makes condition1 true.
		s1.setEnabled(false);
		s3.setEnabled(false);
		s2.setEnabled(false);
		
	}
}
