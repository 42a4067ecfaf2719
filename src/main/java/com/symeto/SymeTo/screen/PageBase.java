package com.symeto.SymeTo.screen;

import com.badlogic.gdx.h.a.b.aa;
import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.EffectQueue;

/**
 * Base for pages. Subclasses supply the root, content and vertices, and actors and bindings are
 * collected here.
 */
public abstract class PageBase
{
	public PlayScreen stage;
	/** The same menu under the name some pages read it by; set together with stage. */
	public PlayScreen host;
	/** The same menu again, as the shop's item panels read it; set together with stage. */
	public PlayScreen overlay;
	/** The same menu, as the level tab reads it; set together with stage. */
	public PlayScreen pageManager;
	public EffectQueue theme;
	a_2<b_2> listeners;
	a_2<Binding> bindings;

	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	PageBase()
	{
		listeners = new a_2<b_2>();
		bindings = new a_2<Binding>();
	}

	/** Measures the page once it is on a stage; pages write it under one of the names below. */
	public void build() { updateStageHeight(); }
	public void updateStageHeight() { saveState(); }
	public void saveState() { updateSize(); }
	public void updateSize() { updateAlphas(); }
	/** Hook for pages that write updateSize as updateAlphas; empty by default. */
	public void updateAlphas() {}
	/**
	 * Optional hook that is empty by default, unlike onExit, which subclasses must supply.
	 */
	public void onEnter() { onShown(); }
	/** Hook for pages that write onEnter as onShown; empty by default. */
	public void onShown() {}
	public void onExit() { onHide(); }
	/** Hook for pages that write onExit as onHide; empty by default. */
	public void onHide() {}
	public abstract aa getRoot();

	/** Get the actor containing generated content. */
	public abstract aa getContent();

	public float[] getVertices() { return getStageHeight(); }
	/** The same values under the names some pages use; null unless a page supplies them. */
	public float[] getStageHeight() { return getState(); }
	public float[] getState() { return getAlphas(); }
	public float[] getAlphas() { return null; }
	
	/** Add an actor to this page's actor list. */
	public final void addListener(b_2 listener)
	{
		listeners.a(listener);
	}

	/** Adds an actor to this page's actor list, as addListener does. */
	public final void addElement(b_2 actor)
	{
		addListener(actor);
	}

	/** Adds an actor to this page's actor list, as addListener does. */
	public final void registerActor(b_2 actor)
	{
		addListener(actor);
	}

	/** Adds an actor to this page's actor list, as addListener does. */
	public final void add(b_2 actor)
	{
		addListener(actor);
	}

	/** Adds a binding, as addBinding does. */
	public final void add(Binding binding)
	{
		addBinding(binding);
	}

	/** Add a binding of an actor to a list of classes. */
	public final void addBinding(Binding binding)
	{
		bindings.a(binding);
	}

	/**
	 * Pairs an actor with a list of classes.
	 */
	public static class Binding
	{
		b_2 actor;
		a_2<Class> types;

		public Binding(b_2 actor, a_2<Class> types)
		{
			this.actor = actor;
			this.types = types;
		}
	}
}
