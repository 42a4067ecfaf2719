package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.Utils.ExportedPoints;

/**
 * Container for loaded point data assets.
 */
public final class PointsLoader {
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public com.symeto.SymeTo.Utils.ExportedPoints center;
	public com.symeto.SymeTo.Utils.ExportedPoints top;

	public ExportedPoints laserShootingPoints;

	public ExportedPoints flowerPoints;

	public ExportedPoints arcBombPoints;

	public ExportedPoints snakeHeadPoints;

	public ExportedPoints swordPoints;

	public ExportedPoints bigSwordPoints;

	com.badlogic.gdx.assets.AssetManager assets;

	/**
	 * The instance passed in is kept and used by loadPoints for every path.
	 */
	public PointsLoader(com.badlogic.gdx.assets.AssetManager assets) {
		this.assets = assets;
	}

	/**
	 * Queues all .points files for loading.
	 */
	public final void loadPoints() {
		// This only queues the six paths. The fields above are never assigned by this class and
		// stay null until set from outside.
		assets.load("points/laserShooting.points", ExportedPoints.class);
		assets.load("points/flower.points", ExportedPoints.class);
		assets.load("points/arcBomb.points", ExportedPoints.class);
		assets.load("points/snakeHead.points", ExportedPoints.class);
		assets.load("points/sword.points", ExportedPoints.class);
		assets.load("points/bigSword.points", ExportedPoints.class);
	}
}
