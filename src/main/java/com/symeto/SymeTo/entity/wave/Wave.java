package com.symeto.SymeTo.entity.wave;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;

/** A wave effect spread from a point (the wave factories make them). */
public class Wave extends Bullet {
	public Wave(GameScreen game, GameStage stage) {
		super(game, stage);
	}
}
