package com.symeto.boss.spell3;

import com.symeto.SymeTo.logic.behavior.effect.EffectSpawner;
import com.symeto.bullet.model.shot.Beam;

final class SpiralSpellCard$3 implements Runnable {
	private SpiralSpellCard context;
	private Beam.Path bullet;
	private Beam.Body body;
	private EffectSpawner.Blast blast;
	
	SpiralSpellCard$3(SpiralSpellCard context, Beam.Path bullet, Beam.Body body, EffectSpawner.Blast blast) {
		this.context = context;
		this.bullet = bullet;
		this.body = body;
		this.blast = blast;
	}
	
	@Override
	public final void run() {
		// Each batch calls into the same context.offset, so its coordinates are copied into locals
		// before the next batch.
		context.offset.a(50, 0).d(context.direction.g() + 90);
		float x = context.offset.a;
		float y = context.offset.b;
		float ax = context.position.a + x;
		float ay = context.position.b + y;

		// First batch
		Beam.Path a1 = new Beam.Path(bullet);
		// All three beams share the angle direction + 90; only their start points differ: 50 at
		// +90, 80 at +120 and 80 at +60.
		a1.angle = context.direction.g() + 90;

		Beam.Body body1 = new Beam.Body(body);
		body1.width = 20;
		
		// Second batch
		context.offset.a(80, 0).d(context.direction.g() + 120);
		x = context.offset.a;
		y = context.offset.b;
		float bx = context.position.a + x;
		float by = context.position.b + y;
		Beam.Path a2 = new Beam.Path(bullet);
		a2.angle = context.direction.g() + 90;
		a2.length -= 10;
		a2.segments = 15;
	
		
		Beam.Body a4 = new Beam.Body(body);
		a4.width = 10;
		
		EffectSpawner.Blast blast2 = new EffectSpawner.Blast(blast);
		blast2.radius = 50;
		
		// Third batch
		context.offset.a(80, 0).d(context.direction.g() + 60);
		x = context.offset.a;
		y = context.offset.b;
		float cx = context.position.a + x;
		float cy = context.position.b + y;
		Beam.Path a3 = new Beam.Path(bullet);
		a3.angle = context.direction.g() + 90;
		a3.length -= 10;
		a3.segments = 15;
	
		
		Beam.Body a5 = new Beam.Body(body);
		a5.width = 10;
		
		EffectSpawner.Blast blast3 = new EffectSpawner.Blast(blast);
		blast3.radius = 50;
		
		// The first beam keeps the original blast. The other two fire together after delay(10),
		// each 10 shorter, with 15 segments, width 10 and blast radius 50.
		context.spawners.effects.fire(context, context.stage, ax, ay, 0, blast, a1, body1);
		context.delay(10);
		context.spawners.effects.fire(context, context.stage, bx, by, 0, blast2, a2, a4);
		context.spawners.effects.fire(context, context.stage, cx, cy, 0, blast3, a3, a5);
	}
	
}
