package com.symeto.SymeTo.screen;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.aa;

/**
 * A page whose root actor is set from outside.
 */
public abstract class ScreenPage extends PageBase
{
	public float scale = 1f;
	public String title;
	public o background;
	public float padding;
	public aa contentRoot;
	public com.badlogic.gdx.h.a.b.a_2.a_3 style;
	float hideDelay;
	private aa rootActor;
	/**
	 * Both shown and closed start false; only show changes shown.
	 */
	boolean shown = false;
	public boolean closed = false;
	/** Set on the panel that the main menu marks for attention. */
	public boolean highlighted;
	/**
	 * Size of the panel's menu button, as fractions of the menu's width and height. The main menu
	 * sets both for each panel it lists.
	 */
	public float widthRatio = 1f;
	public float heightRatio;

	/**
	 * Null until setRoot is called.
	 */
	@Override
	public final aa getRoot()
	{
		return rootActor;
	}

	@Override
	public final aa getContent() { return contentRoot; }

	/** Gives the content root the page's title as its name, once title is set. */
	public final void applyTitle()
	{
		if (contentRoot != null && title != null) {
			contentRoot.setName(title);
		}
	}

	/**
	 * Sets the page's root, once: the panels hand their root (a scroll pane) first and then the
	 * entries inside it under the same name, and those stay in the root.
	 */
	public final void setRoot(aa root)
	{
		if (this.rootActor == null) {
			this.rootActor = root;
		}
	}
	
	/** Marks the page as shown and sets hideDelay to 20. */
	public final void show()
	{	
		hideDelay = 20f;
		shown = true;
	}
}
