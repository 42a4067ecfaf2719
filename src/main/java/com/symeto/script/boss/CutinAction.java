/*
 * When fired, clears the boss's queued actions, spins and flashes it, and shows a spell title. It
 * then drives a CutinBullet whose action sequence starts the title, runs the given spell, and
 * brackets a timed wait with the boss's onStartAction and onEndAction hooks. The hooks lock the
 * stage for that wait and unlock it afterwards. HookRunner can also run them, and each guards
 * itself so its body acts at most once.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.GameScreen;
import com.symeto.GameConstants;

final class CutinAction extends Handler {
	private WaveBoss owner;
	final GameStage stage;
	private GameScreen screen;
	private int spawnY;
	private PooledItem spell;

	CutinAction (final WaveBoss owner, final GameStage stage, final GameScreen screen, final int spawnY, final PooledItem spell) {
		this.owner = owner;
		this.stage = stage;
		this.screen = screen;
		this.spawnY = spawnY;
		this.spell = spell;
	}

	@Override
	public final void fire() {
		owner.resetActions();
		owner.addAction(owner.actions.visual.turn(owner, 360, 30, Interpolation.a));
		owner.addAction(owner.actions.visual.flash(owner, Color.A, Interpolation.d, 20, 2));
		owner.addAction(owner.actions.sound.play(this.stage, this.screen.assets.audio.sfx.spellCard));
		ImagePool factory = this.screen.titleMenu;
		final EffectActor title = factory.spawnEffect(this.screen, this.stage, this.screen.assets.sprites.spellTitle);
		title.color = Palette.TITLE;
		title.setPosition(owner.position);
		title.cullOffscreen = false;
		title.layer = GameConstants.LAYER_EFFECT;
		owner.runner.addChild(title);
		title.spawn();
		Bullet2 cutin = new CutinBullet(this.screen, this.stage, spawnY);
		cutin.setPosition(owner.position);
		owner.addAction(owner.actions.lifecycle.start(cutin));
		owner.runner.addChild(cutin);
		cutin.activate();
		// New hook instances are made on every fire, so a later cut-in gets fresh done flags.
		owner.onStartAction = new Runnable() {
			private boolean done = false;
			@Override
			public final void run() {
				if(!done) {
					done = true;
					stage.setLocked(true);
					stage.status = 3;
				}
			}
		};
		owner.onEndAction = new Runnable() {
			private boolean done = false;
			@Override
			public final void run() {
				if(!done) {
					done = true;
					stage.setLocked(false);
				}
			}
		};
		cutin.beginSequence();
		cutin.addAction(owner.bulletActions.lifecycle.start(title));
		cutin.addAction(owner.bulletActions.lifecycle.run(this.spell));
		cutin.addAction(owner.bulletActions.motion.call(owner.onStartAction));
		cutin.delay(10);
		// The lock lasts the fixed 10 plus spawnY; with spawnY 100, onEndAction is called 110
		// units after onStartAction.
		cutin.delay(this.spawnY);
		cutin.addAction(owner.bulletActions.motion.call(owner.onEndAction));
		cutin.endSequence();
	}
}
