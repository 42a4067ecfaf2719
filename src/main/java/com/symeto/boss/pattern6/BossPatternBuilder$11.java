/*
 * A pooled item that builds one shard bullet per create call from a shared ShardFactory.Params.
 * Each shard is placed from the target's position and given the shard sprite.
 */
package com.symeto.boss.pattern6;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.spawn.TypedPooledItem;
import com.symeto.UserAtlas;
import com.symeto.content.patterns.bullets.shapes.ShardFactory;

final class BossPatternBuilder$11 extends TypedPooledItem {
    private BossPatternBuilder owner;
    private ShardFactory.Params pattern;
    private TransformActor target;

    BossPatternBuilder$11(BossPatternBuilder owner, ShardFactory.Params pattern, TransformActor target) {
        this.owner = owner;
        this.pattern = pattern;
        this.target = target;
    }

    @Override
    public final Bullet create() {
        // The shared Params is updated on every call, so each shard reads the target's position at
        // the time it is created rather than when this item was made.
        pattern.origin = target.position;
        final ManagedEntity shard = new ShardFactory(owner.screen, owner.stage).build(pattern);
        shard.sprite = UserAtlas.shardSprite;
        return shard;
    }
}
