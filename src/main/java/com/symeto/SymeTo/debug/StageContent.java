package com.symeto.SymeTo.debug;

import com.symeto.GameScreen;
import com.symeto.SymeTo.actions.BulletTaskFactory;
import com.symeto.SymeTo.actions.FlagActions;
import com.symeto.SymeTo.bullet.factory.CommandFactory;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.timeline.actions.factory.BulletActions;

/**
 * The action makers a stage script reaches through its content (stage.content, stage.baseContent):
 * bullet motions, stage commands, spawns and the player's spell switch.
 */
public final class StageContent {
    public final BulletActions bulletFactory;
    public final CommandFactory commands;
    public final BulletTaskFactory eventSpawner, single, tasks;
    public final Spells spells;

    public StageContent(GameScreen game) {
        bulletFactory = new BulletActions(game);
        commands = game.spawner.shockFactory;
        eventSpawner = game.physicsWorld.spawns;
        single = game.physicsWorld.single;
        tasks = game.physicsWorld.trailFactory;
        spells = new Spells(game.physicsWorld.toggles);
    }

    /** Turns a character's spells on or off, as a step of the script. */
    public static final class Spells {
        private final FlagActions flags;

        Spells(FlagActions flags) {
            this.flags = flags;
        }

        public TextStyle enable(EnemyBase character) {
            return flags.setEnabled(character, true);
        }

        public TextStyle disable(EnemyBase character) {
            return flags.setEnabled(character, false);
        }
    }
}
