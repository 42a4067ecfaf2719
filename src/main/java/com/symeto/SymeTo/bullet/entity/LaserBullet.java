/*
 * Models a rotated rectangular laser and works out where it touches a target when its nested
 * callback fires. The laser's size lives in a pooled Rectangle taken at construction.
 * LaserBullet$1 holds the laser, an effect pool and a colour. On each event it rebuilds four
 * corner points from the rectangle's half sizes, the laser's rotation and its position, counts the
 * target hit-circle crossings on three edges, and picks hitPoint by case. It then spawns a
 * randomly rotated hit effect there and attaches it to the laser. The corner and edge vectors are
 * static scratch shared by every laser, so onEvent calls must not overlap.
 */
package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Rectangle;
import com.symeto.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.VectorUtils;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.marker.MarkerItem;

public class LaserBullet extends ManagedEntity {
	
	/**
	 * Scratch vectors shared by all instances. onEvent overwrites the four corners first on each
	 * call and passes the edge and mid vectors to GameUtils with the target, so their values only
	 * mean something within one call.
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
		
		// The rectangle comes from the game's shape pool, keyed to this laser, and becomes the
		// entity's shape; width and height live in it until update clears position2.
		position2 = game.pools.rectShapes.obtainFor(this);
		setShape(position2);
		// Java assigns the reference, so speedScale keeps pointing at the object velocity held at
		// this moment, even if velocity is reassigned later.
		this.speedScale = this.velocity;
	}

	/** The laser's velocity under the name the move actions read its speed from (its length). */
	public com.symeto.SymeTo.marker.MarkerItem speedScale;
		
	/**
	 * Releases the shape, collider, motion and transform levels, then resets them and clears the
	 * reset flag. Nothing in this class takes a new rectangle after position2 is dropped here, so
	 * afterwards the size getters return 0 and the setters do nothing.
	 */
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
	
	/**
	 * Width and height of the rectangle, or 0 with no shape. onEvent halves them, putting height
	 * on the first coordinate and width on the second.
	 */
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
	 * Arguments are taken height first: setSize(4, 20) gives height 4 and width 20.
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

	/**
	 * The hit callback for one laser; it carries the effect pool and colour used for the effect it
	 * spawns.
	 */
	public static final class LaserBullet$1 extends Callbacks.DualArgCallback {
		private LaserBullet laser;
		private SpritePool bulletType;
		private Color color;

		public LaserBullet$1(final LaserBullet laser, final SpritePool bulletType, final Color color) {
			super();
			this.laser = laser;
			this.bulletType = bulletType;
			this.color = color;
		}

