package com.symeto.SymeTo.page;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.symeto.SymeTo.page.transition.TransitionBase;
import java.util.ArrayList;

/**
 * Holds transition pages and screens scene2d input. While any page exists, every input event is
 * reported as handled.
 */
public final class PageStack implements EventListener
{
	/**
	 * Passed to each page's play call; nothing in this class assigns it.
	 */
	PlayScreen context;
	private Array<TransitionBase> pages;
	private ArrayList<Actor> listeners;

	public PageStack()
	{
		pages = new Array<TransitionBase>();
		listeners = new ArrayList<Actor>();
	}

	/** Add a page to the end. */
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

	/** Remove the last page, then play the first one. */
	public final void pop()
	{
		pages.c(pages.d(), true);
		if(!pages.e())
			pages.a(0).play(false, context);
	}

	@Override
	public final boolean handle(Event event)
	{
		/** Ignore attempts to send non-input events. */
		if (!(event instanceof InputEvent))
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

		InputEvent inputEvent = (InputEvent) event;

		/** If no listeners, cancel everything. */
		if (listeners.size() == 0)
		{
			inputEvent.b();
			return true;
		}

		/** Cancel pointer motion and key events. */
		if (inputEvent.i == InputEvent.Type.touchDragged)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.mouseMoved)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.enter)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.exit)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.scrolled)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.keyDown)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.keyUp)
		{
			inputEvent.b();
		}
		if (inputEvent.i == InputEvent.Type.keyTyped)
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

	public final void addListener(Actor listener)
	{
		// Duplicates are kept, and ArrayList.remove drops only one occurrence per call.
		listeners.add(listener);
	}

	public final void removeListener(Actor listener)
	{
		listeners.remove(listener);
	}
}
