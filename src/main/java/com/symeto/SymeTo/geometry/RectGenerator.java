package com.symeto.SymeTo.geometry;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.RandomSource;

public final class RectGenerator extends PointGenerator
{
   // The corners of the rectangle
   public float minX, maxX, minY, maxY;
   /** The size of the rectangle. */
   public float width, height;
   public float centerX, centerY;
   /** The right and top edges (maxX, maxY) and the centre, set with width and height. */
   public float right, top;
   public final Vector2 center = new Vector2();
   /** The play area, under the name the spells read the stage bounds by: this rectangle. */
   public final RectGenerator playArea = this;

   /**
    * Assigning the public fields directly does not update width, height or center; computeSize
    * runs only in the constructors.
    */
   public RectGenerator()
   {
   }

   /** Specifies the two corners of this rectangle. */
   public RectGenerator(float leftX, float rightX, float botY, float topY)
   {
      this.minX = leftX;
      this.maxX = rightX;
      this.minY = botY;
      this.maxY = topY;
      computeSize();
   }

   /** Specifies the size of this rectangle. Center is placed on the vector pos. */
   public RectGenerator(Vector2 pos, float width2, float height2)
   {
      // Pos (10,20) with width 4 and height 6 gives x from 8 to 12 and y from 17 to 23.
      float halfWidth = width2 / 2f;
      minX = pos.a - halfWidth;
      maxX = pos.a + halfWidth;
      float halfHeight = height2 / 2f;
      minY = pos.b - halfHeight;
      maxY = pos.b + halfHeight;
      computeSize();
   }

   @Override public final Vector2 generate(RandomSource numGen, boolean newCopy)
   {
      Vector2 vector = newCopy ? new Vector2() : scratch;
      vector.a(numGen.nextFloat(minX, maxX), numGen.nextFloat(minY, maxY));
      return vector;
   }

   public final boolean containsPoint(Vector2 check)
   {
      // Strict bounds, so points exactly on an edge are outside.
      return check.a > minX && check.a < maxX
         && check.b > minY && check.b < maxY;
   }

   private void computeSize()
   {
      // abs keeps the size non-negative if the corners are swapped: minX 5 and maxX 1 give width 4
      // and centerX 3.
      width = Math.abs(minX - maxX);
      height = Math.abs(minY - maxY);
      centerX = (minX + maxX) / 2f;
      centerY = (minY + maxY) / 2f;
      right = maxX;
      top = maxY;
      center.a(centerX, centerY);
   }

   /** This rectangle less the four margins. */
   public final RectGenerator inset(float left, float right, float bottom, float top)
   {
      return new RectGenerator(minX + left, maxX - right, minY + bottom, maxY - top);
   }

   public final RectGenerator area(float left, float right, float bottom, float top)
   {
      return inset(left, right, bottom, top);
   }

   /** containsPoint under the names the content uses. */
   public final boolean contains(Vector2 check)
   {
      return containsPoint(check);
   }

   public final boolean inside(Vector2 check)
   {
      return containsPoint(check);
   }

   /** generate under the name the content uses: a random point inside the rectangle. */
   public final Vector2 randomPoint(RandomSource numGen, boolean newCopy)
   {
      return generate(numGen, newCopy);
   }

   /** The random source of randomPoint with margins: the rectangle keeps none of its own. */
   private static final RandomSource MARGIN_RANDOM = new RandomSource();

   /** A new random point inside this rectangle less the four margins (as inset). */
   public final Vector2 randomPoint(float left, float right, float bottom, float top)
   {
      return inset(left, right, bottom, top).generate(MARGIN_RANDOM, true);
   }
}
