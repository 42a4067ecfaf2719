package com.symeto.SymeTo.Utils;

/**
 * Holds an angle in degrees within [0, 360). The matrices are rebuilt lazily, only when dirty is
 * set.
 */
public class Rotation {
	protected float angle = 0.0f;
	protected boolean dirty = false;
	private com.badlogic.gdx.math.l matrix = new com.badlogic.gdx.math.l();
	private com.badlogic.gdx.math.l normalMatrix = new com.badlogic.gdx.math.l();

	public Rotation() {
	}

	public Rotation(float r) {
		this();
		angle = r;
		if (r != 0.0f)
			dirty = true;
	}

	/**
	 * Wraps into [0, 360): -30 becomes 330 and 725 becomes 5.
	 */
	public final Rotation setAngle(float angle) {
		while (angle >= 360.0f) {
			angle -= 360.0f;
		}
		while (angle < 0.0f) {
			angle += 360.0f;
		}
		if (angle != this.angle)
			this.dirty = true;
		this.angle = angle;
		return this;
	}

	public final Rotation setFrom(Rotation rotation) {
		if (angle != rotation.angle)
			dirty = true;
		angle = rotation.angle;
		return this;
	}

	public final com.badlogic.gdx.math.l getMatrix() {
		if (dirty) update();
		return matrix;
	}

	public final com.badlogic.gdx.math.l getNormalMatrix() {
		if (dirty) update();
		return normalMatrix;
	}

	public final Rotation update() {
		dirty = false;
		// 0.017453292 is pi / 180, which converts degrees to radians.
		double rad = angle * 0.017453292f;
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		
		float[] mat = matrix.a;
		mat[0] = cos;
		mat[1] = sin;
		mat[3] = -sin;
		mat[4] = cos;

		// The same rotation with sin negated. This is the transpose, which undoes matrix.
		float[] normalMat = normalMatrix.a;
		normalMat[0] = cos;
		normalMat[1] = -sin;
		normalMat[3] = sin;
		normalMat[4] = cos;

		return this;
	}

	/**
	 * Example: an angle of 350 rotated by 20 wraps to 10.
	 */
	public final Rotation rotate(float angle) {
		if (angle != 0.0f)
			dirty = true;
		this.angle += angle;
		while (this.angle >= 360.0f)
			this.angle -= 360.0f;
		while (this.angle < 0.0f)
			this.angle += 360.0f;
		return this;
	}

	public final float getAngle() {
		return angle;
	}

	/** The angle in degrees, under the names the bullets read it by. */
	public final float getDegrees() {
		return angle;
	}

	public final float degrees() {
		return angle;
	}

	public final float g() {
		return angle;
	}

	/** setFrom and setAngle under the name the bullets call. */
	public final Rotation set(Rotation rotation) {
		return setFrom(rotation);
	}

	public final Rotation set(float angle) {
		return setAngle(angle);
	}

	/** rotate under the name the bullets chain after set. */
	public final Rotation add(float angle) {
		return rotate(angle);
	}

	/** The matrix that undoes this rotation (getNormalMatrix), as a child's position is taken out of its parent's frame. */
	public final com.badlogic.gdx.math.l getInverseAngle() {
		return getNormalMatrix();
	}
}
