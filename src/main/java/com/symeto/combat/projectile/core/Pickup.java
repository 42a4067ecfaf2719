package com.symeto.combat.projectile.core;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;

/**
 * An item dropped where an enemy died (a turret's bonus, a fairy's score), spawned on the stage at
 * the enemy's position. value is what it is worth.
 */
public class Pickup extends Bullet2 {
    public enum Kind { SCORE, BONUS }

    public enum Mode { DEFAULT }

    public final int value;
    public final Kind kind;
    public final Mode mode;
    /** Extra data of the drop; every caller passes null. */
    public final Object data;

    public Pickup(GameScreen game, GameStage stage, int value, Kind kind, Mode mode, Object data) {
        super(game, stage);
        this.value = value;
        this.kind = kind;
        this.mode = mode;
        this.data = data;
    }
}
