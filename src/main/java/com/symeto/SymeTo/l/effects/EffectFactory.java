package com.symeto.SymeTo.l.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.timeline.effect.sequence.BulletLaunchAction;
import com.symeto.SymeTo.timeline.effect.sequence.BulletSpawnAction;
import com.symeto.SymeTo.timeline.effect.sequence.RadialBurstAction;
import com.symeto.SymeTo.timeline.effect.sequence.ResetFadeAction;
import com.symeto.SymeTo.timeline.effect.sequence.RingBurstAction;
import com.symeto.SymeTo.timeline.effect.sequence.SequenceFactory;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.timeline.ActionSpec;

/**
 * Wraps host calls in ActionSpec objects. The arguments are captured when the spec is made, but
 * layer, style and pool are read from the spec each time createRunnable runs.
 */
public final class EffectFactory {

    final SequenceFactory host;

    public EffectFactory(SequenceFactory host) {
        this.host = host;
    }

    /** 创建定时子弹动作 */
    public final ActionSpec createTimed(float x, float y, int count, int delayFrames, Interpolation color) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // Each call builds a new runnable, so changing layer after creation affects later
                // runnables only.
                return host.fireBullet(layer, x, y, count, delayFrames, color);
            }
        };
    }

    /** 创建均分子弹动作 */
    public final ActionSpec createPaced(float delta, int count, int interval, Interpolation color) {
        return new ActionSpec() {
            private float speed = 0;

            @Override
            public final Runnable createRunnable() {
                return host.buildVolley(layer, delta, count, interval, color);
            }
        };
    }

    /** 创建射击动作 */
    public final ActionSpec createFixed(int count, boolean slow, float arcSize) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                return host.buildTimedShot(layer, count, slow, arcSize);
            }
        };
    }

    /** 创建计数动作 */
    public final ActionSpec createCounted(int targetCount) {
        return new ActionSpec() {
            private boolean active = true;

            @Override
            public final Runnable createRunnable() {
                return host.buildCountedShot(layer, targetCount, active, style);
            }
        };
    }

    /** 创建子弹抛出动作 */
    public final ActionSpec createSpawn(Bullet2 template, float x, float y, int count,
                                    float speed, int spawnDelayFrames, int interval) {
        return new ActionSpec() {
            // The spawn direction is always 270 for these specs; callers cannot set it.
            private float delta = 270;

            @Override
            public final Runnable createRunnable() {
                return new BulletSpawnAction(host, layer, template, x, y,
                    count, delta, speed, spawnDelayFrames, interval, style);
            }
        };
    }

    /** 创建三连弹动作 */
    public final ActionSpec createTripleShot(float x, float y, float fixedRandomRatio,
                                             int burstCount, int burstDelayFrames) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // A fresh pool sample is added on every createRunnable call. With no pool the
                // ratio is exactly fixedRandomRatio. For example, 0.5 plus a sample of 0.1 gives
                // 0.6.
                float ratio = fixedRandomRatio;
                if (pool != null) {
                    ratio += pool.sample();
                }
                return host.buildTripleShot(layer, x, y, ratio,
                    burstCount, burstDelayFrames, style);
            }
        };
    }

    /** 创建放射子弹动作 */
    public final ActionSpec createRadialBurst(float x, float y, int waveCount, int betweenDelay, Interpolation color) {
        return new ActionSpec() {
            private float angle = 0;

            @Override
            public final Runnable createRunnable() {
                return new RadialBurstAction(host, layer, x, y, waveCount, betweenDelay, color, style);
            }
        };
    }

    /** 创建环形子弹爆发动作 */
    public final ActionSpec createRingBurst(int count, float speedMin, float speedRandom, float spawnRadius,
                                            SpritePool spawnSound, SpritePool fireSound, int interval, Color tint) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                return new RingBurstAction(host, layer, count, speedMin, speedRandom,
                    spawnRadius, spawnSound, fireSound, interval, tint);
            }
        };
    }

    /** 创建子弹发射动作 */
    public final ActionSpec createBulletLaunch(int count, ColorScheme colorScheme, SpriteSequence scheme,
                                               float radius, float outerRadius) {
        return new ActionSpec() {
            // These four values are the same for every launch spec; only count, the schemes and
            // the two radii come from the caller.
            private float x = 25;
            private float y = 0.2f;
            private int weight = 10;
            private float ringRadius = 0.3f;

            @Override
            public final Runnable createRunnable() {
                // The argument order must match the BulletLaunchAction constructor: count sits
                // between y and weight, and ringRadius comes before radius and outerRadius.
                return new BulletLaunchAction(host, layer, x, y, count, weight,
                    colorScheme, scheme, ringRadius, radius, outerRadius);
            }
        };
    }

    /** 创建重置淡出动作 */
    public final ActionSpec createResetFade(int targetLayer) {
        return new ActionSpec() {
            @Override
            public final Runnable createRunnable() {
                // targetLayer is separate from this spec's own layer; both are passed through.
                return new ResetFadeAction(host, layer, targetLayer);
            }
        };
    }
}
