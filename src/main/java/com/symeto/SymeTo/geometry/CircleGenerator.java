package com.symeto.SymeTo.geometry;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.RandomSource;

public final class CircleGenerator extends PointGenerator
{
   // The center of the circle
   private float centerX, centerY;

   // The radius of the circle
   private float radius;

   /**
    * Leaves the center and radius at zero until setCircleAt is called.
    */
   public CircleGenerator()
   {
   }

   /** Specifies the radius of this circle. Center is placed on (0,0). */
   public CircleGenerator(float radius)
   {
      setCircle(0, 0, radius);
   }

   private void setCircle(float x, float y, float radius)
   {
      this.centerX = x;
      this.centerY = y;
      this.radius = radius;
   }

   public final void setCircleAt(Vector2 origin, float radius)
   {
      setCircle(origin.a, origin.b, radius);
   }

   @Override public final Vector2 generate(RandomSource numGen, boolean newCopy)
   {
      Vector2 vector = newCopy ? new Vector2() : scratch;
      // Angle in degrees
      float dir = numGen.nextFloat(0, 1) * 360f;
      // The square root spreads the points evenly over the area of the circle
      float distToPoint = radius * (float) (Math.sqrt(numGen.nextFloat(0, 1)));
      vector.a(0, 1).b(distToPoint).f(dir).c(centerX, centerY);
      return vector;
   }

   /** generate under the name the scatter patterns use (pattern3/ScatterPattern). */
   public final Vector2 next(RandomSource numGen, boolean newCopy)
   {
      return generate(numGen, newCopy);
   }

   /** generate under the name the content uses: a random point inside the circle. */
   public final Vector2 randomPoint(RandomSource numGen, boolean newCopy)
   {
      return generate(numGen, newCopy);
   }

   public final boolean containsPoint(Vector2 check)
   {
      float distToCenterSq = (centerX - check.a) * (centerX - check.a)
         + (centerY - check.b) * (centerY - check.b);
      // The comparison is strict, so edge points are outside. With radius 5, a point offset (3,4)
      // gives 25 and is not contained.
      return distToCenterSq < radius * radius;
   }

   /** setCircleAt under the name the content uses. */
   public final void set(Vector2 origin, float radius)
   {
      setCircleAt(origin, radius);
   }

   /** setCircleAt under the name SpellRingStage re-places its orb zone by. */
   public final void place(Vector2 origin, float radius)
   {
      setCircleAt(origin, radius);
   }
}
