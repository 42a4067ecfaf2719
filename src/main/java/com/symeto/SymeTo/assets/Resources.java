package com.symeto.SymeTo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.symeto.SymeTo.Utils.EffectQueue;

public final class Resources
{
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public com.symeto.SymeTo.Utils.EffectQueue battleBackground;
	public com.symeto.SymeTo.Utils.EffectQueue castle;
	public com.symeto.SymeTo.Utils.EffectQueue openingBackground;
	public com.symeto.SymeTo.Utils.EffectQueue plains;
	/**
	 * Thirty-three public EffectQueue fields. Nothing here assigns them, so each is null until
	 * set.
	 */
	public EffectQueue holder01, holder02, holder03, holder04, holder05, holder06, holder07, holder08, holder09, holder10,
					   holder11, holder12, holder13, holder14, holder15, holder16, holder17, holder18, holder19, holder20,
					   holder21, holder22, holder23, holder24, holder25, holder26, holder27, holder28, holder29, holder30,
					   holder31, holder32, holder33;
	
	AssetManager assets;
	/** The manager the tmx maps are queued in and fetched from; the same one as assets. */
	public final AssetManager orbitMaps;
	
	public Resources(AssetManager assets)
	{
		this.assets = assets;
		this.orbitMaps = assets;
	}
}
