package com.symeto.SymeTo.enemy;

/**
 * An enemy that motion tasks may steer (tasks.motion.leave takes one). Pattern enemies are
 * Controllable.
 */
public interface Controllable {
}
