/*
 * Draws a child node under that child's own matrix, then puts back the batch's earlier matrix.
 * setTransform, setMatrix and applyMatrix all copy into the same matrix. matches compares that
 * matrix's b array with another matrix's, element by element.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.math.Matrix4;

import java.util.Arrays;

public abstract class TransformNode {
    private Matrix4 transform = new Matrix4();
    public TransformNode child;
    /** The child under the callers' name; apply draws it when child is unset. */
    public TransformNode layer;
    private Matrix4 savedTransform = new Matrix4();
    public abstract void drawContent();
    public final void apply(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        if (this.child == null) {
            // child is taken from layer only while child is null, so once it is set, later changes
            // to layer are ignored.
            this.child = this.layer;
        }
        if (this.child != null) {
            // The batch's current matrix is saved first so it can be restored after the child
            // draws; without that, the child's matrix would stay on the batch for later drawing.
            this.savedTransform.a(batch.f());
            batch.b(this.child.transform);
            this.child.drawContent();
            batch.b(this.savedTransform);
        }
    }
    public final void setTransform(Matrix4 matrix) {
        this.transform.a(matrix);
    }
    public final void setMatrix(Matrix4 matrix) {
        setTransform(matrix);
    }
    public final void applyMatrix(Matrix4 matrix) {
        setTransform(matrix);
    }
    final boolean matches(Matrix4 matrix) {
        return Arrays.equals(this.transform.b, matrix.b);
    }
}
