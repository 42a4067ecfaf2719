package com.symeto.attackpattern;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.GameScreen;

/**
 * The turret boss this package's attacks are built for (FanAttack, BurstAttack, GridAttack, ...).
 * Its defeat callback is SpellEndHandler. No file in the tree builds it, so only what the attacks
 * read stands here.
 */
public abstract class TurretBoss extends PlayerShip {

    /** Raised while BurstAttack's barrage runs; the grid, ring and sweep attacks skip their shots meanwhile. */
    public final BooleanState pauseFlag = new BooleanState(false);

    /** The barrage emitters BurstAttack pins to the boss and its turrets. */
    public final TimedSet minions = new TimedSet();

    protected TurretBoss(GameScreen screen, GameStage stage, CharacterDef character, boolean storeMode) {
        super(screen, stage, character, storeMode);
    }

    /** Keeps a bullet the attacks launch with the boss (outer.register(carrier)): adopt. */
    public final void register(com.symeto.SymeTo.bullet.Bullet2 bullet) { adopt(bullet); }

    /** Drops the boss's pending events before the barrage starts (outer.clearSequence()), as clearEvents. */
    public final void clearSequence() { clearEvents(); }
}
