package com.symeto.bossattack;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

/**
 * The ship whose spells the BossSpells$N pieces build: bursts and waves of lasers, fans that fire
 * while its flag is set, and the SpellBoss it sends out. Only the members those pieces read stand
 * here.
 */
public final class BossSpells extends PlayerShip {
    /** The group the ship's lasers are matched to (activateIfMatch) when fired. */
    public com.symeto.SymeTo.bullet.group.BulletGroup target;
    /** Set once the ship may fire its special; BossSpells$5 does nothing until then. */
    public boolean ready;
    /** The step queued when the flag is set again (BossSpells$5). */
    public com.symeto.SymeTo.timeline.TimelineEvent startAction;

    public BossSpells(GameScreen game, GameStage stage, CharacterDef character, boolean storeMode) {
        super(game, stage, character, storeMode);
    }
}
