/*
 * When run, adds two actions to the given actor: a spawn from the pooled item, then config.effect
 * played on the actor. Both constructors end with the same four fields set, because the RingParams
 * one delegates to the BurstConfig one after converting.
 */
package com.symeto.boss.pattern6;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.spawn.TypedPooledItem;

final class BossPatternBuilder$12 implements Runnable {
    private BossPatternBuilder outer;
    private TransformActor actor;
    private TypedPooledItem item;
    private BossPatternBuilder.BurstConfig config;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$12(BossPatternBuilder outer, TransformActor actor, TypedPooledItem item, BossPatternBuilder.RingParams config) {
        this(outer, actor, item, BossPatternBuilder.BurstConfig.of(config));
    }

    BossPatternBuilder$12(BossPatternBuilder outer, TransformActor actor, TypedPooledItem item, BossPatternBuilder.BurstConfig config) {
        this.outer = outer;
        this.actor = actor;
        this.item = item;
        this.config = config;
    }

    @Override
    public final void run() {
        actor.addAction(outer.actions.spawning.spawnFrom(item));
        actor.addAction(outer.actions.movement.playEffect(actor, config.effect));
    }
}
