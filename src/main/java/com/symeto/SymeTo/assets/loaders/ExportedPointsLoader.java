/*
 * Builds an ExportedPoints object from an asset file for the asset manager, using one r instance
 * made in the constructor. The loader fills in the object's length before returning it.
 */
package com.symeto.SymeTo.assets.loaders;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.a.a.n;
import com.badlogic.gdx.a.c;
import com.badlogic.gdx.utils.r;
import com.badlogic.gdx.utils.s;
import com.symeto.SymeTo.Utils.ExportedPoints;

// Loads exported points from a json file
public final class ExportedPointsLoader	extends n
{
	private r json;
	
	public ExportedPointsLoader(e resolver)
	{
		super(resolver);
		
		json = new r();
	}

	@Override
	public final Object a(com.badlogic.gdx.assets.AssetManager assetManager, String fileName, com.badlogic.gdx.c.a_2 file, c parameter)
	{
		ExportedPoints points = json.a(ExportedPoints.class, null, new s().a(file.b()));
		// length is copied once here from positionX.b, so it does not follow later changes to
		// positionX.
		points.length = points.positionX.b;
		
		return points;
	}

	@Override
	public final com.badlogic.gdx.utils.a_2 a(String fileName, com.badlogic.gdx.c.a_2 file, c parameter)
	{
		return null;
	}
}
