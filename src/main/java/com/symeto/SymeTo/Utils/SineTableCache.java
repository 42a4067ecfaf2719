/*
 * Caches sampled Interpolation curves, keyed by curve and then by size, so each pair is computed
 * once and the same array is handed to every later caller. The constructor prebuilds three tables.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Interpolation;
import java.util.HashMap;

public final class SineTableCache {
  public float[] fineTable, coarseTable;
  private float[] minimalTable;
  
  private HashMap<Interpolation, HashMap<Integer, float[]>> tables;
    
  public SineTableCache() {
	  tables = new HashMap<Interpolation, HashMap<Integer, float[]>>();
	  this.fineTable = getTable(20, Interpolation.f);
	  this.coarseTable = getTable(10, Interpolation.k_2);
	  this.minimalTable = getTable(2, Interpolation.k_2);
  }
  
  /** getTable under the name the stages sample their curves by. */
  public final float[] sample(int size, Interpolation tween) {
	  return getTable(size, tween);
  }

  public final float[] getTable(int size, Interpolation tween) {
	  HashMap<Integer, float[]> table;
	  if(tables.containsKey(tween)) {
		  table = tables.get(tween);
	  } else {
		  table = new HashMap<Integer, float[]>();
		  tables.put(tween, table);
	  }
	  
	  if(table.containsKey(size)) {
		  return table.get(size); 
	  } else {
		  float[] elements = new float[size];
		  
		  for(int i = 0;i < size;i++) {
			  // Samples at (i+1)/size, so the table skips 0 and ends at 1: size 4 holds the curve
			  // at 0.25, 0.5, 0.75 and 1.
			  elements[i] = tween.apply(((float)(i+1))/((float)size));
		  }
		  
		  table.put(size, elements);
		  return elements;
		  
	  }
  }
}
