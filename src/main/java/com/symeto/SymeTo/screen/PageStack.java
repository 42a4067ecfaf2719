package com.symeto.SymeTo.screen;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.c_2;
import com.badlogic.gdx.h.a.d;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.ui.transition.TransitionBase;
import java.util.ArrayList;

/**
 * Holds transition pages and screens scene2d input. While any page exists, every input event is
 * reported as handled.
 */
public final class PageStack implements d
{
	/**
	 * Passed to each page's play call; nothing in this class assigns it.
	 */
	PlayScreen context;
	private a_2<TransitionBase> pages;
	private ArrayList<b_2> listeners;

	public PageStack()
	{
		pages = new a_2<TransitionBase>();
		listeners = new ArrayList<b_2>();
	}

	/** Add a page to the end. */
	/** push under the name the level tab queues its reveal transitions by. */
	public final void enqueue(TransitionBase page)
	{
		push(page);
	}

	/** push under the name the daily missions queue their panels by. */
	public final void pushPage(TransitionBase page)
	{
		push(page);
	}

	/** Lets the actor take input while pages are on the stack (addListener). */
	public final void push(b_2 actor)
	{
		addListener(actor);
	}

	public final void push(TransitionBase page)
	{
		pages.a(page);
	}

	/**
	 * Play the first page with the given flag, if there is one.
	 */
	public final void setActive(boolean isPush)
	{
		if (!pages.e())
		{
			pages.a(0).play(isPush, context);
		}
	}

	/** Remove the first page, then play the next first one. */
	public final void pop()
	{
		pages.c(pages.d(), true);
		if(!pages.e())
			pages.a(0).play(false, context);
	}

	/** Called by a transition when it is done: moves on as pop does. */
	public final void advance()
	{
		pop();
	}

	@Override
	public final boolean a(c_2 event)
	{
		/** Ignore attempts to send non-input events. */
		if (!(event instanceof f))
		{
			// Returning false leaves non-input events to other listeners.
			return false;
		}

		/** If the container is empty, ignore. */
		if (pages.b == 0)
		{
			// With no pages the stack stays inactive and input passes untouched.
			return false;
		}

		f inputEvent = (f) event;

		/** If no listeners, cancel everything. */
		if (listeners.size() == 0)
		{
			inputEvent.b();
			return true;
		}

		/** Cancel pointer motion and key events. */
		if (inputEvent.i == f.a_2.touchDragged)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.mouseMoved)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.enter)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.exit)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.scrolled)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.keyDown)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.keyUp)
		{
			inputEvent.b();
		}
		if (inputEvent.i == f.a_2.keyTyped)
		{
			inputEvent.b();
		}

		/** If it is not the right target, also cancel it. */
		if (!listeners.contains(inputEvent.b))
		{
			inputEvent.b();
		}
		// Every input event is reported handled while pages exist, even when its target is
		// registered.
		return true;
	}

	public final void addListener(b_2 listener)
	{
		// Duplicates are kept, and ArrayList.remove drops only one occurrence per call.
		listeners.add(listener);
	}

	public final void removeListener(b_2 listener)
	{
		listeners.remove(listener);
	}
}
