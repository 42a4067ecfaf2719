/*
 * Point data stored by column: each named property has one list of per-point values, alongside x/y
 * positions and per-property max and min. indexOf turns a property name into its column, valueAt
 * reads a column at a row, and maxWhere/minWhere scan all length rows, keeping only those whose
 * target column equals a given value.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import java.util.ArrayList;

public class ExportedPoints {
  public a_2<ArrayList<Float>> propertyValue;	
  public a_2<Float> propertiesMax;
  public a_2<Float> propertiesMin;
  public a_2<String> properties;
  public a_2<Float> positionX;
  public a_2<Float> positionY;
  public int length;
  
  public final float valueAt(String propertyName, int i) {
	  return propertyValue.a(indexOf(propertyName)).get(i);
  }
  public final float valueAt(int index, int i) {
	  return propertyValue.a(index).get(i);
  }
  
  /** valueAt and indexOf under the names the patterns call. */
  public final float getValue(String propertyName, int i) {
	  return valueAt(propertyName, i);
  }
  public final float getValue(int index, int i) {
	  return valueAt(index, i);
  }
  public final int getIndex(String propertyName) {
	  return indexOf(propertyName);
  }
  public final float attribute(String propertyName, int i) {
	  return valueAt(propertyName, i);
  }

  public final float maxAt(int index) {
	  return propertiesMax.a(index);
	  
  }

  public final int indexOf(String propertyName) {
	  int index = properties.b(propertyName, false);
	  // A missing name surfaces as an Error instead of a negative index reaching valueAt.
	  if(index < 0) {
		  throw new Error("A property named " + propertyName +" does not exist!");
	  } 
	  return index;
  }
  
  public final float maxWhere(String property, String target, int value) {
	  int property_index = indexOf(property);
	  int target_index = indexOf(target);
	  
	  // first lets the first matching row set the result whatever its sign; with no matching row
	  // the result is 0.
	  boolean first = true;
	  float max_val = 0f;
	  
	  for(int i = 0;i < length;i++) {
		  // A float is compared to an int exactly: 2.0 matches 2, but 1.99 does not.
		  if(valueAt(target_index, i) == value) {
			  float v = valueAt(property_index, i);
			  if(first || v > max_val) {
				  first = false;
				  max_val = v;
			  }
		  }
	  }
	  
	  return max_val;
  }
  
  public final float minWhere(String property, String target, int value) {
	  int property_index = indexOf(property);
	  int target_index = indexOf(target);
	  
	  boolean first = true;
	  float min_val = 0f;
	  
	  for(int i = 0;i < length;i++) {
		  if(valueAt(target_index, i) == value) {
			  float v = valueAt(property_index, i);
			  if(first || v < min_val) {
				  first = false;
				  min_val = v;
			  }
		  }
	  }
	  
	  return min_val;
  }
}
