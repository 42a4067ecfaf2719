package com.symeto.SymeTo.ui.transition;

import com.symeto.SymeTo.screen.PageBase;
import com.symeto.SymeTo.screen.PageStack;

/**
 * A stacked transition written outside this package: perform runs as the action, and advance moves
 * the owning stack on once it is done.
 */
public abstract class ActionTransition extends StackedTransition
{
	public ActionTransition(PageStack owner, PageBase fromScreen)
	{
		super(owner, fromScreen);
	}

	protected abstract void perform();

	@Override
	final void performAction()
	{
		perform();
	}

	protected final void advance()
	{
		owner.advance();
	}
}
