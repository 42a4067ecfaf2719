package com.symeto.SymeTo.motion;

import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.ObjectPool;

/**
 * The circle hitbox a boss takes from the movers' pool and sets as its pattern (EnemyBase.pattern);
 * the bosses give it the usual radius of 15.
 */
public class Mover extends Circle {

	public Mover(ObjectPool pool, CollisionChecker checker) {
		super(pool, checker);
	}
}
