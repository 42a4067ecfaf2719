/*
 * Raises one flag when run; BossSpellPattern registers it at cast end with s2.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.Utils.BooleanState;

final class SetFlagAction implements Runnable
{
	private BossSpellPattern pattern;
	private BooleanState flag;
	
	SetFlagAction(BossSpellPattern a, BooleanState flag)
	{
		pattern = a;
		this.flag = flag;
	}
	@Override
	public final void run()
	{
		flag.setEnabled(true);
		
	}
}
