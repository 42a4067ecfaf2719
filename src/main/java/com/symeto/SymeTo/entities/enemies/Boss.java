package com.symeto.SymeTo.entities.enemies;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;

import java.util.HashMap;

/** An enemy whose health is looked up by its power (healthTable). */
public abstract class Boss extends Enemy {

    /**
     * Health by power, before the stage scales it. No table stands in the tree: each power gives
     * 100 health per point of power.
     */
    public static final HashMap<Integer, Integer> healthTable = new HashMap<Integer, Integer>();

    static {
        for (int power = 0; power <= 200; power++) {
            healthTable.put(Integer.valueOf(power), Integer.valueOf(power * 100));
        }
    }

    public Boss(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
