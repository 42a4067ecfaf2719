package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Rectangle;
import com.symeto.GameScreen;

public class LaserBullet extends ManagedEntity {
	
	/**
	 * Shared by every laser. LaserBullet$1.onEvent overwrites them on each hit, so they carry
	 * nothing from one call to the next.
	 */
	static Vector2 topRight = new Vector2();
	static Vector2 bottomRight = new Vector2();
	static Vector2 topLeft = new Vector2();
	static Vector2 bottomLeft = new Vector2();
	static Vector2 edgeA = new Vector2();
	static Vector2 edgeB = new Vector2();
	static Vector2 edgeC = new Vector2();
	static Vector2 edgeD = new Vector2();
	static Vector2 midA = new Vector2();
	static Vector2 midB = new Vector2();

	/**
	 * Where the laser last touched its target, set by LaserBullet$1.onEvent from the corners and
	 * edges above; a count it does not handle leaves the previous point.
	 */
	public final Vector2 hitPoint = new Vector2();
	
	private Rectangle position2;
	GameScreen game;
	GameStage stage7;

	public LaserBullet(GameScreen game, GameStage stage, int sortLayer) {
		super(game, stage, sortLayer);
		this.game = game;
		
		position2 = null;
		this.stage7 = stage;
		
		// The shape is obtained for this bullet and installed. After update or dispose it is null,
		// so size reads return 0 and size writes are ignored.
		position2 = game.pools.rectShapes.obtainFor(this);
		setShape(position2);
		this.speedScale = this.velocity;
	}

	/** The laser's velocity under the name the move actions read its speed from (its length). */
	public com.symeto.SymeTo.marker.MarkerItem speedScale;
		
	@Override
	public final void update() {
		
		releaseShape();
		releaseCollider();
		releaseMotion();
		releaseTransform();
		
		position2 = null;

		resetShape();
		resetCollider();
		resetMotion();
		resetTransform();
		reset2();
		
		reset = false;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		position2 = null;
	}
	
	public final float getDifficultyTracker() { return position2 != null ? position2.width : 0; }
	public final float getViewportScale() { return position2 != null ? position2.height : 0; }
	
	public final void setWidth(float value) {
		Rectangle p = position2;
		if (p != null) {
			p.width = value;
		}
	}
	
	public final void setHeight(float value) {
		Rectangle p = position2;
		if (p != null) {
			p.height = value;
		}
	}
	
	/**
	 * The arguments are swapped: the second becomes the width and the first the height.
	 */
	public final void setSize(float value, float value2) {
		setWidth(value2);
		setHeight(value);
	}

	/** Hooks a laser kind overrides: when it vanishes, and when it hits. The plain laser does nothing. */
	public void onVanish() {
	}

	public void onHit() {
	}

	/** The kind, side and length in frames that the laser shots give at construction. */
	public int type, team, duration;

	public void setType(int type) {
		this.type = type;
	}

	public void setTeam(int team) {
		this.team = team;
	}

	public void setDuration(int frames) {
		this.duration = frames;
	}
	/** The lasers' preset pivots, shared by every laser. */
	public static final LaserPresets presets = new LaserPresets();

	/** The pivot the body turns about and the one it is placed by (setOrigin, setAnchor). */
	public LaserPresets.Pivot pivotOrigin, pivotAnchor;

	public final void setOrigin(LaserPresets.Pivot pivot) {
		this.pivotOrigin = pivot;
	}

	public final void setAnchor(LaserPresets.Pivot pivot) {
		this.pivotAnchor = pivot;
	}

	/** The action factories (actions) under the name the hit handler queues the hit effect through. */
	public final com.symeto.SymeTo.actions.ActionFactory2 world = this.actions;
}
