/*
 * Pooled item that builds one aimed shot starting from the actor's current position. Each create
 * call writes the actor's world position into the config's bullet settings as the origin. It then
 * builds a shot with a new builder bound to the owner's game and bullet set, and sets the shot's
 * start frame before returning it.
 */
package com.symeto.boss.pattern6;

import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.spawn.TypedPooledItem;
import com.symeto.GameConstants;
import com.symeto.shots.patterns.basic.aimed.AimedShotBuilder;

final class BossPatternBuilder$6 extends TypedPooledItem {
    private BossPatternBuilder owner;

    private BossPatternBuilder.AimConfig config;

    private TransformActor actor;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$6(BossPatternBuilder owner, BossPatternBuilder.BeamParams config, TransformActor actor) {
        this(owner, BossPatternBuilder.AimConfig.of(config), actor);
    }

    BossPatternBuilder$6(BossPatternBuilder owner, BossPatternBuilder.AimConfig config, TransformActor actor) {
        this.owner = owner;
        this.config = config;
        this.actor = actor;
    }

    @Override // com.symeto.SymeTo.entity.spawn.TypedPooledItem
    public final Bullet2 create() {
        // This stores a reference in the config rather than a copy, so anything holding this same
        // config sees the newest origin.
        this.config.bulletConfig.origin = this.actor.worldPosition;
        AimedShotBuilder builder = new AimedShotBuilder(this.owner.game, this.owner.bullets);
        ManagedEntity shot = builder.build(this.config.bulletConfig);
        shot.startFrame = GameConstants.SHOT_START_FRAME;
        return shot;
    }
}