		// Finds the contact point between the laser's rectangle and the target's hit circle,
		// then spawns a hit effect there.
		@Override
		public final void onEvent(final PatternEnemy target, final ManagedEntity self) {
			MarkerItem laserPos = this.laser.position;
			MarkerItem targetPos = target.position;
			// Each corner comes from (±height/2, ±width/2), the laser's rotation in degrees and
			// its position. The signs are (+,+), (+,−), (−,+) and (−,−) for topRight, bottomRight,
			// topLeft and bottomLeft.
			LaserBullet.topRight.a(this.laser.getViewportScale() / 2.0f, this.laser.getDifficultyTracker() / 2.0f).f(this.laser.rotation.getDegrees()).c(laserPos);
			LaserBullet.bottomRight.a(this.laser.getViewportScale() / 2.0f, -this.laser.getDifficultyTracker() / 2.0f).f(this.laser.rotation.getDegrees()).c(laserPos);
			LaserBullet.topLeft.a(-this.laser.getViewportScale() / 2.0f, this.laser.getDifficultyTracker() / 2.0f).f(this.laser.rotation.getDegrees()).c(laserPos);
			LaserBullet.bottomLeft.a(-this.laser.getViewportScale() / 2.0f, -this.laser.getDifficultyTracker() / 2.0f).f(this.laser.rotation.getDegrees()).c(laserPos);
			final float radius = target.getHitCircle().radius;
			// Three crossing counts against the target's position and hit radius. Right corners
			// and left corners go through lineCircleIntersections, and the two bottom corners
			// through segmentCircleIntersections.
			final int rightHits = GameUtils.lineCircleIntersections(LaserBullet.topRight, LaserBullet.bottomRight, LaserBullet.edgeA, LaserBullet.edgeB, targetPos, radius);
			final int leftHits = GameUtils.lineCircleIntersections(LaserBullet.topLeft, LaserBullet.bottomLeft, LaserBullet.edgeC, LaserBullet.edgeD, targetPos, radius);
			final int bottomHits = GameUtils.segmentCircleIntersections(LaserBullet.bottomRight, LaserBullet.bottomLeft, LaserBullet.midA, LaserBullet.midB, targetPos, radius);
			// With crossings on the bottom edge, the hit is placed from it. The corner tests here
			// use a strict distance check, so a corner lying exactly on the circle falls through
			// to the midA case.
			if (bottomHits != 0) {
				if (bottomHits == 1) {
					final GameScreen game = ((LaserBullet)this.laser).game;
					if (VectorUtils.distanceSquared(LaserBullet.bottomRight, targetPos) < radius * radius) {
						this.laser.hitPoint.a(LaserBullet.bottomRight).b(LaserBullet.midA).b(0.5f).c(LaserBullet.midA);
					}
					else {
						final GameScreen game2 = ((LaserBullet)this.laser).game;
						if (VectorUtils.distanceSquared(LaserBullet.bottomLeft, targetPos) < radius * radius) {
							this.laser.hitPoint.a(LaserBullet.bottomLeft).b(LaserBullet.midA).b(0.5f).c(LaserBullet.midA);
						}
						else {
							this.laser.hitPoint.a(LaserBullet.midA);
						}
					}
				}
				else if (bottomHits == 2) {
					this.laser.hitPoint.a(LaserBullet.midA).b(LaserBullet.midB).b(0.5f).c(LaserBullet.midB);
				}
			}
			else {
				// No bottom-edge crossing. Here a bottomRight corner on or inside the circle (<=)
				// is checked before any side counts.
				final GameScreen game3 = ((LaserBullet)this.laser).game;
				if (VectorUtils.distanceSquared(LaserBullet.bottomRight, targetPos) <= radius * radius) {
					this.laser.hitPoint.a(LaserBullet.bottomRight).b(LaserBullet.bottomLeft).b(0.5f).c(LaserBullet.bottomLeft);
				}
				else if (rightHits == 0 && leftHits == 0) {
					this.laser.hitPoint.a(radius, 0.0f).d(this.laser.rotation.getDegrees() + 90.0f + 180.0f);
					this.laser.hitPoint.c(this.laser.hitPoint.c() + 5.0f);
					this.laser.hitPoint.c(targetPos);
				}
				else if ((rightHits == 1 && leftHits == 1) || (rightHits == 2 && leftHits == 1) || (rightHits == 1 && leftHits == 2) || (rightHits == 2 && leftHits == 2)) {
					LaserBullet.topRight.a(0.0f, this.laser.getDifficultyTracker() / 2.0f).f(this.laser.rotation.getDegrees()).c(laserPos);
					LaserBullet.bottomRight.a(0.0f, -this.laser.getDifficultyTracker() / 2.0f).f(this.laser.rotation.getDegrees()).c(laserPos);
					GameUtils.lineCircleIntersections(LaserBullet.topRight, LaserBullet.bottomRight, LaserBullet.edgeA, LaserBullet.edgeB, targetPos, radius);
					final GameScreen game4 = ((LaserBullet)this.laser).game;
					final double distA = VectorUtils.distanceSquared(LaserBullet.edgeA, LaserBullet.bottomRight);
					final GameScreen game5 = ((LaserBullet)this.laser).game;
					if (distA > VectorUtils.distanceSquared(LaserBullet.edgeB, LaserBullet.bottomRight)) {
						this.laser.hitPoint.a(LaserBullet.edgeB).b(targetPos).c(5.0f);
						this.laser.hitPoint.c(LaserBullet.edgeB);
					}
					else {
						this.laser.hitPoint.a(LaserBullet.edgeA).b(targetPos).c(5.0f);
						this.laser.hitPoint.c(LaserBullet.edgeA);
					}
				}
				else if ((rightHits == 0 && leftHits == 1) || (rightHits == 0 && leftHits == 2)) {
					this.laser.hitPoint.a(radius, 0.0f).d(this.laser.rotation.getDegrees() + 90.0f - 90.0f).c(targetPos);
					this.laser.hitPoint.b(LaserBullet.edgeD).b(0.5f).c(LaserBullet.edgeD);
					this.laser.hitPoint.b(targetPos);
					final float heading = this.laser.hitPoint.f();
					this.laser.hitPoint.a(radius, 0.0f).d(heading);
					this.laser.hitPoint.c(this.laser.hitPoint.c() + 5.0f);
					this.laser.hitPoint.c(targetPos);
				}
				else if ((rightHits == 1 && leftHits == 0) || (rightHits == 2 && leftHits == 0)) {
					this.laser.hitPoint.a(radius, 0.0f).d(this.laser.rotation.getDegrees() + 90.0f + 90.0f).c(targetPos);
					this.laser.hitPoint.b(LaserBullet.edgeB).b(0.5f).c(LaserBullet.edgeB);
					this.laser.hitPoint.b(targetPos);
					final float heading2 = this.laser.hitPoint.f();
					this.laser.hitPoint.a(radius, 0.0f).d(heading2);
					this.laser.hitPoint.c(this.laser.hitPoint.c() + 5.0f);
					this.laser.hitPoint.c(targetPos);
				}
			}
			// The effect gets a random rotation from range(0, 360), the laser's hitPoint as
			// position, this callback's colour and the target. It is added to the world effects
			// and attached to the laser.
			final int angle = ((LaserBullet)this.laser).game.random.range(0, 360);
			final EffectActor effect = ((LaserBullet)this.laser).game.effectFactory.create(((LaserBullet)this.laser).game, ((LaserBullet)this.laser).stage7, this.bulletType);
			effect.color = this.color;
			effect.visible = true;
			effect.setPosition(this.laser.hitPoint);
			effect.setRotation(AngleCache.fromDegrees(angle));
			effect.spriteId = GameConstants.HIT_EFFECT;
			effect.setTarget(target);
			this.laser.attach(this.laser.world.effects.add(effect));
		}
	}
}
