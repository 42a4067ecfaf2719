package com.symeto.SymeTo.events;

import com.symeto.SymeTo.bullet.Bullet2;

/** Told of every entity an emitter emits (e.g. to spawn a flash where it appears). */
public interface EmitCallback {
    void onEmit(Bullet2 emitted);
}
