/*
 * Static draws from one shared Random: a float in lo..hi at 1/10000 steps, or a 0/1 bit.
 */
package com.symeto.SymeTo.Utils;

import java.util.Random;

public final class RandomUtils {
	static private Random random = new Random();
	
	public static float nextFloat(float lo, float hi) {
		return(random.nextInt((int)(hi*10000.f)-(int)(lo*10000.f)+1)+(int)(lo*10000.f))/10000.f;
	}
	
	public static int nextBit() {
		return random.nextInt(2);
	}
}
