/*
 * Turns exported points into a dense polyline in xs/ys. The points are placed in track by their
 * rounded "order" value, with the first and last repeated at the ends, and passed to b_2. A
 * hundred curve points are sampled at even parameters. The parameter then advances by steps that
 * shrink as the tangent grows, and each position, interpolated between neighbouring samples, is
 * appended.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.b_2;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.marker.MarkerItem;
import com.symeto.SymeTo.marker.MarkerPool;

/** Traces a spline through the exported points, taken in the order of their "order" property, into xs/ys. */
public final class SplinePath {
  public float[] xs, ys;
  
  public int size;
  private int capacity;
  
  public SplinePath(ExportedPoints pts, MarkerPool markerPool) {
	  MarkerItem tmp = markerPool.obtain2();
	  // tmp as a Vector: the tangent sums below use the Vector names (set, scl, add).
	  Vector tangent = tmp;
	  Vector2[] p = null;
	  
	  MarkerItem[] track = new MarkerItem[pts.length+2];
	    	    
	  for(int i = 0;i < track.length;i++) {
		  track[i] = markerPool.obtain2();
	  }
	    
	  int order_index = pts.indexOf("order");
	    
	  for(int i = 0;i < track.length-2;i++) {
		int k = -1;
		
		// The orders must cover 0..length-1; if two points share an order, the first match wins.
		for(int j = 0;j < track.length-2;j++) {
			if(Math.round(pts.valueAt(order_index, j)) == i) {
				k = j;
				break;
			}
		}
	    
	    // The first and last points are doubled as the outer control points.
	    if(i == 0) {
	    	track[i].a = pts.positionX.a(k);
	    	track[i].b = pts.positionY.a(k);
	    }
	    
	    // Example with 3 points: track has 5 slots, so slots 0 and 1 hold order 0, slot 2 holds
	    // order 1, and slots 3 and 4 hold order 2.
	    if(i == track.length-3) {
	    	track[i+2].a = pts.positionX.a(k);
	    	track[i+2].b = pts.positionY.a(k);
	    }
	    
	    track[i+1].a = pts.positionX.a(k);
	    track[i+1].b = pts.positionY.a(k);
	 }
	    
	  p = new Vector2[100];
	  b_2 spline = new b_2(track, false);
	  
	  // Sample 100 evenly parameterised points of the spline.
	  {
		  Vector[] controlPts;
		  int n;
		  
	      for(int c = 0;c < 100;c++) {
	    	  p[c] = new Vector2();
	       	  Vector out = p[c];
	       	  float u = c/(99f);
	          n = spline.b;
	          float util = u*n;
	          // The segment is floor(u*n), or the last segment once u reaches 1, and u becomes the
	          // fraction inside it; the +1 skips the leading padding point. E.g. n 4, u 0.6: util
	          // 2.4, i 2, local u 0.4, centre point 3.
	          int i = u >= 1.0f ? spline.b - 1 : (int)util;
	          u = util - i;
	          i = (i+1);
	          controlPts = spline.a;
	          
	          Vector scratch = spline.c;
	          int nn = controlPts.length;

	          float uu = u * u;
	          float uuu = uu * u;

	          // Catmull-Rom weights for points i-1, i, i+1 and i+2, which always sum to 1.
	          out.a(controlPts[i]).a(1.5f * uuu - 2.5f * uu + 1f);

	          if (i > 0) {
	             out.b(scratch.a(controlPts[(nn+i-1)%nn]).a(-0.5f * uuu + uu - u * 0.5f));
	          }

	          if (i < nn - 1) {
	             out.b(scratch.a(controlPts[(i+1)%nn]).a(-1.5f * uuu + 2f * uu + u * 0.5f));
	          }

	          if (i < nn - 2) {
	             out.b(scratch.a(controlPts[(i+2)%nn]).a(uuu * 0.5f - uu * 0.5f));
	          }
	       }
	  }
  
	   // Walk the spline with steps scaled by its derivative length, interpolating between the samples.
	   float u = 0.0f;
	   while(true) {
		   Vector[] controlPts;
		   
		   int n = spline.b;
           float util = u*n;
           int i = u >= 1.0f ? spline.b - 1 : (int)util;
           float uu = util-i;
           i = (i+1);
           controlPts = spline.a;
           
           Vector scratch = spline.c;
           int nn = controlPts.length;
           
           // Here uu is the local parameter and uuu its square; the weights are the derivatives of
           // the ones used for sampling.
           float uuu = uu * uu;

           tangent.a(controlPts[i]).a(-uu * 5f + 4.5f * uuu);

           if (i > 0) {
              tangent.b(scratch.a(controlPts[(nn+i-1)%nn]).a(-0.5f + 2f*uu - 1.5f * uuu));
           }

           if (i < nn - 1) {
              tangent.b(scratch.a(controlPts[(i+1)%nn]).a(0.5f + 4f*uu - 4.5f * uuu));
           }

           if (i < nn - 2) {
              tangent.b(scratch.a(controlPts[(i+2)%nn]).a(-uu + 1.5f * uuu));
           }
           
          // E.g. n 4 and a tangent length of 50 give a step of 0.025, which is two and a half
          // sample gaps.
          u += 5f / spline.b / tmp.c();
          
          int uuuu = (int)(u*100f);
          int index = Math.min(uuuu, 99);

          // The walk stops once u reaches 0.99, the start of the last sample gap, so every point
          // written lies between two samples.
          if (index == 99) {
              break;
          }

          Vector2 fromPt = p[index];
          Vector2 toPt = p[index + 1];
          // fac is the fraction between the two samples: u 0.123 gives index 12 and fac 0.3.
          float fac = (u * 100f) - index;
          float x = fromPt.a + ((toPt.a - fromPt.a) * fac);
          float y = fromPt.b + ((toPt.b - fromPt.b) * fac);
                    
          int max_size = 30;
          
          if(xs == null) {
        	  xs = new float[max_size];
        	  ys = new float[max_size];
        	  capacity = max_size;
          }
          
          // The arrays start at 30 entries and double when full; size counts the points written,
          // capacity the array length.
          if(size >= capacity) {
              // If we hit the size limit, copy the array.
              float[] newX = new float[capacity << 1];
              float[] newY = new float[capacity << 1];
              System.arraycopy(xs, 0, newX, 0, capacity);
              System.arraycopy(ys, 0, newY, 0, capacity);
              xs = newX;
              ys = newY;
              
              capacity <<= 1;
          }
          
     	  xs[size] = x;
     	  ys[size] = y;
          
          size += 1;
     }
	   
	   tmp.free();
	    	
	    for(int i = 0;i < track.length;i++) {
	    	track[i].free();
	    }
	    
}
}
