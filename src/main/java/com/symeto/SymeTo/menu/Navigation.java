package com.symeto.SymeTo.menu;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.screen.PageBase;

/**
 * Navigation between menu pages, as the boss rush tab names its bindings.
 */
public final class Navigation
{
	private Navigation() {}

	/** A page binding: the actor (a header) and the page classes it leads to. */
	public static final class Binding extends PageBase.Binding
	{
		public Binding(b_2 actor, a_2<Class> types)
		{
			super(actor, types);
		}
	}
}
