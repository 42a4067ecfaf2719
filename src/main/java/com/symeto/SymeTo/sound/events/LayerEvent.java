package com.symeto.SymeTo.sound.events;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * A pooled event a layer queues on itself (BulletLayerBase.queueEvent); source is that layer.
 * Nothing more is told of it, so it ends on its first update.
 */
public class LayerEvent extends TimelineEvent {
    public Bullet2 source;

    @Override
    public void update() {
        this.detach();
    }

    @Override
    public void reset3() {
        this.source = null;
        super.reset3();
    }
}
