/*
 * Runs one Runnable per run() call and then advances tick. A runnable put at the current tick
 * wins. Failing that, the first periodic task whose tick % period equals its offset runs. Only
 * otherwise is a random entry of the sequence taken, redrawn while avoidRepeat is set and it
 * equals the previous one.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;
import java.util.Iterator;

public class RandomScheduler implements Runnable {
  final class TimedTask {
  	int offset, period;
  	Runnable action;
  	
  	public TimedTask(int o, int p, Runnable u) {
  		offset = o;
  		period = p;
  		action = u;
  	}
  }	
  	
  private Runnable previous;
  private int tick;
  
  private boolean avoidRepeat;
  
  private RandomSource random;
  private a_2<Runnable> sequence;
  private a_2<TimedTask> periodic;
  private ab<Integer, Runnable> keyed;
  
  public RandomScheduler(RandomSource random, boolean avoidRepeat) {
	  this.random = random;
	  this.avoidRepeat = avoidRepeat;
	  
	  sequence = new a_2<Runnable>();
	  periodic = new a_2<TimedTask>();
	  keyed = new ab<Integer, Runnable>();
	  
	  tick = 0;
	  previous = null;
  }
  
  public final void add(Runnable r) {
	 sequence.a(r);
  }
  
  public final void putAt(int t, Runnable r) {
	  keyed.a(t, r);
  }
  
  public final void addPeriodic(int o, int p, Runnable r) {
	  periodic.a(new TimedTask(o, p, r));
  }
  
  /** putAt and addPeriodic under the names the boss scripts call. */
  public final void insert(int t, Runnable r) {
	  putAt(t, r);
  }

  /** add under the name the spell cards offer their step lists by. */
  public final void addOption(Runnable r) {
	  add(r);
  }

  public final void addAt(int t, Runnable r) {
	  putAt(t, r);
  }

  public final void addWithWeight(int t, Runnable r) {
	  putAt(t, r);
  }

  public final void addWithChance(int offset, int period, Runnable r) {
	  addPeriodic(offset, period, r);
  }

  public final void addEvery(int offset, int period, Runnable r) {
	  addPeriodic(offset, period, r);
  }

  @Override
  public final void run() {
	 Runnable r = null;
	 
	 boolean found = false;
	 
	 if(keyed.e(tick)) {
		 r = keyed.c(tick);
		 found = true;
	 } else {
		 Iterator<TimedTask> tasks = periodic.j();
		 while(tasks.hasNext()) {
			TimedTask t = tasks.next();
			// Offset 1 and period 3 fire on ticks 1, 4, 7; an offset not below its period never
			// matches, and period 0 throws ArithmeticException.
			if(tick % t.period == t.offset) {
				r = t.action;
				found = true;
				break;
			}
		 }
	 }
	 
	 if(!found) {
		do {
			// nextInt is inclusive at both ends, so 0..b-1 covers every entry.
			int i = random.nextInt(0, sequence.b-1);
			r = sequence.a(i);
		} while(avoidRepeat && previous == r);
	 }
	 
	 r.run();
	 // previous is recorded whichever branch chose r, so a keyed or periodic runnable also counts
	 // for avoidRepeat on the next call.
	 previous = r; 
	 tick += 1;
  }

  /** add under the name boss9's boss hands its step lists by. */
  public final void schedule(Runnable r) {
	  add(r);
  }
}
