package com.symeto.entities.hazards;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;

/**
 * A hole that opens on its owner: a core drawn under a tinted rim. It holds strength, one count
 * per stage of the fight it lasts.
 */
public class BlackHole extends TransformActor {

	public final Bullet2 owner;
	public final SpritePool core;
	public final SpritePool rim;
	public final Color rimColor;
	public int strength;

	public BlackHole(GameScreen screen, GameStage stage, Bullet2 owner, SpritePool core, SpritePool rim, Color rimColor, int strength) {
		super(screen, stage);
		this.owner = owner;
		this.core = core;
		this.rim = rim;
		this.rimColor = rimColor;
		this.strength = strength;
		setColor(rimColor);
	}
}
