package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.sound.ReflectComponentPool;

/**
 * The registry's spawner factory over the bullet motions of actions.sceneFactory, like
 * BulletFactory4 over MoveActionFactory.
 */
public final class BulletFactory3 {
	/** The motion factory the spawners build their actions with */
	public BulletFactory context;

	BulletFactory3(a_2<ReflectComponentPool> pools, BulletFactory motionFactory) {
		context = motionFactory;
	}
}
