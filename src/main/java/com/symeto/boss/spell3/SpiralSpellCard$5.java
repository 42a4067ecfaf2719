package com.symeto.boss.spell3;

import com.symeto.SymeTo.logic.behavior.effect.EffectSpawner;
import com.symeto.bullet.model.shot.Beam;

final class SpiralSpellCard$5 implements Runnable {
	private SpiralSpellCard context;
	private Beam.Path bullet;
	private Beam.Body body;
	private EffectSpawner.Blast blast;
	SpiralSpellCard$5(SpiralSpellCard context, Beam.Path bullet, Beam.Body body, EffectSpawner.Blast blast) {
		this.context = context;
		this.bullet = bullet;
		this.body = body;
		this.blast = blast;
	}
	@Override
	public final void run() {
		// Same as the first batch of SpiralSpellCard$3: one beam 50 out at direction + 90,
		// pointing at direction + 90, width 20, with the unchanged blast.
		context.offset.a(50, 0).d(context.direction.g() + 90);
		float x = context.offset.a;
		float y = context.offset.b;
		float ax = context.position.a + x;
		float ay = context.position.b + y;

		Beam.Path a1 = new Beam.Path(bullet);
		a1.angle = context.direction.g() + 90;

		Beam.Body body1 = new Beam.Body(body);
		body1.width = 20;
		
		context.spawners.effects.fire(context, context.stage, ax, ay, 0, blast, a1, body1);
	}
}
