package com.symeto.SymeTo.ui.listeners;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.screen.PageBase;

/**
 * A page binding under the name the level select tab adds it by: pairs an actor (the level panel)
 * with the page classes it leads to.
 */
public final class PageListener extends PageBase.Binding
{
	public PageListener(b_2 actor, a_2<Class> types)
	{
		super(actor, types);
	}
}
