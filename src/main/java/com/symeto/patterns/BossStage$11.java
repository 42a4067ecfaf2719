/*
 * Each run places six hidden emitters on the boss anchor, 60 degrees apart, each followed by a
 * spell launch effect, then queues a boss wait covering their firing. An emitter waits interval +
 * minDelay frames, then repeats a TimedFirer three times with params.duration while spinning.
 * index and flip persist across runs: index keeps walking the color list, and flip reverses the
 * spin direction every run.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams;
import com.symeto.GameScreen;
import com.symeto.effects.SweepEffect;
import com.symeto.effects.BurstShot;

final class BossStage$11 implements Runnable {
	private BossStage boss;
	private SweepEffect.Wave config;
	private SweepEffect.Timing params;
	private a_2 list;
	private GameScreen screen;
	private GameStage gameStage;
	private BurstShot.BurstParams shotParams;
	private a_2 list2;
	private BlastParams blast;
	private Vector2 vector;
	private boolean flip;
	private int index;
	
	BossStage$11(BossStage boss, SweepEffect.Wave config, SweepEffect.Timing params, a_2 list, GameScreen screen, GameStage gameStage, BurstShot.BurstParams shotParams, a_2 list2, BlastParams blast) {
		this.boss = boss;
		this.config = config;
		this.params = params;
		this.list = list;
		this.screen = screen;
		this.gameStage = gameStage;
		this.shotParams = shotParams;
		this.list2 = list2;
		this.blast = blast;
		vector = new Vector2();
		flip = true;
		index = 0;
	}
	
	@Override
	public final void run() {
		// Six emitters around the boss, 60 degrees apart, starting straight down
		for(int i = 270, j = 0; j < 6; j++, i += 60) {
			vector.a(0, -50);
			vector.d(i);
			vector.c(boss.anchor);
			// position is the same object as vector, which is reset at the top of every pass, so
			// launch gets its a and b within this pass.
			Vector2 position = vector;
			boolean flag = flip;
			a_2 colors = list;
			// With four colors, the first run picks 0, 1, 2, 3, 0, 1 and the second 2, 3, 0, 1, 2,
			// 3.
			ColorScheme colorSet = (ColorScheme) colors.a(index % colors.b);
			Bullet2 emitter = new Bullet2(screen, gameStage);
			emitter.setAngle(i);
			emitter.setPosition(boss.anchor);
			emitter.addAction(boss.patterns.motions.move(emitter));
			emitter.hide();
			emitter.beginSequence();
				emitter.waitFrames(config.interval + config.minDelay);
				TimedFirer spawner;
				emitter.addAction(boss.factories.sequences.repeat(spawner = new TimedFirer(boss, emitter, colorSet.color, list2, screen, shotParams, gameStage), 3, params.duration));
				emitter.addAction(boss.factories.curves.spin(emitter, (flag ? 0.3F : -0.3F)));
			emitter.endSequence();
			// settings is a new object per emitter, so setting its angle and color leaves config's
			// fields as they were.
			SweepEffect.Wave settings = new SweepEffect.Wave(config);
			settings.angle = i;
			settings.color = colorSet.color;
				// blast is one object shared by all six passes, and its colorSet is set again just
				// before each launch.
				blast.colorSet = colorSet;
				boss.addAction(boss.factories.sequences.spawn(emitter));
				boss.effects.spellEffects.launch(boss, gameStage, position.a, position.b, 0, blast, settings, params).follow(emitter);
			index++;
		}
		boss.waitFrames(config.minDelay + config.interval + params.duration);
		flip = !flip;
	}
}
