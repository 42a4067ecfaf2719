package com.symeto.attack.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceSide;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.SpeedShot;

/**
 * Boss spell that casts wheels of shot chains while moving. A lead's bounce releases a delayed
 * burst shot.
 */
final class BossSpellB extends PatternEnemy 
{
	private int colorId;

	BossSpellB(GameScreen game10, GameStage stage) 
	{
		super(game10, stage);
	}
	
	/**
	 * burstScheme colors the burst shots and their flash. chainScheme colors the aura, chains and
	 * shockwaves, and is the tint that burst shots fade to.
	 */
	public final void start(ColorScheme burstScheme, ColorScheme chainScheme) 
	{
		setSpellCard(SpawnTables.CHAIN_WHEEL);
		Circle hitbox = screen.shapes.circles.obtain(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.bossAlternate);
		setHealthScale(3.8999999f);
		contactRadius = 20.0f;
		drawLayer = this.colorId = GameConstants.ENEMY_LAYER;
		persist();
		spellActive = true;
		prepare();
		showTintedAura(chainScheme.color);
		enterFrom(EntranceSide.TOP, Interpolation.f);
		awaitEntrance();
		AimedShot.AimedParams leadConfig = new AimedShot.AimedParams();
		leadConfig.size = 15.0f;
		leadConfig.color = chainScheme.color;
		leadConfig.drawLayer = GameConstants.BULLET_LAYER;
		leadConfig.additive = false;
		AimedShot.AimedParams linkConfig = new AimedShot.AimedParams();
		// The wheel sink rewrites linkConfig.size before every link, so this 13 is replaced each
		// time.
		linkConfig.size = 13.0f;
		linkConfig.color = chainScheme.color;
		linkConfig.drawLayer = GameConstants.BULLET_LAYER;
		SpeedShot.SpeedParams burstConfig = new SpeedShot.SpeedParams();
		burstConfig.size = 10.0f;
		burstConfig.color = burstScheme.color;
		burstConfig.drawLayer = GameConstants.LOW_BULLET_LAYER;
		Integer integer = 3;
		// Per difficulty: 3, 3, 5, 7 or 9 chains per wheel, with radius 200, 200, 200, 250 or 300.
		int chainCount = this.stage.byDifficulty(integer, integer, Integer.valueOf(5), Integer.valueOf(7), Integer.valueOf(9)).intValue();
		Integer integer1 = 200;
		float radius = this.stage.byDifficulty(integer1, integer1, integer1, Integer.valueOf(250), Integer.valueOf(300)).intValue();
		Float two = 2.0f;
		// chord length between two points on the circle that lie 2.4 degrees apart
		float spacing = (float) (2.0f * radius * Math.sin(Math.toRadians(2.4000000953674316) * 0.5));
		// Final burst speed per difficulty: 1.5, 2, 2, 2 or 3.
		float burstSpeed = this.stage.byDifficulty(Float.valueOf(1.5f), two, two, two, Float.valueOf(3.0f)).floatValue();
		BossSpellB$1 burstTask = new BossSpellB$1(this, burstConfig, burstSpeed, chainScheme, burstScheme);
		PooledItem wheelSink = new BossSpellB$2(this, chainCount, radius, leadConfig, spacing, burstTask, linkConfig);
		BossSpellB boss = this;
		Runnable attack = new Runnable() 
		{
			@Override
			public final void run() 
			{
				boss.addAction(boss.sequence.events.run(wheelSink));
			}	
		};
		setDirection(270.0f);
		addAction(behavior.visual.bob(this, 15.0f, 20, Interpolation.d));
		beginCharge();
		// Sway left, then right, each followed by a 30-frame wait: 60 frames of charge before the
		// spell starts.
		addAction(sequence.visual.swayLeft(this, 20.0f, 30, Interpolation.i_3));
		waitFrames(30);
		addAction(sequence.visual.swayRight(this, 20.0f, 30, Interpolation.i_3));
		waitFrames(30);
		endCharge();
		startScript();
		beginSpell();
		// The charge-up and the following wait both use 60 frames.
		patterns.movement.chargeUp(this, this.stage, screen.assets.animations.charge, Color.a, 60);
		waitFrames(60);
		patterns.movement.castWhileMoving(this, true, 3, AngleCache.SMOOTH, true, attack);
		addAction(sequence.visual.retreat((TransformActor) this));
		endAttack();
		finishScript();
		markDefeated();
		releaseShockwave(chainScheme.color, 200.0f);
		releaseShockwave(chainScheme.color, 300.0f);
		setDeathEffect(assets.animations.defeatBurst);
		awardBonus(this.stage.spellBonus);
		setOnDefeat(new EnemyBase.Callback() 
		{
			@Override
			public final void onDefeated(EnemyBase enemy) 
			{
				boss.stage.phase = 2;
				boss.setCollidable(false);
				boss.screen.assets.sounds.combat.defeat.play(boss.stage.volume);
				boss.stage.addAction(boss.behavior.camera.shake(boss.stage, 10.0f, 10));
				boss.stage.addAction(boss.behavior.events.remove(boss));
			}
		});
	}

	/** start under the name the stage script's pool resets it by. */
	public final void buildPattern(ColorScheme burstScheme, ColorScheme chainScheme) {
		start(burstScheme, chainScheme);
	}
}
