/*
 * Base for transitions that first bring a source page to the front and then run a subclass's
 * performAction. play looks through the screen's open stages for one whose class matches
 * fromScreen and selects it; if none matches, it opens fromScreen as a MenuPage. performAction is
 * scheduled one duration after the switch. With no source page, or when the source is already
 * current, performAction runs at once, or after one duration when coming from the parent.
 */
package com.symeto.SymeTo.ui.transition;

import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.screen.PageBase;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screen.ScreenPage;

import java.util.Iterator;

public abstract class StackedTransition extends TransitionBase
{
	@Override
	public void play(final boolean fromParent, final PlayScreen screen)
	{
		PageBase curStage = screen.currentStage;
		if(fromScreen != null && fromScreen != curStage)
		{
			final int idx;
			Class srcScreen = fromScreen.getClass();

			// look for an open stage of the same type as the source page
			Iterator it = screen.stages.j();
			int selectedIdx = -1;
			while(it.hasNext())
			{
				ScreenPage next = (ScreenPage) it.next();
				// Matching is by class, not identity, so any open stage of the source page's type
				// is reused, and the first match wins.
				if(srcScreen.isInstance(next))
				{
					selectedIdx = screen.stages.b(next, true);
					break;
				}
			}			
			idx = selectedIdx;

			// From the parent, the page switch itself waits one duration and performAction waits a
			// second one, so with the default 0.3 the switch happens at 0.3 and the action at 0.6.
			if(fromParent)
				screen.runAfter(duration, new Runnable()
				{
					public void run()
					{
						screen.runAfter(duration, new Runnable()
						{
							public void run()
							{
								performAction();
							}
						});
						if(idx >= 0)
							screen.selectStage(idx);
						else
							screen.openPage((MenuPage)fromScreen);
					}
				});
			else
			{
				screen.runAfter(duration, new Runnable()
				{
					public void run()
					{
						performAction();
					}				
				});
				if(idx >= 0)
					screen.selectStage(idx);
				else
					screen.openPage((MenuPage)fromScreen);
			}
		}
		else
		{
			// fromScreen is null, or fromScreen is the current screen:
			// run performAction() directly, after the delay when coming
			// from the parent.

			if(fromParent)
				screen.runAfter(duration, new Runnable()	
				{
					public void run()
					{
						performAction();
					}
				});
			else
				performAction();
		}
	}

	abstract void performAction();

	public StackedTransition(PageStack owner, PageBase fromScreen)
	{
		super(owner);
		this.duration = .3f;
		this.fromScreen = fromScreen;
	}

	final PageBase fromScreen;
	private final float duration;
}
