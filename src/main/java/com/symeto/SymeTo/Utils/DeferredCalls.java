package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;
import java.util.Iterator;

/**
 * Queues calls against one Bullet2 and replays them in the order added.
 */
public class DeferredCalls implements Runnable {
  Bullet2 target;
  private a_2<Runnable> pending;
  
  public DeferredCalls(Bullet2 b) {
	  target = b;
	  pending = new a_2<Runnable>();
  }
  
  public final void queueOption(final int option) {
	  final DeferredCalls self = this;
	  
	  pending.a(new Runnable() {
		  @Override
		  public void run() {
			  self.target.waitFrames(option);
		  }
	  });
  }
  
  public final void queueCall(final BooleanState state) {
	  final DeferredCalls self = this;
	  
	  pending.a(new Runnable() {
		  @Override
		  public void run() {
			  self.target.applyState(state);
		  }
	  });
  }
    
  /** queue under the name the boss scripts use for a call, as queueCall takes a state. */
  public final void queueCall(Runnable r) {
	  queue(r);
  }

  public final void queue(Runnable r) {
	  pending.a(r);
  }

  /** The boss scripts' name for queueOption: a wait of the given frames. */
  public final void delay(int frames) {
	  queueOption(frames);
  }

  /** The boss scripts' name for queue. */
  public final void add(Runnable r) {
	  queue(r);
  }
  
  /** queue, queueOption and queueCall under the names the spell scripts call. */
  public final void then(Runnable r) {
	  queue(r);
  }

  public final void pause(int frames) {
	  queueOption(frames);
  }

  /** The spell patterns' name for queueOption (an int, so not Object's wait). */
  public final void wait(int frames) {
	  queueOption(frames);
  }

  /** Holds the calls after this one until state is set. */
  public final void waitFor(BooleanState state) {
	  queueCall(state);
  }

  /** The calls queued so far run times over on each run(), one round after the other. */
  public final void repeat(int times) {
	  final a_2<Runnable> round = new a_2<Runnable>(pending);
	  for (int i = 1; i < times; i++) {
		  pending.a(round);
	  }
  }

  @Override
  public final void run() {
	  // Nothing is taken out of pending, so every run() repeats all queued calls.
	  Iterator<Runnable> calls = pending.j();
	  while(calls.hasNext()) {
		  calls.next().run();
	  }
  }
}
