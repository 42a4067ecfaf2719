/*
 * Distance helpers, a clamp into a rectangle, and reflectOffBox, which tests a move from
 * startPoint toward endPoint against the edges of a padded box. The static methods work only on
 * their arguments. The instance methods write the object's own scratch vectors, so one instance
 * serves one caller at a time. Many instance methods are aliases over distanceToTarget and
 * distanceBetweenActors. The public ui and circleFactory fields are only held here for other code
 * to read.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.ViewportSize;

public class ReflectionCalculator {

    /** The HUD sounds the spell cards play with their muzzle flashes (the assets' sceneUi, set by GameScreen). */
    public com.symeto.SymeTo.assets.ContentSets.SceneUi ui;

    /**
     * Corners of the padded box, rebuilt on each reflectOffBox call from box and padding.
     */
    private com.badlogic.gdx.math.Vector2 topLeft = new com.badlogic.gdx.math.Vector2();

    private com.badlogic.gdx.math.Vector2 topRight = new com.badlogic.gdx.math.Vector2();

    private com.badlogic.gdx.math.Vector2 bottomRight = new com.badlogic.gdx.math.Vector2();

    private com.badlogic.gdx.math.Vector2 bottomLeft = new com.badlogic.gdx.math.Vector2();

    private com.badlogic.gdx.math.Vector2 tmpPoint = new com.badlogic.gdx.math.Vector2();

    /**
     * Edge results of reflectOffBox: edgeNormalX for the top or bottom edge and edgeNormalY for
     * the left or right edge. endPoint is then given one of them.
     */
    private com.badlogic.gdx.math.Vector2 edgeNormalX = new com.badlogic.gdx.math.Vector2();
    private com.badlogic.gdx.math.Vector2 edgeNormalY = new com.badlogic.gdx.math.Vector2();

    private com.badlogic.gdx.math.Vector2 scratchA = new com.badlogic.gdx.math.Vector2();
    private com.badlogic.gdx.math.Vector2 scratchB = new com.badlogic.gdx.math.Vector2();

    public static double distanceXY(float x1, float y1, float x2, float y2) {
        final float diffX = x1 - x2;
        final float diffY = y1 - y2;
        return Math.sqrt(diffX * diffX + diffY * diffY);
    }

    /**
     * Skips the square root for comparisons where only order matters, such as findSpawnPoint's
     * range test and reflectOffBox's choice of the nearer edge.
     */
    public static double squaredDistanceXY(float x1, float y1, float x2, float y2) {
        final float diffX = x1 - x2;
        final float diffY = y1 - y2;
        return diffX * diffX + diffY * diffY;
    }

    public static double vectorDistance(com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2) {
        return distanceXY(p1.a, p1.b, p2.a, p2.b);
    }

    public static double squaredVectorDistance(com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2) {
        return squaredDistanceXY(p1.a, p1.b, p2.a, p2.b);
    }

    /**
     * How many pieces of about distance length cover p1 to p2, rounded to the nearest and never
     * below 1. Points 250 apart with distance 100 round 2.5 up to 3, and equal points still give
     * 1.
     */
    public static int segmentSteps(com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2, float distance) {
        return Math.max((int)Math.round(distanceXY(p1.a, p1.b, p2.a, p2.b) / distance), 1);
    }

    public final float distanceBetween(com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2) {
        return scratchA.a(p2).b(p1).f();
    }

    public final float distanceBetweenActors(Bullet2 p1, Bullet2 p2) {
        return distanceBetween(p1.worldPosition, p2.worldPosition);
    }

    public final float distanceToTarget(Bullet2 bullet) {
        return distanceBetween(bullet.worldPosition, bullet.stage.target.worldPosition);
    }

    /** Callers' names: distanceToTarget and distanceBetweenActors give angles (Vector2.angle). */
    public final float angleTo(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float angleToPlayer(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float angleFrom(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float startAngle(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float angleFor(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float pickAngle(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float getAngle(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float aimAngle(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float angleBetween(Bullet2 p1, Bullet2 p2) { return distanceBetweenActors(p1, p2); }
    public static double distance(com.badlogic.gdx.math.Vector2 p1, com.badlogic.gdx.math.Vector2 p2) { return vectorDistance(p1, p2); }
    /** More callers' names: the angle from the bullet to its target, and from p1 to p2. */
    public final float evaluate(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float randomAngle(Bullet2 bullet) { return distanceToTarget(bullet); }
    public final float between(Bullet2 p1, Bullet2 p2) { return distanceBetweenActors(p1, p2); }
    public final float angle(Bullet2 p1, Bullet2 p2) { return distanceBetweenActors(p1, p2); }
    /** Moves point into rect, margin in from each edge (from, the point it was taken around, is kept as is). */
    public final void clamp(com.symeto.SymeTo.geometry.RectGenerator rect, com.badlogic.gdx.math.Vector2 from,
            com.badlogic.gdx.math.Vector2 point, float margin) {
        // A margin of 10 in a 0..100 range turns 105 into 90 and -3 into 10. When twice the margin
        // exceeds the rect's size on an axis, the lower bound wins and every value on that axis
        // ends at min plus margin.
        point.a = Math.max(rect.minX + margin, Math.min(rect.maxX - margin, point.a));
        point.b = Math.max(rect.minY + margin, Math.min(rect.maxY - margin, point.b));
    }

    /** The hit circles' pool, under the name the spell cards take their hitbox by; GameScreen sets it. */
    public com.symeto.SymeTo.bullet2.EnemyBulletPool circleFactory;

    /**
     * Sets endPoint to the edge result of the move from startPoint. The corners sit half the box
     * size from the centre, each pulled in by padding.
     */
    public final void reflectOffBox(ViewportSize box, com.badlogic.gdx.math.Vector2  startPoint, com.badlogic.gdx.math.Vector2  endPoint, float padding) {
        tmpPoint.a(endPoint);
        tmpPoint.b(startPoint);
        tmpPoint.c(box.diagonal);
        tmpPoint.c(startPoint);
        edgeNormalX.a(1.0F, 0.0F);
        edgeNormalY.a(1.0F, 0.0F);
        topLeft.a(-(box.height/2) + padding, (box.width/2) - padding);
        topRight.a(box.height/2 - padding, box.width/2 - padding);
        bottomRight.a(box.height/2 - padding, -(box.width/2) + padding);
        bottomLeft.a(-(box.height/2) + padding, -(box.width/2) + padding);
        boolean upDown = false;
        boolean leftRight = false;

        // Only the edges the move heads toward are tested. An endPoint whose b is above
        // startPoint's tests the top edge and one below tests the bottom; equal b tests neither
        // and leaves upDown false. The a comparison does the same for the right and left edges and
        // leftRight.
        if (endPoint.b > startPoint.b) {
            upDown = com.badlogic.gdx.math.j.a(topLeft, topRight, startPoint, tmpPoint, edgeNormalX);
        }
        else if (endPoint.b < startPoint.b) {
            upDown = com.badlogic.gdx.math.j.a(bottomLeft, bottomRight, startPoint, tmpPoint, edgeNormalX);
        }
        if (endPoint.a > startPoint.a) {
            leftRight = com.badlogic.gdx.math.j.a(bottomRight, topRight, startPoint, tmpPoint, edgeNormalY);
        }
        else if (endPoint.a < startPoint.a) {
            leftRight = com.badlogic.gdx.math.j.a(topLeft, bottomLeft, startPoint, tmpPoint, edgeNormalY);
        }
        // If exactly one test succeeds, its result is used. If both or neither succeed, the result
        // nearer startPoint by squared distance is used.
        if (upDown && !leftRight) {
            endPoint.a(edgeNormalX);
        }
        else if (!upDown && leftRight) {
            endPoint.a(edgeNormalY);
        }
        else {
            if (squaredVectorDistance(startPoint, edgeNormalX) < squaredVectorDistance(startPoint, edgeNormalY)) {
                endPoint.a(edgeNormalX);
            }
            else {
                endPoint.a(edgeNormalY);
            }
        }
    }

}
