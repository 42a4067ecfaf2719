package com.symeto.characters.lancehero;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;

/**
 * The shield charge carried by the lance hero while its shield is up: drawn on the given layer,
 * lasting length frames (the same interval the ship stays hidden for).
 */
final class ChargeEntity extends ManagedEntity {
    final int length;

    ChargeEntity(GameScreen game, GameStage stage, int layer, int length) {
        super(game, stage, layer);
        this.length = length;
    }
}
