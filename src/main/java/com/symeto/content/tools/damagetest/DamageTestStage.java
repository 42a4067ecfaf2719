package com.symeto.content.tools.damagetest;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

/**
 * A damage test: the player's ship shoots a DamageTarget that stands near the ship's start, far up
 * the field, or one at each, and every hit's damage is shown on it. The ship holds the upgrades it
 * has equipped, every upgrade (PlayerShip.upgradesUnlocked) or none (upgradesLocked), and with the
 * special attack auto play fires its special (PlayerShip.autoPlay). The flags are cleared again
 * when the stage is disposed.
 */
public class DamageTestStage extends GameStage {

    public enum Distance { NEAR, FAR, BOTH }

    public enum Upgrades { EQUIPPED, NONE, ALL }

    private final Distance distance;
    private final Upgrades upgrades;
    private final boolean specialAttack;

    public DamageTestStage(Distance distance, Upgrades upgrades, boolean specialAttack) {
        this.distance = distance;
        this.upgrades = upgrades;
        this.specialAttack = specialAttack;
    }

    /** The eight named tests: near or far, no upgrades or all of them, with or without the special. */
    public DamageTestStage(boolean near, boolean allUpgrades, boolean specialAttack) {
        this(near ? Distance.NEAR : Distance.FAR, allUpgrades ? Upgrades.ALL : Upgrades.NONE, specialAttack);
    }

    @Override
    public final void addCreator(GameAssets assets) {
    }

    @Override
    public final void onPrepare() {
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
        PlayerShip.upgradesUnlocked = upgrades == Upgrades.ALL;
        PlayerShip.upgradesLocked = upgrades == Upgrades.NONE;
        PlayerShip.autoPlay = specialAttack;
    }

    @Override
    protected final void onStart() {
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
        // Offsets are percent of the field from its centre: near stands just above the ship's
        // start, far at the top of the field.
        if (distance != Distance.FAR) {
            placeTarget(positions.at(0, -20));
        }
        if (distance != Distance.NEAR) {
            placeTarget(positions.at(0, 40));
        }
    }

    private void placeTarget(Vector2 at) {
        DamageTarget target = new DamageTarget(game, this);
        target.setPosition(at);
        spawner2.add(target);
    }

    @Override
    public void dispose() {
        PlayerShip.upgradesUnlocked = false;
        PlayerShip.upgradesLocked = false;
        PlayerShip.autoPlay = false;
        super.dispose();
    }
}
