/*
 * Builds pooled requests for arc effects on a SpeedEntity. createEvent on a request passes its
 * stored fields to EffectFactory: obtainPathed when the request holds an Interpolation,
 * obtainSampled when it holds an array of values. Both builders take a request from its pool and
 * set every field, so nothing is left over from that object's last use.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.actions.EffectFactory;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;

public final class ShapeFactory {
	private ReflectComponentPool<ColoredArcRequest> coloredArcPool;
	private ReflectComponentPool<ArcRequest> arcPool;
	private ReflectComponentPool<ClearRequest> clearPool;
	private EffectFactory effects;

	/**
	 * Package-private, so instances are made from within this package; all three pools register in
	 * allPools with the argument 50.
	 */
	ShapeFactory(a_2<ReflectComponentPool> allPools, EffectFactory effectFactory) {
		this.coloredArcPool = new ReflectComponentPool<>(allPools, ColoredArcRequest.class, 50);
		this.arcPool = new ReflectComponentPool<>(allPools, ArcRequest.class, 50);
		this.clearPool = new ReflectComponentPool<>(allPools, ClearRequest.class, 50);
		this.effects = effectFactory;
	}

	/**
	 * startAngle is stored in radius and segments is always 10. The colors array is kept by
	 * reference, not copied, so changes made to it before the event is created are seen by
	 * obtainSampled.
	 */
	public final EventSpawner newColoredArcRequest(SpeedEntity entity, float startAngle, float[] colors) {
		ColoredArcRequest request = this.coloredArcPool.obtain();
		request.effects = this.effects;
		request.entity = entity;
		request.radius = startAngle;
		request.segments = 10;
		request.values = colors;
		return request;
	}

	/**
	 * startFraction becomes radius, the int endFraction goes to segments and color goes to
	 * interpolation.
	 */
	public final EventSpawner newArcRequest(SpeedEntity entity, float startFraction, int endFraction, Interpolation color) {
		ArcRequest request = this.arcPool.obtain();
		request.effects = this.effects;
		request.entity = entity;
		request.radius = startFraction;
		request.segments = endFraction;
		request.interpolation = color;
		return request;
	}

	public static class ClearRequest extends EventSpawner {
		@Override
		public final TimelineEvent createEvent() {
			EffectFactory.FadeAction action = ((EffectFactory)null).fadePool.acquire();
			action.target = null;
			action.path = null;
			action.amount = 0.0F;
			action.duration = 0;
			action.tick = 1;
			action.started = false;
			return action;
		}
	}

	public static class ArcRequest extends EventSpawner {
		EffectFactory effects;
		SpeedEntity entity;
		float radius;
		int segments;
		Interpolation interpolation;

		@Override
		public final TimelineEvent createEvent() {
			return this.effects.obtainPathed(this.entity, this.radius, this.segments, this.interpolation);
		}
	}

	public static class ColoredArcRequest extends EventSpawner {
		EffectFactory effects;
		SpeedEntity entity;
		float radius;
		int segments;
		float[] values;

		@Override
		public final TimelineEvent createEvent() {
			return this.effects.obtainSampled(this.entity, this.radius, this.segments, this.values);
		}
	}
}
