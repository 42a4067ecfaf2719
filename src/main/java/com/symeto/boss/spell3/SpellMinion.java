package com.symeto.boss.spell3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.palette.Auras;
import com.symeto.entities.bullets.kinds.Pellet;

/**
 * What the minions of the spell card share: their boss, their routines, the glow they wear and
 * the shots they throw.
 */
abstract class SpellMinion extends TransformActor {

	/** The minion's heading, read as the angle of its rotation. */
	final class Heading extends Vector2 {
		@Override
		public float g() {
			return getRotation();
		}
	}

	public GameScreen game;
	public final SpellCard boss;
	public final SpellRoutines routines;
	public final Heading heading = new Heading();
	public Auras aura;

	SpellMinion(GameScreen screen, GameStage stage, SpellCard boss) {
		super(screen, stage);
		this.game = screen;
		this.boss = boss;
		this.routines = new SpellRoutines(this);
	}

	/** The top of the chain of parents this minion hangs from (itself when it has none). */
	public final Bullet2 root() {
		Bullet2 root = this;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		return root;
	}

	/** Drops every action queued so far, so a fresh script can be built. */
	public final void resetActions() {
		clearEvents();
	}

	public final void setAura(Auras aura) {
		this.aura = aura;
	}

	public final void setTint(Color color) {
		setColor(color);
	}

	/**
	 * A group of count shots of params, fanned evenly over spread degrees around angle from this
	 * minion's position; each travels distance over frames.
	 */
	final PooledItem fan(final int count, final float angle, final float spread, final Pellet.Params params, final float distance, final int frames) {
		return new PooledItem() {
			@Override
			public void spawn() {
				Vector2 step = new Vector2();
				for (int i = 0; i < count; i++) {
					float a = count == 1 ? angle : angle - spread / 2.0F + spread * i / (spread >= 360.0F ? count : count - 1);
					Pellet pellet = new Pellet(game, stage).create(params);
					pellet.placeAt(getX(), getY());
					pellet.setRotation(a);
					step.a(distance, 0.0F).f(a);
					pellet.addAction(actions.motion.moveBy(pellet, step.a, step.b, frames, Interpolation.a));
					add(pellet);
				}
			}
		};
	}

	/** Spawns the group items when run. */
	final Runnable release(final PooledItem items) {
		return new Runnable() {
			@Override
			public void run() {
				perform(actions.spawning.spawn(items));
			}
		};
	}
}
