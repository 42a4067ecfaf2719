/*
 * Queues a spawn of the pooled item on the actor, then a style apply, a fade in, a hold and a fade
 * out. Every duration and easing comes from the config's bullet settings. The spawn and the style
 * are queued before the first fade.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.spawn.TypedPooledItem;

final class BossPatternBuilder$7 implements Runnable {
    private BossPatternBuilder owner;

    private TransformActor actor;

    private TypedPooledItem item;

    private BossPatternBuilder.AimConfig config;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$7(BossPatternBuilder owner, TransformActor actor, TypedPooledItem item, BossPatternBuilder.BeamParams config) {
        this(owner, actor, item, BossPatternBuilder.AimConfig.of(config));
    }

    BossPatternBuilder$7(BossPatternBuilder owner, TransformActor actor, TypedPooledItem item, BossPatternBuilder.AimConfig config) {
        this.owner = owner;
        this.actor = actor;
        this.item = item;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.actor.addAction(this.owner.messageListeners.spawner.spawn(this.item));
        this.actor.addAction(this.owner.messageListeners.basic.apply(this.actor, this.config.bulletConfig.style));
        this.actor.addAction(this.owner.messageListeners.color.fadeTo(this.actor, Color.a, this.config.bulletConfig.fadeInFrames, this.config.bulletConfig.fadeInEasing));
        // The wait covers the fade in plus the hold, so the fade out starts after both. For
        // example, 10 fade-in frames and 30 hold frames give a 40-frame wait.
        this.actor.waitFrames(this.config.bulletConfig.fadeInFrames + this.config.bulletConfig.holdFrames);
        this.actor.addAction(this.owner.messageListeners.color.fadeTo(this.actor, Color.h, this.config.bulletConfig.fadeOutFrames, this.config.bulletConfig.fadeOutEasing));
    }
}
