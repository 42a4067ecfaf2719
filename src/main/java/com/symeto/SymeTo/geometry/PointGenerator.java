package com.symeto.SymeTo.geometry;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.RandomSource;

/** Represents an algorithm that generates a point with elements of randomness. */
public abstract class PointGenerator
{
   /** Generates a t with an internal reference. Returns a new copy if newCopy is true. */
   public abstract Vector2 generate(RandomSource numGen, boolean newCopy);

   /** generate under the name the spells call it by. */
   public final Vector2 sample(RandomSource numGen, boolean newCopy)
   {
      return generate(numGen, newCopy);
   }

   /**
    * The shared result is reused whenever newCopy is false; callers must copy it before the next
    * generate call.
    */
   protected Vector2 scratch;

   {
      scratch = new Vector2();
   }
}
