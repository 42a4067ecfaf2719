/*
 * On the player ship's event, this callback activates the stored bullet layer and attaches an item
 * created by that layer's own effects factory.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

public final class StartEffectAction extends Callbacks.SingleArgCallback {
    public BulletLayerBase effect;

    @Override
    public final void onEvent(PlayerShip player) {
        BulletLayerBase layer = this.effect;
        // While the layer is active, further events do nothing, so only one item is attached.
        if (!layer.active) {
            layer.active = true;
            BulletLayerBase bulletLayerBase = layer;
            bulletLayerBase.attach(bulletLayerBase.effects.factory.create(bulletLayerBase));
        }
    }
}
