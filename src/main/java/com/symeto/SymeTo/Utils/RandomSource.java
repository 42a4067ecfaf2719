/*
 * Wraps one java.util.Random with inclusive-range int and float draws, coin flips, Gaussians and
 * two-way picks; every alias below forwards to the same Random, so setSeed fixes the sequence for
 * all of them. Keys only holds a SpritePool field.
 */
package com.symeto.SymeTo.Utils;

import java.util.Random;

public final class RandomSource {
  public Random random;

  /** The keys the bosses switch off on the player's ship; none bound unless set. */
  public static final class Keys {
    public com.symeto.SymeTo.sound.SpritePool special;
  }

  public final Keys keys = new Keys();
  
  public RandomSource() {
	  random = new Random();
  }
  
  /**
   * Reseeding with the same seed makes the following draws repeat.
   */
  public final void setSeed(long seed) {
	  random.setSeed(seed);
  }
  
  public final int nextInt(int lo, int hi) {
	  // Random.nextInt(n) yields 0..n-1, so n = hi-lo+1 includes hi: lo 2 and hi 5 draw 2, 3, 4 or
	  // 5. A hi below lo makes n non-positive, which Random rejects.
	  return(random.nextInt(hi-lo+1)+lo);
  }
  
  /** nextInt under the name the panels call. */
  public final int nextInRange(int lo, int hi) {
	  return nextInt(lo, hi);
  }

  public final boolean nextBoolean() {
	  return nextInt(0,1) == 1;
  }
  
  public final float nextFloat(float lo, float hi) {
	  // Works in steps of 1/10000: lo 0.5 and hi 1.0 become 5000 and 10000, an int in 5000..10000
	  // is drawn and divided back, so hi itself can come out.
	  return(random.nextInt((int)(hi*10000.f)-(int)(lo*10000.f)+1)+(int)(lo*10000.f))/10000.f;
  }
  
  public final float nextGaussian() {
	  return (float)random.nextGaussian();
  }
  
  public final float nextClampedGaussian() {
	  float v = nextGaussian();
	  // Redraws until the value lies within -2..2, so results never exceed two standard
	  // deviations.
	  while(v > 2f || v < -2f) {
		  v = nextGaussian();
	  }
	  
	  return v;
  }
  
  public final <T> T pick(T a, T b) {
   // a and b each come back with a chance of one half.
   if(nextInt(0, 1) == 0) {
	   return a;
   } 
   return b;
  }
  // Names the content uses for the draws above: int bounds give nextInt, float bounds nextFloat,
  // both inclusive.
  public final int random(int lo, int hi) { return nextInt(lo, hi); }
  public final float random(float lo, float hi) { return nextFloat(lo, hi); }
  public final int randomInt(int lo, int hi) { return nextInt(lo, hi); }
  public final float randomFloat(float lo, float hi) { return nextFloat(lo, hi); }
  public final int randomRange(int lo, int hi) { return nextInt(lo, hi); }
  public final float randomRange(float lo, float hi) { return nextFloat(lo, hi); }
  public final int randomBetween(int lo, int hi) { return nextInt(lo, hi); }
  public final int randomAngle(int lo, int hi) { return nextInt(lo, hi); }
  public final int range(int lo, int hi) { return nextInt(lo, hi); }
  public final float range(float lo, float hi) { return nextFloat(lo, hi); }
  public final int between(int lo, int hi) { return nextInt(lo, hi); }
  public final float between(float lo, float hi) { return nextFloat(lo, hi); }
  public final int nextRange(int lo, int hi) { return nextInt(lo, hi); }
  public final float nextRange(float lo, float hi) { return nextFloat(lo, hi); }
  public final int rangeInt(int lo, int hi) { return nextInt(lo, hi); }

  /**
   * One chance in two.
   */
  public final boolean chance() { return nextBoolean(); }
  public final float gaussian() { return nextGaussian(); }
  public final float randomGaussian() { return nextGaussian(); }
  public final <T> T choose(T a, T b) { return pick(a, b); }
  public final <T> T either(T a, T b) { return pick(a, b); }
  /** A float from 0 (inclusive) to 1 (exclusive). */
  public final float nextFloat() { return random.nextFloat(); }
  public final int intRange(int lo, int hi) { return nextInt(lo, hi); }
  public final float floatRange(float lo, float hi) { return nextFloat(lo, hi); }
}
