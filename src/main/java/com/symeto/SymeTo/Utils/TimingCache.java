/*
 * Holds three maps keyed by string, one to a Long and two to lists of Long or Integer values, plus
 * a count that starts at 0.
 */
package com.symeto.SymeTo.Utils;

import java.util.HashMap;

public final class TimingCache {
	private final HashMap<String, Long> timeMap = new HashMap<String, Long>();
	private HashMap<String, com.badlogic.gdx.utils.a_2<Long>> longListMap = new HashMap<String, com.badlogic.gdx.utils.a_2<Long>>();
	private HashMap<String, com.badlogic.gdx.utils.a_2<Integer>> intListMap = new HashMap<String, com.badlogic.gdx.utils.a_2<Integer>>();
	private int count;
	
	public TimingCache() {
		count = 0;
	}
}
